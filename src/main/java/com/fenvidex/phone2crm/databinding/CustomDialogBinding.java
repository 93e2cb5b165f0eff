/*
 * Gives typed access to the three buttons and two text views of the custom_dialog layout. inflate
 * creates the layout and delegates to bind. bind finds each view by ID in the listed order and
 * passes them to the private constructor only when all five exist; otherwise it throws with the
 * name of the first absent ID. getRoot returns the layout's root ConstraintLayout.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button negativeBtnCaption;

  @NonNull
  public final Button otherBtnCaption;

  @NonNull
  public final Button positiveBtnCaption;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after null-checking each view, so none of these fields is ever null.
   */
  private CustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button negativeBtnCaption, @NonNull Button otherBtnCaption,
      @NonNull Button positiveBtnCaption, @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.negativeBtnCaption = negativeBtnCaption;
    this.otherBtnCaption = otherBtnCaption;
    this.positiveBtnCaption = positiveBtnCaption;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without a container's layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root itself when asked. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.negativeBtnCaption;
      Button negativeBtnCaption = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtnCaption == null) {
        break missingId;
      }

      id = R.id.otherBtnCaption;
      Button otherBtnCaption = ViewBindings.findChildViewById(rootView, id);
      if (otherBtnCaption == null) {
        break missingId;
      }

      id = R.id.positiveBtnCaption;
      Button positiveBtnCaption = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtnCaption == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new CustomDialogBinding((ConstraintLayout) rootView, negativeBtnCaption,
          otherBtnCaption, positiveBtnCaption, txtMsg, txtTitle);
    }
    // id still holds the ID that failed, so the message names that view. For example, if txt_msg
    // and txt_title are both missing, it names txt_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
