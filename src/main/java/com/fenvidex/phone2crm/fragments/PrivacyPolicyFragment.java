package com.fenvidex.phone2crm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.activity.MainActivity;
import com.fenvidex.phone2crm.databinding.FragmentPrivacyPolicyBinding;

/**
 * The privacy policy. In onboarding, Next (android:onClick="onNextBtnClick") goes on only with
 * policy_cb ticked, which OnboardingActivity checks. Opened from MainActivity's menu (argument
 * OPEN_FROM_MAIN_ACTIVITY_BUNDLE_KEY true), the policy was accepted already: OK returns to the
 * call history instead.
 */
public class PrivacyPolicyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPrivacyPolicyBinding binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        boolean fromMain = args != null && args.getBoolean(MainActivity.OPEN_FROM_MAIN_ACTIVITY_BUNDLE_KEY, false);
        if (fromMain) {
            // MainActivity has no onNextBtnClick, so the Next button must not be shown there.
            binding.policyNextBtn.setVisibility(View.GONE);
            binding.acceptCbCardView.setVisibility(View.GONE);
            binding.policyOkBtn.setVisibility(View.VISIBLE);
            binding.policyOkBtn.setOnClickListener(v -> {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).onNavigationItemSelected(R.id.nav_call_logs);
                }
            });
        } else {
            binding.policyNextBtn.setVisibility(View.VISIBLE);
            binding.acceptCbCardView.setVisibility(View.VISIBLE);
            binding.policyOkBtn.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
}
