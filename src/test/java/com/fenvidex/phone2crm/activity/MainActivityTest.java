package com.fenvidex.phone2crm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenvidex.phone2crm.BuildConfig;
import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.fragments.CallHistoryFragment;
import com.fenvidex.phone2crm.fragments.FaqFragment;
import com.fenvidex.phone2crm.fragments.SettingFragment;
import com.fenvidex.phone2crm.services.Phone2CrmService;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen and its drawer, started as the launcher starts it after onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStart() throws Exception {
        // The time of the last back press is static: each test starts as a new process does, at 0.
        Field backPressed = MainActivity.class.getDeclaredField("back_pressed");
        backPressed.setAccessible(true);
        backPressed.setLong(null, 0);
    }

    @Test
    public void startsOnTheCallHistoryAndStartsTheService() {
        MainActivity main = start();

        assertNotNull(main.getSupportActionBar());
        assertTrue(screen(main) instanceof CallHistoryFragment);
        assertEquals(Phone2CrmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        String key = Prefs.getStringPrefsByKey(app, "useruniquekey");
        assertFalse(key.isEmpty());
        assertTrue(logged("Fetching FCM token failed"));

        start();
        assertEquals(key, Prefs.getStringPrefsByKey(app, "useruniquekey"));
    }

    @Test
    public void withNoCrmChosenSettingsOpen() {
        Prefs.getPrefsPtr().savePrefsByKey("TypeCRM", CrmData.CHOOSE_CRM);
        assertTrue(screen(start()) instanceof SettingFragment);
    }

    @Test
    public void drawerTitleShowsTheLoginState() {
        MainActivity main = start();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        assertEquals("CRM: offline", item(main, R.id.nav_crm_status).getTitle().toString());

        drawer.closeDrawer(Gravity.START, false);
        CrmData.setLogged(true);
        drawer.openDrawer(Gravity.START, false);
        assertEquals("CRM: online", item(main, R.id.nav_crm_status).getTitle().toString());
    }

    @Test
    public void dataSafetyShowsItsDialogInGdprCountries() {
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("de");
        MainActivity main = start();
        assertTrue(item(main, R.id.nav_data_safety).isVisible());

        tap(main, R.id.nav_data_safety);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.data_safety_msg), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void dataSafetyIsHiddenElsewhere() {
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("us");
        assertFalse(Utils.isGDPRCountry(app));
        assertFalse(item(start(), R.id.nav_data_safety).isVisible());
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        MainActivity main = start();
        tap(main, R.id.nav_about);
        Intent intent = shadowOf(main).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        String text = texts(about.getWindow().getDecorView());
        assertTrue(text, text.contains(app.getString(R.string.app_name)));
        assertTrue(text, text.contains(app.getString(R.string.about_version) + " " + BuildConfig.VERSION_NAME));
    }

    @Test
    public void buyOpensBillingAndSendsTheStatistic() {
        MainActivity main = start();
        tap(main, R.id.nav_buy);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(BillingActivity.class, intent).setup().get().getWindow().getDecorView().isShown());
        assertTrue(logged("Subscription Click on Nav Bar"));
    }

    @Test
    public void controlServicePausesAndResumesTracking() {
        List<Intent> stops = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                stops.add(intent);
            }
        }, new IntentFilter("com.m1m.ForegroundService.ACTION_STOP")); // what the running service listens to
        MainActivity main = start();
        assertTitle(main, R.string.item_stop_service, Color.RED);

        tap(main, R.id.nav_controlService);
        assertTrue(Utils.isServiceSleep());
        assertTitle(main, R.string.item_start_service, app.getColor(R.color.onlineStatusColor));
        assertEquals(1, stops.size());
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        tap(main, R.id.nav_controlService);
        assertFalse(Utils.isServiceSleep());
        assertTitle(main, R.string.item_stop_service, Color.RED);
        assertEquals(2, stops.size());
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("ph2crmsrvrest", restart.getStringExtra("type"));
    }

    @Test
    public void backClosesTheDrawerThenReturnsToTheCallHistory() {
        MainActivity main = start();
        tap(main, R.id.nav_faq);
        assertTrue(screen(main) instanceof FaqFragment);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);

        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(screen(main) instanceof FaqFragment);

        main.onBackPressed();
        idle();
        assertTrue(screen(main) instanceof CallHistoryFragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void backOnTheCallHistoryExitsOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        MainActivity main = start();
        main.onBackPressed();
        assertEquals(app.getString(R.string.click_twice), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // MainActivity measures the window on the wall clock
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainButtonOpensTheLogScreenForATypedCall() {
        MainActivity main = start();
        clickText(main.getWindow().getDecorView(), "Log a call");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateCallLogActivity.class.getName(), intent.getComponent().getClassName());
        CreateCallLogActivity log = Robolectric.buildActivity(CreateCallLogActivity.class, intent).setup().get();
        assertTrue(log.findViewById(R.id.call_phone_set_text).isFocusable());
        assertTrue(log.findViewById(R.id.call_duration_set_time).isFocusable());
    }

    // ---------------------------------------------------------------- helpers

    static MainActivity start() {
        return launch().get();
    }

    /**
     * Starts the app from its launcher, as a user who finished onboarding, passed the permission
     * screen and chose a CRM.
     */
    static ActivityController<MainActivity> launch() {
        Prefs prefs = Prefs.getPrefsPtr();
        prefs.savePrefsByKey("firstOpenApp", false);
        prefs.savePrefsByKey("firstOpenPerm", false);
        if (prefs.getPrefsByKey("TypeCRM").isEmpty()) prefs.savePrefsByKey("TypeCRM", CrmData.SUGAR);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        idle();
        return main;
    }

    /** Taps a drawer item. */
    static void tap(MainActivity main, int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    static MenuItem item(MainActivity main, int id) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(id);
    }

    static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Lets the drawer's slide animation run to its end. */
    static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under view, one a line. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Clicks the shown view whose text is text. */
    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text, found.isEmpty());
        found.get(0).performClick();
        idle();
    }

    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    private void assertTitle(MainActivity main, int text, int color) {
        CharSequence title = item(main, R.id.nav_controlService).getTitle();
        assertEquals(app.getString(text), title.toString());
        ForegroundColorSpan[] spans = ((Spanned) title).getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(color, spans[0].getForegroundColor());
    }
}
