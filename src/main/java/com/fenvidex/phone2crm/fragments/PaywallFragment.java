package com.fenvidex.phone2crm.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.activity.BillingActivity;
import com.fenvidex.phone2crm.billing.BillingUtils;
import com.fenvidex.phone2crm.billing.IPersonalBillingResult;
import com.fenvidex.phone2crm.billing.Subscriptions;
import com.fenvidex.phone2crm.databinding.FragmentPaywallBinding;
import com.fenvidex.phone2crm.databinding.FragmentPaywallCorporateBinding;
import com.fenvidex.phone2crm.databinding.FragmentPaywallPersonalBinding;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.PaymentStatus;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Onboarding paywall with a personal and a corporate tab. The personal tab lists the four plans,
 * with the prices cached in "sku_prc5" when known, and starts the Play purchase of the checked one;
 * the corporate tab opens BillingActivity on its corporate tab, where keys and trial keys are
 * handled. Skip (android:onClick="onNextBtnClick") goes on to the next step.
 */
public class PaywallFragment extends Fragment implements IPersonalBillingResult {
    private static final String TAG = "PaywallFragment";

    private FragmentPaywallBinding binding;
    private FragmentPaywallPersonalBinding personal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaywallBinding.inflate(inflater, container, false);
        personal = FragmentPaywallPersonalBinding.inflate(inflater, binding.paywallViewpager, false);
        FragmentPaywallCorporateBinding corporate = FragmentPaywallCorporateBinding.inflate(inflater, binding.paywallViewpager, false);
        initPersonalTab();
        corporate.freeTrialCorporateBtn.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), BillingActivity.class);
            intent.putExtra(BillingActivity.IS_OPEN_CORPORATE_FRAGMENT, true);
            startActivity(intent);
        });
        binding.paywallViewpager.setAdapter(new TabsAdapter(
                new View[] { personal.getRoot(), corporate.getRoot() },
                new String[] { getString(R.string.personal_plan), getString(R.string.corporate_plan) }));
        binding.paywallTabs.setupWithViewPager(binding.paywallViewpager);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // OnboardingActivity caches the prices when Play answers, which may be after this view was made.
        refreshPrices();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        personal = null;
    }

    private void initPersonalTab() {
        // The plans sit in two RadioGroups: a plan checked in one clears the other, so one plan
        // stays checked. The buttons' own listeners are used because a RadioGroup also reports the
        // id of a button being unchecked.
        for (RadioButton rb : planButtons()) {
            rb.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    (button.getParent() == personal.rg1m6m ? personal.rg3m1y : personal.rg1m6m).clearCheck();
                }
            });
        }
        // As in BillingFirstFragment, users allowed the corporate plan are offered no subscription.
        personal.freeTrialPersonalBtn.setVisibility(PaymentStatus.getAllowUseCorporatePlan() ? View.GONE : View.VISIBLE);
        personal.freeTrialPersonalBtn.setOnClickListener(v -> buyCheckedPlan());
    }

    /** Same order as the labels in showPrices. */
    private RadioButton[] planButtons() {
        return new RadioButton[] { personal.rb1m, personal.rb3m, personal.rb6m, personal.rb1y };
    }

    private void buyCheckedPlan() {
        FragmentActivity activity = requireActivity();
        if (!Utils.isOnline(activity)) {
            Utils.showInforamtionAlterDialog(activity, R.string.warning, R.string.no_internet);
            return;
        }
        // Each plan button carries its Play product id as its tag.
        String sku = (String) personal.rb1m.getTag();
        for (RadioButton rb : planButtons()) {
            if (rb.isChecked()) {
                sku = (String) rb.getTag();
            }
        }
        Log.d(TAG, "buyCheckedPlan: " + sku);
        personal.personalPb.setVisibility(View.VISIBLE);
        personal.freeTrialPersonalBtn.setEnabled(false);
        // The purchase flow needs the activity; the result comes back in onSubscriptionResult.
        new Subscriptions(activity, this).buySubscription(sku);
    }

    private void refreshPrices() {
        String skuJsonStr = Prefs.getPrefsPtr().getPrefsByKey(BillingActivity.PREFS_SKU_PRICE);
        if (TextUtils.isEmpty(skuJsonStr) || personal == null) {
            return;
        }
        try {
            showPrices(new JSONObject(skuJsonStr));
        } catch (JSONException e) {
            Log.e(TAG, "refreshPrices E: " + e.getMessage());
        }
    }

    /**
     * Labels each plan with its price from {productId: price}, e.g. "Monthly (4.99)"; plans without
     * a price keep their label.
     */
    private void showPrices(JSONObject prices) {
        RadioButton[] rbs = planButtons();
        int[] labels = new int[] { R.string.subscribe_monthly, R.string.subscribe_three_month, R.string.subscribe_six_month, R.string.subsctibe_year };
        for (int i = 0; i < rbs.length; ++i) {
            String price = prices.optString((String) rbs[i].getTag(), "");
            if (TextUtils.isEmpty(price)) continue;
            rbs[i].setText(String.format("%s (%s)", getString(labels[i]), price));
        }
    }

    /** The end of a purchase: the expiry date when bought, null otherwise. May come off the UI thread. */
    @Override
    public void onSubscriptionResult(String expiredDate) {
        Log.hd(TAG, "onSubscriptionResult: " + expiredDate);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (personal == null) {
                return;
            }
            personal.personalPb.setVisibility(View.GONE);
            personal.freeTrialPersonalBtn.setEnabled(true);
            if (TextUtils.isEmpty(expiredDate)) {
                personal.infoTv.setText(R.string.paywall_purchase_not_completed);
            } else {
                personal.infoTv.setText(R.string.have_subscription_message);
                personal.freeTrialPersonalBtn.setVisibility(View.GONE);
                binding.paywallSkipBtn.setText(R.string.onboarding_next);
            }
        });
    }

    /** Product details with their prices; Subscriptions sends them for a query without a product id. */
    @Override
    public void onSubscriptionDetail(List<Object> details) {
        FragmentActivity activity = getActivity();
        if (details == null || activity == null) {
            return;
        }
        JSONObject prices = new JSONObject();
        try {
            for (Object detail : details) {
                if (detail instanceof ProductDetails) {
                    ProductDetails pDetail = (ProductDetails) detail;
                    prices.put(pDetail.getProductId(), BillingUtils.getSubscriptDataFromProductDetails(pDetail, BillingUtils.ProductDetailsType.PRICE));
                } else if (detail instanceof SkuDetails) {
                    SkuDetails sDetail = (SkuDetails) detail;
                    prices.put(sDetail.getSku(), sDetail.getPrice());
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "onSubscriptionDetail E: " + e.getMessage());
            return;
        }
        activity.runOnUiThread(() -> {
            if (personal != null) {
                showPrices(prices);
            }
        });
    }

    /** The two tabs are plain views, not fragments. */
    private static class TabsAdapter extends PagerAdapter {
        private final View[] pages;
        private final String[] titles;

        TabsAdapter(View[] pages, String[] titles) {
            this.pages = pages;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pages[position]);
            return pages[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
