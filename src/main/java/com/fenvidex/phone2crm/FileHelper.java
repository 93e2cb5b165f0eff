package com.fenvidex.phone2crm;

import com.fenvidex.phone2crm.tools.Log;

public class FileHelper {
    /**
     * The app's root folder for its own files (recordings go under it), the same root Log uses.
     */
    public static String getFilePath() {
        if (!Log.PREF_STORAGE_PATH.isEmpty()) {
            return Log.PREF_STORAGE_PATH;
        }
        return Phone2CrmApplication.getAppContext().getFilesDir().getPath();
    }
}
