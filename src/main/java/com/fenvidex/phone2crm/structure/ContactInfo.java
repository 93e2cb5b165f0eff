package com.fenvidex.phone2crm.structure;

import android.text.TextUtils;

import com.fenvidex.phone2crm.tools.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One phone contact and the call (or message) it belongs to, as passed between the services,
 * the CRM connectors and the records table. getJson()/setJson() use the field names as keys.
 */
public class ContactInfo {
    private static final String LOG_TAG = "ContactInfo";

    // Set when the object is created or filled by Set(...); ContactManager.clearCache compares it.
    public long timeStamp;
    // -1 unknown, 0 private, 1 work
    public int status = -1;
    // Also a result code in BackgroundServiceJobIntent: 0 ok, 11 retry later, 70 failure.
    public int id = 0;
    public String number = "";
    public String name = "";
    public String firstName = "";
    public String lastName = "";
    public String company = "";
    public String account = "";
    public String title = "";
    public String crmId = "";
    // 0 lead, 1 contact, 2 company/account
    public int accountType = 0;
    public String description = "";
    public String additionDeals = "";
    // CallLog _ID of the call (or the id of the message)
    public long callHistoryId = 0;
    // milliseconds
    public long date = 0;
    // seconds
    public long duration = 0;
    // CallLog.Calls.TYPE
    public int directionType = 0;
    public boolean isMessage = false;
    public String voice_record_filename = "";
    public String note_record_filename = "";

    public ContactInfo() {
        timeStamp = System.currentTimeMillis();
    }

    /**
     * Returns null when json is empty or not a JSON object.
     */
    public static ContactInfo getContactInfoWithStr(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            ContactInfo info = new ContactInfo();
            info.setJson(new JSONObject(json));
            return info;
        } catch (Exception e) {
            Log.e(LOG_TAG, "getContactInfoWithStr E: " + e.getMessage());
        }
        return null;
    }

    public void Set(int status, String number, String name, String crmId, int id, int accountType) {
        this.status = status;
        this.number = notNull(number);
        this.name = notNull(name);
        this.crmId = notNull(crmId);
        this.id = id;
        this.accountType = accountType;
        timeStamp = System.currentTimeMillis();
    }

    /**
     * path is the recording; filename is used in its place when path is empty. Messages have no
     * recording, and their text becomes the description.
     */
    public void Set(long callHistoryId, int recordId, String number, String name, String filename,
                    long date, long duration, int directionType, String path, String messageBody,
                    boolean isMessage, String noteFilename) {
        this.callHistoryId = callHistoryId;
        this.id = recordId;
        this.number = notNull(number);
        this.name = notNull(name);
        this.date = date;
        this.duration = duration;
        this.directionType = directionType;
        this.isMessage = isMessage;
        if (isMessage) {
            voice_record_filename = "";
            description = notNull(messageBody);
        } else {
            voice_record_filename = TextUtils.isEmpty(path) ? notNull(filename) : path;
        }
        note_record_filename = notNull(noteFilename);
        timeStamp = System.currentTimeMillis();
    }

    /**
     * Returns null only if the object cannot be built.
     */
    public JSONObject getJson() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("timeStamp", timeStamp);
            jo.put("status", status);
            jo.put("id", id);
            jo.put("number", notNull(number));
            jo.put("name", notNull(name));
            jo.put("firstName", notNull(firstName));
            jo.put("lastName", notNull(lastName));
            jo.put("company", notNull(company));
            jo.put("account", notNull(account));
            jo.put("title", notNull(title));
            jo.put("crmId", notNull(crmId));
            jo.put("accountType", accountType);
            jo.put("description", notNull(description));
            jo.put("additionDeals", notNull(additionDeals));
            jo.put("callHistoryId", callHistoryId);
            jo.put("date", date);
            jo.put("duration", duration);
            jo.put("directionType", directionType);
            jo.put("isMessage", isMessage);
            jo.put("voice_record_filename", notNull(voice_record_filename));
            jo.put("note_record_filename", notNull(note_record_filename));
            return jo;
        } catch (JSONException e) {
            Log.e(LOG_TAG, "getJson E: " + e.getMessage());
        }
        return null;
    }

    /**
     * Missing keys keep the current values; a null json changes nothing.
     */
    public void setJson(JSONObject jo) {
        if (jo == null) return;
        timeStamp = jo.optLong("timeStamp", timeStamp);
        status = jo.optInt("status", status);
        id = jo.optInt("id", id);
        number = getString(jo, "number", number);
        name = getString(jo, "name", name);
        firstName = getString(jo, "firstName", firstName);
        lastName = getString(jo, "lastName", lastName);
        company = getString(jo, "company", company);
        account = getString(jo, "account", account);
        title = getString(jo, "title", title);
        crmId = getString(jo, "crmId", crmId);
        accountType = jo.optInt("accountType", accountType);
        description = getString(jo, "description", description);
        additionDeals = getString(jo, "additionDeals", additionDeals);
        callHistoryId = jo.optLong("callHistoryId", callHistoryId);
        date = jo.optLong("date", date);
        duration = jo.optLong("duration", duration);
        directionType = jo.optInt("directionType", directionType);
        isMessage = jo.optBoolean("isMessage", isMessage);
        voice_record_filename = getString(jo, "voice_record_filename", voice_record_filename);
        note_record_filename = getString(jo, "note_record_filename", note_record_filename);
    }

    @Override
    public String toString() {
        return "ContactInfo{id=" + id
                + ", status=" + status
                + ", number=" + number
                + ", name=" + name
                + ", firstName=" + firstName
                + ", lastName=" + lastName
                + ", company=" + company
                + ", account=" + account
                + ", title=" + title
                + ", crmId=" + crmId
                + ", accountType=" + accountType
                + ", description=" + description
                + ", additionDeals=" + additionDeals
                + ", callHistoryId=" + callHistoryId
                + ", date=" + date
                + ", duration=" + duration
                + ", directionType=" + directionType
                + ", isMessage=" + isMessage
                + ", voice_record_filename=" + voice_record_filename
                + ", note_record_filename=" + note_record_filename
                + ", timeStamp=" + timeStamp
                + "}";
    }

    private static String notNull(String s) {
        return s == null ? "" : s;
    }

    // JSON null reads as "" (optString would give the text "null").
    private static String getString(JSONObject jo, String key, String fallback) {
        if (!jo.has(key)) return fallback;
        if (jo.isNull(key)) return "";
        return jo.optString(key, fallback);
    }
}
