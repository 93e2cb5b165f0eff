/*
 * Binds one row of the search_object_list_child_item_view layout: a LinearLayout root with a
 * single TextView. The inflate overloads produce a fresh row and pass it to bind. bind checks for
 * the TextView and throws a NullPointerException with the textChild resource name when the layout
 * lacks it.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class SearchObjectListChildItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textChild;

  private SearchObjectListChildItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textChild) {
    this.rootView = rootView;
    this.textChild = textChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchObjectListChildItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchObjectListChildItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The row is added to it solely when
    // attachToParent is true, so that flag needs a non-null parent.
    View root = inflater.inflate(R.layout.search_object_list_child_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchObjectListChildItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.textChild;
      TextView textChild = ViewBindings.findChildViewById(rootView, id);
      if (textChild == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException
      // rather than the missing-id error.
      return new SearchObjectListChildItemViewBinding((LinearLayout) rootView, textChild);
    }
    // Only textChild can fail here, so id always holds that resource id when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
