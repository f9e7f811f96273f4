/*
 * Reacts to each new ImageReader frame by stopping the service's MediaProjection. It then hands
 * the reader, with the stored width and height, to an ImageProcessingTask through d_2.m.
 */
package screenshot;

import android.media.ImageReader;
import android.media.projection.MediaProjection;

import com.instabug.library.screenshot.ScreenshotCaptureService;
import com.instabug.library.util.threading.d_2;

public final class ImageAvailableHandler implements ImageReader.OnImageAvailableListener {
    public final ScreenshotCaptureService service;
    public final int width;
    public final int height;

    public ImageAvailableHandler(ScreenshotCaptureService screenshotCaptureService, int width, int height) {
        this.service = screenshotCaptureService;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ScreenshotCaptureService screenshotCaptureService = this.service;
        // Frames are ignored while the service's d field is null.
        if (screenshotCaptureService.d == null) {
            return;
        }
        MediaProjection mediaProjection = screenshotCaptureService.b;
        if (mediaProjection != null) {
            mediaProjection.stop();
        }
        d_2.m(new ImageProcessingTask(this.width, this.height, imageReader));
    }
}
