/*
 * Wraps the main task-editing layout, whose binding holds only its LinearLayout root and no child
 * views. inflate and bind follow the same path as the other task bindings: inflate without
 * attaching, add to the parent when asked, then bind.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvidex.phone2crm.R;

public final class ActivityEditTaskMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityEditTaskMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_task_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskMainBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would succeed, so without this check a null root would produce
    // a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root element of activity_edit_task_main is not a
    // LinearLayout.
    return new ActivityEditTaskMainBinding((LinearLayout) rootView);
  }
}
