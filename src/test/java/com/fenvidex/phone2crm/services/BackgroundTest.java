package com.fenvidex.phone2crm.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.job.JobScheduler;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import androidx.core.app.JobIntentService;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.fenvidex.phone2crm.ContactManager;
import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.FileHelper;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.activity.DialogActivity;
import com.fenvidex.phone2crm.activity.MainActivity;
import com.fenvidex.phone2crm.database.DBManager;
import com.fenvidex.phone2crm.receivers.CallsReceiver;
import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.tools.PaymentStatus;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.util.Constants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<Phone2CrmService> tracking;

    @Before
    public void forgetEarlierProcesses() {
        // A new process has no tracking service and no JobIntentService enqueuer yet; ones kept from an
        // earlier test would stop the service starting or send to that test's JobScheduler.
        ReflectionHelpers.setStaticField(Phone2CrmService.class, "ourInstancePtr", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
    }

    @After
    public void tearDown() {
        if (tracking != null) tracking.destroy();
        PaymentStatus.setAllowUseCorporatePlan(false);
        PaymentStatus.setAllowUsePersonalPlan(false);
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void trackingRunsInTheForegroundAndTheRestartAlarmBringsItBack() {
        Phone2CrmService service = startTracking();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(service.isCallObserverLive());
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(LineService.JOB_ID));

        Phone2CrmService.stopAndRestart(app, true);
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        tracking.destroy();
        tracking = null;
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle();
        assertEquals(Phone2CrmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void trackingStaysDownBeforeOnboardingWhilePausedAndAfterAStopWithoutRestart() {
        Phone2CrmService.startServiceOrUpdate(app);
        Prefs.getPrefsPtr().savePrefsByKey("firstOpenApp", false);
        Prefs.getPrefsPtr().savePrefsByKey(Constants.PREF_SERVICE_SLEEP, true);
        Phone2CrmService.startServiceOrUpdate(app);
        assertNull(shadowOf(app).getNextStartedService());

        Prefs.getPrefsPtr().savePrefsByKey(Constants.PREF_SERVICE_SLEEP, false);
        Phone2CrmService service = startTracking();
        Phone2CrmService.stopAndRestart(app, false);
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void eachReceiverActsOnItsBroadcast() {
        Prefs.getPrefsPtr().savePrefsByKey("firstOpenApp", false);
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "+15550100"));
        idle();
        runStartedTracking();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);

        jobs.cancelAll();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(LineService.class.getName(), jobs.getPendingJob(LineService.JOB_ID).getService().getClassName());

        jobs.cancelAll();
        app.sendBroadcast(new Intent("com.m1m.phone2crm.multi.line_alarm").setPackage(app.getPackageName()).putExtra("startLS", 1));
        idle();
        assertNotNull(jobs.getPendingJob(LineService.JOB_ID));
    }

    @Test
    public void aCallIsRecordedAndItsFileGoesOnceToTheNextLoggedCall() throws Exception {
        Prefs.getPrefsPtr().savePrefsByKey("prefsisrecordcall", true);
        Prefs.getPrefsPtr().savePrefsByKey("rule", 3);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        Robolectric.setupContentProvider(RowsProvider.class, CallLog.AUTHORITY);
        startTracking();

        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK);
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) ReflectionHelpers.getStaticField(CallsReceiver.class, "recorder"));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(ShadowMediaRecorder.STATE_INITIAL, recorder.getState());
        assertEquals(FileHelper.getFilePath() + "/RecordedCalls", new File(recorder.getOutputPath()).getParent());

        logCall();
        logCall();
        assertEquals(recorder.getOutputPath(), recordedFileOfCall(1));
        assertEquals("", recordedFileOfCall(2));
    }

    @Implements(MediaRecorder.class)
    public static class BusyRecorder extends ShadowMediaRecorder {
        @Implementation
        protected void prepare() {
            throw new IllegalStateException("microphone in use");
        }
    }

    @Test
    @Config(shadows = BusyRecorder.class)
    public void aRecorderErrorIsShown() {
        Prefs.getPrefsPtr().savePrefsByKey("prefsisrecordcall", true);
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertEquals(app.getString(R.string.err_recordibg_call), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewSmsReachesTheServiceOnlyWithTheCorporatePlan() {
        Prefs.getPrefsPtr().savePrefsByKey("logSMS", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        Robolectric.setupContentProvider(RowsProvider.class, "sms");
        startTracking();

        sendSms("without the plan");
        assertNull(shadowOf(app).getNextStartedActivity());

        PaymentStatus.setAllowUseCorporatePlan(true);
        sendSms("with the plan");
        Intent event = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), event.getComponent().getClassName());
        assertTrue(event.getBooleanExtra("isMessage", false));
        assertEquals("with the plan", event.getStringExtra("messsageBody"));
    }

    @Test
    public void aRingingNumberIsLookedUpInTheContactsWithItsMark() {
        ContentValues contact = new ContentValues();
        contact.put("number", "+15550100");
        contact.put("display_name", "Ann Lee");
        contact.put("data1", "phone2crm.work");
        contact.put("data2", "+15550100");
        Robolectric.setupContentProvider(RowsProvider.class, ContactsContract.AUTHORITY)
                .insert(ContactsContract.Data.CONTENT_URI, contact);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        idle();
        assertNull(shadowOf(app).getNextStartedService());

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+1 555 0100"));
        idle();
        FindNumberService lookup = Robolectric.buildService(FindNumberService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        idle();
        ContactInfo cached = lookup.contactManager.getContactInfoFromCacheByNumber("+15550100");
        assertEquals("Ann Lee", cached.name);
        assertEquals(ContactManager.NUMBER_STATUS_WORK, cached.status);
    }

    @Test
    public void offlineTheLineServiceSchedulesTheLineWorker() throws Exception {
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(Runnable::run).build(),
                new WorkManagerTaskExecutor(Runnable::run), true));
        CrmData.setLogged(true);
        PaymentStatus.setAllowUsePersonalPlan(true);
        DBManager.executeReq(DBManager.getInstance().openDatabase(),
                "insert into records (status, history_id, type, path, destination) values (3, 1, 4, '', '{}');", false);
        DBManager.getInstance().closeDatabase();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        // Interrupted, the pass's 5 s pause ends the work after its first pass.
        Thread.currentThread().interrupt();
        Robolectric.buildService(LineService.class).create().get().onHandleWork(new Intent());
        Thread.interrupted();
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("uniq_LineWorker").get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    private Phone2CrmService startTracking() {
        Prefs.getPrefsPtr().savePrefsByKey("firstOpenApp", false);
        Phone2CrmService.startServiceOrUpdate(app);
        return runStartedTracking();
    }

    /** Creates the service from the start request the app made, as the system would. */
    private Phone2CrmService runStartedTracking() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(Phone2CrmService.class.getName(), started.getComponent().getClassName());
        tracking = Robolectric.buildService(Phone2CrmService.class, started).create().startCommand(0, 1);
        return tracking.get();
    }

    private void phoneState(String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        idle();
    }

    private void logCall() {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, "+15550100");
        call.put(CallLog.Calls.DATE, System.currentTimeMillis());
        call.put(CallLog.Calls.DURATION, 5);
        call.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        idle();
    }

    private String recordedFileOfCall(long callId) throws Exception {
        String destination = DBManager.getSingleRow(null, "select destination from records where history_id=" + callId, 1)[0];
        return new JSONObject(destination).getString("voice_record_filename");
    }

    private void sendSms(String body) {
        ContentValues sms = new ContentValues();
        sms.put("thread_id", 1);
        sms.put("address", "+15550100");
        sms.putNull("person");
        sms.put("date", System.currentTimeMillis());
        sms.put("body", body);
        sms.putNull("protocol");
        app.getContentResolver().insert(Uri.parse("content://sms/"), sms);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A provider that keeps the rows inserted and answers every query with the newest one, its _id
     * being its number; the SMS and call-log providers list the newest row first.
     */
    public static class RowsProvider extends ContentProvider {
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            ContentValues newest = new ContentValues(rows.get(rows.size() - 1));
            newest.put("_id", rows.size());
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : newest.keySet().toArray(new String[0]));
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : cursor.getColumnNames()) row.add(newest.get(column));
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            getContext().getContentResolver().notifyChange(uri, null);
            return ContentUris.withAppendedId(uri, rows.size());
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
