/*
 * Scores how well a drawn stroke matches a rectangle or an oval on a 28 by 28 raster. The
 * constructor normalizes the stroke, draws it in red and counts its pixels by half. matchShape
 * builds twelve narrowing templates once per shape, turns each through eighteen angles and scores
 * each copy against the stroke in computeFeatures. It returns the maximum by the ordering
 * ShapeFeatures defines. The shared Paint keeps a 2-pixel stroke, and its color is set before each
 * draw.
 */
package shape.recognition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import com.instabug.chat.annotation.recognition.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.jalmeria.CrashReportUtils;

public final class ShapeMatcher {
    public final Path path;
    public float pathLength;

    /**
     * Counts of red stroke pixels, overall and per half, set once here and copied into each
     * result.
     */
    public int totalPixels;
    public int leftPixels;
    public int topPixels;
    public int rightPixels;
    public int bottomPixels;

    public final Paint paint = new Paint();

    public ShapeMatcher(Path path) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        this.path = PathNormalizer.normalize(path);
        this.pathLength = new PathMeasure(this.path, false).getLength();

        final float dim = 28.0f;
        final Bitmap bitmap = Bitmap.createBitmap((int) dim, (int) dim, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        paint.setColor(Color.RED);
        canvas.drawPath(this.path, paint);
        int[] pixels = new int[(int) (dim * dim)];
        bitmap.getPixels(pixels, 0, (int) dim, 0, 0, (int) dim, (int) dim);
        // Pixels run row by row, so the first half of the array is rows 0 to 13, and i % 28 is the
        // column; for example, i = 30 is row 1, column 2, which counts as top and left.
        for (int i = 0, pixelsLength = pixels.length; i < pixelsLength; i++) {
            int pixel = pixels[i];
            if (pixel == Color.RED) {
                totalPixels++;
                if (i < pixels.length / 2) {
                    topPixels++;
                } else {
                    bottomPixels++;
                }
                if (i % dim < dim / 2) {
                    leftPixels++;
                } else {
                    rightPixels++;
                }
            }
        }
    }

    /**
     * Here userPath is the turned template and path is the user's stroke, as matchShape passes
     * them; pathSize counts the template's black pixels before the overlay.
     */
    public final ShapeFeatures computeFeatures(Path userPath, Path path) {
        final float dim = 28.0f;
        final Bitmap bitmap = Bitmap.createBitmap((int) dim, (int) dim, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        paint.setColor(Color.BLACK);
        canvas.drawPath(userPath, paint);
        int[] pixels = new int[(int) (dim * dim)];
        bitmap.getPixels(pixels, 0, (int) dim, 0, 0, (int) dim, (int) dim);
        int pathSize = 0;
        for (int pixel : pixels) {
            if (pixel == Color.BLACK) {
                pathSize++;
            }
        }

        // Half-transparent white over the black stroke turns overlapping pixels gray
        paint.setColor(0x80FFFFFF);
        canvas.drawPath(path, paint);
        int[] data = new int[(int) (dim * dim)];
        bitmap.getPixels(data, 0, bitmap.getWidth(), 0, 0, (int) dim, (int) dim);
        float pathRatio = 0.0f;
        float coverage = 0.0f;
        int grays = 0;
        for (int pixel : data) {
            if (pixel == 0xFF808080) {
                grays++;
            } else if (pixel == 0x80FFFFFF) {
                coverage++;
            } else if (pixel == Color.BLACK) {
                pathRatio++;
            }
        }

        ShapeFeatures shapeFeatures = new ShapeFeatures();
        shapeFeatures.grayPixels = grays;
        // Gray pixels hold both shapes, pure overlay pixels hold the stroke alone and black pixels
        // the template alone. coverage is the share of the stroke the template misses, pathRatio
        // is the share of the template the stroke misses, and score averages the hit share with
        // both complements. For example, pathSize 100, grays 80, black 20 and 10 stroke-only of
        // totalPixels 90 give (0.8 + 0.8 + 0.889) / 3 ≈ 0.83. A zero count makes a ratio NaN or
        // infinite.
        shapeFeatures.coverage = coverage / totalPixels;
        shapeFeatures.pathRatio = (pathRatio) / pathSize;
        shapeFeatures.score = ((grays / (float) pathSize) + (1 - shapeFeatures.pathRatio) + (1 - shapeFeatures.coverage)) / 3f;
        shapeFeatures.leftPixels = leftPixels;
        shapeFeatures.topPixels = topPixels;
        shapeFeatures.rightPixels = rightPixels;
        shapeFeatures.bottomPixels = bottomPixels;
        shapeFeatures.pathLength = pathLength;
        return shapeFeatures;
    }

    public final ShapeFeatures matchShape(e_2 shapeState) {
        ArrayList<ShapeFeatures> shapeFeaturesList = new ArrayList<>();
        int count = 12;

        // The caches are static lists on CrashReportUtils, one per shape. A null cache is replaced
        // by an empty list while temps stays null, which sends control into the build below; later
        // calls find the filled list.
        List<ShapeTemplate> temps = null;
        if (shapeState == e_2.RECT) {
            temps = CrashReportUtils.pendingUploads;
            if (temps == null) CrashReportUtils.pendingUploads = new ArrayList<>();
        } else if (shapeState == e_2.OVAL) {
            temps = CrashReportUtils.pendingCrashes;
            if (temps == null) CrashReportUtils.pendingCrashes = new ArrayList<>();
        }

        // Templates are built once and cached
        if (temps == null) {
            final float dim = 28.0f;
            RectF bounds = new RectF(0, 0, dim, dim);
            // Each step insets left and right by 1 before drawing, so widths run 26, 24 and down
            // to 4 at full height. position is the left inset over 28, from 1/28 up to 12/28.
            for (int i = 0; i < count; i++) {
                ShapeTemplate template = new ShapeTemplate();

                bounds.left += 1;
                bounds.right -= 1;

                if (shapeState == e_2.RECT) {
                    template.path.addRect(bounds, Path.Direction.CW);
                    CrashReportUtils.pendingUploads.add(template);
                } else if (shapeState == e_2.OVAL) {
                    template.path.addOval(bounds, Path.Direction.CW);
                    CrashReportUtils.pendingCrashes.add(template);
                }
                template.position = bounds.left / dim;
            }

            if (shapeState == e_2.RECT) {
                temps = CrashReportUtils.pendingUploads;
            } else if (shapeState == e_2.OVAL) {
                temps = CrashReportUtils.pendingCrashes;
            }
        }

        if (temps != null && !temps.isEmpty()) {
            for (ShapeTemplate temp : temps) {
                // Angles run from 0 to 170 in steps of 10, turned about the box centre at (14,
                // 14), then renormalized because turning changes the bounds; this gives up to 216
                // feature sets.
                for (int i = 0; i < 18; i++) {
                    int angle = i * 10;
                    Path userPath = new Path(temp.path);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(angle, PathNormalizer.referenceRect.width() / (float) 2, PathNormalizer.referenceRect.height() / (float) 2);
                    userPath.transform(matrix);
                    userPath = PathNormalizer.normalize(userPath);
                    ShapeFeatures shapeFeatures = computeFeatures(userPath, path);
                    shapeFeatures.angle = angle;
                    shapeFeatures.position = temp.position;
                    shapeFeaturesList.add(shapeFeatures);
                    if (shapeState == e_2.OVAL && temp.position == 0) {
                        break;
                    }
                }
            }
        }

        // For any state other than RECT or OVAL no template is built, so the list stays empty and
        // Collections.max throws NoSuchElementException.
        ShapeFeatures maxShape = Collections.max(shapeFeaturesList);
        for (ShapeFeatures shape : shapeFeaturesList) {
            float score = shape.score;
        }
        shapeFeaturesList.size();
        return maxShape;
    }
}
