package com.fenvidex.phone2crm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.SkuDetails;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.fragments.AllowPopupFragment;
import com.fenvidex.phone2crm.fragments.PaywallFragment;
import com.fenvidex.phone2crm.fragments.PermissionsFragment;
import com.fenvidex.phone2crm.fragments.PrivacyPolicyFragment;
import com.fenvidex.phone2crm.fragments.SelectCrmFragment;
import com.fenvidex.phone2crm.fragments.UniquePermissionFragment;
import com.fenvidex.phone2crm.fragments.WizardFragment;
import com.fenvidex.phone2crm.services.Phone2CrmService;
import com.fenvidex.phone2crm.tools.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // lays text out as a phone does
public class OnboardingActivityTest {

    @Test
    public void newUserGoesThroughTheWizardToTheMainScreen() {
        ShadowBuild.setManufacturer("Xiaomi"); // a maker with its own extra permission step
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        OnboardingActivity a = Robolectric.buildActivity(OnboardingActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        toPermissionsStep(a);

        click(a, R.id.permissions_next_btn);
        answerPermissions(a, null);
        assertTrue(step(a) instanceof AllowPopupFragment);

        click(a, R.id.allow_popup_next_btn);
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
        idle();
        assertTrue(step(a) instanceof UniquePermissionFragment);

        click(a, R.id.allow_unique_permission_btn);
        Intent appSettings = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.getAction());
        shadowOf(a).receiveResult(appSettings, Activity.RESULT_CANCELED, null);
        assertMainOpened(a);
        assertFalse(Prefs.getPrefsPtr().getPrefsBoolByKey("firstOpenApp", true));
    }

    @Test
    public void nextIsRefusedWithoutACrmOrWithoutThePolicyTicked() {
        OnboardingActivity a = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        click(a, R.id.wizard_next_btn);
        click(a, R.id.select_crm_next_btn);
        assertTrue(step(a) instanceof SelectCrmFragment);
        assertEquals(a.getString(R.string.choose_you_crm), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        ((Spinner) a.findViewById(R.id.crm_spinner)).setSelection(2);
        idle();
        click(a, R.id.select_crm_next_btn);
        click(a, R.id.paywall_skip_btn);
        click(a, R.id.policy_next_btn);
        assertTrue(step(a) instanceof PrivacyPolicyFragment);
    }

    @Test
    public void aDeniedRequiredPermissionKeepsTheStep() {
        ServiceController<Phone2CrmService> service = Robolectric.buildService(Phone2CrmService.class).create();
        service.get().clearCallObserver(); // its call-log observer is dead
        OnboardingActivity a = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        toPermissionsStep(a);
        click(a, R.id.permissions_next_btn);
        answerPermissions(a, Manifest.permission.READ_CALL_LOG);
        assertTrue(step(a) instanceof PermissionsFragment);
        assertEquals(a.getString(R.string.permissionDenied, Manifest.permission.READ_CALL_LOG), ShadowToast.getTextOfLatestToast());

        // An optional permission may be refused; the call log, granted now, restarts the service.
        click(a, R.id.permissions_next_btn);
        answerPermissions(a, Manifest.permission.RECORD_AUDIO);
        assertTrue(step(a) instanceof AllowPopupFragment);
        ShadowAlarmManager.ScheduledAlarm restart = shadowOf(a.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals("ph2crmsrvrest", shadowOf(restart.operation).getSavedIntent().getStringExtra("type"));
        service.destroy();
    }

    @Test
    public void theWarningNotificationsOpenASingleStep() {
        OnboardingActivity a = start(OnboardingActivity.CODE_ONLY_OVER_WINDOW_PERM);
        assertTrue(step(a) instanceof AllowPopupFragment);
        a.onBackPressed();
        assertMainOpened(a);

        a = start(OnboardingActivity.CODE_ONLY_ADD_PERM);
        assertTrue(step(a) instanceof UniquePermissionFragment);
        click(a, R.id.allow_unique_permission_btn);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertMainOpened(a);
        assertTrue(Prefs.getPrefsPtr().getPrefsBoolByKey("firstOpenApp", true));

        // An unknown code runs the full wizard, whose first step leaves on back.
        a = start("unknown_code");
        assertTrue(step(a) instanceof WizardFragment);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void allowPopUpGoesOnOnceOverlaysAreAllowed() {
        OnboardingActivity a = start(OnboardingActivity.CODE_ONLY_OVER_WINDOW_PERM);
        click(a, R.id.allow_popup_next_btn);
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(step(a) instanceof AllowPopupFragment);
        assertFalse(a.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
        assertMainOpened(a);
    }

    @Test
    public void pricesThatArriveAreCachedAndShownOnThePaywall() throws Exception {
        OnboardingActivity a = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        a.onSubscriptionDetail(Collections.singletonList(new SkuDetails(
                "{\"productId\":\"montly_subs\",\"type\":\"subs\",\"price\":\"€4.99\"}")));
        assertEquals("{\"montly_subs\":\"€4.99\"}", Prefs.getPrefsPtr().getPrefsByKey("sku_prc5"));

        click(a, R.id.wizard_next_btn);
        ((Spinner) a.findViewById(R.id.crm_spinner)).setSelection(1);
        idle();
        click(a, R.id.select_crm_next_btn);
        assertTrue(step(a) instanceof PaywallFragment);
        RadioButton monthly = a.findViewById(R.id.rb_1m);
        assertEquals(a.getString(R.string.subscribe_monthly) + " (€4.99)", monthly.getText().toString());
    }

    private static OnboardingActivity start(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class)
                .putExtra(OnboardingActivity.EXT_CODE, code);
        return Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
    }

    /** Wizard → Select CRM (Salesforce) → Paywall (skipped) → Privacy policy (ticked) → Permissions. */
    private static void toPermissionsStep(OnboardingActivity a) {
        assertTrue(step(a) instanceof WizardFragment);
        click(a, R.id.wizard_next_btn);
        ((Spinner) a.findViewById(R.id.crm_spinner)).setSelection(3);
        idle();
        assertEquals("salesforce", Prefs.getPrefsPtr().getPrefsByKey("TypeCRM"));
        click(a, R.id.select_crm_next_btn);
        assertTrue(step(a) instanceof PaywallFragment);
        click(a, R.id.paywall_skip_btn);
        a.findViewById(R.id.policy_cb).performClick();
        click(a, R.id.policy_next_btn);
        assertTrue(step(a) instanceof PermissionsFragment);
    }

    /** Answers the last permission request as the system does, refusing only {@code denied}. */
    private static void answerPermissions(OnboardingActivity a, String denied) {
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            boolean no = request.requestedPermissions[i].equals(denied);
            results[i] = no ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            if (!no) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions[i]);
        }
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    private static void click(OnboardingActivity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        idle();
    }

    private static Fragment step(OnboardingActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static void assertMainOpened(Activity a) {
        idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
