/*
 * Binds the spinner_row_ex2 layout, a LinearLayout root that is also exposed as linLayout, plus
 * one TextView found by id. bind throws a NullPointerException naming spinner_srm_name when that
 * view is missing. Both inflate overloads delegate to bind after creating the tree.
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

public final class SpinnerRowEx2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the same object as rootView, because bind sets it by casting the root.
   */
  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final TextView spinnerSrmName;

  private SpinnerRowEx2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout linLayout,
      @NonNull TextView spinnerSrmName) {
    this.rootView = rootView;
    this.linLayout = linLayout;
    this.spinnerSrmName = spinnerSrmName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRowEx2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRowEx2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root matching layout params.
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.spinner_row_ex2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRowEx2Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      // The cast runs before id is assigned, which compiles because no break can occur until id is
      // set on the next step. A root that is not a LinearLayout fails here with
      // ClassCastException, not the missing-id message.
      LinearLayout linLayout = (LinearLayout) rootView;

      id = R.id.spinner_srm_name;
      TextView spinnerSrmName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSrmName == null) {
        break missingId;
      }

      return new SpinnerRowEx2Binding((LinearLayout) rootView, linLayout, spinnerSrmName);
    }
    // The only way here is the break after the spinner_srm_name lookup, so the message always
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
