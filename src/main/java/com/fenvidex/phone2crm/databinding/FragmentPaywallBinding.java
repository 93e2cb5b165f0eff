/*
 * Gives typed, non-null access to the views of the paywall layout under a ConstraintLayout root.
 * The inflate overloads inflate R.layout.fragment_paywall and delegate to bind. bind finds five
 * required children and builds the instance in one step, or throws for the first ID not found.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenvidex.phone2crm.R;

public final class FragmentPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView paywallSkipBtn;

  /**
   * The tab strip and the pager are bound independently; nothing in this class connects the tabs
   * to the pager's pages.
   */
  @NonNull
  public final TabLayout paywallTabs;

  @NonNull
  public final ViewPager paywallViewpager;

  @NonNull
  public final TextView starsTv;

  private FragmentPaywallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView paywallSkipBtn, @NonNull TabLayout paywallTabs,
      @NonNull ViewPager paywallViewpager, @NonNull TextView starsTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.paywallSkipBtn = paywallSkipBtn;
    this.paywallTabs = paywallTabs;
    this.paywallViewpager = paywallViewpager;
    this.starsTv = starsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the root's layout params.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each recording its ID first, so a missing view breaks out with
    // id naming it. If paywall_tabs were absent, imageView and paywallSkipBtn are found, then id
    // is R.id.paywall_tabs when the break happens.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.paywall_skip_btn;
      TextView paywallSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (paywallSkipBtn == null) {
        break missingId;
      }

      id = R.id.paywall_tabs;
      TabLayout paywallTabs = ViewBindings.findChildViewById(rootView, id);
      if (paywallTabs == null) {
        break missingId;
      }

      id = R.id.paywall_viewpager;
      ViewPager paywallViewpager = ViewBindings.findChildViewById(rootView, id);
      if (paywallViewpager == null) {
        break missingId;
      }

      id = R.id.stars_tv;
      TextView starsTv = ViewBindings.findChildViewById(rootView, id);
      if (starsTv == null) {
        break missingId;
      }

      return new FragmentPaywallBinding((ConstraintLayout) rootView, imageView, paywallSkipBtn,
          paywallTabs, paywallViewpager, starsTv);
    }
    // Reached only by break; the ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
