/*
 * Maps the two buttons, the text field and the title of the dlg_desc layout to typed fields. bind
 * finds the four views under a given root in the listed order. It builds a binding only if all
 * four are present, and otherwise throws with the name of the first missing ID. inflate creates
 * the layout, optionally adds it to a parent, and then binds it.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class DlgDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText eTextMain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after each view has passed its null check.
   */
  private DlgDescBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText eTextMain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.eTextMain = eTextMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root has no container to
    // build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not parent, is handed to bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dlg_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDescBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.eText_main;
      // Found by ID, then cast to EditText on assignment. A different widget class under this ID
      // throws ClassCastException.
      EditText eTextMain = ViewBindings.findChildViewById(rootView, id);
      if (eTextMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DlgDescBinding((ConstraintLayout) rootView, btnCancel, btnOk, eTextMain, tvTitle);
    }
    // Converts the failing numeric ID back to its resource name. For example, when only tv_title
    // is absent, the message names the tv_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
