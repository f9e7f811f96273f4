/*
 * Stand-in for the photo editor SDK's focus overlay kinds (not served, in no file): which thumb of the focus shape
 * a gesture holds, and where a rotate thumb sits against its point (its bottom edge there, or centred on it).
 */
package ly.img.android.pesdk.backend.layer;

public final class FocusUILayer {
    private FocusUILayer() {
    }

    public enum FOCUS_THUMB_TYPE {
        NONE,
        INNER_RADIUS,
        OUTER_RADIUS
    }

    public enum THUMB_ALIGNMENT {
        BOTTOM,
        CENTER
    }
}
