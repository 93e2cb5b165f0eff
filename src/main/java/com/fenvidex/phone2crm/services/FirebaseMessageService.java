/*
 * Turns push messages from Firebase Cloud Messaging into local notifications or device-side
 * actions. onMessageReceived sends any message with a data payload to handleData. handleData acts
 * on the "id" key: some commands upload logs or rewrite stored preferences, and others build an
 * Intent whose tap target depends on the user's CRM type, the corporate-plan value and an optional
 * JSON link. Messages without data fall back to sendNotif, which shows the title and body and
 * opens MainActivity on tap. onNewToken stores each refreshed push token in Prefs. Both
 * notification paths post on the same channel with the same notification id, so each new
 * notification replaces the one before it.
 */
package com.fenvidex.phone2crm.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.activity.AboutActivity;
import com.fenvidex.phone2crm.activity.MainActivity;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.PaymentStatus;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;

import java.util.Map;

import org.json.JSONObject;

public class FirebaseMessageService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMsgService";
    /**
     * Preference key under which onNewToken stores the latest push token.
     */
    public static final String GET_FBTOKEN = "push_token";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A non-empty data map takes priority: the notification part of the same message is then
        // ignored, even if it carries a title and body.
        try {
            if (remoteMessage.getData().size() > 0) {
                Log.d(TAG, "Message data payload:  data > 0");
                handleData(remoteMessage.getData());
                return;
            }

        } catch (Exception e) {
            // Returning here skips the notification fallback, so a data message that throws never
            // shows its notification part.
            Log.e(TAG, "onMessageReceived E0: " + e.getMessage());
            return;
        }

        String body = "";
        String title = "";
        try {
            try {
                // getNotification() returns null for a message without a notification part. The
                // resulting NullPointerException is caught below, leaving title and body as empty
                // strings.
                body = remoteMessage.getNotification().getBody();
                title = remoteMessage.getNotification().getTitle();
            } catch (Exception e) {
                Log.e(TAG, "onMessageReceived getbody E: " + e.getMessage());
            }


            Log.d(TAG, "onMessageReceived Body: " + body);

            // A title alone is not enough; an empty body means nothing is shown.
            if (!TextUtils.isEmpty(body)) {
                sendNotif(title, body);
            }

        } catch (Exception e) {
            Log.e(TAG, "onMessageReceived E0: " + e.getMessage());
        }

    }


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        // Each token refresh overwrites the previously stored value, so Prefs holds only the
        // newest token.
        Prefs.getPrefsPtr().savePrefsByKey(GET_FBTOKEN, s);

        Log.he(TAG, "onNewToken");
    }


    void sendNotif(String notificationTitle, String notificationBody) {

        Log.d(TAG, "sendNotif");

        // Repeats the caller's check so that sendNotif can also be called directly with an empty
        // body without posting a blank notification.
        if (TextUtils.isEmpty(notificationBody)) {
            return;
        }

        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Notification channels exist only from Android O. Creating a channel again with an
            // existing id leaves the user's changes to it in place, so this runs on every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("channel_id_01", "CT_CHANNEL", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Channel description");
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
            }

            // The channel id must match the one registered above; before Android O the id is
            // ignored.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "channel_id_01")
                    .setSmallIcon(R.drawable.ic_stat_notify)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationBody);

            Intent notificationIntent = new Intent(this, MainActivity.class);
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for the
            // same Intent. FLAG_IMMUTABLE is required when targeting Android 12 and later.
            PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(notificationPendingIntent);

            Notification note = notificationBuilder.build();
            // Auto-cancel removes the notification from the shade once it is tapped.
            note.flags |= Notification.FLAG_AUTO_CANCEL;
            // handleData uses the same id 4, so a notification from either path replaces any
            // earlier one still shown.
            notificationManager.notify(4, note);
        } catch (Exception e) {
            Log.e(TAG, "sendNotif E: " + e.getMessage());
        }
    }


    void handleData(Map<String, String> data) {

        // Keys of the data-map entries read below. DEF_CHANNEL_ID matches the literal channel id
        // used in sendNotif, so both paths share one channel.
        String PAR_ID = "id";
        String PAR_TITLE = "title";
        String PAR_BODY = "body";
        String PAR_LINK = "link";
        String PAR_CORPORATEKEY = "corporateKey";
        String PAR_CRM = "crm";
        String PAR_SP_NAME = "sp";
        String PAR_SP_VALUE = "sp_val";
        String PAR_SP_TYPE = "sp_type";
        String DEF_CHANNEL_ID = "channel_id_01";

        // In command "2", a crm value equal to this matches every user regardless of the selected
        // CRM type.
        String ERR_CRM_TYPE = "all";

        try {

            // Missing keys come back as null. The TextUtils checks below treat null and "" alike.
            String cmdId = data.get(PAR_ID);

            String title = data.get(PAR_TITLE);
            String body = data.get(PAR_BODY);
            String crmType = data.get(PAR_CRM);
            String corporateKey = data.get(PAR_CORPORATEKEY);
            String link = data.get(PAR_LINK);

            Log.hd(TAG, String.format("id: %s; title: %s; body: %s; crm: %s; corpKey: %s; link: %s",
                    cmdId, title, body, crmType, corporateKey, link));

            // A message without an id does nothing.
            if (TextUtils.isEmpty(cmdId)) {
                return;
            }

            // Only the notification cases set this. Commands "6" and "7" leave it null, so after
            // their break they reach the tail below but show nothing.
            Intent notificationIntent = null;

            switch (cmdId) {

                case "0": //send logs command

                    Log.d(TAG, "sendNotif: service notif logs");

                    // A body of exactly "5" first copies the shared preferences into the log; any
                    // other body only triggers the upload.
                    if ("5".equals(body)) {
                        Prefs.getPrefsPtr().copyShPrefsToLog(4);
                    }
                    // The log command returns here and never posts a notification.
                    Log.sendLogsToAmazon(FirebaseMessageService.this, "n");
                    return;

                case "1": // show notification for selected type CRM and Corp ID if set

                    // Needs a body plus at least one of corporateKey or crm.
                    if (TextUtils.isEmpty(body)) return;

                    if (TextUtils.isEmpty(corporateKey) && TextUtils.isEmpty(crmType))
                        return;

                    // Without a corporate key, the crm value alone decides who sees the message.
                    if (TextUtils.isEmpty(corporateKey)) { // order by crm type

                        // A crm of a single space passes the empty check but is sent to the else
                        // branch, which shows the notification to every user.
                        if (!TextUtils.isEmpty(crmType) && !TextUtils.equals(crmType, " ")) {

                            if (!TextUtils.isEmpty(crmType)) {
                                Log.d(TAG, "type 1 - type: " + getSelectedTypeCrm());
                                Log.d(TAG, "type 1 - crm: " + crmType);
                                // On a mismatch no intent is set and the case falls through to
                                // break, so nothing is shown even without an explicit return.
                                if (TextUtils.equals(crmType, getSelectedTypeCrm())) {

                                    // If the link has no usable "url", tapping opens
                                    // AboutActivity; otherwise it opens the URL with ACTION_VIEW.
                                    // isPresentUri parses the link once for the check and again
                                    // for the Intent.
                                    if (TextUtils.isEmpty(isPresentUri(link))) {
                                        notificationIntent = new Intent(getApplicationContext(), AboutActivity.class);
                                    } else {
                                        notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(isPresentUri(link)));
                                    }
                                }
                            }

                        } else {

                            if (TextUtils.isEmpty(isPresentUri(link))) {
                                notificationIntent = new Intent(getApplicationContext(), AboutActivity.class);
                            } else {
                                notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(isPresentUri(link)));
                            }
                        }

                    } else { // order by corporate id

                        if (!TextUtils.isEmpty(corporateKey)) {

                            Log.d(TAG, "type 1 - isAllowUseCorporatePlan: " + PaymentStatus.getAllowUseCorporatePlan());

                            // The plan value is compared as a string: if getAllowUseCorporatePlan
                            // yields 17, only a corporateKey of "17" passes.
                            if (TextUtils.equals(String.valueOf(PaymentStatus.getAllowUseCorporatePlan()), corporateKey)) {

                                // Once the corporate key matches, a non-empty crm narrows the
                                // audience further, and an empty crm shows the message to everyone
                                // on that plan.
                                if (!TextUtils.isEmpty(crmType)) {

                                    if (TextUtils.equals(crmType, getSelectedTypeCrm())) {

                                        if (TextUtils.isEmpty(isPresentUri(link))) {
                                            notificationIntent = new Intent(getApplicationContext(), AboutActivity.class);
                                        } else {
                                            notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(isPresentUri(link)));
                                        }
                                    } else return;
                                } else {

                                    if (TextUtils.isEmpty(isPresentUri(link))) {
                                        notificationIntent = new Intent(getApplicationContext(), AboutActivity.class);
                                    } else {
                                        notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(isPresentUri(link)));
                                    }
                                }

                            } else return;
                        } else return;
                    }

                    break;


                case "2": //show notification for selected type CRM

                    if (TextUtils.isEmpty(body)) {
                        return;
                    }

                    // An empty crm or "all" always shows the notification and opens AboutActivity;
                    // the link is ignored in this branch.
                    if (TextUtils.isEmpty(crmType) || TextUtils.equals(crmType, ERR_CRM_TYPE)) {
                        notificationIntent = new Intent(getApplicationContext(), AboutActivity.class);
                    } else {

                        if (!TextUtils.isEmpty(crmType)) {

                            Log.d(TAG, "type 2 - type: " + getSelectedTypeCrm());

                            // A matching CRM type picks the tap target from the link; any other
                            // type drops the message.
                            if (TextUtils.equals(crmType, getSelectedTypeCrm())) {

                                if (TextUtils.isEmpty(isPresentUri(link))) {
                                    notificationIntent = new Intent(getApplicationContext(), AboutActivity.class);
                                } else {
                                    notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(isPresentUri(link)));
                                }

                            } else return;
                        }
                    }

                    break;


                case "3": //show notification for company code

                    if (TextUtils.isEmpty(body)) {
                        return;
                    }

                    Log.d(TAG, "type 3-isAllowUseCorporatePlan: " + PaymentStatus.getAllowUseCorporatePlan());

                    // A missing corporateKey never matches here, because String.valueOf never
                    // returns null.
                    if (TextUtils.equals(String.valueOf(PaymentStatus.getAllowUseCorporatePlan()), corporateKey)) {

                        if (TextUtils.isEmpty(isPresentUri(link))) {
                            notificationIntent = new Intent(getApplicationContext(), AboutActivity.class);
                        } else {
                            notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(isPresentUri(link)));
                        }

                    } else return;

                    break;



                case "4": //show SIMPLE notification

                    if (TextUtils.isEmpty(body)) {
                        return;
                    }

                    // No audience filter: any non-empty body is shown, with the tap target chosen
                    // by the link.
                    if (TextUtils.isEmpty(isPresentUri(link))) {
                        notificationIntent = new Intent(getApplicationContext(), AboutActivity.class);
                    } else {
                        notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(isPresentUri(link)));
                    }

                    break;


                case "5": //show url in BROWSER

                    if (TextUtils.isEmpty(body)) {
                        return;
                    }

                    // A link is required here. If it is present but has no usable "url",
                    // isPresentUri returns null, Uri.parse throws, and the catch below turns that
                    // into a silent return.
                    if (TextUtils.isEmpty(link)) {
                        return;
                    }

                    try {
                        notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(isPresentUri(link)));
                    } catch (Exception e) {
                        Log.e(TAG, "Show url E: " + e.getMessage());
                        return;
                    }

                    break;


                case "6": //change log_hd setting

                    if (TextUtils.isEmpty(body)) {
                        return;
                    }

                    try {

                        // The body must parse as an int: "3" stores true and "0" or "-2" stores
                        // false. A non-numeric body such as "abc" throws, is logged, and saves
                        // nothing.
                        int logDays = Integer.parseInt(body);
                        Prefs.getPrefsPtr().savePrefsByKey("prfsalllogd", logDays > 0);
                        Log.d(TAG, "ch log_hd to: " + (logDays > 0));
                    } catch (Exception e) {
                        Log.e(TAG, "ch log_hd E: " + e.getMessage());
                    }

                    break;


                case "7": //change SharedPrefs value

                    // Both the preference name and the value must be present; the type is
                    // optional.
                    if (TextUtils.isEmpty(data.get(PAR_SP_NAME)) || TextUtils.isEmpty(data.get(PAR_SP_VALUE))) {
                        Log.e(TAG, "ch shpref wrong - bad prm");
                        return;
                    }

                    try {

                        // Only the value is trimmed, not the name: sp_val " 42 " with sp_type
                        // "int" is stored as the int 42.
                        String parValue = data.get(PAR_SP_VALUE).trim();
                        String parName = data.get(PAR_SP_NAME);
                        String parType = data.get(PAR_SP_TYPE);

                        // An absent type, like any unrecognised type, stores the value as a
                        // string.
                        if (TextUtils.isEmpty(parType)) {
                            parType = "string";
                        }

                        switch (parType) {

                            case "boolean":
                                // Boolean.parseBoolean gives true only for "true", ignoring case,
                                // so a value such as "yes" is stored as false.
                                Prefs.getPrefsPtr().savePrefsByKey(parName, Boolean.parseBoolean(parValue));
                                break;

                            case "int":

                                // A non-numeric value throws NumberFormatException, which the
                                // catch logs, and nothing is written.
                                Prefs.getPrefsPtr().savePrefsByKey(parName, Integer.parseInt(parValue));
                                break;

                            default:
                                Prefs.getPrefsPtr().savePrefsByKey(parName, parValue);
                        }

                        Log.d(TAG, "ch shpref ok");

                    } catch (Exception e) {
                        Log.e(TAG, "ch shpref E: " + e.getMessage());
                    }

                    break;


                default:
                    // Unknown command ids are ignored.
                    return;
            }

            Log.hd(TAG, String.format("title: %s; body: %s; (notificationIntent == null): %s",
                    title, body, (notificationIntent == null)));

            // The body is never empty at this point for the notification cases, but the title may
            // be empty, so it falls back to the app name.
            if (TextUtils.isEmpty(title)) {
                title = getResources().getString(R.string.app_name);
            }

            // A null intent, from commands "6" and "7" or a CRM mismatch in command "1", means no
            // notification is posted.
            if (notificationIntent != null) {

                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    NotificationChannel channel = new NotificationChannel(DEF_CHANNEL_ID, "CT_CHANNEL", NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription("Channel description");
                    channel.enableLights(true);
                    channel.setLightColor(Color.RED);
                    channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                    channel.enableVibration(true);
                    notificationManager.createNotificationChannel(channel);
                }

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, DEF_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_stat_notify)
                        .setWhen(System.currentTimeMillis())
                        .setContentTitle(title)
                        .setContentText(body);

                PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                notificationBuilder.setContentIntent(notificationPendingIntent);

                Notification note = notificationBuilder.build();
                note.flags |= Notification.FLAG_AUTO_CANCEL;
                // Shares id 4 with sendNotif, so this replaces any notification already shown by
                // either path.
                notificationManager.notify(4, note);
            }

        } catch (Exception e) {
            // Any failure in parsing, dispatch or posting is logged here, and the message is then
            // dropped.
            Log.e(TAG, "sendNotif: E " + e.getMessage());
        }
    }



    /**
     * Returns the CRM type held by CrmData, except when that value equals "choosecrm", in which
     * case it asks Utils for the type using the application context.
     */
    private String getSelectedTypeCrm() {
        String tmpCrmType = CrmData.getCrmType();
        if (TextUtils.equals(tmpCrmType, "choosecrm")) {
            return Utils.getTypeCrm(getApplicationContext());
        }
        return tmpCrmType;
    }


    /**
     * Parses link as a JSON object and returns its "url" string: {"url":"x"} gives "x". A null
     * link, text that is not JSON such as "abc", a missing key or an empty url all end in null,
     * because the exceptions are caught and logged.
     */
    private String isPresentUri(String link) {

        try {
            JSONObject jsonObj = new JSONObject(link);
            String tmpUri = jsonObj.getString("url");
            if (!TextUtils.isEmpty(tmpUri)) {
                return tmpUri;
            }
        } catch (Exception e) {
            Log.e(TAG, "isPresentUri E: " + e.getMessage());
        }
        return null;
    }
}
