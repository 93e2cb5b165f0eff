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
import android.provider.ContactsContract;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.PaymentStatus;
import com.fenvidex.phone2crm.tools.Prefs;

/**
 * Watches the SMS provider and forwards the first row returned. This happens only when the
 * "logSMS" preference is on, READ_SMS is granted and the corporate plan is allowed.
 */
public class SmsObserver extends ContentObserver {
    private static final String LOG_TAG = "SmsObserver";
    private static final String CONTENT_SMS = "content://sms/";
    private Context context;
    /**
     * This is the _id of the last message row handled. It is compared with the first row on each
     * change so the same message is not sent twice.
     */
    private long prevId = 0;

    public SmsObserver(Context c, Handler observerHandler) {
        super(observerHandler);
        try {
            this.context = c;
            // A failure here is only logged. The object still exists but may not receive changes.
            context.getContentResolver().registerContentObserver(Uri.parse(CONTENT_SMS), true, this);
            Log.d(LOG_TAG, "SmsObserver constructor ");
        } catch(Exception e){
            Log.e(LOG_TAG, "SmsObserver; E: " + e.getMessage());
        }
    }

    @Override
    public boolean deliverSelfNotifications() {
        return false;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        try {
            Log.d(LOG_TAG, "SmsObserver.onChange( " + selfChange + ")", 5);
            logSms();
        } catch (Exception e) {
            Log.e(LOG_TAG, "onChange; E: " + e.getMessage());
        }
    }

    public void logSms() {
        try {
            Log.d(LOG_TAG, "logSms  permission = " + Prefs.getPrefsPtr().getPrefsBoolByKey("logSMS", false));

            // The preference defaults to false, so messages are ignored until it is explicitly
            // enabled.
            if (Prefs.getPrefsPtr().getPrefsBoolByKey("logSMS", false) == false) {
                return;
            }

            ContentResolver cResolver = context.getContentResolver();
            Uri uri = Uri.parse( CONTENT_SMS);

            if ((ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_SMS)) != PackageManager.PERMISSION_GRANTED) {
                Log.d(LOG_TAG, "logSms  permission to READ_SMS: false");
                return;
            }

            Cursor cursor = cResolver.query(uri, null, null, null, null);

            // only the most recent message is handled
            if(cursor.moveToNext()){
                String c = cursor.getString(cursor.getColumnIndex("protocol"));
                // Rows with a non-null "protocol" value are skipped, and they leave prevId
                // unchanged.
                if(c==null) {
                    long id = cursor.getLong(cursor.getColumnIndex("_id"));
                    if(id!=prevId){
                        // prevId is set before the contact lookup and the broadcast. If a later
                        // step fails or the plan check is false, the message is still not handled
                        // again.
                        prevId = id;
                        int threadId = cursor.getInt(cursor.getColumnIndex("thread_id"));
                        String[] cols = new String[]{"_id", "address", "person", "body", "date", "type"};
                        Uri pathUri = Uri.parse(CONTENT_SMS+"sent"+"/"+threadId);
                        Cursor curCol = cResolver.query(pathUri, cols,null,null, null);
                        curCol.moveToNext();

                        String phoneNumberPre = cursor.getString(cursor.getColumnIndex("address"));
                        // phoneNumber and phoneNumberPre carry the same address value.
                        String phoneNumber = phoneNumberPre;
                        String cachedContactName = cursor.getString(cursor.getColumnIndex("person"));
                        long date = cursor.getLong(cursor.getColumnIndex("date"));
                        String body = cursor.getString(cursor.getColumnIndex("body"));

                        if((cachedContactName == null)) {
                            // look up the contact name by the sender's phone number
                            Uri uriNew = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));

                            String[] projection = {ContactsContract.Contacts.DISPLAY_NAME};
                            Cursor namesCursor = context.getContentResolver().query(uriNew, projection, null, null, null);

                            try {
                                namesCursor.moveToFirst();
                                // With no matching contact, moveToFirst fails and getString
                                // throws. The catch then sets the name to "". A null cursor ends
                                // the same way.
                                cachedContactName = namesCursor.getString(0);
                                Log.d(LOG_TAG, "SmsObserver get contact name =>  " + cachedContactName);
                            }catch(Exception ex){
                                cachedContactName = "";
                                Log.e(LOG_TAG, "SmsReceiver onReceive => get contact name => E1: " + ex.getMessage());
                            }finally {
                                curCol.close();
                                if (namesCursor != null)
                                    namesCursor.close();
                            }
                        }

                        // When this check is false, the message is dropped rather than queued.
                        if (PaymentStatus.getAllowUseCorporatePlan() == true) {
                            Intent p2CrmService = new Intent();
                            p2CrmService.setAction("com.fenvidex.phone2crm.multi.action");
                            p2CrmService.putExtra("callHistoryId", id);
                            p2CrmService.putExtra("phoneNumber", phoneNumber);
                            p2CrmService.putExtra("phoneNumberPre", phoneNumberPre);
                            p2CrmService.putExtra("date", date);
                            // Messages have no duration, so -1 is sent. The type is always 1, and
                            // isMessage marks the entry as a message.
                            p2CrmService.putExtra("duration", (long) -1);
                            p2CrmService.putExtra("type",1);
                            p2CrmService.putExtra("cached_name", cachedContactName);
                            p2CrmService.putExtra("isMessage", true);
                            // The receiver has to read the body with this exact key, spelled with
                            // three s.
                            p2CrmService.putExtra("messsageBody", body);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(p2CrmService);

                            Log.hd(LOG_TAG, "OUNGOING message " +
                                    "number: " + phoneNumber +
                                    " cached_name: " + cachedContactName +
                                    " body: " + body +
                                    " HistoryId: " + id + " date: " + date
                                    );
                        }

                        if (curCol != null)
                            curCol.close();
                    }
                }
            }
            if (cursor != null)
                cursor.close();
        }catch(Exception e){
            Log.e(LOG_TAG, "logSms E: " + e.getMessage());
        }
    }

    public void unregisterObserver() {
        try {
            context.getContentResolver().unregisterContentObserver(this);
        } catch (Exception e) {
            Log.e(LOG_TAG, "unregisterObserver E: " + e.getMessage());
        }
    }
}
