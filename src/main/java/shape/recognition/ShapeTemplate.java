/*
 * Holds one template outline and a position the matcher sets.
 */
package shape.recognition;

import android.graphics.Path;

public final class ShapeTemplate {
    public final Path path;
    public float position;

    public ShapeTemplate() {
        path = new Path();
    }
}
