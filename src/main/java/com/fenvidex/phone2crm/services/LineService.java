/*
 * Drains the local records table by turning each pending row into a job for
 * BackgroundServiceJobIntent, polling on a short timer while the work runs. onHandleWork makes up
 * to eleven passes, five seconds apart, and stops as soon as the table is empty or saving is not
 * permitted. While the device is online and no background job is running, each pass calls
 * sendUnsavedCalls. When the device is offline, it schedules LineWorker once to relaunch work
 * later. sendUnsavedCalls reads every row newest first, picks an action by status and type, and
 * queues deletes for rows with no usable file. tryChangeCallsStatus runs on each pass so handled
 * calls get their status updated.
 */
package com.fenvidex.phone2crm.services;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.database.DBManager;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.PaymentStatus;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class LineService extends JobIntentService {
    final String TAG = "LineService";
    static final int JOB_ID = 1000;

    public static long MIN_SEC_BETWEEN_LAUNCH = 5, MAX_SEC_BETWEEN_LAUNCH = 30, CUR_PERIOD_BETWEEN_LAUNCH = 5;
    /**
     * Preference key under which sendUnsavedCalls stores the wall-clock milliseconds of its latest
     * run.
     */
    public static final String LS_LAST_LAUNCH = "ls_lastlaunch";
    private static final String PREF_ALARM_NEED_EMPTY = "alrmempty";
    private static final String LOG_TAG = "LineService";
    private final int LABEL_ABOUT_CALL_DATA_SAVED = 0;
    private static int countAlarm = 1;

    private static boolean enableAlarmThread = true;

    private static boolean isServiceLive = false;

    @Override
    public void onCreate() {
        Log.hd(LOG_TAG, "onCreate");
        super.onCreate();
        isServiceLive = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isServiceLive = false;
        Log.hd(LOG_TAG, "onDestroy");
    }

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        Log.d(LOG_TAG, "enqueueWork");
        enqueueWork(context, LineService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Ensures the offline fallback LineWorker is scheduled at most once per onHandleWork call,
        // even if several passes find the device offline.
        boolean isUsedOfflineLineService = true;
        try {
            // i runs from 0 through 10, giving at most 11 passes with a 5 s sleep after each,
            // roughly 55 s of polling per intent.
            for (int i = 0; i <= 10; i++) {
                Log.hd(LOG_TAG, String.format("onHandleWork iterration: %d", i));
                // Called with no open database handle, before the empty check, so handled calls
                // still get their status changed when no records remain.
                tryChangeCallsStatus(null);
                String[] values = DBManager.getSingleRow(null,"select count(*) from records;", 1);
                Log.hd(LOG_TAG, String.format("onHandleWork: %s", values[0]));
                // getSingleRow returns the count as text, so an empty table is detected by
                // comparing against "0" and ends the work early.
                if("0".equals(values[0])) {
                    Log.hd(LOG_TAG, String.format("onHandleWork: cancelAlarm rec=0"));
                    return;
                }
                // Rechecked on every pass because login or subscription state can change while the
                // loop is sleeping.
                if( !getPermitionForSave()){
                    Log.he(LOG_TAG, String.format("onHandleWork: ! getPermitionForSave"));
                    return;
                }

                if (Utils.isOnline(this)) {
                    // Skips sending while a background job is in progress so the same rows are not
                    // queued twice; the next pass retries after the sleep.
                    if (!BackgroundServiceJobIntent.isServiceRunning) {
                        sendUnsavedCalls();
                        Log.he(LOG_TAG, "Job starting");
                    } else
                        Log.he(LOG_TAG, "Job running!!!");
                }
                else if (isUsedOfflineLineService) {
                    Log.d(LOG_TAG, "onHandleWork offLine try start periodic process with restart LineService");
                    isUsedOfflineLineService = false;
                    // First run after 180 s, then LineWorker repeats every 15 minutes.
                    LineWorker.startLineWorker(180);
                }
                Thread.sleep(5000);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "onHandleWork E: " + e.getMessage());
        }
    }

    protected void onHandleWorkOld(Intent intent) {
    }


    public void scheduleAlarm() {
    }

    public void cancelAlarm() {
    }

    private void sleepThread() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Log.hd(LOG_TAG, "slThread begin");
                    Thread.sleep(CUR_PERIOD_BETWEEN_LAUNCH * 1000);
                    if (enableAlarmThread) {
                        Intent mIntent = getAlarmIntent();
                        LocalBroadcastManager.getInstance(Phone2CrmApplication.getAppContext()).sendBroadcast(mIntent);
                        sleepThread();
                        Log.hd(LOG_TAG, "slThread after");
                    }
                } catch (Exception e) {
                    Log.e(LOG_TAG, "sleepThread E: " + e.getMessage());
                }
            }
        }).start();
    }

    private Intent getAlarmIntent() {
        Intent mIntent = new Intent();
        mIntent.setAction("com.m1m.phone2crm.multi.line_alarm")
                .putExtra("startLS", 1);
        return mIntent;
    }

    private boolean isAlarmOk() {
        return TextUtils.isEmpty(Prefs.getPrefsPtr().getPrefsByKey(PREF_ALARM_NEED_EMPTY));
    }

    /**
     * Returns false when the cursor has no rows or on any exception, and true after a full pass.
     * The database is opened through the DBManager instance, so the finally block closes it to
     * balance that open on every path.
     */
    private boolean sendUnsavedCalls() {
        try {
            Prefs.getPrefsPtr().savePrefsByKey(LS_LAST_LAUNCH, System.currentTimeMillis());
            SQLiteDatabase idb = null;
            Cursor c = null;
            try {
                Log.hd(LOG_TAG, "sendUnsavedCalls start select _id,type,status from records: " + DBManager.testDB("select _id,type,status from records"));
                idb = DBManager.getInstance().openDatabase();

                // Rows at status 70 or above are purged before the scan, so they are never
                // dispatched.
                DBManager.executeReq(idb, String.format("delete from records where status>=%d;",
                70), false);

                // Read once for the whole scan; rows that need permission are skipped with
                // continue rather than deleted, so they remain for a later pass.
                boolean isPermited = getPermitionForSave();
                // Newest rows come first; column 0 is _id, which is read by index below.
                c = idb.rawQuery("select _id,path,type,destination,status,history_id,crm_result,i from records order by _id desc", null);
                JSONArray ja;
                if (c.getCount() > 0) {
                    Log.hd( LOG_TAG, " sendUnsavedCalls-> " + DatabaseUtils.dumpCursorToString(c));
                    String vcloud = Prefs.getPrefsPtr().getVoiceCloud();
                    Log.d(LOG_TAG, "sendUnsavedCalls to " + vcloud);
                    String cmd = "";
                    // Only "googledrive" and "crm" map to an upload action. Any other value leaves
                    // cmd empty, and status-1 rows with an existing file are then left in place.
                    switch (vcloud) {
                        case "googledrive":
                            cmd = BackgroundServiceJobIntent.ACTION_GOOGLE_DRIVE;
                            break;
                        case "crm":
                            cmd = BackgroundServiceJobIntent.ACTION_DATA_FILE_TO_CRM;
                            break;
                    }
                    // Delete statements are collected here and run only after the cursor is
                    // closed, so the table is not changed while it is being iterated.
                    ja = new JSONArray();
                    while (c.moveToNext()) {
                        String linkPath;
                        int type = c.getInt(c.getColumnIndex("type"));
                        int id = c.getInt(0);
                        int status = c.getInt(c.getColumnIndex("status"));
                        String contactInfo = c.getString(c.getColumnIndex("destination"));
                        int histId = c.getInt(c.getColumnIndex("history_id"));
                        String path = c.getString(c.getColumnIndex("path"));
                        String callId = c.getString(c.getColumnIndex("crm_result"));
                        // Status 0 is sent to the CRM as a new call only for type 4; other types
                        // stay untouched.
                        if (status == 0) {
                            if (!isPermited || 4 != type) {
                                continue;
                            }
                            Intent mIntent = new Intent(this, BackgroundServiceJobIntent.class);
                            mIntent.putExtra("contactInfo", contactInfo);
                            mIntent.putExtra("histId", histId);
                            mIntent.putExtra("path", path);
                            mIntent.setAction(BackgroundServiceJobIntent.ACTION_CALL_TO_CRM);
                            BackgroundServiceJobIntent.enqueueWork(getApplicationContext(), mIntent);
                        }
                            else if (status == 3) {
                                if (!isPermited) continue;
                                Intent mIntent = new Intent(this, BackgroundServiceJobIntent.class);
                                mIntent.putExtra("contactInfo", contactInfo);
                                mIntent.putExtra("id", id);
                                mIntent.putExtra("histId", histId);
                                mIntent.setAction(BackgroundServiceJobIntent.ACTION_START_AUTO_SAVE);
                                BackgroundServiceJobIntent.enqueueWork(getApplicationContext(), mIntent);
                            } else if (status == 2) {
                                // For status 2, a row without a path is only deleted; otherwise a
                                // description update is built from the path and type and queued
                                // with the CRM call id.
                                if (TextUtils.isEmpty(path)) {
                                    String delQu = String.format("delete from records where _id=%d;", id);
                                    ja.put(ja.length(), delQu);
                                    // delete
                                } else {
                                    if (!isPermited) continue;
                                    String data = CrmData.getAdditionDescrWithPath(path, type);
                                    Intent mIntent = new Intent(this, BackgroundServiceJobIntent.class);
                                    mIntent.putExtra("data", data);
                                    mIntent.putExtra("id", id);
                                    mIntent.putExtra("crmCallId", callId);
                                    mIntent.putExtra("histId", histId);
                                    mIntent.setAction(BackgroundServiceJobIntent.ACTION_CHANGE_DESCR);
                                    BackgroundServiceJobIntent.enqueueWork(getApplicationContext(), mIntent);
                                }
                            } else if ((status == 1) && ((1 == type) || (4 == type))) {
                                // For type 4, the file path is the voice_record_filename key in
                                // the JSON held in destination; for type 1, destination itself is
                                // the path. Unparseable or empty JSON yields an empty path, which
                                // leads to deletion below.
                                if (4 == type) {
                                    // the file name is kept in the JSON of the destination column
                                    if (!TextUtils.isEmpty(contactInfo)) {
                                        try {
                                            JSONObject jo = new JSONObject(contactInfo);
                                            linkPath = jo.optString("voice_record_filename");
                                        } catch (Exception e) {
                                            Log.e(LOG_TAG, "sendUnsavedCalls E1: " + e.getMessage());
                                            linkPath = "";
                                        }
                                    } else
                                        linkPath = "";
                                } else
                                    linkPath = contactInfo;

                                if (TextUtils.isEmpty(linkPath)) {
                                    // not exists voice rec, delete
                                    String delOldQu = String.format("delete from records where _id=%d;", id);
                                    ja.put(ja.length(), delOldQu);
                                } else if (!new File(linkPath).exists()) {
                                    Log.e(LOG_TAG, String.format("sendUnsavedCalls Err file %s dont exists id=%d", linkPath, id));
                                    // cut old err records
                                    String delOldQu = String.format("delete from records where _id=%d;", id);
                                    ja.put(ja.length(), delOldQu);
                                } else {
                                    // A row with an existing file is kept when no upload action is
                                    // configured or saving is not permitted, so it can be sent
                                    // later.
                                    if (TextUtils.isEmpty(cmd) || !isPermited)
                                        continue;
                                    Intent mIntent = new Intent(this, BackgroundServiceJobIntent.class);
                                    mIntent.putExtra("histId", histId);
                                    mIntent.putExtra("path", linkPath);
                                    mIntent.putExtra("id", id).setAction(cmd);
                                    BackgroundServiceJobIntent.enqueueWork(getApplicationContext(), mIntent);
                            }
                        }
                    }
                } else {
                    // The cursor had no rows: call statuses are still checked, then the method
                    // returns false, and the finally block closes the cursor and database.
                    Log.hd(LOG_TAG, String.format("sendUnsavedCalls: cancelAlarm rec=0"));
                    tryChangeCallsStatus(idb);
                    return false;
                }
                c.close();
                // Each collected statement runs separately through the still-open handle.
                if (ja.length() > 0) {
                    for (int k = 0; k < ja.length(); k++) {
                        String str = ja.getString(k);
                        DBManager.executeReq(idb, str, true);
                    }
                }

                // Runs after the deletes, so its not-exists check already sees the rows removed in
                // this pass.
                tryChangeCallsStatus(idb);
            } catch (Exception e) {
                Log.e(LOG_TAG, "sendUnsavedCalls E: " + e.getMessage());
                return false;
            } finally {
                if (c != null && !c.isClosed()) c.close();
                if (idb != null) DBManager.getInstance().closeDatabase();
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
        return true;
    }

    /**
     * Counts calls with status above 0 that have no record whose history_id equals the call's
     * phone_id. If any exist, it queues ACTION_CHANGE_STASUS_HANDLED_CALLS; the update itself
     * happens in BackgroundServiceJobIntent.
     */
    private void tryChangeCallsStatus(SQLiteDatabase idb) {
            String[] values = DBManager.getSingleRow(idb, "select count(*) from calls c where status>0 and not exists (select * from records where history_id=c.phone_id)", 1);
            if (!"0".equals(values[0])) {
                Intent mIntent = new Intent(this, BackgroundServiceJobIntent.class);
                mIntent.setAction(BackgroundServiceJobIntent.ACTION_CHANGE_STASUS_HANDLED_CALLS);
                BackgroundServiceJobIntent.enqueueWork(getApplicationContext(), mIntent);
            }
    }

    /**
     * Refuses when the CRM is not logged in, or when the subscription status is SUBSCR_NO outside
     * debug mode. An exception during these checks is logged, and the method then returns true.
     */
    private boolean getPermitionForSave() {
        try {
            if (!CrmData.isLogged()) {
                Log.e(LOG_TAG, "getPFS CRM Dont Logged");
                return false;
            }
            if (!Utils.isDebugMode(this) && PaymentStatus.SUBSCR_NO == PaymentStatus.getStatusSubscr()) {
                Log.e(LOG_TAG, "getPFS subscr null");
                return false;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "getPermitionForSave E: " + e.getMessage());
        }
        return true;
    }
}
