package com.fenvidex.phone2crm.util;

import android.text.TextUtils;

import com.fenvidex.phone2crm.tools.Log;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Uploads one file to the user's FTP server. Set the file with FtpUpload, then call
 * doInBackground (blocking; run it off the main thread).
 */
public class FTPUtils {
    private static final String TAG = "FTPUtils";
    private static final int DEFAULT_PORT = 21;
    private static final int TIMEOUT_MS = 30000;

    private File uploadFile;

    public FTPUtils() {
    }

    /**
     * Sets the file to send. Returns false when it cannot be read.
     */
    public boolean FtpUpload(File file) {
        uploadFile = file;
        boolean readable = file != null && file.isFile() && file.canRead();
        if (!readable) {
            Log.e(TAG, "FtpUpload file not readable: " + (file == null ? "null" : file.getPath()));
        }
        return readable;
    }

    /**
     * Logs in, changes to (creating if needed) the folder, and stores the file there in binary
     * passive mode. Returns the ftp:// link of the stored file, or "" when nothing was uploaded.
     */
    public String doInBackground(String host, String port, String user, String password, String folder) {
        if (uploadFile == null || !uploadFile.isFile()) {
            Log.e(TAG, "doInBackground no file set");
            return "";
        }
        if (TextUtils.isEmpty(host)) {
            Log.e(TAG, "doInBackground no host");
            return "";
        }
        String cleanHost = host.trim().replaceFirst("(?i)^ftp://", "");
        if (cleanHost.endsWith("/")) {
            cleanHost = cleanHost.substring(0, cleanHost.length() - 1);
        }
        int portNum = DEFAULT_PORT;
        try {
            portNum = Integer.parseInt(port.trim());
        } catch (Exception e) {
            Log.e(TAG, "doInBackground bad port '" + port + "', using " + DEFAULT_PORT);
        }

        FTPClient ftp = new FTPClient();
        ftp.setConnectTimeout(TIMEOUT_MS);
        ftp.setDefaultTimeout(TIMEOUT_MS);
        ftp.setDataTimeout(TIMEOUT_MS);
        InputStream in = null;
        try {
            ftp.connect(cleanHost, portNum);
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                Log.e(TAG, "doInBackground connect refused: " + ftp.getReplyString());
                return "";
            }
            if (!ftp.login(user, password)) {
                Log.e(TAG, "doInBackground login failed: " + ftp.getReplyString());
                return "";
            }
            ftp.enterLocalPassiveMode();
            ftp.setFileType(FTP.BINARY_FILE_TYPE);

            String remoteDir = changeToFolder(ftp, folder);
            if (remoteDir == null) {
                return "";
            }

            in = new FileInputStream(uploadFile);
            if (!ftp.storeFile(uploadFile.getName(), in)) {
                Log.e(TAG, "doInBackground store failed: " + ftp.getReplyString());
                return "";
            }
            String link = "ftp://" + cleanHost + (portNum == DEFAULT_PORT ? "" : ":" + portNum)
                    + remoteDir + uploadFile.getName();
            Log.d(TAG, "doInBackground stored: " + link);
            return link;
        } catch (Exception e) {
            Log.e(TAG, "doInBackground E: " + e.getMessage());
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            try {
                if (ftp.isConnected()) {
                    try {
                        ftp.logout();
                    } finally {
                        ftp.disconnect();
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "doInBackground close E: " + e.getMessage());
            }
        }
    }

    /**
     * Walks into each part of the folder path, creating missing parts; a leading "/" starts at
     * the server root, otherwise at the login folder. Returns the path used for the link ("/" or
     * "/a/b/"), or null on failure.
     */
    private String changeToFolder(FTPClient ftp, String folder) {
        StringBuilder path = new StringBuilder("/");
        if (TextUtils.isEmpty(folder) || TextUtils.isEmpty(folder.trim())) {
            return path.toString();
        }
        try {
            String trimmed = folder.trim();
            if (trimmed.startsWith("/") && !ftp.changeWorkingDirectory("/")) {
                Log.e(TAG, "changeToFolder no root: " + ftp.getReplyString());
                return null;
            }
            for (String part : trimmed.split("/")) {
                if (part.isEmpty()) {
                    continue;
                }
                if (!ftp.changeWorkingDirectory(part)
                        && !(ftp.makeDirectory(part) && ftp.changeWorkingDirectory(part))) {
                    Log.e(TAG, "changeToFolder failed at '" + part + "': " + ftp.getReplyString());
                    return null;
                }
                path.append(part).append('/');
            }
        } catch (Exception e) {
            Log.e(TAG, "changeToFolder E: " + e.getMessage());
            return null;
        }
        return path.toString();
    }
}
