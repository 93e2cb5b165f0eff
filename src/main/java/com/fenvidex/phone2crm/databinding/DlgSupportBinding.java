/*
 * Binds the dlg_support layout to seven typed child views under a ConstraintLayout root. The
 * inflate methods create the tree and pass its root to bind, which looks the children up in a
 * fixed order and either builds the binding or throws an exception naming the first ID it could
 * not find. The fields are final, so a binding always refers to the views of the one tree it was
 * built from.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class DlgSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox chkBoxLog;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final LinearLayout edtLinear;

  @NonNull
  public final ConstraintLayout lTitle;

  @NonNull
  public final TextView tvMain;

  /**
   * Private: instances come only from bind, which passes a non-null view for every parameter.
   */
  private DlgSupportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull CheckBox chkBoxLog, @NonNull EditText edtDesc,
      @NonNull LinearLayout edtLinear, @NonNull ConstraintLayout lTitle, @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.chkBoxLog = chkBoxLog;
    this.edtDesc = edtDesc;
    this.edtLinear = edtLinear;
    this.lTitle = lTitle;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only shapes the root's LayoutParams; with attachToParent
   * true, parent must not be null.
   */
  @NonNull
  public static DlgSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what reaches bind;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.dlg_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSupportBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it names the missing view when the labeled block is left
    // early.
    int id;
    // A break from any failed lookup skips the return and falls through to the exception. For
    // example, a tree that lacks chkBoxLog exits after btn_ok, with id equal to R.id.chkBoxLog.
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

      id = R.id.chkBoxLog;
      CheckBox chkBoxLog = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxLog == null) {
        break missingId;
      }

      id = R.id.edtDesc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edtLinear;
      LinearLayout edtLinear = ViewBindings.findChildViewById(rootView, id);
      if (edtLinear == null) {
        break missingId;
      }

      id = R.id.lTitle;
      ConstraintLayout lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; casting the root fails with
      // ClassCastException if it is not a ConstraintLayout.
      return new DlgSupportBinding((ConstraintLayout) rootView, btnCancel, btnOk, chkBoxLog,
          edtDesc, edtLinear, lTitle, tvMain);
    }
    // getResourceName turns the leftover numeric ID into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
