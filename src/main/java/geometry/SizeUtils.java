package geometry;

import android.util.SizeF;

/** Measures of a tag's pointer. */
public final class SizeUtils {
    private SizeUtils() {
    }

    /**
     * How far the pointer's right corner lies from its tip: half its width (the pointer is drawn
     * leftwards from that corner).
     */
    public static float horizontalOffset(SizeF pointerSize) {
        return pointerSize.getWidth() / 2.0f;
    }
}
