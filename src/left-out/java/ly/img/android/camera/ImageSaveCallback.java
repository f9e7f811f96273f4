package ly.img.android.camera;

import android.net.Uri;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.j0_2;
import androidx.camera.core.k0;
import androidx.camera.core.s1_2;
import androidx.lifecycle.c0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ly.img.android.pesdk.ui.activity.CameraPreviewActivity;

/**
 * Handles one capture result, routes it to the shoot callback, and then releases the capture.
 */
public final class ImageSaveCallback {
    public final CameraController cameraManager;
    public final k0 imageCapture;
    public final Uri outputUri;

    // Unbinds the image capture use case and clears the pending shoot callback
    public final void release() {
        // Unbinds this capture use case from every registered lifecycle entry.
        b0.d_2 cameraProvider = this.cameraManager.getCameraProvider();
        s1_2[] useCases = {this.imageCapture};
        cameraProvider.getClass();
        kotlinx.coroutines.d0_2.i();
        ti.c_2 registry = cameraProvider.d;
        List asList = Arrays.asList(useCases);
        synchronized (registry.c) {
            for (b0.a key : (Set<b0.a>) ((Map) registry.d).keySet()) {
                b0.b_2 entry = (b0.b_2) ((Map) registry.d).get(key);
                // The entry's active state is recorded before removal, so an owner is dropped from
                // the registry only when this removal empties it.
                boolean wasActive = !entry.b().isEmpty();
                synchronized (entry.b) {
                    ArrayList arrayList = new ArrayList(asList);
                    // Only use cases the entry actually holds are removed.
                    arrayList.retainAll(entry.d.i());
                    entry.d.k(arrayList);
                }
                if (wasActive && entry.b().isEmpty()) {
                    c0_2 owner;
                    synchronized (entry.b) {
                        owner = entry.c;
                    }
                    registry.v(owner);
                }
            }
        }
        // Clearing the callback allows takePicture to accept the next shot.
        this.cameraManager.shootCallback = null;
    }

    public ImageSaveCallback(CameraController cameraManager2, k0 imageCapture2, Uri outputUri2) {
        this.cameraManager = cameraManager2;
        this.imageCapture = imageCapture2;
        this.outputUri = outputUri2;
    }

    /**
     * The saved URI goes to the preview activity only if a callback is still set; release runs
     * either way.
     */
    public final void onImageSaved(j0_2 outputFileResults) {
        ShootCallback callback = this.cameraManager.shootCallback;
        if (callback != null) {
            CameraPreviewActivity cameraPreviewActivity = (CameraPreviewActivity) callback;
            cameraPreviewActivity.n0().notifyPictureTaken();
            cameraPreviewActivity.q0(this.outputUri);
        }
        release();
    }

    public final void onError(ImageCaptureException exception) {
        io.sentry.util.a.p(exception, "exception");
        if (this.cameraManager.shootCallback != null) {
            // The trace is printed only while a callback is pending; release always follows.
            exception.printStackTrace();
        }
        release();
    }
}
