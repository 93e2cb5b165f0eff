package com.fenvidex.phone2crm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.fragments.CallHistoryFragment;
import com.fenvidex.phone2crm.fragments.WizardFragment;
import com.fenvidex.phone2crm.tools.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunOpensOnboardingsFirstStep() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        assertTrue(onboarding.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof WizardFragment);
    }

    @Test
    public void afterOnboardingTheMainScreenShowsTheCallHistory() {
        Prefs.getPrefsPtr().savePrefsByKey("firstOpenApp", false);
        Prefs.getPrefsPtr().savePrefsByKey("TypeCRM", "sugar");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CallHistoryFragment);
    }
}
