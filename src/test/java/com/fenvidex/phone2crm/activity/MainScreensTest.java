package com.fenvidex.phone2crm.activity;

import static com.fenvidex.phone2crm.activity.MainActivityTest.idle;
import static com.fenvidex.phone2crm.activity.MainActivityTest.item;
import static com.fenvidex.phone2crm.activity.MainActivityTest.launch;
import static com.fenvidex.phone2crm.activity.MainActivityTest.screen;
import static com.fenvidex.phone2crm.activity.MainActivityTest.start;
import static com.fenvidex.phone2crm.activity.MainActivityTest.tap;
import static com.fenvidex.phone2crm.activity.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.OpenableColumns;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.FileHelper;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.database.DBManager;
import com.fenvidex.phone2crm.fragments.CallHistoryFragment;
import com.fenvidex.phone2crm.fragments.PermissionsFragment;
import com.fenvidex.phone2crm.fragments.PrivacyPolicyFragment;
import com.fenvidex.phone2crm.fragments.SmsHistoryFragment;
import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import server.SugarServer;

/**
 * The screens the main screen's drawer opens, each reached as a user reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private static final long DAY = 1_700_000_000_000L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void phoneStores() {
        Robolectric.setupContentProvider(PhoneStore.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(PhoneStore.class, "sms");
    }

    @Test
    public void callHistoryListsTheCallsAndOpensTheLogScreenForOne() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        long saved = addCall("+15550101", "Ann Lee", DAY, 65, CallLog.Calls.INCOMING_TYPE);
        addCall("+15550102", null, DAY + 60_000, 0, CallLog.Calls.MISSED_TYPE);
        queue(saved, false);
        DBManager.changeStatusCall();

        MainActivity main = start();
        String shown = texts(screen(main).getView());
        assertTrue(shown, shown.matches(".*\n\\+15550102\nMissed · .* · 00:00 · Not saved\nAnn Lee\nIncoming · .* · 01:05 · Saved to CRM\n"));

        ExpandableListView list = screen(main).getView().findViewById(R.id.listViewExp);
        list.performItemClick(list.getChildAt(2), 2, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(saved, intent.getLongExtra("callHistoryId", 0));
        CreateCallLogActivity log = Robolectric.buildActivity(CreateCallLogActivity.class, intent).setup().get();
        assertEquals("+15550101", ((TextView) log.findViewById(R.id.call_phone_set_text)).getText().toString());
    }

    @Test
    public void callHistoryFollowsTheSavesTheServiceReports() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        long id = addCall("+15550101", "", DAY, 65, CallLog.Calls.OUTGOING_TYPE);
        MainActivity main = start();
        assertTrue(texts(screen(main).getView()).contains("Not saved"));

        // As BackgroundServiceJobIntent reports a call it queued, then the call's final state.
        queue(id, false);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.magneticonemobileworks.ct.need.refresh"));
        idle();
        assertTrue(texts(screen(main).getView()).contains("Sending to CRM"));
        DBManager.changeStatusCall();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.magneticonemobileworks.talk2task.ex.adapter.update"));
        idle();
        assertTrue(texts(screen(main).getView()).contains("Saved to CRM"));
    }

    @Test
    public void callHistoryTellsWhyItIsEmpty() {
        MainActivity main = start();
        assertEquals(app.getString(R.string.history_no_call_permission) + "\n", texts(screen(main).getView()));

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle();
        assertTrue(screen(main) instanceof CallHistoryFragment);
        assertEquals(app.getString(R.string.history_no_calls) + "\n", texts(screen(main).getView()));
    }

    @Test
    public void smsHistoryListsTheMessagesWhileSmsTrackingIsOn() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        addSms("+15550103", "Call me back", DAY, Telephony.Sms.MESSAGE_TYPE_INBOX);
        addSms("+15550104", "On my way", DAY + 60_000, Telephony.Sms.MESSAGE_TYPE_SENT);
        addSms("+15550105", "A draft", DAY + 120_000, Telephony.Sms.MESSAGE_TYPE_DRAFT);
        assertFalse(item(start(), R.id.nav_sms_logs).isVisible());

        Prefs.getPrefsPtr().savePrefsByKey("logSMS", true);
        MainActivity main = start();
        assertTrue(item(main, R.id.nav_sms_logs).isVisible());
        tap(main, R.id.nav_sms_logs);
        assertTrue(screen(main) instanceof SmsHistoryFragment);
        String shown = texts(screen(main).getView());
        assertTrue(shown, shown.matches(".*\n\\+15550104\nSent · .* · Not saved\nOn my way\n\\+15550103\nReceived · .* · Not saved\nCall me back\n"));

        ExpandableListView list = screen(main).getView().findViewById(R.id.listViewExp);
        list.performItemClick(list.getChildAt(2), 2, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("isMessage", false));
        assertEquals("Call me back", intent.getStringExtra("messsageBody"));
    }

    @Test
    public void settingsWriteThePreferencesTheAppReads() {
        MainActivity main = start();
        tap(main, R.id.nav_configuration);
        View view = screen(main).getView();
        ((Spinner) view.findViewById(R.id.crm_spinner)).setSelection(2);
        idle();
        for (int id : new int[]{R.id.contact_type_rb, R.id.save_automatically_rb, R.id.ignore_personal_rules_cb,
                R.id.sms_tracking_cb, R.id.record_call_cb}) {
            view.findViewById(id).performClick();
        }
        Prefs prefs = Prefs.getPrefsPtr();
        assertEquals(CrmData.BITRIX, prefs.getPrefsByKey("TypeCRM"));
        assertEquals(1, prefs.getPrefsIntByKey("accountKey"));
        assertEquals(3, prefs.getPrefsIntByKey("rule"));
        assertTrue(prefs.getPrefsBoolByKey("GlobalRule", false));
        assertTrue(prefs.getPrefsBoolByKey("logSMS", false));
        assertTrue(prefs.isRecordCall());

        // Recordings to Google Drive: the account is picked, then uploads go there and may be deleted.
        view.findViewById(R.id.destination_configure_btn).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(choice.getListView().getChildAt(1), 1, 1);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ann@example.com"));
        view.findViewById(R.id.delete_record_after_upload_cb).performClick();
        assertEquals("googledrive", prefs.getVoiceCloud());
        assertEquals("ann@example.com", prefs.getGoogleDriveAccount());
        assertTrue(prefs.getDeleteAfterUpload());
        assertTrue(texts(view).contains("Recordings go to: Google Drive (ann@example.com)"));
    }

    @Test
    public void settingsLogInTestTheConnectionAndLogOut() throws Exception {
        SugarServer sugar = new SugarServer(0, "ann", "secret");
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        tap(main, R.id.nav_configuration);
        View view = screen(main).getView();
        assertTrue(texts(view).contains("CRM: offline"));
        view.findViewById(R.id.login_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // As LoginActivity stores a login that succeeded, then closes.
        CrmData.saveCrmAccountInfo(sugar.url(), "ann", "secret", "", "", false);
        CrmData.setLogged(true);
        controller.pause().resume();
        assertTrue(texts(view).contains("CRM: online"));

        view.findViewById(R.id.test_connect_tv).performClick();
        AlertDialog result = awaitDialog();
        assertEquals("Connected: Success", ((TextView) result.findViewById(android.R.id.message)).getText().toString());

        view.findViewById(R.id.logout_btn).performClick();
        assertFalse(CrmData.isLogged());
        assertEquals("", CrmData.getCrmUrl());
        assertTrue(texts(view).contains("CRM: offline"));
        sugar.stop();
    }

    @Test
    public void settingsShowAndClearTheRecordings() throws Exception {
        File dir = new File(FileHelper.getFilePath(), "RecordedCalls");
        dir.mkdirs();
        for (String name : new String[]{"a.amr", "b.amr"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(new byte[1000]);
            }
        }
        MainActivity main = start();
        tap(main, R.id.nav_configuration);
        View view = screen(main).getView();
        assertTrue(texts(view).contains("Recordings on the phone: 2.0 kB"));

        view.findViewById(R.id.clear_voice_space_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, dir.list().length);
        assertTrue(texts(view).contains("Recordings on the phone: 0 B"));
    }

    @Test
    public void faqButtonsOpenTheirPagesOnTheVendorSite() {
        Prefs.getPrefsPtr().savePrefsByKey(Constants.VENDOR_URL_KEY, "http://127.0.0.1:8080/");
        MainActivity main = start();
        tap(main, R.id.nav_faq);
        String[] pages = {"help/connect-crm", "help/rules", "help/call-recording"};
        int[] buttons = {R.id.button, R.id.button2, R.id.button3};
        for (int i = 0; i < buttons.length; i++) {
            screen(main).getView().findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse("http://127.0.0.1:8080/" + pages[i]), intent.getData());
        }
    }

    @Test
    public void supportMailsTheDescriptionWithTheLogArchive() {
        Prefs.getPrefsPtr().savePrefsByKey(Constants.S3_URL_KEY, "http://127.0.0.1:1/"); // the log upload goes nowhere
        MainActivity main = start();
        tap(main, R.id.nav_support);
        screen(main).getView().findViewById(R.id.support_request_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtDesc)).setText("Calls are not saved");
        dialog.findViewById(R.id.btn_ok).performClick();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Calls are not saved"));
        Uri archive = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(archive.getPath().endsWith(".zip.doc"));
        assertEquals(archive, mail.getClipData().getItemAt(0).getUri());
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (Cursor file = main.getContentResolver().query(archive, null, null, null, null)) {
            assertTrue(file.moveToFirst() && file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)) > 0);
        }
    }

    @Test
    public void userDataAndPermissionsReturnToTheCallHistoryOnOk() {
        MainActivity main = start();
        tap(main, R.id.nav_user_data);
        assertTrue(screen(main) instanceof PrivacyPolicyFragment);
        assertEquals(View.GONE, screen(main).getView().findViewById(R.id.policy_next_btn).getVisibility());
        screen(main).getView().findViewById(R.id.policy_ok_btn).performClick();
        idle();
        assertTrue(screen(main) instanceof CallHistoryFragment);

        tap(main, R.id.nav_user_permissions);
        assertTrue(screen(main) instanceof PermissionsFragment);
        assertEquals(View.GONE, screen(main).getView().findViewById(R.id.permissions_next_btn).getVisibility());
        screen(main).getView().findViewById(R.id.permissions_ok_btn).performClick();
        idle();
        assertTrue(screen(main) instanceof CallHistoryFragment);
    }

    // ---------------------------------------------------------------- helpers

    /** Queues a call (or SMS) for the CRM as BackgroundServiceJobIntent does. */
    private static void queue(long callLogId, boolean isMessage) {
        ContactInfo call = new ContactInfo();
        call.callHistoryId = callLogId;
        call.isMessage = isMessage;
        DBManager.getInstance().addCallToLocalDB(call);
    }

    /** Adds a call to the phone's call log; returns its id. */
    private long addCall(String number, String name, long date, long duration, int type) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.CACHED_NAME, name);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, duration);
        values.put(CallLog.Calls.TYPE, type);
        return Long.parseLong(app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values).getLastPathSegment());
    }

    private void addSms(String address, String body, long date, int type) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, address);
        values.put(Telephony.Sms.BODY, body);
        values.put(Telephony.Sms.DATE, date);
        values.put(Telephony.Sms.TYPE, type);
        app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
    }

    /** Waits for the dialog a worker thread's result opens. */
    private static AlertDialog awaitDialog() throws InterruptedException {
        ShadowDialog.reset();
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The phone's call log and SMS store: one in-memory table per content URI (calls, sms), with
     * the columns CallsObserver reads; an insert notifies its observers.
     */
    public static class PhoneStore extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table calls (_id integer primary key, number text, name text, date integer, duration integer,"
                    + " type integer, numberlabel text, numbertype integer)");
            db.execSQL("create table sms (_id integer primary key, address text, body text, date integer, type integer)");
            return true;
        }

        private static String table(Uri uri) {
            return uri.getPathSegments().isEmpty() ? uri.getAuthority() : uri.getPathSegments().get(0);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query(table(uri), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri row = Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
            getContext().getContentResolver().notifyChange(row, null);
            return row;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
