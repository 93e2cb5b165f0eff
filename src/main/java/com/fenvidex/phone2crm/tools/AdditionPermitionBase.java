package com.fenvidex.phone2crm.tools;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.fenvidex.phone2crm.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the app's runtime permissions and opens the system screen of its extra permissions.
 */
public class AdditionPermitionBase {

    /**
     * Requests every permission of Constants.PERMISSIONS_REQUIRED that applies on this device; with
     * onlyMissing, only those not granted yet. The answer reaches the activity's
     * onRequestPermissionsResult with requestCode.
     */
    public void askPermissions(Activity activity, int requestCode, boolean onlyMissing) {
        List<String> permissions = new ArrayList<>();
        for (String permission : Constants.PERMISSIONS_REQUIRED) {
            if (!Utils.isPermissionItemNeedRequest(permission)) continue;
            if (onlyMissing && ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)
                continue;
            permissions.add(permission);
        }
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Opens the app's system settings, where the maker's extra permissions (autostart, background
     * work) are granted; the result comes back with requestCode. False when it could not be opened.
     */
    public boolean isLaunchPermitionIntent(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            Log.e("AdditionPermition", "isLaunchPermitionIntent E: " + e.getMessage());
            return false;
        }
    }
}
