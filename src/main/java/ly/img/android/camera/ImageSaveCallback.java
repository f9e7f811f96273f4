package ly.img.android.camera;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.lifecycle.ProcessCameraProvider;

import ly.img.android.pesdk.ui.activity.CameraPreviewActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles one capture result, routes it to the shoot callback, and then releases the capture.
 */
public final class ImageSaveCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraController cameraManager;
    public final ImageCapture imageCapture;
    public final Uri outputUri;

    // Unbinds the image capture use case and clears the pending shoot callback
    public final void release() {
        // Unbinds this capture use case from every registered lifecycle entry.
        ProcessCameraProvider cameraProvider = this.cameraManager.getCameraProvider();
        // The provider's own unbind: the capture leaves every lifecycle that holds it, and a
        // lifecycle left with no use case is dropped.
        cameraProvider.unbind(this.imageCapture);
        // Clearing the callback allows takePicture to accept the next shot.
        this.cameraManager.shootCallback = null;
    }

    public ImageSaveCallback(CameraController cameraManager2, ImageCapture imageCapture2, Uri outputUri2) {
        this.cameraManager = cameraManager2;
        this.imageCapture = imageCapture2;
        this.outputUri = outputUri2;
    }

    /**
     * The saved URI goes to the preview activity only if a callback is still set; release runs
     * either way.
     */
    @Override
    public final void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        ShootCallback callback = this.cameraManager.shootCallback;
        if (callback != null) {
            CameraPreviewActivity cameraPreviewActivity = (CameraPreviewActivity) callback;
            cameraPreviewActivity.getCameraState().notifyPictureTaken();
            cameraPreviewActivity.handleLoadedImage(this.outputUri);
        }
        release();
    }

    @Override
    public final void onError(@NonNull ImageCaptureException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (this.cameraManager.shootCallback != null) {
            // The trace is printed only while a callback is pending; release always follows.
            exception.printStackTrace();
        }
        release();
    }
}
