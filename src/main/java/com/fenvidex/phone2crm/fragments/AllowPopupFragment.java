package com.fenvidex.phone2crm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvidex.phone2crm.databinding.FragmentAllowPopupBinding;

/**
 * Onboarding step that explains the draw-over-other-apps permission. Its button calls
 * OnboardingActivity.onNextBtnClick, which opens the system setting and goes on once granted.
 */
public class AllowPopupFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentAllowPopupBinding.inflate(inflater, container, false).getRoot();
    }
}
