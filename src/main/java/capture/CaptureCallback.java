package capture;

import android.graphics.Bitmap;

/** A screen capture's outcome: its bitmap or its failure. */
public interface CaptureCallback {
    void onCaptureSucceeded(Bitmap bitmap);

    void onCaptureFailed(Throwable e);
}
