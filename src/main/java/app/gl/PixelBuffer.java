/*
 * Keeps one width-by-height int pixel array, reachable directly or through an IntBuffer that wraps
 * the same array. It copies that array out with an optional vertical flip, an optional red/blue
 * byte swap, or both.
 */
package app.gl;

import java.nio.IntBuffer;

import kotlin.collections.ArraysKt;

public final class PixelBuffer {
    public final int width;
    public final int height;
    public final int[] pixels;
    public final IntBuffer pixelBuffer;

    public PixelBuffer(int width, int height) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
        pixelBuffer = IntBuffer.wrap(pixels);
    }

    public final void copyInto(int[] buffer, boolean correctFlip, boolean swizzleToBGR) {
        int width = this.width;
        int height = this.height;
        int[] data = pixels;

        // Flipping writes source row y to row height - y - 1, so with height 3 row 0 lands in row
        // 2. Doing this in place would overwrite rows not yet read, hence the same-array check.
        if (correctFlip && swizzleToBGR) {
            if (data == buffer) {
                throw new IllegalArgumentException("Buffer can not be the same, if correctFlip is not false");
            }
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int pixel = data[x + y * width];
                    // Keeps bytes 3 and 1 and swaps bytes 2 and 0, so 0xAABBCCDD becomes
                    // 0xAADDCCBB.
                    buffer[x + (height - y - 1) * width] = pixel & ~0xFF00FF | (pixel << 16 & 0xFF0000) | (pixel >> 16 & 0xFF);
                }
            }
        } else if (correctFlip) {
            if (data == buffer) {
                throw new IllegalArgumentException("Buffer can not be the same, if correctFlip is not false");
            }
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    buffer[x + (height - y - 1) * width] = data[x + y * width];
                }
            }
        } else if (swizzleToBGR) {
            // Each pixel is read and written at the same index, so this branch also works when
            // buffer is the pixel array itself.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int pixel = data[x + y * width];
                    buffer[x + y * width] = pixel & ~0xFF00FF | (pixel << 16 & 0xFF0000) | (pixel >> 16 & 0xFF);
                }
            }
        } else if (data != buffer) {
            ArraysKt.copyInto(data, buffer, 0, 0, data.length);
        }
    }
}
