/*
 * Stand-in for the photo editor SDK's bitmap helpers (not served, not in the tree): the empty bitmap that
 * stands for no image (one transparent pixel), the one shown for a file that can't be read (a grey square, a
 * placeholder of its art); a resource's entry name; a drawable resource decoded (the broken one's art if it can't be);
 * an image file decoded at the smallest power-of-two step down whose shorter side still reaches a size.
 */
package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;

public final class BitmapUtils {
    public static final Bitmap NOTHING_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    public static final Bitmap BROKEN_IMAGE = Bitmap.createBitmap(new int[]{0xFF808080}, 1, 1, Bitmap.Config.ARGB_8888);

    private BitmapUtils() {
    }

    public static Bitmap loadBitmap(android.content.res.Resources resources, int resourceId) {
        try {
            Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(resources, resourceId);
            return bitmap != null ? bitmap : BROKEN_IMAGE;
        } catch (android.content.res.Resources.NotFoundException unknown) {
            return BROKEN_IMAGE;
        }
    }

    public static String getResourceName(int resourceId) {
        try {
            return editor.img.android.SdkContext.getResources().getResourceEntryName(resourceId);
        } catch (android.content.res.Resources.NotFoundException unknown) {
            return String.valueOf(resourceId);
        }
    }

    /** The image file at path, decoded at most halved as often as its shorter side stays at least size; null if unreadable. */
    public static Bitmap loadScaledBitmap(int size, String path) {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        int shorter = Math.min(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (size > 0 && shorter / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return android.graphics.BitmapFactory.decodeFile(path, options);
    }
}
