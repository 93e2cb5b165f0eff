package com.fenvidex.phone2crm.tools;

import android.content.Context;
import android.text.TextUtils;

import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.util.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads files to the S3 bucket: an HTTP PUT of the file to <base><bucket>/<subDir>/<file name>.
 * The base comes from the Constants.S3_URL_KEY preference when set, else Constants.S3_URL. Uploads
 * run one at a time on a worker thread.
 */
public class WorkHelper {
    private static final String TAG = "WorkHelper";
    private static WorkHelper ourInstance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Told the outcome of one upload, on the worker thread.
     */
    public interface TransferListener {
        void onTransferEnd(String filePath, boolean success);
    }

    public static synchronized WorkHelper getWorkHelperPtr() {
        if (ourInstance == null) {
            ourInstance = new WorkHelper();
        }
        return ourInstance;
    }

    /**
     * Queues the upload and returns at once; false, without queueing, when the file does not
     * exist. The listener may be null.
     */
    public boolean doAmazonTransfer(Context context, String bucket, String subDir, final String filePath,
                                    final TransferListener listener) {
        final File file = new File(filePath);
        if (!file.isFile()) {
            Log.e(TAG, "doAmazonTransfer no file: " + filePath);
            return false;
        }
        String base = Prefs.getStringPrefsByKey(context != null ? context : Phone2CrmApplication.getAppContext(), Constants.S3_URL_KEY);
        if (TextUtils.isEmpty(base)) {
            base = Constants.S3_URL;
        }
        final String url = (base.endsWith("/") ? base : base + "/") + bucket + "/" + subDir + "/" + file.getName();
        executor.execute(() -> {
            boolean success = false;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(file.length());
                try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                int code = connection.getResponseCode();
                connection.disconnect();
                success = code >= 200 && code < 300;
                Log.d(TAG, "doAmazonTransfer " + url + " code: " + code);
            } catch (Exception e) {
                Log.e(TAG, "doAmazonTransfer " + url + " E: " + e.getMessage());
            }
            if (listener != null) {
                listener.onTransferEnd(filePath, success);
            }
        });
        return true;
    }
}
