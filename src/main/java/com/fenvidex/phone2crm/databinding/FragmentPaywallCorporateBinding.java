/*
 * Gives typed, non-null access to the three child views of the corporate paywall layout and its
 * ConstraintLayout root. The inflate overloads inflate R.layout.fragment_paywall_corporate and
 * hand the tree to bind. bind either finds all three children by ID or throws, naming the first
 * one missing.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class FragmentPaywallCorporateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar corporatePb;

  @NonNull
  public final Button freeTrialCorporateBtn;

  @NonNull
  public final TextView infoTv;

  private FragmentPaywallCorporateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar corporatePb, @NonNull Button freeTrialCorporateBtn,
      @NonNull TextView infoTv) {
    this.rootView = rootView;
    this.corporatePb = corporatePb;
    this.freeTrialCorporateBtn = freeTrialCorporateBtn;
    this.infoTv = infoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallCorporateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallCorporateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added here, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_paywall_corporate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallCorporateBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so the break leaves id on the failing view. With
    // info_tv absent, the two earlier lookups succeed and the message names info_tv.
    missingId: {
      id = R.id.corporate_pb;
      ProgressBar corporatePb = ViewBindings.findChildViewById(rootView, id);
      if (corporatePb == null) {
        break missingId;
      }

      id = R.id.free_trial_corporate_btn;
      Button freeTrialCorporateBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialCorporateBtn == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPaywallCorporateBinding((ConstraintLayout) rootView, corporatePb,
          freeTrialCorporateBtn, infoTv);
    }
    // Only a break reaches here, with id holding the ID of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
