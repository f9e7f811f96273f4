/*
 * Stand-in for the photo editor SDK's permission request helper (not served, not in the tree): an activity that
 * hosts the editor is its Response and hands it the system's answers. The tree's editor asks for no permission
 * through it (it checks them itself, ui/activity/PermissionFilter), so no request waits for an answer here.
 */
package ly.img.android.pesdk.ui.utils;

public final class PermissionRequest {
    /** Told whether the permissions it asked for were granted. */
    public interface Response {
        void permissionGranted();

        void permissionDenied();
    }

    private PermissionRequest() {
    }

    /** The system's answer to a request; none of the editor's waits. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
