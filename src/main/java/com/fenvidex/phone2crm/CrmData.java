package com.fenvidex.phone2crm;

import android.content.Context;
import android.text.TextUtils;

import com.fenvidex.phone2crm.CRMS.Apptivo;
import com.fenvidex.phone2crm.CRMS.Bitrix;
import com.fenvidex.phone2crm.CRMS.SalesForce;
import com.fenvidex.phone2crm.CRMS.Sugar;
import com.fenvidex.phone2crm.CRMS.Workbooks;
import com.fenvidex.phone2crm.interfaces.IBaseConfig;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Prefs;

import org.json.JSONObject;

/**
 * The selected CRM, its stored account and the login state, all kept in the app's preferences.
 */
public class CrmData {
    public static final String CHOOSE_CRM = "choosecrm";
    public static final String APPTIVO = "apptivo";
    public static final String BITRIX = "bitrix24";
    public static final String SALESFORCE = "salesforce";
    public static final String SUGAR = "sugar";
    public static final String WORKBOOKS = "workbooks";

    private static final String KEY_LOGGED = "crm_logged";
    private static final String KEY_URL = "crm_url";
    private static final String KEY_USER = "crm_user";
    private static final String KEY_PASSWORD = "crm_password";
    private static final String KEY_KEY = "crm_key";
    private static final String KEY_SECURITY_KEY = "crm_security_key";
    private static final String KEY_TTMP = "crm_ttmp";
    private static final String KEY_ACCOUNT_PARAMS = "crm_account_params";
    private static final String KEY_EMPTY_DESCRIPTION = "allowEmptyDescription";

    private static Prefs prefs() {
        return Prefs.getPrefsPtr();
    }

    public static boolean isLogged() {
        return prefs().getPrefsBoolByKey(KEY_LOGGED, false);
    }

    public static void setLogged(boolean logged) {
        prefs().savePrefsByKey(KEY_LOGGED, logged);
    }

    /**
     * The connector of the selected CRM, or null when none is chosen.
     */
    public static IBaseConfig getConfigureCRM() {
        Context context = Phone2CrmApplication.getAppContext();
        switch (getCrmType()) {
            case APPTIVO:
                return new Apptivo(context);
            case BITRIX:
                return new Bitrix(context);
            case SALESFORCE:
                return new SalesForce(context);
            case SUGAR:
                return new Sugar(context);
            case WORKBOOKS:
                return new Workbooks(context);
            default:
                return null;
        }
    }

    /**
     * Maps the record type a connector's search returns to 0 lead, 1 contact, 2 company/account;
     * -1 when unknown.
     */
    public static int getTypeContactByStrType(String type) {
        if (type == null) {
            return -1;
        }
        switch (type.toLowerCase()) {
            case "lead":
            case "leads":
                return 0;
            case "contact":
            case "contacts":
            case "peoples":
                return 1;
            case "account":
            case "accounts":
            case "companies":
                return 2;
            default:
                return -1;
        }
    }

    public static String getCrmType() {
        String type = prefs().getPrefsByKey("TypeCRM");
        return TextUtils.isEmpty(type) ? CHOOSE_CRM : type;
    }

    public static String getCrmTypeFromSet() {
        return getCrmType();
    }

    public static boolean isDebugMode() {
        return BuildConfig.DEBUG;
    }

    public static boolean emptyDescriptionAllow(Context context) {
        return new Prefs(context).getPrefsBoolByKey(KEY_EMPTY_DESCRIPTION, false);
    }

    /**
     * The line added to a logged call's description once its recording has a link. Bitrix takes
     * the bare link and writes its own label.
     */
    public static String getAdditionDescrWithPath(String path, int recordType) {
        if (BITRIX.equals(getCrmType()))
            return path;
        Context context = Phone2CrmApplication.getAppContext();
        int label = (path != null && path.contains("_note")) ? R.string.fn_voice_note_en : R.string.fn_record_call_en;
        return context.getString(label) + ": " + path;
    }

    public static String getCrmUrl() {
        return prefs().getPrefsByKey(KEY_URL);
    }

    public static String getCrmUserName() {
        return prefs().getPrefsByKey(KEY_USER);
    }

    public static String getCrmPassword() {
        return prefs().getPrefsByKey(KEY_PASSWORD);
    }

    public static String getCrmKey() {
        return prefs().getPrefsByKey(KEY_KEY);
    }

    public static String getCrmSecurityKey() {
        return prefs().getPrefsByKey(KEY_SECURITY_KEY);
    }

    /**
     * Stores the account of the selected CRM. With replace false, an empty argument keeps the
     * stored value (Apptivo saves only its date format this way).
     */
    public static void saveCrmAccountInfo(String url, String userName, String password, String key,
                                          String securityKey, boolean replace) {
        String[] keys = {KEY_URL, KEY_USER, KEY_PASSWORD, KEY_KEY, KEY_SECURITY_KEY};
        String[] values = {url, userName, password, key, securityKey};
        for (int i = 0; i < keys.length; i++) {
            if (replace || !TextUtils.isEmpty(values[i])) {
                prefs().savePrefsByKey(keys[i], values[i]);
            }
        }
    }

    public static void clearAccountCredential() {
        saveCrmAccountInfo("", "", "", "", "", true);
        prefs().savePrefsByKey(KEY_ACCOUNT_PARAMS, "");
        prefs().savePrefsByKey(KEY_TTMP, "");
        setLogged(false);
    }

    public static String getTTmp() {
        return prefs().getPrefsByKey(KEY_TTMP);
    }

    public static void setTTmp(String value) {
        prefs().savePrefsByKey(KEY_TTMP, value);
    }

    /**
     * One CRM serves this build only when a single connector is offered; here the user chooses
     * among several, so a lost session is renewed from the settings screen, not by a pop-up login.
     */
    public static boolean isMultiMode() {
        return Phone2CrmApplication.getAppContext().getResources().getStringArray(R.array.crm_types).length > 2;
    }

    /**
     * Extra account values, stored as {"name": {"field": value}}; the name "" holds the account's
     * own parameters.
     */
    public static String getAccountParam(String name, String field, String def) {
        JSONObject params = getAccountParams().optJSONObject(name);
        return params == null ? def : params.optString(field, def);
    }

    public static void setAccountParam(String name, String field, String value) {
        try {
            JSONObject params = getAccountParams();
            JSONObject item = params.optJSONObject(name);
            if (item == null) {
                item = new JSONObject();
                params.put(name, item);
            }
            item.put(field, value);
            prefs().savePrefsByKey(KEY_ACCOUNT_PARAMS, params.toString());
        } catch (Exception e) {
            Log.e("CrmData", "setAccountParam E: " + e.getMessage());
        }
    }

    private static JSONObject getAccountParams() {
        try {
            return new JSONObject(prefs().getPrefsByKey(KEY_ACCOUNT_PARAMS));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
