package com.fenvidex.phone2crm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvidex.phone2crm.databinding.FragmentUniquePermissionBinding;

/**
 * Onboarding step for the phone maker's extra permission (autostart, background work). Its button
 * calls OnboardingActivity.onNextBtnClick, which opens the app's system settings.
 */
public class UniquePermissionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentUniquePermissionBinding.inflate(inflater, container, false).getRoot();
    }
}
