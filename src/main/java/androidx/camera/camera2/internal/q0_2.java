/*
 * Declares three operations; a turns a capture result into a ListenableFuture.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import com.google.common.util.concurrent.ListenableFuture;

public interface q0_2 {
   boolean b();

   void c();

   ListenableFuture a(TotalCaptureResult result);
}
