/*
 * Gives typed, non-null access to the views of R.layout.fragment_paywall_m under a
 * ConstraintLayout root. It binds the same view IDs as FragmentPaywallBinding for the image, skip
 * text, tabs, pager and stars text, and adds four cloud images. Because the two are distinct
 * types, code written against one class cannot take the other even where the views match. The
 * inflate overloads delegate to bind, which finds all nine children in order or throws for the
 * first one absent.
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

public final class FragmentPaywallMBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four cloud images are required like every other field. A layout lacking any of cloud_1 to
   * cloud_4 makes bind throw before the later views are searched.
   */
  @NonNull
  public final ImageView cloud1;

  @NonNull
  public final ImageView cloud2;

  @NonNull
  public final ImageView cloud3;

  @NonNull
  public final ImageView cloud4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView paywallSkipBtn;

  @NonNull
  public final TabLayout paywallTabs;

  @NonNull
  public final ViewPager paywallViewpager;

  @NonNull
  public final TextView starsTv;

  private FragmentPaywallMBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cloud1,
      @NonNull ImageView cloud2, @NonNull ImageView cloud3, @NonNull ImageView cloud4,
      @NonNull ImageView imageView, @NonNull TextView paywallSkipBtn,
      @NonNull TabLayout paywallTabs, @NonNull ViewPager paywallViewpager,
      @NonNull TextView starsTv) {
    this.rootView = rootView;
    this.cloud1 = cloud1;
    this.cloud2 = cloud2;
    this.cloud3 = cloud3;
    this.cloud4 = cloud4;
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
  public static FragmentPaywallMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attachment, if requested, happens by hand below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_paywall_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallMBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break reports the right view. For
    // example, if cloud_3 is missing, cloud_1 and cloud_2 are found, the error names cloud_3 and
    // the remaining six are never searched.
    missingId: {
      id = R.id.cloud_1;
      ImageView cloud1 = ViewBindings.findChildViewById(rootView, id);
      if (cloud1 == null) {
        break missingId;
      }

      id = R.id.cloud_2;
      ImageView cloud2 = ViewBindings.findChildViewById(rootView, id);
      if (cloud2 == null) {
        break missingId;
      }

      id = R.id.cloud_3;
      ImageView cloud3 = ViewBindings.findChildViewById(rootView, id);
      if (cloud3 == null) {
        break missingId;
      }

      id = R.id.cloud_4;
      ImageView cloud4 = ViewBindings.findChildViewById(rootView, id);
      if (cloud4 == null) {
        break missingId;
      }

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

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentPaywallMBinding((ConstraintLayout) rootView, cloud1, cloud2, cloud3, cloud4,
          imageView, paywallSkipBtn, paywallTabs, paywallViewpager, starsTv);
    }
    // Reached only through a break; the numeric ID is rendered as its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
