package com.fenvidex.phone2crm.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvidex.phone2crm.databinding.BillingSecondFragmentBinding;
import com.fenvidex.phone2crm.tools.PaymentStatus;

/**
 * Corporate tab of BillingActivity. BillingActivity finds these views and handles their clicks
 * (android:onClick in the layout); this only shows the state of an already active key.
 */
public class BillingSecondFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BillingSecondFragmentBinding binding = BillingSecondFragmentBinding.inflate(inflater, container, false);
        // With an active key the controls look as BillingActivity leaves them after activating one.
        String key = PaymentStatus.getCorporateKey();
        if (PaymentStatus.getAllowUseCorporatePlan() && !TextUtils.isEmpty(key)) {
            binding.etCorpKey.setText(key);
            binding.etCorpKey.setEnabled(false);
            binding.btnActivate.setVisibility(View.GONE);
            binding.btnShare.setVisibility(View.VISIBLE);
            binding.btnDeactivate.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }
}
