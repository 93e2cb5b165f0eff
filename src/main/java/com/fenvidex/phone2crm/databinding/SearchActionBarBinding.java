/*
 * Binds the search_action_bar layout, exposing its RelativeLayout root and a single
 * AppCompatTextView. bind confirms that the text view exists below the root and otherwise throws a
 * NullPointerException naming tvTitleTest's resource. The inflate overloads create the tree first
 * and then delegate to bind.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class SearchActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitleTest;

  private SearchActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvTitleTest) {
    this.rootView = rootView;
    this.tvTitleTest = tvTitleTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflated root take the parent's layout
    // params. Adding it to the parent happens only when attachToParent is set.
    View root = inflater.inflate(R.layout.search_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActionBarBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.tvTitleTest;
      AppCompatTextView tvTitleTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTest == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SearchActionBarBinding((RelativeLayout) rootView, tvTitleTest);
    }
    // tvTitleTest is the only id checked, so it is the only name this message can contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
