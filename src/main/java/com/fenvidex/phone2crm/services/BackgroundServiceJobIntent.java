/*
 * Runs queued background work for recorded calls, chosen by the intent action: uploading a
 * recording to Google Drive or FTP, sending a call or a description update to the configured CRM,
 * auto-saving a call by finding or creating a CRM contact, and changing the status of handled
 * calls. Callers go through enqueueWork, and onHandleWork reads the action and the extras (ID,
 * PATH, HIST_ID, CONTACT_INFO, DATA, CRM_CALL_ID) and hands off to one handler per action. Each
 * handler reports its outcome as a numeric status in the local records table through DBManager,
 * and most also log an event through CallDetails. Two static flags are shared with the rest of the
 * app: isServiceRunning follows the service lifecycle, and bCreateContactRunning blocks a second
 * contact creation while one is in progress.
 */
package com.fenvidex.phone2crm.services;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.analytics.Tracker;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;
import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.database.DBManager;
import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.tools.CallDetails;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;
import com.fenvidex.phone2crm.util.FTPUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JobIntentService calls onHandleWork on a worker thread, one intent at a time, so the handlers
 * below run one after another and may block on network and database calls.
 */
public class BackgroundServiceJobIntent extends JobIntentService {

    /**
     * JobIntentService requires every enqueue for this service class to use the same job id.
     */
    static final int JOB_ID = 1001;
    public static final String LOG_TAG = "BackServJobIntent";

    /**
     * The switch in onHandleWork matches getAction() against these string codes, so each new
     * action needs its own distinct value and its own case there.
     */
    public static final String ACTION_GOOGLE_DRIVE = "1";
    public static final String ACTION_FTP = "2";
    public static final String ACTION_CHANGE_DESCR = "3";
    public static final String ACTION_CALL_TO_CRM = "4";
    public static final String ACTION_DATA_FILE_TO_CRM = "5";
    public static final String ACTION_START_AUTO_SAVE = "6";
    public static final String ACTION_CHANGE_STASUS_HANDLED_CALLS = "7";

    /**
     * These are the extra keys the handlers read. PATH holds a file path for the upload actions
     * but holds description text for ACTION_CALL_TO_CRM.
     */
    public static final String CRM_CALL_ID = "crmCallId";
    public static final String ID = "id";
    public static final String HIST_ID = "histId";
    public static final String PATH = "path";
    public static final String CONTACT_INFO = "contactInfo";
    public static final String DATA = "data";
    /**
     * Set in onCreate and cleared in onDestroy. It is static so other code can check it without
     * holding a reference to the service.
     */
    public static boolean isServiceRunning = false;
    public static boolean bCreateContactRunning = false;//set while a contact is being created for auto save

    /**
     * The entry point for callers, who build an intent with one of the ACTION_ codes and the
     * extras that action needs.
     */
    static void enqueueWork(Context context, Intent work) {
        Log.he(LOG_TAG, "enqueueWork");
        enqueueWork(context, BackgroundServiceJobIntent.class, JOB_ID, work);
    }

    /**
     * The IDs of the scopes to request during the auth flow.
     */
    private static final String[] SCOPES = { "https://www.googleapis.com/auth/drive.metadata" };
    /**
     * sendToGDrive looks up a Drive folder with this name, or creates it, and every upload goes
     * into the first match.
     */
    public static final String nameFolder = "CallTracker";
    /**
     * sendFile prepends this to the Drive file id to build the link that is stored in the records
     * path column.
     */
    public static final String pathPart = "https://drive.google.com/open?id=";
    /**
     * sendToGDrive builds this again on every upload, and sendFile uses it. sendFile must
     * therefore only run after sendToGDrive has set it up.
     */
    private Drive mService = null;
    GoogleAccountCredential mCredential;

    final String TAG = "JobIntentService";

    @Override
    public void onCreate() {
        super.onCreate();
        // The flag is raised before any work is handled, so it is already true while onHandleWork
        // runs.
        isServiceRunning = true;
        Log.he(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared when the system tears the service down after the queue is empty.
        isServiceRunning = false;
        Log.he(TAG, "onDestroy");
    }

    //This method is run on a separate thread and this processing can take long time.
    @Override
    protected void onHandleWork(Intent intent) {
        Log.d(LOG_TAG, "onHandleWork", 5);
        // A null intent is ignored with no database change.
        if (intent != null) {
            int id;
            String action = intent.getAction();
            String path = intent.getStringExtra(BackgroundServiceJobIntent.PATH);
            // Defaults to -1 when the extra is missing. For the upload, description and auto-save
            // actions it is the _id of the records row to update.
            id = intent.getIntExtra(BackgroundServiceJobIntent.ID, -1);
            Log.d(LOG_TAG, String.format("onHandleWork action: %s; id: %d", action, id));
            switch (action) {
                case BackgroundServiceJobIntent.ACTION_GOOGLE_DRIVE: {
                    int histId = intent.getIntExtra(BackgroundServiceJobIntent.HIST_ID, -1);
                    JSONObject jsobj = null;
                    // With no Drive account configured the upload is skipped entirely, and neither
                    // the records row nor the call history is touched.
                    String gdriveAccount = Prefs.getPrefsPtr().getGoogleDriveAccount();
                    if (!gdriveAccount.isEmpty()) {
                        Log.d(LOG_TAG, "GDrive account is set up", 4);
                        String err = "";
                        try {
                            // sendToGDrive returns code 2 with the link on success and code 70
                            // otherwise. Exceptions that escape it are turned into code 70 below,
                            // with the message as the value.
                            jsobj = sendToGDrive(path);
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "onHandleWork GD E:" + e.getMessage());
                            err = e.getMessage();
                            // An exception with no message still gets a readable text, taken from
                            // the localized unknown-error string.
                            if (TextUtils.isEmpty(err)) err = getString(R.string.unknown_error);
                            try {
                                jsobj = new JSONObject().put("code", 70).put("value", err);
                            } catch (Exception e1) {
                                Log.e(LOG_TAG, "onHandleIntent GD E1:" + e.getMessage());
                            }
                        }
                        // Called on failure as well, so that the row status and the history event
                        // reflect the outcome.
                        saveLink(jsobj, id, path, histId);
                    } else {
                        Log.d(LOG_TAG, "GDrive dont setted");
                    }
                }
                break;
                case BackgroundServiceJobIntent.ACTION_FTP: {
                    Log.d(LOG_TAG, "write file to FTTP", 4);
                    JSONObject jsobj = null;
                    int histId = intent.getIntExtra(BackgroundServiceJobIntent.HIST_ID, -1);
                    String err = "";
                    try {
                        jsobj = getDataFromFTP(path);
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "onHandleWork FTP E:" + e.getMessage());
                        err = e.getMessage();
                        if (TextUtils.isEmpty(err)) err = getString(R.string.unknown_error);
                        try {
                            // FTP failures are wrapped the same way as Drive failures, but with
                            // code -1.
                            jsobj = new JSONObject().put("code", -1).put("value", err);
                        } catch (Exception e1) {
                            Log.e(LOG_TAG, "onHandleIntent FTP E1: " + e.getMessage());
                        }
                    }

                        saveLink(jsobj, id, path, histId);
                    }
                    break;

                case BackgroundServiceJobIntent.ACTION_CHANGE_DESCR: {
                    // DATA is the JSON sent to the CRM as the new description, CRM_CALL_ID
                    // identifies the call record there, and id is the local records row.
                    String sData = intent.getStringExtra(BackgroundServiceJobIntent.DATA);
                    String crmCallId = intent.getStringExtra(BackgroundServiceJobIntent.CRM_CALL_ID);
                    int histId = intent.getIntExtra(BackgroundServiceJobIntent.HIST_ID, -1);
                    updateDescription(sData, crmCallId, id, histId);
                }
                break;

                case BackgroundServiceJobIntent.ACTION_CALL_TO_CRM: {
                    // sendCallToCrm reads its own extras from the intent.
                    sendCallToCrm(intent);
                }
                break;

                case BackgroundServiceJobIntent.ACTION_CHANGE_STASUS_HANDLED_CALLS: {
                    try {
                        // The refresh broadcast goes out only when changeStatusCall returns true.
                        // Exceptions are logged, and nothing is broadcast in that case.
                        if(DBManager.changeStatusCall()){
                            sendMsgRefreshStatus();
                        }
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "onHandleWork ACTION_CHANGE_STASUS_HANDLED_CALLS E:" + e.getMessage());
                    }
                }
                break;

                case BackgroundServiceJobIntent.ACTION_START_AUTO_SAVE: {
                    // id is the records row that startAutoSave updates with the outcome.
                    startAutoSave(intent, id);
                }
                break;

            }
        }
    }

    /**
     * Saves the call status through Utils, then sends a local broadcast. LocalBroadcastManager
     * delivers it only to receivers registered inside this app.
     */
    private void sendMsgRefreshStatus(){
        Utils.saveStatusCall();
        Intent intent = new Intent("com.magneticonemobileworks.talk2task.ex.adapter.update");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Uses the id field of the ContactInfo returned by autoSaveSeekCreateContact as a result code.
     * 0 means success: the contact JSON goes into the destination column with status 0 and the
     * call is added to the local DB. 11 means another creation is running, and the method returns
     * with the row untouched. Any other value, in practice 70, sets status 80. For example, a CRM
     * search that finds the caller gives id 0, so row idRcrd ends with status 0. A null result
     * means the contact info could not be parsed, and nothing is written.
     */
    private void startAutoSave(Intent intent, int idRcrd){
        SQLiteDatabase mydatabase = null;
        try {
            ContactInfo contInf = autoSaveSeekCreateContact(intent);
            if(contInf == null) return;
            int mode = contInf.id;
            Log.d(LOG_TAG, "startAutoSave res seek: " + mode);
            // The analytics event is counted once for every attempt that yields a ContactInfo,
            // before the outcome is known.
            Utils.fbAnalytics(null, "StartAutoSaveCall", null, null, null, 1);
            String reqWrk;
            switch(mode){
                case 0:
                    contInf.id = 0;
                    // When the CRM configuration does not allow empty descriptions and none was
                    // given, a localized "saved automatically" text is filled in so the CRM will
                    // accept the call.
                    if(!CrmData.emptyDescriptionAllow(Phone2CrmApplication.getAppContext()) && TextUtils.isEmpty(contInf.description))
                        contInf.description = Phone2CrmApplication.getAppContext().getString(R.string.save_automatically);
                    String sContInf = contInf.getJson().toString();
                    // Single quotes in the JSON are doubled so it fits inside a SQL string
                    // literal. For example, O'Neil becomes O''Neil.
                    reqWrk = String.format("update records set status=%d,destination='%s' where _id=%d;", 0, sContInf.replace("'", "''"), idRcrd);
                    // Only the refresh broadcast depends on the local insert succeeding. The
                    // records update below runs in either case.
                    if(DBManager.getInstance().addCallToLocalDB(contInf)) {
                        Intent intent1 = new Intent("com.magneticonemobileworks.ct.need.refresh");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
                    }
                    break;
                case 11:
                    // Returning here leaves the records row unchanged, so the same auto-save can
                    // be queued again later.
                    return;
                default:
                    // Status 80 marks the row as a failed auto-save.
                    reqWrk = String.format("update records set status=%d where _id=%d;", 80, idRcrd);
                    break;
            }
            Log.d(LOG_TAG, "startAutoSave req: " + reqWrk);
            // The database is opened only after the request string is built. finally closes it
            // only if opening succeeded, which keeps every DBManager open paired with one close.
            mydatabase = DBManager.getInstance().openDatabase();
            mydatabase.execSQL(reqWrk);
        } catch (Exception e) {
            Log.e(LOG_TAG, "startAutoSave E: " + e.getMessage());
        }
        finally {
            if(mydatabase != null)
                DBManager.getInstance().closeDatabase();
        }
    }

    /*
     * Looks the caller up in the CRM, or creates a contact when none is found.
     * The returned id is 0 on success, 11 while another contact creation is running
     * and 70 on failure.
     */
    private ContactInfo autoSaveSeekCreateContact(Intent intent){
        try {
            String sContactInfo = intent.getStringExtra(BackgroundServiceJobIntent.CONTACT_INFO);
            // A string that cannot be parsed returns null, and startAutoSave treats null as
            // nothing to do.
            ContactInfo contInf = ContactInfo.getContactInfoWithStr(sContactInfo);
            if(contInf == null) {
                Log.e(LOG_TAG, "autoSaveSeekCreateContact contInf null");
                return contInf;
            }
            // The id is preset to the failure code 70, so every early return below reports failure
            // unless the end of the success path is reached.
            contInf.id = 70;
            String ph = contInf.number;
            if(TextUtils.isEmpty(ph)) {
                Log.e(LOG_TAG, "autoSaveSeekCreateContact phone null");
                return contInf;
            }
            // retrieve turns the CRM search result into an "Id:Name:Phone:type" string, or into an
            // empty string when nothing usable is found.
            String sSea = retrieve(searchContact(ph));
            Log.d(LOG_TAG, "autoSaveSeekCreateContact SEA: " + sSea);
            if(!TextUtils.isEmpty(sSea)){ //SAVE
                Log.d(LOG_TAG, "autoSaveSeekCreateContact phone: " + ph);
                // The fields are positional: arr[0] is the CRM id, arr[1] the name and arr[3] the
                // account type. For example, "003A:Smith:555:1" gives crmId 003A, name Smith and
                // accountType 1.
                String[] arr = sSea.split(":");
                contInf.firstName = "";
                contInf.name = contInf.lastName = arr[1];
                contInf.crmId = arr[0];
                contInf.accountType = Integer.parseInt(arr[3]);
                Log.hd(LOG_TAG, "autoSaveSeekCreateContact From SEA id: " + arr[0] + " name: " + arr[1] + " accType: " + arr[3]);
            }
            else { //TRY CREATE CONTACT FIRST THEN SAVE CALL
                // With no name known, the phone number becomes the contact's last name and display
                // name.
                if(TextUtils.isEmpty(contInf.name)){
                    contInf.firstName = "";
                    contInf.name = contInf.lastName = ph;
                }
                else{
                    contInf.lastName = contInf.name;
                }
                // The check uses the static flag that createContact raises for the length of its
                // CRM call.
                if(bCreateContactRunning){
                    Log.e(LOG_TAG, "autoSaveSeekCreateContact create Contact proc deny");
                    contInf.id = 11; //meaning you will get same operation after
                    return contInf;
                }
                // An empty reply from createContact means creation failed, and the result code
                // stays 70.
                String sJsCreate = createContact(contInf);
                if(TextUtils.isEmpty(sJsCreate)) {
                    Log.e(LOG_TAG, "autoSaveSeekCreateContact create Contact err");//TRY AFTER
                    return contInf;
                }
                else{
                    try {
                        // The CRM reply is expected to be a JSON object whose "id" field is the
                        // new contact's CRM id. If parsing fails, the call reports failure.
                        contInf.crmId = new JSONObject(sJsCreate).getString("id");
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "autoSaveSeekCreateContact E2: " + e.getMessage());
                        return contInf;
                    }
                }
            }
            // Both the search path and the create path end here with success code 0, and the
            // account and company fields cleared.
            contInf.id = 0;
            contInf.account = contInf.company = "";
            return contInf;
        } catch (Exception e) {
            Log.e(LOG_TAG, "autoSaveSeekCreateContact E: " + e.getMessage());
        }
        // null is returned only when an unexpected exception escapes the steps above.
        return null;
    }

    /**
     * Wraps the CRM contact creation with the static busy flag. Because every Exception is caught
     * inside, the flag is lowered after the call whether it succeeded or not. It returns the CRM
     * reply, or "" on failure.
     */
    private String createContact(ContactInfo contInf){
        bCreateContactRunning = true;
        String sPhone = "";
        try {
            sPhone = CrmData.getConfigureCRM().createContactInCrm(Phone2CrmApplication.getAppContext(), contInf);
        } catch (Exception e) {
            Log.e(LOG_TAG, "createContact E: " + e.getMessage());
        }
        bCreateContactRunning = false;
        return sPhone;
    }

    /**
     * Builds the search string from the phone number through Utils and asks the configured CRM for
     * matching objects. It returns the array, or null when the CRM returns null or throws.
     */
    private JSONArray searchContact(String phone) {
        try {
            String str_for_search = Utils.getStringForPathSearch(phone);
            JSONArray jsonArray = CrmData.getConfigureCRM().searchObjectEvent(Phone2CrmApplication.getAppContext(), str_for_search, true);
            if (jsonArray != null) {
                Log.d(LOG_TAG, "searchContact:  arr " + jsonArray.toString());
                return jsonArray;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "searchContact E: " + e.getMessage());
        }
        return null;
    }

    /**
     * Formats each found object as "Id:Name:Phone:type" and returns the first one whose type
     * matches the preferred account type, or otherwise the last one formatted. For example, with
     * preference 1 and types [0, 1] the second entry is returned at once, while with types [0, 2]
     * the loop ends and the type-2 entry is returned. A missing Id, Name or Phone throws, and the
     * catch returns "".
     */
    String retrieve(JSONArray ja){
        Log.d(LOG_TAG, "retrieve ja: " + ja);
        if (ja == null) {
            return "";
        }
        // A negative preference is treated as type 0, the same default given to entries with no
        // attributes or an unknown type.
        int typePrefs = Prefs.getPrefsPtr().getPrefsIntByKey("accountKey");
        if (typePrefs < 0) {
            typePrefs = 0;
        }
        Log.d(LOG_TAG, String.format("retrieve typePrefs: %d  size: %d", typePrefs, ja.length()));
        int typeContact;
        String type = "";
        String res = "";
        try { //return the contact whose type matches the preferred account type, else the last one found
            for (int i = 0; i < ja.length(); i++) {
                // typeContact is reset for each entry, so an entry without attributes counts as
                // type 0 rather than inheriting the previous entry's type.
                typeContact = 0;
                JSONObject attributes = ja.getJSONObject(i).optJSONObject("attributes");
                if (attributes != null) {
                    type = attributes.optString("type");
                    if (!TextUtils.isEmpty(type)) {
                        typeContact = CrmData.getTypeContactByStrType(type);
                        if (typeContact < 0) typeContact = 0;
                    }
                }
                Log.d(LOG_TAG, "retrieve type: " + type);
                res = String.format("%s:%s:%s:%d", ja.getJSONObject(i).getString("Id"),
                        ja.getJSONObject(i).getString("Name"),
                        ja.getJSONObject(i).getString("Phone"),
                        typeContact);
                if (typePrefs == typeContact) {
                    Log.d(LOG_TAG, "retrieve SUCC return: " + res);
                    return res;
                }
            }
            if (!TextUtils.isEmpty(res))
                return res;
        } catch (Exception e) {
            Log.e(LOG_TAG, "retrieve E: " + e.getMessage());
        }
        return "";
    }

    /**
     * Sends one call to the CRM. A non-empty CRM id counts as success and sets status 99 when
     * voice recordings are stored in the CRM, or 1 otherwise. Any failure sets status 80. The row
     * is matched by history_id, not by _id.
     */
    private boolean sendCallToCrm(Intent intent) {
        int histId = intent.getIntExtra(BackgroundServiceJobIntent.HIST_ID, -1);;
        String sContactInfo = intent.getStringExtra(BackgroundServiceJobIntent.CONTACT_INFO);
        String descr = intent.getStringExtra(BackgroundServiceJobIntent.PATH);
        // The literal text "null" in the PATH extra is treated as an empty description.
        if("null".equals(descr)){
            descr = "";
        }
        Log.d(TAG, String.format("sendCallToCrm id: %d; contactInfoString: %s", histId, sContactInfo));
        String crmId;
        try {
            // If parsing fails here, the outer catch marks the row by the HIST_ID extra, because
            // the contact's own history id is not available.
            ContactInfo contactInfo = ContactInfo.getContactInfoWithStr(sContactInfo);
            contactInfo.additionDeals = descr;
            crmId = "";
            int idRcrd = (int) contactInfo.callHistoryId;
            try {
                crmId = CrmData.getConfigureCRM().sendDataAboutCallToCrm(getApplicationContext(), contactInfo);
                if (!TextUtils.isEmpty(crmId)) {
                    String voiceCloud = Prefs.getPrefsPtr().getVoiceCloud();
                    boolean isCrmCloud = "crm".equals(voiceCloud);
                    // Local recordings are deleted only when they were uploaded to the CRM and the
                    // delete-after-upload preference is on.
                    if(isCrmCloud && Prefs.getPrefsPtr().getDeleteAfterUpload())
                        tryDeleteFileIfSucc(contactInfo);
                    // Extra deals are handled only after the call record exists, because they are
                    // linked to the returned crmId.
                    Utils.handleAdditionDeals(getApplicationContext(), CrmData.getConfigureCRM(), crmId, contactInfo);
                    updateRecordTableAfterAddToCrm(isCrmCloud ? 99 : 1, crmId, idRcrd);
                    sendStatisticAboutCallToFirebase(true);
                    return true;
                }
                else {
                    updateRecordTableAfterAddToCrm(80, "", idRcrd);//error
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "sendCallToCrm E1: " + e.getMessage());
                updateRecordTableAfterAddToCrm(80, "", idRcrd);//error
                String msg = e.getMessage();
                // The failure is logged to the call history with result -1 and the exception
                // message.
                CallDetails.event(contactInfo.callHistoryId, "cr_call", -1, contactInfo.crmId, msg);
            }
            // Reached only from the two failure paths, since success has already returned true.
            sendStatisticAboutCallToFirebase(false);
            return false;
        } catch (Exception e) {
            Log.e(LOG_TAG, "sendCallToCrm E3: " + e.getMessage());
            updateRecordTableAfterAddToCrm(80, "", histId);//error
            CallDetails.event(histId, "cr_call", -1, "", e.getMessage());
            return false;
        }
    }

    /**
     * Finds the details rows for this call with cod 301 or 302 and result 1, treats the descr
     * column of each as a file path, and deletes each file that still exists. Empty paths are
     * skipped.
     */
    private void tryDeleteFileIfSucc(ContactInfo contInf){
        Log.d(LOG_TAG, "tryDelFile: " + contInf.callHistoryId);
        SQLiteDatabase mydatabase = null;
        String descr = null;
        try {
            String req = String.format("select * from details where call_id=%d and cod in (301,302) and result=1", contInf.callHistoryId);
            mydatabase = DBManager.getInstance().openDatabase();
            Cursor cursor=mydatabase.rawQuery(req, null);
            if(cursor!=null){
                if (cursor.moveToFirst()) {
                    do{
                        descr = cursor.getString(cursor.getColumnIndex("descr"));
                        if(!TextUtils.isEmpty(descr)) {
                            File f = new File(descr);
                            if(f.exists())
                                Log.d(LOG_TAG, "tryDelFile delRes: " + f.delete());
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "tryDelFile E: " + e.getMessage());
        }
        finally {
            if(mydatabase != null)
                DBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Reports one "call_save" event with value 1 through the app's default analytics Tracker, with
     * a subject chosen by the success flag. It is skipped when there is no tracker, and any
     * exception is only logged.
     */
    public void sendStatisticAboutCallToFirebase(boolean isWriteSucces){
        try {
            Phone2CrmApplication application = (Phone2CrmApplication) getApplication();
            Tracker mTracker = application.getDefaultTracker();
            String subj = "call_save_error";
            if (isWriteSucces) {
                subj = "call_save_success";
            }
            if (mTracker != null)
                Utils.sendStatistic(mTracker, "call_save", subj, null, 1L);
        } catch (Exception e) {
            Log.e(LOG_TAG, "sendStatisticAboutCallToFirebase E: " + e.getMessage());
        }
    }

    //save data to data base
    public void saveLink(JSONObject jsobj, int id, String path, int histId) {
        try {
            // optInt gives 0 when "code" is missing. Only codes 2 and 70 change the records row.
            // The FTP path produces other codes, and for those only the history event below is
            // written.
            int code = jsobj.optInt("code");
            int result = -1;
            if(code == 2) {
                String sLink = jsobj.getString("value");
                if (!TextUtils.isEmpty(sLink)) {
                    // The row gets status 2 and the link as its path, and the event result becomes
                    // 1.
                    updateRecordTable(code, sLink, id);
                    result = 1;
                    // The local file is deleted only after a non-empty link has been stored.
                    if(Prefs.getPrefsPtr().getDeleteAfterUpload())
                        new File(path).delete();
                }
                else
                    updateRecordTable(70, "", id);
            }
            else if(code == 70){
                updateRecordTable(code, "", id);
            }
            // One history event is written for every processed upload. The local path goes into
            // the description slot, and the result is 1 only when a link was stored.
            CallDetails.event(histId, "save_call_rec_gd", result, "", path);
        } catch (Exception e) {
            Log.e(LOG_TAG, "saveLink E: " + e.getMessage());
        }
    }

    /**
     * Sends the new description to the CRM call record. It logs the event with result 1 or -1,
     * then sets the row status to 99 on success or 70 on failure. A CRM exception leaves res
     * false, so it counts as a failure.
     */
    private void updateDescription(String dataInJSON, String crmCallId, int idRcrd, int histId) {
        boolean res = false;
        int sucess = -1;
        try {
            res = CrmData.getConfigureCRM().updateDataAboutCallToCrm(getApplicationContext(), crmCallId, dataInJSON);
            if(res) sucess = 1;
        } catch (Exception e) {
            Log.e(LOG_TAG, "updateDescription E: " + e.getMessage());
        }
        CallDetails.event(histId, "upd_descr_about_call_gd", sucess, dataInJSON, "");
        DBManager.executeReq(null, String.format("update records set status=%d where _id=%d;", res ? 99 : 70, idRcrd), true);
    }

    /**
     * Writes the status and path into the row with this _id. String.valueOf turns a null path into
     * the text "null", and quotes are doubled for the SQL literal.
     */
    private void updateRecordTable(int status, String path, int idRcrd) {
        SQLiteDatabase mydatabase = null;
        try {
            mydatabase = DBManager.getInstance().openDatabase();
            String reqWrk = String.format("update records set status=%d, path='%s' where _id=%d;", status, String.valueOf(path).replace("'", "''"), idRcrd);
            Log.d(LOG_TAG, "updateRecordTable  " + reqWrk, 5);
            mydatabase.execSQL(reqWrk);
            return;
        } catch (Exception e) {
            Log.e(LOG_TAG, "updateRecordTable E1:" + e.getMessage());
        }
        finally {
            if(mydatabase != null)
                DBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Matches by history_id, so every records row carrying that history id gets the new status and
     * CRM id. The table dump logged first is at log level 7.
     */
    private void updateRecordTableAfterAddToCrm(int status, String crmId, int histId) {
        SQLiteDatabase mydatabase = null;
        try {
            Log.d(LOG_TAG, "updateRecordTableAfterAddToCrm records: " + DBManager.testDB("select * from records"), 7);
            mydatabase = DBManager.getInstance().openDatabase();
            String reqWrk = String.format("update records set status=%d, crm_result='%s' where history_id=%d;", status, String.valueOf(crmId).replace("'", "''"), histId);
            Log.d(LOG_TAG, "updateRecordTableAfterAddToCrm " + reqWrk);
            mydatabase.execSQL(reqWrk);
            return;
        } catch (Exception e) {
            Log.e(LOG_TAG, "updateRecordTableAfterAddToCrm E2:" + e.getMessage());
        }
        finally {
            if(mydatabase != null)
                DBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Uploads through FTPUtils only when the host, port, login and password preferences are all
     * non-empty. Otherwise it shows a toast. The result is always a JSON object with code 0 and
     * the link returned by doInBackground, or "" when nothing was uploaded or an exception was
     * caught.
     */
    private JSONObject getDataFromFTP(String filePath) throws IOException {
        JSONObject obj;
        String sLink = "";
        try {
            String url = Prefs.getPrefsPtr().getFtpIp();
            String port = Prefs.getPrefsPtr().getFtpPort();
            String userName = Prefs.getPrefsPtr().getFtpLogin();
            String userPassword = Prefs.getPrefsPtr().getFtpPassword();
            String saveFolderNameOnFtp = Prefs.getPrefsPtr().getFtpFolder();
            if(!url.isEmpty() && !userName.isEmpty() && !port.isEmpty() && !userPassword.isEmpty()) {
                FTPUtils ftpUtils = new FTPUtils();
                File file = new File(filePath);
                ftpUtils.FtpUpload(file);
                sLink = ftpUtils.doInBackground(url, port, userName, userPassword, saveFolderNameOnFtp);
            }
            else {
                Toast.makeText(getApplicationContext(), R.string.ftp_not_set, Toast.LENGTH_LONG).show();
                Log.d(LOG_TAG, "getDataFromFTP  " + R.string.ftp_not_set, 5);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "getDataFromFTP E:" + e.getMessage());
        }
        obj = new JSONObject();
        try {
            obj.put("code", 0);
            obj.put("value", sLink);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "getDataFromFTP E1:" + e.getMessage());
        }
        return obj;
    }

    /**
     * Creates the Drive file inside the given folder with MIME type audio/3gpp2 and asks only for
     * its id and parents back. It then grants read access to anyone through Utils.insertPermission
     * and returns pathPart plus the id. For example, file id abc gives pathPart followed by abc.
     */
    private String sendFile(String idFolder, String filePath) throws IOException {
        com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();

        fileMetadata.setParents(Collections.singletonList(idFolder));
        File publicFile = new File(filePath);
        fileMetadata.setName(publicFile.getName());
        FileContent mediaContent = new FileContent("audio/3gpp2", publicFile);
        com.google.api.services.drive.model.File file = mService.files().create(fileMetadata, mediaContent)
                .setFields("id, parents")
                .execute();
        Utils.insertPermission(mService, file.getId(), "anyone", "reader");
        Log.d(LOG_TAG, "sendFile file = " + pathPart + file.getId(), 5);
        return pathPart + file.getId();
    }

    /**
     * The code is preset to 70, so any failure returns 70. It builds an OAuth2 credential for the
     * saved account with exponential backoff, creates the Drive client, finds or creates the
     * folder and uploads the file, setting code 2 and the link only after sendFile returns.
     * Exceptions inside the upload block are caught here, so onHandleWork's catch sees only errors
     * from the setup steps.
     */
    private JSONObject sendToGDrive(String filePath) throws IOException {
        JSONObject jsobj = new JSONObject();
        try {
            jsobj.put("code", 70);
        } catch (Exception e) {
            Log.e(LOG_TAG, "sendToGDrive E: " + e.getMessage());
        }
            String accountName = Prefs.getPrefsPtr().getGoogleDriveAccount();
            Log.d(LOG_TAG, "sendToGDrive acc: " + accountName.replace("@","%4&0"));
            mCredential = GoogleAccountCredential.usingOAuth2(getApplicationContext(), Arrays.asList(SCOPES)).setBackOff(new ExponentialBackOff());
            mCredential.setSelectedAccountName(accountName);
            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            mService = new Drive.Builder(transport, jsonFactory, mCredential).setApplicationName("Drive API Android Quickstart").build();

            try {
                // The query matches folders with exactly the folder name that are not in the
                // trash, searching only the user's drive space.
                FileList result = mService.files().list()
                        .setQ("mimeType ='application/vnd.google-apps.folder' and name = '" + nameFolder + "' and trashed = false")
                        .setSpaces("drive")
                        .setFields("files(id, name, mimeType)")
                        .execute();
                List<com.google.api.services.drive.model.File> files = result.getFiles();
                // With no matching folder, one is created and its id is used for the upload.
                if (files == null || files.isEmpty()) {
                    com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();
                    fileMetadata.setName(nameFolder);
                    fileMetadata.setMimeType("application/vnd.google-apps.folder");
                    com.google.api.services.drive.model.File file = mService.files().create(fileMetadata).setFields("id")
                            .execute();
                    jsobj.put("value", sendFile(file.getId(), filePath));
                    jsobj.put("code", 2);
                } else {
                    // When several folders share the name, the first one returned is used.
                    jsobj.put("value", sendFile(files.get(0).getId(), filePath));
                    jsobj.put("code", 2);
                }
            } catch (UserRecoverableAuthIOException userRecoverableException) {
                Log.e(LOG_TAG, "sendToGDrive E1: " + userRecoverableException.getMessage());
            } catch (Exception e) {
                Log.e(LOG_TAG, "sendToGDrive E2: " + e.getMessage());
            }
        return jsobj;
    }

    /**
     * Sends a description update to the CRM off the main thread and then writes the result into
     * the records row, like updateDescription but without the history event.
     */
    class WorkWithCRM extends AsyncTask<Void, Void, Boolean> {

        int recordTableId;
        Context context;
        String partDescr;
        String crmCallId;

        WorkWithCRM(Context ctx, String descr, String callId,  int idRcrd) {
            partDescr = descr;
            crmCallId = callId;
            recordTableId = idRcrd;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Log.d(LOG_TAG, String.format("WorkWithCRM->doInBackground; crmCallId %s partDescr %s", crmCallId, partDescr));
            try {
                Boolean res = CrmData.getConfigureCRM().updateDataAboutCallToCrm(getApplicationContext(), crmCallId, partDescr);
                return res;
            } catch (Exception e) {
                Log.e(LOG_TAG, "WorkWithCRM->doInBackground; E: " + e.getLocalizedMessage());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean res) {
            // AsyncTask runs this on the main thread. A false result, including one caused by an
            // exception in doInBackground, sets status 70.
            DBManager.executeReq(null, String.format("update records set status=%d where _id=%d;", res ? 99 : 70, recordTableId), true);
        }

    }

    /**
     * Keeps the serialized contact info passed to the constructor. doInBackground logs it and
     * returns null, and onPostExecute does nothing.
     */
    class AutoSaveCall extends AsyncTask<Void, Void, Boolean> {
        final String TAG = "AutoSaveCall";
        String sContactInfo;
        ContactInfo contactInfo = null;

        AutoSaveCall(String data, int idRcrd){
            sContactInfo = data;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids){
            Log.d(TAG, String.format("doInBackground contactInfo %s", sContactInfo));

            return null;
        }

        @Override
        protected void onPostExecute(Boolean res) {

        }

    }
}
