package com.fenvidex.phone2crm.interfaces;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.structure.ContactInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One CRM connector: login, logging of calls, search and creation of contacts, and the edit form
 * (task, call, event, deal) it builds on top of EntityBaseConfig.
 */
public interface IBaseConfig {

    /**
     * Repairs stored settings after they were saved.
     */
    void correctSaveSet(Context context);

    /**
     * Tests the connection for a settings screen. Returns "" when the login fails (ErrorLog then
     * holds the reason), otherwise {"keys":[{"key":..., "value":...}]} with one line per check.
     * Connectors with more checks than the login override it.
     */
    default String crmTestAll(Context context, String url, String key1, String key2, String key3) throws Exception {
        String login = crmLogin(context, url, key1, key2, key3);
        if (TextUtils.isEmpty(login)) {
            return "";
        }
        JSONObject line = new JSONObject();
        line.put("key", context.getString(R.string.con_connected));
        line.put("value", context.getString(R.string.con_success));
        JSONArray keys = new JSONArray();
        keys.put(line);
        JSONObject result = new JSONObject();
        result.put("keys", keys);
        return result.toString();
    }

    /**
     * Logs in with the given credentials. Returns "" (or null) on failure.
     */
    String crmLogin(Context context, String url, String user, String password, String extra) throws Exception;

    /**
     * Logs a finished call. Returns the CRM id of the new call record, "" on failure.
     */
    String sendDataAboutCallToCrm(Context context, ContactInfo contactInfo) throws Exception;

    /**
     * Sends what the edit form saved; config is the form's JSON with "typeDataSend".
     */
    boolean sendDataToCrm(Context context, ContactInfo contactInfo, JSONObject config) throws Exception;

    /**
     * Creates a lead, contact or company. Returns {"name", "id"} as JSON text, "" or null on
     * failure.
     */
    String createContactInCrm(Context context, ContactInfo contactInfo) throws Exception;

    /**
     * Searches by phone or name. Items are {"Id", "Name", "Phone", "attributes":{"type"}}.
     */
    JSONArray searchObjectEvent(Context context, String text, boolean isPhoneQuery) throws Exception;

    /**
     * Reads records by id. Items of ids are {"Id", "Type"}.
     */
    JSONArray searchObjectID(Context context, JSONArray ids) throws Exception;

    /**
     * Adds text to the description of the call record crmCallId.
     */
    boolean updateDataAboutCallToCrm(Context context, String crmCallId, String text) throws Exception;

    /**
     * Layout of the edit form for typeDataSend ("call", "task", "event", "deal").
     */
    int getInflateResourceId(String typeDataSend);

    /**
     * Runs once every tagged view of the inflated form went through configureView.
     */
    void afterConfigureInflateView();

    /**
     * Restores and wires one tagged view of the form.
     */
    void configureView(View view);

    /**
     * Writes the form into the config JSON. False keeps the form open (a value is missing).
     */
    boolean saveDataToJson() throws JSONException;
}
