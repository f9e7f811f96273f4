/*
 * Stand-in for the photo editor SDK's number helpers (the SDK is not served and the class is not in the
 * tree): the members called, handed on to androidx.core; an Exif orientation's turn in degrees; saveToFolder: an export's place in the gallery;
 * the distance of two points; a value moved from one range to another; the snapping of a value to the nearest of its points within a threshold; a rect with a band cut from its top or bottom.
 */
package ly.img.android.pesdk.utils;

public final class MathUtils {
    private MathUtils() {
    }

    public static long clamp(long value, long min, long max) {
        return androidx.core.math.MathUtils.clamp(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return androidx.core.math.MathUtils.clamp(value, min, max);
    }

    public static double clamp(double value, double min, double max) {
        return androidx.core.math.MathUtils.clamp(value, min, max);
    }

    /** A value's place between fromMin and fromMax, put at the same place between toMin and toMax. */
    public static float mapRange(float value, float fromMin, float fromMax, float toMin, float toMax) {
        return toMin + (value - fromMin) / (fromMax - fromMin) * (toMax - toMin);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /** The call site depth frames above the method that asks, for log messages. */
    public static String callerTrace(int depth) {
        return frame(depth + 2);
    }

    /** The whole stack of the caller, for a debug note of who made an object. */
    public static String currentStackTrace() {
        return android.util.Log.getStackTraceString(new Throwable());
    }

    public static String callerTrace() {
        return frame(3);
    }

    private static String frame(int index) {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        return index < trace.length ? trace[index].toString() : "";
    }

    /**
     * A new gallery entry named name (with the format's extension) in folder: through MediaStore from
     * Android 10 on, a file in the public folder before; the callback gets its Uri, or null if none
     * could be made.
     */
    public static void saveToFolder(android.app.Activity activity, String folder, String name,
                                    kotlin.jvm.functions.Function1<android.net.Uri, kotlin.Unit> callback,
                                    ly.img.android.pesdk.backend.model.constant.ExportFormat format) {
        boolean video = format == ly.img.android.pesdk.backend.model.constant.ExportFormat.VIDEO_MP4;
        String fileName = name + format.getFileExtension();
        android.net.Uri uri = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4"
                    : format == ly.img.android.pesdk.backend.model.constant.ExportFormat.IMAGE_PNG ? "image/png" : "image/jpeg");
            values.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, folder);
            uri = activity.getContentResolver().insert(video
                    ? android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(folder);
            if (dir.isDirectory() || dir.mkdirs()) {
                uri = android.net.Uri.fromFile(new java.io.File(dir, fileName));
            }
        }
        callback.invoke(uri);
    }

    /** The clockwise turn, in degrees, that an Exif orientation tag asks for (0 for any other value). */
    public static int exifOrientationToDegree(int orientation) {
        switch (orientation) {
            case android.media.ExifInterface.ORIENTATION_ROTATE_90:
            case android.media.ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case android.media.ExifInterface.ORIENTATION_ROTATE_180:
            case android.media.ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case android.media.ExifInterface.ORIENTATION_ROTATE_270:
            case android.media.ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            default:
                return 0;
        }
    }

    /** The angle, in degrees, that a distance of threshold spans at a radius of magnitude. */
    public static float computeAngleThreshold(float magnitude, float threshold) {
        return (float) Math.toDegrees(Math.atan2(threshold, magnitude));
    }

    /**
     * The point nearest to value if it lies within threshold (at the threshold too when inclusive), else value;
     * hit, if given, tells in its first slot whether it snapped.
     */
    public static float snapToPoints(float value, float[] points, float threshold, boolean inclusive, boolean[] hit) {
        float result = value;
        float nearest = Float.POSITIVE_INFINITY;
        for (float point : points) {
            float distance = Math.abs(point - value);
            if (distance < nearest && (distance < threshold || inclusive && distance == threshold)) {
                nearest = distance;
                result = point;
            }
        }
        if (hit != null && hit.length > 0) {
            hit[0] = nearest != Float.POSITIVE_INFINITY;
        }
        return result;
    }

    public static float snapToNearestPoint(float value, float threshold, boolean inclusive, float[] points) {
        return snapToPoints(value, points, threshold, inclusive, null);
    }

    /**
     * Cuts the vertical band [top, bottom] from rect where it covers the rect's top or bottom edge (a bar over the
     * visible area): the rect keeps the part beside the band, the larger one when the band lies inside it.
     */
    public static void cutVerticalBand(android.graphics.Rect rect, float top, float bottom) {
        int bandTop = Math.max(rect.top, Math.round(top));
        int bandBottom = Math.min(rect.bottom, Math.round(bottom));
        if (bandTop >= bandBottom) {
            return;
        }
        if (bandTop - rect.top >= rect.bottom - bandBottom) {
            rect.bottom = bandTop;
        } else {
            rect.top = bandBottom;
        }
    }
}
