/*
 * Binds the button, list view and text view of the dlg_call_status layout to typed fields. bind
 * finds all three under the root in a fixed order and builds the binding only when each one is
 * present. inflate creates the layout first, optionally adds it to a parent, and then calls bind.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class DlgCallStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ListView lvInfo;

  @NonNull
  public final TextView tvMain;

  /**
   * Private; reached only from bind, with three views that are all non-null.
   */
  private DlgCallStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull ListView lvInfo, @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.lvInfo = lvInfo;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgCallStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCallStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root. addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_call_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCallStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checked first, so if btn_ok and a later ID are both missing, btn_ok is the one reported.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lv_info;
      ListView lvInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvInfo == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DlgCallStatusBinding((ConstraintLayout) rootView, btnOk, lvInfo, tvMain);
    }
    // id was left at the failing lookup, so the resource name in the message belongs to the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
