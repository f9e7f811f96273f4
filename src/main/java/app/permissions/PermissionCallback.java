package app.permissions;

/**
 * Permission callback.
 */
public interface PermissionCallback {

    /**
     * Called when every requested permission is granted.
     */
    void onGranted();

    /**
     * Called when a requested permission is denied.
     */
    void onDenied();

}
