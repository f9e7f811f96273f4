/*
 * Coordinates screenshot capture. handleResult keeps the media projection Intent, startCapture
 * passes it to ScreenshotCaptureService, and accept routes each f_2 result from AppSetIdProvider
 * to the stored BitmapListener. The single INSTANCE subscribes itself when it is created, and each
 * startCapture replaces callback, so only the latest listener is told.
 */
package screenshot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import app.tasks.DispatchTask;

import appstate.AppSetIdProvider;

import app.util.functional.ConsumerCallback;

import com.instabug.library.model.f_2;
import com.instabug.library.screenshot.ScreenshotCaptureService;
import com.instabug.library.tracking.m_2;

public final class ScreenshotCaptureHandler implements ConsumerCallback {
    public static final ScreenshotCaptureHandler INSTANCE = new ScreenshotCaptureHandler();
    public BitmapListener callback;
    public Intent mediaProjectionIntent;

    public ScreenshotCaptureHandler() {
        AppSetIdProvider.getInstance().subscribe(this);
    }

    public final void startCapture(BitmapListener listener) {
        this.callback = listener;
        Context context = m_2.i.a();
        // The listener is stored even when no context is available, but no service is started
        // then.
        if (context == null) {
            return;
        }
        Intent projectionIntent = this.mediaProjectionIntent;
        Intent intent = new Intent(context, ScreenshotCaptureService.class);
        intent.putExtra("instabug.intent.extra.MEDIA_PROJ_INTENT", projectionIntent);
        context.startService(intent);
    }

    public final void handleResult(int resultCode, Intent intent, boolean capture, BitmapListener bitmapListener) {
        Handler handler;
        Runnable runnable;
        // -1 is Activity.RESULT_OK; any other code or a null intent clears the stored Intent, so a
        // later capture starts without one.
        if (resultCode == -1 && intent != null) {
            this.mediaProjectionIntent = intent;
        } else {
            this.mediaProjectionIntent = null;
        }
        if (capture && bitmapListener != null) {
            // The Handler binds to the calling thread's Looper, and the DispatchTask runs 500 ms
            // later.
            handler = new Handler();
            runnable = new DispatchTask(14, this, bitmapListener);
        } else {
            return;
        }
        handler.postDelayed(runnable, 500L);
    }

    @Override
    public final void accept(Object value) {
        f_2 captureResult = (f_2) value;
        BitmapListener bitmapListener = this.callback;
        if (bitmapListener == null) {
            return;
        }
        int status = captureResult.a;
        // Status 0 delivers a non-null bitmap and status 1 a non-null throwable; any other status,
        // or a missing payload, is dropped without a call.
        if (status != 0) {
            if (status == 1) {
                Throwable throwable = captureResult.c;
                if (throwable != null) {
                    bitmapListener.onError(throwable);
                    return;
                }
                return;
            }
            return;
        }
        Bitmap bitmap = captureResult.b;
        if (bitmap != null) {
            bitmapListener.onSuccess2(bitmap);
        }
    }
}
