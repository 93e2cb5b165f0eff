package com.fenvidex.phone2crm.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvidex.phone2crm.services.LineService;
import com.fenvidex.phone2crm.tools.Log;

/**
 * Starts LineService work when the line alarm fires. Any other action, or a null intent, is only
 * logged.
 */
public class LineServAlarmReceiver extends BroadcastReceiver {

    private static final String TAG = "LineServAlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "com.m1m.phone2crm.multi.line_alarm".equals(intent.getAction())) {
            Log.hd(TAG, "Alarm triggered! Action: " + intent.getAction() + " at " + System.currentTimeMillis());
            try {
                // The alarm intent must carry a "startLS" int. Any value except the -1 default
                // starts the work, and the value itself is not used.
                int iLS = intent.getIntExtra("startLS", -1);
                if (iLS != -1) {
                    LineService.enqueueWork(context, new Intent(context, LineService.class));
                    Log.he(TAG, "onBroadcastReceiverAction start LS");
                }
            } catch (Exception e) {
                Log.e(TAG, "onBroadcastReceiverAction E: " + e.getMessage());
            }
        } else {
            Log.e(TAG, "Received unexpected intent: " + (intent != null ? intent.getAction() : "null"));
        }
    }
}
