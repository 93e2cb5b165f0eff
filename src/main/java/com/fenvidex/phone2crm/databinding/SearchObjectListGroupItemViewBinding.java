/*
 * Binds one header row of the search_object_list_group_item_view layout: a LinearLayout root with
 * one TextView. Either inflate overload creates the row and passes it to bind. bind fails with a
 * NullPointerException naming textGroup when that view is not below the root.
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

public final class SearchObjectListGroupItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textGroup;

  private SearchObjectListGroupItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textGroup) {
    this.rootView = rootView;
    this.textGroup = textGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchObjectListGroupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchObjectListGroupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with the parent's layout params but without attaching. The explicit addView
    // afterwards attaches the row only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_object_list_group_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchObjectListGroupItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.textGroup;
      TextView textGroup = ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      // Returned only when textGroup was found. The cast needs the root to be a LinearLayout.
      return new SearchObjectListGroupItemViewBinding((LinearLayout) rootView, textGroup);
    }
    // The single lookup means the reported name is always textGroup's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
