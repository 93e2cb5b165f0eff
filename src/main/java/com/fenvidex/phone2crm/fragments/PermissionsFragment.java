package com.fenvidex.phone2crm.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.activity.MainActivity;
import com.fenvidex.phone2crm.databinding.FragmentPermissionsBinding;

/**
 * Explains the permissions the app asks for. In onboarding, Next (android:onClick="onNextBtnClick")
 * makes OnboardingActivity ask for them. Opened from MainActivity's menu (argument
 * OPEN_FROM_MAIN_ACTIVITY_BUNDLE_KEY true), OK returns to the call history instead.
 */
public class PermissionsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPermissionsBinding binding = FragmentPermissionsBinding.inflate(inflater, container, false);
        // POST_NOTIFICATIONS is a runtime permission from Android 13 (API 33) on.
        binding.llNotification.setVisibility(Build.VERSION.SDK_INT >= 33 ? View.VISIBLE : View.GONE);
        Bundle args = getArguments();
        boolean fromMain = args != null && args.getBoolean(MainActivity.OPEN_FROM_MAIN_ACTIVITY_BUNDLE_KEY, false);
        if (fromMain) {
            // MainActivity has no onNextBtnClick, so the Next button must not be shown there.
            binding.permissionsNextBtn.setVisibility(View.GONE);
            binding.permissionsOkBtn.setVisibility(View.VISIBLE);
            binding.permissionsOkBtn.setOnClickListener(v -> {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).onNavigationItemSelected(R.id.nav_call_logs);
                }
            });
        } else {
            binding.permissionsNextBtn.setVisibility(View.VISIBLE);
            binding.permissionsOkBtn.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
}
