/*
 * Stand-in for the photo editor SDK's relative context (R8 merged it under this name; not served, not in the
 * tree): how a point relative to the image maps to pixels (scaled by scaleX, scaleY and moved by offsetX,
 * offsetY), and the scale of a relative length (the image's shorter side); made from the image's rect.
 */
package ly.img.android.pesdk.utils;

import android.graphics.Rect;

public final class TagHandleSize {
    public final double scale;
    public final double scaleX;
    public final double scaleY;
    public final double offsetX;
    public final double offsetY;

    public TagHandleSize(double scale, double scaleX, double scaleY, double offsetX, double offsetY) {
        this.scale = scale;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public TagHandleSize(Rect area) {
        this(Math.min(area.width(), area.height()), area.width(), area.height(), area.left, area.top);
    }

    public void mapPoint(float[] point) {
        point[0] = (float) (point[0] * scaleX + offsetX);
        point[1] = (float) (point[1] * scaleY + offsetY);
    }
}
