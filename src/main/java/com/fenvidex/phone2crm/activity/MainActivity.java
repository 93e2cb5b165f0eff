/*
 * Hosts the app's main screen, a navigation drawer whose items swap fragments into the content
 * frame, open other activities, or switch the background call-observing service between sleeping
 * and running. onCreate stores a per-install user key, requests a push token, wires the drawer,
 * shows call history, restarts the service and sets a launched flag in preferences, which
 * onDestroy clears. onStart asks for permissions every time, and if call-log access was missing
 * and is then granted, the result handler restarts a service whose observer is not live and
 * reloads call history. Back presses close the drawer first, then return to call history, and exit
 * only on a second press within the delay.
 */
package com.fenvidex.phone2crm.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.GetJson;
import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.fragments.CallHistoryFragment;
import com.fenvidex.phone2crm.fragments.FaqFragment;
import com.fenvidex.phone2crm.fragments.PermissionsFragment;
import com.fenvidex.phone2crm.fragments.PrivacyPolicyFragment;
import com.fenvidex.phone2crm.fragments.RulesFragment;
import com.fenvidex.phone2crm.fragments.SettingFragment;
import com.fenvidex.phone2crm.fragments.SmsHistoryFragment;
import com.fenvidex.phone2crm.fragments.SupportFragment;
import com.fenvidex.phone2crm.services.Phone2CrmService;
import com.fenvidex.phone2crm.tools.AdditionPermitionBase;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.PaymentStatus;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;
import com.mikepenz.iconics.IconicsDrawable;

import java.util.Objects;
import java.util.Random;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG = "MainActivity";
    /**
     * Window in milliseconds: a back press within 2000 ms of the "click twice" toast exits.
     */
    private static final int TIME_DELAY = 2000;
    private final String FIREBASE_KEY_ID = "Main Activity";


    /**
     * Read once in onCreate from the "logSMS" preference; onPrepareOptionsMenu uses this copy to
     * show or hide the SMS history item, so a later change to the preference is not seen here
     * until onCreate runs again.
     */
    boolean showSMSLabel = false;

    //==============ask pop up per======
    private static final int ACTION_GET_PERMITION = 5470;
    private static final int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;
    private static final int ACTION_GET_POPUP_PERMITION = 5471;
    private static final String MAIN_ACTIVITY_OVER_WINDOW_ASKED = "overwndask";
    //============end ask==============

    private static long back_pressed;


    DrawerLayout drawer;
    NavigationView navigationView;
    static boolean active = false;
    /**
     * True only while call history was the last fragment chosen, set by
     * onNavigationItemSelected(int) or showListForAndoid6; onBackPressed uses it to decide between
     * returning to call history and starting the exit timer.
     */
    private boolean isMainFragment;
    /**
     * Static flag set by askPermissions when call-log access is missing, so the permission result
     * restarts the service and reloads the list only when access has just been gained; it is
     * cleared only after a grant.
     */
    static boolean needRefreshListAfterGrantPermition = false;
    MenuItem mi_settings, mi_about;

    /**
     * Preference key written as 1 in onCreate and 0 in onDestroy; isMainActivityLaunched compares
     * it with 1.
     */
    public static final String MAIN_ACTIVITY_LAUNCH_KEY = "kymainactlau34";
    /**
     * Boolean argument given to the privacy policy and permissions fragments when they are opened
     * from the drawer.
     */
    public static final String OPEN_FROM_MAIN_ACTIVITY_BUNDLE_KEY = "open_from_main_activity_bundle_key";



    /**
     * Makes onDrawerSlide rebuild the status title once per gesture instead of on every offset
     * callback; opening or closing the drawer fully resets it.
     */
    private boolean isDrawerSlide = false;
    private final DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            if (!isDrawerSlide) {
                if (navigationView != null) {
                    isDrawerSlide = true;
                    // The title becomes the login_status text, a space, then the online or offline
                    // text, based on CrmData.isLogged() at the moment the slide starts.
                    MenuItem mi_status = navigationView.getMenu().findItem(R.id.nav_crm_status);

                    String status = "";
                    if (CrmData.isLogged()) {
                        status = getString(R.string.online);
                    } else {
                        status = getString(R.string.offline);
                    }
                    mi_status.setTitle(String.format("%s %s", getString(R.string.login_status), status));

                }
            }
        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
            isDrawerSlide = false;
        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
            isDrawerSlide = false;
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        showSMSLabel = Prefs.getPrefsPtr().getPrefsBoolByKey("logSMS", false);

        // Opening the main screen records policy acceptance with no condition.
        Prefs.getPrefsPtr().savePrefsByKey("_accept_policy", true);
        PaymentStatus.getStatusSubscr();



        // The user key is made only once: the Android ID when it is non-empty, otherwise 20 random
        // characters followed by "-android-multi". Later launches find it saved and skip this
        // block.
        if (TextUtils.isEmpty(Prefs.getStringPrefsByKey(MainActivity.this, "useruniquekey"))) {
            String androidID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidID))
                androidID = generateUserKey(20) + "-android-multi";
            Prefs.saveStringPrefsByKey(MainActivity.this, "useruniquekey", androidID);
        }


        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        if (fab != null) {
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
            });
        }

        // The token arrives asynchronously and is saved by the listener, so "push_token" may still
        // be empty when onCreate returns.
        getFMSToken();




        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // setDrawerListener registers the toggle, which keeps the toolbar icon in step with the
        // drawer; drawerListener is added later with addDrawerListener, so both receive drawer
        // events.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        drawer.addDrawerListener(drawerListener);

        // The int overload shows call history and sets isMainFragment, but it checks no menu item.
        onNavigationItemSelected(R.id.nav_call_logs);

        // retart service
        Phone2CrmService.startServiceOrUpdate(this);

        Prefs.getPrefsPtr().savePrefsByKey(MAIN_ACTIVITY_LAUNCH_KEY, 1);

        // When the stored CRM name equals "choosecrm", the settings fragment replaces the call
        // history fragment that was just committed.
        if (TextUtils.equals(GetJson.getCrmName(this, ""), "choosecrm")) {
            onNavigationItemSelected(R.id.nav_configuration);
        }
    }

        /**
         * Requests the messaging token and stores it under "push_token"; any failure is only
         * logged.
         */
        private void getFMSToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> it) {
                try {
                    if (!it.isSuccessful()) {
                        // If the failed task carries no exception, requireNonNull throws
                        // NullPointerException, and the outer catch logs it as "FCM token E".
                        Log.e(TAG, "Fetching FCM token failed E: " + Objects.requireNonNull(it.getException()).getMessage());
                        return;
                    }
                    String token = it.getResult();
                    Prefs.getPrefsPtr().savePrefsByKey("push_token", token);
                } catch (Exception e) {
                    Log.e(TAG, "FCM token E: " + e.getMessage());
                }
            }
        });
    }



    /**
     * Sets the refresh flag before the request, so onRequestPermissionsResult knows call-log
     * access was missing; the request itself goes through AdditionPermitionBase with code
     * ACTION_GET_PERMITION.
     */
    private void askPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            needRefreshListAfterGrantPermition = true;
        }
        new AdditionPermitionBase().askPermissions(this, ACTION_GET_PERMITION, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult reqCode: " + requestCode);
        // Only ACTION_GET_PERMITION is handled here; every other request code goes to the
        // superclass.
        switch (requestCode) {
            case ACTION_GET_PERMITION:
                if (needRefreshListAfterGrantPermition) {
                    // Checks the permission itself rather than grantResults, so the outcome does
                    // not depend on the order of the requested permissions.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {

                        final Phone2CrmService phone2CrmService = Phone2CrmService.getInstance();
                        // A restart happens only when a service instance exists and its call
                        // observer is not live; if getInstance() returns null, nothing is
                        // restarted here.
                        if (phone2CrmService != null && !phone2CrmService.isCallObserverLive()) {
                            Phone2CrmService.stopAndRestart(Phone2CrmApplication.getAppContext(), true);
                            Log.he(TAG, "onRequestPermRest stop & req service");
                        }



                        Log.he(TAG, "onRequestPermissionsResult ACTION_GET_PERMITION");
                        // Cleared only on the granted path; a denial leaves the flag set, so the
                        // next result for this code is checked again.
                        needRefreshListAfterGrantPermition = false;

                        try {
                            // If the fragment switch throws, a background thread waits 200 ms and
                            // then runs showListForAndoid6, which posts the same replacement to
                            // the UI thread.
                            onNavigationItemSelected(R.id.nav_call_logs);
                        } catch (Exception e) {
                            Log.e(TAG, "onRequestPermissionsResult E: " + e.getMessage());
                            // Перестраховка
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200);
                                        showListForAndoid6();
                                    } catch (Exception e) {
                                        Log.e(TAG, "onRequestPermissionsResult E5: " + e.getMessage());
                                    }
                                }
                            };
                            thread.start();

                        }
                    }
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }


    /**
     * Returns true while the stored launch value is 1, that is, after onCreate has saved it and
     * before onDestroy resets it.
     */
    public static boolean isMainActivityLaunched() {
        return Prefs.getIntPrefsByKey(Phone2CrmApplication.getAppContext(), MAIN_ACTIVITY_LAUNCH_KEY, 0) == 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        askPermissions();
    }

    /**
     * Builds a key of uKeyLength characters, each chosen uniformly from validChars. A length of 0
     * returns an empty string, and a negative length makes the StringBuilder constructor throw.
     */
    public static String generateUserKey(int uKeyLength) {
        String validChars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // The lowercase copy repeats the ten digits, so validChars is 72 characters long and each
        // digit is twice as likely as any single letter (2/72 against 1/72).
        validChars += validChars.toLowerCase(); // add lowercase letters
        Random random = new Random();

        StringBuilder uKey = new StringBuilder(uKeyLength);

        for (int i = 0; i < uKeyLength; i++)
            uKey.append(validChars.charAt(random.nextInt(validChars.length())));

        return uKey.toString();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Public with a single View parameter, the signature a layout onClick attribute needs; it
     * opens CreateCallLogActivity with "isPhoneNumber" set to false.
     */
    public void onMainBtnClick(View view) {
        final Intent intent = new Intent(this, CreateCallLogActivity.class);
        intent.putExtra("isPhoneNumber", false);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.hd(TAG, "onDestroy");
        // Resets the launch flag so isMainActivityLaunched reports false after this instance is
        // destroyed.
        Prefs.getPrefsPtr().savePrefsByKey(MAIN_ACTIVITY_LAUNCH_KEY, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.hd(TAG, "onResume");

        // Only logs the observer state; nothing is restarted on resume.
        final Phone2CrmService phone2CrmService = Phone2CrmService.getInstance();
        if (phone2CrmService != null) {
            Log.he(TAG, "ph2CR_observer live: " + phone2CrmService.isCallObserverLive());
        }


    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // These items are fetched again each time the menu is prepared and stored in fields.
        mi_settings = navigationView.getMenu().findItem(R.id.nav_configuration);
        mi_about = navigationView.getMenu().findItem(R.id.nav_about);
        final MenuItem logSMS = navigationView.getMenu().findItem(R.id.nav_sms_logs);
        final MenuItem item_data_safety = navigationView.getMenu().findItem(R.id.nav_data_safety);
        // Refreshes the service item's title and icon from the current sleep state before the menu
        // is shown.
        updateMenuItemControlService(navigationView.getMenu().findItem(R.id.nav_controlService));


        if (showSMSLabel)
            logSMS.setVisible(true);
        else
            logSMS.setVisible(false);

        // The data safety item is hidden outside GDPR countries; nothing in this class makes it
        // visible again.
        if (!Utils.isGDPRCountry(this)) {
            item_data_safety.setVisible(false);
            // device other region hide the button
        }

        return true;
    }

    /**
     * A sleeping service gives a "start" title in onlineStatusColor with a play icon; a running
     * one gives a red "stop" title with a square icon. The color span covers the whole title, from
     * 0 to its length.
     */
    private void updateMenuItemControlService(@NonNull MenuItem menu_item) {
        final int color;
        final SpannableString item_name;
        if (Utils.isServiceSleep()) {
            color = getResources().getColor(R.color.onlineStatusColor);
            item_name = new SpannableString(getString(R.string.item_start_service));
            menu_item.setIcon(R.drawable.ic_arrow_right_drop_circle);
        } else {
            color = Color.RED;
            item_name = new SpannableString(getString(R.string.item_stop_service));
            menu_item.setIcon(R.drawable.ic_square);
        }

        item_name.setSpan(new ForegroundColorSpan(color), 0, item_name.length(), 0);
        menu_item.setTitle(item_name);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout end_drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Order matters: an open drawer always closes first. Only then does the timer decide, and
        // only from call history does the timer start.
        if (end_drawer_layout.isDrawerOpen(Gravity.START))
            end_drawer_layout.closeDrawer(Gravity.START);
        else {
            // Example: on call history, a press at t=10000 shows the toast and stores 10000; a
            // press at 11500 passes 12000 > 11500 and exits, while one at 12500 shows the toast
            // again. back_pressed starts at 0 and is static, so it outlives this instance.
            if (back_pressed + TIME_DELAY > System.currentTimeMillis()) super.onBackPressed();
            else {
                if (!isMainFragment) {
                    // Away from call history, back goes to call history without starting the
                    // timer.
                    onNavigationItemSelected(R.id.nav_call_logs);
                } else {
                    Toast.makeText(Phone2CrmApplication.getAppContext(), R.string.click_twice, Toast.LENGTH_SHORT).show();
                    back_pressed = System.currentTimeMillis();
                }
            }
        }
    }


    /**
     * Unchecks top-level items; clearBotMenu unchecks sub-menu items one level deep. Both run
     * before the tapped item is checked, so only that item stays highlighted.
     */
    private void clearTopMenu() {
        for (int i = 0, mSize = navigationView.getMenu().size(); i < mSize; i++) {
            navigationView.getMenu().getItem(i).setChecked(false);
        }
    }

    /**
     * Sets the icon of the item with this id to a blue 24 dp IconicsDrawable.
     */
    void setMenuIcons(int itemId) {
        final MenuItem menu_item = navigationView.getMenu().findItem(itemId);

        IconicsDrawable ic_clear
                = new IconicsDrawable(this)
                .color(Color.BLUE)
                .sizeDp(24);
        menu_item.setIcon(ic_clear);
    }

    public void clearBotMenu() {
        for (int i = 0, cnt = navigationView.getMenu().size(); i < cnt; i++) {
            if (navigationView.getMenu().getItem(i).hasSubMenu()) {
                int subcnt = navigationView.getMenu().getItem(i).getSubMenu().size();
                for (int j = 0; j < subcnt; j++) {
                    navigationView.getMenu().getItem(i).getSubMenu().getItem(j).setChecked(false);
                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();


        clearBotMenu();
        clearTopMenu();
        item.setChecked(true);

        return onNavigationItemSelected(id);
    }

    /**
     * Always returns true. Fragment choices end in a replace of content_frame, and buy and
     * service-control return early without closing the drawer. Data safety and about leave
     * fragment null, so the current content stays and only the drawer closes.
     */
    public boolean onNavigationItemSelected(int id) {
        Fragment fragment = null;
        isMainFragment = false;


        if (id == R.id.nav_call_logs) {
            fragment = new CallHistoryFragment();
            isMainFragment = true;
        } else if (id == R.id.nav_rules) {
            fragment = new RulesFragment();
        } else if (id == R.id.nav_sms_logs) {
            fragment = new SmsHistoryFragment();
        } else if (id == R.id.nav_configuration || id == R.id.action_settings) {
            fragment = new SettingFragment();
        } else if (id == R.id.nav_faq) {
            fragment = new FaqFragment();
        } else if (id == R.id.nav_buy) {
            // Records a statistics event through the inherited mTracker before billing opens.
            Prefs.getPrefsPtr().sendStatistic(mTracker, "", "Buy Subscription", "Subscription Click on Nav Bar", 1L);
            final Intent intent = new Intent(this, BillingActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.nav_controlService) {
            // The sleep state flips first, so the label and the restart both use the new value.
            // Example: if it becomes sleeping, stopServ is true and stopAndRestart gets false as
            // its second argument.
            Utils.versaServiceSleep();
            updateMenuItemControlService(navigationView.getMenu().findItem(id));
            boolean stopServ = Utils.isServiceSleep();
            Log.hd(TAG, "onNavigationItemSelected click- ch status Service: stopping = " + stopServ);
            Phone2CrmService.stopAndRestart(Phone2CrmApplication.getAppContext(), !stopServ);
            return true;


        } else if (id == R.id.nav_user_data) {
            fragment = new PrivacyPolicyFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(OPEN_FROM_MAIN_ACTIVITY_BUNDLE_KEY, true);
            fragment.setArguments(bundle);
        } else if (id == R.id.nav_user_permissions) {
            fragment = new PermissionsFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(OPEN_FROM_MAIN_ACTIVITY_BUNDLE_KEY, true);
            fragment.setArguments(bundle);
        } else if (id == R.id.nav_support) {
            fragment = new SupportFragment();
        } else if (id == R.id.nav_data_safety) {
            Utils.showInforamtionAlterDialog(this, R.string.data_safety, R.string.data_safety_msg);
            // Unchecks the third sub-item of the sixth top-level item by position, which holds
            // only while the drawer menu keeps that layout.
            navigationView.getMenu().getItem(5).getSubMenu().getItem(2).setChecked(false);
        } else if (id == R.id.nav_about || id == R.id.action_about) {
            final Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        }


        // Replacing without addToBackStack means the fragment stack does not handle back;
        // onBackPressed does.
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, fragment);
            // commit() throws IllegalStateException when called after the activity has saved its
            // state; on the permission-result path the caller catches that and falls back to
            // showListForAndoid6.
            fragmentTransaction.commit(); // save the changes
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

//-----------------------------------end of navig menu

    private void showListForAndoid6() {
        Log.d(TAG, "showListForAndoid6");
        // Posted with runOnUiThread because it is called from a background thread, while fragment
        // transactions and drawer calls must run on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Fragment fragment = new CallHistoryFragment();
                    isMainFragment = true;
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, fragment);
                    fragmentTransaction.commit(); // save the changes

                    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(Gravity.START);
                } catch (Exception e) {
                    Log.e(TAG, "showListForAndoid6 E: " + e.getMessage());
                }
            }
        });
    }


}
