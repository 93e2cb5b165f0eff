package com.fenvidex.phone2crm.tools;

/**
 * A recorder for calls; CallsReceiver records through MediaRecorder itself and only keeps a field
 * of this type.
 */
public class AudioRec {
}
