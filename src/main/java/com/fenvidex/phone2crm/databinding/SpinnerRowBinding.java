/*
 * Binds the spinner_row layout, a LinearLayout root holding an ImageView and a TextView. bind
 * looks up the image first, then reuses the root itself as linLayout, then looks up the text. It
 * throws a NullPointerException naming the first missing id.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class SpinnerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cloudInter;

  /**
   * This is the same instance as rootView. It is assigned by a cast in bind rather than found by
   * id.
   */
  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final TextView spinnerSrmName;

  private SpinnerRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView cloudInter,
      @NonNull LinearLayout linLayout, @NonNull TextView spinnerSrmName) {
    this.rootView = rootView;
    this.cloudInter = cloudInter;
    this.linLayout = linLayout;
    this.spinnerSrmName = spinnerSrmName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment to it is a separate step taken when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRowBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.cloud_inter;
      ImageView cloudInter = ViewBindings.findChildViewById(rootView, id);
      if (cloudInter == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A missing cloud_inter is reported before the
      // root type is ever checked, and a root that is not a LinearLayout throws ClassCastException
      // before spinner_srm_name is searched.
      LinearLayout linLayout = (LinearLayout) rootView;

      id = R.id.spinner_srm_name;
      TextView spinnerSrmName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSrmName == null) {
        break missingId;
      }

      // Every argument is non-null here: the two lookups passed their checks, and linLayout is the
      // cast root.
      return new SpinnerRowBinding((LinearLayout) rootView, cloudInter, linLayout, spinnerSrmName);
    }
    // id holds whichever of cloud_inter or spinner_srm_name failed, since each is assigned just
    // before its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
