package com.fenvidex.phone2crm.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.tools.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's SQLite database. One shared connection is handed out by openDatabase() and closed
 * when the last user calls closeDatabase(), so every successful openDatabase() must be paired
 * with one closeDatabase(). The static helpers take an open database or null; with null they
 * open and close it themselves.
 *
 * Tables:
 * records - work queue of LineService (status codes are described in BackgroundServiceJobIntent).
 * calls   - calls and messages the app has handed to the CRM. status 1 = still being sent
 *           (a records row with history_id = phone_id exists), 0 = saved, -1 = sending failed.
 * details - events of the CRM exchange for a call, written by CallDetails.event.
 * rules   - per-number rules; rule holds the value the caller stored (AddRuleFragment stores
 *           its spinner position), Phone2CrmService acts on it.
 * statyst - per-day counters of queued, saved and failed calls.
 */
public class DBManager {
    private static final String LOG_TAG = "DBManager";
    private static final String DB_NAME = "CallTracker_DB_003.db";
    private static final int DB_VERSION = 1;

    // Returned by getInfoFromRulesForNumber when no rule matches.
    private static final int NO_RULE = -10;

    private static final int CALL_STATUS_SENDING = 1;
    private static final int CALL_STATUS_SAVED = 0;
    private static final int CALL_STATUS_FAILED = -1;

    // AUTOINCREMENT keeps ids of deleted rows from being reused: queued jobs still carry them.
    private static final String[] CREATE_SQL = {
            "CREATE TABLE IF NOT EXISTS records (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " status INTEGER NOT NULL DEFAULT 0, history_id INTEGER NOT NULL DEFAULT 0,"
                    + " type INTEGER NOT NULL DEFAULT 0, path TEXT DEFAULT '', destination TEXT DEFAULT '',"
                    + " crm_result TEXT DEFAULT '', i INTEGER DEFAULT (strftime('%s','now')))",
            "CREATE INDEX IF NOT EXISTS records_history_id ON records (history_id)",
            "CREATE TABLE IF NOT EXISTS calls (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " phone_id INTEGER NOT NULL, kind TEXT NOT NULL DEFAULT 'call',"
                    + " status INTEGER NOT NULL DEFAULT 1, number TEXT, name TEXT, crm_id TEXT,"
                    + " account_type INTEGER, date INTEGER, duration INTEGER, direction INTEGER,"
                    + " descr TEXT, added INTEGER)",
            "CREATE INDEX IF NOT EXISTS calls_phone_id ON calls (phone_id, kind)",
            "CREATE TABLE IF NOT EXISTS details (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " call_id INTEGER, cod INTEGER, result INTEGER, descr TEXT, info TEXT,"
                    + " event TEXT, date INTEGER)",
            "CREATE INDEX IF NOT EXISTS details_call_id ON details (call_id)",
            "CREATE TABLE IF NOT EXISTS rules (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " number TEXT NOT NULL, name TEXT, descr TEXT, alt_name INTEGER DEFAULT 0,"
                    + " rule INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS statyst (day TEXT PRIMARY KEY, queued INTEGER DEFAULT 0,"
                    + " saved INTEGER DEFAULT 0, failed INTEGER DEFAULT 0)"
    };

    private static DBManager instance;

    private final Context context = Phone2CrmApplication.getAppContext();
    private DBHelper helper;
    private SQLiteDatabase database;
    private int openCounter = 0;

    private DBManager() {
    }

    public static synchronized DBManager getInstance() {
        // A new application (process) gets a new manager, bound to its own context.
        if (instance == null || instance.context != Phone2CrmApplication.getAppContext()) {
            instance = new DBManager();
        }
        return instance;
    }

    /**
     * Throws an unchecked exception when the database cannot be opened; the counter is only
     * raised on success, so a failed open must not be followed by closeDatabase().
     */
    public synchronized SQLiteDatabase openDatabase() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("application context is not set");
            }
            helper = new DBHelper(context);
        }
        if (database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        openCounter++;
        return database;
    }

    public synchronized void closeDatabase() {
        if (openCounter <= 0) {
            Log.e(LOG_TAG, "closeDatabase without openDatabase");
            return;
        }
        openCounter--;
        if (openCounter == 0 && database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * Adds the call (or message) of a contact resolved for auto save to the calls table, or
     * refreshes its row when it is already there. The row stays in the "sending" status until
     * changeStatusCall() sees that its records row is gone.
     */
    public boolean addCallToLocalDB(ContactInfo contactInfo) {
        if (contactInfo == null) return false;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            String kind = contactInfo.isMessage ? "sms" : "call";
            ContentValues values = new ContentValues();
            values.put("phone_id", contactInfo.callHistoryId);
            values.put("kind", kind);
            values.put("status", CALL_STATUS_SENDING);
            values.put("number", contactInfo.number);
            values.put("name", contactInfo.name);
            values.put("crm_id", contactInfo.crmId);
            values.put("account_type", contactInfo.accountType);
            values.put("date", contactInfo.date);
            values.put("duration", contactInfo.duration);
            values.put("direction", contactInfo.directionType);
            values.put("descr", contactInfo.description);
            values.put("added", System.currentTimeMillis());
            String[] args = {String.valueOf(contactInfo.callHistoryId), kind};
            if (db.update("calls", values, "phone_id=? and kind=?", args) > 0) {
                return true;
            }
            if (db.insert("calls", null, values) == -1) {
                Log.e(LOG_TAG, "addCallToLocalDB insert failed id: " + contactInfo.callHistoryId);
                return false;
            }
            addToStatistics(db, "queued");
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "addCallToLocalDB E: " + e.getMessage());
        } finally {
            if (db != null) closeDatabase();
        }
        return false;
    }

    /**
     * Gives every "sending" call whose records row is gone its final status: failed when the
     * details hold a failed call-export event and no successful one, saved otherwise (not every
     * CRM writes events). Returns true when at least one row changed.
     */
    public static boolean changeStatusCall() {
        SQLiteDatabase db = null;
        int changed = 0;
        try {
            db = getInstance().openDatabase();
            long[] ids;
            long[] phoneIds;
            Cursor c = db.rawQuery("select _id, phone_id from calls c where status>0"
                    + " and not exists (select * from records where history_id=c.phone_id)", null);
            try {
                ids = new long[c.getCount()];
                phoneIds = new long[c.getCount()];
                int n = 0;
                while (c.moveToNext()) {
                    ids[n] = c.getLong(0);
                    phoneIds[n] = c.getLong(1);
                    n++;
                }
            } finally {
                c.close();
            }
            for (int k = 0; k < ids.length; k++) {
                String phoneId = String.valueOf(phoneIds[k]);
                // 101-103 are the codes CallDetails gives cr_call, cr_add_call and cr_task.
                boolean succeeded = count(db, "select count(*) from details where call_id=?"
                        + " and cod in (101,102,103) and result=1", phoneId) > 0;
                boolean failed = count(db, "select count(*) from details where call_id=?"
                        + " and cod in (101,102,103) and result<0", phoneId) > 0;
                int status = (failed && !succeeded) ? CALL_STATUS_FAILED : CALL_STATUS_SAVED;
                ContentValues values = new ContentValues();
                values.put("status", status);
                changed += db.update("calls", values, "_id=?", new String[]{String.valueOf(ids[k])});
                addToStatistics(db, status == CALL_STATUS_SAVED ? "saved" : "failed");
            }
            Log.d(LOG_TAG, "changeStatusCall changed: " + changed);
        } catch (Exception e) {
            Log.e(LOG_TAG, "changeStatusCall E: " + e.getMessage());
        } finally {
            if (db != null) getInstance().closeDatabase();
        }
        return changed > 0;
    }

    /**
     * Runs one statement that returns no rows. With log true the statement is also logged.
     * Returns false when it failed.
     */
    public static boolean executeReq(SQLiteDatabase db, String sql, boolean log) {
        boolean own = db == null;
        try {
            if (own) db = getInstance().openDatabase();
            if (log) Log.d(LOG_TAG, "executeReq: " + sql);
            db.execSQL(sql);
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "executeReq E: " + e.getMessage() + " sql: " + sql);
        } finally {
            if (own && db != null) getInstance().closeDatabase();
        }
        return false;
    }

    /**
     * Returns the result of a select as text for the logs: the column names, then one line per
     * row with the values separated by "|"; the error message when the query fails.
     */
    public static String testDB(String selectSql) {
        SQLiteDatabase db = null;
        try {
            db = getInstance().openDatabase();
            Cursor c = db.rawQuery(selectSql, null);
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("rows: ").append(c.getCount()).append('\n');
                sb.append(TextUtils.join("|", c.getColumnNames())).append('\n');
                while (c.moveToNext()) {
                    for (int k = 0; k < c.getColumnCount(); k++) {
                        if (k > 0) sb.append('|');
                        sb.append(c.getString(k));
                    }
                    sb.append('\n');
                }
                return sb.toString();
            } finally {
                c.close();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "testDB E: " + e.getMessage());
            return "testDB E: " + e.getMessage();
        } finally {
            if (db != null) getInstance().closeDatabase();
        }
    }

    /**
     * Returns the first nCols columns of the first row as text. The array is never null: it has
     * at least one element, and values that are missing, NULL or not read because of an error
     * are "".
     */
    public static String[] getSingleRow(SQLiteDatabase db, String sql, int nCols) {
        String[] values = new String[Math.max(nCols, 1)];
        for (int k = 0; k < values.length; k++) values[k] = "";
        boolean own = db == null;
        try {
            if (own) db = getInstance().openDatabase();
            Cursor c = db.rawQuery(sql, null);
            try {
                if (c.moveToFirst()) {
                    int n = Math.min(values.length, c.getColumnCount());
                    for (int k = 0; k < n; k++) {
                        String value = c.getString(k);
                        values[k] = value == null ? "" : value;
                    }
                }
            } finally {
                c.close();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "getSingleRow E: " + e.getMessage() + " sql: " + sql);
        } finally {
            if (own && db != null) getInstance().closeDatabase();
        }
        return values;
    }

    /**
     * Returns the rule stored for the number, or -10 when there is none (also on error). Numbers
     * match when they are equal or PhoneNumberUtils.compare finds them the same number. With
     * matchName true and no number match, a rule stored under the same contact name counts too.
     */
    public static int getInfoFromRulesForNumber(SQLiteDatabase db, String number, String name, boolean matchName) {
        if (TextUtils.isEmpty(number)) return NO_RULE;
        String phone = number.trim();
        boolean own = db == null;
        int byName = NO_RULE;
        try {
            if (own) db = getInstance().openDatabase();
            Cursor c = db.rawQuery("select number, name, rule from rules order by _id desc", null);
            try {
                while (c.moveToNext()) {
                    String ruleNumber = c.getString(0);
                    if (!TextUtils.isEmpty(ruleNumber)
                            && (phone.equals(ruleNumber) || PhoneNumberUtils.compare(phone, ruleNumber))) {
                        return c.getInt(2);
                    }
                    String ruleName = c.getString(1);
                    if (matchName && byName == NO_RULE && !TextUtils.isEmpty(name)
                            && !TextUtils.isEmpty(ruleName) && ruleName.trim().equalsIgnoreCase(name.trim())) {
                        byName = c.getInt(2);
                    }
                }
            } finally {
                c.close();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "getInfoFromRulesForNumber E: " + e.getMessage());
            return NO_RULE;
        } finally {
            if (own && db != null) getInstance().closeDatabase();
        }
        return byName;
    }

    /**
     * Stores a rule (save is true at every call): id -1 (any negative id) inserts a new row,
     * another id updates that row. Returns true when a row was written.
     */
    public static boolean changeTableRules(SQLiteDatabase db, int id, String number, String name,
                                           String descr, int altName, int rule, boolean save) {
        boolean own = db == null;
        try {
            if (own) db = getInstance().openDatabase();
            String phone = number == null ? "" : number.trim();
            if (TextUtils.isEmpty(phone)) {
                Log.e(LOG_TAG, "changeTableRules empty number");
                return false;
            }
            ContentValues values = new ContentValues();
            values.put("number", phone);
            values.put("name", name == null ? "" : name);
            values.put("descr", descr == null ? "" : descr);
            values.put("alt_name", altName);
            values.put("rule", rule);
            if (id < 0) {
                return db.insert("rules", null, values) != -1;
            }
            return db.update("rules", values, "_id=?", new String[]{String.valueOf(id)}) > 0;
        } catch (Exception e) {
            Log.e(LOG_TAG, "changeTableRules E: " + e.getMessage());
        } finally {
            if (own && db != null) getInstance().closeDatabase();
        }
        return false;
    }

    /** kind is "call" or "sms", as addCallToLocalDB stores it. */
    public static boolean existsInCallsTable(long callLogId, String kind) {
        return existsRow("select count(*) from calls where phone_id=? and kind=?",
                String.valueOf(callLogId), kind == null ? "call" : kind);
    }

    public static boolean existsInRecords(long callLogId) {
        return existsRow("select count(*) from records where history_id=?", String.valueOf(callLogId));
    }

    private static boolean existsRow(String sql, String... args) {
        SQLiteDatabase db = null;
        try {
            db = getInstance().openDatabase();
            return count(db, sql, args) > 0;
        } catch (Exception e) {
            Log.e(LOG_TAG, "existsRow E: " + e.getMessage());
        } finally {
            if (db != null) getInstance().closeDatabase();
        }
        return false;
    }

    private static long count(SQLiteDatabase db, String sql, String... args) {
        Cursor c = db.rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    // column is one of the fixed names queued, saved, failed.
    private static void addToStatistics(SQLiteDatabase db, String column) {
        try {
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            db.execSQL("insert or ignore into statyst (day) values (?)", new Object[]{day});
            db.execSQL("update statyst set " + column + "=" + column + "+1 where day=?", new Object[]{day});
        } catch (Exception e) {
            Log.e(LOG_TAG, "addToStatistics E: " + e.getMessage());
        }
    }

    private static class DBHelper extends SQLiteOpenHelper {
        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String sql : CREATE_SQL) {
                db.execSQL(sql);
            }
        }

        // Every statement is "IF NOT EXISTS", so an upgrade only adds what is missing.
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onCreate(db);
        }
    }
}
