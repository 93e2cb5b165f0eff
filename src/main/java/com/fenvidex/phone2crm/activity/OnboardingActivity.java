/*
 * Runs first-run setup as a series of fragments swapped into one container, or shows a single
 * permission screen when launched with a code extra. The full path goes from the intro to CRM
 * selection, the paywall, the privacy checkbox, runtime permissions and the draw-over-apps
 * permission, then to an extra permission screen where needed, and is driven by the button ids
 * handled in onNextBtnClick. The isShowAllOnboard flag, set in init, decides whether back presses
 * and the last step go straight to MainActivity. It also decides whether finishing starts the
 * service and clears the first-open preference. Subscription details requested on create come back
 * through onSubscriptionDetail and are stored as a JSON price map in preferences.
 */
package com.fenvidex.phone2crm.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.billing.BillingUtils;
import com.fenvidex.phone2crm.billing.IBillingResult;
import com.fenvidex.phone2crm.billing.Subscriptions;
import com.fenvidex.phone2crm.fragments.AllowPopupFragment;
import com.fenvidex.phone2crm.fragments.PaywallFragment;
import com.fenvidex.phone2crm.fragments.PermissionsFragment;
import com.fenvidex.phone2crm.fragments.PrivacyPolicyFragment;
import com.fenvidex.phone2crm.fragments.SelectCrmFragment;
import com.fenvidex.phone2crm.fragments.UniquePermissionFragment;
import com.fenvidex.phone2crm.fragments.WizardFragment;
import com.fenvidex.phone2crm.services.Phone2CrmService;
import com.fenvidex.phone2crm.tools.AdditionPermitionBase;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;
import com.fenvidex.phone2crm.util.Constants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class OnboardingActivity extends AppCompatActivity implements IBillingResult {

    private static final String TAG = "OnboardActivity";
    public static final String CODE_ONLY_ADD_PERM = "only_add_perm";
    public static final String CODE_ONLY_OVER_WINDOW_PERM = "only_over_wind_perm";
    public static final String EXT_CODE = "code";
    /**
     * True for the full wizard; false when a recognised code extra asked for just one permission
     * screen, in which case back and completion go directly to MainActivity.
     */
    private boolean isShowAllOnboard = true;
    /**
     * Distinct request codes let onRequestPermissionsResult and onActivityResult tell which step a
     * result belongs to.
     */
    private static final int ACTION_GET_PERMITION = 4470;
    private static final int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 4469;
    private static final int ACTION_MANAGE_ADDITION_PERMISSION_REQUEST_CODE = 4471;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        setStatusBarColor();
        init();
        // This activity is passed as the IBillingResult callback, so the fetched details arrive in
        // onSubscriptionDetail.
        new Subscriptions(this, this).checkSubscription();
    }

    @Override
    public void onBackPressed() {
        // In single-screen mode there is no wizard to step back through, so back leaves for
        // MainActivity instead of popping the back stack.
        if (!isShowAllOnboard) {
            Log.d(TAG, "onBackPressed");
            startMainActivityAndFinish();
        } else {
            super.onBackPressed();
        }
    }

    private void setStatusBarColor() {
        Window window = getWindow();
        // Clearing translucent status and enabling system bar backgrounds is what lets
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
    }

    private void init() {
        Fragment fragment = null;
        Bundle bundle = getIntent().getExtras();
        String code = null;
        if (bundle != null) {
            code = bundle.getString(EXT_CODE);
        }
        // A missing or empty code starts the full wizard; an unknown code logs an error and also
        // falls back to the wizard, restoring isShowAllOnboard to true.
        if (TextUtils.isEmpty(code)) {
            fragment = new WizardFragment();
        } else {
            isShowAllOnboard = false;
            // Logged for any non-empty code, including an unknown one.
            Utils.fbAnalytics(this,"NotificationWarningClicked", null, null,null, 1);
            switch (code) {
                case CODE_ONLY_ADD_PERM:
                    fragment = new UniquePermissionFragment();
                    break;
                case CODE_ONLY_OVER_WINDOW_PERM:
                    fragment = new AllowPopupFragment();
                    break;
                default:
                    Log.e(TAG, "init UNKN CODE: " + code);
                    isShowAllOnboard = true;
                    fragment = new WizardFragment();
                    break;
            }
        }
        startFragment(fragment);
    }

    private void startFragment(Fragment frag) {
        if (frag != null) {
            Log.hd(TAG, "startFragment");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, frag);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // Each step after the first goes on the back stack, so the default back press returns
            // to the previous step, and leaves from the first.
            if (fragmentManager.findFragmentById(R.id.frame_container) != null) {
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.hd(TAG, "onResume");
    }

    /**
     * An empty value or the "choosecrm" placeholder counts as no CRM chosen: a toast is shown, the
     * spinner is opened if present, and false keeps the wizard on this step.
     */
    private boolean isSelectedCrm() {
        Prefs prefs = new Prefs(OnboardingActivity.this);
        String val = prefs.getPrefsByKey("TypeCRM");
        if (TextUtils.equals(val, "choosecrm") || TextUtils.isEmpty(val)) {
            String text = getString(R.string.choose_you_crm);
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
            Spinner spinner = findViewById(R.id.crm_spinner);
            if (spinner != null) {
                spinner.requestFocus();
                spinner.performClick();
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * A missing checkbox counts as accepted, so the step only blocks when the box exists and is
     * unchecked.
     */
    private boolean isAllowPrivacy(CheckBox cb) {
        if (cb != null) {
            return cb.isChecked();
        } else {
            return true;
        }
    }

    public void onNextBtnClick(View view) {
        // Shown for the whole switch and hidden after it, including when a case breaks early.
        findViewById(R.id.pbChooseCrm).setVisibility(View.VISIBLE);
        switch (view.getId()) {
            case R.id.wizard_next_btn:
                startFragment(new SelectCrmFragment());
                break;
            case R.id.select_crm_next_btn:
                if (isSelectedCrm()) {
                    startFragment(new PaywallFragment());
                }
                break;
            case R.id.policy_next_btn:
                CheckBox cb = findViewById(R.id.policy_cb);
                if (isAllowPrivacy(cb)) {
                    startFragment(new PermissionsFragment());
                } else {
                    // With the box unchecked, the callable focuses the checkbox at once on the
                    // main thread; 200 ms later its false result is observed on the main thread
                    // and clears focus again, giving a brief highlight.
                    Observable
                            .fromCallable(() -> {
                                focusableCheckBox(true, cb);
                                return false;
                            })
                            .delay(200, TimeUnit.MILLISECONDS)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(isFocused -> focusableCheckBox(isFocused, cb));
                }
                break;
            case R.id.paywall_skip_btn:
                startFragment(new PrivacyPolicyFragment());
                break;
            case R.id.permissions_next_btn:
                // If every needed permission is already granted the overlay step follows at once;
                // otherwise the system request is made and onRequestPermissionsResult moves the
                // wizard on.
                if (isAllowedPermissions()) {
                    startFragment(new AllowPopupFragment());
                } else {
                    allowPermissions();
                }
                break;
            case R.id.allow_popup_next_btn:
                Log.d(TAG, "onNextBtnClick OVER WINDOW check: ");
                // When this returns true the flow stops here and resumes in onActivityResult under
                // the overlay request code.
                if (Utils.isTryStartOverWindowsActivity(this, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE)) {
                    break;
                }
                // Single-screen mode ends here; the full wizard adds the extra permission screen
                // only when Utils reports it is needed.
                if (!isShowAllOnboard) {
                    startMainActivityAndFinish();
                } else {
                    if (Utils.isNeedAdditionPermition()) {
                        startFragment(new UniquePermissionFragment());
                    } else {
                        startMainActivityAndFinish();
                    }
                }
                break;

            case R.id.allow_unique_permission_btn:
                // The returned value is ignored; onActivityResult under the addition request code
                // ends onboarding whatever the outcome.
                Utils.getAdditionPermitionClass().isLaunchPermitionIntent(this, ACTION_MANAGE_ADDITION_PERMISSION_REQUEST_CODE);
                break;
        }
        findViewById(R.id.pbChooseCrm).setVisibility(View.GONE);
    }

    /**
     * MainActivity is started before finishing. Only the full wizard starts or updates the service
     * when logged in and sets firstOpenApp to false, so a single-screen visit leaves that flag
     * untouched.
     */
    private void startMainActivityAndFinish() {
        Intent intent = new Intent(OnboardingActivity.this, MainActivity.class);
        startActivity(intent);
        if (isShowAllOnboard) {
            if (CrmData.isLogged()) {
                Phone2CrmService.startServiceOrUpdate(this);
            }
            Prefs.getPrefsPtr().savePrefsByKey("firstOpenApp", false);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d(TAG, "onActivityResult reqCode: " + requestCode);
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE:
                // If drawing over other apps is still not allowed, the user stays on the overlay
                // step and can press next again.
                if (!Settings.canDrawOverlays(this)) {
                    Log.d(TAG, "onActivityResult dont allow Over other");
                } else {
                    // Same branching as the allow_popup_next_btn case, now that the overlay
                    // permission is granted.
                    if (!isShowAllOnboard) {
                        startMainActivityAndFinish();
                    } else {
                        if (Utils.isNeedAdditionPermition()) {
                            startFragment(new UniquePermissionFragment());
                        } else {
                            startMainActivityAndFinish();
                        }
                    }
                }
                break;
            case ACTION_MANAGE_ADDITION_PERMISSION_REQUEST_CODE:
                // Any result, granted or not, ends onboarding.
                startMainActivityAndFinish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult reqCode: " + requestCode);
        if (requestCode == ACTION_GET_PERMITION) {
            int idx = 0;
            // permissions and grantResults are parallel arrays walked with idx. The first denied
            // permission that Utils marks as required shows a toast and returns, leaving the user
            // on the permissions step; denied optional ones are passed over.
            for (int granced : grantResults) {
                if (granced != PackageManager.PERMISSION_GRANTED) {
                    if (Utils.isPermissionItemRequired(permissions[idx])) {
                        String text = String.format(getString(R.string.permissionDenied), permissions[idx]);
                        Log.d(TAG, "onRequestPermissionsResult " + text);
                        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    // Once reading the call log is granted, a running service whose call observer
                    // isn't live is stopped and restarted so it picks up the new permission.
                    if (Manifest.permission.READ_CALL_LOG.equals(permissions[idx])) {
                        Phone2CrmService service = Phone2CrmService.getInstance();
                        if (service != null && !service.isCallObserverLive()) {
                            Phone2CrmService.stopAndRestart(Phone2CrmApplication.getAppContext(), true);
							Log.he(TAG, "onRequestPermRest stop & req service");
						}
                        Log.he(TAG, "onRequestPermissionsResult ACTION_GET_PERMITION");
                    }
                }
                ++idx;
            }
            final Fragment fragment = new AllowPopupFragment();
            // On API 23 only, the step change is posted to the main thread and waits 200 ms there
            // before committing; other versions commit straight away.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Log.hd(TAG, "onReqPermissionsResult delay!");
                        try {
                            Thread.sleep(200);
                        } catch (Exception e) {
                            Log.he(TAG, "delay E: " + e.getMessage());
                        }
                        startFragment(fragment);
                    }
                });
            } else {
                startFragment(fragment);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    private void allowPermissions() {
        new AdditionPermitionBase().askPermissions(this, ACTION_GET_PERMITION, false);
    }

    /**
     * Stops at the first permission that needs a request and isn't granted; an empty list yields
     * true.
     */
    private boolean isAllowedPermissions() {
        boolean isAllowedPerm = true;
        for (String permission : Constants.PERMISSIONS_REQUIRED) {
            if (Utils.isPermissionItemNeedRequest(permission) &&
                    ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "isAllowedPermissions add prm: " + permission);
                isAllowedPerm = false;
                break;
            }
        }
        return isAllowedPerm;
    }

    /**
     * Focusable-in-touch-mode must be set for requestFocus to work in touch mode; false removes it
     * and clears focus.
     */
    private void focusableCheckBox(boolean isFocused, CheckBox cb) {
        cb.setFocusableInTouchMode(isFocused);
        if (isFocused) {
            cb.requestFocus();
        } else {
            cb.clearFocus();
        }
    }

    @Override
    public void onSubscriptionResult(String subscriptionSku) {

    }

    /**
     * Builds a JSON object mapping each product id (ProductDetails) or sku (SkuDetails) to its
     * price and saves it under "sku_prc5". An element of any other type returns without saving
     * anything, even for earlier entries. A null list also saves nothing, and any exception is
     * logged with nothing saved.
     */
    @Override
    public void onSubscriptionDetail(List<Object> skuDetails) {
        try {
            Log.hd(TAG, "onSubscriptionDetail: " + skuDetails);
            if (skuDetails != null) {
                JSONObject skuPrices = new JSONObject();
                for (Object skuDetail : skuDetails) {
                    if (skuDetail instanceof ProductDetails) {
                        ProductDetails pDetail = (ProductDetails) skuDetail;
                        Log.he(TAG,"onSubscriptionDetail ProductDetails: " + pDetail);
                        skuPrices.put(pDetail.getProductId(), BillingUtils.getSubscriptDataFromProductDetails((ProductDetails) skuDetail, BillingUtils.ProductDetailsType.PRICE));
                    } else if (skuDetail instanceof SkuDetails) {
                        SkuDetails det = (SkuDetails) skuDetail;
                        skuPrices.put(det.getSku(), det.getPrice());
                    } else {
                        return;
                    }
                }
                Log.he(TAG,String.format("sku All %s", skuPrices.toString()));
                Prefs.getPrefsPtr().savePrefsByKey("sku_prc5", skuPrices.toString());
            }
        } catch (Exception e) {
            Log.e(TAG,String.format("onSubscriptionDetail E: %s", e.getMessage()));
        }
    }

    @Override
    public void onCorporateResult(String encodeKey, String status) {

    }
}
