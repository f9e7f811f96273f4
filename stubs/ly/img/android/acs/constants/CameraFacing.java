/*
 * Stand-in for the photo editor SDK's camera constants (not served, not in the tree): which camera a
 * shot is taken with.
 */
package ly.img.android.acs.constants;

public enum CameraFacing {
    BACK, FRONT
}
