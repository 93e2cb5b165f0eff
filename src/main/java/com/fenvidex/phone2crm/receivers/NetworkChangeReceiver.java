package com.fenvidex.phone2crm.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenvidex.phone2crm.services.LineService;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Utils;

/**
 * Enqueues LineService work when either Wi-Fi or mobile data is available.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        Log.hd("NCR", "onReceive");
        // "Available" is not "connected". This can pass before either network is up.
        if (networkInfo.isAvailable() || (mobileNetInfo != null && mobileNetInfo.isAvailable())) {
            // Called before the delay, so it runs even if enqueueing fails.
            Utils.setRepeat();
            try {
                // Delays enqueueing by 1.5 s. onReceive is blocked for that time.
                Thread.sleep(1500);
                LineService.enqueueWork(context, new Intent(context, LineService.class));
                Log.hd("NCR", "state: " + (networkInfo.isConnected() ? "wifi" : "no wifi") + " :: "
                    + (mobileNetInfo != null && mobileNetInfo.isConnected() ? "mobile" : "no mobile"));
            } catch (Exception e) {
                Log.e("NCR", "start LineService E: " + e.getMessage());
            }
        }
    }
}
