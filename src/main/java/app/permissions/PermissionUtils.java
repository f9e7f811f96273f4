/*
 * Tracks Android permission requests from start to result, and holds permission sets chosen by SDK
 * level. RequestPermissionsTask stores a PendingRequest in pendingRequests under the request code
 * it used. onRequestPermissionsResult takes that entry out by the same code and calls onGranted or
 * onDenied on its callback, so the result must come back with that exact code. hasPermissions and
 * the result handler both treat location permissions as granted. RequestPermissionsTask still asks
 * for location permissions when they are missing.
 */
package app.permissions;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;

import androidx.core.content.ContextCompat;

public abstract class PermissionUtils {

    /**
     * On SDK 33 and up, READ_MEDIA_IMAGES takes the place of WRITE_EXTERNAL_STORAGE, and CAMERA is
     * in both arrays. The level is read once, when the class is initialised.
     */
    @SuppressLint("InlinedApi")
    public static final String[] MEDIA_PERMISSIONS = Build.VERSION.SDK_INT >= 33 ? new String[]{
        CAMERA,
        READ_MEDIA_IMAGES
    } : new String[]{
        CAMERA,
        WRITE_EXTERNAL_STORAGE
    };

    @SuppressLint("InlinedApi")
    public static final String[] MEDIA_LOCATION_PERMISSIONS = Build.VERSION.SDK_INT >= 33
        ? new String[]{
        CAMERA,
        READ_MEDIA_IMAGES,
        ACCESS_FINE_LOCATION,
        ACCESS_COARSE_LOCATION}
        : new String[]{
        CAMERA,
        WRITE_EXTERNAL_STORAGE,
        ACCESS_FINE_LOCATION,
        ACCESS_COARSE_LOCATION};

    /**
     * Has no SDK branch, so POST_NOTIFICATIONS is listed even on levels older than that
     * permission.
     */
    @SuppressLint("InlinedApi")
    public static final String[] NOTIFICATION_PERMISSIONS = new String[]{
        POST_NOTIFICATIONS
    };

    /**
     * The Constant PERMISSION_REQUEST_CODE.
     */
    public static final int PERMISSION_REQUEST_CODE = 42167;

    /**
     * The pending requests.
     */
    public static final ConcurrentHashMap<Integer, PendingRequest> pendingRequests = new ConcurrentHashMap<Integer, PendingRequest>();

    /**
     * Checks for permissions. Location permissions are not checked.
     *
     * @param app         the context.
     * @param permissions the permissions.
     * @return <code>true</code>, if every checked permission is granted.
     */
    public static boolean hasPermissions(Context app, String[] permissions) {
        // Starts true, so an empty array, or one holding only nulls and location permissions,
        // returns true.
        boolean result = true;
        for (String permission : permissions) {
            if (permission != null) {
                if (ACCESS_FINE_LOCATION.equals(permission) || ACCESS_COARSE_LOCATION.equals(permission)) {
                    // A denied location permission never makes the result false here.
                    continue;
                }
                if (ContextCompat.checkSelfPermission(app, permission) != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                    // Stops at the first permission that is not granted, because one is enough to
                    // return false.
                    break;
                }
            }
        }
        return result;
    }

    /**
     * On request permissions result. Location permissions count as granted.
     *
     * @param requestCode  the request code.
     * @param permissions  the permissions.
     * @param grantResults the grant results.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Removing the entry, rather than reading it, means each code's callback runs at most
        // once. A second result with the same code finds nothing and returns.
        PendingRequest pendingRequest = pendingRequests.remove(requestCode);

        if (pendingRequest == null) {
            return;
        }


        // n indexes grantResults in step with permissions. grantResults must be at least as long
        // as permissions, and no entry may be null.
        int n = 0;
        for (String p : permissions) {
            if (p.equals(ACCESS_FINE_LOCATION) || p.equals(ACCESS_COARSE_LOCATION)) {
                // Overwrites location results with GRANTED. For example, CAMERA granted with
                // ACCESS_FINE_LOCATION denied still reaches onGranted.
                grantResults[n] = PackageManager.PERMISSION_GRANTED;
            }
            n++;
        }

        // an empty result means the request was not completed
        boolean granted = grantResults.length > 0;
        // Any single DENIED entry gives onDenied. For example, [GRANTED, DENIED] goes to onDenied.
        for (int g : grantResults) {
            if (g == PackageManager.PERMISSION_DENIED) {
                granted = false;
                break;
            }
        }

        if (granted) {
            pendingRequest.callback.onGranted();
        } else {
            pendingRequest.callback.onDenied();
        }
    }


}
