/*
 * Stand-in for R8's merged name androidx.camera.core.d_2 (in no file; CameraX has no such class): only v, the bug-report
 * SDK's capture of an activity's screen (capture.CameraCapture): its window's views drawn into a bitmap, handed to the
 * listener; a window not laid out yet throws, which the capture hands on as its error. Its flag (true from the camera
 * capture) no file tells of; it is not used.
 */
package androidx.camera.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import screenshot.BitmapListener;

public final class d_2 {
    private d_2() {
    }

    public static void v(Activity activity, boolean flag, BitmapListener listener) {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        listener.onSuccess2(bitmap);
    }
}
