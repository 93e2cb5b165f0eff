package com.fenvidex.phone2crm.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.Tracker;
import com.fenvidex.phone2crm.Phone2CrmApplication;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The app's settings. The static helpers, the shared instance and new Prefs(context) all read and
 * write one SharedPreferences store.
 */
public class Prefs {
    private static final String PREFS_NAME = "phone2crm";
    private static final String SUPPORT_EMAIL = "support@vendor.example";
    /** Settings that copyShPrefsToLog masks: FTP and CRM credentials. */
    private static final List<String> SECRET_KEYS = Arrays.asList("ftpLogin", "ftpPassword", "crm_password", "crm_key", "crm_security_key");
    private final SharedPreferences prefs;

    public Prefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static Prefs getPrefsPtr() {
        return new Prefs(Phone2CrmApplication.getAppContext());
    }

    public String getPrefsByKey(String key) {
        return prefs.getString(key, "");
    }

    /**
     * -1 when the key is not set.
     */
    public int getPrefsIntByKey(String key) {
        return prefs.getInt(key, -1);
    }

    public boolean getPrefsBoolByKey(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void savePrefsByKey(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void savePrefsByKey(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void savePrefsByKey(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void savePrefsByKey(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * Where recordings go: "googledrive", "crm", "ftp", or "" for nowhere.
     */
    public String getVoiceCloud() {
        return getPrefsByKey("voiceCloud");
    }

    public boolean getDeleteAfterUpload() {
        return getPrefsBoolByKey("deleteAfterUpload", false);
    }

    public String getGoogleDriveAccount() {
        return getPrefsByKey("accountName");
    }

    public String getFtpIp() {
        return getPrefsByKey("ftpIp");
    }

    public String getFtpPort() {
        return getPrefsByKey("ftpPort");
    }

    public String getFtpLogin() {
        return getPrefsByKey("ftpLogin");
    }

    public String getFtpPassword() {
        return getPrefsByKey("ftpPassword");
    }

    public String getFtpFolder() {
        return getPrefsByKey("ftpFolder");
    }

    public String getEmailLog() {
        String email = getPrefsByKey("emailLog");
        return email.isEmpty() ? SUPPORT_EMAIL : email;
    }

    public String getRuleStr() {
        return "rule=" + getPrefsIntByKey("rule") + " GlobalRule=" + getPrefsBoolByKey("GlobalRule", false);
    }

    public boolean isRecordCall() {
        return getPrefsBoolByKey("prefsisrecordcall", false);
    }

    /**
     * The name of a form field as the user sees it.
     */
    public String getNameFieldWithType(String type) {
        return type.isEmpty() ? type : Character.toUpperCase(type.charAt(0)) + type.substring(1);
    }

    public void copyShPrefsToLog(int level) {
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Log.d("Prefs", entry.getKey() + "=" + (SECRET_KEYS.contains(entry.getKey()) ? "***" : entry.getValue()), level);
        }
    }

    public void sendStatistic(Tracker tracker, String screen, String category, String action, long value) {
        if (tracker != null) {
            Utils.sendStatistic(tracker, category, action, screen, value);
        }
    }

    public static String getStringPrefsByKey(Context context, String key) {
        return new Prefs(context).getPrefsByKey(key);
    }

    public static void saveStringPrefsByKey(Context context, String key, String value) {
        new Prefs(context).savePrefsByKey(key, value);
    }

    public static int getIntPrefsByKey(Context context, String key, int def) {
        return new Prefs(context).prefs.getInt(key, def);
    }

    public static boolean getBoolPrefsByKey(Context context, String key, boolean def) {
        return new Prefs(context).getPrefsBoolByKey(key, def);
    }

    public static void saveBoolPrefsByKey(Context context, String key, boolean value) {
        new Prefs(context).savePrefsByKey(key, value);
    }
}
