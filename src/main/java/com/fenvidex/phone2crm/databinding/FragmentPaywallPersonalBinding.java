/*
 * Gives typed, non-null access to the personal paywall layout under a ConstraintLayout root. It
 * binds a trial button, info text, a progress bar, four radio buttons, two radio groups and a
 * linear container. The inflate overloads inflate R.layout.fragment_paywall_personal and pass the
 * tree to bind. bind resolves all ten children by ID in a fixed order or throws, naming the first
 * one absent. The instance does not change once built.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class FragmentPaywallPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button freeTrialPersonalBtn;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ProgressBar personalPb;

  /**
   * The four radio buttons are bound separately from the groups, so callers can check or read each
   * button directly.
   */
  @NonNull
  public final RadioButton rb1m;

  @NonNull
  public final RadioButton rb1y;

  @NonNull
  public final RadioButton rb3m;

  @NonNull
  public final RadioButton rb6m;

  /**
   * There are two RadioGroup fields. A RadioGroup keeps a single checked button only among its own
   * children, so neither group alone enforces one choice across both groups.
   */
  @NonNull
  public final RadioGroup rg1m6m;

  @NonNull
  public final RadioGroup rg3m1y;

  @NonNull
  public final LinearLayout rgLinear;

  private FragmentPaywallPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button freeTrialPersonalBtn, @NonNull TextView infoTv,
      @NonNull ProgressBar personalPb, @NonNull RadioButton rb1m, @NonNull RadioButton rb1y,
      @NonNull RadioButton rb3m, @NonNull RadioButton rb6m, @NonNull RadioGroup rg1m6m,
      @NonNull RadioGroup rg3m1y, @NonNull LinearLayout rgLinear) {
    this.rootView = rootView;
    this.freeTrialPersonalBtn = freeTrialPersonalBtn;
    this.infoTv = infoTv;
    this.personalPb = personalPb;
    this.rb1m = rb1m;
    this.rb1y = rb1y;
    this.rb3m = rb3m;
    this.rb6m = rb6m;
    this.rg1m6m = rg1m6m;
    this.rg3m1y = rg3m1y;
    this.rgLinear = rgLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does no attaching. If attachToParent is true, the root is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_paywall_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallPersonalBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's ID, so the break carries it out of the block.
    // With rg_3m1y missing, the first eight lookups succeed, the message names rg_3m1y and
    // rg_linear is never searched.
    missingId: {
      id = R.id.free_trial_personal_btn;
      Button freeTrialPersonalBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialPersonalBtn == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.personal_pb;
      ProgressBar personalPb = ViewBindings.findChildViewById(rootView, id);
      if (personalPb == null) {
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

      id = R.id.rb_3m;
      RadioButton rb3m = ViewBindings.findChildViewById(rootView, id);
      if (rb3m == null) {
        break missingId;
      }

      id = R.id.rb_6m;
      RadioButton rb6m = ViewBindings.findChildViewById(rootView, id);
      if (rb6m == null) {
        break missingId;
      }

      id = R.id.rg_1m6m;
      RadioGroup rg1m6m = ViewBindings.findChildViewById(rootView, id);
      if (rg1m6m == null) {
        break missingId;
      }

      id = R.id.rg_3m1y;
      RadioGroup rg3m1y = ViewBindings.findChildViewById(rootView, id);
      if (rg3m1y == null) {
        break missingId;
      }

      id = R.id.rg_linear;
      LinearLayout rgLinear = ViewBindings.findChildViewById(rootView, id);
      if (rgLinear == null) {
        break missingId;
      }

      // The root is cast, not found by ID, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentPaywallPersonalBinding((ConstraintLayout) rootView, freeTrialPersonalBtn,
          infoTv, personalPb, rb1m, rb1y, rb3m, rb6m, rg1m6m, rg3m1y, rgLinear);
    }
    // Reached only after a break; the numeric ID becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
