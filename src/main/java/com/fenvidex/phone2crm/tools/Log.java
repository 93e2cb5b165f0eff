/*
 * Provides a static logging and diagnostics facility for the app. Each d/e/i call checks isLog,
 * and the leveled variants also check curLogLevel. The call then writes to logcat, and e also
 * writes to Crashlytics. Finally storageOnSdCard appends a timestamped line to a per-day .log file
 * under PREF_STORAGE_PATH + STORAGE_PATH. The reporting methods write device_info.log, pack the
 * log folder into an archive through Archive, hand the archive to doAmazonTransfer, and can open a
 * mail chooser with it attached through FileProvider. Static state is shared across all of these:
 * isStoppedRecording mutes file writes while an archive is built, and unknError gathers failure
 * text that sendMail adds to the mail body.
 */
package com.fenvidex.phone2crm.tools;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.GlobalVariables;
import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.database.DBManager;
import com.fenvidex.phone2crm.util.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * All members are static apart from the constructor, whose only effect is to set the shared
 * PREF_STORAGE_PATH, so any code can log without holding an instance.
 */
public class Log {
    /**
     * Starts and ends with a slash, so a file name can be concatenated straight onto
     * PREF_STORAGE_PATH + STORAGE_PATH without adding a separator.
     */
    public static final String STORAGE_PATH = "/CallTrackerMulti/Logs/";
    /**
     * Preference key read by isAllLogging; when it holds true, hd and he log even when the app is
     * not in debug mode.
     */
    public static final String PREFS_ALL_LOGGED = "prfsalllogd";
    /**
     * Root for every log path. It stays empty until the constructor or the storageOnSdCard
     * recovery sets it, and while empty, paths resolve to "/CallTrackerMulti/Logs/" at the
     * filesystem root.
     */
    public static String PREF_STORAGE_PATH = "";
    public static final String LOG_TAG = "CT->";
    /**
     * Threshold for the overloads that take aLogLevel: a call passes when aLogLevel <=
     * curLogLevel, so with 8, levels up to 8 are written and 9 is dropped; the overloads without a
     * level ignore it.
     */
    public static int curLogLevel = 8;
    /**
     * Master switch checked by every d, e, i and wide overload; hd and he reach it through d and
     * e.
     */
    public static boolean isLog = true;
    /**
     * Gates only the file writers; logcat and Crashlytics output from d and e is unaffected.
     */
    public static boolean isStorageLogOnSdCard = true;
    /**
     * Set to true while an archive is being built so that storageOnSdCard and
     * storageOnSdCardWithoutTime return at once instead of appending to files being zipped.
     * Messages logged meanwhile are dropped, not queued.
     */
    public static boolean isStoppedRecording = false;
    /**
     * Each failure appends a "\n"-prefixed description. sendLogsByEmail resets the value to empty
     * before a report, and sendMail switches to the "Developer Information" body when it is
     * non-empty.
     */
    private static String unknError = "";

    /////////////////  INITIALISATION  /////////////////////////////////////////////////////////
    public Log(Phone2CrmApplication app, final String aClassName, final String aMethodName) {
        // getExternalFilesDir can return null when shared storage is unavailable; the resulting
        // exception is swallowed and PREF_STORAGE_PATH keeps its previous value.
        try {
            PREF_STORAGE_PATH = Phone2CrmApplication.getAppContext().getApplicationContext().getExternalFilesDir(null).getPath();
        } catch (Exception ignored) {
        }
    }

    /////////////////  METHODS FOR WORK  /////////////////////////////////////////////////////////
    public static void d(String aClass, String aMsg) {
        // The logcat tag is LOG_TAG + aClass and the file entry carries a "d:" prefix, so the file
        // line reads like "[12:00:00.000] d:Sync->msg".
        if (isLog) {
            android.util.Log.d(LOG_TAG + aClass, "[" + getTime() + "] " + aMsg);
            storageOnSdCard("d:" + aClass, aMsg, "");
        }
    }

    /**
     * Same output as the two-argument d, but only when aLogLevel does not exceed curLogLevel.
     */
    public static void d(String aClass, String aMsg, int aLogLevel) {
        if (isLog && aLogLevel <= curLogLevel) {
            android.util.Log.d(LOG_TAG + aClass, "[" + getTime() + "] " + aMsg);
            storageOnSdCard("d:" + aClass, aMsg, "");
        }
    }

    /**
     * Debug mode is checked first, so isAllLogging reads the preference only outside debug mode.
     * The "d_" prefix lets these entries be told apart in the file, where they appear as
     * "d:d_Class".
     */
    public static void hd(String aClass, String aMsg) {
        if (Utils.isDebugMode(Phone2CrmApplication.getAppContext())
        || isAllLogging()
        ) {
            d("d_" + aClass, aMsg);
        }
    }

    /**
     * Error counterpart of hd. It goes through e, so a passing call also reaches Crashlytics and
     * the log file.
     */
    public static void he(String aClass, String aMsg) {
        if (Utils.isDebugMode(Phone2CrmApplication.getAppContext())
        || isAllLogging()
        ) {
            e("d_" + aClass, aMsg);
        }
    }

    /**
     * File-only variant that writes no logcat line. It writes to a separate file named date +
     * aNewLogFileName + ".log", so a suffix of "_net" gives a file such as yyyy_MM_dd_net.log.
     */
    public static void d(String aClass, String aMsg, String aNewLogFileName, int aLogLevel) {
        if (isLog && aLogLevel <= curLogLevel) {
            storageOnSdCard("d:" + aClass, aMsg, aNewLogFileName);
        }

    }

    /**
     * Besides logcat and the file, the message goes to Crashlytics as a breadcrumb log in the form
     * "Class - msg".
     */
    public static void e(String aClass, String aMsg) {
        if (isLog) {
            FirebaseCrashlytics.getInstance().log(aClass + " - " + aMsg);
            android.util.Log.e(LOG_TAG + aClass, "[" + getTime() + "] " + aMsg);
            storageOnSdCard("e:" + aClass, aMsg, "");
        }
    }

    /**
     * Leveled form of e, writing to the same three outputs when aLogLevel <= curLogLevel.
     */
    public static void e(String aClass, String aMsg, int aLogLevel) {
        if (isLog && aLogLevel <= curLogLevel) {
            FirebaseCrashlytics.getInstance().log(aClass + " - " + aMsg);
            android.util.Log.e(LOG_TAG + aClass, "[" + getTime() + "] " + aMsg);
            storageOnSdCard("e:" + aClass, aMsg, "");
        }
    }

    /**
     * Like the leveled e, but the file entry goes to the suffixed file date + aNewLogFileName +
     * ".log" rather than the default daily file.
     */
    public static void e(String aClass, String aMsg, String aNewLogFileName, int aLogLevel) {
        if (isLog && aLogLevel <= curLogLevel) {
            FirebaseCrashlytics.getInstance().log(aClass + " - " + aMsg);
            android.util.Log.e(LOG_TAG + aClass, "[" + getTime() + "] " + aMsg);
            storageOnSdCard("e:" + aClass, aMsg, aNewLogFileName);
        }
    }

    /**
     * Writes only to the log file with an "i:" prefix; no logcat or Crashlytics output.
     */
    public static void i(String aClass, String aMsg) {
        if (isLog) {
            storageOnSdCard("i:" + aClass, aMsg, "");
        }
    }

    /**
     * Leveled file-only variant writing to the default daily file.
     */
    public static void i(String aClass, String aMsg, int aLogLevel) {
        if (isLog && aLogLevel <= curLogLevel) {
            storageOnSdCard("i:" + aClass, aMsg, "");
        }
    }

    /**
     * Leveled file-only variant writing to the suffixed daily file.
     */
    public static void i(String aClass, String aMsg, String aNewLogFileName, int aLogLevel) {
        if (isLog && aLogLevel <= curLogLevel) {
            storageOnSdCard("i:" + aClass, aMsg, aNewLogFileName);
        }

    }

    /**
     * @param aClass                 сlass name for log
     * @param aMsg                   message
     * @param aSymbolsForOneIteration
     */
    public static void wide(String aClass, String aMsg, int aSymbolsForOneIteration) {
        // A null aMsg throws NullPointerException at the length check, and this catch discards it
        // silently along with any other failure.
        try {
            if (!isLog) return;
            // A message longer than the chunk size, or any call with a size of zero or less,
            // enters this branch. A shorter message with a positive size goes straight to the file
            // through the else branch, with no logcat output.
            if (aSymbolsForOneIteration <= 0 || aMsg.length() > aSymbolsForOneIteration) {
                if (aSymbolsForOneIteration <= 0) {
                    // A size of zero or less falls back to chunks of 4000 characters.
                    aSymbolsForOneIteration = 4000;
                }
                if (aMsg.length() > aSymbolsForOneIteration) {
                    // Only the first chunk goes through d, so it alone gets a logcat line, a
                    // timestamp and a trailing newline. The rest of the message is appended raw to
                    // the file after that line.
                    d("w:" + aClass, aMsg.substring(0, aSymbolsForOneIteration));
                    int chunkCount = aSymbolsForOneIteration;
                    // Worked example with size 4000 and a 9000-character message: i=4000 writes
                    // characters 4000–8000, and i=8000 caps max at 9000 and writes 8000–9000. At
                    // i=12000, max is capped to 9000, so i >= max and the break ends the loop.
                    for (int i = chunkCount; i <= i + aSymbolsForOneIteration; i = i + aSymbolsForOneIteration) {
                        int max = i + aSymbolsForOneIteration;
                        if (max > aMsg.length()) max = aMsg.length();
                        if (i >= max) break;
                        // Continuation chunks carry no timestamp and no newline, so the remainder
                        // of the message sits joined on the line after the first chunk.
                        storageOnSdCardWithoutTime(aMsg.substring(i, max), "");
                    }
                } else {
                    // Reached when a non-positive size was replaced by 4000 and the message fits
                    // in one chunk; it is written to the file only.
                    storageOnSdCard("d:" + aClass, aMsg, "");
                }
            } else {
                storageOnSdCard("d:" + aClass, aMsg, "");
            }
        } catch (Exception ignored) {
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    /////////////////  USEFUL METHODS FOR WORK  /////////////////////////////////////////////////////////
    public static String getDate() {
        // Produces the yyyy_MM_dd prefix that names each daily log file, so one file is written
        // per calendar day. Locale.US keeps the digits ASCII, and a new formatter per call means
        // callers on different threads share no formatter state.
        Calendar today = Calendar.getInstance();
        SimpleDateFormat dfLogFName = new SimpleDateFormat("yyyy_MM_dd", Locale.US);
        try {
            // On failure the method returns "", which would make the daily file name just ".log".
            return dfLogFName.format(today.getTime());
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * The 24-hour time with milliseconds that prefixes every logcat line and every file entry.
     */
    public static String getTime() {
        Calendar today = Calendar.getInstance();
        SimpleDateFormat dfTime = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
        try {
            return dfTime.format(today.getTime());
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Lists the contents of the log folder
     */
    @SuppressLint("LongLogTag")
    private static String countLogFiles(Context aContext) {

        // Reports the log folder for diagnostics: the folder path, then each entry name on its own
        // line. An empty folder yields just the path, a missing folder yields the path with an
        // "isDirectory() - false" note, and a failure yields "files err: " plus the message.
        String[] aLogFileNames;
        try {
            final String aPFPath = PREF_STORAGE_PATH
                    + STORAGE_PATH;
            File mLogFile = new File(aPFPath);

            if (mLogFile.isDirectory()) {
                aLogFileNames = mLogFile.list();
                if (aLogFileNames.length < 1) {
                    return aPFPath;
                }
                StringBuilder profList = new StringBuilder();
                profList.append(aPFPath + "\n");

                for (int i = 0; i < aLogFileNames.length; i++) {
                    profList.append(aLogFileNames[i] + "\n");
                }
                return profList.toString();
            } else {
                return aPFPath + " isDirectory() - false";
            }
        } catch (Exception aE) {
            return "files err: " + aE.getMessage();
        }

    }

    /**
     * Method for zip logfiles in work dir
     *
     * @param aContext
     * @return Zip file with logs
     */
    @SuppressLint("LongLogTag")
    private static String zipFiles(Context aContext, String aFileName, boolean showAlert) {
        // Archives every entry in the log folder, with no extension filter, into aFileName inside
        // that same folder. It returns the archive path, or "" when the folder is empty, missing
        // or zipping fails.
        File mLogFile;
        File mOutPutFile;
        String aLogFileNames[];
        String aFileNameFull = "";
        try {
            // Refreshes device_info.log before the listing, so the current device report is inside
            // the archive.
            storageOnSdCardDeviceInfo(aContext);
            final String aPFPath = PREF_STORAGE_PATH
                    + STORAGE_PATH;
            mLogFile = new File(aPFPath);
            if (mLogFile.isDirectory()) {
                aLogFileNames = mLogFile.list();
                if (aLogFileNames.length < 1) {
                    return "";
                }
                for (int i = 0; i < aLogFileNames.length; i++) {
                    // Archive receives absolute paths, built from the folder path plus each listed
                    // name.
                    aLogFileNames[i] = aPFPath + aLogFileNames[i];
                }
            } else {
                aLogFileNames = null;
            }
            if (aLogFileNames != null) {
                String aZipFileName = aPFPath + aFileName;
                File mWorkFolder = new File(aPFPath);
                mOutPutFile = new File(aZipFileName);
                if (!mWorkFolder.exists()) {
                    mWorkFolder.mkdirs();
                }
                if (mOutPutFile.exists()) {
                    mOutPutFile.delete();
                }
                Archive archive = new Archive(aLogFileNames, aZipFileName);
                // File logging is muted only around archive.zip(). It is cleared again at the end
                // of the method on the success path and the exception paths alike.
                isStoppedRecording = true;
                try {
                    archive.zip();
                    aFileNameFull = aZipFileName;
                } catch (Exception archException) {
                    // If showing the Toast itself throws, the nested catch writes to logcat
                    // instead, so the failure of the alert cannot escape the method.
                    try {
                        android.util.Log.e("CT->Log", "[" + getTime() + "] archive.zip E: " + archException.getMessage());
                        if (showAlert) {
                            Toast.makeText(aContext, archException.getLocalizedMessage() + "\n(" + archException.getMessage() + ")", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception aE1) {
                        android.util.Log.e("CT->Log", "[" + getTime() + "] sendMail E1: " + aE1.getMessage());
                        if (showAlert) {
                            Toast.makeText(aContext, aE1.getLocalizedMessage() + "\n(" + aE1.getMessage() + ")", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } catch (Exception aE) {
            // Failures before zipping, such as writing device info or listing the folder, also
            // leave the result empty.
            android.util.Log.e("CT->Log", "[" + getTime() + "] sendMail E1: " + aE.getMessage());
            if (showAlert) {
                Toast.makeText(aContext, aE.getLocalizedMessage() + "\n(" + aE.getMessage() + ")", Toast.LENGTH_LONG).show();
            }
        }
        isStoppedRecording = false;
        return aFileNameFull;
    }

    /**
     * Sends suggestions by e-mail
     *
     * @param aContext
     * @param aTo
     */
    public static void sendSuggestionsByEmail(Context aContext, String aTo, String aSubject, String aMessage) {
        // Thin wrapper that opens the same mail chooser as sendMail with the caller's recipient,
        // subject and text.
        sendMail(aContext, aTo, aSubject, aMessage);
    }

    /**
     * Opens an e-mail chooser with the given recipient, subject and text
     *
     * @param aContext
     * @param aTo
     */
    public static void sendMail(Context aContext, String aTo, String aSubject, String aMessage) {
        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to mail apps; the recipient
        // travels in EXTRA_EMAIL rather than in the URI.
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));   // it's not ACTION_SEND
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{aTo});
        i.putExtra(Intent.EXTRA_SUBJECT, aSubject);
        i.putExtra(Intent.EXTRA_TEXT, aMessage);
        // Unlike the other sendMail overload, this one has no catch around startActivity, so a
        // failure to start the chooser reaches the caller.
        aContext.startActivity(Intent.createChooser(i, aContext.getResources().getString(R.string.log_send_email_msg)));
    }

    /**
     * Pack logs in to zip file
     *
     * @param aContext
     * @param aZipName
     * @return
     */
    public static String packLogsToZip(ContextWrapper aContext, final String aZipName, boolean isZipped) {
        // Builds the attachment for a support mail. It includes only files ending in ".log" plus
        // the app's internal "Prefs" file, and returns the archive path, or "" when there is
        // nothing to pack or packing fails.
        String[] aLogFileNames;
        String aPrefsFile = aContext.getFilesDir().toString() + "/Prefs";
        final String aPFPath = PREF_STORAGE_PATH
                + STORAGE_PATH;
        // -------------------------------------------------------------------------------- Log Folder
        File aLogFolder = new File(aPFPath);

        if (aLogFolder.isDirectory()) {
            aLogFileNames = aLogFolder.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    // Matching ignores case and excludes earlier archives and .txt reports from
                    // the folder, while device_info.log is included.
                    return name.toLowerCase().endsWith(".log");
                }
            });
        } else {
            aLogFileNames = null;
        }

        // ------------------------------------------------------------------------------------------ Prefs
        int aFileCount = (aLogFileNames != null && aLogFileNames.length > 0) ? aLogFileNames.length : 0;
        if (Utils.isFileExists(aPrefsFile)) {
            aFileCount++;
        }
        String[] aFilesToZip = null;
        // With no logs and no Prefs file, aFilesToZip stays null and the method returns "" without
        // creating an archive.
        if (aFileCount > 0) {
            aFilesToZip = new String[aFileCount];
        }

        if (aLogFileNames != null && aLogFileNames.length > 0) {
            for (int q = 0; q < aLogFileNames.length; q++) {
                aFilesToZip[q] = aPFPath + aLogFileNames[q];
            }
        }
        if (Utils.isFileExists(aPrefsFile)) {
            aFilesToZip[aFileCount - 1] = aPrefsFile;
        }

        // ------------------------------------------------------------------------------------------------
        String aFileNameFull = "";
        if (aFilesToZip != null) {
            // With isZipped false, the archive name ends in ".zip.doc" instead of ".zip"; the
            // content is produced by the same Archive call either way.
            if (isZipped) {
                aFileNameFull = aPFPath + aZipName + ".zip";
            } else {
                aFileNameFull = aPFPath + aZipName + ".zip.doc";
            }
            File aWorkFolder = new File(aPFPath);
            File mOutPutFile = new File(aFileNameFull);

            if (!aWorkFolder.exists()) {
                aWorkFolder.mkdirs();
            }

            // Any existing archive of the same name is deleted first, so a repeated call with the
            // same name replaces it.
            if (mOutPutFile.exists()) {
                mOutPutFile.delete();
            }
            try {
                Archive archive = new Archive(aFilesToZip, aFileNameFull);
                // Logging is muted only while archive.zip() runs. Each catch clears the flag
                // before calling e(), so the error line itself still reaches the log file.
                isStoppedRecording = true;
                try {
                    archive.zip();
                } catch (IOException archException) {
                    aFileNameFull = "";
                    isStoppedRecording = false;
                    e("CT->Log", "[" + getTime() + "] archive.zip() IOException: " + archException.getMessage());
                    Toast.makeText(aContext, archException.getLocalizedMessage()+"\n("+archException.getMessage()+")", Toast.LENGTH_LONG).show();
                    // Failures are recorded in unknError as well as the log, so sendMail adds them
                    // to the developer section of the support mail.
                    unknError += "\narchive.zip() E: " + archException.getMessage();
                } catch (Exception e1) {
                    aFileNameFull = "";
                    isStoppedRecording = false;
                    unknError += "\narchive.zip() E1: " + e1.getMessage();
                    e("CT->Log", "[" + getTime() + "] archive.zip() E1: " + e1.getMessage());
                    Toast.makeText(aContext, e1.getLocalizedMessage()+"\n("+e1.getMessage()+")", Toast.LENGTH_LONG).show();
                }
            } catch (Exception aE5) {
                aFileNameFull = "";
                isStoppedRecording = false;
                unknError += "\nsendMail E3: " + aE5.getMessage();
                e("CT->Log", "[" + getTime() + "] sendMail E2: " + aE5.getMessage());
                Toast.makeText(aContext, aE5.getLocalizedMessage()+"\n("+aE5.getMessage()+")", Toast.LENGTH_LONG).show();
            }
            // Reached after success or any handled failure, so file logging resumes in every case
            // once an archive was attempted.
            isStoppedRecording = false;
        }
        return aFileNameFull;
    }

    /**
     * Returns false only when an exception reaches the outer catch. A failed pack leaves
     * aFileNameFull empty, and the mail still opens without an attachment and the method returns
     * true.
     */
    public static boolean sendLogsByEmail(ContextWrapper aContext, String aDescription) {
        String aFileNameFull = "";
        // The SEND_WITH_LOGS preference defaults to true, so logs are attached unless the user
        // turned this off.
        boolean aIncludingLog = Prefs.getPrefsPtr().getPrefsBoolByKey(Constants.SEND_WITH_LOGS, true);
        try {
            // Clears failures left from earlier reports so that sendMail shows only errors raised
            // during this report.
            unknError = "";
            storageOnSdCardDeviceInfo(aContext);
            if (aIncludingLog) {
                // The dumps of recent database rows are written through d before packing, so they
                // land in today's .log file and are inside the archive.
                d(LOG_TAG, "sendLogsByEmail statyst: " + DBManager.testDB("select * from statyst"));
                d(LOG_TAG, "sendLogsByEmail records: " + DBManager.testDB("select * from records order by _id desc limit 50"));
                d(LOG_TAG, "sendLogsByEmail calls: " + DBManager.testDB("select * from calls order by _id desc limit 50"));
                d(LOG_TAG, "sendLogsByEmail details: " + DBManager.testDB("select * from details order by id desc limit 30"));
                // getS3FileName("m") gives the base name, and isZipped false makes the attachment
                // end in ".zip.doc".
                aFileNameFull = packLogsToZip(aContext, getS3FileName("m"), false);
            }
            if (!TextUtils.isEmpty(aFileNameFull)) {
                // The upload runs only when an archive was produced.
                WorkHelper.getWorkHelperPtr().doAmazonTransfer(aContext, "multi-ct", Constants.BUCKET_SUB_DIR_LOGS, aFileNameFull, null);
            }
            sendMail(aIncludingLog ? aFileNameFull : "", aContext, aDescription);
            return true;
        } catch (Exception aE) {
            e("CT->Log", "[" + getTime() + "] sendMail E4: " + aE.getMessage());
            Toast.makeText(aContext, aE.getLocalizedMessage()+"\n("+aE.getMessage()+")", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Rewrites device_info.log with logPhoneInfo output, replacing earlier content because the
     * writer is not in append mode. Only IOException is handled here; other exceptions pass to the
     * caller.
     */
    public static void storageOnSdCardDeviceInfo(Context aContext) {
        try {
            String aLogName = "device_info.log";
            final String aPFPath = PREF_STORAGE_PATH
                    + STORAGE_PATH;
            File mWorkFolder, mLogFile;
            FileWriter mLogWriter;
            mWorkFolder = new File(aPFPath);
            mLogFile = new File(aPFPath + aLogName);
            if (!mWorkFolder.exists()) {
                mWorkFolder.mkdirs();
            }
            if (!mLogFile.exists()) {
                mLogFile.createNewFile();
            }
            mLogWriter = new FileWriter(mLogFile, false);
            try {
                // logPhoneInfo also writes a configuration summary through d, so this call adds
                // lines to today's log file as well.
                mLogWriter.write(logPhoneInfo(aContext));
                mLogWriter.flush();
            } finally {
                mLogWriter.close();
            }
        } catch (IOException aE) {
            unknError += "\nstorageOnSdCardDevInfo E3: " + aE.getMessage();
            android.util.Log.e("CT->Log", "[" + getTime() + "] storageOnSdCardDevInfo E3: " + aE.getMessage());
        }
    }

    /////////////////  METHODS FOR WORK  /////////////////////////////////////////////////////////
    public static void sendFileAboutApp(Context aContext, String anAlrtMsg) {
        // A null context falls back to the application context, but logShortPhoneInfo is called
        // with null below and makes that fallback itself.
        if (aContext == null) aContext = Phone2CrmApplication.getAppContext();
        try {
            final String aPFPath = PREF_STORAGE_PATH
                    + STORAGE_PATH;
            // Writes to a .txt file named from getS3FileName. packLogsToZip's filter skips it, and
            // clearOldLogs deletes it on its next run because it is not a .log file.
            String aLogName = getS3FileName(anAlrtMsg) + ".txt";

            File mWorkFolder, mLogFile;
            FileWriter mLogWriter;
            mWorkFolder = new File(aPFPath);
            mLogFile = new File(aPFPath + aLogName);
            if (!mWorkFolder.exists()) {
                mWorkFolder.mkdirs();
            }
            if (!mLogFile.exists()) {
                mLogFile.createNewFile();
            }
            mLogWriter = new FileWriter(mLogFile, false);
            try {
                mLogWriter.write(logShortPhoneInfo(null));
                mLogWriter.flush();
            } finally {
                mLogWriter.close();
            }
            // The report file is uploaded by its full path under the same log subdirectory that
            // the archives use.
            WorkHelper.getWorkHelperPtr().doAmazonTransfer(aContext, "multi-ct", Constants.BUCKET_SUB_DIR_LOGS, aPFPath + aLogName, null);
        } catch (Exception e) {
            e("CT->", "ФайлПроПокупку E: " + e.getMessage());
        }
    }

    /**
     * Method get short information about phone, os version, etc.
     *
     * @param aContext context
     * @return String Short information string
     */
    public static String logShortPhoneInfo(Context aContext) {
        // A null context is replaced with the application context, so callers may pass null.
        if (aContext == null) {
            aContext = Phone2CrmApplication.getAppContext();
        }
        StringBuilder builder = new StringBuilder();
        // Lines appended before a failure are kept; the catch logs the error and the partial text
        // is still returned.
        try {
            builder.append("\nBUILD_VERSION - " + aContext.getPackageManager().getPackageInfo(aContext.getPackageName(), 0).versionName);
            builder.append("\nReleaze - " + aContext.getString(R.string.about_version));
            builder.append("\nOS_NAME - " + System.getProperty("os.name"));
            builder.append("\nOS_VERSION - " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")");
            builder.append("\nSDK - " + Build.VERSION.SDK_INT);
            builder.append("\nRELEASE - " + Build.VERSION.RELEASE);
            builder.append("\nMANUFACTURER - " + Build.MANUFACTURER);
            // Includes the full push token from preferences, not the shortened form used in mail
            // and file names.
            builder.append("\nNOTIF - " + getFBMessageToken(aContext));
            builder.append("\nLOGGED - " + CrmData.isLogged());
            PackageManager aPackageManager = aContext.getPackageManager();
            builder.append("\nSUBSCR - " + ((PaymentStatus.getAllowUsePersonalPlan()) ?
                    "Have subscription: " + " " + PaymentStatus.getPurchaseInfo() :
                    "No subscription"));
        } catch (Exception e) {
            e(LOG_TAG, "logShortPhoneInfo " + "E12: " + e.getMessage());
        }
        return builder.toString();
    }

    /**
     * Method get full information about phone, os version, etc.
     *
     * @param aContext context
     * @return String Extended information string
     */
    public static String logPhoneInfo(Context aContext) {
        // aContext must be non-null. With null, the first call throws, the catch records it in
        // unknError, and an empty string is returned.
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("\nBUILD_VERSION - " + aContext.getPackageManager().getPackageInfo(aContext.getPackageName(), 0).versionName);
            builder.append("\nCRM - " + CrmData.getCrmTypeFromSet());
            builder.append("\nReleaze - " + aContext.getString(R.string.about_version));
            builder.append("\nOS_NAME - " + System.getProperty("os.name"));
            builder.append("\nOS_VERSION - " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")");
            // The Play services version lookup has its own try, so a device without that package
            // only loses this line and the report continues.
            try {
                builder.append("\nPLAY_SERVICE_V - " + aContext.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode);
            } catch (Exception ignored) {
            }
            builder.append("\nSDK - " + Build.VERSION.SDK_INT);
            builder.append("\nRELEASE - " + Build.VERSION.RELEASE);
            builder.append("\nMANUFACTURER - " + Build.MANUFACTURER);
            builder.append("\nDEVICE - " + Build.DEVICE);
            builder.append("\nMODEL - " + Build.MODEL);
            builder.append("\nPRODUCT - " + Build.PRODUCT);
            builder.append("\nBOARD - " + Build.BOARD);
            builder.append("\nBRAND - " + Build.BRAND);
            builder.append("\nDISPLAY - " + Build.DISPLAY);
            builder.append("\nBOOTLOADER - " + Build.BOOTLOADER);
            builder.append("\nUNKNOWN - " + Build.UNKNOWN);
            builder.append("\nHOST - " + Build.HOST);
            builder.append("\nID - " + Build.ID);
            builder.append("\nTAGS - " + Build.TAGS);
            builder.append("\nTYPE - " + Build.TYPE);
            builder.append("\nUSER - " + Build.USER);
            // getScreenResolution
            try {
                Point point = new Point();
                ((WindowManager) aContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
                builder.append("\nSCREEN_RESOLUTION - width: " + point.x + " height: " + point.y);
            } catch (Exception e) {
                e(LOG_TAG, "logPhoneInfo " + "Can't get SCREEN RESOLUTION E: " + e.getMessage());
            }
            PackageManager aPackageManager = aContext.getPackageManager();
            String countLogFiles = countLogFiles(aContext);
            String aSubscription = (PaymentStatus.getAllowUsePersonalPlan()) ?
                    "Have subscription: " + PaymentStatus.getPurchaseInfo() :
                    "No subscription";
            // This configuration summary goes to the log through d, not into the returned text, so
            // it reaches today's .log file and any archive made afterwards.
            d(LOG_TAG, "=======INFO about configuration: ====== "
                    + "\nUser login status: " + CrmData.isLogged()
                    + " "
                    + "\nUser cloud configure  " + (Prefs.getPrefsPtr().getVoiceCloud().equals("") ? "No" : "Yes")
                    + "\nUser cloud " + Prefs.getPrefsPtr().getVoiceCloud()
                    + "\nGDrive acoount is: " + Prefs.getPrefsPtr().getPrefsByKey("accountName").replace("@", "%4&0")
                    + "\nNotification: " + getFBMessageToken(aContext)
                    + "\nCRM: " + Prefs.getStringPrefsByKey(aContext, "TypeCRM")
                    + "\nSubscription: " + aSubscription
                    + "\nAutoSave: " + Prefs.getPrefsPtr().getPrefsIntByKey("accountKey")
                    + "\nCorpSet: " + CorporateSets.getSetting()
                    + "\nisDebug: " + CrmData.isDebugMode()
                    + "\nhasFreeVersion: " + (TextUtils.isEmpty(GlobalVariables.trialDate) ? "NO" : GlobalVariables.trialDate)
                    + "\n==================================================");
            d(LOG_TAG, "countLogFiles: " + countLogFiles);
            builder.append("\nglobal rule: " + Prefs.getPrefsPtr().getRuleStr());

            // If no package manager is available, the text gathered so far is returned without the
            // feature and permission sections.
            if (aPackageManager == null) {
                return builder.toString();
            }
            builder.append("\nFEATURE_BLUETOOTH - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH));
            builder.append("\nFEATURE_CAMERA - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA));
            builder.append("\nFEATURE_CAMERA_AUTOFOCUS - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS));
            builder.append("\nFEATURE_CAMERA_FLASH - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH));
            builder.append("\nFEATURE_LOCATION - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION));
            builder.append("\nFEATURE_LOCATION_GPS - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS));
            builder.append("\nFEATURE_LOCATION_NETWORK - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_NETWORK));
            builder.append("\nFEATURE_SENSOR_ACCELEROMETER - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER));
            builder.append("\nFEATURE_TELEPHONY - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY));
            builder.append("\nFEATURE_SENSOR_COMPASS - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS));
            builder.append("\nFEATURE_SENSOR_LIGHT - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_LIGHT));
            builder.append("\nFEATURE_SENSOR_PROXIMITY - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY));
            // These checks sit in their own try, so a failure among them skips only this group,
            // which includes Build.SERIAL, and is logged at level 1.
            try {
                builder.append("\nFEATURE_CAMERA_FRONT - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT));
                builder.append("\nFEATURE_SENSOR_BAROMETER - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER));
                builder.append("\nFEATURE_SENSOR_GYROSCOPE - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE));
                builder.append("\nSERIAL - " + Build.SERIAL);
            } catch (Exception e) {
                e(LOG_TAG, "logPhoneInfo" + "; E: " + e.getMessage(), 1);
            }
            builder.append("\nFEATURE_USB_HOST - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST));
            builder.append("\nFEATURE_USB_ACCESSORY - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY));
            builder.append("\nFEATURE_INPUT_METHODS - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_INPUT_METHODS));
            builder.append("\nFEATURE_DEVICE_ADMIN - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_DEVICE_ADMIN));

            builder.append("\nFEATURE_SENSOR_STEP_COUNTER - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER));
            builder.append("\nFEATURE_SENSOR_STEP_DETECTOR - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR));
            builder.append("\nFEATURE_SENSOR_HEART_RATE - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HEART_RATE));

            builder.append("\nFEATURE_GAMEPAD - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_GAMEPAD));
            builder.append("\nFEATURE_MANAGED_USERS - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_MANAGED_USERS));
            builder.append("\nFEATURE_SENSOR_AMBIENT_TEMPERATURE - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_AMBIENT_TEMPERATURE));
            builder.append("\nFEATURE_SENSOR_HEART_RATE_ECG - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HEART_RATE_ECG));
            builder.append("\nFEATURE_SENSOR_RELATIVE_HUMIDITY - " + aPackageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_RELATIVE_HUMIDITY));

            // Each permission line is true when ActivityCompat reports the permission as granted
            // for this app.
            builder.append("\n=======PERMISSIONS========");
            builder.append("\nREAD_CONTACTS - " + (ActivityCompat.checkSelfPermission(aContext, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED));
            builder.append("\nWRITE_CONTACTS - " + (ActivityCompat.checkSelfPermission(aContext, android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED));
            builder.append("\nGET_ACCOUNTS - " + (ActivityCompat.checkSelfPermission(aContext, android.Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED));
            builder.append("\nPROCESS_OUTGOING_CALLS - " + (ActivityCompat.checkSelfPermission(aContext, android.Manifest.permission.PROCESS_OUTGOING_CALLS) == PackageManager.PERMISSION_GRANTED));
            builder.append("\nREAD_PHONE_STATE - " + (ActivityCompat.checkSelfPermission(aContext, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED));
            builder.append("\nREAD_CALL_LOG - " + (ActivityCompat.checkSelfPermission(aContext, android.Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED));
            builder.append("\nGET_ACCOUNTS - " + (ActivityCompat.checkSelfPermission(aContext, android.Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED));
            builder.append("\nRECEIVE_BOOT_COMPLETED - " + (ActivityCompat.checkSelfPermission(aContext, android.Manifest.permission.RECEIVE_BOOT_COMPLETED) == PackageManager.PERMISSION_GRANTED));
            builder.append("\nREAD_SMS - " + (ActivityCompat.checkSelfPermission(aContext, android.Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED));
        } catch (Exception e) {
            unknError += "\nlogPhoneInfo E12: " + e.getMessage();
            e(LOG_TAG, "logPhoneInfo " + "E12: " + e.getMessage());
        }
        // The full report also goes to logcat directly, bypassing isLog and the file.
        android.util.Log.d(LOG_TAG, " Device Info: " + builder.toString());
        return builder.toString();
    }

    ///////////////// SEND LOGS BY EMAIL //////////////////////////////////////////////////////
    public static void sendMail(final String aFileToAttach, Context aContext, String aDescription) {
        String aBody;
        String aMessage;
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));   // it's not ACTION_SEND
        // The recipient always comes from preferences. The description is placed as text in the
        // message body.
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{Prefs.getPrefsPtr().getEmailLog()});
        i.putExtra(Intent.EXTRA_SUBJECT, aContext.getResources().getString(R.string.log_email_subject));
        String aFBMesgToken = getFBMessageToken(aContext);
        // Goes through d, so the full token also lands in logcat and the log file.
        d("CT->", "firebase Token: " + aFBMesgToken);
        // The token and the length 8 are passed to Utils.subStr, and the result fills the
        // support_request_number_message template shown to the user.
        String aXtraInfo = String.format(aContext.getString(R.string.support_request_number_message), Utils.subStr(aFBMesgToken, 8, false));
        // The body starts with the intro text, the request-number line and the caller's
        // description, followed by blank lines that separate them from the technical block.
        aMessage = String.format("%s \n%s \n\n%s\n\n\n\n", //
                aContext.getResources().getString(R.string.log_email_message), //
                aXtraInfo, //
                aDescription); //
        String aAppVersion = "";
        try {
            aAppVersion = "\n ver. " + aContext.getPackageManager().getPackageInfo(aContext.getPackageName(), 0).versionName;
        } catch (Exception ignored) {}
        // When unknError holds text, the body gets a "Developer Information" section with app and
        // CRM details and the collected errors, and no app version line. Otherwise the details end
        // with the app version.
        aBody = (!TextUtils.isEmpty(unknError)) ?
                String.format("%s\n\n%s\n\n\n\n\n\n\n\n\n\nDeveloper Information:\n%s",
                        aMessage,
                        ("\n Application: " + aContext.getString(R.string.app_name) +
                                "\n CRM Name: " + new Prefs(aContext).getPrefsByKey("NameCRM") +
                                "\n CRM Type: " + new Prefs(aContext).getPrefsByKey("TypeCRM") +
                                "\n RELEASE: " + Build.VERSION.RELEASE +
                                "\n card available: truetoken: ") ,
                        unknError)
                : aMessage +
                "\n Application: " + aContext.getString(R.string.app_name) +
                "\n CRM Name: " + new Prefs(aContext).getPrefsByKey("NameCRM") +
                "\n CRM Type: " + new Prefs(aContext).getPrefsByKey("TypeCRM") +
                aAppVersion;
        i.putExtra(Intent.EXTRA_TEXT, aBody);
        if (!TextUtils.isEmpty(aFileToAttach)) {
            // The read and write grants go to whichever app handles the chooser selection, for the
            // URI carried in the intent and its clip data.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (!TextUtils.isEmpty(aFileToAttach)) {
                // The mail app cannot open a path in this app's storage: it gets a content URI of
                // the app's FileProvider, and the clip carries the grant to it.
                Uri aUri = FileProvider.getUriForFile(aContext, aContext.getPackageName() + ".fileprovider", new File(aFileToAttach));
                i.putExtra(Intent.EXTRA_STREAM, aUri);
                i.setClipData(ClipData.newRawUri("", aUri));
            }
        }
        // Failures to start the chooser, such as no mail app being able to handle it, are logged
        // instead of thrown.
        try {
            aContext.startActivity(Intent.createChooser(i, aContext.getResources().getString(R.string.log_send_email_msg)));
        } catch (Exception e) {
            e("CT->", "----- E: " + e.getMessage());
        }

    }

    /**
     * Copies a file into the shared Downloads collection and returns its content URI. It returns
     * null below Android Q, where no insert is made, and on any failure.
     */
    private static Uri copyFileToDownload(Context context, String filePath) {
        try {
            File file = new File(filePath);
            ContentResolver contentResolver = context.getContentResolver();

            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(filePath));
            // IS_PENDING 1 keeps the new entry hidden from other apps until the copy finishes and
            // the flag is cleared below.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);

            Uri uri = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
            }

            if (uri == null) {
                e("CT->", "uri is null");
                return null;
            } else {
                he("CT->", "uri: " + uri);
            }

            OutputStream outputStream = contentResolver.openOutputStream(uri);
            FileInputStream inputStream = new FileInputStream(file);
            // Copies in 8 KB blocks until read() reports the end of the stream.
            byte[] buff = new byte[8 * 1024];
            int len;
            while ((len = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, len);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();

            // Clearing the pending flag publishes the finished file in Downloads.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, false);
            contentResolver.update(uri, contentValues, null, null);

            // Dump the Downloads collection to the log
            if (contentResolver != null) {
                Cursor mediaStoreCursor = null;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mediaStoreCursor = contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null);
                }

                e("TESTS", "MediaStore Collection Dump start");
                if (mediaStoreCursor != null) {
                    e("TESTS ", DatabaseUtils.dumpCursorToString(mediaStoreCursor));
                    mediaStoreCursor.close();
                }
                e("TESTS", "MediaStore Collection Dump end");
            }

            return uri;
        } catch (Exception e) {
            e("CT->", "copyFileToDownload E: " + e.getMessage());
        }
        return null;
    }

    /**
     * Turns a URI into a path-like string. Content URIs use the MediaStore DATA column, file URIs
     * give only their last path segment, and other schemes give "_" plus the last segment; a null
     * URI returns null.
     */
    private static String getPath(Context context, Uri selectedImage) {
        d("CT->", "uriImgToPath " + selectedImage);
        if (selectedImage == null) {
            return null;
        }

        String wholeID = "";

        String value = "";

        if (selectedImage.getScheme().compareTo("content") == 0) {
            Cursor cursor = context.getContentResolver().query(selectedImage, null, null, null, null);
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                String path = cursor.getString(column_index);

                // The DATA value is parsed as a URI and its path component is kept. If the cursor
                // has no rows, the method returns "".
                Uri uri = Uri.parse(path);
                value = uri.getPath();
                d("CT->", "get[Path] " + uri.getPath());
                d("CT->", "getuthority " + uri.getAuthority());
                d("CT->", "getEncodedPath " + uri.getEncodedPath());
            }
        } else if (selectedImage.getScheme().compareTo("file") == 0) {
            wholeID = selectedImage.getLastPathSegment();
            value = wholeID;
        } else {
            value = "_" + selectedImage.getLastPathSegment();
        }
        return value;
    }

    /**
     * Maps the file's extension to a MIME type through MimeTypeMap. A name with no extension, or
     * one the map does not know, yields null.
     */
    public static String getMimeType(String filePath) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        String mimeType = null;
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        hd("CT->", "getMimeType " + mimeType);
        return mimeType;
    }

    /**
     * Clearing old logs
     *
     * @param aContext     context
     * @param aMaxDaysToKeep int days
     */
    @SuppressLint("LongLogTag")
    public static void clearOldLogs(Context aContext, int aMaxDaysToKeep) {
        // Deletes every entry in the log folder whose age exceeds aMaxDaysToKeep, and every entry
        // whose extension is not "log" regardless of age, which removes archives and .txt reports.
        String aFsName;
        try {

            final String aPFPath = PREF_STORAGE_PATH
                    + STORAGE_PATH;
            String aPFName;
            File mLogFile = new File(aPFPath);

            if (mLogFile.isDirectory()) {
                Date aToday = new Date();
                int aDaysFromModification;
                String[] aLogFileNames = mLogFile.list();
                if (null == aLogFileNames) {
                    return;
                }
                for (int i = 0; i < aLogFileNames.length; i++) {
                    aPFName = aLogFileNames[i];
                    mLogFile = new File(aPFPath, aPFName);
                    if (mLogFile.exists()) {
                        // Age is whole days by integer division of milliseconds by 86,400,000.
                        // With a limit of 7, a file 7.9 days old counts as 7 and is kept, while
                        // one 8.1 days old counts as 8 and is deleted.
                        aDaysFromModification = (int) ((aToday.getTime() - mLogFile.lastModified()) / (1000L * 60 * 60 * 24));

                        aFsName = Utils.getFileExt(aPFName);
                        // The extension check ignores case.
                        if ((aDaysFromModification > aMaxDaysToKeep) || !aFsName.equalsIgnoreCase("log")) {
                            if (mLogFile.delete()) {
                                d("CT->Log", "clearOldLogs(); File deleted - " + mLogFile.getName());
                            }
                        }
                    }
                }
            }
        } catch (Exception aE) {
            e("CT->Log", "clearOldLogs E: " + aE.getMessage());
        }
    }

    /**
     * Method for detection if log files exist
     *
     * @param aContext
     * @return True - if log exist, else false
     */
    @SuppressLint("LongLogTag")
    public static Boolean isLogFileExist(Context aContext) {
        // Checks only today's default file (date + ".log"); files written with a custom suffix are
        // not considered.
        try {
            final String aPFPath = PREF_STORAGE_PATH
                    + STORAGE_PATH;
            String aLogName = getDate() + ".log";
            File mLogFile = new File(aPFPath + aLogName);
            if (mLogFile.exists()) {
                return true;
            }
        } catch (Exception e) {
            e("CT->Log", "[" + getTime() + "] isLogFileExist E: " + e.getMessage());
        }
        return false;
    }

    /**
     * Method for writing logs on SD card
     *
     * @param aClass
     * @param aMsg
     * @param aNewLogFileName
     */
    @SuppressLint("LongLogTag")
    public static void storageOnSdCard(String aClass, String aMsg, String aNewLogFileName) {
        // Writes are skipped when file logging is off or an archive is being built.
        if (!isStorageLogOnSdCard) return;
        if (isStoppedRecording) {
            return;
        }
        try {
            // The date prefix starts a new file each calendar day; aNewLogFileName adds a suffix
            // before ".log" to separate streams.
            String aLogName = getDate() + aNewLogFileName + ".log";
            final String aPFPath = PREF_STORAGE_PATH
                    + STORAGE_PATH;
            File mWorkFolder, mLogFile;
            FileWriter mLogWriter;
            mWorkFolder = new File(aPFPath);
            mLogFile = new File(aPFPath + aLogName);
            if (!mWorkFolder.exists()) {
                mWorkFolder.mkdirs();
            }
            if (!mLogFile.exists()) {
                mLogFile.createNewFile();
            }
            // Opens in append mode, and the writer is closed per call, so each message is flushed
            // to disk immediately.
            mLogWriter = new FileWriter(mLogFile, true);
            try {
                mLogWriter.write("[" + getTime() + "] " + aClass + "->" + aMsg + "\n");
                mLogWriter.flush();
            } finally {
                mLogWriter.close();
            }
        } catch (Exception e) {
            // Uses android.util.Log directly, because routing the error through e() would call
            // storageOnSdCard again.
            android.util.Log.e("CT->Log", "[" + getTime() + "] storageOnSdCard E: " + e.getMessage());
            // If the root was the shared external storage directory, it is moved to the
            // app-specific external files directory so that later writes go there. Any other root
            // is left unchanged.
            if (PREF_STORAGE_PATH.equals(Environment.getExternalStorageDirectory().getPath())) {
                PREF_STORAGE_PATH = Phone2CrmApplication.getAppContext().getApplicationContext().getExternalFilesDir(null).getPath();
            }
        }
    }

    /**
     * Method for writing logs on SD card
     *
     * @param aMsg
     * @param aNewLogFileName
     */
    @SuppressLint("LongLogTag")
    public static void storageOnSdCardWithoutTime(String aMsg, String aNewLogFileName) {
        // Same gating as storageOnSdCard: nothing is written while file logging is off or an
        // archive is being built.
        if (!isStorageLogOnSdCard) return;
        if (isStoppedRecording) {
            return;
        }
        try {
            String aLogName = getDate() + aNewLogFileName + ".log";
            final String aPFPath = PREF_STORAGE_PATH
                    + STORAGE_PATH;
            File mWorkFolder, mLogFile;
            FileWriter mLogWriter;
            mWorkFolder = new File(aPFPath);
            mLogFile = new File(aPFPath + aLogName);
            if (!mWorkFolder.exists()) {
                mWorkFolder.mkdirs();
            }
            if (!mLogFile.exists()) {
                mLogFile.createNewFile();
            }
            mLogWriter = new FileWriter(mLogFile, true);
            try {
                // Writes the text exactly as given, with no timestamp, prefix or newline; wide
                // relies on this to continue a chunked message.
                mLogWriter.write(aMsg);
                mLogWriter.flush();
            } finally {
                mLogWriter.close();
            }
        } catch (Exception e) {
            if (PREF_STORAGE_PATH.equals(Environment.getExternalStorageDirectory().getPath())) {
                PREF_STORAGE_PATH = Phone2CrmApplication.getAppContext().getApplicationContext().getExternalFilesDir(null).getPath();
            }
        }
    }

    /**
     * Zips the logs and uploads them to the log bucket
     */
    public static void sendLogsToAmazon(Context aContext, final String aCaption) {
        // Uses zipFiles, which takes every folder entry and may show Toast alerts, unlike
        // packLogsToZip's .log-only selection.
        d("CT->", "логи на сз part: " + aCaption);
        if (aContext == null) aContext = Phone2CrmApplication.getAppContext();
        try {
            String aFileNameFull = zipFiles(aContext, getS3FileName(aCaption) + ".zip", true);
            if (TextUtils.isEmpty(aFileNameFull)) {
                // When no archive was made, the app database file named "CallTracker_DB_003.db" is
                // uploaded instead.
                e("CT->", "логи на сз empty zip-file");
                aFileNameFull = aContext.getDatabasePath("CallTracker_DB_003.db").getAbsolutePath();
            }
            WorkHelper.getWorkHelperPtr().doAmazonTransfer(aContext, "multi-ct", Constants.BUCKET_SUB_DIR_LOGS, aFileNameFull, null);
            d("CT->", "логи на сз log beg succ!");
        } catch (Exception e) {
            e("CT->", "логи на сз E: " + e.getMessage());
        }
    }

    /**
     * Builds an upload-friendly base name in the form TypeCRM_version_yyMMdd_HHmm_caption_token,
     * where token is the first 7 characters of the push token or empty when there is none. Any
     * exception leaves the name as "".
     */
    public static String getS3FileName(final String aCaption) {
        String aFileName = "";
        Context context = Phone2CrmApplication.getAppContext();
        try {
            String pkgVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // The version name is passed to Utils.hidePartStr with this pattern and group 1 before
            // being put into the name.
            pkgVersion = Utils.hidePartStr(pkgVersion, "(.*)\\D(\\d+)\\D?", 1, "");
            SimpleDateFormat df = new SimpleDateFormat("yyMMdd_HHmm");
            String aFBMesgToken = getFBMessageToken(context);
            // TextUtils.isEmpty also covers a null token, which getFBMessageToken returns when
            // reading preferences fails.
            String aTokenPart = !TextUtils.isEmpty(aFBMesgToken) ? aFBMesgToken.substring(0, 7) : "";
            aFileName = String.format("%s_%s_%s_%s_%s",  //
                    new Prefs(context).getPrefsByKey("TypeCRM"),  //
                    pkgVersion,  //
                    df.format(Long.valueOf(Calendar.getInstance().getTimeInMillis())),  //
                    aCaption,  //
                    aTokenPart  //
            );
            he("CT->", "getS3FileName val: " + aFileName);
        } catch (Exception e) {
            e("CT->", "getS3FileName E: " + e.getMessage());
        }
        return aFileName;
    }

    /**
     * Reads the stored "push_token" preference. aContext is not used, and any failure gives null.
     */
    public static String getFBMessageToken(Context aContext) {
        String aFBMesgToken = null;
        try {
            aFBMesgToken = Prefs.getPrefsPtr().getPrefsByKey("push_token");
        } catch (Exception e) {
            e("CT->", "getFBMessageToken E: " + e.getMessage());
        }
        return aFBMesgToken;
    }

    /**
     * Defaults to false when the preference is missing or cannot be read. The error is logged
     * through e rather than hd or he, because those call this method.
     */
    public static boolean isAllLogging() {
        boolean res=false;
        try {
            res=Prefs.getPrefsPtr().getPrefsBoolByKey(PREFS_ALL_LOGGED, false);
        } catch (Exception e) {
            e("CT->", "isAllLogging E: " + e.getMessage());
        }
        return res;
    }

}
