package com.fenvidex.phone2crm.tools;

import org.json.JSONObject;

/**
 * The configuration that comes with an accepted corporate key.
 */
public class CorporateSets {
    private static JSONObject setting = new JSONObject();

    public static void setAllSetting(JSONObject config) {
        setting = config == null ? new JSONObject() : config;
    }

    public static void clearSetting() {
        setting = new JSONObject();
    }

    public static String getSetting() {
        return setting.toString();
    }
}
