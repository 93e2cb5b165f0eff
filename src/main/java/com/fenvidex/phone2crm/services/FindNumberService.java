package com.fenvidex.phone2crm.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.fenvidex.phone2crm.ContactManager;
import com.fenvidex.phone2crm.tools.Log;

/**
 * Looks up the number of a ringing call in the contacts, so its name and work or private mark are
 * cached when the call ends.
 */
public class FindNumberService extends Service {
    private static final String LOG_TAG = "FindNumberService";
    private static final String EXTRA_NUMBER = "number";
    // Cached lookups older than a day are dropped.
    private static final long CACHE_TIME = 24 * 60 * 60 * 1000L;
    ContactManager contactManager;

    public static void startServiceOrUpdate(Context context, String incomingNumber) {
        if (TextUtils.isEmpty(incomingNumber)) return;
        try {
            context.startService(new Intent(context, FindNumberService.class).putExtra(EXTRA_NUMBER, incomingNumber));
        } catch (Exception e) {
            Log.e(LOG_TAG, "startServiceOrUpdate E: " + e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        contactManager = new ContactManager(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String number = intent == null ? null : intent.getStringExtra(EXTRA_NUMBER);
        if (!TextUtils.isEmpty(number)) {
            contactManager.clearCache(System.currentTimeMillis() - CACHE_TIME);
            contactManager.addToCacheInBackgroundTask(number);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
