package com.fenvidex.phone2crm;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.fenvidex.phone2crm.tools.Log;

public class Phone2CrmApplication extends Application {
    private static Context appContext;
    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Receivers, services and Log reach the application through this static context, so it is
        // set before anything else runs.
        appContext = getApplicationContext();
        FirebaseApp.initializeApp(this);
        // The only place that sets the log folder.
        new Log(this, "Phone2CrmApplication", "onCreate");
        Log.clearOldLogs(this, 7);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }
}
