/*
 * Wraps the dropdown_spinner_style layout, whose root is itself a single TextView. bind does no
 * child lookups, so it cannot fail with a missing ID. The root is cast to TextView and stored
 * twice, as rootView and as spinnerStyle.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvidex.phone2crm.R;

public final class DropdownSpinnerStyleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerStyle;

  private DropdownSpinnerStyleBinding(@NonNull TextView rootView, @NonNull TextView spinnerStyle) {
    this.rootView = rootView;
    this.spinnerStyle = spinnerStyle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownSpinnerStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownSpinnerStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_spinner_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownSpinnerStyleBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null argument fails here with the message "rootView" rather than
    // later at a cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and spinnerStyle are the same object, so changing one changes what getRoot returns.
    TextView spinnerStyle = (TextView) rootView;

    // A root that is not a TextView fails with ClassCastException.
    return new DropdownSpinnerStyleBinding((TextView) rootView, spinnerStyle);
  }
}
