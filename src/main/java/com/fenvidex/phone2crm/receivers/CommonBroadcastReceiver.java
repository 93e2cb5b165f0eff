package com.fenvidex.phone2crm.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.activity.CreateCallLogActivity;
import com.fenvidex.phone2crm.activity.OnboardingActivity;
import com.fenvidex.phone2crm.services.Phone2CrmService;
import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;

import org.json.JSONObject;

/**
 * Dispatches in-process broadcasts by the BROADCAST_TYPE extra. TRY_DLG_ACTIVITY_START and
 * DLG_ACTIVITY_STARTED form a handshake: if the dialog activity does not report its start within
 * TIME_DELAY_MSEC, notifications are shown instead.
 */
public class CommonBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "CommonBroadcastReceiver";
    private static final int TIME_DELAY_MSEC = 2000;//2sec
    private static final int TIME_INFO_NOTIF_SEC = 60;//1min
    /**
     * Read by the delayed worker thread. Set to true by each TRY_DLG_ACTIVITY_START, and cleared
     * by DLG_ACTIVITY_STARTED or once notifications are shown.
     */
    private static volatile boolean isNeedShowNotif = true;
    private static volatile int tryDlgSeq = 0;
    public static final String DLG_ACTIVITY_STARTED = "dlactstrded";//set dlg act started
    public static final String TRY_DLG_ACTIVITY_START = "trydlgactst";//try start dlg ect => if !DLG_ACTIVITY_STARTED => call Notif show
    public static final String PH2CRM_SERVICE_RESTART = "ph2crmsrvrest";
    public static final String BROADCAST_TYPE = "type";
    public static final String EXT_JSON = "json";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Switching on a null string throws, so a broadcast without a type ends in the outer
            // catch.
            switch (intent.getStringExtra(BROADCAST_TYPE)) {
                case PH2CRM_SERVICE_RESTART:
                    Log.d(TAG, "onReceive restart");
                    Phone2CrmService.startServiceOrUpdate(context);
                    break;
                case DLG_ACTIVITY_STARTED:
                    Log.he(TAG, "onReceive DLG_ACTIVITY_STARTED");
                    isNeedShowNotif = false;
                    break;
                case TRY_DLG_ACTIVITY_START:
                    Log.he(TAG, "onReceive TRY_DLG_ACTIVITY_START");
                    isNeedShowNotif = true;
                    final int seq = ++tryDlgSeq;
                    String sJson = intent.getStringExtra(EXT_JSON);
                    // A one-element array lets the anonymous Runnable read a value assigned after
                    // the declaration. Captured locals must be effectively final.
                    final JSONObject[] infoJO = new JSONObject[]{null};
                    // Empty or unparsable JSON leaves the entry null. That suppresses the info
                    // notification but not the warning.
                    if (!TextUtils.isEmpty(sJson)) {
                        try {
                            infoJO[0] = new JSONObject(sJson);
                        } catch (Exception e) {
                            Log.e(TAG, "onReceive setjson E: " + e.getMessage());
                        }
                    }
                    // The wait runs on its own thread so onReceive returns at once.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(TIME_DELAY_MSEC);// wait 2sec for DlgActStarted broadcast
                                Log.he(TAG, "onReceive TRY_DLG_ACTIVITY_START result: " + isNeedShowNotif);
                                if (isNeedShowNotif && seq == tryDlgSeq) {
                                    // Cleared first, so a timer that wakes later with no new TRY
                                    // broadcast skips showing.
                                    isNeedShowNotif = false;//next time not show
                                    sendWarningNotification(context);
                                    sendInfoNotification(context, infoJO[0]);
                                }
                            } catch (Exception e) {
                                Log.e(TAG, String.format("SEEK_CORP_KEY click ActivateBtn E: " + e.getMessage()));
                            }
                        }
                    }).start();
                    break;
                default:
                    Log.e(TAG, "onReceive unkn type: " + intent.getStringExtra(BROADCAST_TYPE));
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "onReceive E: " + e.getMessage());
        }
    }

    /**
     * An explicit broadcast to the manifest receiver (not exported), so it stays in this app. A
     * null context falls back to the application context.
     */
    public static void sendCommonBroadcast(Context context, String type) {
        if (context == null)
            context = Phone2CrmApplication.getAppContext();
        Intent commonIntent = new Intent(context, CommonBroadcastReceiver.class);
        commonIntent.putExtra(CommonBroadcastReceiver.BROADCAST_TYPE, type);
        context.sendBroadcast(commonIntent);
        Log.e(TAG, "sendCommonBroadcast tp: " + type);
    }

    private void sendWarningNotification(Context context) {
        //chk show after day
        if (!Utils.isNextDay(context, "lastShowNotifDate")) return;// already shown today - dont show Notif!
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from API 26. Creating one again with the same id keeps the
            // user's channel settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel =
                        new NotificationChannel("channel_id_01", "CT_CHANNEL", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("Channel description");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "channel_id_01")
                    .setSmallIcon(R.drawable.ic_warning)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(context.getString(R.string.warning_notification_title))
                    .setContentText(context.getString(R.string.warning_notification_body));

            Intent onboardingActivity = new Intent(context, OnboardingActivity.class);
            String code;
            // Tells onboarding what to ask for: the overlay permission if it is missing, otherwise
            // "only_add_perm".
            if (!Settings.canDrawOverlays(Phone2CrmApplication.getAppContext()))
                code = "only_over_wind_perm";
            else
                code = "only_add_perm";
            onboardingActivity.putExtra("code", code);
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0 for this
            // activity. FLAG_IMMUTABLE is required when targeting Android 12 or later.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                    onboardingActivity, PendingIntent.FLAG_CANCEL_CURRENT |
                            PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(contentIntent);
            Notification notification = notificationBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // With a fixed id, a new warning replaces the previous one instead of stacking.
            notificationManager.notify(Phone2CrmService.NOTIF_START_DLG_ACT, notification);

            //set show Notif set date as today
            Prefs.getPrefsPtr().savePrefsByKey("lastShowNotifDate",
                    Utils.getTodayYYYYMMDD());

            Utils.fbAnalytics(context, "NotificationWarningCreated", null, null, null, 1);
        } catch (Exception e) {
            Log.e(TAG, "sendWarningNotif E: " + e.getMessage());
        }
    }

    /**
     * A null info, from missing or unparsable JSON, means no info notification.
     */
    private void sendInfoNotification(Context context, JSONObject info) {
        if (info == null) {
            Log.e(TAG, "sendInfoNotif JO = NULL dont show notif!");
            return;
        }
        try {
            ContactInfo ci = new ContactInfo();
            ci.setJson(info);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel =
                        new NotificationChannel("channel_id_01", "CT_CHANNEL", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("Channel description");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // empty title part instead of null contact name
            String cName = ci.name;
            if (TextUtils.isEmpty(cName))
                cName = "";

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "channel_id_01")
                    .setSmallIcon(R.drawable.ic_stat_notify)
                    .setWhen(System.currentTimeMillis())
                    .setTimeoutAfter(TIME_INFO_NOTIF_SEC * 1000)
                    .setContentTitle(String.format("%s  %s", ci.number, cName))
                    .setContentText(context.getString(R.string.info_notification_text));

            Intent createCallLogActivity = new Intent(context, CreateCallLogActivity.class);
            createCallLogActivity.putExtra("from", "notif");
            createCallLogActivity.putExtra("phone", ci.number);
            createCallLogActivity.putExtra("date", ci.date);
            createCallLogActivity.putExtra("duration", ci.duration);
            createCallLogActivity.putExtra("directionType", ci.directionType);
            createCallLogActivity.putExtra("callHistoryId", ci.callHistoryId);
            createCallLogActivity.putExtra("isMessage", ci.isMessage);
            createCallLogActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The target activity differs from the warning's, so the two pending intents don't
            // replace each other. A newer info notification replaces the previous extras.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                    createCallLogActivity, PendingIntent.FLAG_CANCEL_CURRENT |
                            PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(contentIntent);
            Notification notification = notificationBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // Id 6 keeps this separate from the warning (id 5). A newer info notification replaces
            // the older one.
            notificationManager.notify(6, notification);
            Utils.fbAnalytics(context, "NotificationCallInfo", null, null, null, 1);
        } catch (Exception e) {
            Log.e(TAG, "sendInfoNotification E: " + e.getMessage());
        }
    }

}
