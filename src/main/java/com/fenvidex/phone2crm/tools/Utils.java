package com.fenvidex.phone2crm.tools;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenvidex.phone2crm.BuildConfig;
import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.databinding.CustomDialogBinding;
import com.fenvidex.phone2crm.interfaces.IBaseConfig;
import com.fenvidex.phone2crm.services.LineService;
import com.fenvidex.phone2crm.services.Phone2CrmService;
import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.util.Constants;
import com.google.android.gms.analytics.Tracker;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.Permission;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by activities, services and the CRM connectors.
 */
public class Utils {
    private static final String TAG = "Utils";

    /** EU members, the other EEA states and the United Kingdom (ISO 3166 alpha-2). */
    private static final Set<String> GDPR_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO",
            "GB"));

    /** Makers whose firmware keeps an extra "pop-up windows in background" permission. */
    private static final Set<String> ADDITION_PERMISSION_MAKERS = new HashSet<>(Arrays.asList(
            "xiaomi", "redmi", "poco"));

    /** Permissions whose denial stops onboarding; the others are optional. */
    private static final Set<String> REQUIRED_PERMISSIONS = new HashSet<>(Arrays.asList(
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS));

    private Utils() {
    }

    // ------------------------------------------------------------------ app state

    public static boolean isDebugMode(Context context) {
        return BuildConfig.DEBUG;
    }

    public static boolean isServiceSleep() {
        return Prefs.getPrefsPtr().getPrefsBoolByKey(Constants.PREF_SERVICE_SLEEP, false);
    }

    /** Toggles the service-sleep flag. */
    public static void versaServiceSleep() {
        boolean sleep = isServiceSleep();
        Prefs.getPrefsPtr().savePrefsByKey(Constants.PREF_SERVICE_SLEEP, !sleep);
        Log.d(TAG, "versaServiceSleep: " + !sleep);
    }

    /**
     * Records when the status of handled calls last changed, so the call list that receives the
     * following update broadcast can tell its data is stale.
     */
    public static void saveStatusCall() {
        Prefs.getPrefsPtr().savePrefsByKey(Constants.PREF_STATUS_CALL_CHANGED, System.currentTimeMillis());
    }

    /**
     * A network came back: the records queue is retried at the shortest period again, and the
     * time of the retry is recorded.
     */
    public static void setRepeat() {
        LineService.CUR_PERIOD_BETWEEN_LAUNCH = LineService.MIN_SEC_BETWEEN_LAUNCH;
        Prefs.getPrefsPtr().savePrefsByKey(Constants.PREF_LINE_REPEAT, System.currentTimeMillis());
    }

    /** Queues a LineService pass that sends the pending records. */
    public static void launchLiveService() {
        Context context = Phone2CrmApplication.getAppContext();
        Intent intent = new Intent(context, LineService.class);
        intent.putExtra(Phone2CrmService.START_LINE_SERVICE_KEY, 1);
        LineService.enqueueWork(context, intent);
    }

    /**
     * Fixes stored settings the connectors rely on: the auto-save target type must be 0 (lead),
     * 1 (contact) or 2 (company), and an unset default rule becomes 1 (ask in a dialog).
     */
    public static void corectSaveSets(Context context) {
        Prefs prefs = context != null ? new Prefs(context) : Prefs.getPrefsPtr();
        int accountKey = prefs.getPrefsIntByKey("accountKey");
        if (accountKey < 0 || accountKey > 2) {
            prefs.savePrefsByKey("accountKey", 0);
        }
        if (prefs.getPrefsIntByKey("rule") == -1) {
            prefs.savePrefsByKey("rule", 1);
        }
    }

    /** The stored CRM type, or "choosecrm" when none is chosen. */
    public static String getTypeCrm(Context context) {
        String type = Prefs.getStringPrefsByKey(context, Constants.PREF_TYPE_CRM);
        return TextUtils.isEmpty(type) ? Constants.CRM_NOT_CHOSEN : type;
    }

    /**
     * Adds the extra text of a sent call (contactInfo.additionDeals) to the CRM call crmId.
     * Returns true when the CRM took it; false when there is nothing to add or the update failed.
     */
    public static boolean handleAdditionDeals(Context context, IBaseConfig config, String crmId, ContactInfo contactInfo) {
        if (config == null || contactInfo == null || TextUtils.isEmpty(crmId)) {
            return false;
        }
        String extra = contactInfo.additionDeals;
        if (TextUtils.isEmpty(extra) || "null".equals(extra)) {
            return false;
        }
        try {
            boolean res = config.updateDataAboutCallToCrm(context, crmId, extra);
            Log.d(TAG, "handleAdditionDeals crmId: " + crmId + " res: " + res);
            return res;
        } catch (Exception e) {
            Log.e(TAG, "handleAdditionDeals E: " + e.getMessage());
            return false;
        }
    }

    /** Short description of the app and device for the vendor's user report: a JSON string. */
    public static String getAppInfo() {
        JSONObject jo = new JSONObject();
        try {
            Context context = Phone2CrmApplication.getAppContext();
            if (context != null) {
                jo.put("package", context.getPackageName());
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                jo.put("version", info.versionName);
            } else {
                jo.put("version", BuildConfig.VERSION_NAME);
            }
            jo.put("flavor", BuildConfig.FLAVOR);
            jo.put("sdk", Build.VERSION.SDK_INT);
            jo.put("release", Build.VERSION.RELEASE);
            jo.put("manufacturer", Build.MANUFACTURER);
            jo.put("model", Build.MODEL);
            jo.put("locale", Locale.getDefault().toString());
        } catch (Exception e) {
            Log.e(TAG, "getAppInfo E: " + e.getMessage());
        }
        return jo.toString();
    }

    // ------------------------------------------------------------------ analytics

    /**
     * Logs a Firebase Analytics event with the three texts as "category", "action" and "label"
     * (empty ones left out) and n as the value. Never throws: a missing context or an
     * uninitialised Firebase is only logged.
     */
    public static void fbAnalytics(Context context, String event, String p1, String p2, String p3, int n) {
        try {
            Context ctx = context != null ? context : Phone2CrmApplication.getAppContext();
            if (ctx == null || TextUtils.isEmpty(event)) {
                android.util.Log.w(Log.LOG_TAG + TAG, "fbAnalytics skipped: " + event);
                return;
            }
            Bundle params = new Bundle();
            putAnalyticsParam(params, "category", p1);
            putAnalyticsParam(params, "action", p2);
            putAnalyticsParam(params, "label", p3);
            params.putLong(FirebaseAnalytics.Param.VALUE, n);
            FirebaseAnalytics.getInstance(ctx).logEvent(toAnalyticsName(event), params);
        } catch (Throwable t) {
            // Firebase may be missing or uninitialised (tests); analytics must never break a caller.
            android.util.Log.e(Log.LOG_TAG + TAG, "fbAnalytics " + event + " E: " + t);
        }
    }

    private static void putAnalyticsParam(Bundle params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            // Firebase drops parameter values longer than 100 characters.
            params.putString(key, subStr(value, 100, false));
        }
    }

    /** Event names: letters, digits and "_", starting with a letter, at most 40 characters. */
    private static String toAnalyticsName(String event) {
        String name = event.replaceAll("[^A-Za-z0-9_]", "_");
        if (!Character.isLetter(name.charAt(0))) {
            name = "e_" + name;
        }
        return subStr(name, 40, false);
    }

    /** Sends one Analytics event hit (category, action, optional label, value). */
    public static void sendStatistic(Tracker tracker, String category, String action, String label, long value) {
        if (tracker == null) {
            return;
        }
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "event");
        hit.put("&ec", category == null ? "" : category);
        hit.put("&ea", action == null ? "" : action);
        if (label != null) {
            hit.put("&el", label);
        }
        hit.put("&ev", Long.toString(value));
        try {
            tracker.send(hit);
        } catch (Exception e) {
            Log.e(TAG, "sendStatistic E: " + e.getMessage());
        }
    }

    // ------------------------------------------------------------------ device and permissions

    public static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                if (caps != null) {
                    return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            Log.e(TAG, "isOnline E: " + e.getMessage());
            return false;
        }
    }

    /** True when the SIM, network or locale country is in the EU, the EEA or the UK. */
    public static boolean isGDPRCountry(Context context) {
        String sim = "";
        String network = "";
        try {
            TelephonyManager tm = context == null ? null
                    : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                sim = tm.getSimCountryIso();
                network = tm.getNetworkCountryIso();
            }
        } catch (Exception e) {
            Log.e(TAG, "isGDPRCountry E: " + e.getMessage());
        }
        for (String country : new String[]{sim, network, Locale.getDefault().getCountry()}) {
            if (!TextUtils.isEmpty(country) && GDPR_COUNTRIES.contains(country.toUpperCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }

    /** The first Google account of the device, else the e-mail the user picked earlier, else "". */
    public static String getAccount() {
        Context context = Phone2CrmApplication.getAppContext();
        if (context == null) {
            return "";
        }
        try {
            Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
            for (Account account : accounts) {
                if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                    return account.name;
                }
            }
        } catch (Exception e) {
            // Without GET_ACCOUNTS (or on API 26+, for accounts not shared with the app).
            Log.e(TAG, "getAccount E: " + e.getMessage());
        }
        String stored = Prefs.getStringPrefsByKey(context, Constants.PREF_USER_EMAIL);
        return stored == null ? "" : stored;
    }

    /**
     * Whether the permission exists as a runtime permission at this API level (not whether it is
     * granted).
     */
    public static boolean isPermissionItemNeedRequest(String permission) {
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case "android.permission.POST_NOTIFICATIONS":
            case "android.permission.READ_MEDIA_AUDIO":
            case "android.permission.READ_MEDIA_IMAGES":
            case "android.permission.READ_MEDIA_VIDEO":
                return sdk >= 33;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                // Scoped storage from API 29: writing app folders needs no permission.
                return sdk < 29;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return sdk < 33;
            case "android.permission.READ_PHONE_NUMBERS":
            case "android.permission.ANSWER_PHONE_CALLS":
                return sdk >= 26;
            default:
                // minSdk is 23, so every other dangerous permission is a runtime one.
                return true;
        }
    }

    /** Whether denying the permission stops onboarding (call log, phone state, contacts). */
    public static boolean isPermissionItemRequired(String permission) {
        return permission != null && REQUIRED_PERMISSIONS.contains(permission);
    }

    /** Whether the device maker adds its own pop-up permission that the app must ask for. */
    public static boolean isNeedAdditionPermition() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        return ADDITION_PERMISSION_MAKERS.contains(maker);
    }

    public static AdditionPermitionBase getAdditionPermitionClass() {
        return new AdditionPermitionBase();
    }

    /**
     * Opens the "display over other apps" settings screen when that right is missing. Returns
     * true when the screen was started (the answer comes to onActivityResult with requestCode).
     */
    public static boolean isTryStartOverWindowsActivity(Activity activity, int requestCode) {
        if (activity == null || Settings.canDrawOverlays(activity)) {
            return false;
        }
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "isTryStartOverWindowsActivity E: " + e.getMessage());
            return false;
        }
    }

    // ------------------------------------------------------------------ UI

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows a long toast from any thread. */
    public static void showToastOnUiThread(final String message) {
        final Context context = Phone2CrmApplication.getAppContext();
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e(TAG, "showToastOnUiThread E: " + e.getMessage());
                }
            }
        });
    }

    /** An information dialog with an OK button; without a window to show it in, a toast. */
    public static void showInforamtionAlterDialog(final Context context, final int titleRes, final int msgRes) {
        if (context == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Mystyle_Dialog);
                    if (titleRes != 0) {
                        builder.setTitle(titleRes);
                    }
                    if (msgRes != 0) {
                        builder.setMessage(msgRes);
                    }
                    builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                            .show();
                } catch (Exception e) {
                    Log.e(TAG, "showInforamtionAlterDialog E: " + e.getMessage());
                    if (msgRes != 0) {
                        Toast.makeText(context.getApplicationContext(), msgRes, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /** The same information dialog built on the app's custom_dialog layout, one OK button. */
    public static void showCustomInforamtionAlterDialog(final Activity activity, final int titleRes, final int msgRes) {
        if (activity == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                try {
                    CustomDialogBinding binding = CustomDialogBinding.inflate(activity.getLayoutInflater());
                    if (titleRes != 0) {
                        binding.txtTitle.setText(titleRes);
                    } else {
                        binding.txtTitle.setVisibility(View.GONE);
                    }
                    if (msgRes != 0) {
                        binding.txtMsg.setText(msgRes);
                    } else {
                        binding.txtMsg.setVisibility(View.GONE);
                    }
                    binding.negativeBtnCaption.setVisibility(View.GONE);
                    binding.otherBtnCaption.setVisibility(View.GONE);
                    binding.positiveBtnCaption.setText(android.R.string.ok);
                    final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Mystyle_Dialog)
                            .setView(binding.getRoot())
                            .create();
                    binding.positiveBtnCaption.setOnClickListener(v -> dialog.dismiss());
                    dialog.show();
                } catch (Exception e) {
                    Log.e(TAG, "showCustomInforamtionAlterDialog E: " + e.getMessage());
                }
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    // ------------------------------------------------------------------ dates

    public static String getTodayYYYYMMDD() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** True when the date stored under prefKey is unset or not today. */
    public static boolean isNextDay(Context context, String prefKey) {
        String stored = Prefs.getStringPrefsByKey(context, prefKey);
        return !getTodayYYYYMMDD().equals(stored);
    }

    /**
     * 48 labels of a day in 30-minute steps, "00:00" to "23:30". The hours are formatted like
     * SimpleDateFormat("HH:00") of the default locale, which is how SalesForce finds an entry.
     */
    public static String[] getTimeArrEvry30min() {
        String[] arr = new String[48];
        SimpleDateFormat wholeHour = new SimpleDateFormat("HH:00");
        SimpleDateFormat halfHour = new SimpleDateFormat("HH:30");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        for (int hour = 0; hour < 24; hour++) {
            cal.set(Calendar.HOUR_OF_DAY, hour);
            arr[hour * 2] = wholeHour.format(cal.getTime());
            arr[hour * 2 + 1] = halfHour.format(cal.getTime());
        }
        return arr;
    }

    /** Whole hours and minutes of a duration: 3725 gives "01:02". */
    public static String ConvertSecondToHHMMString(int seconds) {
        int total = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d", total / 3600, (total % 3600) / 60);
    }

    // ------------------------------------------------------------------ strings

    public static int strToInt(String value, int def) {
        if (value == null) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * At most maxLen characters of str ("" for null); with addEllipsis a cut text ends in "...".
     */
    public static String subStr(String str, int maxLen, boolean addEllipsis) {
        if (str == null) {
            return "";
        }
        if (maxLen < 0 || str.length() <= maxLen) {
            return str;
        }
        return addEllipsis ? str.substring(0, maxLen) + "..." : str.substring(0, maxLen);
    }

    public static boolean isDigitOnly(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces capture group `group` of the first match of regex in src with repl; src is
     * returned unchanged when nothing matches. ("a.b.c", "^([^\\.]+)(\\..*)?$", 2, "") gives "a".
     */
    public static String hidePartStr(String src, String regex, int group, String repl) {
        if (src == null) {
            return "";
        }
        try {
            Matcher m = Pattern.compile(regex).matcher(src);
            if (m.find() && group >= 0 && group <= m.groupCount() && m.start(group) >= 0) {
                return src.substring(0, m.start(group)) + (repl == null ? "" : repl) + src.substring(m.end(group));
            }
        } catch (Exception e) {
            Log.e(TAG, "hidePartStr E: " + e.getMessage());
        }
        return src;
    }

    /**
     * Keeps the digits and a leading "+": "+1 (555) 010-99" gives "+155501099"; null gives "".
     */
    public static String normalizePhoneNumber(String number) {
        if (number == null) {
            return "";
        }
        String trimmed = number.trim();
        String digits = trimmed.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return "";
        }
        return trimmed.startsWith("+") ? "+" + digits : digits;
    }

    /**
     * The phone number as CRM search text: digits only, so "+" and separators do not break a
     * search URL or the CRM's match. A text without digits is returned trimmed.
     */
    public static String getStringForPathSearch(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? phone.trim() : digits;
    }

    /**
     * Adds suffix to description as one line of the Workbooks form text: new lines become
     * "<br>" and "=" becomes "&#61;", since that text is split on both.
     */
    public static String changeDescription(String description, String suffix) {
        String text = (description == null ? "" : description) + (suffix == null ? "" : suffix);
        return toFormLine(text);
    }

    /**
     * Replaces placeholder in current with text (appended on a new line when the placeholder is
     * absent), as one line of Workbooks form text like changeDescription.
     */
    public static String modifyDescription(String current, String placeholder, String text) {
        String add = text == null ? "" : text;
        String result;
        if (TextUtils.isEmpty(current)) {
            result = add;
        } else if (!TextUtils.isEmpty(placeholder) && current.contains(placeholder)) {
            result = current.replace(placeholder, add);
        } else {
            result = current + "\n" + add;
        }
        return toFormLine(result);
    }

    private static String toFormLine(String text) {
        return text.replace("\r\n", "<br>").replace("\r", "<br>").replace("\n", "<br>").replace("=", "&#61;");
    }

    /** The error text for a missing last name. */
    public static String getLastNameRequied() {
        Context context = Phone2CrmApplication.getAppContext();
        if (context == null) {
            return "LastName is required";
        }
        return String.format(context.getString(R.string.field_required), "LastName");
    }

    /**
     * Trims the URL, adds "https://" when it has no scheme and collapses repeated "/" in the path.
     */
    public static String validAndFixURL(String url) {
        if (url == null) {
            return "";
        }
        String fixed = url.trim().replace(" ", "%20");
        if (fixed.isEmpty()) {
            return fixed;
        }
        if (!fixed.matches("(?i)^[a-z][a-z0-9+.-]*://.*")) {
            fixed = "https://" + fixed.replaceFirst("^/+", "");
        }
        int pathStart = fixed.indexOf('/', fixed.indexOf("://") + 3);
        if (pathStart > 0) {
            fixed = fixed.substring(0, pathStart) + fixed.substring(pathStart).replaceAll("/{2,}", "/");
        }
        return fixed;
    }

    /** MD5 of the password as lower-case hex (the Sugar REST login form); "" on failure. */
    public static String encryptor(String password) {
        if (password == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] hash = md.digest(password.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e(TAG, "encryptor E: " + e.getMessage());
            return "";
        }
    }

    // ------------------------------------------------------------------ files

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /** Extension of the file name without the dot ("" when none): "/a/b.log" gives "log". */
    public static String getFileExt(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return (dot < 0 || dot == name.length() - 1) ? "" : name.substring(dot + 1);
    }

    /** The file's bytes as Base64 without line breaks; "" when it cannot be read. */
    public static String fileToBase64(String path) {
        if (!isFileExists(path)) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "fileToBase64 E: " + e.getMessage());
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** Shares a Drive file (type "anyone", role "reader" gives a public link). */
    public static Permission insertPermission(Drive service, String fileId, String type, String role) throws IOException {
        Permission permission = new Permission();
        permission.setType(type);
        permission.setRole(role);
        return service.permissions().create(fileId, permission).execute();
    }

    // ------------------------------------------------------------------ vendor backend

    /**
     * Asks the vendor whether a corporate key is valid. Blocking. Returns {HTTP code, body}, or
     * null when no reply came.
     */
    public static String[] checkCorpKey(Context context, String corporateKey, String phoneEmail) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("key", corporateKey);
        params.put("email", phoneEmail);
        return vendorRequest(context, Constants.VENDOR_CHECK_KEY_PATH, params);
    }

    /**
     * Asks the vendor for a trial corporate key. Blocking. Returns {HTTP code, body}; the body is
     * the key as plain text. Null when no reply came.
     */
    public static String[] generateTrialKey(Context context, String tag, String email, String expiredDays,
                                            String type, String name, String company,
                                            String countLicense, String knowAboutUs) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("tag", tag);
        params.put("email", email);
        params.put("expired", expiredDays);
        params.put("type", type);
        params.put("name", name);
        params.put("company", company);
        params.put("count_license", countLicense);
        params.put("know_about_us", knowAboutUs);
        return vendorRequest(context, Constants.VENDOR_TRIAL_KEY_PATH, params);
    }

    /** POSTs the params as a form to the vendor backend. */
    private static String[] vendorRequest(Context context, String path, Map<String, String> params) {
        String url = getVendorUrl(context) + path;
        try {
            RestClient client = new RestClient(url);
            for (Map.Entry<String, String> param : params.entrySet()) {
                client.addParam(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            client.execute(RestClient.POST_METHOD);
            String body = client.getResponse();
            int code = client.getResponseCode();
            Log.d(TAG, "vendorRequest " + path + " code: " + code + " resp: " + subStr(body, 1000, true));
            if (code <= 0 && body == null) {
                return null;
            }
            return new String[]{String.valueOf(code), body == null ? "" : body.trim()};
        } catch (Exception e) {
            Log.e(TAG, "vendorRequest " + path + " E: " + e.getMessage());
            return null;
        }
    }

    /**
     * Base URL of the vendor backend, ending in "/": the Constants.VENDOR_URL_KEY preference when
     * set, else Constants.VENDOR_URL.
     */
    public static String getVendorUrl(Context context) {
        Context ctx = context != null ? context : Phone2CrmApplication.getAppContext();
        String base = null;
        try {
            if (ctx != null) {
                base = Prefs.getStringPrefsByKey(ctx, Constants.VENDOR_URL_KEY);
            }
        } catch (Exception e) {
            Log.e(TAG, "getVendorUrl E: " + e.getMessage());
        }
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(base.trim())) {
            base = Constants.VENDOR_URL;
        }
        base = base.trim();
        return base.endsWith("/") ? base : base + "/";
    }
}
