/*
 * Wraps the unique-permission screen layout. inflate turns fragment_unique_permission into views
 * and hands the root to bind, which checks eight required ids in turn and throws a
 * NullPointerException naming the first one absent. Only a complete set of views reaches the
 * private constructor, so every public field of an instance is non-null, and getRoot returns the
 * root ConstraintLayout.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class FragmentUniquePermissionBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the supplied root to ConstraintLayout, so binding a root
   * of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allowUniquePermissionBtn;

  @NonNull
  public final ConstraintLayout checkerConstraint;

  @NonNull
  public final TextView descTv;

  /**
   * greyLineView and titleLineView are typed as plain View, so their lookups accept any view
   * class.
   */
  @NonNull
  public final View greyLineView;

  @NonNull
  public final LinearLayout titleAppLinear;

  @NonNull
  public final View titleLineView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout widget3;

  /**
   * Private so bind is the only way to build an instance; the parameter order matches the lookup
   * order in bind.
   */
  private FragmentUniquePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allowUniquePermissionBtn, @NonNull ConstraintLayout checkerConstraint,
      @NonNull TextView descTv, @NonNull View greyLineView, @NonNull LinearLayout titleAppLinear,
      @NonNull View titleLineView, @NonNull TextView titleTv, @NonNull ConstraintLayout widget3) {
    this.rootView = rootView;
    this.allowUniquePermissionBtn = allowUniquePermissionBtn;
    this.checkerConstraint = checkerConstraint;
    this.descTv = descTv;
    this.greyLineView = greyLineView;
    this.titleAppLinear = titleAppLinear;
    this.titleLineView = titleLineView;
    this.titleTv = titleTv;
    this.widget3 = widget3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUniquePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUniquePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // Attaching is done by hand below so bind always receives the layout root, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unique_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects an inflated tree whose root is a ConstraintLayout and which holds all eight ids below;
   * the lookups stop at the first one missing.
   */
  @NonNull
  public static FragmentUniquePermissionBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found when the block is left early.
    int id;
    missingId: {
      // Checks run in order and the first absent id wins: with both desc_tv and widget3 missing,
      // only desc_tv is reported.
      id = R.id.allow_unique_permission_btn;
      Button allowUniquePermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowUniquePermissionBtn == null) {
        break missingId;
      }

      id = R.id.checker_constraint;
      ConstraintLayout checkerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (checkerConstraint == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.grey_line_view;
      View greyLineView = ViewBindings.findChildViewById(rootView, id);
      if (greyLineView == null) {
        break missingId;
      }

      id = R.id.title_app_linear;
      LinearLayout titleAppLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleAppLinear == null) {
        break missingId;
      }

      id = R.id.title_line_view;
      View titleLineView = ViewBindings.findChildViewById(rootView, id);
      if (titleLineView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.widget3;
      ConstraintLayout widget3 = ViewBindings.findChildViewById(rootView, id);
      if (widget3 == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed.
      return new FragmentUniquePermissionBinding((ConstraintLayout) rootView,
          allowUniquePermissionBtn, checkerConstraint, descTv, greyLineView, titleAppLinear,
          titleLineView, titleTv, widget3);
    }
    // Reached only by a break; getResourceName gives the full package:type/entry name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
