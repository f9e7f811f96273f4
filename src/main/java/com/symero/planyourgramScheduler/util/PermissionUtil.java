/*
 * Routes a runtime-permission check to exactly one of four listener callbacks: granted, ask now,
 * previously denied, or disabled. checkPermission tests the grant state first, then the platform's
 * rationale flag, and then a per-permission first-time flag kept by DataHandler. It clears that
 * flag the first time it reports onPermissionAsk.
 */
package com.symero.planyourgramScheduler.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.symero.planyourgramScheduler.dataHolder.DataHandler;

public class PermissionUtil {

    public interface PermissionAskListener {

        void onPermissionAsk();

        void onPermissionPreviouslyDenied();

        void onPermissionDisabled();

        void onPermissionGranted();
    }

    /**
     * True on Android 6.0 (API 23, M) and above, where permissions are granted at run time; below
     * that, every check ends in onPermissionGranted.
     */
    public static boolean shouldAskPermission() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    private static boolean shouldAskPermission(Context context, String permission) {
        if (shouldAskPermission()) {
            int permissionResult = ActivityCompat.checkSelfPermission(context, permission);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static void checkPermission(Activity activity, Context context, String permission, PermissionAskListener listener) {
        DataHandler.getInstance();
        /*If permission is not granted*/
        if (shouldAskPermission(context, permission)) {
            /*If permission denied previously*/
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                listener.onPermissionPreviouslyDenied();
                /*Permission denied or first time requested*/
            } else {
                // The flag is cleared before onPermissionAsk runs, so a later call with no
                // rationale shown reaches onPermissionDisabled whether or not the listener
                // actually made the request.
                if (DataHandler.isFirstTimeAskingPermission(context, permission)) {
                    DataHandler.firstTimeAskingPermission(context, permission, false);
                    listener.onPermissionAsk();

                } else {
                    listener.onPermissionDisabled();
                }
            }
        } else {
            listener.onPermissionGranted();
        }
    }

}
