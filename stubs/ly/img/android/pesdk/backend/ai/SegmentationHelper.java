/*
 * Stand-in for the photo editor SDK's segmentation helper (its on-device model is not served, in no file): a
 * picture, asked for when its turn comes, split on a worker thread into its subject and its background, and the
 * mask handed to the callback (white and opaque over the subject, clear over the background) with whether a
 * subject was told apart. Here the background is what joins the picture's border in about the border's colour.
 */
package ly.img.android.pesdk.backend.ai;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayDeque;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SegmentationHelper {
    /** How far (summed over red, green, blue) a background pixel may be from the border's mean colour. */
    private static final int TOLERANCE = 96;

    private Function2<? super Bitmap, ? super Boolean, Unit> onSegmentationDone;
    private volatile boolean released;

    public void setOnSegmentationDone(Function2<? super Bitmap, ? super Boolean, Unit> callback) {
        onSegmentationDone = callback;
    }

    public void lazyProcessFromBitmap(boolean selfie, Function0<Bitmap> bitmapSource) {
        new Thread(() -> {
            Bitmap bitmap = released ? null : bitmapSource.invoke();
            if (bitmap == null || released) {
                return;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            boolean[] background = backgroundOf(pixels, width, height);
            int subject = 0;
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = background[i] ? Color.TRANSPARENT : Color.WHITE;
                subject += background[i] ? 0 : 1;
            }
            Bitmap mask = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            Function2<? super Bitmap, ? super Boolean, Unit> callback = onSegmentationDone;
            if (callback != null && !released) {
                callback.invoke(mask, subject > 0 && subject < pixels.length);
            }
        }, "SegmentationHelper").start();
    }

    /** The pixels joined to the border whose colour is near the border's mean colour (or see-through). */
    private static boolean[] backgroundOf(int[] pixels, int width, int height) {
        long red = 0, green = 0, blue = 0;
        int count = 0;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i = 0; i < pixels.length; i++) {
            int x = i % width, y = i / width;
            if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                red += Color.red(pixels[i]);
                green += Color.green(pixels[i]);
                blue += Color.blue(pixels[i]);
                count++;
                queue.add(i);
            }
        }
        int mean = Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
        boolean[] background = new boolean[pixels.length];
        boolean[] seen = new boolean[pixels.length];
        while (!queue.isEmpty()) {
            int i = queue.poll();
            if (seen[i]) {
                continue;
            }
            seen[i] = true;
            int pixel = pixels[i];
            int distance = Math.abs(Color.red(pixel) - Color.red(mean)) + Math.abs(Color.green(pixel) - Color.green(mean))
                    + Math.abs(Color.blue(pixel) - Color.blue(mean));
            if (Color.alpha(pixel) > 0 && distance > TOLERANCE) {
                continue;
            }
            background[i] = true;
            int x = i % width, y = i / width;
            if (x > 0) queue.add(i - 1);
            if (x < width - 1) queue.add(i + 1);
            if (y > 0) queue.add(i - width);
            if (y < height - 1) queue.add(i + width);
        }
        return background;
    }

    public void release() {
        released = true;
        onSegmentationDone = null;
    }
}
