package com.fenvidex.phone2crm.util;

import android.Manifest;

/**
 * Shared keys, addresses and lists used across the app.
 */
public final class Constants {

    private Constants() {
    }

    /**
     * Runtime (dangerous) permissions the app asks for during onboarding. Whether each one applies
     * on the device is decided by Utils.isPermissionItemNeedRequest; POST_NOTIFICATIONS exists
     * only from API 33.
     */
    public static final String[] PERMISSIONS_REQUIRED = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_SMS,
            "android.permission.POST_NOTIFICATIONS"
    };

    /** Preference (boolean, default true): attach the log archive to support mails. */
    public static final String SEND_WITH_LOGS = "send_with_logs";

    /** Folder of the log uploads inside the S3 bucket. */
    public static final String BUCKET_SUB_DIR_LOGS = "logs";

    /** Vendor backend: the preference overrides the default host when it is not empty. */
    public static final String VENDOR_URL = "https://vendor.example/";
    public static final String VENDOR_URL_KEY = "vendor_url";
    public static final String VENDOR_CHECK_KEY_PATH = "corporate/crm/check_key.php";
    public static final String VENDOR_TRIAL_KEY_PATH = "corporate/crm/trial_key.php";

    /** S3 endpoint: the preference overrides the default host when it is not empty. */
    public static final String S3_URL = "https://s3.amazonaws.com/";
    public static final String S3_URL_KEY = "s3_url";

    /** Preference (boolean): the user stopped call tracking from the drawer. */
    public static final String PREF_SERVICE_SLEEP = "serviceSleep";

    /** Preference (long ms): last time the status of handled calls changed. */
    public static final String PREF_STATUS_CALL_CHANGED = "statusCallChanged";

    /** Preference (long ms): last time a network came back and the records queue was repeated. */
    public static final String PREF_LINE_REPEAT = "lineRepeat";

    /** Preference (String): the selected CRM type; "choosecrm" means none is chosen. */
    public static final String PREF_TYPE_CRM = "TypeCRM";
    public static final String CRM_NOT_CHOSEN = "choosecrm";

    /** Preference (String): e-mail the user picked on the billing screen. */
    public static final String PREF_USER_EMAIL = "prefsuseremail";
}
