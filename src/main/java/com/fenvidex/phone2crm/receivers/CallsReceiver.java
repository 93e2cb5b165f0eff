package com.fenvidex.phone2crm.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.fenvidex.phone2crm.FileHelper;
import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.services.Phone2CrmService;
import com.fenvidex.phone2crm.tools.AudioRec;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Records call audio while the phone is off-hook, but only if the "prefsisrecordcall" preference
 * is on. Recording state is static, so it lasts across receiver instances for the life of the
 * process.
 */
public class CallsReceiver extends BroadcastReceiver {

    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static Date callStartTime;
    private static boolean isIncoming;
    private static String savedNumber;
    public static final String ACTION_OUT = "android.intent.action.NEW_OUTGOING_CALL";
    private static final String LOG_TAG = "CallsReceiver";
    Bundle bundle;
    String state;
    String inCall, outCall;
    private String phoneNumber;
    static MediaRecorder recorder;
    private static int startedCallsCount;
    private AudioRec audioRec;
    private static File audiofile;
    /**
     * True only from a successful recorder.start() until the next idle state.
     */
    private static boolean recordstarted;
    private static boolean incomingCall;

    private static boolean record = true;

    public CallsReceiver() {
        super();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Runs on every broadcast, before the recording preference is checked.
            Phone2CrmService.startServiceOrUpdate(context);
            // Recording is off by default. With it off, every action is ignored after the service
            // call.
            boolean isRec = Prefs.getBoolPrefsByKey(context, "prefsisrecordcall", false);
            Log.d(LOG_TAG, "onReceive getAction: " + intent.getAction());

            if (isRec) {
                if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
                    bundle = intent.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // If EXTRA_STATE is missing, the equals calls below throw. The outer catch
                    // logs it and drops the broadcast.
                    state = bundle.getString(TelephonyManager.EXTRA_STATE);
                    Log.d(LOG_TAG, "onReceive EXTRA_STATE: " + state);
                    if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                        Log.d(LOG_TAG, "onReceive EXTRA_STATE_OFFHOOK (recStarted): " + recordstarted);
                        // Several off-hook broadcasts can arrive for one call. Only the first one
                        // starts a recorder.
                        if (!recordstarted) {
                            String timeStamp = new SimpleDateFormat("dd-MM-yyyy hh-mm-ss").format(new Date());
                            String rootPath = FileHelper.getFilePath();
                            //chk dir
                            File dir = new File(rootPath, "/RecordedCalls");
                            if (!dir.exists())
                                dir.mkdirs();
                            phoneNumber = "record_";

                            // The prefix is "record__". createTempFile adds a unique part, giving
                            // names like "record__<random>.amr", so each call gets its own file.
                            final String prefix = phoneNumber + "_";
                            try {
                                audiofile = File.createTempFile(prefix, ".amr", dir);
                            } catch (Exception e) {
                                Log.e(LOG_TAG, "create recCall E: " + e.getMessage());
                            }

                            Log.d(LOG_TAG, "onReceive audiofile: " + audiofile.getAbsolutePath());
                            recorder = new MediaRecorder();
                            // MediaRecorder needs this order: source, format, encoder, output
                            // file, then prepare. The AMR_NB format and encoder must match.
                            recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
                            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                            recorder.setOutputFile(audiofile.getAbsolutePath());

                            try {
                                recorder.prepare();
                                // This half-second pause blocks the receiving thread.
                                Thread.sleep(500);
                                recorder.start();
                                recordstarted = true;
                                Log.d(LOG_TAG, "recorder start");
                            } catch (Exception e) {
                                Log.e(LOG_TAG, "recorder start E: " + e.getMessage());
                                // After a failed start, getAndClearAudioFile returns null.
                                // recordstarted stays false, so the next off-hook broadcast tries
                                // again.
                                audiofile = null;
                                Utils.showToastOnUiThread(Phone2CrmApplication.getAppContext().getString(R.string.err_recordibg_call));
                            }
                        }
                    } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                        Log.d(LOG_TAG, String.format("recordstarted:%s, (recorder == null):%s", recordstarted, (recorder == null)));
                        // An idle state without a running recording is ignored.
                        if (recordstarted) {
                            if (recorder != null) {
                                recorder.stop();
                                Log.d(LOG_TAG, "recorder End");
                            }
                            recordstarted = false;
                            // The next off-hook creates a fresh MediaRecorder. audiofile is kept
                            // for getAndClearAudioFile.
                            recorder = null;
                        }
                    }
                } else if (ACTION_OUT.equals(intent.getAction())) {
                    bundle = intent.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    outCall = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Receiver E: " + e.getMessage());
        }
    }

    /**
     * Hands over the last recording once. Later calls return null until a new recording file is
     * created.
     */
    public static File getAndClearAudioFile() {
        File targetFile = audiofile;
        audiofile = null;
        return targetFile;
    }


    /**
     * Returns the file with the latest modification time, or null for an empty directory. On a tie
     * the earlier listed file wins. The directory must exist, because listFiles returns null
     * otherwise.
     */
    public File getNewestFileInDirectory(String dir) {
        File[] files = new File(dir).listFiles();
        long lastSavedTime;
        File newestFile;

        Log.d("Files", "Size: " + files.length);
        if (files.length > 0) {
            lastSavedTime = files[0].lastModified();
            newestFile = files[0];
            for (int i = 0; i < files.length; i++) {
                Log.d("Files", "[" + i + "] Last: " + files[i].lastModified());
                if (lastSavedTime < files[i].lastModified()) {
                    lastSavedTime = files[i].lastModified();
                    newestFile = files[i];
                    Log.d("Files", "lastSavedTime update: " + lastSavedTime);
                }
            }
            return newestFile;
        } else {
            return null;
        }
    }

}
