package com.fenvidex.phone2crm.observer;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.CallLog;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenvidex.phone2crm.database.DBManager;
import com.fenvidex.phone2crm.services.Phone2CrmService;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Utils;

import java.util.Date;

/**
 * Watches the call log and forwards only the newest entry to the service through a local
 * broadcast. Each call log _ID is sent at most once per observer instance.
 */
public class CallsObserver extends ContentObserver {
    private static final String LOG_TAG = "CallsObserver";
    private Context context;
    /**
     * This is the _ID of the last call log row that was forwarded or deliberately skipped. A value
     * of 0 means nothing has been seen yet, and that triggers the first-run checks below.
     */
    private long prevId = 0;

    public CallsObserver(Context c, Handler observerHandler) {
        super(observerHandler);
        this.context = c;

        // The observer registers itself on creation, with descendants included. It keeps receiving
        // changes until unregisterObserver is called.
        context.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, this);
    }

    @Override
    public boolean deliverSelfNotifications() {
        return false;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        try {
            Log.d(LOG_TAG, "onChange: " + selfChange);
            logCalls();
        } catch (Exception e) {
            Log.e(LOG_TAG, "onChange E: " + e.getMessage());
        }
    }

    public void logCalls() {
        Cursor managedCursor = null;
        try {
            Log.he(LOG_TAG, "logCalls prevId: " + prevId);
            String[] projection = new String[]{
                    CallLog.Calls._ID,
                    CallLog.Calls.NUMBER,
                    CallLog.Calls.DATE,
                    CallLog.Calls.DURATION,
                    CallLog.Calls.TYPE,
                    CallLog.Calls.CACHED_NAME,
                    CallLog.Calls.CACHED_NUMBER_LABEL,
                    CallLog.Calls.CACHED_NUMBER_TYPE,
            };

            ContentResolver cResolver = context.getContentResolver();
            Uri uri = CallLog.Calls.CONTENT_URI;

            // Without permission, the method returns with prevId unchanged, so the next change
            // tries again.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                Log.e(LOG_TAG, "logCalls Have NO permission for READ_CALL_LOG");
                return;
            }

            // Rows are sorted by _ID descending, so the first row is the newest. If several calls
            // arrive between notifications, only the newest one is handled.
            managedCursor = cResolver.query(uri, projection, null, null, CallLog.Calls._ID + " desc");
            if ((managedCursor.getCount() <= 0) || !managedCursor.moveToFirst()) {
                return;
            }

            long callId = managedCursor.getLong(managedCursor.getColumnIndex(CallLog.Calls._ID));
            // One call can raise several change notifications. Comparing against prevId keeps the
            // same call from being broadcast twice.
            if (prevId == callId) {
                // call already parsed, exiting
                return;
            } else if (prevId == 0) {
                // if prevId == 0, then we at first time call to this function
                // and need to check is call already exists in the database
                if (DBManager.existsInCallsTable(callId, "call") || DBManager.existsInRecords(callId)) {
                    // call already parsed and exists in the database.
                    prevId = callId;
                    Log.e(LOG_TAG, "logCalls call already exists id: " + callId);
                    return;
                }
            }

            long callDate = managedCursor.getLong(managedCursor.getColumnIndex(CallLog.Calls.DATE));
            long callDuration = managedCursor.getLong(managedCursor.getColumnIndex(CallLog.Calls.DURATION));
            String phoneNumber = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.NUMBER));
            int callType = managedCursor.getInt(managedCursor.getColumnIndex(CallLog.Calls.TYPE));
            String callLogContactName = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
            String callLogNumberLabel = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.CACHED_NUMBER_LABEL));
            int callLogNumberType = managedCursor.getInt(managedCursor.getColumnIndex(CallLog.Calls.CACHED_NUMBER_TYPE));


            if(prevId == 0){
                // on the first run, skip a call that ended more than a minute ago
                long timeNow = new Date().getTime();
                long dif = timeNow - callDate;
                dif = dif/1000;
                Log.he(LOG_TAG, "logCalls duration " + callDuration);
                Log.he(LOG_TAG, "logCalls timeNow " + timeNow);
                Log.he(LOG_TAG, "logCalls timeLastCall " + callDate);
                Log.he(LOG_TAG, "logCalls dif " + dif);
                // DATE holds the call start in milliseconds, so dif is the number of seconds since
                // the start and dif - duration the seconds since the end. A 45 s call that started
                // 50 s ago ended 5 s ago, so it is handled.
                if((dif - callDuration) > 60){
                    // the call came NOT during execution. and not handle it.
                    Log.e(LOG_TAG, "logCalls not handle pred call: IGNORE");
                    prevId = callId;
                    return;
                }
            }

            Log.d(LOG_TAG,
                    "Date now:" + (new Date().getTime()) + " date:" + (new Date(callDate).toString()) + "(" + callDate + ") "
                            + "\nnumber: " + phoneNumber + " duration: " + callDuration + " type: " + callType + "\n"
                            + "cached_name: " + callLogContactName + " cached_number: " + callLogNumberLabel
                            + " cached_number_type: " + callLogNumberType
                            + " prevId: " + prevId
            );

            // prevId is updated before analytics and the broadcast. If either throws, this call is
            // still treated as handled and is not retried.
            prevId = callId;
            Utils.fbAnalytics(context, "CallObserver", null, null, null, 1);

            // With no running service instance, nothing is sent, yet prevId already marks the call
            // as handled.
            if (Phone2CrmService.getInstance() != null) {
                Intent p2CrmService = new Intent();
                p2CrmService.setAction("com.fenvidex.phone2crm.multi.action");
                p2CrmService.putExtra("callHistoryId", callId);
                p2CrmService.putExtra("phoneNumber", phoneNumber);
                // Calls send an empty phoneNumberPre. Only messages fill it.
                p2CrmService.putExtra("phoneNumberPre", "");
                p2CrmService.putExtra("date", callDate);
                p2CrmService.putExtra("duration", callDuration);
                p2CrmService.putExtra("type", callType);
                p2CrmService.putExtra("cached_name", callLogContactName);
                LocalBroadcastManager.getInstance(context).sendBroadcast(p2CrmService);
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, "logCalls E: " + ex.getMessage());
        } finally {
            // The cursor is closed on every path, including the early returns.
            if (managedCursor != null)
                managedCursor.close();
        }
    }

    public void unregisterObserver() {
        try {
            Log.d(LOG_TAG, "unregisterObserver");
            context.getContentResolver().unregisterContentObserver(this);
        } catch (Exception e) {
            Log.e(LOG_TAG, "unregisterObserver E: " + e.getMessage());
        }
    }
}
