/*
 * Keeps a foreground service alive that watches calls and SMS through observers and turns each
 * call event, delivered as an in-process broadcast, into a prompt to the user or an automatic
 * database record. startServiceOrUpdate starts the service unless the app is on its first open or
 * the service is asleep. onCreate records the static instance, listens for stop requests and runs
 * init, which registers receivers and observers and queues LineService work. onStartCommand then
 * posts the ongoing notification and enters the foreground. A call event flows from
 * onBroadcastReceiverAction through LogCallEvent and getRuleForNumber to an activity launch or
 * logCallAutoSave. stopAndRestart stops the running instance through a local broadcast and can arm
 * an alarm to restart it.
 */
package com.fenvidex.phone2crm.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.activity.CreateCallLogActivity;
import com.fenvidex.phone2crm.activity.DialogActivity;
import com.fenvidex.phone2crm.activity.MainActivity;
import com.fenvidex.phone2crm.database.DBManager;
import com.fenvidex.phone2crm.observer.CallsObserver;
import com.fenvidex.phone2crm.observer.SmsObserver;
import com.fenvidex.phone2crm.receivers.CallsReceiver;
import com.fenvidex.phone2crm.receivers.CommonBroadcastReceiver;
import com.fenvidex.phone2crm.receivers.NetworkChangeReceiver;
import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.PaymentStatus;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class Phone2CrmService extends Service {

    private static final String LOG_TAG = "CTService";
    public static final int NOTIF_START_DLG_ACT = 5;
    /**
     * A null observer means it is not registered; isCallObserverLive reports only on
     * callsObserver.
     */
    private CallsObserver callsObserver = null;
    private SmsObserver smsObserver = null;
    // From API 24 connectivity changes reach only receivers registered at runtime.
    private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
    public static final String START_LINE_SERVICE_KEY = "startLS";
    /**
     * Both foreground branches use this one ID, so each onStartCommand replaces the same
     * notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1101;
    /**
     * Set in onCreate only while null and cleared in onDestroy; startServiceOrUpdate treats
     * non-null as "already running". getInstance can return null before creation or after
     * destruction, so callers must check.
     */
    private static Phone2CrmService ourInstancePtr = null;
    /**
     * Sent and received only through LocalBroadcastManager, so only code in this process can
     * trigger the stop.
     */
    private static final String ACTION_STOP = "com.m1m.ForegroundService.ACTION_STOP";

    public static Phone2CrmService getInstance() {
        return ourInstancePtr;
    }

    /**
     * Does nothing while the firstOpenApp preference is true or the service is asleep. When an
     * instance already exists, no intent is sent, so onStartCommand does not run again. A start
     * that the system refuses throws; the exception is only logged.
     */
    public static void startServiceOrUpdate(Context context) {
        // The default of true makes a missing preference count as a first open.
        if (Prefs.getPrefsPtr().getPrefsBoolByKey("firstOpenApp", true) == true) {
            // for install first time
            return;
        }
        boolean isSleep = Utils.isServiceSleep();
        if (isSleep == true) {
            Log.d(LOG_TAG, "startServiceOrUpdate srv sleep!");
            return;
        }

        Phone2CrmService service = getInstance();
        if (service == null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.hd(LOG_TAG, "startServiceOrUpdate startForegroundService");
                    // From O, the system expects startForeground to follow this call within a few
                    // seconds; onStartCommand makes that call.
                    context.startForegroundService(new Intent(context, Phone2CrmService.class));
                } else {
                    // Pre-O behavior.
                    Log.hd(LOG_TAG, "startServiceOrUpdate  startService");
                    context.startService(new Intent(context, Phone2CrmService.class));
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "startServiceOrUpdate E: " + e.getMessage());
            }
        } else {
            Log.hd(LOG_TAG, "startServiceOrUpdate service started!");
        }
    }

    private static String getDateString() {
        long timestamp = Calendar.getInstance().getTimeInMillis();
        String dateString = new SimpleDateFormat("dd-MM-yyy HH:mm:ss").format(new Date(timestamp));
        return dateString;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If a pointer is already set, it is kept and this instance is not recorded.
        if (ourInstancePtr == null) {
            ourInstancePtr = this;
            String dateString = getDateString();
            Log.d(LOG_TAG, "onCreate ptr == " + ourInstancePtr + " Date: " + dateString);
        } else {
            Log.d(LOG_TAG, "onCreate ptr != null");
        }
        // Registered here and unregistered at the end of onDestroy, so stop requests are heard for
        // the service's whole life.
        LocalBroadcastManager.getInstance(this).registerReceiver(stopReceiver, new IntentFilter(ACTION_STOP));
        init();
    }

    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.hd(LOG_TAG, "stopReceiver onReceive stopForeground " + intent);
            stopService();
        }
    };

    /**
     * stopForeground(true) also removes the notification. stopSelf then leads to onDestroy, which
     * undoes init.
     */
    private void stopService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        stopSelf();
    }

    /**
     * The broadcast reaches stopReceiver only if an instance is running. With isRestart, a
     * broadcast to CommonBroadcastReceiver is also scheduled 3 seconds later.
     */
    public static void stopAndRestart(Context context, boolean isRestart) {
        Log.d(LOG_TAG, "stopAndRestart need Restart: " + isRestart);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_STOP));
        if (isRestart) {
            scheduleAlarm(context, 3, 0, null, false);
        }
    }

    /**
     * timeS is in seconds. For example, timeS 3 at now = 1,000,000 ms gives an alarmTime of
     * 1,003,000 ms. The fixed request code 1 and identical intent give an equal PendingIntent, so
     * a new call replaces any alarm still pending from an earlier one.
     */
    private static void scheduleAlarm(Context context, long timeS, long user_pkg, String calls, boolean sort)
    {
        long alarmTime = System.currentTimeMillis() + (timeS * 1000);
        Log.d(LOG_TAG, "scheduleAlarm alarmTime: " + alarmTime);
        Intent intent = new Intent(context, CommonBroadcastReceiver.class);
        intent.putExtra("type", "ph2crmsrvrest");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 1, intent,
                PendingIntent.FLAG_IMMUTABLE);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            // On newer Android versions, setExact throws without exact-alarm permission. The
            // failure is only logged, and no restart alarm is set.
            am.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
        } catch (Exception e) {
            Log.e(LOG_TAG, "scheduleAlarm E: " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String dateString = getDateString();
        Log.d(LOG_TAG, "onDestroy Phone2CrmService Date: " + dateString);
        // Observers and receivers are released before the pointer is cleared, so a new instance
        // started afterwards can register its own.
        UnInit();
        ourInstancePtr = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopSelf();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stopReceiver);
    }

    /**
     * Returns START_REDELIVER_INTENT, so the system recreates the service after killing it. The
     * incoming intent is not read; every call rebuilds and reposts the notification, whose tap
     * opens MainActivity.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Log.d(LOG_TAG, "onStartCommand");
            Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);

            // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0 before
            // making this one. FLAG_IMMUTABLE is mandatory for pending intents on recent Android
            // versions.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = "com.fenvidex.phone2crm";
                // Creating a channel whose ID already exists does not change its importance, so
                // repeated starts are harmless.
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationChannel.setLightColor(Color.BLUE);
                assert notificationManager != null;
                notificationManager.createNotificationChannel(notificationChannel);

                Notification.Builder notification = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_stat_notify)
                        .setWhen(System.currentTimeMillis())
                        .setContentTitle(getResources().getString(R.string.common_notification_title))
                        .setContentText(getResources().getString(R.string.service_notification_text))
                        .setContentIntent(pendingIntent);
                Notification realNotification = notification.build();
                realNotification.flags = realNotification.flags | Notification.FLAG_FOREGROUND_SERVICE;
                // From Q, the service type overload is used. The type passed must be declared for
                // the service in the manifest, or the call throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(NOTIFICATION_ID, realNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
                } else {
                    startForeground(NOTIFICATION_ID, realNotification);
                }
            }
            else {
                // Before O, NotificationCompat ignores the channel ID and uses the priority
                // instead.
                Notification notification = new NotificationCompat.Builder(this, "com.fenvidex.phone2crm")
                        .setSmallIcon(R.drawable.ic_stat_notify)
                        .setWhen(System.currentTimeMillis())
                        .setContentTitle(getResources().getString(R.string.common_notification_title))
                        .setContentText(getResources().getString(R.string.service_notification_text))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent).build();
                notification.flags = notification.flags | Notification.FLAG_FOREGROUND_SERVICE;
                startForeground(NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "onStartCommand E: " + e.getMessage());
        }
        return START_REDELIVER_INTENT;
    }

    /**
     * Steps run in order inside one try: the update receiver, the network receiver, LineService
     * work, then the two observers. An exception skips the remaining steps and resets
     * callsObserver, so isCallObserverLive reports false.
     */
    private void init() {
        try {
            registerUpdateReceiver();
            registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            Context context = Phone2CrmApplication.getAppContext();
            // The work is enqueued with the application context rather than the service itself.
            LineService.enqueueWork(context, new Intent(context, LineService.class));
            callsObserver = new CallsObserver(this, observerHandler);
            smsObserver = new SmsObserver(this, observerHandler);
            Log.he(LOG_TAG, "init Observer OK ");
        } catch (Exception e) {
            Log.e(LOG_TAG, "init E: " + e.getMessage());
            callsObserver = null;
        }
    }

    private static Handler observerHandler = null;

    /**
     * Stops call watching while the service keeps running; a second call finds null and does
     * nothing.
     */
    public void clearCallObserver() {
        if (callsObserver != null) {
            Log.d(LOG_TAG, "clearCallObserver");
            callsObserver.unregisterObserver();
            callsObserver = null;
        }
    }

    void alert(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Log.d(LOG_TAG, "Showing alert dialog: " + message);
    }

    /**
     * Each observer is unregistered and then nulled. unregisterReceiver throws when the network
     * receiver was never registered, for example after an early failure in init; that exception is
     * caught and logged.
     */
    private void UnInit() {
        try {
            if (callsObserver != null) {
                callsObserver.unregisterObserver();
                Log.d(LOG_TAG, "UnInit callsObserver");
                callsObserver = null;
            }

            if (smsObserver != null) {
                smsObserver.unregisterObserver();
                Log.d(LOG_TAG, "UnInit smsObserver");
                smsObserver = null;
            }
            unregisterUpdateReceiver();
            unregisterReceiver(networkChangeReceiver);
        } catch (Exception e) {
            Log.e(LOG_TAG, "UnInit E: " + e.getMessage());
        }
    }

    /**
     * Resolves the rule in this order: stored default, global override, empty number, then a
     * per-number lookup. Example: the stored rule is -1 and GlobalRule is false; for "555" with no
     * stored entry, the default is saved as 1, the lookup returns -10 and the method returns 1.
     */
    public int getRuleForNumber(String number, String number_name) {
        int defaultRule = Prefs.getPrefsPtr().getPrefsIntByKey("rule");
        // default rule
        if (defaultRule == -1) {
            Prefs.getPrefsPtr().savePrefsByKey("rule", 1);
            defaultRule = 1;
        }
        boolean useGlobalRule = Prefs.getPrefsPtr().getPrefsBoolByKey("GlobalRule", false);
        Log.d(LOG_TAG, "getRuleForNumber useGlobalRule: " + useGlobalRule);
        if (useGlobalRule == true) {
            return defaultRule;
        } else {
            if (TextUtils.isEmpty(number))
                return defaultRule;

            int rule = DBManager.getInfoFromRulesForNumber(null, number, number_name, true);
            // -10: no rule stored for this number
            if (rule == -10)
                return defaultRule;
            return rule;
        }
    }

    public void LogCallEvent(long hId, String number, String filename, long date, long duration,
                             int type, String name, String sContent, int accountType,
                             String path, boolean isMessage, String messsageBody) {
        Log.d(LOG_TAG, "LogCallEvent file: " + path);
        // A null path becomes an empty string.
        ContactInfo sContactInfo = new ContactInfo();
        sContactInfo.Set(hId, -1, number, name, filename, date, duration, type,
                TextUtils.isEmpty(path) ? "" : path, messsageBody, isMessage, "");

        Log.hd(LOG_TAG, "LogCallEvent sContactInfo: " + sContactInfo.toString());

        int rule = getRuleForNumber(number, name);
        Log.hd(LOG_TAG, "LogCallEvent intent rule " + rule);
        // Rule 0 opens CreateCallLogActivity, rule 1 opens DialogActivity, and rule 3 saves
        // automatically. Any other value, including 2, does nothing beyond logging. sContent and
        // accountType are passed on only for rule 3.
        switch (rule) {
            // rules 0 and 1 ask the user; 1 uses the short dialog
            case 1:
            case 0: {
                // The stack starts with the application context, so startActivities can launch
                // from a service; only the rule 0 path puts MainActivity underneath.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(Phone2CrmApplication.getAppContext());
                Intent intent;
                if (rule == 1) {
                    intent = new Intent(this, DialogActivity.class);
                    Utils.fbAnalytics(null, "Ph_Service_DlgActivity_Try_Start", "", "", "", 1);

                    Context context = Phone2CrmApplication.getAppContext();
                    // Alongside the dialog launch, an explicit broadcast of type trydlgactst goes
                    // to CommonBroadcastReceiver. It carries the contact JSON only when getJson
                    // returns non-null.
                    Intent serviceIntent = new Intent(context, CommonBroadcastReceiver.class);
                    serviceIntent.putExtra("type", "trydlgactst");
                    JSONObject json = sContactInfo.getJson();
                    if (json != null) {
                        serviceIntent.putExtra("json", json.toString());
                    }
                    context.sendBroadcast(serviceIntent);
                } else {
                    // Added first so Back from CreateCallLogActivity lands on MainActivity instead
                    // of leaving the app.
                    stackBuilder.addNextIntent(new Intent(Phone2CrmApplication.getAppContext(), MainActivity.class));
                    intent = new Intent(this, CreateCallLogActivity.class);
                    Utils.fbAnalytics(null, "Ph_Service_CallActivity_Try_Start", "", "", "", 1);
                }
                intent.putExtra("phone", number);
                intent.putExtra("name", name);
                intent.putExtra("duration", duration);
                intent.putExtra("date", date);
                intent.putExtra("callHistoryId", hId);
                intent.putExtra("callHistoryName", name);
                intent.putExtra("directionType", type);
                intent.putExtra("isMessage", isMessage);
                intent.putExtra("messsageBody", messsageBody);
                // A service is not an activity context, so starting an activity from it requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stackBuilder.addNextIntent(intent);

                // The shortened class name is used only for the log line below.
                String shIntent = Utils.hidePartStr(intent.getComponent().getClassName(), "(.*)\\W([\\w]*)", 1, "");
                Log.d(LOG_TAG, String.format("LogCallEvent start intent: %s", shIntent));
                stackBuilder.startActivities();
            }
            break;
            // rule 3 saves the call automatically
            case 3:
                String voice_record_filename = TextUtils.isEmpty(path) ? "" : path;

                // Both checks only show a toast; the record is saved afterwards in every case.
                if (!CrmData.isLogged()) {
                    Utils.showToastOnUiThread(Phone2CrmApplication.getAppContext().getString(R.string.authentication_fail));
                } else if (!PaymentStatus.getAllowUseCorporatePlan() && !PaymentStatus.getAllowUsePersonalPlan()) {
                    String msg = String.format("Call Tracker: %s",
                            Phone2CrmApplication.getAppContext().getString(R.string.msg_without_subscription));
                    Utils.showToastOnUiThread(msg);
                }
                logCallAutoSave(hId, number, filename, date, duration, type, name, sContent, accountType, voice_record_filename);
                break;
        }
    }

    // insert record into db(autosave call log)
    public void logCallAutoSave(long hId, String number, String fileName, long date, long duration,
                                int type, String name, String sContent,
                                int accountType, String voice_record_filename) {
        // Only the number, name, date, duration, direction type, history ID and voice record path
        // reach the record; fileName, sContent and the accountType argument are not stored.
        try {
            Log.d(LOG_TAG, "logCallAutoSave ph: " + number);

            // The account type comes from the accountKey preference rather than the argument (unset
            // counts as lead, as the settings show), and isMessage is always false here. A
            // non-empty name is also copied into lastName.
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.number = number;
            contactInfo.description = "Call";
            contactInfo.name = name;
            contactInfo.accountType = Math.max(0, Prefs.getPrefsPtr().getPrefsIntByKey("accountKey"));
            contactInfo.voice_record_filename = voice_record_filename;
            contactInfo.callHistoryId = hId;
            contactInfo.date = date;
            contactInfo.duration = duration;
            contactInfo.directionType = type;
            contactInfo.isMessage = false;

            if (!TextUtils.isEmpty(name)) {
                contactInfo.lastName = name;
                contactInfo.name = name;
            }

            Utils.fbAnalytics(null, "Ph_Service_AutoSave_Start", "", "", "", 1);

            // closeDatabase runs only when openDatabase returned, so each successful open is
            // paired with exactly one close, even when the insert throws.
            SQLiteDatabase db = null;
            try {
                db = DBManager.getInstance().openDatabase();
                String destination = contactInfo.getJson().toString();
                // The numbers are formatted in, and the JSON is bound to the ? placeholder, so
                // quotes inside it cannot break the statement. Example: hId 42 gives "values
                // (3,42,4,'',?)".
                String req = String.format("insert into records (status, history_id,type,path,destination) values (%d,%d,%d,'',?);",
                        3, hId, 4);
                Log.d(LOG_TAG, "logCallAutoSave req: " + req);
                db.execSQL(req, new Object[]{destination});
                // Reached only after execSQL succeeds, so a failed insert does not call
                // launchLiveService.
                Utils.launchLiveService();
            } catch (Exception e) {
                Log.e(LOG_TAG, "logCallAutoSave E1: " + e.getMessage());
            } finally {
                if (db != null) {
                    DBManager.getInstance().closeDatabase();
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "logCallAutoSave E: " + e.getMessage());
        }
    }

    /**
     * Null means the local update receiver is not registered. This field guards against
     * registering it twice and against unregistering it when it is absent.
     */
    private BroadcastReceiver actionBroadcastReceiver = null;

    /**
     * Idempotent: while a receiver exists, a second call only logs. The receiver is local, so only
     * in-process broadcasts of the multi action reach it.
     */
    public void registerUpdateReceiver() {
        if (actionBroadcastReceiver != null)
            Log.hd(LOG_TAG, "registerUpdateReceiver actionBroadcastReceiver != null");
        else {
            try {
                IntentFilter intentFilter = new IntentFilter("com.fenvidex.phone2crm.multi.action");
                actionBroadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context arg0, Intent intent) {
                        Log.hd(LOG_TAG, "actionBroadcastReceiver onReceive");
                        onBroadcastReceiverAction(intent);
                    }
                };
                Log.hd(LOG_TAG, "registerUpdateReceiver");
                LocalBroadcastManager.getInstance(this).registerReceiver(actionBroadcastReceiver, intentFilter);
            } catch (Exception e) {
                Log.e(LOG_TAG, "registerUpdateReceiver E: " + e.getMessage());
            }
        }
    }

    public boolean isCallObserverLive() {
        if (callsObserver != null)
            return true;
        return false;
    }

    /**
     * Ignored while the service sleeps. The audio file from CallsReceiver becomes the record path,
     * or an empty string when there is none. Missing extras default to 0 for the ID and date and
     * -1 for the duration and type. phoneNumberPre is passed as the filename, and accountType is
     * passed as -1 with an empty sContent.
     */
    private void onBroadcastReceiverAction(Intent intent) {
        try {
            boolean isSleep = Utils.isServiceSleep();
            Log.he(LOG_TAG, "onBroadcastReceiverAction isSleep: " + isSleep);
            if (isSleep == true)
                return;

            File audioFile = CallsReceiver.getAndClearAudioFile();
            String path = (audioFile != null) ? audioFile.getPath() : "";
            LogCallEvent(intent.getLongExtra("callHistoryId", 0), intent.getStringExtra("phoneNumber"),
                    intent.getStringExtra("phoneNumberPre"),
                    intent.getLongExtra("date", 0), intent.getLongExtra("duration", -1), intent.getIntExtra("type", -1),
                    intent.getStringExtra("cached_name"), "", -1, path, intent.getBooleanExtra("isMessage", false),
                    intent.getStringExtra("messsageBody"));
        } catch (Exception e) {
            Log.e(LOG_TAG, "onBroadcastReceiverAction E: " + e.getMessage());
        }
    }

    /**
     * Safe to call repeatedly: after the first call the field is null and later calls only log.
     */
    public void unregisterUpdateReceiver() {
        if (actionBroadcastReceiver != null) {
            Log.hd(LOG_TAG, "unregReceiver actBroadcastReceive");
            LocalBroadcastManager.getInstance(this).unregisterReceiver(actionBroadcastReceiver);
            actionBroadcastReceiver = null;
        } else
            Log.he(LOG_TAG, "unregReceiver actBroadcastReceive was NULL!!!");
    }

    /**
     * The service is started, not bound, so binding returns null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
