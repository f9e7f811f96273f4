/*
 * In any mode other than 0, answers each completed capture by resubmitting the session's repeating
 * config as a single request with the flash forced off; mode 0 ignores the result.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Collections;

import camera.FlashController;

public final class CaptureSessionCallback extends CameraCaptureSession.CaptureCallback {
    public final int mode;
    public final l1_2 session;

    public CaptureSessionCallback(l1_2 session, int i) {
        this.mode = i;
        this.session = session;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        switch (this.mode) {
            case 0:
                return;
            default:
                // session.g is read and the request is submitted under the same lock on session.a;
                // a null config sends nothing.
                synchronized (this.session.a) {
                    androidx.camera.core.impl.f1_2 sessionConfig = this.session.g;
                    if (sessionConfig != null) {
                        androidx.camera.core.impl.w_2 repeatingConfig = sessionConfig.f;
                        androidx.work.z_2.h("CaptureSession", "Submit FLASH_MODE_OFF request");
                        l1_2 captureSession = this.session;
                        // getClass throws NullPointerException here if p is null, before any
                        // request is built.
                        captureSession.p.getClass();
                        captureSession.e(Collections.singletonList(FlashController.withFlashOff(repeatingConfig)));
                    }
                }
        }
    }
}
