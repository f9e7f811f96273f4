package screenshot;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;

import appstate.AppSetIdProvider;
import com.instabug.library.model.f_2;

import java.nio.ByteBuffer;

/**
 * Turns the reader's latest image into a bitmap of the screen's size and posts it on the capture
 * bus, or the error; the reader is closed either way.
 */
public final class ImageProcessingTask implements Runnable {
    private final int width;
    private final int height;
    private final ImageReader reader;

    public ImageProcessingTask(int width, int height, ImageReader reader) {
        this.width = width;
        this.height = height;
        this.reader = reader;
    }

    @Override
    public void run() {
        try (Image image = reader.acquireLatestImage()) {
            if (image == null) {
                throw new IllegalStateException("No screen image");
            }
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            int pixelStride = plane.getPixelStride();
            // A row may be padded past the screen's width; the padding is cut off below.
            int rowWidth = plane.getRowStride() / pixelStride;
            Bitmap padded = Bitmap.createBitmap(rowWidth, height, Bitmap.Config.ARGB_8888);
            padded.copyPixelsFromBuffer(buffer);
            Bitmap bitmap = Bitmap.createBitmap(padded, 0, 0, width, height);
            AppSetIdProvider.getInstance().post(new f_2(bitmap));
        } catch (Exception | OutOfMemoryError e) {
            AppSetIdProvider.getInstance().post(new f_2(e));
        } finally {
            reader.close();
        }
    }
}
