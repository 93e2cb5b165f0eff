/*
 * Exposes the views of the dlg_corporate_plan layout as typed fields: an EditText, a radio group
 * with two radio buttons, two text views and two buttons. inflate builds the layout and passes its
 * root to bind. bind looks up all eight views under that root in a fixed order. It either returns
 * a binding holding every one of them or throws with the name of the first ID that was not found.
 * getRoot gives back the root ConstraintLayout.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class DlgCorporatePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtCountUsers;

  @NonNull
  public final RadioButton rb1m;

  @NonNull
  public final RadioButton rb1y;

  @NonNull
  public final RadioGroup rgSubs;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvMain;

  /**
   * Private, so bind is the only caller, and every field is given a view that was already checked
   * for null.
   */
  private DlgCorporatePlanBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText edtCountUsers, @NonNull RadioButton rb1m,
      @NonNull RadioButton rb1y, @NonNull RadioGroup rgSubs, @NonNull TextView textView4,
      @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtCountUsers = edtCountUsers;
    this.rb1m = rb1m;
    this.rb1y = rb1y;
    this.rgSubs = rgSubs;
    this.textView4 = textView4;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgCorporatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root's layout attributes get no container to
    // resolve against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCorporatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root. addView attaches it
    // afterwards and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_corporate_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCorporatePlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtCountUsers;
      // If the view with this ID is not an EditText, the assignment fails with ClassCastException
      // instead of taking the missing-view path.
      EditText edtCountUsers = ViewBindings.findChildViewById(rootView, id);
      if (edtCountUsers == null) {
        break missingId;
      }

      id = R.id.rb_1m;
      RadioButton rb1m = ViewBindings.findChildViewById(rootView, id);
      if (rb1m == null) {
        break missingId;
      }

      id = R.id.rb_1y;
      RadioButton rb1y = ViewBindings.findChildViewById(rootView, id);
      if (rb1y == null) {
        break missingId;
      }

      id = R.id.rgSubs;
      // The radio group is looked up by its own ID, separately from rb_1m and rb_1y. bind does not
      // check that those buttons sit inside it.
      RadioGroup rgSubs = ViewBindings.findChildViewById(rootView, id);
      if (rgSubs == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DlgCorporatePlanBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          edtCountUsers, rb1m, rb1y, rgSubs, textView4, tvMain);
    }
    // id still holds the failing ID, so the message carries the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
