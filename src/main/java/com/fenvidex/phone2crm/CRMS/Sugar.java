/*
 * Connects the app to a CRM's REST endpoint at service/v4_1/rest.php and builds the edit forms
 * used before calls and tasks are sent. Public overrides delegate to private helpers. Each helper
 * gets a session through loginCrm, puts a JSON rest_data payload into a form string, and sends it
 * through suiteRequest, which logs in again and retries once when the server reports an invalid
 * session. The session id and the time it was saved are cached in preferences, and the Calls field
 * options are cached in one static JSON shared by all instances. The form methods read and write
 * per-tag config JSON through base-class helpers; date values there use -1 for unset (taken as
 * now) and -2 for a cleared date.
 */
package com.fenvidex.phone2crm.CRMS;

import android.content.Context;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sugar extends EntityBaseConfig implements IBaseConfig {

  private final String LOG_TAG = "Sugar";

  /**
   * Module names used in API payloads; throughout the class, getAccountType codes map 0 to Leads,
   * 1 to Contacts and 2 to Accounts.
   */
  private final String accountsModule = "Accounts";
  private final String contactsModule = "Contacts";
  private final String leadsModule = "Leads";
  /**
   * Preferences key for the cached session JSON {"id","time"}; the instance setter and the static
   * setter both write it.
   */
  private static final String GET_LAST_SESSION = "gtlstses23";
  /**
   * Integer preference read by getLocalCallParams; a value of -1 turns off mapping call status and
   * direction through the server's field options.
   */
  private final String SP_LOCALIZE_CALL = "loc_call";
  /**
   * Static, so the Calls get_module_fields reply is shared by all instances and fetched again only
   * while it is null; a failed fetch leaves it null, so the next call send tries again.
   */
  private static JSONObject JO_CALL_SETTINGS;

  /**
   * Sets month/day/year and 12-hour patterns, then swaps in Japanese-style patterns with a 24-hour
   * clock when the default locale's language is "ja".
   */
  public Sugar(Context context) {
    super(context);
    setDateFormat("MM/dd/yyyy");
    setTimeFormat("hh:mm a");
    if (Locale.getDefault().getLanguage().equalsIgnoreCase("ja")) {
      setDateFormat("yyyy\u5e74 MM\u6708 dd\u65e5");
      setTimeFormat("HH\u6642\u9593 mm\u5206");
    }
  }

  @Override
  public void correctSaveSet(Context context) {
    Utils.corectSaveSets(context);
  }

  /**
   * Always forces a new login (forceNew true), with the password first passed through
   * Utils.encryptor. Returns the session id, or null or an empty string when login fails.
   */
  @Override
  public String crmLogin(Context context, String crmUrl, String userName, String password, String extra) throws Exception {
    return loginCrm(context, userName, password, crmUrl, true, true);
  }

  /**
   * Automatic logging path: a null form JSON makes sendCallToSuiteCrm build the call from the
   * ContactInfo alone and attach any recordings.
   */
  @Override
  public String sendDataAboutCallToCrm(Context context, ContactInfo entry) throws Exception {
    return sendCallToSuiteCrm(context, null, entry);
  }

  /**
   * Dispatches on the form's "typeDataSend". "call" succeeds when a call id comes back and "task"
   * when set_entry returns HTTP 200. "event" and any other value return false without a request.
   * ErrorLog is cleared first, so only errors from this send remain in it.
   */
  @Override
  public boolean sendDataToCrm(Context context, ContactInfo entry, JSONObject jo) throws Exception {
    boolean result = false;
    ErrorLog.clear();
    if (jo == null) {
      Log.e(LOG_TAG, "sendDataToCrm: Empty JSON");
      ErrorLog.set(0, "Empty JSON", "", "");
      return result;
    }
    String typeDataSend = jo.optString("typeDataSend");
    if (TextUtils.isEmpty(typeDataSend)) {
      Log.e(LOG_TAG, "sendDataToCrm: Unkn TypeDataSend");
      ErrorLog.set(0, "Unkn TypeDataSend", "", "");
      return result;
    }
    switch (typeDataSend) {
      case "call":
        String callId = sendCallToSuiteCrm(context, jo, entry);
        result = !TextUtils.isEmpty(callId);
        break;
      case "task":
        result = sendTaskToSuiteCrm(context, jo, entry);
        break;
      case "event":
        break;
    }
    return result;
  }

  /**
   * Returns display objects for the given {"Type","Id"} items, or null when nothing is found or
   * the user is not logged in.
   */
  @Override
  public JSONArray searchObjectID(Context context, JSONArray entry) throws Exception {
    return getObjectById(context, entry);
  }

  /**
   * Appends the description to an existing Calls record rather than replacing it.
   */
  @Override
  public boolean updateDataAboutCallToCrm(Context context, String objID, String description) throws Exception {
    return modifyCallDescrById(context, objID, description);
  }

  /**
   * Returns a JSON string holding the new record's name and id, or null.
   */
  @Override
  public String createContactInCrm(Context context, ContactInfo entry) throws Exception {
    return createContactInSuiteCrm(context, entry);
  }

  /**
   * Returns null unless logged in; otherwise it starts with one combined search over Leads,
   * Contacts and Accounts, with the per-module fallback off.
   */
  @Override
  public JSONArray searchObjectEvent(Context context, String phone, boolean searchInAll) throws Exception {
    if (!CrmData.isLogged()) {
      return null;
    }
    return getContactFromSuiteCrmByNameAndPhone(context, phone, false);
  }

  /**
   * Returns a session id. With forceNew false, the cached session is reused while getSessionFromSP
   * still returns it. Otherwise it posts a login request. With fullLog true the password goes
   * through Utils.encryptor; if no session id can be read from a 200 reply, the method calls
   * itself once with fullLog false and the password as given, and that call cannot recurse again.
   * Non-200 replies return null, and 404 and 5xx codes also record an unreachable-host error.
   * Exceptions return null.
   */
  private String loginCrm(Context context, String userName, String password, String crmUrl, boolean fullLog, boolean forceNew) throws Exception {
    String result = "";
    if (!forceNew) {
      result = getSessionFromSP();
      if (!TextUtils.isEmpty(result)) {
        return result;
      }
    }

    String sUserName = userName;
    String sPassword = fullLog ? Utils.encryptor(password) : password;
    JSONObject jo = new JSONObject();
    jo.put("user_name", sUserName);
    jo.put("password", sPassword);
    JSONObject jo1 = new JSONObject();
    jo1.put("user_auth", jo);
    jo1.put("application", "application_name");

    // The endpoint path is appended before Utils.validAndFixURL processes the address.
    String strURL = Utils.validAndFixURL(getSuiteCrmApiUrl(crmUrl));
    Log.d(LOG_TAG, "loginCrm url: " + strURL);
    RestClient client = new RestClient(strURL);
    client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
    client.addParam("method", "login");
    client.addParam("input_type", "json");
    client.addParam("response_type", "json");
    client.addParam("rest_data", jo1.toString());
    client.setUsedSelfSignedCertificat(true);
    try {
      client.execute(RestClient.POST_METHOD);
      String response = client.getResponse();
      int respCode = client.getResponseCode();
      Log.d(LOG_TAG, "loginCrm" + "  code: " + respCode + " resp: " + Utils.subStr(response, 10000, true));
      if (respCode != 200) {
        if (respCode == 404 || respCode >= 500) {
          ErrorLog.set(respCode, context.getString(R.string.unable_resolve_host), "", "url");
        }
        result = null;
      } else {
        result = suiteGetSessionId(response, true);
        if (TextUtils.isEmpty(result)) {
          if (fullLog) {
            result = loginCrm(context, userName, password, crmUrl, false, true);
          } else {
            // Reached only on the second attempt. A reply whose "name" is "Invalid Login" records
            // a user-facing error. Any other name leaves the result empty, and a reply without
            // "name" throws into the catch, which gives null.
            JSONObject jsError = new JSONObject(response);
            String name = jsError.getString("name");
            if (name.equalsIgnoreCase("Invalid Login")) {
              ErrorLog.set(0, context.getString(R.string.sugar_invalid_login), "");
            }

          }
        }
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, "loginCrm E: " + e.getMessage());
      result = null;
    }

    return result;
  }

  /**
   * Searches Accounts for a name equal to companyName, ignoring case. Returns the account id on a
   * match and an empty string when the search ran but matched nothing. Returns null when not
   * logged in, without a session, on a non-200 reply, on a body under 100 characters, or on any
   * exception. getCompanyId handles null and empty the same way.
   */
  private String seekCompanyId(Context context, String companyName) {
    if (!CrmData.isLogged()) {
      return null;
    }

    try {
      String crmUrl = CrmData.getCrmUrl();
      String crmUserName = CrmData.getCrmUserName();
      String pass1 = CrmData.getCrmPassword();
      String sessionId = loginCrm(context, crmUserName, pass1, crmUrl, true, false);
      // With no session the search gives null, so getCompanyId moves on to createAccount, which
      // tries to log in again.
      if (TextUtils.isEmpty(sessionId)) {
        return null;
      }
      // The company name is JSON-escaped before it goes inside the quoted search_string. The whole
      // rest_data is URL-encoded because it travels in the query string of a GET.
      String rest_data =
          "{\"session\":\"%s\",\"search_string\":\"%s\",\"modules\":[\"Accounts\"],\"offset\":0,\"max_results\":100,\"id\":\"\",\"select_fields\":[\"id\",\"name\"],\"unified_search_only\":true,\"deleted\":\"FALSE\"}";
      String strURL =
          getSuiteCrmApiUrl(crmUrl)
              + "?method=search_by_module&input_type=json&response_type=json&rest_data="
              + URLEncoder.encode(String.format(rest_data, sessionId, jsonEscape(companyName)), "UTF-8");
      Log.d(LOG_TAG, "seekCompanyId company: " + companyName);
      String[] response = suiteRequest(context, RestClient.GET_METHOD, strURL, "", "");
      if (!"200".equals(response[0])) {
        return null;
      }
      // A body this short is taken to hold no usable entry_list, so no JSON parse is tried.
      if (response[1].length() < 100) {
        return null;
      }
      JSONObject jo = new JSONObject(response[1]);
      JSONArray arr = jo.getJSONArray("entry_list");
      for (int i = 0; i < arr.length(); i++) {
        JSONObject jo1 = arr.getJSONObject(i);
        JSONArray arr1 = jo1.getJSONArray("records");
        // The first module group with no records ends the search with an empty result.
        if (arr1.length() == 0) {
          return "";
        }
        for (int j = 0; j < arr1.length(); j++) {
          JSONObject jo2 = arr1.getJSONObject(j);
          String accountName = suiteGetValueFromJson(jo2.optJSONObject("name"));
          if (!TextUtils.isEmpty(accountName) && accountName.equalsIgnoreCase(companyName)) {
            return suiteGetValueFromJson(jo2.optJSONObject("id"));
          }
        }
      }
      return "";

    } catch (Exception e) {
      Log.e(LOG_TAG, String.format("seekCompanyId E: %s", e.getMessage()));
      return null;
    }
  }

  /**
   * Resolves a company name to an account id, creating the account when the search returns null or
   * empty. Empty input gives an empty string without any request. The result is null when account
   * creation fails, and an exception gives an empty string. Example: "Acme" found gives its id;
   * not found leads to createAccount("Acme") and the new id.
   */
  private String getCompanyId(Context context, String company) {
    String result = "";
    if (TextUtils.isEmpty(company)) {
      return result;
    }
    try {
      result = seekCompanyId(context, company);
      if (!TextUtils.isEmpty(result)) {
        return result;
      }
      result = createAccount(context, company);
    } catch (Exception e) {
      Log.e(LOG_TAG, "getCompanyId E: " + e.getMessage());
      result = "";
    }
    return result;
  }

  /**
   * Reads "id" and name_value_list.user_id.value from a login reply, stores the user id through
   * CrmData.setAccountParam, and caches a non-empty session id with its save time. Any missing key
   * or parse error yields "", which makes loginCrm retry or fail. With logError false, a message
   * is logged only when the reply was not JSON at all.
   */
  private String suiteGetSessionId(String response, boolean logError) {
    JSONObject jo = null;
    String sessionId = "";
    try {
      jo = new JSONObject(response);
      sessionId = jo.getString("id");
      String userId = jo.getJSONObject("name_value_list").getJSONObject("user_id").getString("value");
      // The user id is read before the session is cached, so a reply that lacks user_id caches no
      // session even when "id" was present.
      CrmData.setAccountParam("secret_key", "value", userId);
      Log.d(LOG_TAG, String.format("getSessionId USER_ID: %s SessId: %s", userId, sessionId));
      if (!TextUtils.isEmpty(sessionId)) {
        setSessionToSP(sessionId);
      }
    } catch (Exception e) {
      if (logError) {
        Log.e(LOG_TAG, "getSessionId E:" + e.getMessage());
      } else {
        try {
          jo.optString("name");
          jo.optString("description");
        } catch (Exception e1) {
          Log.e(LOG_TAG, "getSessionId E0:" + e.getMessage());
        }
      }
      sessionId = "";
    }
    return sessionId;
  }

  /**
   * Fetches the lead or contact with get_entry (type 0 means Leads, anything else Contacts) and
   * returns its account_id. Returns "" when the request fails, the reply has no entry, or encoding
   * fails.
   */
  private String getRelatedAccount(Context context, String sessionId, ContactInfo entry) {
    String result = "";
    try {
      String rest_data =
          "{\"session\":\"%s\",\"module_name\":\"%s\",\"id\":\"%s\",\"select_fields\":[\"account_name\",\"account_id\"],\"link_name_to_fields_array\":[]}";
      int type = getAccountType(entry);
      String rest_data1 =
          String.format(rest_data, sessionId, (type == 0) ? leadsModule : contactsModule, entry.crmId);
      String strParam =
          "method=get_entry&input_type=json&response_type=json&rest_data=" + URLEncoder.encode(rest_data1, "UTF-8");
      String strURL = getSuiteCrmApiUrl(CrmData.getCrmUrl());
      Log.d(LOG_TAG, "getRelatedAccount");
      // rest_data goes URL-encoded in the request body through the sJson argument. As with every
      // call through suiteRequest, an expired session is renewed once.
      String[] response = suiteRequest(context, RestClient.POST_JSON_METHOD, strURL, "", strParam);
      if (response == null) {
        return result;
      }
      try {
        if (!"200".equals(response[0])) {
          return result;
        }
        JSONObject jo = new JSONObject(response[1]);
        JSONArray arr = jo.getJSONArray("entry_list");
        JSONObject jo1 = arr.getJSONObject(0);
        JSONObject innerJson = jo1.getJSONObject("name_value_list");
        result = getStringFromSearchJson(innerJson, "account_id");
      } catch (Exception e) {
        Log.e(LOG_TAG, String.format("getRelatedAccount E1: %s", e.getMessage()));
      }

    } catch (UnsupportedEncodingException e) {
      Log.e(LOG_TAG, String.format("getRelatedAccount E: %s", e.getMessage()));
    }
    return result;
  }

  /**
   * Links a new call to the record it concerns, using the link field that matches the entry type;
   * unknown types use "contacts". For leads and contacts, after that first link succeeds, it also
   * links the call to the account the entry belongs to. Account entries and failed first links
   * stop after one attempt. Errors are only logged.
   */
  private void setRelationshipToEntry(Context context, String sessionId, String idCallEntry, ContactInfo entry) {
    try {
      String linkFieldName = "contacts";
      int type = getAccountType(entry);
      switch (type) {
        case 0:
          linkFieldName = "leads";
          break;
        case 1:
          linkFieldName = "contacts";
          break;
        case 2:
          linkFieldName = "accounts";
          break;
      }

      boolean bRes = setRelationship(context, sessionId, idCallEntry, linkFieldName, entry.crmId);

      if (!bRes || getAccountType(entry) == 2) {
        return;
      }
      // Asking loginCrm again also picks up a session that suiteRequest renewed and cached during
      // the first link.
      sessionId = loginCrm(context, CrmData.getCrmUserName(), CrmData.getCrmPassword(), CrmData.getCrmUrl(), true, false);
      if (TextUtils.isEmpty(sessionId)) {
        return;
      }
      linkFieldName = "accounts";
      String idAccount = getRelatedAccount(context, sessionId, entry);
      if (TextUtils.isEmpty(idAccount)) {
        return;
      }
      setRelationship(context, sessionId, idCallEntry, linkFieldName, idAccount);
    } catch (Exception e) {
      Log.e(LOG_TAG, String.format("setRelationshipToEntry E: %s", e.getMessage()));
    }
  }

  /**
   * Posts set_relationship on the Calls module, adding one related id under linkFieldName. Success
   * means HTTP 200 only; the body is not read. Example: call C1, link "accounts" and id A1 links
   * call C1 to account A1.
   */
  private boolean setRelationship(Context context, String sessionId, String idEntry, String linkFieldName,
                                  String idEntryForRalation)
      throws UnsupportedEncodingException {
    String rest_data =
        "{\"session\":\"%s\",\"module\":\"Calls\",\"module_id\":\"%s\",\"link_field_name\":\"%s\",\"related_ids\":[\"%s\"],\"name_value_list\":[],\"delete\":0}";
    String rest_data1 = String.format(rest_data, sessionId, idEntry, linkFieldName, idEntryForRalation);
    String strParam =
        "method=set_relationship&input_type=json&response_type=json&rest_data=" + URLEncoder.encode(rest_data1, "UTF-8");
    String strURL = getSuiteCrmApiUrl(CrmData.getCrmUrl());
    String[] response = suiteRequest(context, RestClient.POST_JSON_METHOD, strURL, "", strParam);
    if (response == null) {
      return false;
    }
    if (!"200".equals(response[0])) {
      return false;
    }
    return true;
  }

  /**
   * Loads the direction and status field definitions of the Calls module into JO_CALL_SETTINGS and
   * returns true once they are stored. getLocalCallParams later reads
   * module_fields.<field>.options from this reply.
   */
  private boolean getSuiteCallSettings(Context context) {
    boolean result = false;
    try {
      String sessionId = loginCrm(context, CrmData.getCrmUserName(), CrmData.getCrmPassword(), CrmData.getCrmUrl(), true, false);
      if (TextUtils.isEmpty(sessionId)) {
        return result;
      }
      String rest_data = "{\"session\":\"%s\",\"module\":\"Calls\",\"fields\":[\"direction\",\"status\"]}";
      String rest_data1 = String.format(rest_data, sessionId);
      String strParam =
          "method=get_module_fields&input_type=json&response_type=json&rest_data="
              + URLEncoder.encode(rest_data1, "UTF-8");

      String strURL = getSuiteCrmApiUrl(CrmData.getCrmUrl());
      Log.d(LOG_TAG, "getCallSettings");
      String[] response = suiteRequest(context, RestClient.POST_JSON_METHOD, strURL, "", strParam);
      if (response == null) {
        return result;
      }
      if (!"200".equals(response[0])) {
        return result;
      }

      JO_CALL_SETTINGS = new JSONObject(response[1]);
      result = true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "getSuiteCallSettings E: " + e.getMessage());
    }
    return result;
  }

  /**
   * Creates a Calls record and returns its id, or "" on any failure. With jsonValue null it logs a
   * finished call from the ContactInfo: status Held, event "cr_call", no reminder, and recordings
   * attached. Otherwise it builds the call from the edit-form config JSON, with event
   * "cr_add_call" and optional reminders. After set_entry succeeds, it links the call to the entry
   * and its account, writes a CallDetails event and, in the automatic case, uploads any existing
   * recording files as notes.
   */
  private String sendCallToSuiteCrm(Context context, JSONObject jsonValue, ContactInfo entry) throws Exception {
    Log.d(LOG_TAG, "sendCallToSuiteCrm jo: " + (jsonValue == null ? "null" : jsonValue.toString()));
    boolean createAlert = true;
    // call recordings and voice notes are attached only to automatically logged calls
    boolean attachRecords = false;
    String exportEventName = "cr_add_call";
    JSONArray arrayAlertParams = null;
    // Field options are loaded before the payload is built so getLocalCallParams can map values;
    // if the load fails, values are sent untranslated.
    if (JO_CALL_SETTINGS == null) {
      getSuiteCallSettings(context);
    }

    String idRecordCall = "";
    String parentType = "Contacts";
    int itemType = getAccountType(entry);
    // Unknown types keep the Contacts default.
    switch (itemType) {
      case 0:
        parentType = leadsModule;
        break;
      case 1:
        parentType = contactsModule;
        break;
      case 2:
        parentType = accountsModule;
        break;
    }
    String[] response = null;
    try {
      JSONObject jo1 = new JSONObject();

      // Start dates are sent in this pattern in UTC whatever the device zone. For example, a call
      // that began at 14:05 UTC is sent with "14:05:00" as its time part.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
      if (jsonValue == null) {
        exportEventName = "cr_call";
        jo1.put("name", getDataSendTitle(context, "call", entry));
        if (!TextUtils.isEmpty(entry.description)) {
          jo1.put("description", entry.description);
        }
        // The duration in seconds is converted, split on ':', and the first two parts are sent as
        // hours and minutes.
        String[] values = Utils.ConvertSecondToHHMMString((int) entry.duration).split(":");
        jo1.put("duration_hours", values[0]);
        jo1.put("duration_minutes", values[1]);
        jo1.put("date_start", sdf.format(new Date(entry.date)));
        String direction = "Outbound";
        // Direction codes 1, 3 and 5 count as inbound; every other code, unknown ones included, is
        // sent as outbound.
        if (entry.directionType == 1 || entry.directionType == 3 || entry.directionType == 5) {
          direction = "Inbound";
        }
        jo1.put("direction", getLocalCallParams(CallParamsType.DIRECTION, direction));
        jo1.put("status", getLocalCallParams(CallParamsType.STATUS, "Held"));
        createAlert = false;
        attachRecords = true;
      } else {
        String sDesc = jsonValue.getJSONObject("comments").optString("value");
        if (!TextUtils.isEmpty(sDesc)) {
          jo1.put("description", sDesc);
        }
        jo1.put("name", jsonValue.getJSONObject("subject").optString("value"));
        // Form values also go through getLocalCallParams, so they become the server's option
        // values when settings are loaded.
        String status = getValueFromConfigSpinner(jsonValue.getJSONObject("status"));
        if (!TextUtils.isEmpty(status)) {
          jo1.put("status", getLocalCallParams(CallParamsType.STATUS, status));
        }
        String direction = getValueFromConfigSpinner(jsonValue.getJSONObject("direction"));
        if (!TextUtils.isEmpty(direction)) {
          jo1.put("direction", getLocalCallParams(CallParamsType.DIRECTION, direction));
        }
        // Hours come from free text. Empty or non-numeric input is sent as "00"; numeric input is
        // sent as entered.
        String durationHours = jsonValue.getJSONObject("duration").optString("value");
        if (TextUtils.isEmpty(durationHours)) {
          durationHours = "00";
        } else {
          try {
            Integer.parseInt(durationHours.trim());
          } catch (Exception e) {
            durationHours = "00";
          }
        }
        jo1.put("duration_hours", durationHours);
        String durationMinutes = getValueFromConfigSpinner(jsonValue.getJSONObject("duration_time"));
        if (!TextUtils.isEmpty(durationMinutes)) {
          jo1.put("duration_minutes", durationMinutes);
        }
        long curTime = Calendar.getInstance().getTimeInMillis();
        // A missing start date or time (-1) falls back to the current moment before the two are
        // combined into one UTC instant.
        long parseDate = jsonValue.getJSONObject("start_date").optLong("value", -1);
        long parseDate1 = jsonValue.getJSONObject("start_time").optLong("value", -1);
        parseDate = parseDate == -1 ? curTime : parseDate;
        parseDate1 = parseDate1 == -1 ? curTime : parseDate1;
        String tmp = sdf.format(DateTimeUtils.sumDateWithTimeToUTC(parseDate, parseDate1, true));
        jo1.put("date_start", tmp);
        // The reminder block is built only when the checkbox value is true. Otherwise createAlert
        // stays false and no reminders_data is sent.
        createAlert = jsonValue.getJSONObject("rem_chb").optBoolean("value", false);
        if (createAlert) {
          JSONObject jo2 = new JSONObject();
          jo2.put("idx", 0);
          jo2.put("id", "");
          boolean reminderPopup = jsonValue.getJSONObject("rem_popup").optBoolean("value", false);
          jo2.put("popup", reminderPopup);
          boolean reminderEmail = jsonValue.getJSONObject("rem_email").optBoolean("value", false);
          jo2.put("email", reminderEmail);
          String[] arrReminderPopUpItems = context.getResources().getStringArray(R.array.spinner_val_array);
          int id = jsonValue.getJSONObject("reminder").optInt("value", 0);
          // Spinner positions index the value array, and a position at or past its end falls back
          // to the first value. For example, position 9 with 6 values uses index 0.
          jo2.put("timer_popup", arrReminderPopUpItems[(id >= arrReminderPopUpItems.length) ? 0 : id]);
          id = jsonValue.getJSONObject("reminder2").optInt("value", 0);
          jo2.put("timer_email", arrReminderPopUpItems[(id >= arrReminderPopUpItems.length) ? 0 : id]);

          // The invitees are the CRM entry itself and the user whose id comes from
          // CrmData.getCrmSecurityKey.
          JSONArray arrayInvitees = new JSONArray();
          JSONObject joInvitees = new JSONObject();
          joInvitees.put("id", "");
          joInvitees.put("module", parentType);
          joInvitees.put("module_id", entry.crmId);
          arrayInvitees.put(joInvitees);

          joInvitees = new JSONObject();
          joInvitees.put("id", "");
          joInvitees.put("module", "Users");
          joInvitees.put("module_id", CrmData.getCrmSecurityKey());
          arrayInvitees.put(arrayInvitees.length(), joInvitees);

          jo2.put("invitees", arrayInvitees);
          arrayAlertParams = new JSONArray();
          arrayAlertParams.put(jo2);
        }
      }
      // The parent is the same entry that setRelationshipToEntry links the call to afterwards.
      jo1.put("parent_type", parentType);
      jo1.put("parent_id", entry.crmId);

      // The session is fetched only after the payload is ready. Without a session the method
      // returns "" and writes no CallDetails event.
      String sessionId = loginCrm(context, CrmData.getCrmUserName(), CrmData.getCrmPassword(), CrmData.getCrmUrl(), true, false);
      if (TextUtils.isEmpty(sessionId)) {
        return idRecordCall;
      }

      // assigned_user_id and the user invitee both use the CrmData.getCrmSecurityKey value.
      jo1.put("assigned_user_id", CrmData.getCrmSecurityKey());
      JSONObject jo = new JSONObject();
      jo.put("session", sessionId);
      jo.put("module", "Calls");
      jo.put("name_value_list", jo1);
      Log.d(LOG_TAG, String.format("sendCallToSuiteCrm jo: %s", jo1.toString()));
      String strParam = jo.toString();
      String strURL = getSuiteCrmApiUrl(CrmData.getCrmUrl());
      strParam =
          "method=set_entry&input_type=json&response_type=json&rest_data=" + URLEncoder.encode(strParam, "UTF-8");
      if (createAlert) {
        // Reminders travel as a separate form field beside rest_data, not inside it.
        strParam += "&reminders_data=" + URLEncoder.encode(arrayAlertParams.toString(), "UTF-8");
      }
      response = suiteRequest(context, RestClient.POST_JSON_METHOD, strURL, "", strParam);

      // A non-200 reply is logged as a failed export together with the reply body.
      if (!"200".equals(response[0])) {
        CallDetails.event(entry.callHistoryId, exportEventName, -1, entry.number, response[1]);
        return "";
      }

      JSONObject jo2 = new JSONObject(response[1]);
      // The new record's id is read from the set_entry reply. A reply without "id" throws and is
      // logged as a failed export in the catch.
      idRecordCall = jo2.getString("id");
      setRelationshipToEntry(context, sessionId, idRecordCall, entry);
      CallDetails.event(entry.callHistoryId, exportEventName, 1, entry.number, idRecordCall);
      // Attachments are tried only for automatically logged calls. Each existing file becomes a
      // Note on the call and gets its own CallDetails event, marked 1 or -1 by whether
      // suiteAttachFile returned text.
      if (attachRecords) {
        int eventStatus;
        if (Utils.isFileExists(entry.voice_record_filename)) {
          String strRes = suiteAttachFile(context, sessionId, CrmData.getCrmSecurityKey(), strURL, entry.voice_record_filename, "call record",
              idRecordCall);
          eventStatus = 1;
          if (TextUtils.isEmpty(strRes)) {
            eventStatus = -1;
          }
          CallDetails.event(entry.callHistoryId, "save_call_rec_crm", eventStatus, entry.voice_record_filename, entry.crmId);
        }
        if (Utils.isFileExists(entry.note_record_filename)) {
          String strRes = suiteAttachFile(context, sessionId, CrmData.getCrmSecurityKey(), strURL, entry.note_record_filename, "voice note",
              idRecordCall);
          eventStatus = 1;
          if (TextUtils.isEmpty(strRes)) {
            eventStatus = -1;
          }
          CallDetails.event(entry.callHistoryId, "save_voice_note_crm", eventStatus, entry.note_record_filename, entry.crmId);
        }
      }
      return idRecordCall;
    } catch (Exception e) {
      Log.e(LOG_TAG, String.format("sendCallToSuiteCrm E: %s", e.getMessage()));
      CallDetails.event(entry.callHistoryId, exportEventName, -1, entry.number,
          response != null ? response[1] : "");
    }
    return "";
  }

  /**
   * Sends one request. When a 200 reply still says "Invalid Session ID" or "Invalid Login", it
   * forces a new login, replaces the old session id with the new one in the URL, params and body,
   * and sends once more. If no new session can be had, the logged-in flag is cleared and the first
   * reply is returned. Returns the last crmRequest result, which is null when that request threw.
   */
  private String[] suiteRequest(Context context, int restClientType, String url, String sParam, String sJson) {
    String[] resultArray = crmRequest(context, restClientType, url, sParam, sJson);
    if (resultArray == null) {
      return null;
    }
    if ("200".equals(resultArray[0])) {
      if (resultArray[1].contains("Invalid Session ID") || resultArray[1].contains("Invalid Login")) {
        // The old id is read from the cache before loginCrm overwrites it, because it is the text
        // to replace.
        String oldSessionId = getSessionFromSP();
        try {
          String newSessionId = loginCrm(context, CrmData.getCrmUserName(), CrmData.getCrmPassword(), CrmData.getCrmUrl(), true, true);
          if (!TextUtils.isEmpty(newSessionId)) {
            // The replacement is textual. For example, a URL-encoded rest_data holding session s1
            // is resent holding s2.
            url = url.replace(oldSessionId, newSessionId);
            sParam = sParam.replace(oldSessionId, newSessionId);
            sJson = sJson.replace(oldSessionId, newSessionId);
            resultArray = crmRequest(context, restClientType, url, sParam, sJson);
          } else {
            CrmData.setLogged(false);
          }
        } catch (Exception e) {
          Log.e(LOG_TAG, "suiteRequest E: " + e.getMessage());
        }
      }
    }
    return resultArray;
  }

  /**
   * Runs one HTTP call and returns {status code as text, body}; any exception gives null. sParam
   * holds newline-separated name:value pairs that are added as params, so "a:1\nb:2" adds a=1 and
   * b=2. Each line must contain ':', and only the text between the first and any second ':'
   * becomes the value. sJson becomes the request body.
   */
  private String[] crmRequest(Context context, int restClientType, String url, String sParam, String sJson) {
    Log.hd(LOG_TAG, "crmRequest url: " + url);
    Log.hd(LOG_TAG, "crmRequest param: " + sParam);
    RestClient client = new RestClient(url);
    client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
    if (!TextUtils.isEmpty(sParam)) {
      String[] arr = sParam.split("\n");
      if (arr != null && arr.length > 0) {
        for (int i = 0; i < arr.length; i++) {
          String[] arr1 = arr[i].split(":");
          client.addParam(arr1[0], arr1[1]);
        }
      }
    }
    if (!TextUtils.isEmpty(sJson)) {
      Log.d(LOG_TAG, "crmRequest jo:" + sJson);
      client.setJSON(sJson);
    }
    client.setUsedSelfSignedCertificat(true);
    try {
      client.execute(restClientType);
      String response = client.getResponse();
      // A null body becomes "" so callers can use contains and length on it directly.
      if (TextUtils.isEmpty(response)) {
        response = "";
      }
      String[] resArray = new String[2];
      int respCode = client.getResponseCode();
      Log.d(LOG_TAG, "crmRequest" + " code: " + respCode + " resp: " + Utils.subStr(response, 10000, true));
      resArray[0] = "" + respCode;
      resArray[1] = response;
      return resArray;
    } catch (Exception e) {
      Log.e(LOG_TAG, "crmRequest E: " + e.getMessage());
      return null;
    }
  }

  /**
   * Creates a Tasks record from the task form config and returns true on HTTP 200. The "cr_task"
   * CallDetails event is written on every path that reaches the end, with status -1 for failures
   * and exceptions; the early return for a missing session skips it. Status is sent as read from
   * the spinner config, without the mapping that calls use.
   */
  private boolean sendTaskToSuiteCrm(Context context, JSONObject jsonValue, ContactInfo entry) throws Exception {
    boolean bResult = false;
    int eventStatus = 1;
    JSONObject jo1 = new JSONObject();
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

      String sDesc = jsonValue.getJSONObject("comments").optString("value");
      if (!TextUtils.isEmpty(sDesc)) {
        jo1.put("description", sDesc);
      }
      jo1.put("name", jsonValue.getJSONObject("subject").optString("value"));

      String status = getValueFromConfigSpinner(jsonValue.getJSONObject("status"));
      if (!TextUtils.isEmpty(status)) {
        jo1.put("status", status);
      }
      jo1.put("priority", getValueFromConfigSpinner(jsonValue.getJSONObject("priority")));

      long curTime = Calendar.getInstance().getTimeInMillis();
      // -2 marks a date the user cleared or never set, so date_due is left out. A missing time
      // (-1) uses the current time instead.
      long parseDate = jsonValue.getJSONObject("due_date").optLong("value", -2);
      long parseDate1;
      String tmp;
      if (parseDate != -2) {
        parseDate1 = jsonValue.getJSONObject("due_time").optLong("value", -1);
        parseDate1 = parseDate1 == -1 ? curTime : parseDate1;
        tmp = sdf.format(DateTimeUtils.sumDateWithTimeToUTC(parseDate, parseDate1, true));
        jo1.put("date_due", tmp);
      }
      parseDate = jsonValue.getJSONObject("start_date").optLong("value", -2);
      if (parseDate != -2) {
        parseDate1 = jsonValue.getJSONObject("start_time").optLong("value", -1);
        parseDate1 = parseDate1 == -1 ? curTime : parseDate1;
        tmp = sdf.format(DateTimeUtils.sumDateWithTimeToUTC(parseDate, parseDate1, true));
        jo1.put("date_start", tmp);
      }

      String parentType = contactsModule;
      int itemType = getAccountType(entry);
      switch (itemType) {
        case 0:
          parentType = leadsModule;
          break;
        case 1:
          parentType = contactsModule;
          break;
        case 2:
          parentType = accountsModule;
          break;
      }
      jo1.put("parent_type", parentType);
      jo1.put("parent_id", entry.crmId);

      String sessionId = loginCrm(context, CrmData.getCrmUserName(), CrmData.getCrmPassword(), CrmData.getCrmUrl(), true, false);
      if (TextUtils.isEmpty(sessionId)) {
        return bResult;
      }

      jo1.put("assigned_user_id", CrmData.getCrmSecurityKey());
      JSONObject jo = new JSONObject();
      jo.put("session", sessionId);
      jo.put("module", "Tasks");
      jo.put("name_value_list", jo1);

      String strURL = getSuiteCrmApiUrl(CrmData.getCrmUrl());
      String strParam =
          "method=set_entry&input_type=json&response_type=json&rest_data=" + URLEncoder.encode(jo.toString(), "UTF-8");
      Log.d(LOG_TAG, "sendTask");
      String[] response = suiteRequest(context, RestClient.POST_JSON_METHOD, strURL, "", strParam);

      // A null reply throws here and ends in the catch, which counts as a failure.
      bResult = "200".equals(response[0]);
      if (!bResult) {
        eventStatus = -1;
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, String.format("sendTask E: %s", e.getMessage()));
      bResult = false;
      eventStatus = -1;
    }
    CallDetails.event(entry.callHistoryId, "cr_task", eventStatus, entry.crmId, jo1.toString());
    return bResult;
  }

  /**
   * Trims the base URL, adds a trailing '/' when it is missing and appends the v4_1 REST path. So
   * "host/crm" and "host/crm/" both give "host/crm/service/v4_1/rest.php". The URL must contain a
   * non-blank character, because an empty trimmed string makes substring throw.
   */
  private String getSuiteCrmApiUrl(String strUrl) {
    int length = strUrl.trim().length();
    String subStr = strUrl.trim().substring(length - 1);
    strUrl = subStr.equals("/") ? strUrl.trim() : strUrl.trim() + "/";
    return strUrl + "service/v4_1/rest.php";
  }

  /**
   * Creates an Accounts record named after the company and assigned to the
   * CrmData.getCrmSecurityKey value, and returns the new id. Returns null when not logged in, with
   * no session, on a null or non-200 reply, or on a parse error.
   */
  private String createAccount(Context context, String company) throws Exception {
    if (!CrmData.isLogged()) {
      return null;
    }
    String idObject = "";
    String sessionId = loginCrm(context, CrmData.getCrmUserName(), CrmData.getCrmPassword(), CrmData.getCrmUrl(), true, false);
    if (TextUtils.isEmpty(sessionId)) {
      return null;
    }

    JSONObject jo1 = new JSONObject();
    jo1.put("name", company);
    String sCrmSecureKey = CrmData.getCrmSecurityKey();
    jo1.put("assigned_user_id", sCrmSecureKey);
    jo1.put("lead_source", "CallTracker");
    jo1.put("status", "New");

    JSONObject jo = new JSONObject();
    jo.put("session", sessionId);
    jo.put("module", accountsModule);
    jo.put("name_value_list", jo1);

    String strURL = getSuiteCrmApiUrl(CrmData.getCrmUrl());
    String strParam =
        "method=set_entry&input_type=json&response_type=json&rest_data=" + URLEncoder.encode(jo.toString(), "UTF-8");
    Log.d(LOG_TAG, "createAccount: " + company);
    String[] response = suiteRequest(context, RestClient.POST_JSON_METHOD, strURL, "", strParam);
    if (response == null) {
      return null;
    }
    try {
      if (!"200".equals(response[0])) {
        return null;
      }
      JSONObject jo2 = new JSONObject(response[1]);
      idObject = jo2.getString("id");
    } catch (Exception e) {
      Log.e(LOG_TAG, String.format("createAccount E: %s", e.getMessage()));
      idObject = null;
    }
    return idObject;
  }

  /**
   * Creates a Lead (type 0 or unknown), Contact (1) or Account (2) from the ContactInfo and
   * returns a JSON string {"name","id"}, or null on any failure. Leads and contacts need a first
   * or last name. Contacts get an account_id that is found or created from the company, while
   * leads keep the company as plain account_name text. Once the request is sent, success or
   * failure is written to CallDetails.
   */
  private String createContactInSuiteCrm(Context context, ContactInfo entry) throws Exception {
    String objID;
    Log.d(LOG_TAG, "createContact");
    if (!CrmData.isLogged()) {
      return null;
    }

    String sessionId = "";
    String eventName = "cr_lead";
    String sNameElement = leadsModule;
    sessionId = loginCrm(context, CrmData.getCrmUserName(), CrmData.getCrmPassword(), CrmData.getCrmUrl(), true, false);
    if (TextUtils.isEmpty(sessionId)) {
      return null;
    }

    switch (getAccountType(entry)) {
      case 1:
        sNameElement = contactsModule;
        eventName = "cr_contact";
        break;
      case 2:
        sNameElement = accountsModule;
        eventName = "cr_account";
        break;
      default:
        break;
    }

    JSONObject jo1 = new JSONObject();
    String fullName = "";

    // Accounts are named after the company, or after the phone number when there is no company,
    // and keep the number as phone_office.
    if (getAccountType(entry) == 2) {
      if (!TextUtils.isEmpty(entry.number)) {
        jo1.put("phone_office", entry.number);
      }
      if (!TextUtils.isEmpty(entry.company)) {
        jo1.put("name", entry.company);
      } else {
        jo1.put("name", entry.number);
      }
    } else {
      if (!TextUtils.isEmpty(entry.firstName)) {
        jo1.put("first_name", entry.firstName);
      }
      if (!TextUtils.isEmpty(entry.lastName)) {
        jo1.put("last_name", entry.lastName);
      }
      // The joined name is checked after trimming, so empty first and last names give "" and the
      // create is refused with a required-name error.
      fullName = (entry.firstName + " " + entry.lastName).trim();
      if (TextUtils.isEmpty(fullName)) {
        Log.e(LOG_TAG, "createContact Err: LAST_NAME-empty ");
        ErrorLog.set(0, Utils.getLastNameRequied(), "");
        return null;
      }
      if (!TextUtils.isEmpty(entry.number)) {
        jo1.put("phone_work", entry.number);
      }

      if (!TextUtils.isEmpty(entry.company)) {
        if (getAccountType(entry) == 0) {
          jo1.put("account_name", entry.company);
        } else {
          // For contacts, an account with the same name is reused or a new one is created before
          // the contact itself.
          String companyId = getCompanyId(context, entry.company);
          if (!TextUtils.isEmpty(companyId)) {
            jo1.put("account_id", companyId);
          }
        }
      }
    }

    if (!TextUtils.isEmpty(entry.description)) {
      jo1.put("description", entry.description);
    }
    String sCrmSecureKey = CrmData.getCrmSecurityKey();
    jo1.put("assigned_user_id", sCrmSecureKey);
    jo1.put("lead_source", "CallTracker");
    jo1.put("lead_source_description", "CallTracker " + context.getString(R.string.about_app_sub_title));
    jo1.put("status", "New");
    JSONObject jo = new JSONObject();
    jo.put("session", sessionId);
    jo.put("module", sNameElement);
    jo.put("name_value_list", jo1);
    String strParam = jo.toString();
    String strURL = getSuiteCrmApiUrl(CrmData.getCrmUrl());
    strParam =
        "method=set_entry&input_type=json&response_type=json&rest_data=" + URLEncoder.encode(strParam, "UTF-8");
    Log.d(LOG_TAG, String.format("create%s jso2: %s", sNameElement, jo1.toString()));
    String[] response = suiteRequest(context, RestClient.POST_JSON_METHOD, strURL, "", strParam);
    try {
      if (!"200".equals(response[0])) {
        return null;
      }
      JSONObject jo2 = new JSONObject(response[1]);
      objID = jo2.getString("id");
      JSONObject jsRez = new JSONObject();
      // The returned name matches what was sent: the trimmed company for accounts, the joined
      // first and last name otherwise.
      if (getAccountType(entry) == 2) {
        jsRez.put("name", entry.company.trim());
      } else {
        jsRez.put("name", fullName);
      }
      jsRez.put("id", objID);
      CallDetails.event(entry.callHistoryId, eventName, 1, jo1.toString(), objID);
      return jsRez.toString();
    } catch (Exception e) {
      Log.e(LOG_TAG, String.format("createContact E: %s", e.getMessage()));
      CallDetails.event(entry.callHistoryId, eventName, -1, jo1.toString(), "");
    }
    return null;
  }

  /**
   * Appends text to a call's description. It reads the call with get_entry, joins the old
   * description, a newline and callDescr, and writes the result back with set_entry keyed by id.
   * Example: old "Left message" and new "Called back" give "Left message\nCalled back"; an empty
   * old description gives "\nCalled back". Returns true only when the write gets HTTP 200.
   */
  private boolean modifyCallDescrById(Context context, String objId, String callDescr) throws Exception {
    Log.d(LOG_TAG, "modifyCallDescrById: " + objId, 5);
    if (!CrmData.isLogged()) {
      return false;
    }

    String sessionId = loginCrm(context, CrmData.getCrmUserName(), CrmData.getCrmPassword(), CrmData.getCrmUrl(), true, false);
    if (TextUtils.isEmpty(sessionId)) {
      return false;
    }

    try {
      String getDescRequest =
          String.format("{\"session\":\"%s\",\"module_name\":\"%s\",\"id\":\"%s\",\"select_fields\":\"\","
              + "\"link_name_to_fields_array\":[]}", sessionId, "Calls", objId);
      String strURL = getSuiteCrmApiUrl(CrmData.getCrmUrl());
      Log.d(LOG_TAG, "modifyCallDescrById; get call - " + getDescRequest, 7);
      // This read sends rest_data in the query string, while the write below sends it in the body.
      String[] response = suiteRequest(context, RestClient.POST_METHOD,
          strURL + "?method=get_entry&input_type=json&response_type=json&rest_data=" + URLEncoder.encode(getDescRequest, "UTF-8"), "", ""
      );
      if (response == null) {
        return false;
      }
      Log.d(LOG_TAG, "modifyCallDescrById response: " + response[1], 7);
      if (!"200".equalsIgnoreCase(response[0])) {
        return false;
      }
      JSONObject jo = new JSONObject(response[1]);
      JSONArray arr = jo.getJSONArray("entry_list");
      JSONObject jo1 = arr.getJSONObject(0);
      JSONObject jo2 = jo1.getJSONObject("name_value_list");
      String oldDescription = suiteGetValueFromJson(jo2.optJSONObject("description"));
      oldDescription = oldDescription + "\n" + callDescr;
      JSONObject jo3 = new JSONObject().put("name", "id").put("value", objId);
      JSONObject jo4 = new JSONObject().put("name", "description").put("value", oldDescription);
      JSONObject jo5 = new JSONObject();
      jo5.put("id", jo3);
      jo5.put("description", jo4);

      JSONObject jo6 = new JSONObject();
      jo6.put("session", sessionId);
      jo6.put("module_name", "Calls");
      jo6.put("name_value_list", jo5);

      String strJson = jo6.toString();
      strURL = getSuiteCrmApiUrl(CrmData.getCrmUrl());

      Log.d(LOG_TAG, "modifyCallDescrById update = " + jo6.toString(), 5);
      Log.d(LOG_TAG, "modifyCallDescrById update url = " + strURL, 5);
      String extraData =
          "method=set_entry&input_type=json&response_type=json&rest_data=" + URLEncoder.encode(strJson, "UTF-8");
      Log.d(LOG_TAG, String.format("modifyCallDescrById  extraData - %s ", extraData), 5);
      response = suiteRequest(context, RestClient.POST_JSON_METHOD, strURL, "", extraData);
      if (response == null) {
        return false;
      }
      return "200".equalsIgnoreCase(response[0]);
    } catch (Exception e) {
      Log.e(LOG_TAG, String.format("modifyCallDescrById E: %s", e.getMessage()));
      return false;
    }
  }

  /**
   * Looks up each {"Type","Id"} item (Type 0 Leads, 1 Contacts, 2 Accounts) with its own get_entry
   * request. It returns objects shaped like search results: Name, Id, Phone, and attributes.type
   * set to the module. Items with an unknown type, an empty id or a failed request are skipped.
   * The result is null when the input is empty or nothing was found.
   */
  private JSONArray getObjectById(Context context, JSONArray arr) throws Exception {
    JSONArray arrayResult = null;

    if (!CrmData.isLogged()) {
      return null;
    }

    String sessionId = loginCrm(context, CrmData.getCrmUserName(), CrmData.getCrmPassword(), CrmData.getCrmUrl(), true, false);
    if (TextUtils.isEmpty(sessionId)) {
      return null;
    }
    try {
      arrayResult = new JSONArray();
      if (arr.length() < 1) {
        return null;
      }

      for (int j = 0; j < arr.length(); j++) {
        JSONObject jo = arr.getJSONObject(j);
        if (jo == null) {
          continue;
        }

        String module;

        // A missing Type reads as -1, which falls to default, so the item is logged and skipped.
        switch (jo.optInt("Type", -1)) {
          case 0:
            module = leadsModule;
            break;
          case 1:
            module = contactsModule;
            break;
          case 2:
            module = accountsModule;
            break;
          default:
            Log.e(LOG_TAG, String.format("getObjectById Unkn type: %d", jo.optInt("Type", -1)));
            continue;
        }
        String objId = jo.optString("Id");
        if (TextUtils.isEmpty(objId)) {
          continue;
        }
        String rest_data = "{\"session\":\"%s\",\"module_name\":\"%s\",\"id\":\"%s\",\"select_fields\":" +
            "[\"id\",\"name\",\"phone_office\",\"phone_work\",\"phone_mobile\"],\"link_name_to_fields_array\":[]}";
        String rest_data1 = String.format(rest_data, sessionId, module, objId);
        String strURL = getSuiteCrmApiUrl(CrmData.getCrmUrl());
        Log.d(LOG_TAG, "getObjectById jo: " + rest_data1.toString(), 7);
        String[] response = suiteRequest(context, RestClient.POST_METHOD,
            strURL + "?method=get_entry&input_type=json&response_type=json&rest_data=" +
                URLEncoder.encode(rest_data1.toString(), "UTF-8"),
            "", ""
        );

        if (response == null) {
          continue;
        }
        try {
          if (!"200".equals(response[0])) {
            continue;
          }
          JSONObject jo1 = new JSONObject(response[1]);
          JSONArray ja1 = jo1.getJSONArray("entry_list");
          if (ja1 == null) {
            continue;
          }
          JSONObject jo2 = ja1.getJSONObject(0);
          JSONObject jo3 = jo2.getJSONObject("name_value_list");
          String name = getStringFromSearchJson(jo3, "name");
          String numPhone;
          // Accounts carry an office phone. People use the work phone and fall back to mobile when
          // it is empty.
          if (accountsModule.equalsIgnoreCase(module)) {
            numPhone = getStringFromSearchJson(jo3, "phone_office");
          } else {
            numPhone = getStringFromSearchJson(jo3, "phone_work");
            if (TextUtils.isEmpty(numPhone)) {
              numPhone = getStringFromSearchJson(jo3, "phone_mobile");
            }
          }
          JSONObject joResult = new JSONObject();
          joResult.put("Name", name);
          joResult.put("Id", objId);
          joResult.put("Phone", numPhone);
          joResult.put("attributes", new JSONObject().put("type", module));
          arrayResult.put(arrayResult.length(), joResult);
        } catch (Exception e) {
          Log.e(LOG_TAG, String.format("getObjectById E1: %s", e.getMessage()));
        }
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, String.format("getObjectById E: %s", e.getMessage()));
    }
    return (arrayResult != null && arrayResult.length() > 0) ? arrayResult : null;
  }

  /**
   * Searches Leads, Contacts and Accounts for the text in one search_by_module request. If that
   * request gets 403 or throws, the method starts over with tryAgain true and sends one request
   * per module; there, a 403 or an exception skips only that module. A null reply, or a non-200
   * reply other than 403, returns null. Returns the merged matches, or null when there are none.
   */
  private JSONArray getContactFromSuiteCrmByNameAndPhone(Context context, String phone, boolean tryAgain) throws Exception {
    if (!CrmData.isLogged()) {
      return null;
    }
    // Queries under 3 characters after trimming are refused; for example " 12 " has trimmed length
    // 2 and sets a minimum-length error.
    if (phone.trim().length() < 3) {
      ErrorLog.set(0, context.getString(R.string.min_lenght_search), "");
      return null;
    }
    String sessionId = loginCrm(context, CrmData.getCrmUserName(), CrmData.getCrmPassword(), CrmData.getCrmUrl(), true, false);
    if (TextUtils.isEmpty(sessionId)) {
      return null;
    }
    String rest_data =
        "{\"session\":\"%s\",\"search_string\":\"%s\",\"modules\":[%s],\"offset\":0,\"max_results\":100,\"id\":"
            + "\"\",\"select_fields\":[\"id\",\"first_name\",\"last_name\",\"phone_work\",\"phone_mobile\",\"name\",\"phone_office\"],"
            + "\"unified_search_only\":true,\"order_by\":null,\"deleted\":\"FALSE\"}";

    String strURL = getSuiteCrmApiUrl(CrmData.getCrmUrl());
    JSONArray resultArray = new JSONArray();

    // modules is inserted into the JSON by %s without quotes, so each entry carries its own
    // quotes. The array is either one list of three names or, for the fallback, three single
    // names.
    String[] arraysModule = tryAgain ? new String[]{"\"" + leadsModule + "\"", "\"" + contactsModule + "\"", "\"" + accountsModule + "\""}
                                     : new String[]{
                                          "\"" + leadsModule + "\",\"" + contactsModule + "\",\"" + accountsModule + "\""};
    String rest_data1;
    Log.d(LOG_TAG, "getContactByNameAndPhone: " + phone);
    for (String moduleName : arraysModule) {
      rest_data1 = String.format(rest_data, sessionId, jsonEscape(phone), moduleName);
      Log.d(LOG_TAG, "getContactByNameAndPhone req: " + rest_data1);
      String requestUrl =
          strURL + "?method=search_by_module&input_type=json&response_type=json&rest_data="
              + URLEncoder.encode(rest_data1, "UTF-8");
      try {
        String[] response = suiteRequest(context, RestClient.GET_METHOD, requestUrl, "", "");
        if (response == null) {
          return null;
        }
        if ("403".equals(response[0])) {
          if (!tryAgain) {
            return getContactFromSuiteCrmByNameAndPhone(context, phone, true);
          }
          continue;
        }
        if (!"200".equals(response[0])) {
          return null;
        }
        JSONObject jo = new JSONObject(response[1]);
        JSONArray arr = jo.getJSONArray("entry_list");
        // entry_list holds one group per module, named after it; empty groups are skipped.
        for (int j = 0; j < arr.length(); j++) {
          JSONObject jo1 = arr.getJSONObject(j);
          String moduleType = jo1.getString("name");
          JSONArray arr1 = jo1.getJSONArray("records");
          if (arr1.length() == 0) {
            continue;
          }
          getContactDataFromSearchingPhoneResult(resultArray, arr1, moduleType);
        }
      } catch (Exception e) {
        Log.e(LOG_TAG, String.format("getContactByNameAndPhone E: %s", e.getMessage()));
        if (!tryAgain) {
          return getContactFromSuiteCrmByNameAndPhone(context, phone, true);
        }
      }
    }
    return resultArray.length() > 0 ? resultArray : null;
  }

  /**
   * Appends one {Name, Id, Phone, attributes.type} object per record to resultArray and returns
   * it. A record without an id stops this group and returns null, but records added before it stay
   * in resultArray, which the caller reads directly.
   */
  private JSONArray getContactDataFromSearchingPhoneResult(JSONArray resultArray, JSONArray arr, String moduleType)
      throws JSONException {
    for (int j = 0; j < arr.length(); j++) {
      JSONObject jo2 = arr.getJSONObject(j);
      String name = getStringFromSearchJson(jo2, "name");
      String resultId = getStringFromSearchJson(jo2, "id");
      if (TextUtils.isEmpty(resultId)) {
        return null;
      }

      String numPhone;
      if (accountsModule.equalsIgnoreCase(moduleType)) {
        numPhone = getStringFromSearchJson(jo2, "phone_office");
      } else {
        numPhone = getStringFromSearchJson(jo2, "phone_work");
        if (TextUtils.isEmpty(numPhone)) {
          numPhone = getStringFromSearchJson(jo2, "phone_mobile");
        }
      }
      JSONObject jo = new JSONObject();
      jo.put("Name", name);
      jo.put("Id", resultId);
      jo.put("Phone", numPhone);
      jo.put("attributes", new JSONObject().put("type", moduleType));
      resultArray.put(resultArray.length(), jo);
    }
    return resultArray;
  }

  /**
   * Search and entry replies wrap each field as an object with a "value"; this returns that text
   * or "".
   */
  private String getStringFromSearchJson(JSONObject jo2, String tag) {
    return suiteGetValueFromJson(jo2.optJSONObject(tag));
  }

  /**
   * Returns the "value" string of a field object, or "" when the object is null or has no "value".
   */
  private String suiteGetValueFromJson(JSONObject jsUserName) {
    if (jsUserName == null) {
      return "";
    }
    String resValue = "";
    try {
      resValue = jsUserName.getString("value");
    } catch (Exception e) {
      return resValue;
    }
    try {
      if (TextUtils.isEmpty(resValue)) {
        return "";
      }
    } catch (Exception e) {
    }
    return resValue;
  }

  // Escapes a value for insertion between quotes of a JSON string literal
  private static String jsonEscape(String value) {
    // quote adds surrounding double quotes and escapes special characters. The outer quotes are
    // dropped because the templates supply their own, so a"b becomes a\"b.
    String quoted = JSONObject.quote(value);
    return quoted.substring(1, quoted.length() - 1);
  }

  /**
   * Uploads a file as a Note on a call in two requests. set_entry creates the Note with the call
   * as parent, then set_note_attachment sends the base64 content under that note id. Returns the
   * attachment reply body on HTTP 200. Otherwise it returns "": no session, empty encoding, failed
   * note creation, or an exception.
   */
  private String suiteAttachFile(Context context, String sessionId, String assignedId, String apiURL,
                                 String fileName, String fileType, String parentId) throws Exception {
    if (TextUtils.isEmpty(sessionId)) {
      return "";
    }
    try {
      String retStr = "";
      // The file is encoded before the Note is created, so an unreadable or empty file creates
      // nothing on the server.
      String photoFileBase64 = Utils.fileToBase64(fileName);
      if (TextUtils.isEmpty(photoFileBase64)) {
        return "";
      }
      JSONObject joNameValues = new JSONObject();
      joNameValues.put("assigned_user_id", assignedId);
      joNameValues.put("parent_id", parentId);
      joNameValues.put("parent_type", "Calls");
      String parentName = context.getString(R.string.fn_record_call_en);
      // Files whose name contains "_note" are titled as voice notes; all others are titled as call
      // recordings.
      if (fileName.contains("_note")) {
        parentName = context.getString(R.string.fn_voice_note_en);
      }
      joNameValues.put("name", parentName);
      joNameValues.put("description", parentName);
      JSONObject jo = new JSONObject();
      jo.put("session", sessionId);
      jo.put("module_name", "Notes");
      jo.put("name_value_list", joNameValues);
      String strJson = jo.toString();
      String strURL = apiURL;
      String strParam =
          "method=set_entry&input_type=json&response_type=json&rest_data=" + URLEncoder.encode(strJson, "UTF-8");
      Log.d(LOG_TAG, "suiteAttachFile create Note");
      String[] response = suiteRequest(context, RestClient.POST_JSON_METHOD, strURL, "", strParam);
      if (!"200".equals(response[0])) {
        return retStr;
      }
      JSONObject jo1 = new JSONObject(response[1]);
      String noteId = jo1.getString("id");
      JSONObject jo2 = new JSONObject();
      JSONObject joNote = new JSONObject();
      joNote.put("id", noteId);
      // The uploaded name is the fileType label, a dot, and whatever Utils.getFileExt returns for
      // the source file.
      joNote.put("filename", fileType + "." + Utils.getFileExt(fileName));
      joNote.put("file", photoFileBase64);
      jo2.put("session", sessionId);
      jo2.put("note", joNote);
      String fileData = jo2.toString();
      Log.d(LOG_TAG, "suiteAttachFile; fileData: " + (fileData.length() > 140 ? fileData.substring(0, 140) : fileData));
      String[] response1 = suiteRequestSendFile(context, strURL, fileData);
      Log.d(LOG_TAG, "suiteAttachFile code: " + response1[0] + "; resp: " + response1[1]);
      if ("200".equals(response1[0])) {
        if (response1[1] == null) {
          return retStr;
        }
        retStr = response1[1];
      }
      return retStr;
    } catch (Exception e) {
      Log.e(LOG_TAG, String.format("suiteAttachFile E: %s", e.getMessage()));
      return "";
    }
  }

  /**
   * Posts set_note_attachment with the whole form string as the request body and returns {code,
   * body}, or null when the request throws. It does not go through suiteRequest, so an invalid
   * session is not retried here.
   */
  private String[] suiteRequestSendFile(Context context, String urlStr, String jsonData) {
    String[] resArray = new String[2];
    RestClient client = new RestClient(urlStr);
    client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
    try {
      client.setJSON("method=set_note_attachment&input_type=JSON&response_type=JSON&rest_data="
          + URLEncoder.encode(jsonData, "UTF-8"));
      client.setUsedSelfSignedCertificat(true);
      client.execute(RestClient.POST_JSON_METHOD);
      String response = client.getResponse();
      resArray[0] = "" + client.getResponseCode();
      resArray[1] = response;
      return resArray;
    } catch (Exception e) {
      Log.e(LOG_TAG, "suiteRequestSendFile E: " + e.getMessage());
      return null;
    }
  }

  /**
   * Picks the form layout: call and task have their own, and any other type gets the event layout.
   */
  @Override
  public int getInflateResourceId(String typeDataSend) {
    int rResId = R.layout.activity_edit_event_sugar;
    switch (typeDataSend) {
      case "call":
        rResId = R.layout.activity_edit_call_sugar;
        break;
      case "task":
        rResId = R.layout.activity_edit_task_sugar;
        break;
    }
    return rResId;
  }

  /**
   * Fills defaults after the form for typeDataSend is inflated. Events get start and end dates and
   * times from the smart setters. Tasks reset their date texts. Calls default the start date and
   * time to now, load both reminder spinners and sync the reminder checkbox.
   */
  @Override
  public void afterConfigureInflateView() {
    Log.d(LOG_TAG, "afterConfigureInflateView; " + typeDataSend, 5);
    switch (typeDataSend) {
      case "event":
        TextView tv = (TextView) mainParentView.findViewById(R.id.start_date_text);
        smartSetBeginDate(tv, 1);
        tv = (TextView) mainParentView.findViewById(R.id.start_time_text);
        smartSetBeginTime(tv, 1);
        tv = (TextView) mainParentView.findViewById(R.id.end_date_text);
        smartSetBeginDate(tv, 2);
        tv = (TextView) mainParentView.findViewById(R.id.end_time_text);
        smartSetBeginTime(tv, 2);
        break;
      case "task":
        // Setting a different text and then the original fires the TextWatcher from configureView
        // with the real text. The time field and clear icon then start with the right visibility,
        // whether the date is empty or set.
        tv = (TextView) mainParentView.findViewById(R.id.due_date_text);
        JSONObject jo = getItemConfigureJson(tv.getTag().toString());
        // -2 is the cleared-date marker and is shown with an add-date hint.
        if (jo.optLong("value", -2) == -2) {
          tv.setHint(R.string.add_date);
        }
        String text = tv.getText().toString();
        if (TextUtils.isEmpty(text)) {
          tv.setText("1");
        } else {
          tv.setText("");
        }
        tv.setText(text);

        tv = (TextView) mainParentView.findViewById(R.id.start_date_text);
        jo = getItemConfigureJson(tv.getTag().toString());
        if (jo.optLong("value", -2) == -2) {
          tv.setHint(R.string.add_date);
        }
        text = tv.getText().toString();
        if (TextUtils.isEmpty(text)) {
          tv.setText("1");
        } else {
          tv.setText("");
        }
        tv.setText(text);
        break;
      case "call":
        long curTime = Calendar.getInstance().getTimeInMillis();
        JSONObject jsonObj = getItemConfigureJson("start_date");
        if (jsonObj.optLong("value", -1) == -1) {
          setValue("start_date", curTime);
        }
        jsonObj = getItemConfigureJson("start_time");
        if (jsonObj.optLong("value", -1) == -1) {
          setValue("start_time", curTime);
        }

        // The spinners get their adapters here, then their saved positions are restored; -1 means
        // no position was saved.
        Spinner spinner = (Spinner) mainParentView.findViewById(R.id.reminder2_spinner);
        jsonObj = getItemConfigureJson(spinner.getTag().toString());
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_row_ex2, R.id.spinner_srm_name,
            context.getResources().getStringArray(R.array.spinner_array));
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spinner.setAdapter(spinnerAdapter);
        int value = jsonObj.optInt("value", -1);
        if (value > -1) {
          spinner.setSelection(value);
        }

        spinner = (Spinner) mainParentView.findViewById(R.id.reminder_spinner);
        jsonObj = getItemConfigureJson(spinner.getTag().toString());
        spinnerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_row_ex2, R.id.spinner_srm_name,
            context.getResources().getStringArray(R.array.spinner_array));
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spinner.setAdapter(spinnerAdapter);
        value = jsonObj.optInt("value", -1);
        if (value > -1) {
          spinner.setSelection(value);
        }

        CheckBox cb = (CheckBox) mainParentView.findViewById(R.id.remind_checkbox);
        jsonObj = getItemConfigureJson(cb.getTag().toString());
        boolean chbVal = jsonObj.optBoolean("value", false);
        // performClick toggles the box and runs its listener, which writes the value and sets the
        // reminder panel's visibility. A second click is made only when the first left the box
        // different from the saved value, so the config ends with the saved value.
        cb.performClick();
        if (cb.isChecked() != chbVal) {
          cb.performClick();
        }
        break;
      default:
        break;
    }
  }


  /**
   * Sets a default only when no date is stored (-1). It compares today with the date of
   * DateTimeUtils.getRoundHour(addOneHour) in the default date format. On different days, the
   * rounded time is stored and shown; otherwise the current time is stored and the text is left
   * unchanged.
   */
  private void smartSetBeginDate(TextView tv, int addOneHour) {
    JSONObject jsonObj = getItemConfigureJson(tv.getTag().toString());
    if (jsonObj.optLong("value", -1) == -1) {
      long curTime = Calendar.getInstance().getTimeInMillis();
      long roundHour = DateTimeUtils.getRoundHour(addOneHour);
      SimpleDateFormat dtF = new SimpleDateFormat(getDateFormatDefault());
      if (!dtF.format(curTime).equalsIgnoreCase(dtF.format(roundHour))) {
        setValue(tv.getTag().toString(), roundHour);
        tv.setText(convertDateTimeToString("date", roundHour));
      } else {
        setValue(tv.getTag().toString(), curTime);
      }
    }
  }

  /**
   * When no time is stored yet, stores and shows the rounded hour from DateTimeUtils.getRoundHour.
   */
  private void smartSetBeginTime(TextView tv, int addOneHour) {
    JSONObject jsonObj = getItemConfigureJson(tv.getTag().toString());
    if (jsonObj.optLong("value", -1) == -1) {
      long roundHour = DateTimeUtils.getRoundHour(addOneHour);
      setValue(tv.getTag().toString(), roundHour);
      tv.setText(convertDateTimeToString("time", roundHour));
    }
  }

  /**
   * Adds behaviour by tag after the base class configures the view. The reminder checkbox writes
   * its state into config and shows or hides the reminder panel. Task date fields show their time
   * field and clear icon only while they hold text. Clear icons reset the date to -2, and the
   * descr_icon_invis view is hidden.
   */
  @Override
  public void configureView(View view) {
    super.configureView(view);
    final String tag = (String) view.getTag();
    if (TextUtils.isEmpty(tag)) {
      return;
    }
    final JSONObject configJson = getItemConfigureJson(tag);
    switch (tag.toLowerCase()) {
      case "rem_chb":
        if (view instanceof CheckBox) {
          final LinearLayout reminderLayout = (LinearLayout) mainParentView.findViewById(R.id.remind_linearlayout);
          CheckBox cb = (CheckBox) view;
          cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              try {
                configJson.put("value", isChecked);
                if (isChecked) {
                  reminderLayout.setVisibility(View.VISIBLE);
                } else {
                  reminderLayout.setVisibility(View.GONE);
                }
              } catch (Exception e) {
                Log.e(LOG_TAG,
                    String.format("configureView; setOnCheckedChangeListener - type: %s tag: %s", typeDataSend, tag));
              }
            }
          });
        }
        break;
      case "start_date":
      case "due_date":
        if (view instanceof TextView) {
          // Only task forms get the watcher; other forms return without further setup.
          if (!typeDataSend.equalsIgnoreCase("task")) {
            return;
          }
          TextView viewWatch = null;
          View viewX = null;
          if (view.getTag().toString().equalsIgnoreCase("start_date")) {
            viewWatch = (TextView) mainParentView.findViewById(R.id.start_time_text);
            viewX = mainParentView.findViewById(R.id.clear_start_date_icon);
          } else {
            viewWatch = (TextView) mainParentView.findViewById(R.id.due_time_text);
            viewX = mainParentView.findViewById(R.id.clear_date_icon);
          }
          final TextView viewWatchFinal = viewWatch;
          final View viewXFinal = viewX;
          TextView tv = (TextView) view;
          tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              if (s.length() != 0) {
                viewWatchFinal.setVisibility(View.VISIBLE);
                viewXFinal.setVisibility(View.VISIBLE);
              } else {
                // A cleared date hides the time field completely (GONE), while the icon keeps its
                // space (INVISIBLE).
                viewWatchFinal.setVisibility(View.GONE);
                viewXFinal.setVisibility(View.INVISIBLE);
              }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
          });
        }
        break;
      case "duedate_clear":
      case "startdate_clear":
        if (view instanceof TextView) {
          JSONObject json1 = null;
          TextView tv = null;
          if (tag.equalsIgnoreCase("startdate_clear")) {
            json1 = getItemConfigureJson("start_date");
            tv = (TextView) mainParentView.findViewById(R.id.start_date_text);
          } else {
            json1 = getItemConfigureJson("due_date");
            tv = (TextView) mainParentView.findViewById(R.id.due_date_text);
          }
          if (json1 == null) {
            return;
          }
          final JSONObject json1Final = json1;
          final TextView tvFinal = tv;
          view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              try {
                // sendTaskToSuiteCrm and afterConfigureInflateView read -2 as no date. Clearing
                // the text also fires the watcher, which hides the time field.
                json1Final.put("value", -2);
                tvFinal.setText("");
                tvFinal.setHint(R.string.add_date);
              } catch (Exception e) {
              }
            }
          });
        }
        break;
      case "descr_icon_invis":
        view.setVisibility(View.INVISIBLE);
        break;
    }
  }

  /**
   * Copies the form's views into the config JSON. Returns false to stop saving when the subject is
   * empty or an event ends before it starts. The subject is stored under its tag and under
   * "title", "viewDateText" receives the start date, and reminder values are saved only while the
   * reminder box is checked.
   */
  @Override
  public boolean saveDataToJson() {
    Log.d(LOG_TAG, "saveDataToJson");
    View vTmp = mainParentView.findViewById(R.id.subject_edit);
    EditText et = (EditText) vTmp;
    String sTitle = et.getText().toString();
    if (TextUtils.isEmpty(sTitle)) {
      Toast.makeText(
          context,
          String.format(context.getString(R.string.field_required),
              context.getString(R.string.task_name)),
          Toast.LENGTH_LONG).show();
      et.setFocusableInTouchMode(true);
      et.requestFocus();
      return false;
    }

    setValue(et.getTag().toString(), sTitle);
    setValue("title", sTitle);

    vTmp = mainParentView.findViewById(R.id.description_edit);
    et = (EditText) vTmp;
    String sDesc = et.getText().toString();
    setValue(et.getTag().toString(), sDesc);

    long curTime = 0;
    switch (typeDataSend) {
      case "event":
        curTime = Calendar.getInstance().getTimeInMillis();
        long parseDate = getItemConfigureJson("start_date").optLong("value", -1);
        long parseDate1;
        parseDate = parseDate == -1 ? curTime : parseDate;
        setValue("viewDateText", parseDate);
        parseDate1 = getItemConfigureJson("start_time").optLong("value", -1);
        parseDate1 = parseDate1 == -1 ? curTime : parseDate1;
        long beginDT = DateTimeUtils.sumDateWithTimeToUTC(parseDate, parseDate1, false);

        parseDate = getItemConfigureJson("end_date").optLong("value", -1);
        parseDate = parseDate == -1 ? curTime : parseDate;
        parseDate1 = getItemConfigureJson("end_time").optLong("value", -1);
        parseDate1 = parseDate1 == -1 ? curTime : parseDate1;
        long endDT = DateTimeUtils.sumDateWithTimeToUTC(parseDate, parseDate1, false);

        // Both ends are built the same way, with unset parts taken as now. For example, start
        // 10:00 and end 09:30 on the same day is refused.
        if (endDT < beginDT) {
          Toast.makeText(context, R.string.error_end_dt_lt_start_dt, Toast.LENGTH_LONG).show();
          return false;
        }
        EditText et1 = (EditText) mainParentView.findViewById(R.id.budget_edit);
        String budget = et1.getText().toString();
        setValue(et1.getTag().toString(), budget);
        break;
      case "call":
        Spinner spinner = (Spinner) mainParentView.findViewById(R.id.status_spinner);
        setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());
        // Besides the position, the visible status text is stored under "statusSpinner".
        setValue("statusSpinner", spinner.getSelectedItem().toString());

        spinner = (Spinner) mainParentView.findViewById(R.id.direction_spinner);
        setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());

        spinner = (Spinner) mainParentView.findViewById(R.id.duration_spinner);
        setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());

        long parseDate2 = getItemConfigureJson("start_date").optLong("value", -1);
        setValue("viewDateText", parseDate2);

        EditText et2 = (EditText) mainParentView.findViewById(R.id.duration_edit);
        String duration_edit = et2.getText().toString();
        setValue(et2.getTag().toString(), duration_edit);

        CheckBox cb = (CheckBox) mainParentView.findViewById(R.id.remind_checkbox);
        boolean remindBool = cb.isChecked();

        if (remindBool) {
          spinner = (Spinner) mainParentView.findViewById(R.id.reminder_spinner);
          setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());

          spinner = (Spinner) mainParentView.findViewById(R.id.reminder2_spinner);
          setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());

          cb = (CheckBox) mainParentView.findViewById(R.id.remind_popup_chB);
          setValue(cb.getTag().toString(), cb.isChecked());

          cb = (CheckBox) mainParentView.findViewById(R.id.remind_email_chB);
          setValue(cb.getTag().toString(), cb.isChecked());
        }
        break;
      case "task":
        spinner = (Spinner) mainParentView.findViewById(R.id.status_spinner);
        setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());
        setValue("statusSpinner", spinner.getSelectedItem().toString());

        spinner = (Spinner) mainParentView.findViewById(R.id.priority_spinner);
        setValue(spinner.getTag().toString(), spinner.getSelectedItemPosition());

        // A task without a start date stores -1 in viewDateText, because the -2 marker is turned
        // into -1 here.
        curTime = -1;
        parseDate2 = getItemConfigureJson("start_date").optLong("value", -2);
        if (parseDate2 != -2) {
          curTime = parseDate2;
        }
        setValue("viewDateText", curTime);
        break;
    }
    return true;
  }

  /**
   * Returns the cached session id while it is at most 200000 seconds old (about 55.5 hours), else
   * null. For example, a session saved 60 hours ago is 216000 s old and gives null. A missing,
   * empty or malformed cache also gives null.
   */
  private String getSessionFromSP() {
    String sRes = null;
    String val = Prefs.getPrefsPtr().getPrefsByKey(GET_LAST_SESSION);
    if (TextUtils.isEmpty(val)) {
      return sRes;
    }
    try {
      JSONObject jo = new JSONObject(val);
      sRes = jo.getString("id");
      long timeSessionSet = jo.getLong("time");
      long dif = System.currentTimeMillis() - timeSessionSet;
      Log.hd(LOG_TAG, "getSessionFromSP dif sec: " + dif / 1000);
      if (dif / 1000 > 200000) {
        sRes = null;
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, "getSessionFromSP E: " + e.getMessage());
      sRes = null;
    }
    return sRes;
  }

  /**
   * Stores the session id with the current time as {"id","time"}; an empty id or a JSON error
   * clears the cache.
   */
  public void setSessionToSP(String sessionId) {
    if (TextUtils.isEmpty(sessionId)) {
      Prefs.getPrefsPtr().savePrefsByKey(GET_LAST_SESSION, "");
      return;
    }
    try {
      JSONObject jo = new JSONObject();
      jo.put("id", sessionId);
      jo.put("time", System.currentTimeMillis());
      Prefs.getPrefsPtr().savePrefsByKey(GET_LAST_SESSION, jo.toString());
    } catch (Exception e) {
      Log.e(LOG_TAG, "setSessionToSP E: " + e.getMessage());
      Prefs.getPrefsPtr().savePrefsByKey(GET_LAST_SESSION, "");
    }
  }

  /**
   * Static copy of setSessionToSP for callers without an instance, with the same key and format.
   */
  public static void setSessionToSPSTAT(String sessionId) {
    if (TextUtils.isEmpty(sessionId)) {
      Prefs.getPrefsPtr().savePrefsByKey(GET_LAST_SESSION, "");
      return;
    }
    try {
      JSONObject jo = new JSONObject();
      jo.put("id", sessionId);
      jo.put("time", System.currentTimeMillis());
      Prefs.getPrefsPtr().savePrefsByKey(GET_LAST_SESSION, jo.toString());
    } catch (Exception e) {
      Prefs.getPrefsPtr().savePrefsByKey(GET_LAST_SESSION, "");
    }
  }

  /**
   * Maps a status or direction name to module_fields.<field>.options.<name>.value in the cached
   * settings. Returns the name unchanged when settings are missing, the preference is -1, or the
   * lookup throws because the option is absent. Example: direction "Inbound" returns
   * options.Inbound.value.
   */
  private String getLocalCallParams(CallParamsType paramsType, String paramName) {
    int sp = Prefs.getPrefsPtr().getPrefsIntByKey(SP_LOCALIZE_CALL);
    if (JO_CALL_SETTINGS == null || sp == -1) {
      return paramName;
    }
    Log.d(LOG_TAG, "getLocalCallParams (default: -1) sp: " + sp);

    try {
      JSONObject jo = JO_CALL_SETTINGS.getJSONObject("module_fields");
      switch (paramsType) {
        case STATUS:
          paramName = getStatusCall(jo, paramName);
          break;
        case DIRECTION:
          paramName = getDirectionCall(jo, paramName);
          break;
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, "getLocalCallParams E: " + e.getMessage());
    }
    return paramName;
  }

  /**
   * Throws when the direction field or the named option is missing; getLocalCallParams catches
   * this.
   */
  private String getDirectionCall(JSONObject jo, String paramName) throws Exception {
    return jo.getJSONObject("direction").getJSONObject("options").getJSONObject(paramName).getString("value");
  }

  /**
   * Throws when the status field or the named option is missing; getLocalCallParams catches this.
   */
  private String getStatusCall(JSONObject jo, String paramName) throws Exception {
    return jo.getJSONObject("status").getJSONObject("options").getJSONObject(paramName).getString("value");
  }

  /**
   * Selects which Calls field getLocalCallParams looks up.
   */
  private enum CallParamsType {
    STATUS,
    DIRECTION
  }
}
