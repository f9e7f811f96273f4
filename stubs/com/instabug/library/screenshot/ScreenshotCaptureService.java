/*
 * Stand-in for com.instabug.library.screenshot.ScreenshotCaptureService (the bug-report SDK's, in no file, not
 * served): the service that takes one screenshot through a media projection. Started with the projection's
 * permission data (screenshot/ScreenshotCaptureHandler), it mirrors the screen into an image reader whose first
 * image the tree's screenshot/ImageAvailableHandler takes; the projection's end releases the display and ends the
 * service. Without permission data the capture fails at once. Results go out on the capture bus
 * (appstate/AppSetIdProvider) as model/f_2.
 */
package com.instabug.library.screenshot;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;

import appstate.AppSetIdProvider;
import com.instabug.library.model.f_2;
import screenshot.ImageAvailableHandler;

public class ScreenshotCaptureService extends Service {
    /** The projection the screen is mirrored through. */
    public MediaProjection b;
    /** The screen's mirror; null once released. */
    public VirtualDisplay d;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent permission = intent == null ? null : intent.getParcelableExtra("instabug.intent.extra.MEDIA_PROJ_INTENT");
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        MediaProjection projection = permission == null || manager == null
                ? null : manager.getMediaProjection(Activity.RESULT_OK, permission);
        if (projection == null) {
            AppSetIdProvider.getInstance().post(new f_2(new IllegalStateException("No media projection permission")));
            stopSelf();
            return START_NOT_STICKY;
        }
        b = projection;
        Handler handler = new Handler(Looper.getMainLooper());
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                if (d != null) {
                    d.release();
                    d = null;
                }
                b = null;
                stopSelf();
            }
        }, handler);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ImageReader reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        reader.setOnImageAvailableListener(new ImageAvailableHandler(this, metrics.widthPixels, metrics.heightPixels), handler);
        d = projection.createVirtualDisplay("instabug-screenshot", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, handler);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
