package com.fenvidex.phone2crm.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvidex.phone2crm.databinding.SplashScreenBinding;
import com.fenvidex.phone2crm.tools.Prefs;

/**
 * The launcher: onboarding until it is finished, then the permission screen until its first
 * continue, then the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SplashScreenBinding.inflate(getLayoutInflater()).getRoot());
        boolean firstOpen = Prefs.getPrefsPtr().getPrefsBoolByKey("firstOpenApp", true);
        boolean firstOpenPerm = Prefs.getPrefsPtr().getPrefsBoolByKey("firstOpenPerm", true);
        startActivity(new Intent(this, firstOpen ? OnboardingActivity.class
                : firstOpenPerm ? PermissionActivity.class : MainActivity.class));
        finish();
    }
}
