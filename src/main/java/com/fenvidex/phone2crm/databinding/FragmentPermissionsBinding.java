/*
 * Binds the fragment_permissions layout, giving typed access to its root ConstraintLayout and five
 * child views. A caller either inflates the layout through one of the two inflate methods or
 * passes an already built view to bind. Either way, bind resolves all five IDs first and hands
 * them to the private constructor, which stores them unchanged.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class FragmentPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout permissionsBtnLinear;

  @NonNull
  public final Button permissionsNextBtn;

  @NonNull
  public final Button permissionsOkBtn;

  @NonNull
  public final View titleLineView;

  private FragmentPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout permissionsBtnLinear,
      @NonNull Button permissionsNextBtn, @NonNull Button permissionsOkBtn,
      @NonNull View titleLineView) {
    this.rootView = rootView;
    this.llNotification = llNotification;
    this.permissionsBtnLinear = permissionsBtnLinear;
    this.permissionsNextBtn = permissionsNextBtn;
    this.permissionsOkBtn = permissionsOkBtn;
    this.titleLineView = titleLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no container, so the root's layout_ attributes are ignored. Use the
    // three-argument form when the destination parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    // Attachment happens here by hand, not by the inflater, so root stays the layout's own view.
    // That view is what bind casts and searches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order here decides which ID the exception reports when several views are absent.
    // Here ll_notification is checked first.
    missingId: {
      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.permissions_btn_linear;
      LinearLayout permissionsBtnLinear = ViewBindings.findChildViewById(rootView, id);
      if (permissionsBtnLinear == null) {
        break missingId;
      }

      id = R.id.permissions_next_btn;
      Button permissionsNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionsNextBtn == null) {
        break missingId;
      }

      id = R.id.permissions_ok_btn;
      Button permissionsOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionsOkBtn == null) {
        break missingId;
      }

      id = R.id.title_line_view;
      View titleLineView = ViewBindings.findChildViewById(rootView, id);
      if (titleLineView == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentPermissionsBinding((ConstraintLayout) rootView, llNotification,
          permissionsBtnLinear, permissionsNextBtn, permissionsOkBtn, titleLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
