/*
 * Connects the app's call logging to a CRM's REST API. It checks keys, searches and fetches leads,
 * contacts and customers, creates such records, posts calls and tasks as activities, and appends
 * text to a logged call's description. All requests except the description update go through
 * apptivoRequest, which turns newline-separated "key:value" text into query parameters, adds the
 * stored keys and returns the status code and body, or null. CrmData holds the keys and a cached
 * date format, and ErrorLog and CallDetails receive outcomes. On the edit form, configureView runs
 * per tagged view, afterConfigureInflateView fills defaults, and saveDataToJson stores the inputs
 * into the form's item JSON.
 */
package com.fenvidex.phone2crm.CRMS;

import android.annotation.SuppressLint;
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
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.interfaces.IBaseConfig;
import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.tools.CallDetails;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each IBaseConfig override hands off to one private method. Account type codes from
 * getAccountType are read throughout as 0 for a lead, 1 for a contact and 2 for a customer, and
 * they choose entity names, JSON keys and object ids.
 */
public class Apptivo extends EntityBaseConfig implements IBaseConfig {
    // The hosts: the preferences "apptivo_url" and "apptivo_activity_url" when set (a stand-in
    // server), else Apptivo's own.
    private final String APPTIVO_API_URL = host("apptivo_url", "https://api.apptivo.com/app/dao/v6/");
    /**
     * getResourceUrl sends only the "activities" resource to this second host, and
     * updateDataAboutCallById also builds its URL on it directly.
     */
    private final String APPTIVO_API_URL_ACTIVITY = host("apptivo_activity_url", "https://www.apptivo.com/app/dao/");

    private final String LOG_TAG = "Apptivo";
    private final String CR = "\n";

    /**
     * A Japanese default locale swaps in its own date and time display patterns through the base
     * class setters; every other locale keeps the base defaults.
     */
    public Apptivo(Context context) {
        super(context);

        Locale current = Locale.getDefault();
        if (current.getLanguage().equalsIgnoreCase("ja")) {
            setDateFormat("yyyy年 MM月 dd日");
            setTimeFormat("HH時間 mm分");
        }
    }

    /**
     * A null or empty preference falls back to the given URL. It runs in the field initializers,
     * so a changed preference only applies to instances built afterwards.
     */
    private static String host(String key, String url) {
        String value = Prefs.getPrefsPtr().getPrefsByKey(key);
        return TextUtils.isEmpty(value) ? url : value;
    }

    @Override
    public void correctSaveSet(Context context) {
        Utils.corectSaveSets(context);
    }

    /**
     * url and extra are not used; the two keys go straight to the test search, which returns "ok"
     * or "".
     */
    @Override
    public String crmLogin(Context context, String url, String accessKey, String apiKey, String extra) throws Exception {
        return loginApptivo(context, accessKey, apiKey);
    }

    /**
     * A null form JSON makes saveDataToCrm build a plain call log from the ContactInfo alone; the
     * result is the new activity id, or "" on failure.
     */
    @Override
    public String sendDataAboutCallToCrm(Context context, ContactInfo contactInfo) throws Exception {
        return saveDataToCrm(context, null, contactInfo);
    }

    /**
     * ErrorLog is cleared first so any message left afterwards belongs to this send. The form JSON
     * must carry a non-empty "typeDataSend", and success means saveDataToCrm returned a non-empty
     * activity id.
     */
    @Override
    public boolean sendDataToCrm(Context context, ContactInfo contactInfo, JSONObject jo) throws Exception {
        ErrorLog.clear();

        if (jo == null) {
            Log.e(LOG_TAG, "sendDataToCrm: Empty JSON");
            ErrorLog.set(0, "Empty JSON", "", "");
            return false;
        }

        if (TextUtils.isEmpty(jo.optString("typeDataSend"))) {
            Log.e(LOG_TAG, "sendDataToCrm: Unkn TypeDataSend");
            ErrorLog.set(0, "Unkn TypeDataSend", "", "");
            return false;
        }

        return !TextUtils.isEmpty(saveDataToCrm(context, jo, contactInfo));
    }

    @Override
    public String createContactInCrm(Context context, ContactInfo contactInfo) throws Exception {
        return createContactInApptivoCrm(context, contactInfo);
    }

    @Override
    public JSONArray searchObjectEvent(Context context, String name, boolean EDITMode) throws Exception {
        // Not being logged in yields null without a request, the same value a search that found
        // nothing returns.
        return !CrmData.isLogged() ? null : getContactFromApptivoCrmByNameAndPhone(context, name, EDITMode);
    }

    @Override
    public JSONArray searchObjectID(Context context, JSONArray arrayContacts) throws Exception {
        return getContactById(context, arrayContacts);
    }

    @Override
    public boolean updateDataAboutCallToCrm(Context context, String objectID, String callDescription) throws Exception {
        return updateDataAboutCallById(context, objectID, callDescription);
    }

    /**
     * Returns "ok" only when the test search answers 200 with a "data" array, and "" otherwise.
     * The keys under test go in the query itself, so the stored credentials are not appended. A
     * server "reason" is logged in place of the generic login error. The query is sent as written,
     * so its "{}" values go URL-encoded (%7B%7D): a bare brace is not allowed in a URL.
     */
    private String loginApptivo(Context context, String accessKey, String apiKey) throws Exception {
        String logPassword = "";
        try {
            // The whole query rides in the resource argument, so getResourceUrl appends it
            // straight to the API host and the action text stays empty. With
            // ignoreAccountCredential true, a wrong-key body is passed back as a normal reply
            // instead of clearing the stored credentials.
            String[] params = apptivoRequest(context, RestClient.GET_METHOD, String.format(
                    "leads?a=getAllByAdvancedSearch&numRecords=1&searchData=%%7B%%7D" +
                            "&multiSelectData=%%7B%%7D&apiKey=%s&accessKey=%s", apiKey, accessKey), "", "", null, true);
            // apptivoRequest returns null here only when the request threw, and no ErrorLog entry
            // is set in that case.
            if (params == null) {
                return logPassword;
            } else {
                if ("200".equals(params[0])) {
                    JSONObject jo = new JSONObject(params[1]);

                    if (jo.optJSONArray("data") != null) {
                        logPassword = "ok";
                        return logPassword;
                    } else {
                        // A 200 body without a "data" array but with a "reason" is taken as the
                        // server's refusal, and its text becomes the error.
                        String reason = jo.optString("reason");
                        if (!TextUtils.isEmpty(reason)) {
                            ErrorLog.set(0, reason, "");
                            return logPassword;
                        }
                    }
                }
            }

            // Reached on a non-200 code, or on a 200 body with neither "data" nor "reason".
            ErrorLog.set(0, context.getString(R.string.smartErrLoginDescrApptivo), "");
        } catch (Exception e) {
            Log.e(LOG_TAG, "loginApptivo E: " + e.getMessage());
        }

        return logPassword;
    }

    /**
     * Returns a JSON string with "name" and "id" on success; "" when a customer name is missing,
     * nothing is filled in or the request gave no answer; null when not logged in, when the reply
     * lacks the expected node, or on a non-200 code or exception. A CallDetails event, 1 on
     * success and -1 otherwise, is recorded when the request returns null, succeeds, answers
     * non-200 or anything throws; the early "" returns and a missing reply node record none.
     */
    private String createContactInApptivoCrm(Context context, ContactInfo contactInfo) throws Exception {
        if (!CrmData.isLogged())
            return null;

        Log.he(LOG_TAG, "createContactInCrm contactInfo: " + contactInfo.toString());

        boolean isEmptyData = true;
        String resourceName = "cr_contact";
        String actionParams = null;
        JSONArray phoneNumbers = new JSONArray();
        JSONObject dataForCreate = new JSONObject();

        try {
            String entityType = "contacts";
            String actListName = "contactData";
            String firstName = contactInfo.firstName;

            // Customers take one combined name: first "First" with last "Last" gives "First Last",
            // and a last name alone, " Last", trims to "Last". A customer with no name at all
            // stops with a field-required error before any request.
            switch (getAccountType(contactInfo)) {
                case 2:
                    if (TextUtils.isEmpty(firstName)) {
                        firstName = "";
                    }

                    String lastName = contactInfo.lastName;

                    if (!TextUtils.isEmpty(lastName)) {
                        firstName = String.format("%s %s", firstName, lastName).trim();
                    }

                    if (TextUtils.isEmpty(firstName)) {
                        String error = String.format(context.getString(R.string.field_required),
                                context.getString(R.string.name));
                        ErrorLog.set(0, error, "");
                        return "";
                    } else {
                        dataForCreate.put("customerName", firstName.trim());
                        isEmptyData = false;
                        resourceName = "cr_account";
                        actListName = "customerData";
                        entityType = "customers";
                    }
                    break;

                // A lead sets its own names and then falls through into case 1, so leads and
                // contacts share the first name, last name and company fields. Any type outside 0
                // to 2 sends the contact entity with none of these fields.
                case 0:
                    actListName = "leadData";
                    resourceName = "cr_lead";
                    entityType = "leads";
                case 1:
                    if (!TextUtils.isEmpty(contactInfo.firstName)) {
                        isEmptyData = false;
                        dataForCreate.put("firstName", contactInfo.firstName.trim());
                    }

                    if (!TextUtils.isEmpty(contactInfo.lastName)) {
                        isEmptyData = false;
                        dataForCreate.put("lastName", contactInfo.lastName.trim());
                    }

                    if (!TextUtils.isEmpty(contactInfo.company)) {
                        isEmptyData = false;
                        dataForCreate.put("companyName", contactInfo.company.trim());
                    }
                    break;
            }

            // The number goes into one business phone entry whose id is prefixed by the entity,
            // for example "leads_phone_input".
            if (!TextUtils.isEmpty(contactInfo.number)) {
                String initialData = "{\"phoneTypeCode\": \"PHONE_BUSINESS\"," +
                        "\"phoneType\": \"Business\",\"phoneNumber\":\"%s\", " +
                        "\"id\": \"%s_phone_input\"}";

                JSONObject jsonObject = new JSONObject(
                        String.format(initialData, contactInfo.number, entityType));

                phoneNumbers.put(jsonObject);
                dataForCreate.put("phoneNumbers", phoneNumbers);
                isEmptyData = false;
            }

            if (!TextUtils.isEmpty(contactInfo.description)) {
                isEmptyData = false;
                dataForCreate.put("description", contactInfo.description.trim().replaceAll("\n", " "));
            }

            // Nothing to send returns "" before any request and without a CallDetails event.
            if (isEmptyData)
                return "";

            Log.d(LOG_TAG, "createContactInCrm send to crm: " + dataForCreate.toString());

            // The single "a:save" pair becomes a=save, and actListName names the parameter that
            // carries dataForCreate as JSON text.
            String[] params = apptivoRequest(context, RestClient.GET_METHOD, entityType,
                    "a:save", actListName, dataForCreate, false);

            if (params == null) {
                CallDetails.event(contactInfo.callHistoryId, resourceName, -1, contactInfo.name, "NULL");
                return "";
            } else {
                if ("200".equals(params[0])) {
                    JSONObject jo = new JSONObject(params[1]);
                    String firstNode = "customer";
                    String firstKey = "customerName";
                    String secondKey = "customerId";

                    // The created record comes back under a node named after the type, with its
                    // own name and id keys: lead gives "lead", "fullName", "id"; contact gives
                    // "contact", "fullName", "contactId"; customer and any other type keep the
                    // "customer" defaults.
                    switch (getAccountType(contactInfo)) {
                        case 0:
                            firstNode = "lead";
                            firstKey = "fullName";
                            secondKey = "id";
                            break;

                        case 1:
                            firstNode = "contact";
                            firstKey = "fullName";
                            secondKey = "contactId";
                            break;
                    }

                    JSONObject joContact = jo.optJSONObject(firstNode);
                    if (joContact == null) {
                        Log.e(LOG_TAG, "createContactInCrm Err: dont find JO");
                        return null;
                    }

                    // getString throws when either key is absent; the catch below then records a
                    // -1 event with the exception message.
                    String apptivoId = joContact.getString(secondKey);
                    String name = joContact.getString(firstKey);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", name);
                    jsonObject.put("id", apptivoId);
                    CallDetails.event(contactInfo.callHistoryId, resourceName, 1, name, apptivoId);
                    return jsonObject.toString();
                }
                // The body of a non-200 reply becomes the failure detail recorded below.
                actionParams = params[1];
            }
        } catch (Exception e) {
            actionParams = e.getMessage();
            Log.e(LOG_TAG, "createContactInCrm E: " + actionParams);
        }

        CallDetails.event(contactInfo.callHistoryId, resourceName, -1, contactInfo.name, actionParams);
        return null;
    }

    /**
     * Posts an activity and returns its id, or "" on any failure. With jo null it logs the call
     * held in the ContactInfo; otherwise jo is the saved form, sent as a call log or, when
     * "typeDataSend" is "task", as a task. Both paths link the activity to the contact's crmId.
     */
    private String saveDataToCrm(Context context, JSONObject jo, ContactInfo crmContactInfo) throws Exception {
        // The CRM's date pattern is cached in CrmData; the config endpoint is asked for it only
        // while that cache is empty.
        String dateFormat = CrmData.getTTmp();
        if (TextUtils.isEmpty(dateFormat)) {
            try {
                // The status code is not checked here: any body is parsed, and a missing
                // "dateFormat" throws into the catch, leaving the format empty.
                String[] params = apptivoRequest(context, RestClient.GET_METHOD, "leads", "a:getConfigData", "", null, false);
                if (params != null) {
                    JSONObject jsonObject2 = new JSONObject(params[1]);
                    dateFormat = jsonObject2.getString("dateFormat");

                    if (!TextUtils.isEmpty(dateFormat)) {
                        CrmData.setTTmp(dateFormat);
                        CrmData.saveCrmAccountInfo("", CrmData.getCrmUserName(), "", "", "", false);
                    }
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "saveDataToCrm E11: " + e.getMessage());
            }
        }

        // Without a cached or fetched pattern, the US-style "MM/dd/yyyy" is used.
        dateFormat = TextUtils.isEmpty(dateFormat) ? "MM/dd/yyyy" : dateFormat;

        // The pattern gains " HH:mm", so a later split(" ")[0] keeps just the date text sent as
        // "startDate"; formatting uses the device's default time zone.
        SimpleDateFormat dateFormat2 = new SimpleDateFormat(dateFormat + " HH:mm");
        String nowDateStr = dateFormat2.format(new Date());

        long millis = Calendar.getInstance().getTimeInMillis();
        String resourceName = "cr_call";
        JSONArray jsonArray = null;
        String actionParams = null;

        try {
            JSONObject jsonObject = new JSONObject();
            String viewDataName = "Call Log";
            String subject;
            String description;
            String actListName;

            if (jo == null) {
                // directionType 1 is sent as Incoming with code 0; every other value is sent as
                // Outgoing with code 1.
                if (crmContactInfo.directionType == 1) {
                    jsonObject.put("callTypeCode", 0);
                    jsonObject.put("callTypeName", "Incoming");
                } else {
                    jsonObject.put("callTypeCode", 1);
                    jsonObject.put("callTypeName", "Outgoing");
                }

                jsonObject.put("durationTypeCode", 0);
                jsonObject.put("durationTypeName", "Seconds");
                jsonObject.put("duration", crmContactInfo.duration);
                subject = getDataSendTitle(context, "Call Log", crmContactInfo);
                description = crmContactInfo.description;

                // A positive call date replaces now for both the date text and the time fields;
                // zero or a negative value keeps the current time.
                if (crmContactInfo.date > 0) {
                    nowDateStr = dateFormat2.format(new Date(crmContactInfo.date));
                    millis = crmContactInfo.date;
                }

                String dateStart = nowDateStr.split(" ")[0];
                int typeStartDate = 0;
                // isNum false writes the meridian as "AM" or "PM" text, unlike the form path,
                // which sends 0 or 1.
                convertAndFillDataTime(typeStartDate, millis, jsonObject, false);
                jsonObject.put("startDate", dateStart);
                resourceName = "cr_call";
                actionParams = "callLogData";
                actListName = "a:createCallLog";
            } else {
                // Any type other than "task" (compared case-insensitively) keeps viewDataName
                // "Call Log" and switches the CallDetails resource to "cr_add_call".
                if (!jo.optString("typeDataSend").equalsIgnoreCase("task"))
                    resourceName = "cr_add_call";
                else
                    viewDataName = "task";

                // Form values are epoch millis, with -1 for unset; getJSONObject throws if the
                // form entry itself is missing, which ends in the catch below.
                long datePart = jo.getJSONObject("start_date").optLong("value", -1);
                long timePart;

                // the stored time is used only when a date is set as well
                if (datePart == -1 || (timePart = jo.getJSONObject("start_time").optLong("value", -1)) == -1) {
                    timePart = millis;
                }

                // Date and time parts are merged into one instant, and both the date text and the
                // hour, minute and meridian come from that same instant.
                long dateFull = DateTimeUtils.sumDateWithTimeToUTC(datePart, timePart, true);
                String nowDate = dateFormat2.format(new Date(dateFull)).split(" ")[0];
                int postfixDateType = 0;
                // 0 selects the "start" prefix, so this writes startTimeHour, startTimeMinute and
                // a numeric startTimeMeridian.
                convertAndFillDataTime(postfixDateType, dateFull, jsonObject, true);
                jsonObject.put("startDate", nowDate);

                description = jo.getJSONObject("comments").optString("value");
                subject = jo.getJSONObject("subject").optString("value");

                switch (viewDataName.toLowerCase()) {
                    case "task":
                        resourceName = "cr_task";
                        // The end side repeats the start rules: an unset end date or time falls
                        // back to now, and postfixDateType 1 writes the "end" fields.
                        datePart = jo.getJSONObject("end_date").optLong("value", -1);

                        if (datePart == -1 || (timePart = jo.getJSONObject("end_time").optLong("value", -1)) == -1) {
                            timePart = millis;
                        }

                        dateFull = DateTimeUtils.sumDateWithTimeToUTC(datePart, timePart, true);
                        nowDate = dateFormat2.format(new Date(dateFull)).split(" ")[0];
                        postfixDateType = 1;
                        convertAndFillDataTime(postfixDateType, dateFull, jsonObject, true);
                        jsonObject.put("endDate", nowDate);
                        JSONObject jsonObject2 = jo.getJSONObject("status");
                        // Spinner positions start at 0 while these codes start at 1, so position 0
                        // is sent as code 1; the name comes from getValueFromConfigSpinner for the
                        // same entry.
                        jsonObject.put("statusCode", jsonObject2.optInt("value") + 1);
                        jsonObject.put("statusName", getValueFromConfigSpinner(jsonObject2));
                        jsonObject2 = jo.getJSONObject("priority");
                        jsonObject.put("priorityCode", jsonObject2.optInt("value") + 1);
                        jsonObject.put("priorityName", getValueFromConfigSpinner(jsonObject2));

                        // A reminder is attached only when the checkbox value was stored true. Its
                        // durationType is that helper's text upper-cased, and a missing count
                        // sends 0.
                        if (jo.getJSONObject("rem_chb").optBoolean("value", false)) {
                            JSONObject rem = new JSONObject();
                            rem.put("reminderType", "Pop-up");
                            rem.put("durationType", getValueFromConfigSpinner(jo.getJSONObject("reminder")).toUpperCase());
                            rem.put("duration", jo.getJSONObject("rem_count").optInt("value", 0));
                            JSONArray remArray = new JSONArray();
                            remArray.put(rem);
                            jsonObject.put("reminders", remArray);
                        }

                        actionParams = "taskData";
                        actListName = "a:createTask";
                        // The capitalised "Task" is what goes out as activityType.
                        viewDataName = "Task";
                        break;

                    case "call log":
                        jsonObject2 = jo.getJSONObject("direction");
                        // Here the spinner position is the code itself, so position 0 is code 0;
                        // unlike the task codes, no 1 is added.
                        jsonObject.put("callTypeCode", jsonObject2.optInt("value"));
                        jsonObject.put("callTypeName", getValueFromConfigSpinner(jsonObject2));
                        jsonObject2 = jo.getJSONObject("duration_time");
                        jsonObject.put("durationTypeCode", jsonObject2.optInt("value"));
                        jsonObject.put("durationTypeName", getValueFromConfigSpinner(jsonObject2));
                        jsonObject.put("duration", jo.getJSONObject("duration").optInt("value", 0));
                        actionParams = "callLogData";
                        actListName = "a:createCallLog";
                        break;

                    default:
                        Log.e(LOG_TAG, "saveDataToCrm Err dont supported type: " + viewDataName);
                        return "";
                }
            }

            // Line breaks become spaces, and an empty description is still sent as "".
            if (!TextUtils.isEmpty(description)) {
                jsonObject.put("description", description.replaceAll("\n", " "));
            } else {
                jsonObject.put("description", "");
            }

            if (!TextUtils.isEmpty(subject)) {
                jsonObject.put("subject", subject);
            }
            jsonObject.put("activityType", viewDataName);

            String objectType = "contact";
            int objectID = 2;

            // Each type maps to a fixed objectId: contact 2, customer 3, lead 4. Any type outside
            // 0 to 2 is linked as a contact.
            switch (getAccountType(crmContactInfo)) {
                case 0:
                    objectID = 4;
                    objectType = "lead";
                    break;

                case 2:
                    objectID = 3;
                    objectType = "customer";
                    break;

                case 1:
                default:
                    break;
            }

            jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            // objectName is the plural, for example "leads", and the contact's own name goes along
            // as objectRefName.
            jsonObject1.put("objectRefId", crmContactInfo.crmId);
            jsonObject1.put("objectName", objectType + "s");
            jsonObject1.put("objectRefName", crmContactInfo.name);
            jsonObject1.put("objectId", objectID);

            jsonArray.put(jsonObject1);
            jsonObject.put("associatedObjects", jsonArray);

            Log.d(LOG_TAG, String.format("saveDataToCrm jo: %s", jsonObject.toString()));

            String savedID = "";
            // The "activities" resource routes to the activity host; actionParams names the
            // parameter carrying the JSON, "callLogData" or "taskData".
            String[] params = apptivoRequest(context, RestClient.GET_METHOD, "activities", actListName, actionParams, jsonObject, false);
            if (params == null) {
                CallDetails.event(crmContactInfo.callHistoryId, resourceName, -1, crmContactInfo.number, "NULL");
                return "";
            } else {
                if ("200".equals(params[0])) {
                    // A 200 body of 10 characters or fewer counts as failure and falls through
                    // with that body as the detail. A longer body must hold "activityId", or the
                    // parse throws into the catch.
                    if (params[1].length() > 10) {
                        JSONObject joResponse = new JSONObject(params[1]);
                        savedID = joResponse.getString("activityId");
                        CallDetails.event(crmContactInfo.callHistoryId, resourceName, 1, crmContactInfo.number, savedID);
                        return savedID;
                    }
                }
                actionParams = params[1];
            }
        } catch (Exception e) {
            actionParams = e.getMessage();
            Log.e(LOG_TAG, String.format("saveDataToCrm E: %s", actionParams));
        }

        CallDetails.event(crmContactInfo.callHistoryId, resourceName, -1, crmContactInfo.number, actionParams);
        return "";
    }

    /**
     * Reads the stored call log and rebuilds the update payload with callDescription appended to
     * its description. Returns null without a stored password, on a null or non-200 reply, or when
     * a required field is missing. A body that is not JSON is parsed outside the try and throws to
     * the caller.
     */
    private JSONObject getDataAboutCallById(Context context, String objectID, String callDescription) throws Exception {
        if (TextUtils.isEmpty(CrmData.getCrmPassword()))
            return null;

        // Two lines give two parameters, a=getCallLog and activityId. "callLogData" is named, but
        // with a null object no parameter is added for it.
        String message = String.format("a:getCallLog\nactivityId:%s", objectID);
        Log.d(LOG_TAG, String.format("getDataAboutCallById added call: %s", objectID));

        JSONObject jsonForRequest = new JSONObject();
        String[] params = apptivoRequest(context, RestClient.GET_METHOD, "activities", message, "callLogData", null, false);
        if (params != null) {
            if ("200".equals(params[0])) {
                JSONObject callLogData = new JSONObject(params[1]);

                try {
                    jsonForRequest.put("callTypeCode", callLogData.getInt("callTypeCode"));
                    jsonForRequest.put("durationTypeCode", callLogData.getInt("durationTypeCode"));
                    jsonForRequest.put("duration", callLogData.getInt("duration"));
                    jsonForRequest.put("callTypeName", callLogData.getString("callTypeName"));
                    jsonForRequest.put("callTypeName", callLogData.getString("callTypeName"));
                    jsonForRequest.put("durationTypeName", callLogData.getString("durationTypeName"));
                    jsonForRequest.put("startTimeMeridian", callLogData.getString("startTimeMeridian"));
                    jsonForRequest.put("startTimeHour", callLogData.getString("startTimeHour"));
                    jsonForRequest.put("startTimeMinute", callLogData.getString("startTimeMinute"));
                    jsonForRequest.put("startDate", callLogData.getString("startDate"));
                    jsonForRequest.put("subject", callLogData.getString("subject"));
                    jsonForRequest.put("activityType", callLogData.getString("activityType"));
                    // Each assignee keeps only its integer objectRefId and objectId; one missing
                    // field aborts the whole rebuild through the catch.
                    JSONArray arrayInput = callLogData.getJSONArray("assigneeDetails");
                    int length = arrayInput.length();
                    JSONArray arrayOutput = new JSONArray();

                    if (length != 0) {
                        String[] fields = new String[]{
                                "objectRefId", "objectId"
                        };
                        for (int i = 0; i < length; i++) {
                            JSONObject jo = arrayInput.getJSONObject(i);
                            JSONObject jonew = new JSONObject();

                            for (String field : fields) {
                                jonew.put(field, jo.getInt(field));
                            }

                            arrayOutput.put(arrayOutput.length(), jonew);
                        }
                    }

                    // Associated objects keep only the fields present: an int read as -1 or an
                    // empty string is skipped, so a stored -1 is dropped as well.
                    arrayInput = callLogData.getJSONArray("associatedObjects");
                    length = arrayInput.length();
                    JSONArray newArray = new JSONArray();

                    if (length != 0) {
                        String[] fields = new String[]{
                                "objectRefId", "parentObjectId", "objectId", "parentObjectRefId",
                        };

                        String[] fieldsStr = new String[]{
                                "objectName", "objectRefName",
                        };

                        for (int i = 0; i < length; i++) {
                            JSONObject jo = arrayInput.getJSONObject(i);
                            JSONObject jonew = new JSONObject();

                            for (String field : fields) {
                                int param = jo.optInt(field, -1);

                                if (param == -1)
                                    continue;

                                jonew.put(field, param);
                            }

                            for (String s : fieldsStr) {
                                String param = jo.optString(s, "");

                                if (TextUtils.isEmpty(param))
                                    continue;

                                jonew.put(s, param);
                            }

                            newArray.put(newArray.length(), jonew);
                        }
                    }

                    jsonForRequest.put("assigneeDetails", arrayOutput);
                    jsonForRequest.put("associatedObjects", newArray);
                    jsonForRequest.put("activityId", callLogData.getInt("activityId"));
                    jsonForRequest.put("objectId", callLogData.getInt("objectId"));
                    // The opt reads default to false, "" or 0 when absent. put replaces earlier
                    // keys, so duration and subject end up as strings here.
                    jsonForRequest.put("done", callLogData.optBoolean("done"));
                    jsonForRequest.put("type", callLogData.optString("type"));
                    jsonForRequest.put("due_date", callLogData.optString("due_date"));
                    jsonForRequest.put("due_time", callLogData.optString("due_time"));
                    jsonForRequest.put("duration", callLogData.optString("duration"));
                    jsonForRequest.put("subject", callLogData.optString("subject"));
                    jsonForRequest.put("person_id", callLogData.optInt("person_id"));

                    // compose new description
                    String oldDesc = callLogData.optString("description");
                    // Old text "Called back" plus new "Left voicemail" gives the two joined by a
                    // line break. With no old text, the " " separator is trimmed away, leaving
                    // just the new text.
                    String space = "\n";

                    if (TextUtils.isEmpty(oldDesc)) {
                        oldDesc = "";
                        space = " ";
                    }

                    jsonForRequest.put("description", String.format("%s%s%s", oldDesc, space, callDescription).trim());
                    return jsonForRequest;
                } catch (Exception e) {
                    Log.d(LOG_TAG, "getDataAboutCallById E:" + e.getMessage());
                }
            }
        }

        return null;
    }

    /**
     * Sends straight to the activity host instead of going through apptivoRequest, because this
     * call needs several extra parameters.
     */
    private boolean updateDataAboutCallById(Context context, String objectID, String callDescription) throws Exception {
        String password = CrmData.getCrmPassword();
        if (TextUtils.isEmpty(password)) {
            return false;
        }

        // The payload comes from a fresh read of the call, so the update resends every field it
        // copied, with only the description changed.
        JSONObject jsonForRequest = getDataAboutCallById(context, objectID, callDescription);
        if (jsonForRequest == null) {
            return false;
        }
        Log.d(LOG_TAG, "updateDataAboutCallById jo: " + jsonForRequest.toString());

        JSONObject header = new JSONObject();
        String url = "activities";
        Log.d(LOG_TAG, "updateDataAboutCallById url: " + url, 2);
        url = APPTIVO_API_URL_ACTIVITY.concat(url);

        RestClient restClient = new RestClient(url);
        restClient.addHeader("Content-Type", "application/json;charset=UTF-8");
        restClient.addParam("a", "updateCallLog");
        restClient.addParam("actType", "home");
        restClient.addParam("activityId", objectID);
        restClient.addParam("attributeName", "[description]");
        // The same payload JSON is sent twice, as callLogData and as idxData.
        restClient.addParam("callLogData", jsonForRequest.toString());
        restClient.addParam("idxData", jsonForRequest.toString());
        // The credentials are appended by hand because apptivoRequest is bypassed here.
        restClient.addParam("apiKey", CrmData.getCrmPassword());
        restClient.addParam("accessKey", CrmData.getCrmUserName());

        try {
            restClient.execute(RestClient.GET_METHOD);
            String response = restClient.getResponse();

            int code = restClient.getResponseCode();
            Log.d(LOG_TAG, "updateDataAboutCallById code: " + code + "; response: " + Utils.subStr(response, 10000, true), 4);
            // true is returned once the request and the response read do not throw, whatever the
            // status code; only an exception gives false.
            return true;
        } catch (Exception f) {
            Log.e(LOG_TAG, "updateDataAboutCallById E: " + f.getMessage());
        }

        return false;
    }

    //region Search contact/account
    private JSONArray getContactFromApptivoCrmByNameAndPhone(Context context, String phoneOrName, boolean EDITMode) throws
            Exception {
        // Runs the same text search over leads, contacts and customers in turn, up to 50 records
        // each, and merges the hits into {Name, Id, Phone, attributes.type} entries, with
        // customers typed as "accounts" and Phone left empty. Blank text returns null quietly;
        // text shorter than 3 characters after trimming shows a toast and returns null. Returns
        // null instead of an empty array when nothing is found.
        if (TextUtils.isEmpty(phoneOrName))
            return null;

        if (phoneOrName.trim().length() < 3) {
            showToastMessage(context, context.getString(R.string.min_lenght_search));
            return null;
        }

        JSONArray jsonCrmResponseResult = new JSONArray();
        phoneOrName.toLowerCase();
        String[] entities = new String[]{
                "leads",
                "contacts",
                "customers",
        };

        String[] dataIds = new String[]{
                "leadId",
                "contactId",
                "customerId",
        };

        int maxRecords = 50;
        String params = String.format("a:getAllBySearchText\nnumRecords:%s\nsearchText:%s", maxRecords, phoneOrName);
        String[] response = null;

        for (int i = 0; i < entities.length; i++) {
            response = apptivoRequest(context, RestClient.GET_METHOD, entities[i], params, "", null, false);
            String crmContactId = null;
            if (response != null) {
                // A body under 100 characters is treated as no hits. Parsing a longer body sits
                // outside the per-record try, so a missing "data" array throws out of the method.
                if ("200".equals(response[0]) && response[1].length() >= 100) {
                    JSONArray jsonArray = new JSONObject(response[1]).getJSONArray("data");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject joContact = null;
                        try {
                            joContact = jsonArray.optJSONObject(j);
                            // Each entity has its own id key, picked by the same index: leadId,
                            // contactId, customerId.
                            crmContactId = joContact.getString(dataIds[i]);
                            String fullname = "fullName";

                            if (i == 2) {
                                fullname = "customerName";
                            }

                            String crmContactName = joContact.optString(fullname);
                            // With no full name, the first and last names are joined, so "First"
                            // and "" give "First"; a record with no name at all is skipped.
                            if (TextUtils.isEmpty(crmContactName)) {
                                String firstName = joContact.optString("firstName");
                                if (TextUtils.isEmpty(firstName)) {
                                    firstName = "";
                                }
                                String lastName = joContact.optString("lastName");
                                if (TextUtils.isEmpty(lastName)) {
                                    lastName = "";
                                }
                                crmContactName = (firstName + " " + lastName).trim();
                                if (TextUtils.isEmpty(crmContactName)) {
                                    continue;
                                }
                            }

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("Name", crmContactName);
                            jsonObject.put("Id", "" + crmContactId);
                            jsonObject.put("Phone", "");
                            JSONObject attAcc = new JSONObject();
                            attAcc.put("type", (i < 2) ? entities[i] : "accounts");
                            jsonObject.put("attributes", attAcc);
                            jsonCrmResponseResult.put(jsonCrmResponseResult.length(), jsonObject);
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "getContactFromApptivoCrmByNameAndPhone E: " + e.getMessage());
                        }
                    }
                }
            }
        }

        return jsonCrmResponseResult.length() <= 0 ? null : jsonCrmResponseResult;
    }

    /**
     * Looks up each {Type, Id, Phone} entry by id and returns the ones found as {Name, Id, Phone,
     * attributes.type}, with the input phone echoed back. An empty array returns null, as does a
     * run where no entry resolves. A Type above 2 is read as a lead; a negative Type throws inside
     * the per-entry try, so that entry is just skipped.
     */
    private JSONArray getContactById(Context context, JSONArray input) throws Exception {
        if (input != null) {
            if (input.length() == 0) {
                Log.e(LOG_TAG, "getContactById JSONArray = null || length() == 0");
                return null;
            }
        }

        Log.d(LOG_TAG, "getContactById JSONArray: " + input.toString());
        String[] entities = new String[]{
                "leads",
                "contacts",
                "customers",
        };

        String[] dataIds = new String[]{
                "leadId",
                "contactId",
                "customerId",
        };

        JSONArray output = new JSONArray();

        try {
            for (int i = 0; i < input.length(); i++) {
                try {
                    JSONObject joInput = input.getJSONObject(i);
                    int inputType = joInput.getInt("Type");
                    String phoneNumber = joInput.optString("Phone");
                    if (inputType > 2)
                        inputType = 0;

                    String id = joInput.getString("Id");
                    // For example, Type 1 and Id 42 give a=getById, ac=contacts and contactId=42.
                    // The trailing newline adds no empty pair, because split drops trailing empty
                    // strings.
                    String message = String.format("a:getById\nac:%s\n%s:%s\n", entities[inputType], dataIds[inputType], id);
                    String resource = entities[inputType];
                    Log.d(LOG_TAG, "getContactById");
                    String[] params = apptivoRequest(context, RestClient.GET_METHOD, resource, message, "", null, false);
                    if (params != null) {
                        if ("200".equals(params[0]) && params[1].length() >= 100) {
                            JSONObject jsonObject = new JSONObject(params[1]);
                            // Only lead replies wrap the record in a "lead" node; contacts and
                            // customers are read from the top level.
                            if (inputType == 0) {
                                jsonObject = jsonObject.getJSONObject("lead");
                            }

                            String fullname = "fullName";

                            if (inputType == 2) {
                                fullname = "customerName";
                            }

                            String crmContactName = jsonObject.optString(fullname);
                            if (TextUtils.isEmpty(crmContactName)) {
                                String firstName = jsonObject.optString("firstName");
                                if (TextUtils.isEmpty(firstName)) {
                                    firstName = "";
                                }
                                String lastName = jsonObject.optString("lastName");
                                if (TextUtils.isEmpty(lastName)) {
                                    lastName = "";
                                }
                                crmContactName = (firstName + " " + lastName).trim();
                                if (TextUtils.isEmpty(crmContactName)) {
                                    continue;
                                }
                            }

                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("Name", crmContactName);
                            jsonObject1.put("Id", id);
                            jsonObject1.put("Phone", phoneNumber);
                            JSONObject attAcc = new JSONObject();
                            attAcc.put("type", (inputType < 2) ? entities[inputType] : "accounts");
                            jsonObject1.put("attributes", attAcc);
                            output.put(output.length(), jsonObject1);
                        }
                    }
                } catch (Exception e) {
                    Log.e(LOG_TAG, "getContactById E1: " + e.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "getContactById E: " + e.getMessage());
        }

        return output.length() <= 0 ? null : output;
    }
    //endregion

    //region Utils
    @SuppressLint("SimpleDateFormat")
    private void convertAndFillDataTime(int typeValue, long millis, JSONObject time_iteration, boolean isNum) {
        // Writes the hour, minute and meridian of millis into the object, under a "start" prefix
        // for typeValue 0 and "end" otherwise. With the 12-hour US pattern, 14:05 formats as
        // "02:05 PM", giving meridian "PM" (or 1 when isNum), hour "02" and minute "05". The
        // device's default time zone applies, and any failure is logged and not rethrown.
        try {
            String type = typeValue == 0 ? "start" : "end";
            String time;
            String tt = "AM";

            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
            String nowTime = sdf.format(millis);

            Log.d(LOG_TAG, "convertAndFillDataTime nowTime: " + nowTime);
            String[] tmp = nowTime.split(" ");
            int tt_1 = 0;

            // Any marker containing "p" counts as PM; everything else stays AM, or 0.
            if (tmp[1].toLowerCase().contains("p")) {
                tt = "PM";
                tt_1 = 1;
            }

            time = tmp[0];
            tmp = time.split(":");
            int hour = Utils.strToInt(tmp[0], 0);

            if (isNum) {
                time_iteration.put(type + "TimeMeridian", tt_1);
            } else {
                time_iteration.put(type + "TimeMeridian", tt);
            }

            time_iteration.put(type + "TimeHour", String.format("%02d", hour));
            time_iteration.put(type + "TimeMinute", tmp[1]);
        } catch (Exception e) {
            Log.e(LOG_TAG, "convertAndFillDataTime E: " + e.getMessage());
        }
    }

    /**
     * Sends one request and returns {status code as text, body}. It returns null when the request
     * throws or when, with credentials attached, the body holds both "Access Key Wrong" and
     * "FAILURE"; in that case the stored credentials are cleared and the login error is set.
     * actionMessage lines are split on ":" into name and value, so
     * "a:getAllBySearchText\nnumRecords:50\nsearchText:abc" adds three parameters and "a:save"
     * adds a=save. jo goes in as JSON text under actKey only when both are present.
     */
    private String[] apptivoRequest(Context context, int Method, String resource, String actionMessage, String actKey,
                                    JSONObject jo, boolean ignoreAccountCredential) throws Exception {

        String username = CrmData.getCrmUserName();
        String password = CrmData.getCrmPassword();
        String url = getResourceUrl(resource);
        // When credentials are ignored, the resource holds the full query with the keys, so only
        // its first 20 characters are logged.
        String debugMsg = ignoreAccountCredential ? resource.substring(0, 20) : resource;

        Log.d(LOG_TAG, "crmReq url: " + debugMsg);

        if (!TextUtils.isEmpty(actionMessage)) {
            Log.d(LOG_TAG, "crmReq param: " + actionMessage);
        }

        String[] output = null;
        RestClient restClient = new RestClient(url);
        restClient.addHeader("Content-Type", "application/json;charset=UTF-8");

        if (!TextUtils.isEmpty(actionMessage)) {
            String[] tmps = actionMessage.split("\n");
            String[] params = null;

            if (tmps.length > 1) {
                for (String str : tmps) {
                    params = str.split(":");
                    restClient.addParam(params[0], params[1]);
                }
            } else {
                params = actionMessage.split(":");
                restClient.addParam(params[0], params[1]);
            }
        }

        if (!TextUtils.isEmpty(actKey) && jo != null)
            restClient.addParam(actKey, jo.toString());

        // The stored keys are added last, after the action and JSON parameters.
        if (!ignoreAccountCredential) {
            restClient.addParam("apiKey", password);
            restClient.addParam("accessKey", username);
        }

        try {
            restClient.execute(Method);
            String response = restClient.getResponse();

            int code = restClient.getResponseCode();
            Log.d(LOG_TAG, "crmReq code: " + code + "; resp:" + Utils.subStr(response, 10000,
                    true));

            if (!ignoreAccountCredential && response.contains("Access Key Wrong") && response.contains("FAILURE")) {

                CrmData.clearAccountCredential();
                ErrorLog.set(0, context.getString(R.string.smartErrLoginDescrApptivo), "");
            } else {
                output = new String[]{
                        code + "", response
                };
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "crmReq E: " + e.getMessage());
        }

        return output;
    }

    /**
     * Only "activities", in any letter case, goes to the activity host. Everything else, including
     * the full query used for the login test, is appended to the main API host, so "leads" becomes
     * the main host plus "leads".
     */
    private String getResourceUrl(String resource) {
        String url = APPTIVO_API_URL;

        if (resource.equalsIgnoreCase("activities")) {
            url = APPTIVO_API_URL_ACTIVITY;
        }

        return url.concat(resource);
    }

    /**
     * The "task" type inflates the task layout; "call" and every other value inflate the call
     * layout.
     */
    @Override
    public int getInflateResourceId(String typeDataSend) {
        switch (typeDataSend) {
            case "task":
                return R.layout.activity_edit_task_apptivo;

            case "call":
            default:
                return R.layout.activity_edit_call_apptivo;
        }
    }

    /**
     * Called per view after the base setup, and views without a tag are skipped. For the "rem_chb"
     * checkbox, the listener writes each checked state into that item's config JSON and shows or
     * hides the reminder row, which is looked up once here from mainParentView.
     */
    @Override
    public void configureView(View view) {
        super.configureView(view);

        String tag = (String) view.getTag();
        if (TextUtils.isEmpty(tag))
            return;

        final JSONObject itemJson = getItemConfigureJson(tag);
        switch (tag.toLowerCase()) {
            case "rem_chb":
                if (view instanceof CheckBox) {
                    final LinearLayout el = (LinearLayout) mainParentView.findViewById(R.id.remind_linearlayout);
                    CheckBox checkBox = (CheckBox) view;
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            try {
                                itemJson.put("value", isChecked);

                                if (isChecked) {
                                    el.setVisibility(View.VISIBLE);
                                } else {
                                    el.setVisibility(View.GONE);
                                }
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
     * For a call, a start date or time still unset (-1) is set to now. For a task, the four date
     * and time fields get their defaults, and the reminder checkbox is synced by clicks so that
     * its listener runs. The stored value is read before clicking because each click overwrites
     * it. If it is stored false and the box is unchecked, the first click checks the box, the
     * mismatch triggers a second click back to unchecked, and the row is hidden. If it is stored
     * true and the box is unchecked, one click leaves the box checked and the row shown.
     */
    @Override
    public void afterConfigureInflateView() {
        switch (typeDataSend) {
            case "call":
                long millis = Calendar.getInstance().getTimeInMillis();
                long val = getItemConfigureJson("start_date").optLong("value", -1);

                if (val == -1) {
                    setValue("start_date", millis);
                }

                val = getItemConfigureJson("start_time").optLong("value", -1);

                if (val == -1) {
                    setValue("start_time", millis);
                }
                break;

            case "task":
                smartSetBeginDate((TextView) mainParentView.findViewById(R.id.start_date_text), 1);
                smartSetBeginTime((TextView) mainParentView.findViewById(R.id.start_time_text), 1);
                smartSetBeginDate((TextView) mainParentView.findViewById(R.id.end_date_text), 2);
                smartSetBeginTime((TextView) mainParentView.findViewById(R.id.end_time_text), 2);
                CheckBox checkBox = (CheckBox) mainParentView.findViewById(R.id.remind_checkbox);
                String tag = checkBox.getTag().toString();
                JSONObject json = getItemConfigureJson(tag);
                boolean sts = json.optBoolean("value", false);
                checkBox.performClick();

                if (checkBox.isChecked() != sts) {
                    checkBox.performClick();
                }
                break;
        }
    }

    /**
     * Only an unset value (-1) is filled. When now and the rounded time from DateTimeUtils format
     * to different date text, the rounded value is stored and shown; when they share a date, now
     * is stored and the text is left as it is.
     */
    private void smartSetBeginDate(TextView view, int type) {
        JSONObject json = getItemConfigureJson(view.getTag().toString());
        long val = json.optLong("value", -1);

        if (val == -1) {
            long millis = Calendar.getInstance().getTimeInMillis();
            long roundHourMillis = DateTimeUtils.getRoundHour(type);
            SimpleDateFormat sdf = new SimpleDateFormat(getDateFormatDefault());
            String leftSide = sdf.format(millis);
            String rightSide = sdf.format(roundHourMillis);

            if (!leftSide.equalsIgnoreCase(rightSide)) {
                setValue(view.getTag().toString(), roundHourMillis);
                view.setText(convertDateTimeToString("date", roundHourMillis));
            } else {
                setValue(view.getTag().toString(), millis);
            }
        }
    }

    /**
     * An unset time gets the rounded value from DateTimeUtils, both stored and shown; a time
     * already set is left alone.
     */
    private void smartSetBeginTime(TextView view, int type) {
        JSONObject json = getItemConfigureJson(view.getTag().toString());
        long val = json.optLong("value", -1);

        if (val == -1) {
            long roundHourMillis = DateTimeUtils.getRoundHour(type);
            setValue(view.getTag().toString(), roundHourMillis);
            view.setText(convertDateTimeToString("time", roundHourMillis));
        }
    }

    /**
     * Copies the form's inputs into the item config under each view's tag, and returns false to
     * stop the send when the subject is empty or a task ends before it starts. Empty or
     * non-numeric duration and reminder counts are stored as 0.
     */
    @Override
    public boolean saveDataToJson() {
        EditText subject = (EditText) mainParentView.findViewById(R.id.subject_edit);
        String text = subject.getText().toString();
        if (TextUtils.isEmpty(text)) {
            String error = String.format(context.getString(R.string.field_required),
                    context.getString(R.string.call_subject));
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            subject.setFocusableInTouchMode(true);
            subject.requestFocus();
            return false;
        }

        setValue(subject.getTag().toString(), text);
        setValue("title", text);

        EditText description = (EditText) mainParentView.findViewById(R.id.description_edit);
        text = description.getText().toString();
        setValue(description.getTag().toString(), text);

        EditText duration = (EditText) mainParentView.findViewById(R.id.duration_edit);
        text = duration.getText().toString();
        int value = 0;

        try {
            if (!TextUtils.isEmpty(text)) {
                value = Integer.parseInt(text);
            }
        } catch (Exception e) {
        }

        setValue(duration.getTag().toString(), value);

        switch (typeDataSend) {
            case "call":
                Spinner spinner = (Spinner) mainParentView.findViewById(R.id.direction_spinner);
                setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());
                // For a call, "statusSpinner" holds the direction spinner's selected text, and
                // "viewDateText" holds the stored start date, or -1 when unset.
                setValue("statusSpinner", spinner.getSelectedItem().toString());
                spinner = (Spinner) mainParentView.findViewById(R.id.duration_spinner);
                setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());
                setValue("viewDateText", getItemConfigureJson("start_date").optLong("value", -1));
                break;

            case "task":
                spinner = (Spinner) mainParentView.findViewById(R.id.status_spinner);
                setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());
                setValue("statusSpinner", spinner.getSelectedItem().toString());
                spinner = (Spinner) mainParentView.findViewById(R.id.priority_spinner);
                setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());
                // Unset task dates and times count as now for the order check only. Apart from
                // viewDateText, nothing is written back, so saveDataToCrm applies its own
                // fallback.
                long millis = Calendar.getInstance().getTimeInMillis();
                long startDate = getItemConfigureJson("start_date").optLong("value", -1);
                if (startDate == -1L) {
                    startDate = millis;
                }
                setValue("viewDateText", startDate);
                long startTime = getItemConfigureJson("start_time").optLong("value", -1);
                if (startTime == -1L) {
                    startTime = millis;
                }
                long startMillis = DateTimeUtils.sumDateWithTimeToUTC(startDate, startTime, false);
                long endDate = getItemConfigureJson("end_date").optLong("value", -1);
                if (endDate == -1L) {
                    endDate = millis;
                }
                long endTime = getItemConfigureJson("end_time").optLong("value", -1);
                if (endTime == -1L) {
                    endTime = millis;
                }
                long endMillis = DateTimeUtils.sumDateWithTimeToUTC(endDate, endTime, false);

                // Equal start and end pass; only an end strictly before the start is refused with
                // a toast.
                if (endMillis < startMillis) {
                    Toast.makeText(context, R.string.error_end_dt_lt_start_dt, Toast.LENGTH_LONG).show();
                    return false;
                }

                CheckBox checkBox = (CheckBox) mainParentView.findViewById(R.id.remind_checkbox);
                // The reminder spinner and count are stored only while the box is checked. An
                // unchecked box leaves any earlier values in place, and saveDataToCrm skips them
                // because it reads the rem_chb value first.
                if (checkBox.isChecked()) {
                    spinner = (Spinner) mainParentView.findViewById(R.id.reminder_spinner);
                    setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());
                    value = 0;
                    EditText remindEdit = (EditText) mainParentView.findViewById(R.id.remind_edit);
                    text = remindEdit.getText().toString();

                    try {
                        if (!TextUtils.isEmpty(text)) {
                            value = Integer.parseInt(text);
                        }
                    } catch (Exception e) {
                    }

                    setValue(remindEdit.getTag().toString(), value);
                }
                break;
        }

        return true;
    }
    //endregion
}
