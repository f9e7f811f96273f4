/*
 * Stand-in for the support RenderScript Allocation (renderscript-v8, served by no registry): a copy of a
 * bitmap's pixels that a script reads or writes, copied back to a bitmap by copyTo. Only the members the
 * code calls.
 */
package android.support.v8.renderscript;

import android.graphics.Bitmap;

public class Allocation {
    public static final int USAGE_SCRIPT = 1;

    public enum MipmapControl { MIPMAP_NONE }

    final int width;
    final int height;
    final int[] pixels;

    Allocation(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap b, MipmapControl mips, int usage) {
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new Allocation(b.getWidth(), b.getHeight(), pixels);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** A bitmap's cells are four bytes each. */
    public Type getType() {
        return new Type(Element.U8_4(null));
    }

    public int[] getPixels() {
        return pixels;
    }

    public void copyTo(Bitmap b) {
        b.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
