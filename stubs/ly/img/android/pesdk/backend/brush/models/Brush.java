/*
 * Stand-in for the photo editor SDK's brush model (not served, not in the tree): a brush's radius and
 * step between stamps (in parts of the image's shorter side), its hardness (0 soft to 1 hard) and colour.
 */
package ly.img.android.pesdk.backend.brush.models;

public final class Brush {
    public final double radius;
    public final double stepSize;
    public final double hardness;
    public final int color;

    public Brush(double radius, double stepSize, double hardness, int color) {
        this.radius = radius;
        this.stepSize = stepSize;
        this.hardness = hardness;
        this.color = color;
    }

    /** A brush stamped at every pixel along its stroke (no step set). */
    public Brush(double radius, double hardness, int color) {
        this(radius, 0, hardness, color);
    }
}
