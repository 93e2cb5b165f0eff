package com.fenvidex.phone2crm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvidex.phone2crm.databinding.FragmentWizardBinding;

/**
 * First onboarding step: what the app does. Its Next button calls
 * OnboardingActivity.onNextBtnClick through android:onClick in the layout.
 */
public class WizardFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentWizardBinding.inflate(inflater, container, false).getRoot();
    }
}
