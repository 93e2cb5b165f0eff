/*
 * Connects the phone app to a Bitrix24 portal through its inbound webhook REST URL and builds the
 * task, call and deal edit forms for it. Every request URL is the webhook base that getBitrixUrl
 * cuts out of the stored CRM URL, plus a REST method name. Many calls go through bitrixRequest,
 * which turns newline-separated "key=value" text into form parameters and returns the status code
 * and body. Call logging posts a call activity, uploads any voice recording or voice note to a
 * per-user "CT_Multi" disk folder, and appends each file's link to the activity description.
 * Storage and folder ids are cached in preferences as "userId:id" and cleared when the folder
 * lookup or the upload fails. The deal form reads stage names and codes from a cached or freshly
 * fetched stage list, kept in two parallel lists.
 */
package com.fenvidex.phone2crm.CRMS;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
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

import java.io.File;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the shared form configuration base. The form methods below use its inherited context,
 * mainParentView, typeDataSend and value store (setValue, getItemConfigureJson).
 */
public class Bitrix extends EntityBaseConfig implements IBaseConfig {

    /**
     * Millisecond defaults that afterConfigureInflateView writes when a task or call form had no
     * stored start or end value. The request builders read the form JSON, not these fields.
     */
    long endDate;
    long endTime;
    long startDate;
    long startTime;
    private final String LOG_TAG = "Bitrix24";
    /**
     * Preference key holding the raw JSON of the last fetched deal stage list.
     * afterConfigureInflateView only goes to the network when this value is empty.
     */
    private final String BITRIX_STAGE_LIST = "bitrixStageList";
    /**
     * Preference key for the cached disk storage id, stored as "userId:storageId" so that a value
     * cached for another user is not used.
     */
    private final String BITRIX_STORAGE_ID_KEYS = "BitrixStorIdkey";
    /**
     * Preference key for the cached upload folder id, in the same "userId:folderId" form as the
     * storage key.
     */
    private final String BITRIX_FOLDER_ID_KEYS = "BitrixFolderIdkey";
	/**
	 * The typeDataSend value that selects the deal layout and crm.deal.add. Every other type uses
	 * the task/call layout.
	 */
	private final String DEAL = "deal";
    /**
     * Separator between the "key=value" lines given to bitrixRequest. This is why user text has
     * its newlines replaced by spaces before it is put into parameter text.
     */
    private final String CR = "\n";
    /**
     * Parallel lists built by getStage. Entry i of stageList is the name shown in the spinner, and
     * entry i of stageCodeList is the STATUS_ID sent as the deal's STAGE_ID.
     */
    private List<String> stageList = null;
    private List<String> stageCodeList = null;

    /**
     * Uploads a local file as base64 into the user's upload folder and returns the file's
     * DETAIL_URL from the reply. It returns null when no folder id can be resolved or the upload
     * fails, and "" when the file encodes to nothing; callers treat both as "no link". A non-200
     * reply or an exception after the folder is resolved also clears both cached ids, so the next
     * upload asks the server again.
     */
    private String bitrixAttachFile(final Context context, final String pathFile) {
		try {
            // false lets a cached folder id be used; -1 means that neither the cache nor the
            // server gave a folder.
            int folderId = bitrixGetFolderIdForAttachFile(false);
            if (folderId <= -1) {
				return null;
            }
            String res_folderId = "" + folderId;
            String file_base64 = Utils.fileToBase64(pathFile);
            if (TextUtils.isEmpty(file_base64)) {
                return "";
            }
            Uri uri = Uri.parse(pathFile);
            Log.d(LOG_TAG, "bitrixAttachFile " + uri.getLastPathSegment());
            String url_addSubfolder = getBitrixUrl() + "disk.folder.uploadfile/";
            RestClient client = new RestClient(url_addSubfolder);
            client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            client.addParam("id", res_folderId);
            // The upload method takes the file as a two-element fileContent array: the file name
            // at index 0 and the base64 data at index 1. The same last path segment is also sent
            // as the stored NAME.
            client.addParam("fileContent[0]", uri.getLastPathSegment());
            client.addParam("fileContent[1]", file_base64);
            client.addParam("data[NAME]", uri.getLastPathSegment());
            client.execute(RestClient.POST_METHOD);
            String resp = client.getResponse();
            Log.d(LOG_TAG, String.format("bitrixAttachFile code: %s resp: %s ", client.getResponseCode(), resp));
            if (client.getResponseCode() == HttpURLConnection.HTTP_OK) {
                JSONObject jo = new JSONObject(client.getResponse());
                JSONObject res = jo.getJSONObject("result");
                // optString yields "" when DETAIL_URL is missing, which callers handle the same
                // way as a failed upload.
                return res.optString("DETAIL_URL");
            }
		} catch (Exception e) {
            Log.e(LOG_TAG, "bitrixAttachFile E: " + e.getMessage());
		}
        // Reached on a non-200 reply or an exception. Dropping both cached ids makes the next
        // attempt look them up on the server instead of reusing ids that just failed.
        Prefs.getPrefsPtr().savePrefsByKey(BITRIX_FOLDER_ID_KEYS, "");
        Prefs.getPrefsPtr().savePrefsByKey(BITRIX_STORAGE_ID_KEYS, "");
        return null;
	}

    /**
     * Resolves the id of the user's "CT_Multi" folder inside the user's disk storage. It tries the
     * cached id first unless isCorrectData forces a fresh lookup, then searches the storage's
     * children, then creates the folder. A found or created id is cached as "userId:folderId".
     * When no storage id is found it returns -1 without touching the caches; every other failure
     * clears both the folder and storage caches and returns -1.
     */
    private int bitrixGetFolderIdForAttachFile(boolean isCorrectData) {
        int stId = getStorageId(isCorrectData);
		if (stId == -1) {
			return -1;
        }
        String userId = CrmData.getCrmUserName();
        // isCorrectData true, as passed by crmTestAll, skips the cache so that the connection test
        // actually reaches the server.
        if (!isCorrectData) {
            try {
                String cachedIds = Prefs.getPrefsPtr().getPrefsByKey(BITRIX_FOLDER_ID_KEYS);
                int res = -1;
                if (!TextUtils.isEmpty(cachedIds)) {
                    // Example: cache "7:123" with current user "7" gives 123. With user "9" the
                    // mismatch is logged and the server is queried instead. A cache without ":"
                    // throws at s[1]; the exception is caught and the code also falls through to
                    // the server.
                    String[] s = cachedIds.split(":");
                    if (s != null) {
                        if (s[0].equals(userId)) {
                            res = Utils.strToInt(s[1], -1);
                        } else {
                            Log.e(LOG_TAG, String.format("getFolderIdForAttachFile Err: ch user!"));
                        }
                    }
                    if (res != -1) {
                        return res;
                    }
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, String.format("getFolderIdForAttachFile E1: %s", e.getMessage()));
            }
        }
        int bitrixFolderId = -1;
        RestClient client;
        try {
            String url = getBitrixUrl();
            String s_stId = stId + "";
            url += "disk.folder.getchildren/";
            client = new RestClient(url);
            Log.d(LOG_TAG, String.format("getFolderIdForAttachFile stId:%d userId:%s url: %s", stId, userId, "disk.folder.getchildren/"));
            client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            client.addParam("id", s_stId);
            // Restricts the children to folders named "CT_Multi" created by this user. The first
            // row of the result is taken.
            client.addParam("filter[TYPE]", "folder");
            client.addParam("filter[CREATED_BY]", userId);
            client.addParam("filter[NAME]", "CT_Multi");
            client.execute(RestClient.GET_METHOD);
            String resp = client.getResponse();
            Log.d(LOG_TAG, String.format("getFolderIdForAttachFile code: %s resp: %s ", client.getResponseCode(), resp));
            if (client.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try {
                    JSONObject jo = new JSONObject(resp);
                    int total = jo.optInt("total", 0);
                    if (total > 0) {
                        JSONArray ja = jo.optJSONArray("result");
                        if (ja != null) {
                            String id = ja.getJSONObject(0).optString("ID");
                            if (!TextUtils.isEmpty(id)) {
                                Log.d(LOG_TAG, String.format("getFolderIdForAttachFile id: %s ", id), 5);
                                // Caches the id with the user prefix, in the same "userId:id" form
                                // that the cache check above splits.
                                Prefs.getPrefsPtr().savePrefsByKey(BITRIX_FOLDER_ID_KEYS, String.format("%s%s%s", userId, ":" , id));
                                return Utils.strToInt(id, -1);
                            }
                        }
                    }
				} catch (Exception e) {
                    Log.e(LOG_TAG, String.format("getFolderIdForAttachFile E1: %s", e.getMessage()));
				}
            }
            // no folder found: create it
            String params = "";
            // Also reached when the search got a non-200 reply or a row without ID, not only when
            // no folder exists. bitrixRequest splits this text at the newline into the id and
            // data[NAME] parameters.
            params += "id=" + s_stId + CR;
            params += "data[NAME]=CT_Multi";
            // context here is the inherited field, since this method has no Context parameter.
            String[] rs = bitrixRequest(context, RestClient.GET_METHOD, "disk.folder.addsubfolder/", params);
            if (rs != null && "200".equals(rs[0])) {
                try {
                    JSONObject jo = new JSONObject(rs[1]);
                    JSONObject jo2 = jo.getJSONObject("result");
                    // optInt gives 0 when the reply has no numeric ID; that 0 is then cached and
                    // returned like any other id.
                    bitrixFolderId = jo2.optInt("ID", 0);
                    String cachedIds = String.format("%s%s%d", userId, ":", bitrixFolderId);
                    Prefs.getPrefsPtr().savePrefsByKey(BITRIX_FOLDER_ID_KEYS, cachedIds);
                    return bitrixFolderId;
                } catch (Exception e) {
                    Log.d(LOG_TAG, String.format("getFolderIdForAttachFile E2: %s ", e.getMessage()));
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "getFolderIdForAttachFile E: " + e.getMessage());
        }
        Prefs.getPrefsPtr().savePrefsByKey(BITRIX_FOLDER_ID_KEYS, "");
        Prefs.getPrefsPtr().savePrefsByKey(BITRIX_STORAGE_ID_KEYS, "");
        return -1;
	}

    /**
     * Looks up the current user's storage root through a disk method chosen by user id: user "1"
     * uses disk.folder.getchildren, any other user disk.storage.getlist. It returns the
     * ROOT_OBJECT_ID of the first row whose ENTITY_ID equals the user id, ignoring case. No match,
     * a non-200 reply or an exception yields -1.
     */
    private int bitrixGetListStorageForNonAdmin() {
        String url = getBitrixUrl();
        String method;
        String userId = CrmData.getCrmUserName();
        if ("1".equals(userId)) {
			method = "disk.folder.getchildren/";
		} else {
			method = "disk.storage.getlist/";
        }
        RestClient client;
        try {
            client = new RestClient(url + method);
            Log.d(LOG_TAG, "getListStorageForNonAdmin url: " + method);
            client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            client.execute(RestClient.GET_METHOD);
            String resp = client.getResponse();
            Log.d(LOG_TAG, String.format("getListStorageForNonAdmin code: %d response: %s ", client.getResponseCode(), resp));
            if (client.getResponseCode() == HttpURLConnection.HTTP_OK) {
                JSONObject jo = new JSONObject(resp);
                int total = jo.optInt("total", 0);
                String entityId;
                if (total > 0) {
                    JSONArray ja = jo.optJSONArray("result");
                    if (ja != null) {
                        for (int i = 0; i < total; i++) {
                            JSONObject row = ja.getJSONObject(i);
                            entityId = row.getString("ENTITY_ID");
                            if (entityId.equalsIgnoreCase(CrmData.getCrmUserName())) {
                                String stId = row.optString("ROOT_OBJECT_ID");
                                if (!TextUtils.isEmpty(stId)) {
                                    Log.d(LOG_TAG, String.format("getListStorageForNonAdmin id: %s ", stId));
                                    return Utils.strToInt(stId, -1);
                                }
                            }
                        }
                    }
                }
            } else {
                if (client.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    if (resp.contains("INVALID_CREDENTIALS")) {
                        return -1;
                    }
                    return -1;
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "getListStorageForNonAdmin E: " + e.getMessage());
        }
		return -1;
	}

	/**
	 * Sets a month/day/year date pattern and a 24-hour time pattern for the form fields. Both are
	 * replaced by Japanese-style patterns when the device language is Japanese.
	 */
	public Bitrix(Context ctx) {
		super(ctx);
        setDateFormat("MM/dd/yyyy");
        setTimeFormat("HH:mm");
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("ja")) {
            setDateFormat("yyyy年 MM月 dd日");
            setTimeFormat("HH時間 mm分");
        }
	}

    @Override
    public void correctSaveSet(Context ctx) {
        Utils.corectSaveSets(ctx);
    }

    /**
     * Runs the connection test: logs in, then checks that the upload folder can be resolved with
     * the caches bypassed. It returns "" if login fails. Otherwise it returns JSON {"keys":[...]}
     * with one entry for the connection and one for storage access, each holding a localized "key"
     * and "value". The storage entry also gets the error-log text under "msg" when the folder
     * lookup fails.
     */
    @Override
	public String crmTestAll(Context context, String crmUrl, String crmConsumerKey, String crmConsumerSecret, String crmKey) throws Exception {
        Log.d(LOG_TAG, "crmTestAll");
        // loginBitrix returns the account's display name, or "" on failure, so an empty result
        // ends the test early.
        String resultcrmLogin = crmLogin(context, crmUrl, crmConsumerKey, crmConsumerSecret, crmKey);
        if (TextUtils.isEmpty(resultcrmLogin)) {
            return resultcrmLogin;
        }
        JSONObject jo0 = new JSONObject();
        JSONArray ja0 = new JSONArray();
        JSONObject jo = new JSONObject();
        jo.put("key", context.getResources().getString(R.string.con_connected));
        String res_ok = context.getResources().getString(R.string.con_success);
        jo.put("value", res_ok);
        ja0.put(ja0.length(), jo);
        int fd = bitrixGetFolderIdForAttachFile(true);
        jo = new JSONObject();
        if (fd == -1) {
            String err_msg = ErrorLog.get();
            if (!TextUtils.isEmpty(err_msg)) {
                jo.put("msg", err_msg);
            }
            res_ok = context.getResources().getString(R.string.con_error);
        }
        jo.put("key", context.getResources().getString(R.string.storage_access));
        jo.put("value", res_ok);
        ja0.put(ja0.length(), jo);
        jo0.put("keys", ja0);
        return jo0.toString();
    }

    @Override
    public String crmLogin(Context context, String crmUrl, String crmConsumerKey, String crmConsumerSecret, String crmKey) throws Exception {
		// Only crmUrl is passed on; the consumer key, secret and key parameters are not used here.
		if (TextUtils.isEmpty(crmUrl)) {
			return "";
        }
        return loginBitrix(context, crmUrl);
	}

	@Override
	public String sendDataAboutCallToCrm(Context context, ContactInfo contactInfo) throws Exception {
		if (TextUtils.isEmpty(CrmData.getCrmUrl())) {
			return "";
        }
        return sendCallToBitrixCrm(context, contactInfo);
	}

	@Override
	public boolean sendDataToCrm(Context context, ContactInfo contactInfo, JSONObject jo) throws Exception {
        // Clears the error log first, so that any error text left after this call was set during
        // it.
        ErrorLog.clear();
        String msg;
		if (jo == null) {
            msg = "Empty JSON";
            Log.e(LOG_TAG, "sendDataToCrm: " + msg);
            ErrorLog.set(0, msg, "", "");
            return false;
        }
		boolean res = false;
        String type = jo.optString("typeDataSend");
        if (TextUtils.isEmpty(type)) {
            msg = "Unkn TypeDataSend";
            Log.e(LOG_TAG, "sendDataToCrm: " + msg);
            ErrorLog.set(0, msg, "", "");
            return false;
		}
		String key = CrmData.getCrmUrl();
		if (TextUtils.isEmpty(key)) {
			return false;
        }
        // Dispatches on typeDataSend, ignoring case. "task" creates a task, "call" creates a call
        // activity from the form, and "deal" creates a deal. Any other type returns false without
        // sending a request.
        if ("task".equalsIgnoreCase(type)) {
            res = sendTaskToBitrixCrm(context, contactInfo, jo);
        } else if ("call".equalsIgnoreCase(type)) {
            res = sendCallToBitrixCrm(context, contactInfo, jo);
        } else if (DEAL.equalsIgnoreCase(type)) {
            res = createDealsInBitrixCrm(context, contactInfo, jo);
        }
        return res;
	}

	@Override
	public String createContactInCrm(Context context, ContactInfo contactInfo) throws Exception {
		if (TextUtils.isEmpty(CrmData.getCrmUrl())) {
			return "";
        }
        return createContactInBitrixCrm(context, contactInfo);
	}

	@Override
	public JSONArray searchObjectEvent(Context context, String phoneNumber, boolean isIncom) throws Exception {
		if (TextUtils.isEmpty(CrmData.getCrmUrl())) {
			return null;
        }
        return getContactFromBitrixCrmByPhone(context, phoneNumber);
	}

	@Override
	public JSONArray searchObjectID(Context context, JSONArray ja) throws Exception {
		if (TextUtils.isEmpty(CrmData.getCrmUrl())) {
			return null;
        }
        return getContactFromBitrixById(context, ja);
    }

    /**
     * Appends a link to an uploaded file into the description of activity crmId. It returns false
     * when no CRM URL is stored or when the update fails.
     */
    @Override
	public boolean updateDataAboutCallToCrm(Context context, String crmId, String pathFile) throws Exception {
		if (TextUtils.isEmpty(CrmData.getCrmUrl())) {
			return false;
        }
        // path file to description
        return addCallRecordToTask(crmId, pathFile);
    }

    /**
     * Validates a webhook URL by calling its "profile" method. On a 200 reply with a non-empty
     * name, it saves the webhook base, the profile ID and the "NAME LAST_NAME" display name as
     * account info and returns the name. Send failures, non-200 replies and an empty name set an
     * error-log message; parse errors are only logged. All these cases return "".
     */
    private String loginBitrix(Context context, String url) throws Exception {
        Log.d(LOG_TAG, "loginBitrix");
		String res_userName = "";
		if (TextUtils.isEmpty(url)) {
			return res_userName;
        }
        // Only the masked form of the URL, with the webhook token shortened to its first and last
        // characters, goes to this log line.
        Log.he(LOG_TAG, "loginBitrix url: " + bitrixGetUrlWithWebhook(url, true));
        // Example: a URL ending ".../rest/7/abcdef/" becomes ".../rest/7/abcdef/profile". A URL
        // that already contains "profile" is used as it is.
        if (!url.contains("profile")) {
            url = bitrixGetUrlWithWebhook(url, false) + "profile";
        }
        // The saved URL is the webhook base with any method name cut off, so later calls can
        // append their own method to it.
        String saveUrl = bitrixGetUrlWithWebhook(url, false);
        RestClient client = new RestClient(url);
        Log.d(LOG_TAG, "loginBitrix url " + bitrixGetUrlWithWebhook(url,true));
        client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        try {
            client.execute(RestClient.GET_METHOD);
        } catch (Exception e) {
            ErrorLog.set(0, context.getString(R.string.unable_resolve_host), "");
            Log.e(LOG_TAG, "loginBitrix E0: " + e.getMessage());
            return res_userName;
        }
		try {
			String resp = client.getResponse();
            int code = client.getResponseCode();
			Log.d(LOG_TAG, "loginBitrix code: " + code + " response: " + resp);
            if (code == HttpURLConnection.HTTP_OK) {
				JSONObject jo = new JSONObject(resp);
                JSONObject res = jo.getJSONObject("result");
				if (res != null) {
                    // optString gives "" for a missing NAME or LAST_NAME. So "Ann " trims to
                    // "Ann", and two empty parts trim to "", which counts as no name.
                    String resName = res.optString("NAME") + " " + res.optString("LAST_NAME");
                    resName = resName.trim();
                    String id = res.optString("ID");
                    if (!TextUtils.isEmpty(resName)) {
                        CrmData.saveCrmAccountInfo(saveUrl, id, "", resName, "", true);
                        return resName;
                    }
                    Log.e(LOG_TAG, "loginBitrix Err: Empty acc name");
					ErrorLog.set(0, context.getString(R.string.fill_name_user), "");
				}
			} else {
                ErrorLog.set(0, context.getString(R.string.url_invalid), "");
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "loginBitrix E: " + e.getMessage());
        }
        return res_userName;
	}

	/**
	 * Finds the user's disk storage root id. Unless isCorrectData is set, a cached "userId:id"
	 * that matches the current user is returned first. Otherwise disk.storage.getlist is paged
	 * with start/next and filtered to user storages. A row matches when its NAME equals the CRM
	 * key or its ENTITY_ID equals the user id. The first page that yields a match is cached and
	 * returned. -1 means no match, a failed request, or a server error whose description goes to
	 * the error log.
	 */
	private int getStorageId(boolean isCorrectData) {
		int storId = -1;
        String userId = CrmData.getCrmUserName();
        if (!isCorrectData) {
            try {
                String cachedIds = Prefs.getPrefsPtr().getPrefsByKey(BITRIX_STORAGE_ID_KEYS);
                if (!TextUtils.isEmpty(cachedIds)) {
                    // check userId
                    String[] s = cachedIds.split(":");
                    if (s != null) {
                        if (s[0].equals(userId)) {
                            storId = Utils.strToInt(s[1], -1);
                        } else {
                            Log.e(LOG_TAG, String.format("getStorageId Err: ch user!"));
                        }
                    }
                    if (storId != -1) {
                        return storId;
                    }
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, String.format("getStorageId E1: %s", e.getMessage()));
            }
        }
		try {
            // Clearing the log here lets crmTestAll report only the message set below when this
            // lookup fails.
            ErrorLog.clear();
            String key = CrmData.getCrmKey();
            Log.d(LOG_TAG, String.format("getStorageId url: %s", "disk.storage.getlist"));
            boolean isEndQuery = false;
            int start = 0;
            // start is the paging offset. It becomes -1 when a page has no "next", which ends the
            // loop; isEndQuery ends the loop on an empty page.
            while (!isEndQuery && start >= 0) {
				String params = "";
                params += "filter[ENTITY_TYPE]=user" + CR;
                if (!TextUtils.isEmpty(userId)) {
                    params += "filter[ENTITY_ID]=" + userId + CR;
                }
                // Example request text: "filter[ENTITY_TYPE]=user\nfilter[ENTITY_ID]=7\nstart=50",
                // which bitrixRequest splits into three parameters. The ENTITY_ID line is left out
                // when no user id is stored.
                params += "start=" + start;
                Log.d(LOG_TAG, String.format("getStorageId url: %s start: %d", "disk.storage.getlist", start));
                String[] rs = bitrixRequest(context, RestClient.GET_METHOD, "disk.storage.getlist", params);
                if (rs == null) {
                    return -1;
                }
                if ("200".equals(rs[0])) {
                    JSONObject jo = new JSONObject(rs[1]);
                    if (jo.getInt("total") > 0) {
                        // The next offset is read before scanning, so the loop can move to the
                        // following page when this page has no match.
                        start = jo.optInt("next", -1);
                        JSONArray ja = jo.optJSONArray("result");
                        int idStorForQuery = -1;
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject row = (JSONObject) ja.get(i);
                            String entityType = row.optString("ENTITY_TYPE");
                            if ("user".equals(entityType)) {
                                String name = row.optString("NAME");
                                String entityId = row.optString("ENTITY_ID");
                                String stId = row.optString("ROOT_OBJECT_ID");
                                if (!TextUtils.isEmpty(name)) {
                                    // A NAME match sets storId directly. An ENTITY_ID match sets
                                    // idStorForQuery and fills storId only when no NAME match came
                                    // first.
                                    if (name.equals(key)) {
                                        storId = Integer.parseInt(stId);
                                    }
                                }
                                if (!TextUtils.isEmpty(entityId)) {
                                    if (entityId.equals(userId)) {
                                        idStorForQuery = Integer.parseInt(stId);
                                        if (storId == -1) {
                                            storId = idStorForQuery;
                                        }
                                    }
                                }
                                // Stops at the first row whose ENTITY_ID match gives the same
                                // storage as storId. Until then, a later NAME match can still
                                // replace storId.
                                if (storId > -1 && idStorForQuery == storId) {
                                    break;
                                }
                            }
                        }
                    } else {
                        isEndQuery = true;
                        continue;
                    }
                    // Caches, for example, "7:42". An empty user id gives ":42", which the cache
                    // check above only accepts when the current user id is also empty.
                    if (storId != -1) {
                        if (TextUtils.isEmpty(userId)) {
                            userId = "";
                        }
                        String cachedIds = String.format("%s%s%d", userId, ":", storId);
                        Prefs.getPrefsPtr().savePrefsByKey(BITRIX_STORAGE_ID_KEYS, cachedIds);
                        return storId;
                    }
                } else {
                    // Non-200 bodies are parsed for error_description, which goes into the error
                    // log. An insufficient_scope reply also clears the storage cache.
                    JSONObject jsonObject = new JSONObject(rs[1]);
                    String error_description = jsonObject.optString("error_description");
                    if (!TextUtils.isEmpty(error_description)) {
						ErrorLog.set(Integer.parseInt(rs[0]), "", error_description);
                    }
                    if (rs[1].contains("insufficient_scope")) {
                        Prefs.getPrefsPtr().savePrefsByKey(BITRIX_STORAGE_ID_KEYS, "");
                    }
                    return -1;
                }
            }
		} catch (Exception e) {
            Log.e(LOG_TAG, String.format("getStorageId E: %s", e.getMessage()));
        }
        return -1;
    }

    // Service Method

    private String createContactInBitrixCrm(final Context context, final ContactInfo contactInfo) throws Exception {
		// Creates the caller's number as a lead (account type 0), a contact (1) or a company (2).
		// It returns JSON {"name","id"} with the new record's id, or "" on failure. A contact gets
		// the COMPANY_ID of a found or newly created company when a company name is set. Lead and
		// contact outcomes are recorded with CallDetails.event under cr_lead or cr_contact, with
		// status 1 for success and -1 for failure. Company outcomes are recorded inside
		// bitrixCrmAddCompany.
		String res_id = "";
        String cr_act = "cr_account";
        String errorMessage = "";
		final String CONTACT_OR_LEAD = "/";
        try {
            int typeParam = getAccountType(contactInfo);
            int sd;
            if (typeParam == 2) {
                int res = bitrixCrmAddCompany(context, "", contactInfo);
                if (res == -1) {
                    return res_id;
                }
                JSONObject jo = new JSONObject();
                jo.put("name", contactInfo.company.trim());
                jo.put("id", res);
                res_id = jo.toString();
                return res_id;
            }
            String url_addcontact;
            RestClient client;
            if (typeParam == 0) {
                url_addcontact = getBitrixUrl() + "crm.lead.add" + CONTACT_OR_LEAD;
                cr_act = "cr_lead";
                client = new RestClient(url_addcontact);
                client.addParam("fields[COMPANY_TITLE]", contactInfo.company);
                client.addParam("fields[LAST_NAME]", contactInfo.lastName);
                // This changes contactInfo itself: when the first and last names are equal, the
                // first name is blanked so it is not repeated. Example: "Ann"/"Ann" gives TITLE
                // "Ann" and no fields[NAME].
                if (TextUtils.equals(contactInfo.lastName, contactInfo.firstName)) {
                    contactInfo.firstName = "";
                }
                // TITLE falls back from "first last" to the company name, then to the number. If
                // all three are empty, no TITLE is sent.
                String title = String.format("%s %s", contactInfo.firstName, contactInfo.lastName).trim();
                if (TextUtils.isEmpty(title)) {
                    title = contactInfo.company;
                }
                if (TextUtils.isEmpty(title)) {
                    title = contactInfo.number;
                }
                if (!TextUtils.isEmpty(title)) {
                    client.addParam("fields[TITLE]", title);
                }
            } else if (typeParam == 1) { // Contact
                url_addcontact = getBitrixUrl() + "crm.contact.add" + CONTACT_OR_LEAD;
                cr_act = "cr_contact";
                client = new RestClient(url_addcontact);
                if (!TextUtils.isEmpty(contactInfo.lastName)) {
                    client.addParam("fields[LAST_NAME]", contactInfo.lastName);
                }
                if (!TextUtils.isEmpty(contactInfo.company)) {
                    // Returns -1 when the company cannot be found or created; the contact is then
                    // created without COMPANY_ID.
                    sd = bitrixCrmSerchOrAddCompany(context, contactInfo.company);
                    if (sd != -1) {
                        client.addParam("fields[COMPANY_ID]", String.valueOf(sd));
                    }
                }
            } else {
                client = null;
            }
            client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            if (!TextUtils.isEmpty(contactInfo.firstName) && (client != null)) {
                client.addParam("fields[NAME]", contactInfo.firstName);
            }
            if (!TextUtils.isEmpty(contactInfo.number)) {
                client.addParam("fields[PHONE][0][VALUE]", contactInfo.number);
            }
            if (!TextUtils.isEmpty(contactInfo.description)) {
                client.addParam("fields[COMMENTS]", contactInfo.description);
            }
            // Every lead or contact created here carries the same SOURCE_ID text.
            client.addParam("fields[SOURCE_ID]","Call Tracker");
			try {
                Log.d(LOG_TAG, "createContact");
                client.execute(RestClient.POST_METHOD);
			} catch (Exception e) {
                ErrorLog.set(0, context.getString(R.string.unable_resolve_host), "");
                Log.e(LOG_TAG, "createContact E4: " + e.getMessage());
                CallDetails.event(contactInfo.callHistoryId, cr_act, -1, contactInfo.name, e.getMessage());
                return res_id;
            }
            String resp = client.getResponse();
            // A null body is recorded as a failure, with the still empty error text.
            if (resp == null) {
                CallDetails.event(contactInfo.callHistoryId, cr_act, -1, contactInfo.name, errorMessage);
                return res_id;
            }
            Log.d(LOG_TAG, String.format("createContact code %d resp: %s", client.getResponseCode(), resp));
            JSONObject json = new JSONObject(resp);
            String errorDescription = json.optString("error_description");
            String name = String.format("%s %s", contactInfo.firstName, contactInfo.lastName).trim();
            // Success is judged by the absence of error_description, not by the status code.
            // "result" holds the new id.
            if (TextUtils.isEmpty(errorDescription)) {
                JSONObject jo = new JSONObject();
                jo.put("name", name);
                // getInt throws when result is not numeric; the outer catch then records a
                // failure.
                int id = json.getInt("result");
                jo.put("id", id);
                res_id = jo.toString();
                CallDetails.event(contactInfo.callHistoryId, cr_act, 1, name, "" + id);
                return res_id;
            } else {
                errorMessage = json.getString("error_description");
                Log.e(LOG_TAG, "createContact Err: " + errorMessage);
            }
		} catch (Exception e) {
            Log.e(LOG_TAG, "createContact E: " + e.getMessage());
            errorMessage = e.getMessage();
        }
        // Reached after an error_description reply or an exception. The failure event uses
        // contactInfo.name, while the success event uses "first last".
        CallDetails.event(contactInfo.callHistoryId, cr_act, -1, contactInfo.name, errorMessage);
        return "";
	}

    /**
     * Returns the ID of a company whose TITLE equals the given name, looked up with
     * crm.company.list. When the list is empty, it creates the company and returns the new id. It
     * returns -1 when rows exist but none matches exactly, or on any failure.
     */
    private int bitrixCrmSerchOrAddCompany(Context context, String company) {
        int res = -1;
		try {
            String params = "";
            // Newlines in the name become spaces, because bitrixRequest would otherwise split the
            // name into separate parameter lines.
            params += "filter[TITLE]=" + company.replaceAll(CR, " ") + CR;
            params += "select[1]=ID" + CR;
            params += "select[2]=TITLE" + CR;
            params += "select[3]=PHONE";
            Log.d(LOG_TAG, "serchOrAddCompany url: " + "crm.company.list/");
            String[] rs = bitrixRequest(context, RestClient.GET_METHOD, "crm.company.list/", params);
            if (rs == null) {
                return -1;
            }
            if ("200".equals(rs[0])) {
                JSONObject jo = new JSONObject(rs[1]);
                if(jo.getInt("total") > 0) {
                    JSONArray ja = jo.optJSONArray("result");
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject row = (JSONObject) ja.get(i);
                        String title = row.optString("TITLE");
                        if (!TextUtils.isEmpty(title)) {
                            // Only an exact, case-sensitive title match is accepted, and the first
                            // such row wins.
                            if (company.equals(title)) {
                                res = row.optInt("ID");
                                Log.d(LOG_TAG, "serchOrAddCompany id: " + res);
                                break;
                            }
                        }
                    }
                } else {
                    try {
                        // no company add company
                        res = bitrixCrmAddCompany(context, company, null);
                    } catch (Exception ignored) {
                        Log.d(LOG_TAG, "serchOrAddCompany E1: " + ignored.getMessage());
                    }
                }
            }
		} catch (Exception e) {
            Log.e(LOG_TAG, "serchOrAddCompany E: " + e.getMessage());
        }
        return res;
    }

    /**
     * Adds a company with crm.company.add and returns its id. It returns -1 when the request
     * cannot be sent, the reply is not 200 or parsing fails, and 0 when a 200 reply has no numeric
     * result. When company is empty and contactInfo is given, the title comes from contactInfo,
     * and the phone, comments and source description are sent too. The outcome is logged as
     * cr_account; callId stays 0 unless it came from contactInfo.
     */
    private int bitrixCrmAddCompany(final Context context, String company, final ContactInfo contactInfo) {
        int res = -1;
        String res_id = "";
        int sd = -1;
        String name = null;
        long callId = 0;
		try {
            String params = "";
            if (contactInfo != null && TextUtils.isEmpty(company)) {
                callId = contactInfo.callHistoryId;
                company = contactInfo.company;
                // Example: no company but name "Ann" gives the title "Ann". With neither a company
                // nor a name, the phone number becomes the title.
                if (TextUtils.isEmpty(company)) {
                    if (TextUtils.isEmpty(contactInfo.name)) {
                        company = contactInfo.number;
                    } else {
                        company = contactInfo.name;
                    }
                }
                params += "fields[PHONE][0][VALUE]=" + contactInfo.number;
                if (!TextUtils.isEmpty(contactInfo.description)) {
                    params += CR + "fields[COMMENTS]=" + contactInfo.description.replaceAll(CR, " ");
                }
                params += CR + "fields[SOURCE_DESCRIPTION]=" + "Call Tracker";
            }
            // The separator is added only when earlier fields exist, so a bare company request is
            // just the TITLE line. The trailing newline yields an empty last piece, which Java's
            // split drops.
            params += (params.isEmpty() ? "" : CR) + "fields[TITLE]=" + company.replaceAll(CR, " ") + CR;
            name = company;
            Log.d(LOG_TAG, String.format("addCompany params:  %s ", params));
            String[] rs = bitrixRequest(context, RestClient.POST_METHOD, "crm.company.add/", params);
            if (rs == null) {
                CallDetails.event(callId, "cr_account", -1, company, "");
                return res;
            }
            if ("200".equals(rs[0])) {
                JSONObject jo = new JSONObject(rs[1]);
                // optInt gives 0 when result is missing or not numeric.
                res = jo.optInt("result");
                sd = 1;
                Log.d(LOG_TAG, String.format("addCompany added company: %s; id: %d", company, res));
                res_id += res;
            }
		} catch (Exception e) {
            sd = -1;
            res_id = e.getMessage();
            Log.e(LOG_TAG, String.format("addCompany E: %s", res_id));
        }
        CallDetails.event(callId, "cr_account", sd, name, res_id);
        return res;
    }

    /**
     * Logs a finished call as a completed call activity (TYPE_ID 2) owned by the CRM record in
     * contactInfo. It then uploads any voice recording and voice note and appends each link to the
     * activity description. It returns the new activity id, or "" when the request fails or the
     * reply is not 200. CallDetails events record the call (cr_call), each description update and
     * each recording upload.
     */
    private String sendCallToBitrixCrm(Context context, ContactInfo contactInfo) throws Exception {
        String res = "";
        final int status_called = 2;
        int temp;
        String cr_call = "cr_call";
        // One hour (3600000 ms) is added to both ends before conversion. The end is the start plus
        // the duration in seconds, so a 90-second call ends 90000 ms after it starts.
        Date sourceCalTime = new Date(contactInfo.date + 3600000L);
        Date sourceResTime = new Date(contactInfo.date + (contactInfo.duration * 1000L) + 3600000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // dateTimeConvert gets the same instant as both its date and its time argument.
        long start_time = dateTimeConvert(sourceCalTime.getTime(), sourceCalTime.getTime());
        long end_time = dateTimeConvert(sourceResTime.getTime(), sourceResTime.getTime());
        Date startTime = new Date(start_time);
        Date endTime = new Date(end_time);
        String[] rs = null;
        String params = "";
        params += "fields[OWNER_ID]=" + contactInfo.crmId + CR;
        // Account type 0 maps to OWNER_TYPE_ID 1, type 1 to 3, and any other type to 4. The
        // form-based call sender below uses the same mapping.
        int type = contactInfo.accountType;
        if (type == 0) {
            temp = 1;
        } else {
            if (type == 1) {
                temp = 3;
            } else {
				temp = 4;
            }
        }
        params += String.format("fields[OWNER_TYPE_ID]=%d", temp) + CR;
        params += "fields[TYPE_ID]=" + status_called + CR;
        // DIRECTION is 2 only when directionType is 2, and 1 for every other value.
        int dir = contactInfo.directionType;
        temp = 1;
        if (dir == 2) {
            temp = 2;
        }
        params += String.format("fields[DIRECTION]=%d", temp) + CR;
		// An empty number is replaced by a fixed digit string so that COMMUNICATIONS is not sent
		// empty. The replacement is written back into contactInfo.
		if (TextUtils.isEmpty(contactInfo.number)) {
			contactInfo.number = "33333333";
        }
		params += "fields[COMMUNICATIONS][0][VALUE]=" + contactInfo.number + CR;
        // The pattern has no literal "T", so turning whitespace into "T" and then "T" back into a
        // space leaves the "yyyy-MM-dd HH:mm:ss" text unchanged.
        params += "fields[START_TIME]=" + sdf.format(startTime).replaceAll("[\\s]", "T").replace('T', ' ') + CR;
        params += "fields[END_TIME]=" + sdf.format(endTime).replaceAll("[\\s]", "T").replace('T', ' ') + CR;
        // RESPONSIBLE_ID is the user segment taken from the webhook URL, while AUTHOR_ID and
        // EDITOR_ID use the stored CRM user name.
        params += "fields[RESPONSIBLE_ID]=" + bitrixGetUserFromUrl() + CR;
        params += "fields[SUBJECT]=" + getDataSendTitle(context, "Call", contactInfo) + CR;
        params += "fields[COMPLETED]=Y" + CR;
        params += "fields[STATUS]=" + status_called + CR;
        params += "fields[AUTHOR_ID]=" + CrmData.getCrmUserName() + CR;
        String userName = CrmData.getCrmUserName();
        params += "fields[EDITOR_ID]=" + userName + CR;
        params += "fields[SOURCE_DESCRIPTION]=" + "Call Tracker" + CR;
        if (!TextUtils.isEmpty(contactInfo.description)) {
            params += "fields[DESCRIPTION]=" + contactInfo.description.replaceAll(CR, " ") + CR;
        }
        Log.d(LOG_TAG, "sendCall prm: " + params);
        try {
            rs = bitrixRequest(context, RestClient.POST_METHOD, "crm.activity.add/", params);
            if (rs == null) {
                CallDetails.event(contactInfo.callHistoryId, cr_call, -1, contactInfo.number, "NULL");
                return res;
            }
            if ("200".equals(rs[0])) {
                JSONObject jo = new JSONObject(rs[1]);
                String crmId = jo.getString("result");
                CallDetails.event(contactInfo.callHistoryId, cr_call, 1, contactInfo.number, crmId);
                temp = -1;
                // temp ends at 1 when the upload produced a link, even if the description update
                // failed (that failure is reported in its own event). It ends at -1 when the
                // upload gave no link.
                if (Utils.isFileExists(contactInfo.voice_record_filename)) {
                    String pathfile = bitrixAttachFile(context, contactInfo.voice_record_filename);
                    if (TextUtils.isEmpty(pathfile)) {
                        temp = -1;
                    } else {
                        Log.d(LOG_TAG, "sendCall  voicePath: " + pathfile, 10);
                        temp = 1;
                        if (!updateDataAboutCallToCrm(context, crmId, pathfile)) {
                            temp = -1;
                        }
                        CallDetails.event(contactInfo.callHistoryId, "upd_descr_about_call", temp, contactInfo.voice_record_filename, pathfile);
                        temp = 1;
                    }
                    // The upload event stores contactInfo.crmId, the owning record, rather than
                    // the new activity id.
                    CallDetails.event(contactInfo.callHistoryId, "save_call_rec_crm", temp, contactInfo.voice_record_filename, contactInfo.crmId);
                }
                if (Utils.isFileExists(contactInfo.note_record_filename)) {
                    String pathfile = bitrixAttachFile(context, contactInfo.note_record_filename);
                    if (TextUtils.isEmpty(pathfile)) {
                        temp = -1;
                    } else {
                        Log.d(LOG_TAG, "sendCall  notePath: " + pathfile, 10);
                        temp = 1;
                        if (!updateDataAboutCallToCrm(context, crmId, pathfile)) {
                            temp = -1;
                        }
                        CallDetails.event(contactInfo.callHistoryId, "upd_descr_about_call", temp, contactInfo.note_record_filename, pathfile);
                        temp = 1;
                    }
                    CallDetails.event(contactInfo.callHistoryId, "save_voice_note_crm", temp, contactInfo.note_record_filename, contactInfo.crmId);
                }
                // The body is parsed again to return the same result id that was logged above.
                return new JSONObject(rs[1]).optString("result");
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "sendCall E: " + e.getMessage());
        }
        // On the failure path, the raw reply body, or null when there was no reply, is stored with
        // the cr_call event.
        String resp = (rs != null) ? rs[1] : null;
        CallDetails.event(contactInfo.callHistoryId, cr_call, -1, contactInfo.number, resp);
        return res;
    }

    /**
     * Creates a call activity from the edited form JSON instead of from call data. It returns true
     * only for a 200 reply. Date and time values of -1 mean unset and are replaced with the
     * current time. Each value is then shifted by one hour, and dateTimeConvert combines each date
     * with its time.
     */
    private boolean sendCallToBitrixCrm(Context context, ContactInfo contactInfo, JSONObject jo) throws Exception {
        Boolean res = false;
        int status;
        long start_date;
        long start_time;
        long end_date;
        long end_time;
		// A missing description only puts a message in the error log. The activity is still sent,
		// without DESCRIPTION.
		String msg_description = jo.getJSONObject("notesEdit").optString("value");
        if (TextUtils.isEmpty(msg_description)) {
            msg_description = String.format(context.getString(R.string.field_required), Prefs.getPrefsPtr().getNameFieldWithType("description"));
            ErrorLog.set(0, msg_description, "");
        }
        // status holds the char 'Y' or 'N' as an int: spinner position 1 means completed, any
        // other position not. It is cast back to char for COMPLETED.
        status = jo.getJSONObject("statusSpinner").optLong("value") == 1 ? 'Y' : 'N';
        start_date = jo.getJSONObject("startDateText").getLong("value") != -1 ? jo.getJSONObject("startDateText").getLong("value") : new Date().getTime();
        end_date = jo.getJSONObject("endDateText").getLong("value") != -1 ? jo.getJSONObject("endDateText").getLong("value") : new Date().getTime();
        start_time = jo.getJSONObject("startTimeText").getLong("value") != -1 ? jo.getJSONObject("startTimeText").getLong("value") : new Date().getTime();
        end_time = jo.getJSONObject("endTimeText").getLong("value") != -1 ? jo.getJSONObject("endTimeText").getLong("value") : new Date().getTime();
        SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("HH:mm:ss");
        start_date += 3600000;
        start_time += 3600000;
        end_date += 3600000;
        end_time += 3600000;
        long start_date_format = dateTimeConvert(start_date, start_time);
        long end_date_format = dateTimeConvert(end_date, end_time);
        String start_dateNtime = simpleDateFormatDate.format(new Date(start_date_format)).replaceAll("[\\s]", "T") +
                ' ' + simpleDateFormatTime.format(new Date(start_date_format)).replaceAll("[\\s]", "T");
        String end_dateNtime = simpleDateFormatDate.format(new Date(end_date_format)).replaceAll("[\\s]", "T") +
                ' ' + simpleDateFormatTime.format(new Date(end_date_format)).replaceAll("[\\s]", "T");
        String params = "";
        params += "fields[OWNER_ID]=" + contactInfo.crmId + '\n';
        int type = contactInfo.accountType;
        if (type == 0) {
            type = 1;
        } else {
            if (type == 1) {
                type = 3;
            } else {
                type = 4;
            }
        }
        params += String.format("fields[OWNER_TYPE_ID]=%d", type) + '\n';
		if (TextUtils.isEmpty(contactInfo.number)) {
			contactInfo.number = "33333333";
        }
        params += "fields[COMMUNICATIONS][0][VALUE]=" + contactInfo.number + '\n';
        params += "fields[START_TIME]=" + start_dateNtime + '\n';
        params += "fields[END_TIME]=" + end_dateNtime + '\n';
        params += "fields[RESPONSIBLE_ID]=" + bitrixGetUserFromUrl() + '\n';
        String userName = CrmData.getCrmUserName();
        params += "fields[AUTHOR_ID]=" + userName + '\n';
        params += "fields[EDITOR_ID]=" + userName + '\n';
		msg_description = jo.getJSONObject("titleEdit").optString("value");
        if (!TextUtils.isEmpty(msg_description)) {
            msg_description = msg_description.replaceAll(CR, " ");
        }
        params += "fields[SUBJECT]=" + msg_description + '\n';
        // STATUS is the spinner position plus one. For example, position 1 gives STATUS 2 together
        // with COMPLETED=Y.
        params += "fields[STATUS]=" + (jo.getJSONObject("statusSpinner").optLong("value") + 1) + '\n';
		msg_description = jo.getJSONObject("notesEdit").optString("value");
        if (!TextUtils.isEmpty(msg_description)) {
            params += "fields[DESCRIPTION]=" + msg_description.replaceAll(CR, " ") + '\n';
        }
        // Reminder fields are sent only when the stored checkbox value is true. NOTIFY_TYPE is the
        // reminder spinner position plus one, and NOTIFY_VALUE is the entered number.
        boolean isReminders = jo.getJSONObject("rem_chb").optBoolean("value", false);
        if (isReminders) {
            long reminder = jo.getJSONObject("reminder_value").optInt("value");
            int valueType = jo.getJSONObject("reminder_spinner").optInt("value");
            valueType += 1;
            params += "fields[NOTIFY_TYPE]=" + valueType + '\n';
            params += "fields[NOTIFY_VALUE]=" + reminder + '\n';
        }
        params += "fields[COMPLETED]=" + (char)status + '\n';
        params += "fields[TYPE_ID]=2" + '\n'; // Call
        Log.d(LOG_TAG, "sendCall_jo  prm: " + params);
        String[] rs = bitrixRequest(context, RestClient.POST_METHOD, "crm.activity.add/", params);
        if (rs == null) {
            return res;
        }
        if ("200".equalsIgnoreCase(rs[0])) {
            res = true;
        }
        return res;
    }

    /**
     * Creates a task with tasks.task.add from the form JSON, then binds it to the call's lead or
     * contact through assignTaskToUser. It returns true only when the add gets a 200 reply and the
     * binding succeeds. Dates use the same steps as the form call sender: unset means now, then
     * the one-hour shift, then dateTimeConvert. DEADLINE equals the planned end.
     */
    private boolean sendTaskToBitrixCrm(Context context, ContactInfo contactInfo,JSONObject jo) throws Exception {
        Boolean res = false;
        long start_date;
        long start_time;
        long end_date;
        long end_time;
		String msg_description = jo.getJSONObject("notesEdit").optString("value");
        if (TextUtils.isEmpty(msg_description)) {
            msg_description = String.format(context.getString(R.string.field_required), Prefs.getPrefsPtr().getNameFieldWithType("description"));
            ErrorLog.set(0, msg_description, "");
        }
        start_date = jo.getJSONObject("startDateText").getLong("value") != -1 ? jo.getJSONObject("startDateText").getLong("value") : new Date().getTime();
        end_date = jo.getJSONObject("endDateText").getLong("value") != -1 ? jo.getJSONObject("endDateText").getLong("value") : new Date().getTime();
        start_time = jo.getJSONObject("startTimeText").getLong("value") != -1 ? jo.getJSONObject("startTimeText").getLong("value") : new Date().getTime();
        end_time = jo.getJSONObject("endTimeText").getLong("value") != -1 ? jo.getJSONObject("endTimeText").getLong("value") : new Date().getTime();
        SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("HH:mm:ss");
        start_date += 3600000;
        start_time += 3600000;
        end_date += 3600000;
        end_time += 3600000;
        long start_date_format = dateTimeConvert(start_date, start_time);
        long end_date_format = dateTimeConvert(end_date, end_time);
        String start_dateT = simpleDateFormatDate.format(new Date(start_date_format)).replaceAll("[\\s]", "T");
        String start_timeT = simpleDateFormatTime.format(new Date(start_date_format)).replaceAll("[\\s]", "T");
        String end_dateT = simpleDateFormatDate.format(new Date(end_date_format)).replaceAll("[\\s]", "T");
        String end_timeT = simpleDateFormatTime.format(new Date(end_date_format)).replaceAll("[\\s]", "T");
        String params = "";
        params += "fields[TITLE]=";
        String ed = jo.getJSONObject("titleEdit").optString("value");
        if (!TextUtils.isEmpty(ed)) {
            ed = ed.replaceAll(CR, " ");
        }
        params += ed + CR;
        ed = jo.getJSONObject("notesEdit").optString("value");
        if (!TextUtils.isEmpty(ed)) {
            params += "fields[DESCRIPTION]=" + ed.replaceAll(CR, " ") + '\n';
        }
        params += "fields[RESPONSIBLE_ID]=" + bitrixGetUserFromUrl() + '\n';
        params += "fields[START_DATE_PLAN]=" + start_dateT + " " + start_timeT + '\n';
        params += "fields[END_DATE_PLAN]=" + end_dateT + " " + end_timeT + '\n';
        params += "fields[DEADLINE]=" + end_dateT + " " + end_timeT + '\n';
        // Task STATUS is the status spinner position plus one. The same int variable is reused
        // below for the binding prefix.
        int typeProgress = (int)
                (jo.getJSONObject("statusSpinner").optLong("value") + 1);
        params += "fields[STATUS]=" + typeProgress + '\n';
        Log.d(LOG_TAG, "sendTask " + params);
        String[] rs = bitrixRequest(context, RestClient.POST_METHOD, "tasks.task.add/", params);
        if (rs == null) {
            return res;
        }
        if ("200".equals(rs[0])) {
            String taskId;
            JSONObject jo_results = new JSONObject(rs[1]);
            // result -> task -> id
            JSONObject jo_task = jo_results.getJSONObject("result");
            JSONObject jo_id = jo_task.getJSONObject("task");
            taskId = jo_id.getString("id");
			// Account type 0 binds the task to a lead with prefix 'L'; any other type binds it to
			// a contact with 'C'. assignTaskToUser then sends a value such as "L_42".
			if (contactInfo.accountType == 0) {
				typeProgress = 'L';
			} else {
				typeProgress = 'C';
			}
            Log.he(LOG_TAG, String.format("sendTaskToBitrixCrm  taskid: %s", taskId));
            res = assignTaskToUser(taskId, (char) typeProgress, contactInfo.crmId);
        }
        return res;
    }

    /**
     * Creates a deal with crm.deal.add from the deal form JSON and returns true only for a 200
     * reply. Lead-owned deals get OWNER_TYPE_ID 1; contact-owned deals get 3 plus CONTACT_ID;
     * other account types get neither. STAGE_ID is the stage code stored by saveDataToJson, and
     * ASSIGNED_BY_ID is fixed at 1.
     */
    private boolean createDealsInBitrixCrm(Context context, ContactInfo contactInfo,JSONObject jo) throws Exception {
        Boolean res = false;
        long date;
        String type = null;
		String msg_description = CrmData.getCrmPassword();
        type = jo.optString("typeDataSend");
        // An unset due date (-1) becomes now, and the one-hour shift is applied before the date is
        // formatted.
        date = jo.getJSONObject("dueDateText").getLong("value") != -1 ? jo.getJSONObject("dueDateText").getLong("value") : new Date().getTime();
        date += 3600000;
        long timestamp = date;
        SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("yyyy-MM-dd");
        String dueDate = simpleDateFormatDate.format(new Date(timestamp)).replaceAll("[\\s]", "T");
        String params = "";
        if (contactInfo.accountType == 0) {
            params += "fields[OWNER_TYPE_ID]=1" + CR;
        } else if (contactInfo.accountType == 1) {
            params += "fields[OWNER_TYPE_ID]=3" + CR;
        }
        params += "fields[TITLE]=";
        msg_description = jo.getJSONObject("titleEdit").optString("value");
        if (!TextUtils.isEmpty(msg_description)) {
            msg_description = msg_description.replaceAll(CR, " ");
        }
        params += msg_description + CR;
        msg_description = jo.getJSONObject("stageVCode").optString("value");
		params += "fields[STAGE_ID]=" + msg_description + CR;
        if (contactInfo.accountType == 1) {
            params += "fields[CONTACT_ID]=" + contactInfo.crmId + CR;
        }
        params += "fields[OPENED]=Y" + CR;
        params += "fields[ASSIGNED_BY_ID]=1" + CR;
        msg_description = jo.getJSONObject("probabilityEdit").optString("value");
        // PROBABILITY and OPPORTUNITY are sent only when their text fields are not empty.
        if (!msg_description.isEmpty()) {
            params += "fields[PROBABILITY]=" + jo.getJSONObject("probabilityEdit").optString("value") + CR;
        }
        // CURRENCY_ID is derived from the stored currency spinner entry in the form JSON.
        msg_description = getValueFromConfigSpinner(
                jo.getJSONObject("currencySpinner"));
        params += "fields[CURRENCY_ID]=" + msg_description + CR;
        msg_description = jo.getJSONObject("incomeEdit").optString("value");
        if (!msg_description.isEmpty()) {
            params += "fields[OPPORTUNITY]=" + jo.getJSONObject("incomeEdit").optString("value") + CR;
        }
        // CLOSEDATE carries only the date part, with a fixed midnight time appended.
        params += "fields[CLOSEDATE]=" + dueDate + "T00:00:00" + CR;
        msg_description = jo.getJSONObject("notesEdit").optString("value");
        if (!TextUtils.isEmpty(msg_description)) {
            params += "fields[COMMENTS]=" + msg_description.replaceAll(CR, " ") + CR;
        }
        Log.d(LOG_TAG, "createDeals " + params);
        String[] rs = bitrixRequest(context, RestClient.POST_METHOD, "crm.deal.add/", params);
        if (rs == null) {
            return res;
        }
        if ("200".equalsIgnoreCase(rs[0])) {
			res = true;
        }
        return res;
    }

    /**
     * Sends one REST call to the webhook base plus func. It returns {status code as text, response
     * body}, or null if execution throws, in which case an "unable to resolve host" message goes
     * to the error log. Callers compare index 0 with "200" and parse index 1 themselves, so
     * non-200 replies come back as ordinary results.
     */
    private String[] bitrixRequest(Context context, int requestType, final String func, final String queryString) {
        String url = getBitrixUrl() + func;
        RestClient client = new RestClient(url);
        Log.d(LOG_TAG, String.format("bitrixRequest url: %s", func));
        client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		String lines[] = null;
        // Each newline-separated line becomes one parameter, which is why callers replace newlines
        // inside user text with spaces. An empty query string sends no parameters.
        if (!TextUtils.isEmpty(queryString)) {
            lines = queryString.split(CR);
            if (lines != null) {
                if (lines.length > 0) {
                    for (String lin : lines) {
                        // Everything after the first "=" becomes the value, so a value may
                        // contain "=" or be empty.
                        String[] keyValue = lin.split("=", 2);
                        String key = keyValue[0];
                        String value = keyValue[1];
                        client.addParam(key, value);
                    }
                }
            }
        }
        try {
            client.execute(requestType);
            String[] res = new String[2];
            String resp = client.getResponse();
            int code = client.getResponseCode();
            Log.d(LOG_TAG, "bitrixRequest code: " + code + "; resp: " + Utils.subStr(resp, 10000, true));
            res[0] = code + "";
            res[1] = resp;
            return res;
        } catch (Exception e) {
            ErrorLog.set(0, context.getString(R.string.unable_resolve_host), "");
            Log.e(LOG_TAG, "bitrixRequest E: " + e.getMessage());
        }
        return null;
    }

    /**
     * Searches leads or contacts and appends each hit to resultJSONArray as
     * {"Name","Id","Phone","attributes":{"type"}}, with type "Contacts" or "Leads". isFormatPN
     * selects an exact PHONE filter; otherwise the names (for contacts) or the title (for leads)
     * are searched by substring. Send failures and non-200 replies set an error-log message and
     * add nothing.
     */
    private void getContactOrLeadFromBitrix(Context context, JSONArray resultJSONArray, String number,boolean isTheContact, boolean isFormatPN) throws Exception {
        String method;
        String contType;
        if (!isTheContact) {
            method = "crm.lead.list/";
			contType = "Leads";
        } else { //isTheContact
            method = "crm.contact.list/";
			contType = "Contacts";
        }
        Log.d(LOG_TAG, "getContactOrLead url: " + method);
        String urlGetContacts = getBitrixUrl() + method;
        RestClient client = new RestClient ( urlGetContacts );
        client.addHeader( "Content-Type", "application/json" );
        client.addHeader( "accept-charset", "UTF-8" );
        if (isTheContact) {
            if(isFormatPN) {
                client.addParam( "filter[PHONE]", number );
            } else {
                // "%25" is the URL-encoded "%" prefix, which turns the name filter into a
                // substring match; "%7C" is the "|" between the two filters, which a URL cannot
                // carry raw.
                client.addParam( "filter[%25NAME]%7Cfilter[%25LAST_NAME]", number );
            }
            client.addParam( "select[1]", "NAME" );
            client.addParam( "select[2]", "LAST_NAME" );
            client.addParam( "select[3]", "PHONE" );
        } else {
            if(isFormatPN) {
                client.addParam( "filter[PHONE]", number );
            } else {
                client.addParam( "filter[%25TITLE]", number );
            }
            client.addParam( "select[1]", "TITLE" );
            client.addParam( "select[2]", "PHONE" );
        }
        try {
            client.execute(RestClient.GET_METHOD);
        } catch (Exception e) {
            ErrorLog.set(0, context.getString(R.string.unable_resolve_host), "");
            Log.e(LOG_TAG, "getContactOrLead exe E: " + e.getMessage());
            return;
        }
        Log.d( LOG_TAG, "getContactOrLead code: " + client.getResponseCode() + "; resp: " + client.getResponse() );
        String resp = client.getResponse();
        if (client.getResponseCode() == HttpURLConnection.HTTP_OK) {
            JSONObject jsonObject = new JSONObject(resp);
            // Rows are read up to the reported total. A parsing error stops the loop but keeps the
            // rows already appended.
            int total = Integer.parseInt( jsonObject.optString( "total" ) );
            JSONArray jsonArray = jsonObject.optJSONArray( "result" );
            try {
                for (int i=0; i < total; i++) {
                    JSONObject row = jsonArray.getJSONObject( i );
                    JSONObject item = new JSONObject();
                    String name = "";
                    String lastName = "";
                    String phone = "";
                    if (isTheContact) { //isTheContact
                        // optString turns a JSON null into the text "null", which is replaced by
                        // "" here.
                        name = !row.optString( "NAME" ).equalsIgnoreCase( "null" ) ? row.optString( "NAME" ) : "";
                        lastName = !row.optString( "LAST_NAME" ).equalsIgnoreCase( "null" ) ? row.optString( "LAST_NAME" ) : "";
                    } else {
                        name = !row.optString( "TITLE" ).equalsIgnoreCase( "null" ) ? row.optString( "TITLE" ) : "";
                    }
                    try {
                        // Only the first PHONE entry is used; a row without phones keeps "".
                        phone = row.getJSONArray( "PHONE" ).getJSONObject( 0 ).getString( "VALUE" );
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "getContactOrLead phone E1: " + e.getMessage());
                    }
                    // Name is "first last". For leads lastName stays "", so a title "Acme" becomes
                    // "Acme ".
                    item.put( "Name", name + " " + lastName );
                    String id = row.getString( "ID" );
                    item.put( "Id", id + "" );
                    item.put( "Phone", phone );
                    JSONObject jo = new JSONObject();

                    item.put("attributes", jo.put("type", contType));
                    addToJSONArrayBitrix(resultJSONArray,item);
                    Log.d(LOG_TAG, "getContactOrLead jo: " + item.toString());
                }
                Log.d( LOG_TAG, "getContactOrLead ja: " + resultJSONArray );
            } catch (Exception e) {
                Log.e(LOG_TAG, "getContactOrLead E: " + e.getMessage());
            }
        } else {
            ErrorLog.set(0, context.getString(R.string.unable_resolve_host), "");
        }
    }

    /**
     * Searches companies by phone with "+" removed. If the input still has non-digit characters, a
     * title substring filter is used instead.
     */
    private void getCompanyFromBitrix(Context context, JSONArray resultJSONArray, String phoneNumber, boolean isTheContact, boolean isFormatPN) throws Exception {
        // Example: "+12345" becomes "12345", which is all digits, so the PHONE filter gets
        // "12345". "Acme" fails the digit check and is matched as a title substring, using the
        // original text.
        String number = phoneNumber;
        if(!phoneNumber.isEmpty()) {
            number = phoneNumber.replace("+", "");
        }
        String params = "";
        String company = "Companies";
        if (!Utils.isDigitOnly(number)) {
            params += "filter[%25TITLE]=" + phoneNumber + CR;
        } else {
            params += "filter[PHONE]=" + number + CR;
        }
        params += "select[1]=ID" + CR;
        params += "select[2]=TITLE" + CR;
        params += "select[3]=PHONE";
        Log.d(LOG_TAG, "getCompany");
        String[] rs = bitrixRequest(context, RestClient.GET_METHOD, "crm.company.list/", params);
        // Any reply other than 200 sets an error-log message. A 200 reply with no rows adds
        // nothing.
        if (rs != null && "200".equals(rs[0])) {
            JSONObject jo = new JSONObject(rs[1]);
            if (jo.getInt("total") > 0) {
                try {
                    JSONArray ja = jo.optJSONArray("result");
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject row = (JSONObject) ja.get(i);
                        String title = row.optString("TITLE");
                        JSONObject item = new JSONObject();
                        String name = "";
                        String lastName = "";
                        String phone = "";
                        // getContactFromBitrixCrmByPhone passes false here, so names come from
                        // TITLE and each item has the type "Companies".
                        if (isTheContact) {
                            name = !row.optString("NAME").equalsIgnoreCase("null") ? row.optString("NAME") : "";
                            lastName = !row.optString("LAST_NAME").equalsIgnoreCase("null") ? row.optString("LAST_NAME") : "";
                        } else {
                            name = !row.optString("TITLE").equalsIgnoreCase("null") ? row.optString("TITLE") : "";
                        }
                        try {
                            phone = row.getJSONArray("PHONE").getJSONObject(0).getString("VALUE");
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "getCompany phone E1: " + e.getMessage());
                        }
                        item.put("Name", name + " " + lastName);
                        String id = row.getString("ID");
                        item.put("Id", id + "");
                        item.put("Phone", phone);
                        JSONObject jo2 = new JSONObject();
                        item.put("attributes", jo2.put("type", company));
                        addToJSONArrayBitrix(resultJSONArray, item);
                    }
                } catch (Exception e) {
                    Log.e(LOG_TAG, "getCompany E: " + e.getMessage());
                }
            }
            Log.d(LOG_TAG, "getCompany ja: " + resultJSONArray);
        } else {
            ErrorLog.set(0, context.getString(R.string.unable_resolve_host), "");
        }
    }

    /**
     * Appends the item at the current end of the array. A JSONException is logged and the item is
     * skipped.
     */
    private void addToJSONArrayBitrix(JSONArray jsonArray, JSONObject jsonObject) {
        try {
            jsonArray.put(jsonArray.length(), jsonObject);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "addToJSONArray E1: " + e.getMessage());
        }
    }

    /**
     * Runs the contact, lead and company searches in that order into one array, so contact hits
     * come first.
     */
    private JSONArray getContactFromBitrixCrmByPhone(Context context, String phoneNumber) throws Exception {
        JSONArray jsonArray = new JSONArray();
        // search by phone when the query contains anything other than Latin or Cyrillic letters
        boolean hasNonLetters = Pattern.compile("[^a-zA-Z\u0410-\u044f\u0430-\u044f]").matcher(phoneNumber).find();
        // Example: "Ann" has only letters, so it gets name substring searches. "Ann Lee" contains
        // a space and "+123" a plus sign, so both use the exact PHONE filter. The company search
        // ignores this flag and decides by digits on its own.
        getContactOrLeadFromBitrix(context, jsonArray, phoneNumber, true, hasNonLetters);
        getContactOrLeadFromBitrix(context, jsonArray, phoneNumber, false, hasNonLetters);
        getCompanyFromBitrix(context, jsonArray, phoneNumber, false, hasNonLetters);
        Log.d(LOG_TAG, "getContactByPhone: " + jsonArray);
        return jsonArray;
    }

    /**
     * Returns the path segment right after "rest/" in the webhook base, for example "7" for
     * ".../rest/7/abcdef/". It is used as RESPONSIBLE_ID.
     */
    private String bitrixGetUserFromUrl() {
        String[] s_userID = getBitrixUrl().split("rest/")[1].split("/");
        return s_userID[0];
    }

    /**
     * Every request URL starts from here: the stored CRM URL cut down to the webhook base ending
     * in "/", or "" when the URL does not match.
     */
    private String getBitrixUrl() {
        String crmUrl = CrmData.getCrmUrl();
        return bitrixGetUrlWithWebhook(crmUrl, false);
    }

    /**
     * Extracts the webhook base from a URL of the form ".../<portal>/rest/<digits>/<token>",
     * optionally followed by a method. With isMask false it returns the base with a trailing "/".
     * With isMask true it returns a form for logs in which the token keeps only its first and last
     * characters. An empty or non-matching URL gives "".
     */
    private String bitrixGetUrlWithWebhook(String crmUrl, boolean isMask) {
        String url = "";
        // The loop body runs at most once, because it always reaches the break; it works as an if.
        while (!TextUtils.isEmpty(crmUrl)) {
            // Group 1 runs to the token's last character, group 2 to the token's first character,
            // and group 3 is the token's last character. Slashes and any method name after the
            // token are matched by the tail and dropped. Example:
            // ".../portal/rest/7/abcdef/profile" gives ".../portal/rest/7/abcdef/", or
            // ".../portal/rest/7/a...f" when masked.
            String methodPattern = "((.*\\/[^\\/]+\\/rest\\/\\d+\\/\\w)[^\\/]+(\\w))\\/*.*";
            Pattern pattern = Pattern.compile(methodPattern);
            Matcher matcher = pattern.matcher(crmUrl);
            if (matcher.matches()) {
                if (isMask) {
					url = matcher.group(2) + "..." + matcher.group(3);
				} else {
					url = matcher.group(1) + "/";
                }
            } else {
                url = "";
            }
            break;
        }
        return url;
    }

    /**
     * Binds a task to a CRM record by setting UF_CRM_TASK to "<prefix>_<id>", for example "C_15".
     * Only 400 or 404 replies and send exceptions return false; any other status counts as
     * success.
     */
    private boolean assignTaskToUser(final String taskId, char element, final String idElement) throws Exception {
        String url = getBitrixUrl() + "tasks.task.update/";
        RestClient client = new RestClient(url);
        client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        client.addParam("id", taskId);
        client.addParam("fields[UF_CRM_TASK][]", element + "_" + idElement);
        try {
            Log.d(LOG_TAG, "assignTaskToUser");
            client.execute(RestClient.GET_METHOD);
            String resp = client.getResponse();
            int code = client.getResponseCode();
            Log.d(LOG_TAG, "assignTaskToUser code: " + code + "; "
                    + taskId + ", " + idElement + ", " + element + "; resp: " + Utils.subStr(resp, 10000, true), 7);
            final int BAD_REQUEST = 400;
            final int NOT_FOUND =404;
            if (code == BAD_REQUEST || code == NOT_FOUND) {
                Log.e(LOG_TAG, "assignTaskToUser Err: " + Utils.subStr(resp, 10000, true));
                ErrorLog.set(0, "Error assigning task to user.", "");
                return false;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG,"assignTaskToUser E2: " + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Reads the current DESCRIPTION of an activity so that addCallRecordToTask can append to it.
     * It returns "" when the request throws or the reply is 400.
     */
    private String getCallDescription(final String taskID) throws JSONException {
        String call_descr = "";
        String url = getBitrixUrl() + "crm.activity.get/";
        RestClient client = new RestClient(url);
        client.addParam("id", taskID);
        try {
            Log.d(LOG_TAG, "getCallDescription");
            client.execute(RestClient.GET_METHOD);
        } catch (Exception e) {
            Log.e(LOG_TAG,"getCallDescription E2: " + e.getMessage());
            return call_descr;
        }
        if (client.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
            Log.e(LOG_TAG,"getCallDescription err400: bad request");
        }
        else {
            String resp = client.getResponse();
            JSONObject jsonObject = new JSONObject(resp);
            call_descr = jsonObject.optJSONObject("result").optString("DESCRIPTION");
            Log.d(LOG_TAG,"getCallDescription descr: " + call_descr);
        }
        return call_descr;
    }

    /**
     * Rewrites the activity's description as its current text plus an HTML link to the uploaded
     * file. Calling it once for the recording and once for the note therefore adds one link each.
     * DESCRIPTION_TYPE is sent as the fixed value "3" together with the HTML. It returns false on
     * send exceptions and on 400 or 404 replies, and true otherwise.
     */
    private boolean addCallRecordToTask(final String taskID, final String pathfile) throws Exception {
        final String description_type = "3";
        final int BAD_REQUEST = 400;
        final int NOT_FOUND =404;
        String call_descr = getCallDescription(taskID);
        String descr_res = "";
        // The literal text "null" counts as no description, so it is not copied into the new text.
        if(!TextUtils.isEmpty(call_descr) && !"null".equals(call_descr)) {
            descr_res += call_descr;
        }
        String url = getBitrixUrl() + "crm.activity.update/";
        RestClient client = new RestClient(url);
        client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        client.addParam("id", taskID);
        String path_res = "<br><a href=" + pathfile + " target=_blank>";
        File file = new File(pathfile);
        // The label depends only on whether the path contains "_note": such a path is labelled
        // "Voice record file", and any other path "Call record file".
        if (file.getPath().contains("_note")) path_res += "Voice record file"  + "</a>";
        else path_res += "Call record file" +"</a>";
        descr_res += path_res;
        client.addParam("fields[DESCRIPTION]", descr_res);
        client.addParam("fields[DESCRIPTION_TYPE]", description_type);
        try {
            Log.d(LOG_TAG, "addCallRecordToTask");
            client.execute(RestClient.GET_METHOD);
        } catch (Exception e) {
            Log.e(LOG_TAG, "addCallRecordToTask E: " + e.getMessage());
            return false;
        }
        String resp = client.getResponse();
        int code = client.getResponseCode();
        Log.d(LOG_TAG, "addCallRecordToTask; " + code + " " + Utils.subStr(resp, 10000, true));
        if (code == BAD_REQUEST || code == NOT_FOUND) {
            ErrorLog.set(0, "Error adding record to call.", "");
            return false;
        }
        return true;
    }

    /**
     * Loads each {"Id","Type"} entry of ja with crm.lead.get (Type "0") or crm.contact.get (any
     * other Type). It returns items shaped like the search results, with attributes.type "Leads"
     * or "Contacts". It returns null for empty input, on the first send failure, on an empty reply
     * object, on a 400 reply, and when nothing was collected.
     */
    private JSONArray getContactFromBitrixById(Context context, JSONArray ja) throws Exception {
        String url;
        String contactType;
        Log.d(LOG_TAG,"getContactById incomArray: " + ja.toString());
        JSONArray jsonArray = new JSONArray();
        int len = ja.length();
        if (len == 0) {
            return null;
        }
        for(int i=0; i < len; i++) {
            String id = ja.getJSONObject(i).getString("Id");
            String type = ja.getJSONObject(i).getString("Type");
            if(type.equals("0")) type = "lead";
            else type = "contact";

            url = getBitrixUrl() + "crm.lead.get/";
            contactType = "Leads";
            if (type.equalsIgnoreCase("contact")) {
                url = getBitrixUrl() + "crm.contact.get/";
                contactType = "Contacts";
            }
            Log.d(LOG_TAG,"getContactById id: " + id + "; type: " + type);
            RestClient client = new RestClient(url);
            client.addParam("id", id);
            try {
                client.execute(RestClient.GET_METHOD);
            } catch (Exception e) {
                ErrorLog.set(0, context.getString(R.string.unable_resolve_host), "");
                Log.e(LOG_TAG, "getContactById E7: " + e.getMessage());
                return null;
            }
            if (client.getResponseCode() == HttpURLConnection.HTTP_OK) {
                JSONObject jsonObject = new JSONObject(client.getResponse());
                // An empty reply object aborts the whole lookup, dropping items already collected
                // for earlier ids.
                if(jsonObject.length() < 1) return null;
                try {
                    JSONObject jo = new JSONObject();
                    String resName = "", name_res="";
                    String lastName_res="";
                    String secondName_res="";
                    String phone="";
                    String idRes = jsonObject.optJSONObject("result").optString("ID");
                    if (type.equalsIgnoreCase("lead")) {
                        resName = !jsonObject.optJSONObject("result").optString("TITLE").equalsIgnoreCase("null") ? jsonObject.optJSONObject("result").optString("TITLE") : "";
                    } else if (type.equalsIgnoreCase("contact")) {
                        lastName_res = !jsonObject.optJSONObject("result").optString("LAST_NAME").equalsIgnoreCase("null") ? jsonObject.optJSONObject("result").optString("LAST_NAME") : "";
                        // Contact names are built as "LAST NAME SECOND", each later part with its
                        // own leading space. For example, LAST_NAME "Lee", NAME "Ann" and a null
                        // SECOND_NAME give "Lee Ann".
                        name_res = !jsonObject.optJSONObject("result").optString("NAME").equalsIgnoreCase("null") ? " " + jsonObject.optJSONObject("result").optString("NAME") : "";
                        secondName_res = !jsonObject.optJSONObject("result").optString("SECOND_NAME").equalsIgnoreCase("null") ? " " + jsonObject.optJSONObject("result").optString("SECOND_NAME") : "";
                        resName = lastName_res + name_res + secondName_res;
                    }
                    try {
                        phone = jsonObject.optJSONObject("result").optJSONArray("PHONE").optJSONObject(0).optString("VALUE");
                    } catch (Exception e) {
                        Log.e( LOG_TAG, "getContactById phone E1: " + e.getMessage() );
                    }
                    jo.put( "Id", idRes );
                    jo.put("Name", resName);
                    jo.put("Phone", phone );
                    JSONObject jo1 = new JSONObject();
                    jo.put("attributes",jo1.put("type", contactType));
                    jsonArray.put(jsonArray.length(),jo);

                } catch (Exception e) {
                    Log.e(LOG_TAG, "getContactById JSON E: " + e.getMessage());
                }
                Log.d(LOG_TAG, "getContactById jsonArray " + jsonArray.toString());
            }
            // A 400 reply for one id also discards everything collected so far.
            if (client.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                return null;
            }
        }
        return (jsonArray.length() > 0) ? jsonArray : null;
    }

    /**
     * The deal type inflates the deal layout; every other type, task or call, shares the task
     * layout.
     */
    @Override
    public int getInflateResourceId(String typeDataSend) {
        int resId;
        if (!typeDataSend.equals(DEAL))
            resId = R.layout.activity_edit_task_bitrix;
        else
            resId = R.layout.activity_edit_deal_bitrix;
        return resId;
    }

    /**
     * Fills in form defaults after inflation. On task and call forms, each unset (-1) start date,
     * start time and end date becomes now, and an unset end time becomes now plus 60 minutes. The
     * reminder checkbox is then synced, and dateSetting receives the four date and time tags. On
     * the deal form, an unset due date becomes now, and the stage spinner is filled from the
     * cached stage list or, when none is cached, from a background fetch.
     */
    @Override
    public void afterConfigureInflateView() {
        View v;
        long milliSeconds = Calendar.getInstance().getTimeInMillis();
        if (!DEAL.equals(typeDataSend)) {
            v = mainParentView.findViewById(R.id.start_date_text);
            TextView startDateText = (TextView) v;
            v = mainParentView.findViewById(R.id.start_time_text);
            TextView startTimeText = (TextView) v;
            v = mainParentView.findViewById(R.id.end_date_text);
            TextView endDateText = (TextView) v;
            v = mainParentView.findViewById(R.id.end_time_text);
            TextView endTimeText = (TextView) v;
            try {
                if (getItemConfigureJson(startDateText.getTag().toString()).getLong("value") == -1) {
                    startDate = milliSeconds;
                    setValue(startDateText.getTag().toString(), startDate);
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "afterConfigureInflateView  E3: " + e.getMessage());
            }
            try {
                if (getItemConfigureJson(startTimeText.getTag().toString()).getLong("value") == -1) {
                    startTime = milliSeconds;
                    setValue(startTimeText.getTag().toString(), startTime);
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "afterConfigureInflateView E4: " + e.getMessage());
            }
            try {
                if (getItemConfigureJson(endDateText.getTag().toString()).getLong("value") == -1) {
                    endDate = milliSeconds;
                    setValue(endDateText.getTag().toString(), endDate);
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "afterConfigureInflateView E5: " + e.getMessage());
            }
            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat(getTimeFormat());
            JSONObject jo = getItemConfigureJson(endTimeText.getTag().toString());
            try {
                if (jo.getLong("value") == -1) {
                    // Example: a form opened at 10:00 with nothing stored gets an end time of
                    // 11:00, and that time is shown in the getTimeFormat pattern.
                    setValue(endTimeText.getTag().toString(), (milliSeconds + TimeUnit.MINUTES.toMillis(60)));
                    endTime = milliSeconds + TimeUnit.MINUTES.toMillis(60);
                    endTimeText.setText(simpleTimeFormat.format(milliSeconds + TimeUnit.MINUTES.toMillis(60)));
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "afterConfigureInflateView E6: " + e.getMessage());
            }
            v = mainParentView.findViewById(R.id.remind_checkbox);
            CheckBox chb = (CheckBox) v;
            boolean rem = getItemConfigureJson(chb.getTag().toString()).optBoolean("value", false);
            // The first click toggles the box so that its change listener runs at least once and
            // sets the reminder layout's visibility. The second click runs only when the box then
            // differs from the stored value, and toggles it back. Example: with stored false and
            // the box starting unchecked, two clicks leave it unchecked; with stored true, one
            // click leaves it checked.
            chb.performClick();
            if (chb.isChecked() != rem)
                chb.performClick();
            dateSetting(startDateText.getTag().toString(), startTimeText.getTag().toString(),
                    endDateText.getTag().toString(), endTimeText.getTag().toString());
        } else {
            v = mainParentView.findViewById(R.id.due_date_text);
            TextView dueDateText = (TextView) v;
            try {
                if (getItemConfigureJson(dueDateText.getTag().toString()).getLong("value") == -1) {
                    setValue(dueDateText.getTag().toString(), milliSeconds);
                }
            } catch (JSONException e) {
                Log.e(LOG_TAG, "afterConfigureInflateView E7: " + e.getMessage());
            }
            Spinner spcategory = (Spinner) mainParentView.findViewById(R.id.stage_spinner);
            // The network is used only when no stage list is cached. Otherwise the cached JSON is
            // parsed and the spinner is filled at once.
            if (TextUtils.isEmpty(Prefs.getPrefsPtr().getPrefsByKey(BITRIX_STAGE_LIST))) {
                new GetBitrixStage(context, spcategory).execute();
            } else {
                try {
                    getStage(new JSONObject(Prefs.getPrefsPtr().getPrefsByKey(BITRIX_STAGE_LIST)));
                } catch (Exception e) {
                    Log.e(LOG_TAG, "afterConfigureInflateView E8: " + e.getMessage());
                }
                controlSpinnerCategory(spcategory);
            }
            Prefs.getPrefsPtr().savePrefsByKey("dateValue", "");
        }
    }

    /**
     * Fetches the deal stages off the main thread. bitrixGetStage fills stageList and
     * stageCodeList and caches the JSON, and onPostExecute then fills or hides the stage spinner
     * on the main thread. The constructor's context argument is not stored; the outer object's
     * context is used.
     */
    class GetBitrixStage extends AsyncTask<Void, Void, Void> {
        Spinner spinnerCategory;
        List<String> res = new ArrayList<>();

        GetBitrixStage(Context context, Spinner spinner) {
            spinnerCategory = spinner;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Log.d(LOG_TAG, "GeTInsightlyCategor->doInBackgr start", 5);
            try {
                res = bitrixGetStage(context, "");
            } catch (Exception e) {
                Log.e(LOG_TAG, "GeTInsightlyCategor->doInBackgr E: " + e.getMessage());
            }
            return null;
        }

        /**
         * Also runs when the fetch failed. If getStage never ran, stageList keeps its previous
         * value, null on a fresh form, and the stage row is hidden.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            controlSpinnerCategory(spinnerCategory);
        }
    }

    /**
     * After the base configuration, hooks up tagged views. A "rem_chb" checkbox gets a listener
     * that stores its state in the form JSON and shows or hides the reminder layout. A "texticon"
     * TextView whose config type is "ico" gets an icon font from the app assets. Views without a
     * tag stay as the base set them.
     */
    @Override
    public void configureView(View v) {
        super.configureView(v);
        String tvRoleTag = (String) v.getTag();
        if (TextUtils.isEmpty(tvRoleTag)) {
            return;
        }
        final JSONObject jo = getItemConfigureJson(tvRoleTag);
        String typeKey = "text";
        final LinearLayout llrem;
        final String tag = tvRoleTag;
        switch (tvRoleTag.toLowerCase()) {
            // Tags are compared in lower case, so a tag such as "REM_CHB" matches as well.
            case "rem_chb":
                if (v instanceof CheckBox) {
                    final View tmpView = mainParentView.findViewById(R.id.remind_linearlayout);
                    llrem = (LinearLayout) tmpView;
                    ((CheckBox) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            try {
                                jo.put("value", b);
                                if (b) {
                                    llrem.setVisibility(View.VISIBLE);
                                } else {
                                    llrem.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                Log.e(LOG_TAG, String.format("configureView; setOnCheckedChangeListener type: %s tag: %s E: %s", typeDataSend, tag, e.getMessage()));
                            }
                        }
                    });
                }
                break;
            case "texticon":
                if (v instanceof TextView) {
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
                    typeKey = jo.optString("type");
                    if (!TextUtils.isEmpty(typeKey)) {
                        switch (typeKey.toLowerCase()) {
                            case "ico":
                                ((TextView) v).setTypeface(tf);
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Copies the visible form into the form JSON and reports whether it may be sent. Title and
     * notes are copied first. Task and call forms also copy the reminder type and value when the
     * reminder box is checked. Deal forms copy income, probability, the currency and stage
     * positions, and the stage code. It returns false, with a toast and a field error, when a
     * checked reminder has no value or the title is empty.
     */
    @Override
    public boolean saveDataToJson() throws JSONException {
        View v = null;
        EditText edit = null;
        boolean res = true;
        v = mainParentView.findViewById(R.id.title_edit);
        edit = (EditText) v;
        v = mainParentView.findViewById(R.id.note_edit);
        EditText notes_edit = (EditText) v;
        setValue(edit.getTag().toString(), edit.getText().toString());
        setValue(notes_edit.getTag().toString(), notes_edit.getText().toString());
        if (!DEAL.equals(typeDataSend)) {
            v = mainParentView.findViewById(R.id.remind_checkbox);
            boolean isRem = ((CheckBox) v).isChecked();
            if (isRem) {
                v = mainParentView.findViewById(R.id.reminder_spinner);
                Spinner type = (Spinner) v;
                v = mainParentView.findViewById(R.id.reminder_value);
                EditText value = (EditText) v;
                // A checked reminder with an empty value stops the save before the title check
                // runs.
                if (!TextUtils.isEmpty(value.getText())) {
                    setValue(type.getTag().toString(), (long)type.getSelectedItemPosition());
                    setValue(value.getTag().toString(), value.getText().toString());
                } else {
                    Toast.makeText(context, context.getString(R.string.error_field_required), Toast.LENGTH_LONG).show();
                    value.setFocusableInTouchMode(true);
                    value.requestFocus();
                    value.setError(context.getString(R.string.error_field_required));
                    return false;
                }
            }
            // viewDateText and viewEndDateText mirror the start and end dates; deal forms mirror
            // the due date into viewDateText instead.
            setValue("viewDateText", getItemConfigureJson("startDateText").getLong("value"));
            setValue("viewEndDateText", getItemConfigureJson("endDateText").getLong("value"));
        } else { //dealType
            v = mainParentView.findViewById(R.id.income_edit);
            EditText income_edit = (EditText) v;
            setValue(income_edit.getTag().toString(), income_edit.getText().toString());
            v = mainParentView.findViewById(R.id.probability_edit);
            EditText probability_edit = (EditText) v;
            setValue(probability_edit.getTag().toString(), probability_edit.getText().toString());
            v = mainParentView.findViewById(R.id.currency_spinner);
            Spinner currency = (Spinner) v;
            setValue(currency.getTag().toString(), (long) currency.getSelectedItemPosition());
            v = mainParentView.findViewById(R.id.stage_spinner);
            Spinner stage = (Spinner) v;
            setValue(stage.getTag().toString(), (long) stage.getSelectedItemPosition());
            try {
                // Uses the same index in stageCodeList as the spinner's selection, which relies on
                // getStage building both lists in step. An out-of-range selection is caught and
                // logged, and stageVCode is left unchanged.
                if (stageCodeList != null) {
                    setValue("stageVCode", stageCodeList.get(stage.getSelectedItemPosition()));
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "saveDataToJson E: " + e.getMessage());
            }
            setValue("viewDateText", getItemConfigureJson("dueDateText").getLong("value"));
        }
        // The title check runs after all values are stored, so a false result still leaves the
        // edited values in the form JSON.
        if (TextUtils.isEmpty(edit.getText())) {
            res = false;
            Toast.makeText(context, context.getString(R.string.error_field_required), Toast.LENGTH_LONG).show();
            edit.setFocusableInTouchMode(true);
            edit.requestFocus();
            edit.setError(context.getString(R.string.error_field_required));
        }
        return res;
    }

    @Override
    public void setValue(String typeKey, long nVal) {
        super.setValue(typeKey, nVal);
    }

    @Override
    public void setValue(String typeKey, String sVal) {
        super.setValue(typeKey, sVal);
    }

    @Override
    public JSONObject getItemConfigureJson(String typeKey) {
        return super.getItemConfigureJson(typeKey);
    }

    /**
     * Fetches the deal stages with crm.dealcategory.stage.list, caches the whole reply under
     * BITRIX_STAGE_LIST, and returns the names parsed by getStage. It returns null when there is
     * no base URL, on a send failure, on a non-200 reply, on an empty reply object, or on a parse
     * failure. The cache is written only for a non-empty 200 reply.
     */
    public List<String> bitrixGetStage(Context context, String params) {
        Log.d(LOG_TAG, "bitrixGetStage:", 5);
        if (TextUtils.isEmpty(getBitrixUrl())) {
            return null;
        }
        String method = "crm.dealcategory.stage.list/";
        String url = getBitrixUrl() + method;
        RestClient client = new RestClient(url);
        try {
            client.execute(RestClient.GET_METHOD);
        } catch (Exception e) {
            ErrorLog.set(0, context.getString(R.string.unable_resolve_host), "");
            Log.e(LOG_TAG, "bitrixGetStage E77: " + e.getMessage());
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(client.getResponse());
            if(client.getResponseCode() == HttpURLConnection.HTTP_OK) {
                if (jsonObject.length() < 1) return null;
                Prefs.getPrefsPtr().savePrefsByKey(BITRIX_STAGE_LIST, jsonObject.toString());
                return getStage(jsonObject);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "bitrixGetStage E88: " + e.getMessage());
        }
        return null;
    }

    /**
     * Rebuilds stageList and stageCodeList from the "result" array, adding NAME and STATUS_ID in
     * the same order so that one index addresses both. It returns the names, or null when there is
     * no result array or parsing fails. In those cases the lists are left as new, possibly partly
     * filled lists rather than null.
     */
    private List<String> getStage(JSONObject jso) throws JSONException {
        stageList = new ArrayList<>();
        stageCodeList = new ArrayList<>();
        try {
            JSONArray ja = jso.optJSONArray("result");
            if (ja != null) {
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = (JSONObject) ja.get(i);
                    if (jo == null) {
                        return null;
                    }
                    String stageName = jo.optString("NAME");
                    String type = jo.optString("STATUS_ID");
                    stageList.add(stageName);
                    stageCodeList.add(type);
                }
                return stageList;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "bitrixGetStage E99: " + e.getMessage());
        }
        return null;
    }

    /**
     * When stageList exists, shows the stage row, fills the spinner from it and restores the saved
     * position if it is in range. For example, a saved 2 with three stages selects the third. When
     * stageList is null, the row is hidden.
     */
    private void controlSpinnerCategory(Spinner spcategory) {
        Log.d(LOG_TAG, "controlSpinnerCategory:", 5);
        if (stageList != null) {
            ((LinearLayout) mainParentView.findViewById(R.id.st_lay)).setVisibility(View.VISIBLE);
            JSONObject jo = getItemConfigureJson(spcategory.getTag().toString());
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_row_ex2, R.id.spinner_srm_name, stageList);
            spcategory.setAdapter(adapter);
            int selestPos = jo.optInt("value", -1);
            if (selestPos > -1 && selestPos < stageList.size()) {
                spcategory.setSelection(selestPos);
            }
        } else {
            ((LinearLayout) mainParentView.findViewById(R.id.st_lay)).setVisibility(View.GONE);
        }
    }
}
