package com.fenvidex.phone2crm.tools;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.fenvidex.phone2crm.database.DBManager;

/**
 * Journal of the CRM exchange for each call, kept in the details table. Each event name has a
 * code (cod): 1xx activities, 2xx CRM records, 3xx files, 4xx description updates, 0 unknown.
 * BackgroundServiceJobIntent reads the rows with cod 301/302 and result 1 to delete the uploaded
 * files named in descr, and DBManager.changeStatusCall reads 101-103.
 */
public class CallDetails {
    private static final String LOG_TAG = "CallDetails";

    // Older rows are dropped once the table holds more than this many.
    private static final int MAX_ROWS = 2000;

    private static int getCode(String eventName) {
        if (eventName == null) return 0;
        switch (eventName) {
            case "cr_call":
                return 101;
            case "cr_add_call":
                return 102;
            case "cr_task":
                return 103;
            case "cr_event":
                return 104;
            case "cr_deal":
                return 105;
            case "cr_lead":
                return 201;
            case "cr_contact":
                return 202;
            case "cr_account":
                return 203;
            case "save_call_rec_crm":
                return 301;
            case "save_voice_note_crm":
                return 302;
            case "save_call_rec_gd":
                return 303;
            case "upd_descr_about_call":
                return 401;
            case "upd_descr_about_call_gd":
                return 402;
            default:
                return 0;
        }
    }

    /**
     * Appends an event for the call. result is 1 on success and -1 on failure; info1 goes to
     * descr (the local file for save_call_rec_crm and save_voice_note_crm), info2 to info.
     * Errors are only logged.
     */
    public static void event(long callHistoryId, String eventName, int result, String info1, String info2) {
        SQLiteDatabase db = null;
        try {
            db = DBManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("call_id", callHistoryId);
            values.put("cod", getCode(eventName));
            values.put("result", result);
            values.put("descr", info1);
            values.put("info", info2);
            values.put("event", eventName);
            values.put("date", System.currentTimeMillis());
            long rowId = db.insert("details", null, values);
            if (rowId == -1) {
                Log.e(LOG_TAG, "event insert failed: " + eventName);
            } else if (rowId > MAX_ROWS) {
                db.delete("details", "id<=?", new String[]{String.valueOf(rowId - MAX_ROWS)});
            }
            Log.d(LOG_TAG, String.format("event %d %s %d", callHistoryId, eventName, result));
        } catch (Exception e) {
            Log.e(LOG_TAG, "event E: " + e.getMessage());
        } finally {
            if (db != null) DBManager.getInstance().closeDatabase();
        }
    }
}
