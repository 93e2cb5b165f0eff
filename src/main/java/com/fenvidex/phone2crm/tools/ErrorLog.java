package com.fenvidex.phone2crm.tools;

import android.text.TextUtils;

/**
 * The last error the user should see: its code (HTTP code or 0), message, detail and the field it
 * concerns.
 */
public class ErrorLog {
    private static int code = 0;
    private static String message = "";
    private static String detail = "";
    private static String field = "";

    public static void clear() {
        set(0, "", "", "");
    }

    public static void set(int aCode, String aMessage, String aDetail) {
        set(aCode, aMessage, aDetail, "");
    }

    public static void set(int aCode, String aMessage, String aDetail, String aField) {
        code = aCode;
        message = aMessage == null ? "" : aMessage;
        detail = aDetail == null ? "" : aDetail;
        field = aField == null ? "" : aField;
    }

    /**
     * The message and its detail as one text, "" when no error is set.
     */
    public static String get() {
        String text = message;
        if (!TextUtils.isEmpty(detail)) {
            text = TextUtils.isEmpty(text) ? detail : text + ": " + detail;
        }
        if (!TextUtils.isEmpty(text) && code != 0) {
            text = code + " " + text;
        }
        return text;
    }
}
