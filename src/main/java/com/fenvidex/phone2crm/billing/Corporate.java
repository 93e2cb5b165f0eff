/*
 * Checks a corporate licence key or requests a trial key in a background task, then applies the
 * result to shared payment state and reports it to a listener. checkCorporateKey and
 * generateTrialKey each start an AsyncKeyTasks. Its doInBackground calls the matching Utils
 * request, and its onPostExecute, back on the main thread, routes the response array to getSuccess
 * or getTrialKey. Key checks update PaymentStatus, the stored "expiredcorpdate" preference and the
 * corporate settings. They finish through onEndConnection, which forwards to the IBillingResult
 * only if one was passed in.
 */
package com.fenvidex.phone2crm.billing;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.tools.CorporateSets;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.LogUsers;
import com.fenvidex.phone2crm.tools.PaymentStatus;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class Corporate implements ICorporate {
    private final String TAG = "Corporate";
    /**
     * Null when built with the context-only constructor; results are then dropped, though the
     * state changes still happen.
     */
    private IBillingResult iBillingResult;
    /**
     * These tag values both select the task's branch and are passed back as the asyncType of
     * onCorporateResult.
     */
    public static final String CHECK_CORP_KEY_ASYNC = "check_corp_key_async";
    public static final String GENERATE_DEMO_KEY_ASYNC = "generate_demo_key_async";
    /**
     * Sent as the key type with every trial-key request.
     */
    private final String TYPE = "corporate";
    private final Context context;

    public Corporate(Context _context) {
        context = _context;
    }

    public Corporate(Context _context, IBillingResult ibr) {
        context = _context;
        iBillingResult = ibr;
    }

    @Override
    public void checkCorporateKey(String corporateKey, String phoneEmail) {
        new AsyncKeyTasks(CHECK_CORP_KEY_ASYNC, corporateKey, phoneEmail).execute();
    }

    @Override
    public void generateTrialKey(String phoneEmail, int expired, String name, String company, String countLicense, String knowAboutUs) {
        new AsyncKeyTasks(GENERATE_DEMO_KEY_ASYNC,
                phoneEmail, expired, name, company, countLicense, knowAboutUs).execute();
    }

    /**
     * Reached when a task gets no response and the stored expiry date has passed. It drops the
     * key, marks that a subscription must be bought, and reports the corporate text under the
     * key-check type, whichever task ran.
     */
    private void payDeactivate() {
        try {
            Log.hd(TAG, "payCorpDeactivate");
            PaymentStatus.setCorporateKey(null);
            PaymentStatus.setNeedBuySubscriptStatus(true);
            Utils.fbAnalytics(null, "Key_Deactivate", "", "", "", 1);
            onEndConnection(CHECK_CORP_KEY_ASYNC, context.getResources().getString(R.string.text_for_corp));
        } catch (Exception e) {
            Log.e(TAG, "payCorpDeactivate E: " + e.getMessage());
        }
    }

    @Override
    public void onEndConnection(String asyncType, String data) {
        if (iBillingResult != null) {
            iBillingResult.onCorporateResult(asyncType, data);
        }
    }

    /**
     * Holds one request's inputs and its result array; the trial constructor fills the form
     * fields, the check constructor only the key and email.
     */
    class AsyncKeyTasks extends AsyncTask<Void, Void, Void> {
        private final String ATAG = "AsyncKeyTasks";
        private String asyncType;
        private String[] res;
        private int expired;
        private String expiredString = null;
        private String name = null;
        private String company = null;
        private String countLicense = null;
        private String knowAboutUs = null;
        private String corporateKey = null;
        private final String phoneEmail;

        public AsyncKeyTasks(String _asyncType, String _phoneEmail, int _expired,
                             String _name,
                             String _company,
                             String _countLicense,
                             String _knowAboutUs) {
            asyncType = _asyncType;
            phoneEmail = _phoneEmail;
            expired = _expired;
            name = _name;
            company = _company;
            countLicense = _countLicense;
            knowAboutUs = _knowAboutUs;
        }

        public AsyncKeyTasks(String _asyncType, String _corporateKey, String _phoneEmail) {
            asyncType = _asyncType;
            corporateKey = _corporateKey;
            phoneEmail = _phoneEmail;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            switch (asyncType) {
                case GENERATE_DEMO_KEY_ASYNC:
                    // A negative expiry is replaced by 30, so -1 is sent as "30"; zero is kept and
                    // sent as "0".
                    if (expired < 0) expired = 30;
                    expiredString = Integer.toString(expired);
                    break;
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            Log.d(ATAG, "doInBackground: " + asyncType);

            switch (asyncType) {
                case GENERATE_DEMO_KEY_ASYNC:
                    res = Utils.generateTrialKey(context, TAG, phoneEmail, expiredString, TYPE, name, company, countLicense, knowAboutUs);
                    break;
                case CHECK_CORP_KEY_ASYNC:
                    res = Utils.checkCorpKey(context, corporateKey, phoneEmail);
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Log.d(ATAG, "onPostExecute: " + asyncType);

            // A null result means no response was obtained; the key is then deactivated only once
            // the stored expiry date lies before today.
            if (res != null) {
                switch (asyncType) {
                    case GENERATE_DEMO_KEY_ASYNC:
                        getTrialKey(res);
                        break;
                    case CHECK_CORP_KEY_ASYNC:
                        getSuccess(res, corporateKey, phoneEmail);
                        break;
                }
            } else if (!isExpiredCorpKeyDateOverToday()) payDeactivate();
        }

        /**
         * True when no date is stored, when reading fails, or when the stored date is today or
         * later. Plain string comparison orders yyyy-MM-dd values by date because each field is
         * fixed width and zero padded.
         */
        private boolean isExpiredCorpKeyDateOverToday() {
            boolean flag = true;
            try {
                String oldDate = Prefs.getStringPrefsByKey(Phone2CrmApplication.getAppContext(), "expiredcorpdate");
                Log.hd(TAG, "isExpiredCorpKeyDateOverToday: " + oldDate);
                if (!TextUtils.isEmpty(oldDate)) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String current = format.format(new Date());
                    flag = oldDate.compareTo(current) >= 0;
                }
            } catch (Exception e) {
                Log.e(TAG, "isExpiredCorpKeyDateOverToday E: " + e.getMessage());
            }
            return flag;
        }
    }

    /**
     * res[1] holds the server's JSON reply. The allowed flag is set from "success" before
     * getExpiredData runs, so any reset made there overrides it. The key is stored and the user
     * logged only on success, and the stored expiry is then rewritten whenever it differs,
     * including to null. A missing reply or a parse error skips the listener callback; otherwise
     * the listener receives the expiry date or null.
     */
    private void getSuccess(String[] res, String corporateKey, String phoneEmail) {
        String expiredCorpKeyDate;
        Log.he(TAG, "getSuccess");
        if (!TextUtils.isEmpty(res[1])) {
            try {
                JSONObject jo = new JSONObject(res[1]);
                boolean success = jo.getBoolean("success");
                PaymentStatus.setAllowUseCorporatePlan(success);
                Utils.fbAnalytics(null, "Corporate_Check_Key_Result", "", "", "" + success, 1);

                expiredCorpKeyDate = getExpiredData(res[1]);
                String oldDate = Prefs.getStringPrefsByKey(Phone2CrmApplication.getAppContext(), "expiredcorpdate");

                if (success) {

                    String current = PaymentStatus.getCorporateKey();
                    if (TextUtils.isEmpty(current) || !corporateKey.equals(current))
                        PaymentStatus.setCorporateKey(corporateKey);

                    logUserData(corporateKey, phoneEmail);

                    if (!TextUtils.equals(oldDate, expiredCorpKeyDate)) {
                        Log.d(TAG, String.format("new expDate(%s)<>oldDate(%s)",
                                expiredCorpKeyDate, oldDate));
                        Prefs.saveStringPrefsByKey(Phone2CrmApplication.getAppContext(), "expiredcorpdate", expiredCorpKeyDate);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "getSuccess E: " + e.getMessage());
                Utils.fbAnalytics(null, "Corporate_Check_Key_Result",
                        "", "", e.getMessage(), 1);
                return;
            }

        } else {
            Utils.fbAnalytics(null, "Corporate_Check_Key_Result", "", "", "null", 1);
            return;
        }
        onEndConnection(CHECK_CORP_KEY_ASYNC, expiredCorpKeyDate);
    }

    private void logUserData(String corporateKey, String phoneEmail) {
        // Reads the stored unique key and CRM type, then starts a LogUsers task with them, the
        // key, the email and the app info.
        String useruniquekey = Prefs.getStringPrefsByKey(context, "useruniquekey");
        String TypeCRM = new Prefs(context).getPrefsByKey("TypeCRM");
        Log.he(TAG, "logUserData");
        new LogUsers(context, phoneEmail, useruniquekey, corporateKey, TypeCRM, Utils.getAppInfo()).execute();
    }

    /**
     * Returns the "expired" value only for a "key_active" reply that has one, after applying the
     * configuration and recording today's check date. Every other case returns null. A reply that
     * reaches the switch without returning, including key_active without "expired", ends by
     * setting need-buy and clearing the allowed flag. The long toast appears only for the blocked,
     * expired and not-found texts.
     */
    private String getExpiredData(String jString) {
        if (TextUtils.isEmpty(jString)) return null;
        try {
            JSONObject jo = new JSONObject(jString);
            String msg;
            String text = null;

            if (!jo.isNull("success")) {
                // The value is unused, but a non-boolean "success" throws here and the catch
                // returns null.
                jo.getBoolean("success");
            } else return null;

            if (!jo.isNull("msg")) {
                msg = jo.getString("msg");
            } else return null;

            switch (msg) {
                case "key_blocked":
                    text = this.context.getResources().getString(R.string.status_blocked);
                    break;
                case "key_expired":
                    text = this.context.getResources().getString(R.string.status_expired);
                    break;
                case "key_active":
                    setCorporateConfig(jo);
                    // The short toast shows only while the need-buy status is still set, just
                    // before it is cleared below.
                    if (PaymentStatus.getNeedBuySubscriptStatus())
                        Toast.makeText(this.context, this.context.getResources().getString(R.string.corp_key_activated), Toast.LENGTH_SHORT).show();
                    PaymentStatus.setDateCorpKeyChecked(Utils.getTodayYYYYMMDD());
                    PaymentStatus.setNeedBuySubscriptStatus(false);

                    if (!jo.isNull("expired")) {
                        return jo.getString("expired");
                    }
                    break;
                default:
                    text = this.context.getResources().getString(R.string.code_key_not_found);
                    break;
            }
            PaymentStatus.setNeedBuySubscriptStatus(true);
            PaymentStatus.setAllowUseCorporatePlan(false);
            if (!TextUtils.isEmpty(text) && !TextUtils.equals(msg, "key_active"))
                Toast.makeText(this.context, text, Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            Log.e(TAG, "getExpiredData: " + e.getMessage());
        }

        return null;
    }

    /**
     * Applies the nested "configuration" JSON string through CorporateSets; an absent, empty or
     * unparsable value clears all corporate settings instead.
     */
    private void setCorporateConfig(JSONObject jo) {
        try {
            if (jo.has("configuration")) {
                String config = jo.getString("configuration");

                if (TextUtils.isEmpty(config)) throw new Exception("Configuration is empty");

                JSONObject joConfig = new JSONObject(config);

                Log.d(TAG, "setCorporateConfig joConfig: " + joConfig.toString());

                CorporateSets.setAllSetting(joConfig);
                return;
            }
        } catch (Exception e) {
            Log.e(TAG, "setCorporateConfig E: " + e.getMessage());
        }
        CorporateSets.clearSetting();
    }

    /**
     * Passes the raw reply in res[1] to the listener without parsing it.
     */
    private void getTrialKey(String[] res) {
        Utils.fbAnalytics(null, "Corporate_Get_Trial_Key", "", "", "", 1);
        onEndConnection(GENERATE_DEMO_KEY_ASYNC, res[1]);
    }
}
