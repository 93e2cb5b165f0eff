package com.fenvidex.phone2crm.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.activity.AboutActivity;
import com.fenvidex.phone2crm.activity.MainActivity;
import com.fenvidex.phone2crm.database.DBManager;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.PaymentStatus;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.util.Constants;
import com.google.firebase.messaging.RemoteMessage;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import server.BitrixServer;
import server.S3Server;

/**
 * Push messages as the host hands them to FirebaseMessageService, the log files and their upload
 * to the S3 stand-in, and the recording uploads (Drive, FTP) and description update that
 * BackgroundServiceJobIntent runs.
 */
@RunWith(RobolectricTestRunner.class)
public class PushLogsUploadsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Prefs prefs = Prefs.getPrefsPtr();
    private S3Server s3;

    @After
    public void tearDown() {
        if (s3 != null) s3.stop();
        PaymentStatus.setAllowUseCorporatePlan(false);
    }

    @Test
    public void aNewTokenIsStored() {
        service().onNewToken("tok1234567");
        assertEquals("tok1234567", prefs.getPrefsByKey(FirebaseMessageService.GET_FBTOKEN));
    }

    @Test
    public void aNotificationPayloadShowsANotificationOpeningMainActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.e", "1");
        bundle.putString("gcm.notification.title", "News");
        bundle.putString("gcm.notification.body", "A new version");
        service().onMessageReceived(new RemoteMessage(bundle));
        Notification note = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4);
        assertEquals("A new version", shadowOf(note).getContentText());
        assertEquals(MainActivity.class.getName(), opened(note).getComponent().getClassName());
    }

    @Test
    public void notificationCommandsReachOnlyTheChosenCrmAndCompany() {
        prefs.savePrefsByKey("TypeCRM", CrmData.BITRIX);
        PaymentStatus.setAllowUseCorporatePlan(true);
        assertEquals(AboutActivity.class.getName(), push("id", "2", "body", "hi", "crm", CrmData.BITRIX).getComponent().getClassName());
        assertNull(push("id", "2", "body", "hi", "crm", CrmData.SUGAR));
        assertEquals("https://a.example/", push("id", "1", "body", "hi", "crm", CrmData.BITRIX,
                "link", "{\"url\":\"https://a.example/\"}").getDataString());
        assertNull(push("id", "1", "body", "hi", "corporateKey", "true", "crm", CrmData.SUGAR));
        assertNotNull(push("id", "3", "body", "hi", "corporateKey", "true"));
        assertNull(push("id", "3", "body", "hi", "corporateKey", "false"));
        assertNotNull(push("id", "4", "body", "hi"));
        assertNull(push("id", "4"));
    }

    @Test
    public void commandFiveOpensTheLink() {
        Intent intent = push("id", "5", "body", "see", "link", "{\"url\":\"https://b.example/page\"}");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://b.example/page", intent.getDataString());
    }

    @Test
    public void commandSixTurnsVerboseLoggingOn() {
        assertFalse(Log.isAllLogging());
        push("id", "6", "body", "1");
        assertTrue(Log.isAllLogging());
    }

    @Test
    public void commandSevenSetsTheNamedPreferenceWithItsType() {
        push("id", "7", "sp", "rule", "sp_val", "3", "sp_type", "int");
        push("id", "7", "sp", "prefsisrecordcall", "sp_val", "true", "sp_type", "boolean");
        push("id", "7", "sp", "emailLog", "sp_val", " help@c.example ");
        assertEquals(3, prefs.getPrefsIntByKey("rule"));
        assertTrue(prefs.isRecordCall());
        assertEquals("help@c.example", prefs.getEmailLog());
    }

    @Test
    public void aMalformedCommandIsLoggedAndChangesNothing() throws Exception {
        push("id", "7", "sp", "rule", "sp_val", "three", "sp_type", "int");
        assertEquals(-1, prefs.getPrefsIntByKey("rule"));
        assertTrue(todaysLog().contains("ch shpref E"));
    }

    @Test
    public void commandZeroUploadsTheLogsWithThePreferencesDumped() throws Exception {
        startS3();
        prefs.savePrefsByKey(FirebaseMessageService.GET_FBTOKEN, "tok1234567");
        prefs.savePrefsByKey("ftpPassword", "secret");
        push("id", "0", "body", "5");
        assertTrue(todaysLog().contains("d:Prefs->push_token=tok1234567"));
        assertTrue(todaysLog().contains("d:Prefs->ftpPassword=***"));
        String key = waitForObject("_n_tok1234.zip");
        assertTrue(new String(s3.object("multi-ct", key), StandardCharsets.ISO_8859_1).contains(Log.getDate() + ".log"));
    }

    @Test
    public void theAppReportIsUploadedAsText() throws Exception {
        startS3();
        Log.sendFileAboutApp(app, "ps");
        String key = waitForObject("_ps_.txt");
        assertTrue(new String(s3.object("multi-ct", key), StandardCharsets.UTF_8).contains("BUILD_VERSION"));
    }

    @Test
    public void logFilesOlderThanAWeekAreClearedWhenTheAppStarts() throws Exception {
        File folder = new File(Log.PREF_STORAGE_PATH + Log.STORAGE_PATH);
        folder.mkdirs();
        File old = new File(folder, "2000_01_01.log");
        Files.write(old.toPath(), "old".getBytes());
        old.setLastModified(System.currentTimeMillis() - 10L * 24 * 3600 * 1000);
        File weekOld = new File(folder, "2000_01_02.log");
        Files.write(weekOld.toPath(), "kept".getBytes());
        weekOld.setLastModified(System.currentTimeMillis() - 6L * 24 * 3600 * 1000);

        app.onCreate();
        assertFalse(old.exists());
        assertTrue(weekOld.exists());
    }

    @Test
    public void aDriveRecordingWaitsForAnAccountAndFailsWhenTheSignInIsRefused() throws Exception {
        File recording = recording();
        int id = record(1, recording.getPath());
        Intent work = new Intent(BackgroundServiceJobIntent.ACTION_GOOGLE_DRIVE).putExtra(BackgroundServiceJobIntent.ID, id)
                .putExtra(BackgroundServiceJobIntent.PATH, recording.getPath());
        background(work);
        assertEquals("1", status(id));

        prefs.savePrefsByKey("accountName", "anna@example.com");
        background(work);
        assertEquals("70", status(id));
    }

    @Test
    public void anFtpRecordingArrivesOnTheServerInTheSettings() throws Exception {
        File home = Files.createTempDirectory("ftphome").toFile();
        FtpServer ftp = startFtp(home);
        try {
            File recording = recording();
            background(new Intent(BackgroundServiceJobIntent.ACTION_FTP).putExtra(BackgroundServiceJobIntent.ID, record(1, recording.getPath()))
                    .putExtra(BackgroundServiceJobIntent.PATH, recording.getPath()));
            File stored = new File(home, "calls/" + recording.getName());
            assertTrue(stored.getPath(), stored.exists());
            assertEquals("voice", new String(Files.readAllBytes(stored.toPath())));
        } finally {
            ftp.stop();
        }
    }

    @Test
    public void theCrmCallDescriptionGainsTheLink() throws Exception {
        BitrixServer crm = new BitrixServer(0);
        try {
            CrmData.saveCrmAccountInfo(crm.webhook(), "1", "", "Anna Lee", "", true);
            prefs.savePrefsByKey("TypeCRM", CrmData.BITRIX);
            CrmData.setLogged(true);
            crm.activities.add(new LinkedHashMap<>(Collections.singletonMap("ID", "1")));
            crm.activities.get(0).put("DESCRIPTION", "Talked about the order");
            String link = BackgroundServiceJobIntent.pathPart + "f42";
            int id = record(2, link);
            background(new Intent(BackgroundServiceJobIntent.ACTION_CHANGE_DESCR).putExtra(BackgroundServiceJobIntent.ID, id)
                    .putExtra(BackgroundServiceJobIntent.DATA, link).putExtra(BackgroundServiceJobIntent.CRM_CALL_ID, "1"));
            String description = (String) crm.activities.get(0).get("DESCRIPTION");
            assertTrue(description, description.startsWith("Talked about the order") && description.contains(link));
            assertEquals("99", status(id));
        } finally {
            crm.stop();
        }
    }

    // ---------------------------------------------------------------- helpers

    private void background(Intent work) {
        ServiceController<BackgroundServiceJobIntent> job = Robolectric.buildService(BackgroundServiceJobIntent.class).create();
        job.get().onHandleWork(work);
        job.destroy();
    }

    private File recording() throws Exception {
        File file = new File(app.getFilesDir(), "call_15550100.3gp");
        Files.write(file.toPath(), "voice".getBytes());
        return file;
    }

    /** A records row with the status and path; its _id. */
    private static int record(int status, String path) {
        DBManager.executeReq(null, "insert into records (status, history_id, path) values (" + status + ", 1, '" + path + "')", false);
        return Integer.parseInt(DBManager.getSingleRow(null, "select max(_id) from records", 1)[0]);
    }

    private static String status(int id) {
        return DBManager.getSingleRow(null, "select status from records where _id=" + id, 1)[0];
    }

    /** An FTP server on a free port with user anna, whose home is the folder; the app set to it. */
    private FtpServer startFtp(File home) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("anna");
        user.setPassword("secret");
        user.setHomeDirectory(home.getPath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        FtpServer server = factory.createServer();
        server.start();
        prefs.savePrefsByKey("ftpIp", "127.0.0.1");
        prefs.savePrefsByKey("ftpPort", String.valueOf(port));
        prefs.savePrefsByKey("ftpLogin", "anna");
        prefs.savePrefsByKey("ftpPassword", "secret");
        prefs.savePrefsByKey("ftpFolder", "calls");
        return server;
    }

    private FirebaseMessageService service() {
        return Robolectric.buildService(FirebaseMessageService.class).create().get();
    }

    /** Hands the data message to the service; the intent its notification opens, or null. */
    private Intent push(String... pairs) {
        Map<String, String> data = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.cancelAll();
        service().onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").setData(data).build());
        Notification note = shadowOf(manager).getNotification(4);
        return note == null ? null : opened(note);
    }

    private static Intent opened(Notification note) {
        return shadowOf(note.contentIntent).getSavedIntent();
    }

    private static String todaysLog() throws Exception {
        return new String(Files.readAllBytes(new File(Log.PREF_STORAGE_PATH + Log.STORAGE_PATH + Log.getDate() + ".log").toPath()));
    }

    private void startS3() throws Exception {
        s3 = new S3Server(0);
        prefs.savePrefsByKey(Constants.S3_URL_KEY, s3.url());
    }

    /** WorkHelper uploads on its own thread: waits for a key under logs/ ending in the suffix. */
    private String waitForObject(String suffix) throws Exception {
        for (int i = 0; i < 100; i++, Thread.sleep(50)) {
            synchronized (s3) {
                for (String key : s3.buckets.getOrDefault("multi-ct", Collections.emptyMap()).keySet()) {
                    if (key.startsWith(Constants.BUCKET_SUB_DIR_LOGS + "/") && key.endsWith(suffix)) return key;
                }
            }
        }
        throw new AssertionError("no upload ending in " + suffix + ": " + s3.buckets);
    }
}
