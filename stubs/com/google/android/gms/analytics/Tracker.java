/*
 * Stand-in for Google Analytics' Tracker (play-services-analytics), whose implementation is not
 * served here. An analytics service is not rebuilt: a hit is only written to the log.
 */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    public void send(Map<String, String> params) {
        android.util.Log.d("Tracker", "hit " + params);
    }
}
