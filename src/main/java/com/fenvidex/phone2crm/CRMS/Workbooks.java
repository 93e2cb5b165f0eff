/*
 * Connects the app to the Workbooks CRM over its form-encoded HTTP API and builds the task-editing
 * screen for it. workbooksCrmLogin stores a JSON key (token, session id, database id and queue
 * ids) through CrmData. workbookCrmRequest reads that key back for every call, turns
 * newline-separated "name<sep>value" text into request parameters, and re-logs in once on a 401.
 * The contact search, contact creation, organisation lookup and call-task methods all build their
 * parameter text and pass it through that one request method. The view methods move form values
 * into the base class's per-tag JSON and check the due and reminder dates before a task is sent.
 */
package com.fenvidex.phone2crm.CRMS;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.GlobalVariables;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.interfaces.IBaseConfig;
import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.tools.EntityBaseConfig;
import com.fenvidex.phone2crm.tools.ErrorLog;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.RestClient;
import com.fenvidex.phone2crm.tools.Utils;
import com.fenvidex.phone2crm.util.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the CRM operations declared by IBaseConfig for Workbooks and extends EntityBaseConfig
 * for the configure view, whose per-tag JSON holds the task fields read back by
 * sendCallToWorkbooksCrm.
 */
public class Workbooks extends EntityBaseConfig implements IBaseConfig {

    private static final String PIPEDRIVE_CRM_URL = "";
    private static final String LOG_TAG ="Configure Workbooks";
    /**
     * The default API host; each endpoint below ("login.api", "crm/people.api", ...) is appended
     * to it directly.
     */
    public static final String WORKBOOK_API_URL = "https://secure.workbooks.com/";

    // The host: the preference "workbooks_url" when set (a stand-in server), else WORKBOOK_API_URL.
    private static String apiUrl() {
        // The preference is read on every request, so a change takes effect on the next call;
        // because endpoints are appended without a separator, a configured value needs its own
        // trailing slash, as the default has.
        String url = Prefs.getPrefsPtr().getPrefsByKey("workbooks_url");
        return TextUtils.isEmpty(url) ? WORKBOOK_API_URL : url;
    }

    /**
     * In a Japanese default locale the base class is given Japanese-pattern date and time formats;
     * other locales keep whatever the base class sets.
     */
    public Workbooks(Context context) {
        super(context);
        if(Locale.getDefault().getLanguage().equalsIgnoreCase("ja")) {
            setDateFormat("yyyy年 MM月 dd日");
            setTimeFormat("HH時間 mm分");
        }
    }

    @Override
    public void correctSaveSet(Context context) {
        // Delegates entirely to Utils.corectSaveSets.
        Utils.corectSaveSets(context);
    }

    /**
     * Returns a two-element array: the "yyyy-MM-dd" day of dataLong and the "HH:mm" time of
     * startTimeLong, both formatted in UTC. For example startTimeLong 90,000,000 ms (25 hours)
     * gives "01:00" as the second element.
     */
    public static String[] convertDataPipeDrive(long dataLong, long startTimeLong){
        String data = null;
        String[] dataList = new String[2];
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // Both formatters use UTC, so the result does not depend on the device time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        data = dateFormat.format(new Date(dataLong));

        // The pattern contains no whitespace, so this replacement leaves the text as it is; the
        // same holds for the time string below.
        data = data.replaceAll("[\\s]","T");

        dataList[0] = data;

        data = timeFormat.format(new Date(startTimeLong));

        data = data.replaceAll("[\\s]","T");

        dataList[1] = data;

        return dataList;
    }

    /**
     * The url and crmDatabasesStr arguments are not used; the logical database comes from
     * GlobalVariables instead.
     */
    @Override
    public String crmLogin(Context context, String url, String user, String psswd, String crmDatabasesStr) throws Exception {
        // A positive GlobalVariables.workbooksDBId is sent as the logical database; zero or less
        // sends none, letting the server pick or ask for one.
        String token = workbooksCrmLogin(context, user,
                psswd, GlobalVariables.workbooksDBId>0 ? "" +GlobalVariables.workbooksDBId : "");
        return token;
    }

    @Override
    public String sendDataAboutCallToCrm(Context context, ContactInfo contactInfo) throws Exception {
        return sendCallToWorkbooksCrm(context, contactInfo);
    }


    /**
     * Returns true only when the task built from json is accepted by the server; the errors set
     * here are recorded in ErrorLog, which is cleared first so an earlier error does not linger.
     */
    @Override
    public boolean sendDataToCrm(Context context, ContactInfo contactInfo, JSONObject json) throws Exception {
        boolean result = false;
        ErrorLog.clear();

        // json must be non-null and carry a non-empty "typeDataSend"; the value itself is only
        // checked here for emptiness and is passed on inside json.
        if(json != null){
            String crmSendTypeStr = json.optString("typeDataSend");
            if(!TextUtils.isEmpty(crmSendTypeStr)) {
                result = sendCallToWorkbooksCrm(context, contactInfo, json);
            } else {
                Log.e(LOG_TAG, "sendDataToCrm: Unkn TypeDataSend");
                ErrorLog.set(0, "Unkn TypeDataSend", "", "");
                result = false;
            }
        } else {
            Log.e(LOG_TAG, "sendDataToCrm: Empty JSON");
            ErrorLog.set(0, "Empty JSON", "", "");
            result = false;
        }

        return result;
    }

    /**
     * Passes tryCount false, so sendToWorkbooks does not re-login itself; a 401 is still retried
     * once inside workbookCrmRequest.
     */
    @Override
    public String createContactInCrm(Context context, ContactInfo contactInfo) throws Exception {

        return sendToWorkbooks(context, contactInfo, false);
    }

    /**
     * contactName is searched by name unless isReplacePhoneCode is true or the text is digits
     * after removing "+", in which case it is searched by phone.
     */
    @Override
    public JSONArray searchObjectEvent(Context context, String contactName, boolean isReplacePhoneCode) throws Exception {
        return getContactFromWorkbooksCrmByNameAndPhone(context, contactName, isReplacePhoneCode,  true);
    }

    /**
     * attemptNeed false: an unsuccessful reply is not followed by a new login here, though
     * workbookCrmRequest still retries a 401 once.
     */
    @Override
    public JSONArray searchObjectID(Context context, JSONArray objectArray) throws Exception {
        return getContactFromWorkbooksCrmById(context, objectArray, false);
    }

    /**
     * Rewrites the description of an existing task, identified by idAdded, with descr merged in by
     * Utils.modifyDescription.
     */
    @Override
    public boolean updateDataAboutCallToCrm(Context context, String idAdded, String description) throws Exception {

        boolean resAddCall = updateDataAboutCallById( context, idAdded, description);
        return resAddCall;
    }

    /**
     * Posts the credentials to login.api and returns the authenticity token, or "" on any failure.
     * On success it saves the session as the CRM security key that workbooksSetCredential and the
     * retry paths read later; on some failures it saves the database list instead.
     */
    public static String workbooksCrmLogin(Context context, String user, String psswd,
            String logicalDB) throws Exception {
        String auth = "";

        Log.d(LOG_TAG, "workbooksCrmLogin; " + user, 5);
        RestClient client = new RestClient(apiUrl() + "login.api");

        client.addParam("client", "api");
        client.addParam("api_version", "1");
        client.addParam("username", user);
        client.addParam("password", psswd);
        // An empty logicalDB sends no database id; a user with several databases then gets the 403
        // handled below.
        if(!TextUtils.isEmpty(logicalDB))
            client.addParam("logical_database_id", logicalDB);

        client.addHeader("Content-Type", "application/x-www-form-urlencoded");

        try {
            client.execute(RestClient.POST_METHOD);
        } catch (Exception e) {
            Log.e(LOG_TAG, "workbooksCrmLogin; E: " + e.getMessage());
            // A transport failure returns "" without touching ErrorLog or the saved account.
            return "";
        }

        String response = client.getResponse();
        int code = client.getResponseCode();

        // the response carries the session id and the token, so only the code is logged
        Log.d(LOG_TAG, String.format("workbooksCrmLogin;  code - %d", code), 5);

        // The success body is parsed field by field: a missing "logical_database_id" makes getInt
        // throw before auth is assigned, so the method returns "" and nothing is saved.
        if (code == 200) {
            JSONObject object;
            try {
                object = new JSONObject(response);
                String sesionID = object.optString("session_id");
                int db_id = object.getInt("logical_database_id");
                auth = object.optString("authenticity_token");

                JSONObject my_queues = object.optJSONObject("my_queues");
                if(my_queues != null){
                    // Each queue id defaults to -1 when absent, which the check below uses to
                    // decide whether to save.
                    int queue_id = my_queues.optInt("Private::Crm::PersonQueue", -1);
                    int lead_id = my_queues.optInt("Private::Crm::SalesLeadQueue", -1);
                    int activity_id = my_queues.optInt("Private::Activity::ActivityQueue", -1);

                    JSONObject crmKey = new JSONObject()
                            .put("token", auth)
                            .put("session_id", sesionID)
                            .put("db_id", db_id);
                    // The key is saved only when the person queue and the lead queue are both
                    // present; the activity id is stored even when it is -1. Without a save, the
                    // token is still returned but later requests use the older stored key.
                    if(queue_id > -1 && lead_id > -1){
                        crmKey.put("id", queue_id);
                        crmKey.put("lead_id", lead_id);
                        crmKey.put("activity_id", activity_id);
                        CrmData.saveCrmAccountInfo("x", user, psswd, "", crmKey.toString(), false);
                    }
                }

            } catch (Exception e) {
                Log.e(LOG_TAG, "workbooksCrmLogin read response - " + e.getMessage());
            }
        } else {
            JSONObject object;
            try {
                object = new JSONObject(response);
                // The server asks which database to use: its list is saved with the last flag
                // true, and "" is returned so the caller knows login has not finished.
                if(code == 403 && response.contains("no_database_selection_made")) {
                    JSONArray databases = object.getJSONArray("databases");
                    if(databases!= null){
                        String key = new JSONObject().put("databases", databases).toString();
                        // The "s" record carries only the database list; user, password and
                        // session are left empty.
                        CrmData.saveCrmAccountInfo("s", "", "", "", key, true);
                        return "";
                    }
                }
                // Other failures: a database list, if present, is saved with flag false; otherwise
                // a non-empty failure_message goes to ErrorLog with the HTTP code.
                String failure = object.optString("failure_message");
                JSONArray databases = object.optJSONArray("databases");
                if(databases != null) {
                    String key = new JSONObject().put("databases", databases).toString();
                    CrmData.saveCrmAccountInfo("s", "", "", "", key, false);
                    return "";
                } else if(!TextUtils.isEmpty(failure)){
                    ErrorLog.set(code, "", failure);
                    return "";
                }
            } catch (Exception e){
                Log.e(LOG_TAG, "workbooksCrmLogin; error read response E- " + e.getMessage());
            }
        }

        return auth;
    }

    /**
     * Sends one request and returns {HTTP code as text, body}, or null when credentials cannot be
     * attached, the call throws, or a 401 retry cannot log in. The reqType selects the RestClient
     * method; pSeparator splits the name/value lines; accountType picks the queue id and turns on
     * the session credentials.
     */
    private String[] workbookCrmRequest(Context context, int reqType, String responseEndpoint, String variableStr, JSONObject json,
            String accountType, String pSeparator, boolean isRetry) throws Exception {

        // A new RestClient is built per call, so the recursive retry below starts with fresh
        // parameters and re-reads the saved key.
        String url = apiUrl() + responseEndpoint;
        Log.d(LOG_TAG, "workbookCrmRequest; url: "+ url);
        RestClient client = new RestClient(url);
        client.addHeader("Content-Type", "application/x-www-form-urlencoded");

        if(!TextUtils.isEmpty(variableStr)) {
            // Each line becomes one parameter. The text before the first separator is the name and
            // the text up to the next separator is the value, so "subject=Call" gives subject/Call
            // and "a=b=c" gives a/b; "name:" sends name with an empty value. A line without the
            // separator throws ArrayIndexOutOfBoundsException out of this method before anything
            // is sent. The separator is used as a regular expression; ":" and "=" match literally.
            String[] listParam = variableStr.split("\n");
            if(listParam.length > 1){
                for (String line : listParam){
                    String[] param = line.split(pSeparator, -1);
                    client.addParam(param[0], param[1]);
                }
            } else {
                String[] param = variableStr.split(pSeparator);
                client.addParam(param[0], param[1]);
            }
        }

        // An empty accountType sends the request with no token, session cookie or assigned_to; the
        // by-call sender passes "" when the contact's account type is neither 0 nor 1.
        if(!TextUtils.isEmpty(accountType)){
            boolean result = workbooksSetCredential(context, client, accountType);
            if(!result) return null;
        }

        // Every caller in this class passes null, so requests carry only form parameters.
        if(json != null) {
            client.setJSON(json);
            Log.d(LOG_TAG, "workbookCrmRequest; json = " + json.toString());
        }

        try {
            client.execute(reqType);
            String response = client.getResponse();
            int code = client.getResponseCode();

            Log.d(LOG_TAG, "workbookCrmRequest; "
                    + " code: " + code + ";"
                    + "  response = " + response);
            // On the first 401 the stored db_id is reused to log in again; a stored key without
            // "db_id" throws here, which is caught and gives null.
            if (code == 401 && isRetry) {
                String customStr = CrmData.getCrmSecurityKey();
                JSONObject custObj = new JSONObject(customStr);
                int dbId = custObj.getInt("db_id");
                Log.d(LOG_TAG, "workbookCrmRequest; "
                        + " db_id: " + dbId);
                // A successful login saves a fresh key only when both queues were returned; the
                // retried request reads whatever key is stored then.
                String login = workbooksCrmLogin(context,
                        CrmData.getCrmUserName(),
                        CrmData.getCrmPassword(),
                        "" + dbId);
                if (!TextUtils.isEmpty(login)) {
                    // isRetry false makes a second 401 fall into the branch below and return its
                    // code and body rather than looping.
                    return workbookCrmRequest(context, reqType, responseEndpoint, variableStr, json, accountType, pSeparator, false);
                }
            } else {
                // Any code other than a retried 401, including errors such as 403 or 500, is
                // returned to the caller to interpret.
                return new String[]{"" + code, response};
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "workbookCrmRequest; E: " + e.getMessage());
        }

        // Callers such as sendToWorkbooks parse element 0 directly, so a null here surfaces as an
        // exception inside their try blocks.
        return null;
    }

    /**
     * Creates a person (crm/people.api) or a sales lead (crm/sales_leads.api) and returns
     * {"name","id"} as JSON text, or "" on failure. When info.description is non-empty a note is
     * attached and its success decides the result. tryCount allows one re-login and recursive
     * retry.
     */
    private String sendToWorkbooks(Context context, ContactInfo info, boolean tryCount) {
        Log.d(LOG_TAG, "sendToWorkbooks;", 3);

        String personStr = null;
        String account_type = "";

        // getAccountType is defined in the base class. Its 0 means lead; intAccountType is then
        // inverted so that from here on non-zero means lead and 0 means contact.
        int intAccountType = getAccountType(info);
        if (intAccountType == 0) {
            account_type = "lead";
            intAccountType = 1;
        } else {
            account_type = "contact";
            intAccountType = 0;
        }

        // Parameters use ":" as separator; "id:0" with "__method:POST" asks the server to create a
        // record. This text is kept only for contacts and replaced below for leads.
        String numPattern = "client:api\n"
                 + "api_version:1\n"
                 + "lock_version:0\n"
                 + "id:0\n"
                 + "__method:POST\n"
                 + "person_last_name:" + info.lastName;
        if(!TextUtils.isEmpty(info.firstName)) {
            numPattern += "\n"
                    + "person_first_name:" + info.firstName;
        }

        if(!TextUtils.isEmpty(info.number)) {
            numPattern += "\n"
                    + "main_location[telephone]:" + info.number;
        }

        // Leads get a different field set: the person name, previous first/last name, the company
        // as organisation name, and the number as the organisation's mobile.
        if (intAccountType != 0) {
            personStr = "crm/sales_leads.api";
            numPattern ="client:api\n"
                    + "api_version:1\n"
                    + "lock_version:0\n"
                    + "id:0\n"
                    + "__method:POST\n"
                    + "person_lead_party[name]:" + info.lastName + " " + info.firstName + "\n"
                    + "person_lead_party[previous_person_last_name]:" + info.lastName + "\n"
                    + "org_lead_party[name]:" + info.company;

            if(!TextUtils.isEmpty(info.firstName)) {
                numPattern += "\n"
                        + "person_lead_party[previous_person_first_name]:" + info.firstName;
            }

            if(!TextUtils.isEmpty(info.number)) {
                numPattern += "\n"
                        + "org_lead_party[main_location][mobile]:" + info.number;
            }
        } else {
            personStr = "crm/people.api";
        }

        try {

            // Only contacts are linked to an organisation; getWorkbooksOrganisationId may create
            // the organisation first, and an empty company skips the link.
            if(intAccountType == 0){
                String organisationId = getWorkbooksOrganisationId(context, info.company, true);
                if(!TextUtils.isEmpty(organisationId)){
                    numPattern += "\nemployer_link:" + organisationId;
                }
            }

            // The exchange uses PUT_METHOD_NOJSON with "__method:POST" in the body; a null result
            // throws on the next line and ends in the outer catch with "".
            String[] contactLogin = workbookCrmRequest(context, RestClient.PUT_METHOD_NOJSON, personStr, numPattern, null, account_type, ":", true);

            int code = Integer.parseInt(contactLogin[0]);
            String response = contactLogin[1];
            Log.d(LOG_TAG, String.format("sendToWorkbooks; 1st attempt(%s) code - %d  response - %s",
                    tryCount, code, Utils.subStr(response, 10000, true)), 5);

            // A 200 can still carry success false, so both are checked.
            if (code == 200) {
                JSONObject object = new JSONObject(response);
                boolean success = object.optBoolean("success", false);

                if(success){
                    JSONArray affectedObjects = object.optJSONArray("affected_objects");
                    JSONObject personInfo = null;
                    if(affectedObjects != null){
                        personInfo = affectedObjects.optJSONObject(0);

                        Log.d(LOG_TAG, String.format("sendToWorkbooks; JSON person info - %s", Utils.subStr(personInfo.toString(), 10000, true)), 5);

                        // The first affected object is the created record; optInt yields 0 when
                        // "id" is missing, which skips the note branch and returns "".
                        int id = personInfo.optInt("id");
                        // The name is "last first" trimmed, so lastName "Lee" with an empty
                        // firstName gives "Lee".
                        if (TextUtils.isEmpty(info.description)) {
                            JSONObject custObj = new JSONObject();
                            custObj.put("name", (info.lastName + " " + info.firstName).trim());
                            custObj.put("id", id);
                            return custObj.toString();
                        } else {
                            if(id > 0){
                                // add note to person
                                try {
                                    // The note uses "=" as separator, so its text may contain ":";
                                    // the description is placed on one line and split like the
                                    // other lines.
                                    String notePattern = "client=api\n"
                                            + "api_version=1\n" + "lock_version=0"
                                            + "\nid=0";

                                    notePattern += "\n"+ "__method=POST";

                                    // The note is attached to the just-created record: SalesLead
                                    // for leads, Person for contacts, with resource_id set to the
                                    // new id.
                                    notePattern += "\n" + "resource_type=Private::Crm::"+(intAccountType != 0 ? "SalesLead" : "Person");
                                    notePattern += "\n" + "resource_id="+id;
                                    notePattern += "\n" + "subject=Call Tracker Info";
                                    notePattern += "\n" + "text="+info.description;

                                    String[] addNote = workbookCrmRequest(context, RestClient.PUT_METHOD_NOJSON, "notes.api", notePattern, null, account_type, "=", true);

                                    // Only a 200 on the note yields the result; otherwise the
                                    // method falls through to "", although the person or lead has
                                    // already been created.
                                    if(addNote != null && addNote[0].equals("200")){
                                        JSONObject custObj = new JSONObject();
                                        custObj.put("name", (info.lastName + " " + info.firstName).trim());
                                        custObj.put("id", id);
                                        return custObj.toString();
                                    }

                                } catch (Exception f) {
                                    Log.e(LOG_TAG, "sendToWorkbooks; add note E: " + f.getMessage());
                                    f.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    // success false on the first try: log in again with no database id and retry
                    // once with tryCount false.
                    if(tryCount){
                        String user = CrmData.getCrmUserName();
                        String psswd = CrmData.getCrmPassword();
                        String login = workbooksCrmLogin(context, user, psswd, "");
                        if (!TextUtils.isEmpty(login)) {
                            return sendToWorkbooks(context, info, false);
                        }
                    }

                    // Builds a message from the first field of the first error group, e.g.
                    // {"errors":{"person":{"person_last_name":"can't be blank"}}} gives
                    // "person_last_name : can't be blank".
                    String error = "";
                    JSONObject errorObj = object.optJSONObject("errors");
                    if(errorObj != null){
                        Log.e(LOG_TAG, String.format("sendToWorkbooks; error response - %s", errorObj.toString()));
                        JSONArray errorNames = errorObj.names();
                        if(errorNames != null){
                            String errorParamType = errorNames.optString(0);
                            if(!TextUtils.isEmpty(errorParamType)){
                                errorObj = errorObj.optJSONObject(errorParamType);
                                if(errorObj != null){
                                    errorNames = errorObj.names();
                                    if(errorNames != null){
                                        String errorParam = errorNames.optString(0);
                                        if(!TextUtils.isEmpty(errorParam)){
                                            error = errorObj.optString(errorParam);
                                            if(!TextUtils.isEmpty(error))
                                                error = errorParam + " : " + error;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if(!TextUtils.isEmpty(error)){
                        ErrorLog.set(0, error, "", "");
                    }
                }
            } else if (code == 401 && tryCount) {
                // A 401 that reaches here (the request method already retried) triggers another
                // login with the stored db_id and one more attempt, only when tryCount is true.
                JSONObject custObj = new JSONObject(CrmData.getCrmSecurityKey());
                int dbId = custObj.getInt("db_id");
                String login = workbooksCrmLogin(context, CrmData.getCrmUserName(),
                        CrmData.getCrmPassword(), "" + dbId);
                if (!TextUtils.isEmpty(login)) {
                    return sendToWorkbooks(context, info, false);
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "sendToWorkbooks; E: " + e.getMessage());
        }

        // "" is returned for every failure path, including parse errors and a failed note.
        return "";
    }

    /**
     * Adds the queue id, authenticity token and session cookie from the stored security key to
     * client; false, with an ErrorLog entry, when the key is missing or lacks a required field.
     */
    private boolean workbooksSetCredential(Context context, RestClient client, String account_type){

        try {
            String crmSecurityKey = CrmData.getCrmSecurityKey();
            Log.d(LOG_TAG, "workbooksSetCredential");

            JSONObject custObj = new JSONObject(crmSecurityKey);
            // Called only for its exception: a key without "db_id" is treated as not logged in.
            custObj.getInt("db_id");
            int queueId = custObj.getInt("id");

            // "lead" uses lead_id and "activity" uses activity_id, each falling back to id when
            // absent; any other type uses id. A stored activity_id of -1, as login saves when that
            // queue is missing, is used as -1 because optInt returns the stored value.
            if (account_type.equalsIgnoreCase("lead")) {
                queueId = custObj.optInt("lead_id", queueId);
            } else if(account_type.equalsIgnoreCase("activity")){
                queueId = custObj.optInt("activity_id", queueId);
            }

            client.addParam("assigned_to", queueId + "");
            client.addParam("_authenticity_token", custObj.getString("token"));
            client.addCookies("Workbooks-Session", custObj.getString("session_id"));

        } catch (Exception e) {
            // Any failure here makes workbookCrmRequest return null without sending.
            ErrorLog.set(0, LOG_TAG + e.getMessage(), "");
            return false;
        }

        return true;
    }

    /**
     * Returns the id of an organisation named exactly organisationName, creating it when the
     * search finds none; "" when the name is empty or both steps fail. tryCount allows one
     * re-login and retry.
     */
    private String getWorkbooksOrganisationId(Context context, String organisationName, boolean tryCount) {

        String organisationId = "";
        Log.d(LOG_TAG, "getWorkbooksOrganisationId;", 5);

        // An empty name returns "" before any request, so no organisation is searched or created.
        if(TextUtils.isEmpty(organisationName))
            return organisationId;

        try {
            String organisationsEndPoint = "crm/organisations.api";

            // variants of request fields
            String text = "client:api\n"
                    + "api_version:1\n"
                    + "_ff[]:name\n"
                    + "_ft[]:eq\n"
                    + "_fc[]:" + organisationName + "\n"
                    + "_select_columns[]:name\n"
                    + "_select_columns[]:id";

            // The search filters name "eq" the given text and selects only name and id.
            String[] res = workbookCrmRequest(context, RestClient.GET_METHOD, organisationsEndPoint, text, null, "contact", ":", true);

            int code = Integer.parseInt(res[0]);
            String response = res[1];
            Log.d(LOG_TAG, String.format("getWorkbooksOrganisationId get: 1st attempt(%s) code - %d  response - %s",
                    tryCount, code, Utils.subStr(response, 200, true)), 5);

            // A non-200 search ends the method with "" without trying to create.
            if (code == 200) {
                JSONObject object = new JSONObject(response);
                boolean success = object.optBoolean("success", false);

                if (success) {
                    int total = object.optInt("total", 0);
                    if(total > 0){
                        JSONArray data = object.getJSONArray("data");
                        // With several matches the first row is taken.
                        organisationId = data.getJSONObject(0).optString("id");

                        if (!TextUtils.isEmpty(organisationId)) {
                            return organisationId;
                        }
                    }
                } else if(tryCount){
                    // success false: re-login and retry the whole lookup once; if login fails, the
                    // code goes on to create the organisation.
                    String user = CrmData.getCrmUserName();
                    String psswd = CrmData.getCrmPassword();
                    String login = workbooksCrmLogin(context, user, psswd, "");
                    if (!TextUtils.isEmpty(login)) {
                        return getWorkbooksOrganisationId(context, organisationName, false);
                    }
                }

                // organisation not found, create it
                String addParameters = "client:api\n"
                        + "api_version:1\n"
                        + "lock_version:0\n"
                        + "id:0\n"
                        + "name:" + organisationName;

                // Reached when the search succeeded with no usable id, or failed without a
                // successful retry; the POST carries "id:0" and the name.
                res = workbookCrmRequest(context, RestClient.POST_METHOD, organisationsEndPoint, addParameters, null, "contact", ":", true);

                code = Integer.parseInt(res[0]);
                response = res[1];
                Log.d(LOG_TAG, String.format("getWorkbooksOrganisationId add: 1st attempt(%s) code - %d  response - %s",
                        tryCount, code, Utils.subStr(response, 200, true)), 5);

                // The created record's id is read from the "data" object of the reply.
                if (code == 200) {
                    object = new JSONObject(response);
                    success = object.optBoolean("success", false);

                    if (success) {
                        JSONObject data = object.getJSONObject("data");
                        organisationId = data.optString("id");

                        if (!TextUtils.isEmpty(organisationId)) {
                            return organisationId;
                        }
                    }
                }
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "getWorkbooksOrganisationId; E: " + e.getMessage());
        }

        return "";
    }

    /**
     * Searches people and then leads for searchPhone and returns rows
     * {"Name","Id","Phone","attributes":{"type"}}, or null when nothing matched or on certain
     * errors. Despite its name, searchPhone may be a name; isSearchByPhone picks the filter set,
     * and attemptNeed allows one re-login and full restart.
     */
    private JSONArray getContactFromWorkbooksCrmByNameAndPhone(Context context, String searchPhone, boolean isSearchByPhone, boolean attemptNeed) {
        Log.d(LOG_TAG, "getContactFromWorkbooksCrmByNameAndPhone;", 5);

        JSONArray resultArray = new JSONArray();
        if (TextUtils.isEmpty(searchPhone)) {
            return null;
        }

        // The plus sign is removed only for the digit test; the query still sends searchPhone as
        // given. "+4420" counts as digits and forces a phone search; "Smith" keeps a name search.
        String phoneNumberWithoutPlus = searchPhone.replace("+", "");
        if(!isSearchByPhone && Utils.isDigitOnly(phoneNumberWithoutPlus))
            isSearchByPhone = true;

        // The loop index is also used to tag each row: "Peoples" for people and "Leads" for sales
        // leads.
        String[] typeObj = {"Peoples","Leads"};

        // Phone searches use "ct" (contains) on the telephone or lead mobile field; name searches
        // apply "ct" to the last and first name, joined by "_fm:or".
        for (int i=0; i<2; i++) {
            String requestEndPoint = null;
            String type = "";
            String variables = null;

            if (typeObj[i].equalsIgnoreCase("Peoples")) {
                requestEndPoint = "crm/people.api";

                // variants of request fields
                variables = isSearchByPhone
                    ? "\n"
                    + "_ff[]:main_location[telephone]\n"
                    + "_ft[]:ct\n"
                    + "_fc[]:" + searchPhone + "\n"
                    + "_select_columns[]:person_last_name\n"
                    + "_select_columns[]:person_first_name\n"
                    + "_select_columns[]:id\n"
                    + "_select_columns[]:main_location[telephone]"
                    : "\n"
                    + "_ff[]:person_last_name\n"
                    + "_ft[]:ct\n"
                    + "_fc[]:" + searchPhone + "\n"
                    + "_ff[]:person_first_name\n"
                    + "_ft[]:ct\n"
                    + "_fc[]:" + searchPhone + "\n"
                    + "_select_columns[]:person_last_name\n"
                    + "_select_columns[]:person_first_name\n"
                    + "_select_columns[]:id\n"
                    + "_select_columns[]:main_location[telephone]\n"
                    + "_fm:or";
                type = "contact";

            } else {
                requestEndPoint = "crm/sales_leads.api";

                // variants of request fields
                variables = isSearchByPhone
                    ? "\n"
                    + "_ff[]:org_lead_party[main_location][mobile]\n"
                    + "_ft[]:ct\n"
                    + "_fc[]:" + searchPhone + "\n"
                    + "_select_columns[]:person_lead_party[person_first_name]\n"
                    + "_select_columns[]:person_lead_party[person_last_name]\n"
                    + "_select_columns[]:id\n"
                    + "_select_columns[]:org_lead_party[main_location[mobile]]"
                    : "\n"
                    + "_ff[]:person_lead_party[person_first_name]\n"
                    + "_ft[]:ct\n"
                    + "_fc[]:" + searchPhone + "\n"
                    + "_ff[]:person_lead_party[person_last_name]\n"
                    + "_ft[]:ct\n"
                    + "_fc[]:" + searchPhone + "\n"
                    + "_select_columns[]:person_lead_party[person_first_name]\n"
                    + "_select_columns[]:person_lead_party[person_last_name]\n"
                    + "_select_columns[]:id\n"
                    + "_select_columns[]:org_lead_party[main_location[mobile]]\n"
                    + "_fm:or";
                type = "lead";
            }

            // Each type's request and parsing sit in their own try, so a failure for people still
            // lets leads be searched.
            try {
                String[] res = workbookCrmRequest(context, RestClient.GET_METHOD, requestEndPoint, "client:api\n"
                                + "api_version:1"
                                + variables, null, type, ":", true);

                // A null request result throws here and is logged by the catch below, leaving this
                // type's rows empty.
                int code = Integer.parseInt(res[0]);
                String response = res[1];
                Log.d(LOG_TAG, String.format("getContactFromWorkbooksCrmByNameAndPhone get: 1st attempt(%s) code - %d  response - %s",
                        attemptNeed, code, Utils.subStr(response, 200, true)), 5);

                if (code == 200) {
                    JSONObject object = new JSONObject(response);
                    boolean success = object.optBoolean("success", false);

                    if (success) {
                        int total = object.optInt("total", 0);
                        if(total > 0){

                            JSONArray data = object.getJSONArray("data");
                            // Rows are read up to the reported total; if "data" holds fewer,
                            // getJSONObject throws and the rows already added remain.
                            for (int j=0; j<total; j++){
                                JSONObject resultObject = new JSONObject();

                                JSONObject rawObject = data.getJSONObject(j);
                                String firstName = "";
                                String lastName = "";
                                String phone = "";

                                if(type.equalsIgnoreCase("contact")){
                                    try {
                                        firstName = rawObject.optString("person_first_name");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        lastName = rawObject.optString("person_last_name");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        phone = rawObject.optString("main_location[telephone]");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if(type.equalsIgnoreCase("lead")){
                                    try {
                                        firstName = rawObject.optString("person_lead_party[person_first_name]");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        lastName = rawObject.optString("person_lead_party[person_last_name]");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        phone = rawObject.optString("org_lead_party[main_location[mobile]]");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Name is "last first" untrimmed, so a missing first name leaves a
                                // trailing space; Id is kept as text.
                                resultObject.put("Name", lastName + " " + firstName);
                                resultObject.put("Id", "" + rawObject.optString("id"));
                                resultObject.put("Phone", phone);
                                resultObject.put("attributes", new JSONObject().put("type", typeObj[i]));
                                resultArray.put(resultArray.length(), resultObject);
                            }
                        }
                    } else if(attemptNeed) {
                        // The retry restarts both searches with a new result array and returns it
                        // directly, dropping rows gathered before this point.
                        String user = CrmData.getCrmUserName();
                        String psswd = CrmData.getCrmPassword();
                        String login = workbooksCrmLogin(context, user, psswd, "");
                        if (!TextUtils.isEmpty(login)) {
                            return getContactFromWorkbooksCrmByNameAndPhone(context, searchPhone, isSearchByPhone, false);
                        }
                    }
                } else {
                    JSONObject object;
                    try {
                        object = new JSONObject(response);
                        // A missing database selection or a failure_message ends the whole search
                        // with null, discarding rows found for the other type; the message is
                        // recorded in ErrorLog with "login".
                        if(code == 403 && response.contains("no_database_selection_made")) {
                            JSONArray databases = object.getJSONArray("databases");
                            if(databases!= null){
                                new JSONObject().put("databases", databases);
                                return null;
                            }
                        }
                        String failure = object.optString("failure_message");
                        if(!TextUtils.isEmpty(failure)){
                            ErrorLog.set(code, "", failure,"login");
                            return null;
                        }
                    } catch (Exception e){
                        Log.e(LOG_TAG, "workbooksCrmLogin; error read response E- " + e.getMessage());
                    }
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "getContactFromWorkbooksCrmByNameAndPhone; E: " + e.getMessage());
            }
        }

        // An empty result is returned as null, never as an empty array.
        return resultArray.length() > 0 ? resultArray : null;

    }

    /**
     * Looks up each {"Id","Type"} entry of objectContact and returns the matching rows in the same
     * format as the name/phone search, or null when the array is null, empty or nothing matched.
     */
    private JSONArray getContactFromWorkbooksCrmById(Context context, JSONArray objectContact, boolean attemptNeed) throws JSONException {
        Log.d(LOG_TAG, "getContactFromWorkbooksCrmById;", 5);

        JSONArray resultArray = new JSONArray();
        if (objectContact == null) {
            return null;
        }

        int length = objectContact.length();
        if(length == 0) {
            return null;
        }

        String contactIdSendDate = "";
        for(int k=0; k<length; k++) {
            // "Id" and "Type" are read outside the try below, so an entry missing either throws
            // JSONException out of the method.
            String id = objectContact.getJSONObject(k).getString("Id");
            String type = objectContact.getJSONObject(k).getString("Type");
            String typeObj = "";

            // skip a repeated id
            if (TextUtils.isEmpty(contactIdSendDate) || !contactIdSendDate.equalsIgnoreCase(id)) {

                // Type "0" selects leads, any other value people; this matches the tag "Leads" or
                // "Peoples" put on the returned rows.
                if (type.equalsIgnoreCase("0")) {
                    typeObj = "Leads";
                } else {
                    typeObj = "Peoples";
                }

                String requestEndPoint = null;
                String requestFields = "";
                String account_type = "";
                String variables = null;

                // Each entry is a single "id eq" query; the selected columns depend on the type.
                variables = "client:api\n"
                        + "api_version:1\n"
                        + "_ff[]:id\n"
                        + "_ft[]:eq\n"
                        + "_fc[]:" + id;

                if (typeObj.equalsIgnoreCase("Peoples")) {
                    requestEndPoint = "crm/people.api";
                    account_type = "contact";
                    requestFields = "\n"
                            + "_select_columns[]:person_last_name\n"
                            + "_select_columns[]:person_first_name\n"
                            + "_select_columns[]:id\n"
                            + "_select_columns[]:main_location[telephone]";

                } else {
                    requestEndPoint = "crm/sales_leads.api";
                    account_type = "lead";
                    requestFields = "\n"
                            + "_select_columns[]:person_lead_party[person_first_name]\n"
                            + "_select_columns[]:person_lead_party[person_last_name]\n"
                            + "_select_columns[]:id\n"
                            + "_select_columns[]:org_lead_party[main_location[mobile]]";
                }

                try {
                    // A 401 is retried once inside the request method; an unsuccessful 200 is
                    // retried below only when attemptNeed is true.
                    String[] res = workbookCrmRequest(context, RestClient.GET_METHOD, requestEndPoint, variables +  requestFields, null, account_type, ":", true);

                    int code = Integer.parseInt(res[0]);
                    String response = res[1];
                    Log.d(LOG_TAG, String.format("getContactFromWorkbooksCrmById get: 1st attempt(%s) code - %d  response - %s",
                            attemptNeed, code, Utils.subStr(response, 200, true)), 5);

                    if (code == 200) {
                        JSONObject object = new JSONObject(response);
                        boolean success = object.optBoolean("success", false);

                        if (success) {
                            int total = object.optInt("total", 0);
                            if(total > 0){

                                JSONArray data = object.getJSONArray("data");
                                // The same field mapping as the name/phone search, chosen by
                                // account_type.
                                for (int j=0; j<total; j++){
                                    JSONObject resultObject = new JSONObject();

                                    JSONObject rawObject = data.getJSONObject(j);
                                    String firstName = "";
                                    String lastName = "";
                                    String phone = "";

                                    if(account_type.equalsIgnoreCase("contact")){
                                        try {
                                            firstName = rawObject.optString("person_first_name");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            lastName = rawObject.optString("person_last_name");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            phone = rawObject.optString("main_location[telephone]");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    if(account_type.equalsIgnoreCase("lead")){
                                        try {
                                            firstName = rawObject.optString("person_lead_party[person_first_name]");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            lastName = rawObject.optString("person_lead_party[person_last_name]");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            phone = rawObject.optString("org_lead_party[main_location[mobile]]");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    resultObject.put("Name", lastName + " " + firstName);
                                    resultObject.put("Id", "" + rawObject.optString("id"));
                                    resultObject.put("Phone", phone);
                                    resultObject.put("attributes", new JSONObject().put("type", typeObj));
                                    resultArray.put(resultArray.length(), resultObject);
                                }
                            }
                        } else if(attemptNeed) {
                            // The retry repeats every lookup of the array and returns its result,
                            // dropping rows gathered before this point.
                            String user = CrmData.getCrmUserName();
                            String psswd = CrmData.getCrmPassword();
                            String login = workbooksCrmLogin(context, user, psswd, "");
                            if (!TextUtils.isEmpty(login)) {
                                return getContactFromWorkbooksCrmById(context, objectContact, false);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(LOG_TAG, "getContactFromWorkbooksCrmByNameAndPhone; E: " + e.getMessage());
                }

                // Only the previous id is remembered, so ids 5, 5, 7 send two requests while 5, 7,
                // 5 send three.
                contactIdSendDate = id;
            }
        }

        // An empty result is returned as null.
        return resultArray.length() > 0 ? resultArray : null;
    }

    /**
     * Creates a task (activity/tasks.api) from the values the configure view saved in json and
     * returns true only when the server reports success and returns an affected object with an id.
     * A missing field or a spinner index outside its list throws out of the method.
     */
    private boolean sendCallToWorkbooksCrm(Context context, ContactInfo info, JSONObject json) throws Exception {

        Calendar calendar = Calendar.getInstance();

        String crmSendTypeStr = null;
        long chosenDueDate, chosenRemDate, chosenRemTime;
        int chosenType, chosenStatus, chosenPriority;
        String chosenT, chosenNote;
        boolean haveRem;

        crmSendTypeStr = json.optString("typeDataSend");
        // optLong gives 0 when "value" is absent; only a stored -1 is replaced by the current
        // time.
        chosenDueDate = json.getJSONObject("dueDateText").optLong("value");
        // -1 means the user never picked a date, so the task is due now.
        if(chosenDueDate == -1)
            chosenDueDate = calendar.getTimeInMillis();
        chosenT = json.getJSONObject("titleEdit").getString("value");
        // The three spinner positions index the lists below: type 0 "To-do", 1 "Phone call";
        // status 0 "New", 1 "Complete", 2 "Underway"; priority 0 "Medium", 1 "High", 2 "Low".
        chosenType = json.getJSONObject("typeSpinner").getInt("value");
        chosenStatus = json.getJSONObject("statusSpinner").getInt("value");
        chosenPriority = json.getJSONObject("prioritySpinner").getInt("value");

        haveRem = json.getJSONObject("reminderCheckBox").getBoolean("value");

        chosenRemDate = 0;
        chosenRemTime = 0;
        if(haveRem) {
            // Without a reminder both stay 0; the reminder text is still built from them below but
            // is not sent.
            chosenRemDate = json.getJSONObject("remDateText").getLong("value");
            chosenRemTime = json.getJSONObject("remTimeText").getLong("value");
        }

        Log.i(LOG_TAG, "addCallToPipedriveCrm(); JSON >>   reminderCheckBox = " + json.getJSONObject("reminderCheckBox").getBoolean("value"));

        Log.i(LOG_TAG, "addCallToPipedriveCrm(); JSON >>   jsonObject = " + json.toString());

        try {
            chosenNote = json.getJSONObject("notesEdit").getString("value");
        } catch (Exception e) {
            chosenNote = "";
            Log.e(LOG_TAG, "sendCallToWorkbooksCrm() JSON >> ,  notesEdit ==> E: " + e.getMessage());
        }

        // The list order must match the entries of the spinners in the task layout, since only
        // positions are stored.
        String[] typeList = {"To-do", "Phone call"};
        String[] statusList = {"New", "Complete", "Underway"};
        String[] priorityList = {"Medium", "High", "Low"};

        // Both formats use the device time zone, unlike the UTC format in the call sender below.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd yyyy", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

        String dateTime = "";
        dateTime = dateFormat.format(new Date(chosenDueDate));

        Log.i(LOG_TAG, "addCallToPipedriveCrm(); JSON >>   dateTime = " + dateTime);


        String dateTimeRem = "";

        dateTimeRem = dateFormat.format(new Date(chosenRemDate));

        // The reminder joins the day of remDate with the hours and minutes of remTime and adds
        // ":00" seconds.
        dateTimeRem = dateTimeRem + " " + timeFormat.format(new Date(chosenRemTime))+":00";
        String primaryContactId;

        // Account type 1 sends as "contact" and 0 as "lead"; any other value keeps typeDataSend as
        // the credential type, which selects the general queue id unless it equals "lead" or
        // "activity".
        if(info.accountType == 1)
            crmSendTypeStr = "contact";

        // The primary contact type names the record kind: PersonLeadParty for leads, Person
        // otherwise.
        if (info.accountType == 0) {
            crmSendTypeStr = "lead";
            primaryContactId = "PersonLeadParty";
        } else {
            primaryContactId = "Person";
        }

        // Lines use "=" as separator; crmId must be numeric, as parseInt throws otherwise.
        String numPattern = "client=api\n"
                + "api_version=1\n"
                + "lock_version=0\n"
                + "id=0\n"
                + "__method=POST\n"
                + "activity_priority=" + priorityList[chosenPriority] + "\n"
                + "activity_status=" + statusList[chosenStatus] + "\n"
                + "activity_type=" + typeList[chosenType] + "\n"
                + "description=" + " <div>"+Utils.changeDescription(chosenNote, null)+"</div>" + "\n"
                + "due_date=" + dateTime + "\n"
                + "name=" + chosenT + "\n"
                + "primary_contact_id=" + Integer.parseInt(info.crmId) + "\n"
                + "primary_contact_type=" + "Private::Crm::"+primaryContactId;

        // reminder_enabled and reminder_datetime are sent only when the checkbox value was true.
        if(haveRem){
            numPattern += "\n"
                    + "reminder_enabled=" + "on" + "\n"
                    + "reminder_datetime=" + dateTimeRem;
        }

        Log.i(LOG_TAG, "id: " + info.crmId);

        // PUT_METHOD_NOJSON with "__method=POST" in the body creates a new task.
        String[] res = workbookCrmRequest(context, RestClient.PUT_METHOD_NOJSON, "activity/tasks.api", numPattern, null, crmSendTypeStr, "=", true);

        String response;

        // The server marks success in the body, so a 200 with success false logs the body and
        // returns false.
        if(res != null && res[0].equalsIgnoreCase("200")){
            response = res[1];

            JSONObject jsonolject = new JSONObject(response);
            if(jsonolject.optBoolean("success")){
                JSONArray jArray = jsonolject.getJSONArray("affected_objects");
                jArray.getJSONObject(0).getString("id");
                return true;
            } else {
                Log.d(LOG_TAG, String.format("sendCallToWorkbooksCrm; Simple >> added call - %s;", res[1]));
            }
        }



        return false;
    }

    /**
     * Logs a finished phone call as a task dated on info.date and returns the new task id, or ""
     * when the server does not accept it. The description carries the
     * R.string.audio_file_add_later text, which updateDataAboutCallById later replaces through
     * Utils.modifyDescription.
     */
    private String sendCallToWorkbooksCrm(Context context, ContactInfo info) throws Exception {

        long startTimeLong = info.date;
        String dateList = "";

        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd yyyy", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // Only the date formatter is set to UTC; timeFormat and durationFormat are not used in
        // building the request.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // The same UTC day is sent as both completed_date and due_date.
        dateList = dateFormat.format(new Date(startTimeLong));
        String subject = getDataSendTitle(context, "Call", info);
        String addedId = "";
        JSONObject jsonObject = new JSONObject();

        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss");
        durationFormat.setTimeZone(timeZone);

        String account_type = "";

        // accountType 1 gives "contact" and 0 gives "lead"; any other value leaves "", so the
        // request is sent without session credentials.
        if(info.accountType == 1)
            account_type = "contact";

        String primaryContactId;

        int accType = info.accountType;
        if (accType == 0) {
            account_type = "lead";
            primaryContactId = "PersonLeadParty";
        } else {
            primaryContactId = "Person";
        }

        // Fixed values: priority Medium, status New, type "Phone call"; the name comes from
        // getDataSendTitle in the base class.
        String numPattern = "client=api\n"
                + "api_version=1\n"
                + "lock_version=0\n"
                + "id=0\n"
                + "__method=POST\n"
                + "activity_priority=Medium\n"
                + "activity_status=New\n"
                + "activity_type=Phone call\n"
                + "completed_date=" +dateList+"\n"
                + "description=" +" <div>"
                +Utils.changeDescription(info.description," \n "+context.getString(R.string.audio_file_add_later))+"</div>"+"\n"+"due_date=" +dateList+"\n"
                + "name=" + subject +"\n"
                + "primary_contact_id=" + Integer.parseInt(info.crmId) + "\n"
                + "primary_contact_type=" + "Private::Crm::" + primaryContactId;

        Log.i(LOG_TAG, "id: " + info.crmId);

        // The lines are split on "=", and crmId must parse as an int or the method throws.
        String[] res = workbookCrmRequest(context, RestClient.PUT_METHOD_NOJSON, "activity/tasks.api", numPattern, null, account_type, "=", true);

        if(res != null && res[0].equalsIgnoreCase("200")){

            JSONObject jsonolject = new JSONObject(res[1]);
            if(jsonolject.optBoolean("success")){
                JSONArray jArray = jsonolject.getJSONArray("affected_objects");
                addedId = jArray.getJSONObject(0).getString("id");
            } else {
                Log.d(LOG_TAG, String.format("sendCallToWorkbooksCrm; Simple >> added call - %s;", res[1]));
            }
        }

        // "" signals failure; callers use a non-empty id to update the task later.
        return addedId;
    }

    /**
     * Reads the current description of task addedId and returns the "=" separated lines for a PUT
     * that replaces it. It returns null when no password is stored, "" when the task cannot be
     * read, and otherwise the update text.
     */
    private String getDataAboutCallById(Context context, String addedId, String descr) throws Exception {
        String numPattern = "";
        String requestEndPoint = "activity/tasks.api";
        String variables = "";

        // Without a stored password no request is made; the caller then sends its update with no
        // parameter lines.
        if(TextUtils.isEmpty(CrmData.getCrmPassword())) {
            return null;
        }

        Log.d(LOG_TAG, String.format("getDataAboutCallById;  added call - %s;", addedId));

        JSONObject jsonolject = new JSONObject();

        // Selects only the description column of the task whose id equals addedId.
        variables = "client:api\n"
                + "api_version:1\n"
                + "_ff[]:id\n"
                + "_ft[]:eq\n"
                + "_fc[]:" + addedId + "\n"
                + "_select_columns[]:description";


        try {
            // "activity" selects the activity queue id for assigned_to.
            String[] res = workbookCrmRequest(context, RestClient.GET_METHOD, requestEndPoint, variables, null, "activity", ":", true);

            Log.d(LOG_TAG, "getDataAboutCallById; get call  - res = " + res);

            // Any other code, a null result or success false falls through to "".
            if(res != null && res[0].equalsIgnoreCase("200")) {


            jsonolject = new JSONObject(res[1]);
                try {
                    if (jsonolject.optBoolean("success")) {
                        String dataText = "";
                        Log.d(LOG_TAG, "getDataAboutCallById;  added call Succ - code");
                        JSONArray jArray = jsonolject.getJSONArray("data");
                        int dataLength = jsonolject.getInt("total");

                        // The description is used only when exactly one task matches; otherwise
                        // the merge starts from an empty text.
                        if(dataLength == 1)
                            dataText = jArray.getJSONObject(0).getString("description");

                        // The "[]" suffixes send the fields as arrays of one record; lock_version
                        // 0 is sent as-is.
                        numPattern = "__method[]=PUT\n"
                        +"id[]=" +  addedId+"\n"
                                + "lock_version[]=0\n"
                                + "description[]=" + Utils.modifyDescription(dataText,context.getString(R.string.audio_file_add_later), descr);

                        return numPattern;

                    }
                } catch (Exception e) {
                    Log.d(LOG_TAG, "getDataAboutCallById E1:" +e.getMessage());
                }
                Log.d(LOG_TAG, String.format("getDataAboutCallById added call: %s;", res[1]));
            }
        } catch (Exception e) {
            Log.d(LOG_TAG, "getDataAboutCallById E:" +e.getMessage());
        }

        // "" means the task could not be read.
        return "";
    }

    /**
     * Fetches the update lines from getDataAboutCallById and PUTs them to activity/tasks.api; true
     * only when the reply's "flash" is "saved successfully", ignoring case.
     */
    private boolean updateDataAboutCallById(Context context, String addedId, String descr) throws Exception {
        String value = "";
        String variableStr = "";
        String accType = "";
        boolean result = false;

        // A null or "" result still leads to a request, carrying only the credential parameters.
        variableStr = getDataAboutCallById(context, addedId, descr);

        accType = "activity";

        JSONObject jsonolject = new JSONObject();

        // A null result from the request throws at the next line and propagates, since this method
        // has no catch.
        String[] res = workbookCrmRequest(context, RestClient.PUT_METHOD_NOJSON, "activity/tasks.api", variableStr, null, accType, "=", true);

        // A 200 reply without "flash" makes getString throw out of the method.
        if(res[0].equalsIgnoreCase("200")) {
            jsonolject = new JSONObject(res[1]);
            value = jsonolject.getString("flash");
            if (value.equalsIgnoreCase("saved successfully"))
                result = true;
        }

        return result;

    }

    /**
     * Fills unset date fields with the current time and brings the reminder checkbox and its
     * layout into line with the stored value. It relies on the listener set in configureView for
     * the "reminderCheckBox" tag; without that listener the clicks change only the box.
     */
    @Override
    public void afterConfigureInflateView() {
        View mainView = this.mainParentView;

        long curTime = Calendar.getInstance().getTimeInMillis();

        TextView dueDateText = (TextView) mainParentView.findViewById(R.id.due_date_text);
        TextView reminderDateText = (TextView) mainParentView.findViewById(R.id.rem_date_text);
        TextView reminderTimeText = (TextView) mainParentView.findViewById(R.id.rem_time_text);

        // The view tags are the keys of the per-field configure JSON.
        String dTag = dueDateText.getTag().toString();
        String rDTag = reminderDateText.getTag().toString();
        String rTTag = reminderTimeText.getTag().toString();

        // A stored -1 means "not chosen", so the due date, reminder date and reminder time all
        // start at the current time.
        try { if(getItemConfigureJson(dTag).getLong("value") == -1)
            setValue(dTag, curTime);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "afterConfigureInflateView() dateText E: " + e.getMessage());
        }
        try { if(getItemConfigureJson(rDTag).getLong("value") == -1)
            setValue(rDTag, curTime);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "afterConfigureInflateView() rDateTag E: " + e.getMessage());
        }
        try { if(getItemConfigureJson(rTTag).getLong("value") == -1)
            setValue(rTTag, curTime);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "afterConfigureInflateView() rTimeTag E: " + e.getMessage());
        }

        CheckBox reminderCheckBox = (CheckBox) mainParentView.findViewById(R.id.reminder_checkbox);
        // The stored value is read before clicking, because the listener overwrites it on each
        // click.
        boolean setOff = getItemConfigureJson(reminderCheckBox.getTag().toString()).optBoolean("value", false);
        // The first click always fires the listener so the layout visibility is set. With a stored
        // false and an unchecked box, it checks the box and stores true; the box now differs from
        // false, so a second click unchecks it, stores false and hides the layout.
        reminderCheckBox.performClick();
        if(reminderCheckBox.isChecked()!= setOff)
            reminderCheckBox.performClick();
    }

    /**
     * After the base setup, the reminder checkbox gets a listener that stores its state and shows
     * or hides the reminder layout.
     */
    @Override
    public void configureView(View view) {
        super.configureView(view);
        final String tag = (String) view.getTag();
        // jo is looked up before the empty-tag check, so getItemConfigureJson is also called with
        // a null or empty tag.
        final JSONObject jo = getItemConfigureJson(tag);

        if(TextUtils.isEmpty(tag)) return;

        switch (tag){
            case "reminderCheckBox":
                if(view instanceof CheckBox) {
                    // The layout is found once here and captured by the listener.
                    final LinearLayout ll = (LinearLayout) mainParentView.findViewById(R.id.reminder_layout);
                    ((CheckBox) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            try {
                                // The checked state is written into the object returned for this
                                // tag, which saveDataToJson does not write and
                                // sendCallToWorkbooksCrm reads as "reminderCheckBox".
                                jo.put("value", isChecked);
                                if(isChecked)
                                    ll.setVisibility(View.VISIBLE);
                                else
                                    ll.setVisibility(View.GONE);

                            } catch (Exception e) {
                                Log.e(LOG_TAG, String.format("configureView; setOnCheckedChangeListener - type: %s tag: %s", typeDataSend, tag));
                            }
                        }
                    });
                }
                break;
        }
    }


    /**
     * Copies the form into the per-tag JSON and checks it; returns false with a toast when the
     * title is empty or the dates are out of order, and true when the values may be sent.
     */
    @Override
    public boolean saveDataToJson() {
        View mainView = this.mainParentView;
        String accType = (String) mainView.getTag();
        Log.e(LOG_TAG, "saveDataToJson() Start Save Json; typeDataSend =  " + typeDataSend);

        // get data from forms
        EditText titleEdit = (EditText) mainView.findViewById(R.id.title_edit);
        Spinner typeSpinner = (Spinner) mainView.findViewById(R.id.type_spinner);
        Spinner statusSpinner = (Spinner) mainView.findViewById(R.id.status_spinner);
        Spinner prioritySpinner = (Spinner) mainView.findViewById(R.id.priority_spinner);
        EditText noteEdit = (EditText) mainView.findViewById(R.id.note_edit);
        CheckBox reminderCheckBox = (CheckBox) mainView.findViewById(R.id.reminder_checkbox);


        // The title is required; it is checked before any value is stored, so an empty title
        // leaves the JSON as it was.
        if (TextUtils.isEmpty(titleEdit.getText().toString())) {
            Toast.makeText(context, String.format(context.getString(R.string.field_required), context.getString(R.string.title)), Toast.LENGTH_LONG).show();
            titleEdit.setFocusableInTouchMode(true);
            titleEdit.requestFocus();
            return false;
        }

        boolean rCboxIsCheck = reminderCheckBox.isChecked();

        // Spinners store positions, which sendCallToWorkbooksCrm maps back to names through its
        // fixed lists.
        String tag = typeSpinner.getTag().toString();
        setValue(tag, typeSpinner.getSelectedItemPosition());
        tag = statusSpinner.getTag().toString();
        setValue(tag, statusSpinner.getSelectedItemPosition());
        tag = prioritySpinner.getTag().toString();
        setValue(tag, prioritySpinner.getSelectedItemPosition());

        // The due date is also copied under "viewDateText".
        tag = "viewDateText";
        long d = getItemConfigureJson("dueDateText").optLong("value");
        setValue(tag, d);

        tag = titleEdit.getTag().toString();
        setValue(tag, titleEdit.getText().toString());
        tag = noteEdit.getTag().toString();
        setValue(tag, noteEdit.getText().toString());

        // The title was already checked above, so only the date checks decide the result from
        // here.
        if(!TextUtils.isEmpty(titleEdit.getText())) {

            // With empty time keys both sides take the current time of day, so this passes only
            // when the due day is not before today.
            if (require("dueDateText", "","", "")) {
                if (rCboxIsCheck) {
                    // With a reminder, the due day must not be before the reminder day; the
                    // reminder time of day is not compared.
                    if (require("dueDateText", "","remDateText", "")) {
                    } else {
                        Toast.makeText(context, R.string.error_due_dt_lt_req_dt, Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
            } else {
                Toast.makeText(context, R.string.error_due_date_val, Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            Toast.makeText(context, context.getString(R.string.error_field_required), Toast.LENGTH_LONG).show();
            titleEdit.setFocusableInTouchMode(true);
            titleEdit.requestFocus();
            titleEdit.setError(context.getString(R.string.error_field_required));
            return false;
        }

        // The reminder checkbox value is not written here; the listener keeps it current.
        return true;
    }

    /**
     * True when the time built for the first pair is not earlier than the one built for the
     * second.
     */
    private boolean require(String t1, String i1,String t2, String i2 ){

        // Equal times count as passing.
        boolean result = false;
        long t1Date = getDateForCkeck(t1,i1);
        long t2Date = getDateForCkeck(t2,i2);

        if (t1Date >= t2Date){result = true;}

        return result;
    }

    /**
     * The day comes from key t and the time of day from key i, cut to the minute. An empty key, a
     * stored -1 or a missing key gives the current time's part.
     */
    private long getDateForCkeck(String t,String i ){
        JSONObject jo = new JSONObject();
        long curTime = Calendar.getInstance().getTimeInMillis();
        long dDescr = curTime;
        long dReq = curTime;

        // For each key, a missing entry or a stored -1 gives the current time.
        if(!t.equalsIgnoreCase("")){
            dDescr = getItemConfigureJson(t).optLong("value", -1);
            if(dDescr == -1){dDescr = curTime;}
        }
        if(!i.equalsIgnoreCase("")) {
            dReq = getItemConfigureJson(i).optLong("value", -1);
            if(dReq == -1) dReq = curTime;
        }
        // DateTimeUtils.sumDateWithTimeToUTC combines the day part and the time part into one
        // value.
        return DateTimeUtils.sumDateWithTimeToUTC(dDescr, dReq, true);
    }

    @Override
    public int getInflateResourceId(String typeDataSend) {
        // The same layout is returned for every typeDataSend.
        return R.layout.activity_edit_task_workbooks;
    }
}
