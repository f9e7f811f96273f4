/*
 * Single-method callback that receives a CaptureSession through onResult.
 */
package screenshot;

import capture.CaptureSession;

public interface ResultListener {
    void onResult(CaptureSession captureSession);
}
