/*
 * Scales a copy of a path uniformly into a 28 by 28 box and centres it, so strokes of any size or
 * place land on one grid.
 */
package shape.recognition;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class PathNormalizer {
    public static final RectF referenceRect = new RectF(0, 0, 28, 28);

    public static Path normalize(Path p) {
        Path path = new Path(p);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(bounds, referenceRect, Matrix.ScaleToFit.CENTER);
        path.transform(matrix);
        return path;
    }
}
