package com.fenvidex.phone2crm.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.fenvidex.phone2crm.services.FindNumberService;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Prefs;

import java.util.Date;

/**
 * A {@link BroadcastReceiver} to receive changes in Phone states.
 * determine if the call is outgoing or incoming
 * When call received and from where
 */
public class PhonecallReceiver extends BroadcastReceiver {

    /**
     * Static, so call state lasts between broadcasts for the life of the process.
     */
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static Date callStartTime;
    private static boolean isIncoming;
    private static String savedNumber;
    /**
     * The tag matches CallsReceiver's, so both receivers log under one tag.
     */
    private static final String LOG_TAG = "CallsReceiver";

    public PhonecallReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.hd("CallsReceiver", "onReceive");
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            // This code will execute when the phone has an outgoing call
            // get the phone number
            try {
                // Saved for the off-hook transition that later reports an outgoing call.
                savedNumber = intent.getExtras().getString("android.intent.extra.PHONE_NUMBER");
            } catch (Exception e) {
                Log.e(LOG_TAG, "onReceive  E: " + e.getMessage());
            }
        } else {
            String state;
            try {
                state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            } catch (Exception e) {
                Log.e(LOG_TAG, "onReceive EXTRA_STATE E1: " + e.getMessage());
                // stateInt starts at 0, which equals CALL_STATE_IDLE. A missing or unknown state
                // is therefore handled as idle.
                state = "";
            }
            int stateInt = 0;
            String number = "";
            try {
                number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
                Log.he(LOG_TAG, "onReceive NUMB1: " + number);
            } catch (Exception e) {
                Log.e(LOG_TAG, "onReceive EXTRA_INCOMING_NUMBER E2: " + e.getMessage());
            }
            boolean isRec = Prefs.getPrefsPtr().isRecordCall();
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                // Call ended
                stateInt = TelephonyManager.CALL_STATE_IDLE;
                Log.d(LOG_TAG, "onReceive EXTRA_STATE_IDLE");
            } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                // Call started
                stateInt = TelephonyManager.CALL_STATE_OFFHOOK;
                Log.d(LOG_TAG, "onReceive EXTRA_STATE_OFFHOOK");
            } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                // Incoming ring
                Log.d(LOG_TAG, "onReceive EXTRA_STATE_RINGING");
                stateInt = TelephonyManager.CALL_STATE_RINGING;
                // The lookup starts before the debounce, so each repeated ringing broadcast calls
                // it again.
                FindNumberService.startServiceOrUpdate(context, number);
                Log.he(LOG_TAG, "onReceive NUMB2: " + intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER));
            }

            onCallStateChanged(context, stateInt, number);
        }
    }

    /**
     * Deals with actual events
     *
     * @param context
     * @param state
     * @param number
     */
    public void onCallStateChanged(Context context, int state, String number) {
        Log.hd(LOG_TAG, String.format("onCallStateChanged last %d; new %d; number %s ", lastState, state, number));
        // Repeated broadcasts for the same state are dropped. lastState changes only on a real
        // transition.
        if (lastState == state) {
            //No change, debounce extras
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                isIncoming = true;
                callStartTime = new Date();
                savedNumber = number;
                onIncomingCallStarted(context, number, callStartTime);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                Log.d(LOG_TAG, "CallsReceiver.startRec 2:");
                //Transition of ringing->offhook are pickups of incoming calls.  Nothing done on them
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    isIncoming = false;
                    callStartTime = new Date();
                    // savedNumber holds whatever the last NEW_OUTGOING_CALL or ringing broadcast
                    // stored.
                    onOutgoingCallStarted(context, savedNumber, callStartTime);
                }

                break;
            case TelephonyManager.CALL_STATE_IDLE:
                //Went to idle - end of a call
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    //Ring but no pickup - a miss
                    onMissedCall(context, savedNumber, callStartTime);
                } else if (isIncoming) {
                    onIncomingCallEnded(context, savedNumber, callStartTime, new Date());
                } else {
                    onOutgoingCallEnded(context, savedNumber, callStartTime, new Date());
                }
                break;
        }
        lastState = state;
    }


    //Derived classes should override these to respond to specific events of interest
    protected void onIncomingCallStarted(Context ctx, String number, Date start) {
    }

    protected void onOutgoingCallStarted(Context ctx, String number, Date start) {
    }

    protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end) {
    }

    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end) {
    }

    protected void onMissedCall(Context ctx, String number, Date start) {
    }

}
