/*
 * Gives typed, non-null access to the views of the allow-popup layout, rooted in a
 * ConstraintLayout. The inflate overloads build the tree from R.layout.fragment_allow_popup and
 * pass it to bind. bind looks up eight required children in a fixed order and either returns an
 * instance holding all of them or throws, naming the first one absent. Nothing is looked up again
 * after construction.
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

public final class FragmentAllowPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allowPopupNextBtn;

  @NonNull
  public final ConstraintLayout checkerConstraint;

  @NonNull
  public final TextView descTv;

  /**
   * Bound as a plain View, so bind only checks that a view with this ID exists, not what type it
   * is.
   */
  @NonNull
  public final View greyLineView;

  @NonNull
  public final LinearLayout titleAppLinear;

  @NonNull
  public final View titleLineView;

  @NonNull
  public final TextView titleTv;

  /**
   * Found by ID under the root, unlike the root itself, which bind takes by cast.
   */
  @NonNull
  public final ConstraintLayout widget2;

  private FragmentAllowPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allowPopupNextBtn, @NonNull ConstraintLayout checkerConstraint,
      @NonNull TextView descTv, @NonNull View greyLineView, @NonNull LinearLayout titleAppLinear,
      @NonNull View titleLineView, @NonNull TextView titleTv, @NonNull ConstraintLayout widget2) {
    this.rootView = rootView;
    this.allowPopupNextBtn = allowPopupNextBtn;
    this.checkerConstraint = checkerConstraint;
    this.descTv = descTv;
    this.greyLineView = greyLineView;
    this.titleAppLinear = titleAppLinear;
    this.titleLineView = titleLineView;
    this.titleTv = titleTv;
    this.widget2 = widget2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it provide layout params without attaching. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_allow_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllowPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so any break leaves it holding the ID that failed. For
    // example, if title_tv is absent, the first six lookups succeed, id equals R.id.title_tv and
    // the error names it.
    missingId: {
      id = R.id.allow_popup_next_btn;
      Button allowPopupNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowPopupNextBtn == null) {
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

      id = R.id.widget2;
      ConstraintLayout widget2 = ViewBindings.findChildViewById(rootView, id);
      if (widget2 == null) {
        break missingId;
      }

      // The root is cast rather than found, so a root of another type throws ClassCastException
      // here.
      return new FragmentAllowPopupBinding((ConstraintLayout) rootView, allowPopupNextBtn,
          checkerConstraint, descTv, greyLineView, titleAppLinear, titleLineView, titleTv, widget2);
    }
    // Only a break reaches here; the numeric ID is turned into its resource name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
