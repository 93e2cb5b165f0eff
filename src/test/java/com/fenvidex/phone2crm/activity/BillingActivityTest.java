package com.fenvidex.phone2crm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.tools.PaymentStatus;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.util.Constants;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.VendorServer;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/** The paywall as a new user meets it: Play Billing unavailable, the vendor's key server refusing. */
@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {
    private VendorServer vendor;
    private Context app;

    @Before
    public void setUp() throws Exception {
        vendor = new VendorServer(0);
        app = RuntimeEnvironment.getApplication();
        Prefs.saveStringPrefsByKey(app, Constants.VENDOR_URL_KEY, vendor.url());
    }

    @After
    public void tearDown() {
        vendor.stop();
        PaymentStatus.setAllowUseCorporatePlan(false);
        PaymentStatus.setAllowUsePersonalPlan(false);
    }

    @Test
    public void opensOnPersonalOrOnCorporateWhenAskedOrAllowed() {
        Prefs.getPrefsPtr().savePrefsByKey("firstOpenApp", false);
        Prefs.getPrefsPtr().savePrefsByKey("TypeCRM", "sugar");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_buy, 0);
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), buy.getComponent().getClassName());
        BillingActivity a = Robolectric.buildActivity(BillingActivity.class, buy).setup().get();
        idle();
        assertEquals("Billing", text(a, R.id.tvTitleTest));
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals("Personal", tabs.getTabAt(0).getText());
        assertEquals("Corporate", tabs.getTabAt(1).getText());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(a.getString(R.string.no_subscription_message), text(a, R.id.subsInfo));

        a = open(true);
        assertEquals(1, ((TabLayout) a.findViewById(R.id.tabs)).getSelectedTabPosition());
        assertEquals("No active plan", text(a, R.id.subsInfo));

        PaymentStatus.setAllowUseCorporatePlan(true); // test code only
        Prefs.saveStringPrefsByKey(app, "expiredcorpdate", "2099-12-31");
        a = open(false);
        assertEquals(1, ((TabLayout) a.findViewById(R.id.tabs)).getSelectedTabPosition());
        assertEquals("The corporate plan is active until 2099-12-31", text(a, R.id.subsInfo));
        assertEquals(View.GONE, a.findViewById(R.id.subscribe_button).getVisibility());
    }

    @Test
    public void plansShowKnownPricesAndSubscribeEndsUnpaid() {
        Prefs.getPrefsPtr().savePrefsByKey(BillingActivity.PREFS_SKU_PRICE, "{\"montly_subs\":\"$4.99\",\"yearly_subs\":\"$39.99\"}");
        online();
        BillingActivity a = open(false);
        assertEquals("Monthly ($4.99)", text(a, R.id.rb_1m));
        assertEquals("Three months", text(a, R.id.rb_3m));
        assertEquals("Yearly ($39.99)", text(a, R.id.rb_1y));

        a.findViewById(R.id.rb_1y).performClick();
        a.findViewById(R.id.subscribe_button).performClick(); // Play answers "billing unavailable"
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.pbBilling).getVisibility());
        assertFalse(PaymentStatus.getAllowUsePersonalPlan());
        assertEquals(a.getString(R.string.no_subscription_message), text(a, R.id.subsInfo));
    }

    @Test
    public void withoutAConnectionEachRequestShowsTheWarningAndSendsNothing() {
        Prefs.saveStringPrefsByKey(app, "prefsuseremail", "ann@example.com");
        BillingActivity a = open(true);
        ((EditText) a.findViewById(R.id.etCorpKey)).setText("KEY1");
        for (int id : new int[]{R.id.subscribe_button, R.id.btn_activate, R.id.btnBuyCorpKey, R.id.btn_try_demo}) {
            a.findViewById(id).performClick();
            idle();
            Dialog warning = ShadowDialog.getLatestDialog();
            assertTrue(warning.isShowing());
            assertEquals("No internet connection", ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
            warning.dismiss();
        }
        assertEquals(View.GONE, a.findViewById(R.id.pbBilling).getVisibility());
        assertTrue(vendor.calls.isEmpty());
    }

    @Test
    public void subscriptionCheckOnOpeningLeavesThePersonalPlanOff() {
        BillingActivity a = open(false);
        waitFor(() -> false, 500);
        assertFalse(PaymentStatus.getAllowUsePersonalPlan());
        assertEquals(PaymentStatus.SUBSCR_NO, PaymentStatus.getStatusSubscr());
        assertEquals(a.getString(R.string.no_subscription_message), text(a, R.id.subsInfo));
    }

    @Test
    public void refusedKeyShowsNotFoundAndLeavesTheScreenUsable() {
        online();
        BillingActivity a = open(true);
        ((EditText) a.findViewById(R.id.etCorpKey)).setText("AB CD 12");
        a.findViewById(R.id.btn_activate).performClick(); // no e-mail known yet: the account picker
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.common.account.CHOOSE_ACCOUNT", picker.getAction());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("authAccount", "ann@example.com"));
        assertTrue(vendor.calls.isEmpty());

        a.findViewById(R.id.btn_activate).performClick();
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        waitFor(() -> a.findViewById(R.id.pbBilling).getVisibility() == View.GONE, 5000);
        assertEquals("corporate/crm/check_key.php", vendor.calls.get(0).path);
        assertEquals("ABCD12", vendor.calls.get(0).fields.get("key"));
        assertEquals("ann@example.com", vendor.calls.get(0).fields.get("email"));
        assertEquals("The key was not found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertFalse(PaymentStatus.getAllowUseCorporatePlan());
        assertEquals("", PaymentStatus.getCorporateKey());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_activate).getVisibility());
    }

    @Test
    public void activeKeyCanBeSharedAndDeactivated() {
        PaymentStatus.setAllowUseCorporatePlan(true); // test code only
        PaymentStatus.setCorporateKey("KEY-42");
        BillingActivity a = open(false);
        assertFalse(a.findViewById(R.id.etCorpKey).isEnabled());

        a.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(a.getString(R.string.corporate_key_share_body) + "KEY-42", share.getStringExtra(Intent.EXTRA_TEXT));

        a.findViewById(R.id.btn_deactivate).performClick();
        assertEquals("", PaymentStatus.getCorporateKey());
        assertTrue(PaymentStatus.getNeedBuySubscriptStatus());
        assertEquals("", text(a, R.id.etCorpKey));
        assertTrue(a.findViewById(R.id.etCorpKey).isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_activate).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_share).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.subscribe_button).getVisibility());
        assertEquals("No active plan", text(a, R.id.subsInfo));
    }

    @Test
    public void buyingAKeyOpensTheBuyPageWithPeriodAndUsers() {
        online();
        BillingActivity a = open(true);
        a.findViewById(R.id.btnBuyCorpKey).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_1y).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("Enter the number of users", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edtCountUsers)).setText("7");
        dialog.findViewById(R.id.btn_ok).performClick();
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://vendor.example/corporate/crm/buy.php?x-product=ct&x-plane-type=corporate&x-package=12&x-total-users=7",
                browser.getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(vendor.calls.isEmpty());
    }

    @Test
    public void trialRequestIsSentAndActivatesNoKey() {
        online();
        Prefs.saveStringPrefsByKey(app, "prefsuseremail", "ann@example.com");
        BillingActivity a = open(true);
        a.findViewById(R.id.btn_try_demo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("ann@example.com", ((TextView) dialog.findViewById(R.id.edtEmail)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edtName)).setText("Ann");
        ((EditText) dialog.findViewById(R.id.edtCompany)).setText("Acme");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("Fill in all fields", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edtCountLicense)).setText("5");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> !vendor.calls.isEmpty(), 5000);
        waitFor(() -> false, 1000); // the empty answer reaches the screen
        assertEquals(1, vendor.calls.size());
        VendorServer.Call trial = vendor.calls.get(0);
        assertEquals("corporate/crm/trial_key.php", trial.path);
        assertEquals("ann@example.com", trial.fields.get("email"));
        assertEquals("Ann", trial.fields.get("name"));
        assertEquals("Acme", trial.fields.get("company"));
        assertEquals("5", trial.fields.get("count_license"));
        assertEquals("Advertising", trial.fields.get("know_about_us"));
        assertEquals("", text(a, R.id.etCorpKey));
        assertFalse(PaymentStatus.getAllowUseCorporatePlan());
        assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void guidedTourRunsOnTheFirstVisitOnly() {
        BillingActivity a = open(false);
        int steps = 0;
        for (GuideView guide = guide(a); guide != null; guide = guide(a)) {
            guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0)); // tap outside
            for (int i = 0; i < 3; i++) { // frames: the pager settles on the tab the tour turned to
                idle();
                a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
            }
            steps++;
        }
        assertEquals(4, steps); // plan term, Subscribe, corporate key, buy a key
        assertEquals(0, ((TabLayout) a.findViewById(R.id.tabs)).getSelectedTabPosition());
        assertTrue(Prefs.getBoolPrefsByKey(app, "prefstutorialshowedforbilling", false));

        assertNull(guide(open(false)));
    }

    @Test
    public void backClosesTheScreen() {
        BillingActivity a = open(false);
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());

        a = open(false);
        a.onBackPressed(); // the back key
        assertTrue(a.isFinishing());
    }

    /** As the drawer's Buy opens it (see the first test), or with the extra that asks for the corporate tab. */
    private BillingActivity open(boolean corporate) {
        Intent intent = new Intent(app, BillingActivity.class);
        if (corporate) intent.putExtra(BillingActivity.IS_OPEN_CORPORATE_FRAGMENT, true);
        BillingActivity a = Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
        idle();
        return a;
    }

    /** Robolectric's default network has no internet capability, which the app reads as offline. */
    private void online() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static GuideView guide(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) return (GuideView) decor.getChildAt(i);
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper while background work (AsyncTask, the stand-in) answers. */
    private static void waitFor(BooleanSupplier done, long millis) {
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
