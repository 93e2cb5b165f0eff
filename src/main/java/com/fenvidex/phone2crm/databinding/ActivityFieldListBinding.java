/*
 * Holds the field-list layout's single ListView, found by id beneath a LinearLayout root. The
 * inflate overloads delegate to bind, which either returns a binding whose list field is non-null
 * or throws an exception naming the missing id. The flow, the attach rule and the root cast work
 * as in the task-editing binding.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ActivityFieldListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView customFieldsListView;

  private ActivityFieldListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView customFieldsListView) {
    this.rootView = rootView;
    this.customFieldsListView = customFieldsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFieldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_field_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFieldListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required, so the error path can only ever report customFieldsListView.
      id = R.id.customFieldsListView;
      ListView customFieldsListView = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsListView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises a
      // ClassCastException here.
      return new ActivityFieldListBinding((LinearLayout) rootView, customFieldsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
