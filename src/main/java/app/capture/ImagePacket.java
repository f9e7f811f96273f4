package app.capture;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.Exif;

/**
 * A captured image on its way through the capture pipeline (JPEG bytes, a bitmap or an image) with
 * what the steps need: its exif, format, size, crop, rotation, sensor-to-buffer transform and the
 * capture's result.
 */
public final class ImagePacket {
    public final Object data;
    public final Exif exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final CameraCaptureResult captureResult;

    public ImagePacket(Object data, Exif exif, int format, Size size, Rect cropRect, int rotationDegrees,
                       Matrix transform, CameraCaptureResult captureResult) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.captureResult = captureResult;
    }
}
