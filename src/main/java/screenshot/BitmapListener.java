/*
 * Callback that ScreenshotCaptureHandler.accept calls with a captured Bitmap or an error.
 */
package screenshot;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onError(Throwable throwable);

    void onSuccess2(Bitmap bitmap);
}
