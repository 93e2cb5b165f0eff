/*
 * Connects the app to a Salesforce org over its REST API. It refreshes an OAuth access token, logs
 * calls as completed tasks with their recordings attached, creates tasks, events, opportunities,
 * leads, contacts and accounts, and finds records by phone, name or id. Every HTTP call goes
 * through salesforceRequest, which adds the bearer token, returns the status code and body as a
 * two-string array, and after an expired session refreshes the token and retries once. The same
 * class drives the task, deal and event edit forms: configureView wires each tagged view,
 * afterConfigureInflateView replays stored state into them, and saveDataToJson validates and
 * stores the entered values. Results of CRM writes go to CallDetails.event, and failures also go
 * to ErrorLog.
 */
package com.fenvidex.phone2crm.CRMS;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.activity.LoginActivity;
import com.fenvidex.phone2crm.interfaces.IBaseConfig;
import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.tools.CallDetails;
import com.fenvidex.phone2crm.tools.EntityBaseConfig;
import com.fenvidex.phone2crm.tools.ErrorLog;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.RestClient;
import com.fenvidex.phone2crm.tools.Utils;
import com.fenvidex.phone2crm.util.DateTimeUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesForce extends EntityBaseConfig implements IBaseConfig {
    private final String LOG_TAG = "SF";
    /**
     * Base path for reading one record by object type and id; it targets API version 36.0 while
     * the other paths use 55.0.
     */
    private final String SALESFORCE_CRM_SEARCH_BY_ID = "services/data/v" + "36.0" + "/sobjects/";
    private final String SALESFORCE_CRM_URL = "services/data/v" + "55.0" + "/sobjects/";
    /**
     * SOSL search endpoint; callers pass the FIND expression as the q query parameter.
     */
    private final String SALESFORCE_CRM_SEARCH_URL = "services/data/v" + "55.0" + "/search/";
    private final String SALESFORCE_CRM_QUERY_URL = "services/data/v" + "55.0" + "/query/";
    private final String SF_CLIENT_SECRET = "YOUR_SALESFORCE_CLIENT_SECRET";
    private final String OAUTH = "oauth";
    private final String OAUTH_TYPE = "auth_type";

    /**
     * Besides the base setup, switches the date and time display patterns when the device language
     * code is ja; other languages keep the base class patterns.
     */
    public SalesForce(Context context) {
        super(context);
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("ja")) {
            setDateFormat("yyyy\u5e74 MM\u6708 dd\u65e5");
            setTimeFormat("HH\u6642\u9593 mm\u5206");
        }
    }

    @Override
    public void correctSaveSet(Context context) {
        Utils.corectSaveSets(context);
    }

    @Override
    public String crmLogin(Context context, String url, String user, String password, String extra) throws Exception {
        // The url, user, password and extra arguments are unused. Login here is always a forced
        // refresh from the stored refresh token.
        return refreshToken(context, true);
    }

    @Override
    public String sendDataAboutCallToCrm(Context context, ContactInfo ci) throws Exception {
        // A null form JSON selects call-logging mode in sendTaskToSalesForceCrm, so the result is
        // the new task id, or an empty string on failure.
        return sendTaskToSalesForceCrm(context, null, ci);
    }

    @Override
    public boolean sendDataToCrm(Context context, ContactInfo ci, JSONObject jo) throws Exception {
        // Clears ErrorLog first, so callers see only errors from this send. Dispatches on
        // typeDataSend: a task counts as saved when a non-empty string comes back, and event and
        // deal return their own flags. An unrecognised type returns false without writing any
        // error.
        boolean isSets = false;
        ErrorLog.clear();
        if (jo == null) {
            Log.e(LOG_TAG, "sendDataToCrm: Empty JSON");
            ErrorLog.set(0, "Empty JSON", "", "");
            return isSets;
        }
        String typeDataSend = jo.optString("typeDataSend");
        if (TextUtils.isEmpty(typeDataSend)) {
            Log.e(LOG_TAG, "sendDataToCrm: Unkn TypeDataSend");
            ErrorLog.set(0, "Unkn TypeDataSend", "", "");
            return isSets;
        } else if ("task".equalsIgnoreCase(typeDataSend)) {
            if (TextUtils.isEmpty(sendTaskToSalesForceCrm(context, jo, ci))) {
                return isSets;
            } else {
                isSets = true;
                return isSets;
            }
        } else if (typeDataSend.equalsIgnoreCase("event")) {
            isSets = sendEventToSalesForceCrm(context, jo, ci);
            return isSets;
        } else if (typeDataSend.equalsIgnoreCase("deal")) {
            isSets = sendDealToSalesForceCrm(context, jo, ci);
            return isSets;
        } else {
            return isSets;
        }
    }

    @Override
    public String createContactInCrm(Context context, ContactInfo ci) throws Exception {
        return createContactInSalesForceCrm(context, ci);
    }

    @Override
    public JSONArray searchObjectEvent(Context context, String numPhoneOrName, boolean isPhoneQuery) throws Exception {
        // Searches run only while logged in. Otherwise the result is null, the same value a failed
        // or too-short search gives.
        if (!CrmData.isLogged()) {
            return null;
        }

        if (isPhoneQuery) {
            // Phone search also returns leads; if the org rejects the lead type, the search is
            // repeated without it.
            return getContactFromSalesForceCrmByPhone(context, numPhoneOrName, true);
        }
        return getContactFromSalesForceCrmByNameAndPhone(context, numPhoneOrName, true);
    }

    @Override
    public JSONArray searchObjectID(Context context, JSONArray crmIds) throws Exception {
        return getContactFromSalesforceCrmById(context, crmIds);
    }

    @Override
    public boolean updateDataAboutCallToCrm(Context context, String idCall, String text) throws Exception {
        return updateCall(context, idCall, text);
    }

    /**
     * Returns the stored access token, or gets a new one from the refresh-token grant. Callers
     * treat an empty string as failure. When isForce is false and a stored token exists, no
     * network call is made.
     */
    private String refreshToken(Context context, boolean isForce) throws Exception {
        String accessToken = CrmData.getCrmKey();
        if (isForce || TextUtils.isEmpty(accessToken)) {
            String refresh_token = CrmData.getCrmSecurityKey();
            String URL = CrmData.getCrmUrl();
            // The token endpoint is built from the stored CRM URL, and the refresh token comes
            // from the CRM security key slot in CrmData.
            RestClient client = new RestClient(String.format("%s/services/oauth2/token", new Object[]{URL}));
            client.addParam("grant_type", "refresh_token");
            client.addParam("client_id", "YOUR_SALESFORCE_CLIENT_ID");
            client.addParam("client_secret", "YOUR_SALESFORCE_CLIENT_SECRET");
            client.addParam("refresh_token", refresh_token);
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            try {
                Log.d(LOG_TAG, String.format("r\u0435fr\u0422\u043eken %s", URL));
                client.execute(RestClient.POST_METHOD);
                String res = client.getResponse();
                int code = client.getResponseCode();
                Log.d(LOG_TAG, String.format("r\u0435fr\u0435sh\u0422\u043eken code: %d", new Object[]{Integer.valueOf(code)}));
                String access_token;
                // On 200 the body carries access_token and instance_url, and sometimes a new
                // refresh_token.
                if (code == 200) {
                    JSONObject jo = new JSONObject(res);
                    access_token = jo.optString("access_token");
                    String instance_url = jo.optString("instance_url");
                    res = jo.optString("refresh_token");
                    // Salesforce may omit refresh_token from a refresh response, so the old one is
                    // kept and saved again.
                    if (TextUtils.isEmpty(res)) {
                        res = refresh_token;
                    }
                    // Long.parseLong throws when issued_at is missing or not numeric. The catch
                    // below then returns an empty token and nothing is saved.
                    Long.parseLong(jo.optString("issued_at"));
                    System.currentTimeMillis();
                    // An empty access token is returned as empty and not saved, so the next
                    // request triggers another refresh attempt.
                    if (TextUtils.isEmpty(access_token)) {
                        access_token = "";
                    } else {
                        // Passes the instance URL, the access token and the refresh token to
                        // CrmData.saveCrmAccountInfo; later requests read the token and URL back
                        // from CrmData.
                        CrmData.saveCrmAccountInfo(instance_url, "", "", access_token, res, true);
                    }
                } else if (code == 400) {
                    launchLoginActivity(context);
                    access_token = "";
                } else {
                    access_token = "";
                }
                return access_token;
            } catch (Exception e) {
                Log.e(LOG_TAG, "r\u0435fr\u0435sh\u0422\u043eken E: " + e.getMessage());
                return "";
            }
        }
        return accessToken;
    }

    /**
     * Opens the login screen only outside multi mode; in multi mode a failed refresh just yields
     * an empty token.
     */
    private void launchLoginActivity(Context context) {
        if (!CrmData.isMultiMode()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Sends one authenticated request to path reqURL under the stored CRM URL. It returns {status
     * code as text, body}, or null when there is no token, the network call throws or setup fails.
     * is_refreshed lets the method retry once after an expired session.
     */
    private String[] salesforceRequest(Context context, String reqURL, int method_type, String params,
                                       boolean is_refreshed) {
        try {
            // Session retry is allowed only for accounts whose auth_type parameter equals oauth.
            boolean isOauth = "oauth".equalsIgnoreCase(CrmData.getAccountParam("", "auth_type", ""));
            String accessToken = CrmData.getCrmKey();
            // A missing stored token forces a refresh before the first attempt; if that fails too,
            // no request is sent.
            if (TextUtils.isEmpty(accessToken)) {
                accessToken = refreshToken(context, true);
                if (TextUtils.isEmpty(accessToken)) {
                    Log.e(LOG_TAG, "reqSF Err: Access Token Empty");
                    return null;
                }
            }
            Log.d(LOG_TAG, "reqSF url: " + reqURL);
            String url = getSalesForceCrmApiSaveUrl(CrmData.getCrmUrl(), reqURL);
            RestClient client = new RestClient(url);
            client.addHeader("Content-Type", "application/json");
            client.addHeader("Authorization", "Bearer " + accessToken);
            client.addHeader("accept-charset", "UTF-8");

            // params is either a plain JSON body, or a wrapper
            // {"isParam":true,"params":[{"key":..,"value":..}]} whose pairs become request
            // parameters. Search calls use the wrapper to pass the q expression with GET.
            if (!TextUtils.isEmpty(params)) {
                JSONObject jo = new JSONObject(params);
                if (jo.optBoolean("isParam", false)) {
                    JSONArray jsonArray = jo.getJSONArray("params");
                    if (jsonArray != null) {
                        for (int l = 0; l < jsonArray.length(); l++) {
                            JSONObject item = jsonArray.optJSONObject(l);
                            if (item != null) {
                                String key = item.optString("key");
                                String value = item.optString("value");
                                // Pairs with an empty key or an empty value are skipped, not sent
                                // as blank parameters.
                                if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                                    client.addParam(key, value);
                                }
                            }
                        }
                    }
                } else {
                    client.setJSON(params);
                }
            }
            try {
                // Any failure during execute ends the request with null, so callers cannot tell it
                // from a missing token.
                client.execute(method_type);
            } catch (Exception e) {
                Log.e(LOG_TAG, "reqSF E1: " + e.getMessage());
                return null;
            }
            int responseCode = client.getResponseCode();
            String res = client.getResponse();
            Log.d(LOG_TAG, "reqSF res: " + responseCode + "; " + res);
            // Expired session: refresh the token once and repeat the request
            if (client.getResponseCode() == 401 && res.contains("INVALID_SESSION_ID") && isOauth && is_refreshed) {
                if (!TextUtils.isEmpty(refreshToken(context, true))) {
                    return salesforceRequest(context, reqURL, method_type, params, false);
                }
                // If the refresh fails, the account is marked logged out and the original 401
                // response is still returned to the caller.
                CrmData.setLogged(false);
            }
            return new String[]{responseCode + "", res};
        } catch (Exception e2) {
            Log.e(LOG_TAG, "reqSF E: " + e2.getMessage());
            return null;
        }
    }

    /**
     * Escapes every SOSL reserved character in a search term. For example "A&B (US)" becomes "A\&B
     * \(US\)". Null or empty input is returned unchanged.
     */
    private String corectionStringForSearch(String company) {
        char[] specialChars = new char[]{'\\', '?', '&', '|', '!', '{', '}', '[', ']', '(', ')', '^', '~', '*', ':', '"', '\'', '+', '-'};
        if (TextUtils.isEmpty(company)) {
            return company;
        }
        // The backslash comes first in the list, so the backslashes added for later characters are
        // not escaped a second time.
        for (char specialChar : specialChars) {
            company = corectionStrOnChar(company, specialChar);
        }
        return company;
    }

    // Escapes every occurrence of c with a backslash
    private String corectionStrOnChar(String s, char c) {
        // Works recursively on the rest of the string after each hit, one call per occurrence:
        // "a-b-c" with '-' gives "a" + "\-" + "b\-c", so "a\-b\-c".
        int i1 = s.indexOf(c);
        if (i1 < 0) {
            return s;
        }
        return String.format("%s\\%s%s", new Object[]{s.substring(0, i1), Character.valueOf(c), corectionStrOnChar(s.substring(i1 + 1, s.length()), c)});
    }

    /**
     * Creates a Salesforce Task in one of two modes. With jo null it logs a finished call from ci
     * and returns the new task id. With a form jo it builds a user task and returns "ok" on HTTP
     * 201. An empty string means failure, and that case is also recorded as an event with
     * annotation -1.
     */
    private String sendTaskToSalesForceCrm(Context context, JSONObject jo, ContactInfo ci) throws Exception {
        boolean is_call = false;
        JSONObject jsonObject = new JSONObject();
        String activity_name = "cr_task";

        String[] responses = null;
        try {
            String description;
            // Account type 2 means the linked record is an account, so it is linked through WhatId
            // instead of WhoId.
            if (2 != getAccountType(ci)) {
                jsonObject.put("WhoId", ci.crmId);
            } else {
                jsonObject.put("WhatId", ci.crmId);
            }
            // The call duration is sent in both modes, including user-created tasks.
            jsonObject.put("CallDurationInSeconds", ci.duration);
            if (jo != null) {
                // getJSONObject throws when a form key is missing. That ends in the catch and is
                // recorded as a failed activity.
                description = jo.getJSONObject("comments").optString("value");
                if (!TextUtils.isEmpty(description)) {
                    jsonObject.put("Description", description);
                }
                jsonObject.put("Subject", jo.getJSONObject("subject").optString("value"));
                // An empty spinner value leaves Status out of the request; Priority below is
                // handled the same way.
                description = getValueFromConfigSpinner(jo.getJSONObject("status"));
                if (!TextUtils.isEmpty(description)) {
                    jsonObject.put("Status", description);
                }
                description = getValueFromConfigSpinner(jo.getJSONObject("priority"));
                if (!TextUtils.isEmpty(description)) {
                    jsonObject.put("Priority", description);
                }
                // The due_date value -2 means the date was cleared, so no ActivityDate is sent,
                // and -1 means use the current time.
                long due_date = jo.getJSONObject("due_date").optLong("value");
                if (due_date != -2) {
                    if (due_date == -1) {
                        due_date = Calendar.getInstance().getTimeInMillis();
                    }
                    // ActivityDate is a date-only field, so only yyyy-MM-dd is sent, in the device
                    // time zone.
                    jsonObject.put("ActivityDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(due_date)).replaceAll("(\\s\\S+)$", ""));
                }
                boolean isRem = jo.getJSONObject("rem_chb").optBoolean("value", false);
                if (isRem) {
                    long remDate = jo.getJSONObject("rem_date").optLong("value");
                    if (remDate == -1) {
                        remDate = Calendar.getInstance().getTimeInMillis();
                    }
                    // The reminder spinner stores a 30-minute slot index, so index 19 passes 570
                    // as the minutes argument.
                    long ms = DateTimeUtils.convertTrimLocaleDateToUTC(remDate, 0, jo.getJSONObject("reminder").optInt("value", 0) * 30, 0);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // Formats in UTC and swaps the space for T to get the ISO date-time form the
                    // API accepts.
                    jsonObject.put("ReminderDateTime", sdf.format(new Date(ms)).replaceAll("[\\s]", "T"));
                    jsonObject.put("IsReminderSet", true);
                }
            } else {
                // Call-logging mode: the task is marked Completed and dated with the call's own
                // date.
                is_call = true;
                activity_name = "cr_call";
                jsonObject.put("Description", ci.description);
                jsonObject.put("Status", "Completed");
                jsonObject.put("Subject", getDataSendTitle(context, "Call", ci));
                long dt = ci.date;
                jsonObject.put("ActivityDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(dt)).replaceAll("(\\s\\S+)$", ""));
            }
            // Gives the path services/data/v55.0/sobjects/task/ relative to the instance URL.
            String url = String.format("%s%s/", new Object[]{SALESFORCE_CRM_URL, "task"});
            Log.d(LOG_TAG, String.format("sendTask%s jo: %s", new Object[]{is_call ? "(as Call)" : "", jsonObject.toString()}));
            responses = salesforceRequest(context, url, RestClient.POST_JSON_METHOD, jsonObject.toString(), true);
            String res = responses[1];
            int code = Utils.strToInt(responses[0], 0);
            if (code == 201) {
                // Call mode reads the new task id so that it can be returned and used as the
                // parent of the attachments.
                if (jo == null) {
                    description = new JSONObject(res).getString("id");
                    // The call event is recorded with the phone number and the new task id.
                    CallDetails.event(ci.callHistoryId, activity_name, 1, ci.number, description);
                    if (is_call) {
                        int sucsess = 1;
                        // Each recording file that exists is uploaded and gets its own event, with
                        // annotation -1 when the upload returned nothing.
                        if (Utils.isFileExists(ci.voice_record_filename)) {
                            String resUpload = salesForceAttachFiles(context, ci.voice_record_filename, "call record", description);
                            sucsess = TextUtils.isEmpty(resUpload) ? -1 : 1;
                            CallDetails.event(ci.callHistoryId, "save_call_rec_crm", sucsess, ci.voice_record_filename, ci.crmId);
                        }
                        if (Utils.isFileExists(ci.note_record_filename)) {
                            String resUpload2 = salesForceAttachFiles(context, ci.note_record_filename, "voice note", description);
                            sucsess = TextUtils.isEmpty(resUpload2) ? -1 : 1;
                            CallDetails.event(ci.callHistoryId, "save_voice_note_crm", sucsess, ci.note_record_filename, ci.crmId);
                        }
                    }
                    return description;
                }
                // In form mode the success flag only sets the event annotation; the method returns
                // "ok" either way after a 201.
                JSONObject resJo = new JSONObject(res);
                int annotation = 1;
                if (!resJo.getBoolean("success")) {
                    JSONObject error = resJo.getJSONObject("error");
                    String msg = error.getString("message");
                    ErrorLog.set(code, error.getString("code"), msg);
                    annotation = -1;
                }
                CallDetails.event(ci.callHistoryId, activity_name, annotation, ci.crmId, jsonObject.toString());
                return "ok";
            }
            // Non-201 responses carry a JSON array of errors; only the first one goes to ErrorLog.
            JSONArray resArr = new JSONArray(res);
            if (resArr.length() > 0) {
                JSONObject jo2 = resArr.getJSONObject(0);
                String msg = jo2.getString("message");
                ErrorLog.set(code, jo2.getString("errorCode"), msg);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "sendTask E: " + e.getMessage());
        }
        // Every path that does not return above, including exceptions, records a failed task or
        // call event with the raw response body when there is one.
        CallDetails.event(ci.callHistoryId, activity_name, -1, ci.number, responses != null ? responses[1] : "");
        return "";
    }

    /**
     * Uploads a file as a base64 Attachment under the task id_task and appends a labelled link to
     * it in the task's Description. Returns that link, or an empty string on failure, including an
     * empty or unreadable file.
     */
    private String salesForceAttachFiles(Context context, String path, String subject, String id_task) {
        String fileName;
        String encoded = Utils.fileToBase64(path);
        if (TextUtils.isEmpty(encoded)) {
            fileName = "";
        } else {
            fileName = "";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ParentId", id_task);
                // The attachment name is the subject plus the file's extension, for example
                // subject call record with a recorded file gives "call record" plus that
                // extension.
                jsonObject.put("Name", subject + "." + Utils.getFileExt(path));
                jsonObject.put("body", encoded);
                String url = String.format("%s%s/", new Object[]{SALESFORCE_CRM_URL, "Attachment"});
                Log.d(LOG_TAG, "attachFiles " + path);
                String[] responses = salesforceRequest(context, url, RestClient.POST_JSON_METHOD, jsonObject.toString(), true);
                if (responses == null) {
                    return fileName;
                }
                int code = Utils.strToInt(responses[0], 0);
                String res = responses[1];
                if (code == 201) {
                    JSONObject jo = new JSONObject(res);
                    if (jo.getBoolean("success")) {
                        String id = jo.getString("id");
                        // The link is the CRM base URL joined with the new attachment id.
                        res = getSalesForceCrmApiSaveUrl(CrmData.getCrmUrl(), id);
                        String lbl = context.getString(R.string.fn_record_call_en);
                        // Paths containing _note are labelled as voice notes; all others are
                        // labelled as call records.
                        if (path.contains("_note")) {
                            lbl = context.getString(R.string.fn_voice_note_en);
                        }
                        // The link is appended to the task Description; whether that update
                        // succeeds does not change the returned link.
                        updateCall(context, id_task, String.format("%s %s", new Object[]{lbl, res}));
                        Log.d(LOG_TAG, "attachFiles: " + res);
                        return res;
                    }
                }
                return fileName;
            } catch (Exception e) {
                Log.e(LOG_TAG, String.format("attachFiles E: %s", new Object[]{e.getMessage()}));
                return fileName;
            }
        }
        return fileName;
    }

    /**
     * Reads the task's current Description and returns a PATCH body whose Description has
     * append_text added to it. Returns null only when the request itself failed, and an empty
     * object when the read returned a non-200 code.
     */
    private JSONObject getTaskFromSalesforceCrmById(Context context, String id_task, String append_text)
            throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Requests only the Description field to keep the response small.
        String url = String.format("%stask/%s?fields=Description", new Object[]{SALESFORCE_CRM_URL, id_task});
        Log.d(LOG_TAG, "getTaskById " + id_task);
        String[] responses = salesforceRequest(context, url, RestClient.GET_METHOD, "", true);
        if (responses == null) {
            return null;
        }
        String res = responses[1];
        int code = Utils.strToInt(responses[0], 0);
        if (code == 200) {
            try {
                JSONObject task = new JSONObject(res);
                // A JSON null Description counts as empty, so the text is not prefixed with the
                // word null.
                String current = task.isNull("Description") ? "" : task.getString("Description");
                // Existing "Left message" plus "X" gives "Left message X"; an empty Description
                // gives just "X".
                jsonObject.put("Description", current.isEmpty() ? append_text : current + " " + append_text);
            } catch (Exception e) {
                Log.e(LOG_TAG, "getTaskById E: " + e.getMessage());
            }
        }
        return jsonObject;
    }

    /**
     * Appends text to a task's Description with a read-then-write pair of requests. Returns true
     * only when the update answers 204 No Content.
     */
    public boolean updateCall(Context context, String id_task, String text) throws JSONException {
        boolean success = false;
        JSONObject jsonObject = getTaskFromSalesforceCrmById(context, id_task, text);
        if (jsonObject == null) {
            return success;
        }

        // The update is sent as POST with the _HttpMethod=PATCH override and not as a real PATCH
        // method.
        String url_upd = String.format("%stask/" + id_task + "?_HttpMethod=PATCH",
                new Object[]{SALESFORCE_CRM_URL});
        Log.d(LOG_TAG, "updateCall");
        String[] responses = salesforceRequest(context, url_upd, RestClient.POST_JSON_METHOD, jsonObject.toString(), true);
        if (responses == null) {
            return success;
        } else {
            String res = responses[1];
            int code = Utils.strToInt(responses[0], 0);
            return code == 204 ? true : success;
        }
    }

    /**
     * Joins the CRM base URL and an API path, adding a slash only when the trimmed base lacks one.
     * A blank base gives an empty string.
     */
    public String getSalesForceCrmApiSaveUrl(String URL, String api) {
        String urlSettings = URL.trim();
        if (TextUtils.isEmpty(urlSettings)) {
            return "";
        }
        if (!urlSettings.substring(urlSettings.length() - 1).equals("/")) {
            urlSettings = urlSettings + "/";
        }
        return urlSettings + api;
    }

    /**
     * Creates a Salesforce Event from the form JSON and returns true only on HTTP 201 with success
     * true. The finally block records the outcome as a cr_event entry whether the request
     * succeeded, failed or threw.
     */
    private boolean sendEventToSalesForceCrm(Context context, JSONObject jo, ContactInfo ci) throws Exception {
        boolean isAdded_to_crm = false;
        JSONObject jsonObject = new JSONObject();
        try {
            String description;
            String errorMsg;
            String subject;
            // Records of account type 2 get neither WhoId nor WhatId, so such events are created
            // unlinked.
            if (2 != getAccountType(ci)) {
                jsonObject.put("WhoId", ci.crmId);
            }
            description = jo.getJSONObject("comments").optString("value");
            if (!TextUtils.isEmpty(description)) {
                jsonObject.put("Description", description);
            }
            jsonObject.put("Subject", jo.getJSONObject("subject").optString("value"));
            long startMillis = jo.getJSONObject("start_date").optLong("value");
            Calendar startTime = Calendar.getInstance();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A start date of -1 means now; the end date below follows the same rule.
            if (startMillis == -1) {
                startMillis = Calendar.getInstance().getTimeInMillis();
            }
            // The time spinner stores a 30-minute slot index, so index 19 passes 570 minutes for
            // the start time.
            long msStart = DateTimeUtils.convertTrimLocaleDateToUTC(startMillis, 0, jo.getJSONObject("time_spinner").optInt("value", 0) * 30, 0);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            jsonObject.put("StartDateTime", sdf.format(new Date(msStart)).replaceAll("[\\s]", "T"));

            long endMillis = jo.getJSONObject("end_date").optLong("value");
            if (endMillis == -1) {
                endMillis = Calendar.getInstance().getTimeInMillis();
            }
            long msEnd = DateTimeUtils.convertTrimLocaleDateToUTC(endMillis, 0, jo.getJSONObject("time_end_spinner").optInt("value", 0) * 30, 0);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            jsonObject.put("EndDateTime", sdf.format(new Date(msEnd)).replaceAll("[\\s]", "T"));

            // The reminder is computed from the UTC start time, not from the selected date.
            boolean isRem = jo.getJSONObject("rem_event_chb").optBoolean("value", false);
            if (isRem) {
                Calendar time = Calendar.getInstance();
                // The reminder spinner index defaults to 3 and selects a minute count from
                // salesforce_spinner_val_array; for example an entry of 15 puts the reminder
                // 900000 ms before the start.
                int selectPos = jo.getJSONObject("reminder2").optInt("value", 3);
                long remDate = msStart - Integer.parseInt(context.getResources().getStringArray(R.array.salesforce_spinner_val_array)[selectPos]) * 60000;
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));
                jsonObject.put("ReminderDateTime", sdf2.format(new Date(remDate)).replaceAll("[\\s]", "T"));
                jsonObject.put("IsReminderSet", true);
            }

            String url = String.format("%s%s/", new Object[]{SALESFORCE_CRM_URL, "event"});
            Log.d(LOG_TAG, "sendEvent jo: " + jsonObject.toString());
            String[] resp = salesforceRequest(context, url, RestClient.POST_JSON_METHOD, jsonObject.toString(), true);
            String res = resp[1];
            int code = Utils.strToInt(resp[0], 0);
            if (code == 201) {
                JSONObject jobj = new JSONObject(res);
                if (jobj.getBoolean("success")) {
                    isAdded_to_crm = true;
                } else {
                    JSONObject error = jobj.getJSONObject("error");
                    errorMsg = error.getString("message");
                    ErrorLog.set(code, error.getString("code"), errorMsg);
                }
            } else {
                // Non-201 responses carry an array of errors; the first goes to ErrorLog and false
                // is returned.
                JSONArray resArr = new JSONArray(res);
                if (resArr.length() > 0) {
                    JSONObject jo2 = resArr.getJSONObject(0);
                    errorMsg = jo2.getString("message");
                    subject = jo2.getString("errorCode");
                    ErrorLog.set(code, subject, errorMsg);
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "sendEvent E123: " + e.getMessage());
        } finally {
            // Logged in finally, so the event entry is written even when building the request
            // threw.
            CallDetails.event(ci.callHistoryId, "cr_event", isAdded_to_crm ? 1 : -1, ci.crmId, jsonObject.toString());
        }
        return isAdded_to_crm;
    }

    /**
     * Creates a Salesforce Opportunity from the deal form and returns true only on HTTP 201 with
     * success true. The outcome is always recorded as a cr_deal event.
     */
    private boolean sendDealToSalesForceCrm(Context context, JSONObject jo, ContactInfo ci) throws Exception {
        String res;
        int code;
        boolean success = false;
        JSONObject jsonObject = new JSONObject();
        try {
            if (jo != null) {
                String description = jo.getJSONObject("description").optString("value");
                if (!TextUtils.isEmpty(description)) {
                    jsonObject.put("Description", description);
                }
                // The opportunity name comes from the title entry, which saveDataToJson fills with
                // the subject text.
                jsonObject.put("Name", jo.getJSONObject("title").optString("value"));
                // Probability and Amount are sent as the raw text typed in the form.
                jsonObject.put("Probability", jo.getJSONObject("probability").optString("value"));
                jsonObject.put("Amount", jo.getJSONObject("amount").optString("value"));
                description = getValueFromConfigSpinner(jo.getJSONObject("type"));
                if (!TextUtils.isEmpty(description)) {
                    jsonObject.put("Type", description);
                }
                description = getValueFromConfigSpinner(jo.getJSONObject("stage"));
                if (!TextUtils.isEmpty(description)) {
                    jsonObject.put("StageName", description);
                }
                description = getValueFromConfigSpinner(jo.getJSONObject("lead"));
                if (!TextUtils.isEmpty(description)) {
                    jsonObject.put("LeadSource", description);
                }

                // A close date of -2 means cleared, so CloseDate is omitted; -1 means today.
                long due_date = jo.getJSONObject("due_date").optLong("value");
                if (due_date != -2) {
                    if (due_date == -1) {
                        due_date = Calendar.getInstance().getTimeInMillis();
                    }
                    jsonObject.put("CloseDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(due_date)).replaceAll("(\\s\\S+)$", ""));
                }

                String url = String.format("%s%s/", new Object[]{SALESFORCE_CRM_URL, "Opportunity"});
                Log.d(LOG_TAG, "sendDeal jo: " + jsonObject.toString());
                String[] responses = salesforceRequest(context, url, RestClient.POST_JSON_METHOD, jsonObject.toString(), true);
                res = responses[1];
                code = Utils.strToInt(responses[0], 0);
                if (code == 201) {
                    if (res == null) {
                        new JSONObject(res).getString("id");
                    } else {
                        JSONObject resJo = new JSONObject(res);
                        if (resJo.getBoolean("success")) {
                            success = true;
                        } else {
                            JSONObject error = resJo.getJSONObject("error");
                            String msg = error.getString("message");
                            ErrorLog.set(code, error.getString("code"), msg);
                        }
                    }
                } else {
                    JSONArray resArr = new JSONArray(res);
                    if (resArr.length() > 0) {
                        JSONObject jo2 = resArr.getJSONObject(0);
                        String msg = jo2.getString("message");
                        String errorCode = jo2.getString("errorCode");
                        ErrorLog.set(code, errorCode, msg);
                        Log.e(LOG_TAG, "sendDeal Error code: " + errorCode + "; message: " + msg);
                    }
                }
            } else {
                // A missing form is handled like any other error: it is logged, and the finally
                // block records a failed deal.
                throw new Exception("empty jo");
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "sendDeal E0: " + e.getMessage());
        } finally {
            CallDetails.event(ci.callHistoryId, "cr_deal", success ? 1 : -1, ci.crmId, jsonObject.toString());
        }
        return success;
    }

    /**
     * Creates a lead (account type 0), a contact (type 1) or an account (type 2) from ci. Returns
     * a JSON string {"name","id"} on success. For types 0 and 1 it returns an empty string when
     * the name is missing or the request fails; for type 2 it returns null when the account is not
     * created.
     */
    private String createContactInSalesForceCrm(Context context, ContactInfo ci) throws Exception {
        String description;
        String resForm = "";
        String activityName;
        String jsonObjectType = "lead";
        String resAddAcc = "";
        JSONObject jsonObject = new JSONObject();
        int sets = 0;
        int account_type = getAccountType(ci);
        // Type 2 stops right after creating the account and builds no person record.
        if (account_type != 0) {
            if (account_type == 1) {
                jsonObjectType = "contact";
            } else if (account_type == 2) {
                resAddAcc = salesForceAddAccount(context, "", ci);
                if (TextUtils.isEmpty(resAddAcc)) {
                    resForm = null;
                    sets = -1;
                    CallDetails.event(ci.callHistoryId, "cr_account", sets, ci.company, resAddAcc);
                    return resForm;
                }
                // A new object is used so that the account result holds only name and id.
                jsonObject = new JSONObject();
                jsonObject.put("name", ci.company);
                jsonObject.put("id", resAddAcc);
                resForm = jsonObject.toString();
                sets = 1;
                CallDetails.event(ci.callHistoryId, "cr_account", sets, ci.company, resAddAcc);
                return resForm;
            }
        }
        String firstName = ci.firstName;
        String lastName = ci.lastName;
        // With an empty last name the first name is moved into the last-name slot, so first name X
        // and empty last name give FirstName "" and LastName "X", and the display name is "X".
        if (TextUtils.isEmpty(lastName)) {
            lastName = firstName;
            firstName = "";
        }
        description = String.format("%s %s", new Object[]{firstName, lastName}).trim();
        jsonObject.put("FirstName", firstName);
        jsonObject.put("LastName", lastName);
        jsonObject.put("MobilePhone", ci.number);
        jsonObject.put("Title", ci.title);
        jsonObject.put("Description", ci.description);
        // A lead needs a Company, so the display name is used when the contact has no company.
        if (account_type == 0) {
            if (TextUtils.isEmpty(description)) {
                ErrorLog.set(0, Utils.getLastNameRequied(), "");
                Log.e(LOG_TAG, "CrContact L_NAME empty");
                return "";
            }
            String company = ci.company;
            jsonObject.put("Company", TextUtils.isEmpty(company) ? description : company);
            activityName = "cr_lead";
        } else {
            activityName = "cr_contact";
        }
        if (account_type == 1) {
            if (TextUtils.isEmpty(description)) {
                ErrorLog.set(0, Utils.getLastNameRequied(), "");
                Log.e(LOG_TAG, "CrContact c L_NAME empty");
                return "";
            }
            // A contact with a company is linked to an account with that exact name, created if no
            // match exists; if the lookup fails, the contact is created unlinked.
            if (!TextUtils.isEmpty(ci.company)) {
                String accountId = salesForceGetAccountId(context, ci.company.trim());
                if (!TextUtils.isEmpty(accountId)) {
                    jsonObject.put("accountid", accountId);
                }
            }
        }
        String contactId = performContactRequest(context, ci, String.format("%s%s/",
                new Object[]{SALESFORCE_CRM_URL, jsonObjectType}), jsonObject);
        if (TextUtils.isEmpty(contactId)) {
            sets = -1;
        } else {
            JSONObject resJo = new JSONObject();
            resJo.put("name", description);
            resJo.put("id", contactId);
            resForm = resJo.toString();
            sets = 1;
        }
        // The event keeps the full request JSON and the new id, which is null or empty on failure.
        CallDetails.event(ci.callHistoryId, activityName, sets, jsonObject.toString(), contactId);
        return resForm;
    }

    /**
     * Posts a lead or contact and returns its id, or null on any failure. On an INVALID_FIELD
     * error it drops the rejected field and resends, so an org without some standard field still
     * gets the record.
     */
    String performContactRequest(Context context, ContactInfo ci, String url, JSONObject jo) {
        String json = jo.toString();
        Log.d(LOG_TAG, "performCrContact jo: " + json);
        String[] responses = salesforceRequest(context, url, RestClient.POST_JSON_METHOD, json, true);
        if (responses == null) {
            return null;
        }
        String res = responses[1];
        int code = Utils.strToInt(responses[0], 0);
        try {
            String col;
            if (code == 201) {
                // A 201 with an empty body gives no id, so it is treated as failure.
                if (TextUtils.isEmpty(res)) {
                    return null;
                }
                JSONObject jo2 = new JSONObject(res);
                if (jo2.getBoolean("success")) {
                    return jo2.getString("id");
                }
                JSONObject error = jo2.getJSONObject("error");
                String msg = error.getString("message");
                String type = error.getString("code");
                ErrorLog.set(code, type, msg);
                // Only INVALID_FIELD errors are retried; any other error code ends with null after
                // being logged.
                if (!"INVALID_FIELD".equalsIgnoreCase(type)) {
                    return null;
                }
                // The rejected field name is quoted in the error message; drop it and retry
                int start = msg.indexOf(" '") + 2;
                int stop = msg.indexOf("' ");
                // A message quoting 'Title' between a space-quote and a quote-space yields Title.
                // If either quote pattern is absent, substring throws and the catch returns null.
                col = msg.substring(start, stop);
                // A rejected MobilePhone is not lost: its value moves to the Phone field before
                // the retry.
                if ("MobilePhone".equals(col)) {
                    String phone = jo.getString("MobilePhone");
                    jo.remove(col);
                    if (!TextUtils.isEmpty(phone)) {
                        jo.put("Phone", phone);
                    }
                } else {
                    jo.remove(col);
                }
                // The retry reuses the same URL and the now-smaller JSON object.
                return performContactRequest(context, ci, url, jo);
            }
            // Non-201 responses carry a JSON array of errors; the first one goes to ErrorLog.
            JSONArray resArr = new JSONArray(res);
            if (resArr.length() > 0) {
                JSONObject jo2 = resArr.getJSONObject(0);
                String msg = jo2.getString("message");
                col = jo2.getString("errorCode");
                ErrorLog.set(code, col, msg);
                return null;
            }
            return null;
        } catch (Exception e) {
            Log.e(LOG_TAG, "performCrContact E: " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns the id of an account whose name matches company, creating the account when none is
     * found. Returns an empty string for a blank company and null if an exception occurs.
     */
    private String salesForceGetAccountId(Context context, String company) {
        String id = "";
        if (TextUtils.isEmpty(company.trim())) {
            return id;
        }
        try {
            id = searchSalesForceAccountId(context, company);
            // A null result from the search also counts as empty here, so a failed search leads to
            // creating a new account.
            if (!TextUtils.isEmpty(id)) {
                Log.d(LOG_TAG, String.format("getAccountId found Id: %s", new Object[]{id}));
                return id;
            }
            id = salesForceAddAccount(context, company, null);
        } catch (Exception e) {
            Log.e(LOG_TAG, "getAccountId E: " + e.getMessage());
            id = null;
        }
        return id;
    }

    /**
     * Creates an account and returns its id. With ci null the account is named after company;
     * otherwise it takes ci's company or, when that is empty, its phone number, plus phone and
     * description. Returns an empty string when the request fails, and null when the response is
     * not a successful 201 or on error.
     */
    private String salesForceAddAccount(Context context, String company, ContactInfo ci) {
        JSONObject jsonObject;
        JSONObject jsonObject2;
        String url;
        try {
            url = String.format("%s%s/", new Object[]{SALESFORCE_CRM_URL, "account"});
            jsonObject = new JSONObject();
            if (ci == null) {
                jsonObject.put("name", company);
            } else {
                String nameAcc;
                String corectCompany = ci.company;
                if (TextUtils.isEmpty(corectCompany)) {
                    nameAcc = ci.number;
                } else {
                    nameAcc = corectCompany;
                }
                jsonObject.put("Name", nameAcc);
                if (!TextUtils.isEmpty(ci.number)) {
                    jsonObject.put("Phone", ci.number);
                }
                if (!TextUtils.isEmpty(ci.description)) {
                    jsonObject.put("Description", ci.description);
                }
            }
            Log.d(LOG_TAG, "addAccount jo: " + jsonObject.toString());
            String[] responses = salesforceRequest(context, url, RestClient.POST_JSON_METHOD, jsonObject.toString(), true);
            if (responses == null) {
                return "";
            }
            String res = responses[1];
            if (Utils.strToInt(responses[0], 0) == 201) {
                jsonObject2 = new JSONObject(res);
                if (jsonObject2.optBoolean("success")) {
                    return jsonObject2.getString("id");
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, String.format("addAccount E: %s", new Object[]{e.getMessage()}));
        }
        return null;
    }

    private String searchSalesForceAccountId(Context context, String company) {
        try {
            // The company is escaped inside the FIND braces only, so its reserved characters
            // cannot break them; the names found are compared with the company as given.
            String expr = String.format("FIND {%s} IN Name Fields RETURNING account(id,Name)", new Object[]{corectionStringForSearch(company)});
            // The expression goes through the isParam wrapper so salesforceRequest sends it as the
            // q parameter of a GET.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("value", expr);
            jsonObject.put("key", "q");
            jsonArray.put(0, jsonObject);
            jsonObject = new JSONObject();
            jsonObject.put("isParam", true);
            jsonObject.put("params", jsonArray);
            Log.d(LOG_TAG, "searchAccountId  company: " + company);
            String[] responses = salesforceRequest(context, SALESFORCE_CRM_SEARCH_URL, RestClient.GET_METHOD, jsonObject.toString(), true);
            if (responses == null) {
                return "";
            }
            // Returns an empty string when nothing matches and null when the search itself fails,
            // which lets callers tell the cases apart.
            if ("200".equalsIgnoreCase(responses[0])) {
                JSONArray jsonArr = new JSONObject(responses[1]).optJSONArray("searchRecords");
                if (jsonArr.length() == 0) {
                    return "";
                }
                // The first record whose name equals the company, ignoring case, wins: Acme
                // matches ACME but not Acme Ltd.
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject item = (JSONObject) jsonArr.get(i);
                    if (company.equalsIgnoreCase(item.getString("Name"))) {
                        return item.optString("Id");
                    }
                }
                return "";
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, String.format("searchAccountId E: %s", new Object[]{e.getMessage()}));
        }
        return null;
    }

    /**
     * Searches phone fields for contacts, accounts and, when findToLead is true, leads. Returns
     * the searchRecords array or null. Terms shorter than 3 characters after trimming show a toast
     * and return null without a request.
     */
    private JSONArray getContactFromSalesForceCrmByPhone(Context context, String mDialedNumber,
                                                         boolean findToLead) throws Exception {
        JSONArray jsonArray = null;
        if (mDialedNumber.trim().length() < 3) {
            showToastMessage(context, context.getString(R.string.min_lenght_search));
        } else {
            // The term is escaped so that reserved characters cannot break the FIND braces.
            String SOQL = String.format("FIND {%s} IN Phone Fields RETURNING Contact(Id,Name,Phone)", new Object[]{corectionStringForSearch(mDialedNumber)});
            if (findToLead) {
                SOQL += ", Lead(Id,Name,Phone)";
            }
            SOQL += ", Account(Id,Name,Phone)";
            JSONArray JARequest = new JSONArray();
            JSONObject JOIn = new JSONObject();
            JOIn.put("value", SOQL);
            JOIn.put("key", "q");
            JARequest.put(0, JOIn);
            JSONObject JORequest = new JSONObject();
            JORequest.put("isParam", true);
            JORequest.put("params", JARequest);
            Log.d(LOG_TAG, "getContactByPhone jo: " + JORequest.toString());
            String[] responses = salesforceRequest(context, SALESFORCE_CRM_SEARCH_URL, RestClient.GET_METHOD, JORequest.toString(), true);
            if (responses == null) {
                return null;
            }
            String res = responses[1];
            int JOOut = Utils.strToInt(responses[0], 0);
            // Only the retry uses the digits-only number, so "(012) 345-67" is searched again as
            // "01234567".
            String phoneNumb = mDialedNumber.trim().replaceAll("[^\\d]", "");
            if (JOOut == 200) {
                jsonArray = new JSONObject(res).optJSONArray("searchRecords");
            } else if (JOOut == 400 && findToLead && res.contains("type 'lead' is not supported")) {
                jsonArray = getContactFromSalesForceCrmByPhone(context, phoneNumb, false);
            }
        }
        return jsonArray;
    }

    /**
     * Same search as by phone, but across all fields, with contacts and leads returning both phone
     * fields. The 3-character minimum and the retry without leads work the same way.
     */
    private JSONArray getContactFromSalesForceCrmByNameAndPhone(Context context, String str_find,
                                                                boolean findToLead) throws Exception {
        JSONArray jsonArray = null;
        if (str_find.trim().length() < 3) {
            showToastMessage(context, context.getString(R.string.min_lenght_search));
        } else {
            String access_token = CrmData.getCrmKey();
            String URL = CrmData.getCrmUrl();
            // %7B and %7D are the URL-encoded braces around the FIND term, which is encoded too.
            String url = SALESFORCE_CRM_SEARCH_URL + "?q=FIND+%7B" + URLEncoder.encode(corectionStringForSearch(str_find), "UTF-8") + "%7D+RETURNING+contact(id,Name,Phone,MobilePhone)";
            if (findToLead) {
                url += ",+lead(id,Name,Phone,MobilePhone)";
            }
            url += ",+account(id,Name,Phone)";
            Log.d(LOG_TAG, "getContactByNameAndPhone");
            // No params are given, so the request has no body or extra parameters; the whole query
            // is already in the path.
            String[] responses = salesforceRequest(context, url, RestClient.GET_METHOD, null, true);
            if (responses == null) {
                return null;
            }
            if ("200".equals(responses[0])) {
                jsonArray = new JSONObject(responses[1]).optJSONArray("searchRecords");
            } else if ("400".equals(responses[0]) && findToLead && responses[1].contains("type 'lead' is not supported")) {
                jsonArray = getContactFromSalesForceCrmByNameAndPhone(context, str_find, false);
            }
        }
        return jsonArray;
    }

    /**
     * Reads each record in crmIds, whose entries hold Id and Type, and returns Name, Phone, Id and
     * attributes for each one found. Returns null when nothing was found, or when any request
     * fails outright.
     */
    private JSONArray getContactFromSalesforceCrmById(Context context, JSONArray crmIds) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        int len = crmIds.length();
        if (len != 0) {
            for (int i = 0; i < len; i++) {
                String jsonObjectType;
                String field_names;
                String crmObjectId = crmIds.getJSONObject(i).getString("Id");
                String type = crmIds.getJSONObject(i).getString("Type");
                // Type 0 maps to Lead, 2 to Account and any other value to Contact; accounts have
                // no MobilePhone field, so their field list leaves it out.
                if (type.equalsIgnoreCase("0")) {
                    jsonObjectType = "Lead";
                } else {
                    jsonObjectType = "Contact";
                }
                if (type.equalsIgnoreCase("2")) {
                    jsonObjectType = "Account";
                    field_names = "Id,Name,Phone";
                } else {
                    field_names = "Id,Name,Phone,MobilePhone";
                }
                // For Type 2 and id X this gives
                // services/data/v36.0/sobjects/Account/X?fields=Id,Name,Phone.
                String url = String.format("%s%s/%s?fields=" + field_names,
                        new Object[]{SALESFORCE_CRM_SEARCH_BY_ID, jsonObjectType, crmObjectId});
                Log.d(LOG_TAG, "getContactFromCrmById " + crmObjectId);
                try {
                    String[] responses = salesforceRequest(context, url, RestClient.GET_METHOD, "", true);
                    // A request that fails outright aborts the whole lookup with null, dropping
                    // the records already read.
                    if (responses == null) {
                        return null;
                    }
                    String res = responses[1];
                    int code = Utils.strToInt(responses[0], 0);
                    if (code == 200) {
                        JSONObject jo = new JSONObject(res);
                        JSONObject item = new JSONObject();
                        jo.getString("Name");
                        item.put("Name", jo.getString("Name"));
                        // For leads and contacts the returned Phone is the mobile number;
                        // getString throws when it is absent, and that record is then skipped by
                        // the catch.
                        if (!jsonObjectType.equalsIgnoreCase("Account")) {
                            item.put("Phone", jo.getString("MobilePhone"));
                        } else {
                            item.put("Phone", jo.getString("Phone"));
                        }
                        item.put("Id", jo.getString("Id"));
                        item.put("attributes", jo.getJSONObject("attributes"));
                        jsonArray.put(jsonArray.length(), item);
                    }
                } catch (Exception e) {
                    Log.e(LOG_TAG, "getContactFromCrmById E: " + e.getMessage());
                }
            }
        }
        return jsonArray.length() > 0 ? jsonArray : null;
    }


    @Override
    public int getInflateResourceId(String typeDataSend) {
        if (typeDataSend.equalsIgnoreCase("task")) {
            return R.layout.activity_edit_task_salesforce;
        } else if (typeDataSend.equalsIgnoreCase("deal")) {
            return R.layout.activity_edit_deal_salesforce;
        } else {
            return R.layout.activity_edit_event_salesforce;
        }
    }

    @Override
    public void afterConfigureInflateView() {
        if ("task".equalsIgnoreCase(typeDataSend)) {
            CheckBox checkBox = (CheckBox) mainParentView.findViewById(R.id.remind_checkbox);
            JSONObject mainItemJson_rem_chb = getItemConfigureJson(checkBox.getTag().toString());
            boolean value = mainItemJson_rem_chb.optBoolean("value", false);
            // The first click makes sure the listener runs, which writes the value and sets the
            // reminder row's visibility. A second click runs only if the box now differs from the
            // stored value: stored false on an unchecked box gives checked, then unchecked again,
            // with the row hidden.
            checkBox.performClick();
            if (checkBox.isChecked() != value) {
                checkBox.performClick();
            }
            TextView duedate = (TextView) mainParentView.findViewById(R.id.due_date_text);
            JSONObject mainItemJson = getItemConfigureJson(duedate.getTag().toString());
            long todate = mainItemJson.optLong("value", -2);
            String text = duedate.getText().toString();
            // Briefly changing the text and then restoring it makes the TextWatcher from
            // configureView run, so the clear icon matches whether a date is shown.
            if (TextUtils.isEmpty(text)) {
                duedate.setText("1");
            } else {
                duedate.setText("");
            }
            duedate.setText(text);

        } else if ("deal".equalsIgnoreCase(typeDataSend)) {
            TextView due_date = (TextView) mainParentView.findViewById(R.id.due_date_text);
            JSONObject mainItemJson = getItemConfigureJson(due_date.getTag().toString());
            long todate = mainItemJson.optLong("value", -2);
            String text = due_date.getText().toString();
            if (TextUtils.isEmpty(text)) {
                due_date.setText("1");
            } else {
                due_date.setText("");
            }
            due_date.setText(text);
        } else {
            // The event reminder spinner gets its labels here and shows the stored index when
            // there is one.
            Spinner spinner = (Spinner) mainParentView.findViewById(R.id.reminder2_spinner);
            JSONObject jo = getItemConfigureJson(spinner.getTag().toString());
            ArrayAdapter dataAdapter = new ArrayAdapter(context, R.layout.spinner_row_ex2, R.id.spinner_srm_name,
                    context.getResources().getStringArray(R.array.salesforce_spinner_array));
            spinner.setAdapter(dataAdapter);
            int selector = jo.optInt("value", -1);
            if (selector > -1) {
                spinner.setSelection(selector);
            }
            CheckBox checkBox = (CheckBox) mainParentView.findViewById(R.id.remind_checkbox);
            JSONObject mainItemJson_rem_chb = getItemConfigureJson(checkBox.getTag().toString());
            boolean value = mainItemJson_rem_chb.optBoolean("value", false);
            checkBox.performClick();
            if (checkBox.isChecked() != value) {
                checkBox.performClick();
            }
            // Start and end default to one and two hours from now when nothing is stored.
            spinner = (Spinner) mainParentView.findViewById(R.id.start_spinner);
            smartSetTimeSpinner(spinner, 1);
            spinner = (Spinner) mainParentView.findViewById(R.id.end_spinner);
            smartSetTimeSpinner(spinner, 2);
            TextView viewDateText = (TextView) mainParentView.findViewById(R.id.start_date_text);
            smartSetBeginDate(viewDateText, 1);
            viewDateText = (TextView) mainParentView.findViewById(R.id.end_date_text);
            smartSetBeginDate(viewDateText, 2);
            dateSetting("start_date", "", "end_date", "");
        }
    }

    /**
     * When no date is stored (-1), stores the current time, or the time addHour hours ahead when
     * that falls on another day in the default date format. For example, at 23:30 with addHour 1
     * the next day is stored and shown. The shown text changes only in that next-day case.
     */
    private void smartSetBeginDate(TextView tv, int addHour) {
        JSONObject jo = getItemConfigureJson(tv.getTag().toString());
        long sec = jo.optLong("value", -1);
        if (sec == -1) {
            long dt_start = Calendar.getInstance().getTimeInMillis();
            long dt_end = dt_start + addHour * 60 * 60 * 1000;
            SimpleDateFormat sdfDateDay = new SimpleDateFormat(getDateFormatDefault());
            if (!sdfDateDay.format(Long.valueOf(dt_start)).equalsIgnoreCase(sdfDateDay.format(Long.valueOf(dt_end)))) {
                setValue(tv.getTag().toString(), dt_end);
                tv.setText(this.convertDateTimeToString("date", dt_end));
            } else {
                setValue(tv.getTag().toString(), dt_start);
            }
        }
    }

    /**
     * When no index is stored (-2), selects the hour slot addHour hours ahead, so at 14:20 with
     * addHour 1 it looks for "15:00". Needs an ArrayAdapter already set on the spinner, and falls
     * back to index 0 when the label is not found.
     */
    private void smartSetTimeSpinner(Spinner spinner, int addHour) {
        JSONObject jo = getItemConfigureJson(spinner.getTag().toString());
        int ind = jo.optInt("value", -2);
        if (ind == -2) {
            long dt = Calendar.getInstance().getTimeInMillis() + addHour * 60 * 60 * 1000;
            Log.e(LOG_TAG, String.format("configureView; spinner - dt: %s ", new Date(dt).toString()));
            String val = new SimpleDateFormat("HH:00").format(Long.valueOf(dt));
            ind = ((ArrayAdapter) spinner.getAdapter()).getPosition(val);
            if (ind < 0) {
                ind = 0;
            }
        }
        // A stored index beyond the adapter's items is ignored, leaving the current selection.
        if (ind < spinner.getAdapter().getCount()) {
            spinner.setSelection(ind);
        }
    }

    @Override
    public void configureView(View view) {
        super.configureView(view);
        final String tag = (String) view.getTag();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        final JSONObject jo = getItemConfigureJson(tag);

        switch (tag.toLowerCase()) {
            case "time_spinner":
            case "time_end_spinner":
            case "reminder":
                // The time and reminder spinners share the same 30-minute label list, so their
                // stored positions are slot indexes.
                String[] arr = Utils.getTimeArrEvry30min();
                if (view instanceof Spinner) {
                    ArrayAdapter dataAdapter = new ArrayAdapter(context, R.layout.spinner_row_ex2,
                            R.id.spinner_srm_name, arr);
                    Spinner spinnerJson = (Spinner) view;
                    spinnerJson.setAdapter(dataAdapter);
                    int selector = jo.optInt("value", -1);
                    if (selector > -1) {
                        spinnerJson.setSelection(selector);
                    }
                    return;
                }
                return;
            case "duedate_clear":
                if (view instanceof TextView) {
                    // Clearing the due date stores -2, which the send methods treat as no date,
                    // and empties the text, which hides the clear icon through the watcher.
                    view.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            JSONObject mainItemJson = getItemConfigureJson("due_date");
                            if (mainItemJson == null) {
                                return;
                            }
                            TextView tv_date = (TextView) mainParentView.findViewById(R.id.due_date_text);
                            try {
                                mainItemJson.put("value", -2);
                                tv_date.setText("");
                            } catch (Exception e) {
                            }
                            return;
                        }
                    });
                    return;
                }
                return;
            case "descr_icon_invis":
                view.setVisibility(View.INVISIBLE);
                return;
            case "due_date":
                // The clear icon follows the due-date text only on task and deal forms.
                if ((view instanceof TextView) &&
                        (typeDataSend.equalsIgnoreCase("task") || typeDataSend.equalsIgnoreCase("deal"))) {
                    final TextView tv_clear = (TextView) mainParentView.findViewById(R.id.clear_date_icon);
                    ((TextView) view).addTextChangedListener(new TextWatcher() {
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (s.length() != 0) {
                                tv_clear.setVisibility(View.VISIBLE);
                            } else {
                                tv_clear.setVisibility(View.INVISIBLE);
                            }
                        }

                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public void afterTextChanged(Editable s) {
                        }
                    });
                    return;
                }
                return;
            case "rem_chb":
                if (view instanceof CheckBox) {
                    // Checking the box writes the choice into the stored entry at once and shows
                    // or hides the reminder row.
                    final LinearLayout ll = (LinearLayout) mainParentView.findViewById(R.id.remind_linearlayout);
                    ((CheckBox) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            try {
                                jo.put("value", isChecked);
                                if (isChecked) {
                                    ll.setVisibility(View.VISIBLE);
                                } else {
                                    ll.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                Log.e(LOG_TAG, String.format("configureView; setOnCheckedChangeListener - type: %s tag: %s",
                                        typeDataSend, tag));
                            }
                        }
                    });
                    return;
                }
                return;
            case "rem_event_chb":
                if (view instanceof CheckBox) {
                    // Same as rem_chb, but for events it toggles only the reminder spinner.
                    final Spinner sp = (Spinner) mainParentView.findViewById(R.id.reminder2_spinner);
                    ((CheckBox) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            try {
                                jo.put("value", isChecked);
                                if (isChecked) {
                                    sp.setVisibility(View.VISIBLE);
                                } else {
                                    sp.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                Log.e(LOG_TAG, String.format("configureView; setOnCheckedChangeListener - type: %s tag: %s",
                                        typeDataSend, tag));
                            }
                        }
                    });
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean saveDataToJson() {
        String text;
        EditText et = (EditText) mainParentView.findViewById(R.id.subject_edit);
        text = et.getText().toString();
        if (TextUtils.isEmpty(text)) {
            android.widget.Toast.makeText(context,
                    String.format(context.getString(R.string.field_required), context.getString(R.string.subject)),
                    android.widget.Toast.LENGTH_LONG).show();
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            return false;
        }
        setValue(et.getTag().toString(), text);
        setValue(et.getTag().toString(), text);
        // The subject is also stored as title, the key the deal request reads as the opportunity
        // name.
        setValue("title", text);

        et = (EditText) mainParentView.findViewById(R.id.description_edit);
        text = et.getText().toString();
        setValue(et.getTag().toString(), text);
        CheckBox checkBox = (CheckBox) mainParentView.findViewById(R.id.remind_checkbox);

        Spinner spinner;
        long todate;
        if (typeDataSend.equalsIgnoreCase("task")) {
            spinner = (Spinner) mainParentView.findViewById(R.id.status_spinner);
            setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());
            // Both the position and the label of the status are kept.
            setValue("statusSpinner", ((Spinner) spinner).getSelectedItem().toString());

            spinner = (Spinner) mainParentView.findViewById(R.id.priority_spinner);
            setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());
            // Reminder positions are saved only while the reminder box is checked, so a stale
            // position stays unchanged otherwise.
            if (checkBox.isChecked()) {
                spinner = (Spinner) mainParentView.findViewById(R.id.reminder_spinner);
                setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());
            }
            setValue("viewDateText", -1L);
        } else if (typeDataSend.equalsIgnoreCase("deal")) {
            et = (EditText) mainParentView.findViewById(R.id.amount_edit);
            text = et.getText().toString();
            setValue(et.getTag().toString(), text);
            et = (EditText) mainParentView.findViewById(R.id.probability_edit);
            text = et.getText().toString();
            setValue(et.getTag().toString(), text);

            spinner = (Spinner) mainParentView.findViewById(R.id.type_spinner);
            setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());

            spinner = (Spinner) mainParentView.findViewById(R.id.lead_spinner);
            setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());

            spinner = (Spinner) mainParentView.findViewById(R.id.stage_spinner);
            setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());
            // A deal whose close date was cleared (-2) cannot be saved.
            todate = getItemConfigureJson("due_date").optLong("value");
            if (todate == -2) {
                android.widget.Toast.makeText(context,
                        String.format(context.getString(R.string.field_required), context.getString(R.string.close_date)),
                        android.widget.Toast.LENGTH_LONG).show();
                return false;
            }
            setValue("viewDateText", todate);
        } else {
            spinner = (Spinner) mainParentView.findViewById(R.id.start_spinner);
            setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());

            spinner = (Spinner) mainParentView.findViewById(R.id.end_spinner);
            setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());

            if (checkBox.isChecked()) {
                spinner = (Spinner) mainParentView.findViewById(R.id.reminder2_spinner);
                setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());
            }
            // An unset date (-2) is stored as -1, and both mean now for the comparison below.
            long startMillis = getItemConfigureJson("start_date").optLong("value", -2);
            if (startMillis == -2) {
                startMillis = -1;
            }
            setValue("viewDateText", startMillis);
            if (startMillis == -1 || startMillis == -2) {
                startMillis = Calendar.getInstance().getTimeInMillis();
            }
            // The check uses the same date plus 30-minute slot conversion as the event request, so
            // start slot 20 (600 minutes) with end slot 18 on the same day is rejected.
            long msStart = DateTimeUtils.convertTrimLocaleDateToUTC(startMillis, 0, getItemConfigureJson("time_spinner").optInt("value", 0) * 30, 0);

            long endMillis = getItemConfigureJson("end_date").optLong("value", -2);
            if (endMillis == -2) {
                endMillis = -1;
            }
            setValue("viewEndDateText", endMillis);
            if (endMillis == -1 || endMillis == -2) {
                endMillis = Calendar.getInstance().getTimeInMillis();
            }
            long msEnd = DateTimeUtils.convertTrimLocaleDateToUTC(endMillis, 0, getItemConfigureJson("time_end_spinner").optInt("value", 0) * 30, 0);

            if (msEnd < msStart) {
                android.widget.Toast.makeText(context, com.fenvidex.phone2crm.R.string.error_duration_negative,
                        android.widget.Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }
}
