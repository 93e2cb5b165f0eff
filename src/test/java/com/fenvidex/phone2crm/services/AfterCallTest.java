package com.fenvidex.phone2crm.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import com.google.android.material.navigation.NavigationView;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.GlobalVariables;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.activity.CreateCallLogActivity;
import com.fenvidex.phone2crm.activity.DialogActivity;
import com.fenvidex.phone2crm.activity.MainActivity;
import com.fenvidex.phone2crm.activity.MainScreensTest;
import com.fenvidex.phone2crm.database.DBManager;
import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.tools.PaymentStatus;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import server.BitrixServer;
import server.WorkbooksServer;

/**
 * After a call: the call log changes, the running service applies the number's rule, and an
 * auto-saved call goes through the records queue to the CRM (the Bitrix24 stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AfterCallTest.Jobs.class)
public class AfterCallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<Phone2CrmService> service;
    private BitrixServer crm;

    @Before
    public void appRunsLoggedInToTheCrm() throws Exception {
        // A new process has no JobIntentService enqueuer yet; one kept from an earlier test would
        // send to that test's JobScheduler.
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        Robolectric.setupContentProvider(MainScreensTest.PhoneStore.class, CallLog.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        crm = new BitrixServer(0);
        Prefs.getPrefsPtr().savePrefsByKey("TypeCRM", CrmData.BITRIX);
        CrmData.saveCrmAccountInfo(crm.webhook(), "1", "", "Anna Lee", "", true);
        CrmData.setLogged(true);
        Prefs.getPrefsPtr().savePrefsByKey("firstOpenApp", false);
        Phone2CrmService.startServiceOrUpdate(app);
        service = Robolectric.buildService(Phone2CrmService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
    }

    @After
    public void stop() {
        service.destroy();
        crm.stop();
        PaymentStatus.setAllowUsePersonalPlan(false);
        Jobs.work.clear();
    }

    @Test
    public void eachRuleDecidesWhatAnEndedCallOpens() {
        Prefs.getPrefsPtr().savePrefsByKey("rule", 0);
        long id = call("+15550101", "Ann Lee");
        Intent log = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateCallLogActivity.class.getName(), log.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("+15550101 Ann Lee 15 " + id + " 1", log.getStringExtra("phone") + " " + log.getStringExtra("name")
                + " " + log.getLongExtra("duration", 0) + " " + log.getLongExtra("callHistoryId", 0)
                + " " + log.getIntExtra("directionType", 0));

        Prefs.getPrefsPtr().savePrefsByKey("rule", 3);
        Jobs.work.clear();
        id = call("+15550102", null);
        assertEquals("3 4", DBManager.getSingleRow(null, "select status || ' ' || type from records where history_id=" + id, 1)[0]);
        assertTrue(queued(LineService.class));

        Prefs.getPrefsPtr().savePrefsByKey("rule", 2);
        call("+15550103", null);
        Prefs.getPrefsPtr().savePrefsByKey("rule", 0);
        Utils.versaServiceSleep();
        call("+15550104", null);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("1", DBManager.getSingleRow(null, "select count(*) from records", 1)[0]);
    }

    @Test
    public void theFirstCallTheServiceSeesIsHandledOnlyWhenItEndedWithinAMinute() {
        Prefs.getPrefsPtr().savePrefsByKey("rule", 0);
        call("+15550101", null, 45_000, 45);
        assertEquals(CreateCallLogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A new service's observer, and a call that ended two minutes ago.
        service.destroy();
        shadowOf(app).clearNextStartedActivities();
        service = Robolectric.buildService(Phone2CrmService.class).create().startCommand(0, 1);
        call("+15550102", null, 165_000, 45);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theDialogRuleWarnsByNotificationWhenTheDialogDoesNotStart() throws Exception {
        Prefs.getPrefsPtr().savePrefsByKey("rule", 1);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        call("+15550101", "Ann Lee");
        assertEquals(DialogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> shadowOf(notifications).getNotification(6) != null);
        assertEquals(app.getString(R.string.warning_notification_title), title(notifications, 5));
        assertEquals("+15550101  Ann Lee", title(notifications, 6));

        // A dialog that reports its start in time stops the notifications.
        notifications.cancelAll();
        call("+15550102", null);
        Robolectric.buildActivity(DialogActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Thread.sleep(2500);
        idle();
        assertEquals(0, shadowOf(notifications).size());

        // The warning comes at most once a day; the call's notification each time.
        call("+15550103", null);
        waitFor(() -> shadowOf(notifications).getNotification(6) != null);
        assertEquals("+15550103  ", title(notifications, 6));
        assertNull(shadowOf(notifications).getNotification(5));
    }

    @Test
    public void theDialogShowsTheCallAndLogsItByHandOrSavesItAutomatically() {
        Prefs.getPrefsPtr().savePrefsByKey("rule", 1);
        long id = call("+15550101", "Ann Lee");
        Intent intent = shadowOf(app).getNextStartedActivity();
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        ListAdapter info = ((ListView) dialog.findViewById(R.id.lv_info)).getAdapter();
        assertEquals("Phone: +15550101", info.getItem(0));
        assertEquals("Name: Ann Lee", info.getItem(1));
        assertTrue(((String) info.getItem(2)).startsWith("Time: "));
        assertEquals("Duration: 00:15", info.getItem(3));

        dialog.findViewById(R.id.btn_ok).performClick();
        Intent log = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateCallLogActivity.class.getName(), log.getComponent().getClassName());
        assertEquals("+15550101 " + id, log.getStringExtra("phone") + " " + log.getLongExtra("callHistoryId", 0));
        assertTrue(dialog.isFinishing());

        dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        Jobs.work.clear();
        dialog.findViewById(R.id.btn_auto_save).performClick();
        assertEquals("3", DBManager.getSingleRow(null, "select status from records where history_id=" + id, 1)[0]);
        assertTrue(queued(LineService.class));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void aCallIsLoggedByHandFromTheHistoryToTheCrmWithANewLeadAndShowsSaved() throws Exception {
        Prefs.getPrefsPtr().savePrefsByKey("rule", 2);
        call("+15550101", "Ann Lee");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ExpandableListView history = main.get().findViewById(R.id.listViewExp);
        history.performItemClick(history.getChildAt(1), 1, 0);
        Activity screen = Robolectric.buildActivity(CreateCallLogActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        assertEquals("+15550101", ((TextView) screen.findViewById(R.id.call_phone_set_text)).getText().toString());
        assertEquals("00:15", ((TextView) screen.findViewById(R.id.call_duration_set_time)).getText().toString());
        assertEquals(app.getString(R.string.ccl_incoming), screen.findViewById(R.id.directionCallImageView).getContentDescription());

        screen.findViewById(R.id.buttonCreateRelatedObject).performClick();
        Dialog newContact = ShadowDialog.getLatestDialog();
        newContact.findViewById(R.id.buttonCreate).performClick();
        waitFor(() -> !newContact.isShowing());
        ((EditText) screen.findViewById(R.id.title_edit)).setText("Quote call");
        screen.findViewById(R.id.linearLayout11).findViewById(R.id.buttonCreate).performClick();
        waitFor(screen::isFinishing);
        Map<String, Object> lead = crm.leads.get(0);
        assertEquals("Ann Lee", lead.get("TITLE"));
        Map<String, Object> activity = crm.activities.get(0);
        assertEquals("Quote call", activity.get("SUBJECT"));
        assertEquals(lead.get("ID"), activity.get("OWNER_ID"));
        assertEquals("1", activity.get("OWNER_TYPE_ID"));
        // Back on the call history, the call shows as saved.
        main.pause().stop().restart().start().resume();
        idle();
        ArrayList<View> saved = new ArrayList<>();
        main.get().findViewById(R.id.listViewExp).findViewsWithText(saved, app.getString(R.string.history_saved), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, saved.size());
    }

    @Test
    public void anAutoSavedCallEndsInTheCrmWithItsNewContact() throws Exception {
        PaymentStatus.setAllowUsePersonalPlan(true);
        Prefs.getPrefsPtr().savePrefsByKey("rule", 3);
        Prefs.getPrefsPtr().savePrefsByKey("accountKey", 1);
        long id = call("+15550101", "Ann Lee");
        assertEquals("[6:0, 4:1, 7:]", runJobs(null).toString());
        Map<String, Object> contact = crm.contacts.get(0);
        assertEquals("Ann Lee", contact.get("LAST_NAME"));
        Map<String, Object> activity = crm.activities.get(0);
        assertEquals(contact.get("ID"), activity.get("OWNER_ID"));
        assertEquals("3", activity.get("OWNER_TYPE_ID"));
        assertEquals("0", DBManager.getSingleRow(null, "select status from calls where phone_id=" + id, 1)[0]);
        assertEquals("0", DBManager.getSingleRow(null, "select count(*) from records", 1)[0]);
    }

    @Test
    public void withSaveAsNeverSetAnAutoSavedCallGoesToANewLead() throws Exception {
        PaymentStatus.setAllowUsePersonalPlan(true);
        Prefs.getPrefsPtr().savePrefsByKey("rule", 3);
        WorkbooksServer workbooks = new WorkbooksServer(0);
        try {
            Prefs.getPrefsPtr().savePrefsByKey("workbooks_url", workbooks.url());
            Prefs.getPrefsPtr().savePrefsByKey("TypeCRM", CrmData.WORKBOOKS);
            GlobalVariables.workbooksDBId = 0;
            CrmData.getConfigureCRM().crmLogin(app, "", workbooks.user, workbooks.password, "");
            call("+15550101", "Ann Lee");
            runJobs(null);
            assertEquals(1, workbooks.leads.size());
            assertEquals(workbooks.leads.get(0).get("id"), workbooks.tasks.get(0).get("primary_contact_id"));
        } finally {
            workbooks.stop();
        }
    }

    @Test
    public void anUploadedRecordingsLinkIsWrittenToTheBitrixCall() throws Exception {
        PaymentStatus.setAllowUsePersonalPlan(true);
        crm.activities.add(new LinkedHashMap<>(Collections.singletonMap("ID", "1")));
        String link = "https://files.example/call_15550101.3gp";
        DBManager.executeReq(null, "insert into records (status, history_id, type, path, crm_result) values (2, 7, 1, '"
                + link + "', '1')", false);
        runJobs(null);
        String description = (String) crm.activities.get(0).get("DESCRIPTION");
        assertTrue(description, description.contains("href=" + link + " "));
    }

    @Test
    public void rulesAddedOnTheRulesScreenDecideTheNextCalls() {
        Prefs.getPrefsPtr().savePrefsByKey("rule", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_rules, 0);
        idle();
        addRule(main, "+15550101", 0);
        addRule(main, "+15550102", 2);
        ListView rules = main.findViewById(R.id.listView);
        assertEquals(2, rules.getAdapter().getCount());
        assertEquals(app.getString(R.string.never_ask), ((Map<?, ?>) rules.getAdapter().getItem(1)).get("rule"));
        assertEquals(app.getString(R.string.dont_save), ((Map<?, ?>) rules.getAdapter().getItem(0)).get("rule"));
        addRule(main, "+15550101", 1);
        assertEquals("This number actually have a rule", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_rule).performClick();
        // Dashes, as a picked contact's number may have, are taken out before the lookup.
        addRule(main, "+1-555-0101", 1);
        assertEquals("This number actually have a rule", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_rule).performClick();
        idle();
        assertEquals(2, rules.getAdapter().getCount());

        shadowOf(app).clearNextStartedActivities();
        call("+15550101", null);
        assertEquals(CreateCallLogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // "Don't save" keeps its number out; other numbers, and every number with GlobalRule, take
        // the default rule (3: saved).
        call("+15550102", null);
        assertEquals("0", DBManager.getSingleRow(null, "select count(*) from records", 1)[0]);
        call("+15550103", null);
        Prefs.getPrefsPtr().savePrefsByKey("GlobalRule", true);
        shadowOf(app).clearNextStartedActivities();
        call("+15550101", null);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("2", DBManager.getSingleRow(null, "select count(*) from records", 1)[0]);
    }

    @Test
    public void withoutLoginOrPlanTheCallIsQueuedWithAWarningAndWaits() throws Exception {
        Prefs.getPrefsPtr().savePrefsByKey("rule", 3);
        PaymentStatus.setAllowUsePersonalPlan(true);
        CrmData.setLogged(false);
        call("+15550101", null);
        assertEquals(app.getString(R.string.authentication_fail), ShadowToast.getTextOfLatestToast());
        assertEquals("[]", runJobs(null).toString());
        PaymentStatus.setAllowUsePersonalPlan(false);
        CrmData.setLogged(true);
        call("+15550102", null);
        assertEquals("Call Tracker: " + app.getString(R.string.msg_without_subscription), ShadowToast.getTextOfLatestToast());
        assertEquals("[]", runJobs(null).toString());
        assertEquals("3,3", DBManager.getSingleRow(null, "select group_concat(status) from records", 1)[0]);
        assertTrue(crm.leads.isEmpty());
    }

    @Test
    public void aCallerAlreadyInTheCrmIsFoundAndAnotherIsCreated() throws Exception {
        PaymentStatus.setAllowUsePersonalPlan(true);
        Prefs.getPrefsPtr().savePrefsByKey("rule", 3);
        Prefs.getPrefsPtr().savePrefsByKey("accountKey", 1);
        ContactInfo known = new ContactInfo();
        known.lastName = "Stone";
        known.number = "+15550102";
        known.accountType = 1;
        CrmData.getConfigureCRM().createContactInCrm(app, known);
        call("+15550101", "Ann Lee");
        call("+15550102", "Bob");
        runJobs(null);
        assertEquals(2, crm.contacts.size());
        assertEquals("Ann Lee", crm.contacts.get(1).get("LAST_NAME"));
        assertEquals("[1, 2]", owners());
    }

    @Test
    public void aCrmErrorGivesStatus80AndTheCallIsDroppedAsFailed() throws Exception {
        PaymentStatus.setAllowUsePersonalPlan(true);
        Prefs.getPrefsPtr().savePrefsByKey("rule", 3);
        CrmData.saveCrmAccountInfo(crm.url() + "rest/1/wrongtoken/", "1", "", "Anna Lee", "", true);
        call("+15550101", "Ann Lee");
        assertEquals("[6:80]", runJobs(null).toString());
        assertEquals("0", DBManager.getSingleRow(null, "select count(*) from records", 1)[0]);

        CrmData.saveCrmAccountInfo(crm.webhook(), "1", "", "Anna Lee", "", true);
        long id = call("+15550102", "Bob");
        assertEquals("[6:0, 4:80, 7:]", runJobs(action -> {
            if (action.equals("4")) crm.stop();
        }).toString());
        assertEquals("0", DBManager.getSingleRow(null, "select count(*) from records", 1)[0]);
        assertEquals("-1", DBManager.getSingleRow(null, "select status from calls where phone_id=" + id, 1)[0]);
        assertTrue(crm.activities.isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Runs the queued work as JobIntentService does, one job at a time per service: LineService on
     * its own thread (it waits between passes), each job it queues here, until nothing is left.
     * beforeJob sees each job's action. Returns "action:status of the job's record" for each job.
     */
    private List<String> runJobs(Consumer<String> beforeJob) throws Exception {
        List<String> done = new ArrayList<>();
        Queue<Intent> lineWork = new ArrayDeque<>();
        Thread line = null;
        while (true) {
            Intent work = Jobs.work.poll();
            if (work == null) {
                if (line != null && line.isAlive()) {
                    Thread.sleep(20);
                    continue;
                }
                if ((work = lineWork.poll()) == null) return done;
                LineService lineService = Robolectric.buildService(LineService.class, work).create().get();
                Intent lineIntent = work;
                line = new Thread(() -> lineService.onHandleWork(lineIntent));
                line.start();
            } else if (LineService.class.getName().equals(work.getComponent().getClassName())) {
                lineWork.add(work);
            } else {
                if (beforeJob != null) beforeJob.accept(work.getAction());
                ServiceController<BackgroundServiceJobIntent> job =
                        Robolectric.buildService(BackgroundServiceJobIntent.class, work).create();
                job.get().onHandleWork(work);
                job.destroy();
                String row = work.hasExtra("id") ? "_id=" + work.getIntExtra("id", 0)
                        : "history_id=" + work.getIntExtra("histId", 0);
                done.add(work.getAction() + ":" + DBManager.getSingleRow(null, "select status from records where " + row, 1)[0]);
            }
        }
    }

    /** The phone logs a call that ended just now, as the system does; returns its call-log id. */
    private long call(String number, String name) {
        return call(number, name, 20_000, 15);
    }

    /** A call that started startedMsAgo and lasted duration seconds. */
    private long call(String number, String name, long startedMsAgo, long duration) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.CACHED_NAME, name);
        values.put(CallLog.Calls.DATE, System.currentTimeMillis() - startedMsAgo);
        values.put(CallLog.Calls.DURATION, duration);
        values.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
        long id = ContentUris.parseId(app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values));
        idle();
        return id;
    }

    /** Adds a rule on the rules screen: the add button, a typed number, the rule, save. */
    private static void addRule(MainActivity main, String number, int rule) {
        main.findViewById(R.id.fab).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_number)).setText(number);
        ((Spinner) dialog.findViewById(R.id.rules_spinner)).setSelection(rule);
        dialog.findViewById(R.id.save_rule).performClick();
        idle();
    }

    /** The OWNER_ID of each call the CRM got. */
    private String owners() {
        List<Object> owners = new ArrayList<>();
        for (Map<String, Object> activity : crm.activities) owners.add(activity.get("OWNER_ID"));
        return owners.toString();
    }

    private static boolean queued(Class<?> service) {
        for (Intent work : Jobs.work) {
            if (service.getName().equals(work.getComponent().getClassName())) return true;
        }
        return false;
    }

    private static String title(NotificationManager notifications, int id) {
        return String.valueOf(shadowOf(notifications).getNotification(id).extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The job scheduler, keeping the work JobIntentService.enqueueWork hands it. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class Jobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final Queue<Intent> work = new ConcurrentLinkedQueue<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(item.getIntent());
            return super.enqueue(job, item);
        }
    }
}
