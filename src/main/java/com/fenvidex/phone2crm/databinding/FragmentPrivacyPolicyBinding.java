/*
 * Connects the fragment_privacy_policy layout to code by holding its root ConstraintLayout and
 * eight descendants in public final fields. inflate builds the view tree and delegates to bind.
 * bind checks each ID in a fixed order and, only when all resolve, calls the private constructor.
 * Callers get one immutable set of references per view tree, and getRoot returns the root used by
 * the ViewBinding interface.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView acceptCbCardView;

  @NonNull
  public final LinearLayout policyBtnLinear;

  @NonNull
  public final CheckBox policyCb;

  @NonNull
  public final TextView policyCbInfoTv;

  @NonNull
  public final TextView policyInfoTv;

  @NonNull
  public final Button policyNextBtn;

  @NonNull
  public final Button policyOkBtn;

  @NonNull
  public final View titleLineView;

  /**
   * The constructor performs no checks of its own. Every argument's non-null status depends on
   * bind having resolved it first, which is why the constructor is private.
   */
  private FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView acceptCbCardView, @NonNull LinearLayout policyBtnLinear,
      @NonNull CheckBox policyCb, @NonNull TextView policyCbInfoTv,
      @NonNull TextView policyInfoTv, @NonNull Button policyNextBtn, @NonNull Button policyOkBtn,
      @NonNull View titleLineView) {
    this.rootView = rootView;
    this.acceptCbCardView = acceptCbCardView;
    this.policyBtnLinear = policyBtnLinear;
    this.policyCb = policyCb;
    this.policyCbInfoTv = policyCbInfoTv;
    this.policyInfoTv = policyInfoTv;
    this.policyNextBtn = policyNextBtn;
    this.policyOkBtn = policyOkBtn;
    this.titleLineView = titleLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the result is
    // detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The shared id variable is updated before each lookup, so on a break it still names the
    // failed ID. For example, if policy_cb is absent, the message reports policy_cb even though
    // accept_cb_card_view and policy_btn_linear were found.
    missingId: {
      id = R.id.accept_cb_card_view;
      CardView acceptCbCardView = ViewBindings.findChildViewById(rootView, id);
      if (acceptCbCardView == null) {
        break missingId;
      }

      id = R.id.policy_btn_linear;
      LinearLayout policyBtnLinear = ViewBindings.findChildViewById(rootView, id);
      if (policyBtnLinear == null) {
        break missingId;
      }

      id = R.id.policy_cb;
      // The view's type comes from the variable it is assigned to. A view with this ID that is not
      // a CheckBox causes a ClassCastException rather than a missing-view error.
      CheckBox policyCb = ViewBindings.findChildViewById(rootView, id);
      if (policyCb == null) {
        break missingId;
      }

      id = R.id.policy_cb_info_tv;
      TextView policyCbInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (policyCbInfoTv == null) {
        break missingId;
      }

      id = R.id.policy_info_tv;
      TextView policyInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (policyInfoTv == null) {
        break missingId;
      }

      id = R.id.policy_next_btn;
      Button policyNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (policyNextBtn == null) {
        break missingId;
      }

      id = R.id.policy_ok_btn;
      Button policyOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (policyOkBtn == null) {
        break missingId;
      }

      id = R.id.title_line_view;
      View titleLineView = ViewBindings.findChildViewById(rootView, id);
      if (titleLineView == null) {
        break missingId;
      }

      return new FragmentPrivacyPolicyBinding((ConstraintLayout) rootView, acceptCbCardView,
          policyBtnLinear, policyCb, policyCbInfoTv, policyInfoTv, policyNextBtn, policyOkBtn,
          titleLineView);
    }
    // The message holds the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
