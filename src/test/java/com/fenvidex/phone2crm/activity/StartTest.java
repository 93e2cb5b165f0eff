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
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, launched(OnboardingActivity.class)).setup().get();
        assertTrue(onboarding.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof WizardFragment);
    }

    @Test
    public void afterOnboardingThePermissionScreenShowsOnceThenTheMainScreenShowsTheCallHistory() {
        Prefs.getPrefsPtr().savePrefsByKey("firstOpenApp", false);
        PermissionActivity permissions = Robolectric.buildActivity(PermissionActivity.class, launched(PermissionActivity.class)).setup().get();
        assertEquals(ChooseCrmActivity.class.getName(), PermissionActivityTest.continueFrom(permissions).getComponent().getClassName());

        Prefs.getPrefsPtr().savePrefsByKey("TypeCRM", "sugar"); // as the CRM choice stores it
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launched(MainActivity.class)).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CallHistoryFragment);
    }

    /** Starts the launcher and checks the screen it opens. */
    private static Intent launched(Class<?> screen) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
