/*
 * Binds the dlg_poll layout to typed fields so callers can use its fourteen child views without
 * looking each one up. Either inflate method builds the view tree and passes its root to bind.
 * bind resolves every child ID in a fixed order and builds the object only when all of them are
 * found; otherwise it throws an exception naming the first ID that is missing. Each field is final
 * and set once in the private constructor, and getRoot returns the ConstraintLayout at the top of
 * the tree.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class DlgPollBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before this field
   * is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout constKnowAboutApp;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtCountLicense;

  @NonNull
  public final Button edtEmail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout layoutCompany;

  @NonNull
  public final LinearLayout layoutCountLicense;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final Spinner spKnowAboutApp;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvMain;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a
   * constructed binding is null.
   */
  private DlgPollBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull ConstraintLayout constKnowAboutApp,
      @NonNull EditText edtCompany, @NonNull EditText edtCountLicense, @NonNull Button edtEmail,
      @NonNull EditText edtName, @NonNull LinearLayout layoutCompany,
      @NonNull LinearLayout layoutCountLicense, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutName, @NonNull Spinner spKnowAboutApp,
      @NonNull TextView textView8, @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.constKnowAboutApp = constKnowAboutApp;
    this.edtCompany = edtCompany;
    this.edtCountLicense = edtCountLicense;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.layoutCompany = layoutCompany;
    this.layoutCountLicense = layoutCountLicense;
    this.layoutEmail = layoutEmail;
    this.layoutName = layoutName;
    this.spKnowAboutApp = spKnowAboutApp;
    this.textView8 = textView8;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no LayoutParams are generated for the root and nothing is attached; the
   * caller has to add getRoot to a container itself.
   */
  @NonNull
  public static DlgPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because inflate would then return the
    // parent rather than the new root. Here the parent only supplies LayoutParams, and the addView
    // below does the attaching, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dlg_poll, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPollBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the block it still holds the ID that was not
    // found.
    int id;
    // Labeled block: a missing view breaks out to the exception after the block instead of
    // reaching the return. For example, if btn_ok is absent, the block exits right after
    // btn_cancel is found, with id equal to R.id.btn_ok.
    missingId: {
      id = R.id.btn_cancel;
      // Returns null when no view under rootView has this ID. The result is cast to the variable's
      // type, so a view of another type under the same ID fails with ClassCastException.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.constKnowAboutApp;
      ConstraintLayout constKnowAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (constKnowAboutApp == null) {
        break missingId;
      }

      id = R.id.edtCompany;
      EditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edtCountLicense;
      EditText edtCountLicense = ViewBindings.findChildViewById(rootView, id);
      if (edtCountLicense == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      Button edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.layoutCompany;
      LinearLayout layoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.id.layoutCountLicense;
      LinearLayout layoutCountLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountLicense == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.spKnowAboutApp;
      Spinner spKnowAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (spKnowAboutApp == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded; the ordering of the arguments must
      // match the constructor's parameter order.
      return new DlgPollBinding((ConstraintLayout) rootView, btnCancel, btnOk, constKnowAboutApp,
          edtCompany, edtCountLicense, edtEmail, edtName, layoutCompany, layoutCountLicense,
          layoutEmail, layoutName, spKnowAboutApp, textView8, tvMain);
    }
    // Converts the numeric ID left in id into its resource name, in the package:type/entry form,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that handle a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
