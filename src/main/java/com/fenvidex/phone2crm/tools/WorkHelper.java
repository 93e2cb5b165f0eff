package com.fenvidex.phone2crm.tools;

import android.content.Context;
import android.text.TextUtils;

import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.util.Constants;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads files to an S3-style server: an HTTP PUT of the file body to
 * {@code <base>/<bucket>/<subDir>/<file name>}. The base comes from the Constants.S3_URL_KEY
 * preference when set, else Constants.S3_URL. Uploads run one at a time on a worker thread.
 */
public class WorkHelper {
    private static final String TAG = "WorkHelper";
    private static final int CONNECT_TIMEOUT_MS = 30000;
    private static final int READ_TIMEOUT_MS = 60000;
    private static final int BUFFER_SIZE = 8192;

    /**
     * Told the outcome of one upload, on the worker thread.
     */
    public interface TransferListener {
        void onTransferEnd(String filePath, boolean success, int httpCode);
    }

    private static WorkHelper ourInstance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized WorkHelper getWorkHelperPtr() {
        if (ourInstance == null) {
            ourInstance = new WorkHelper();
        }
        return ourInstance;
    }

    private WorkHelper() {
    }

    /**
     * Queues the upload of filePath and returns at once. Returns false, without queueing, when
     * the file does not exist. The listener may be null.
     */
    public boolean doAmazonTransfer(Context context, final String bucket, final String subDir,
                                    final String filePath, final TransferListener listener) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).isFile()) {
            Log.e(TAG, "doAmazonTransfer no file: " + filePath);
            if (listener != null) {
                listener.onTransferEnd(filePath, false, 0);
            }
            return false;
        }
        Context appContext = context != null ? context.getApplicationContext() : null;
        if (appContext == null) {
            appContext = Phone2CrmApplication.getAppContext();
        }
        final String url = buildUrl(getBaseUrl(appContext), bucket, subDir, new File(filePath).getName());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int code = put(url, new File(filePath));
                boolean success = code >= 200 && code < 300;
                Log.d(TAG, "doAmazonTransfer " + url + " code: " + code);
                if (listener != null) {
                    try {
                        listener.onTransferEnd(filePath, success, code);
                    } catch (Exception e) {
                        Log.e(TAG, "doAmazonTransfer listener E: " + e.getMessage());
                    }
                }
            }
        });
        return true;
    }

    private static String getBaseUrl(Context context) {
        String base = null;
        try {
            if (context != null) {
                base = Prefs.getStringPrefsByKey(context, Constants.S3_URL_KEY);
            }
        } catch (Exception e) {
            Log.e(TAG, "getBaseUrl E: " + e.getMessage());
        }
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(base.trim())) {
            base = Constants.S3_URL;
        }
        base = base.trim();
        return base.endsWith("/") ? base : base + "/";
    }

    private static String buildUrl(String base, String bucket, String subDir, String fileName) {
        StringBuilder sb = new StringBuilder(base);
        appendSegments(sb, bucket);
        appendSegments(sb, subDir);
        sb.append(encodeSegment(fileName));
        return sb.toString();
    }

    /** Appends each non-empty part of a "/"-separated path, encoded, followed by "/". */
    private static void appendSegments(StringBuilder sb, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                sb.append(encodeSegment(part)).append('/');
            }
        }
    }

    private static String encodeSegment(String segment) {
        try {
            // URLEncoder is for forms: a space becomes "+", which a path must carry as "%20".
            return URLEncoder.encode(segment, "UTF-8").replace("+", "%20");
        } catch (Exception e) {
            return segment;
        }
    }

    /**
     * Sends the file as the request body. Returns the HTTP status, or -1 when no reply came.
     */
    private static int put(String url, File file) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", getContentType(file.getName()));
            connection.setFixedLengthStreamingMode(file.length());
            in = new BufferedInputStream(new FileInputStream(file));
            OutputStream out = connection.getOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Log.e(TAG, "put " + url + " failed: " + code + " " + readError(connection));
            }
            return code;
        } catch (Exception e) {
            Log.e(TAG, "put " + url + " E: " + e.getMessage());
            return -1;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readError(HttpURLConnection connection) {
        InputStream err = connection.getErrorStream();
        if (err == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            byte[] buffer = new byte[1024];
            int n;
            while ((n = err.read(buffer)) != -1 && sb.length() < 2000) {
                sb.append(new String(buffer, 0, n, "UTF-8"));
            }
            err.close();
        } catch (Exception ignored) {
        }
        return sb.toString();
    }

    private static String getContentType(String fileName) {
        String ext = Utils.getFileExt(fileName).toLowerCase(Locale.US);
        switch (ext) {
            case "zip":
                return "application/zip";
            case "txt":
            case "log":
                return "text/plain; charset=utf-8";
            case "db":
                return "application/x-sqlite3";
            default:
                return "application/octet-stream";
        }
    }
}
