/*
 * Holds a packed RGBA byte buffer for GL pixels and turns it into a Bitmap.
 */
package app.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;

public final class GlPixelData {
    public final int width;
    public final int height;
    public final int format;
    public final int type;
    public final ByteBuffer buffer;

    public GlPixelData(int width, int height) {
        this.width = width;
        this.height = height;
        format = GLES20.GL_RGBA;
        type = GLES20.GL_UNSIGNED_BYTE;
        // Four bytes per pixel, so 2 by 3 pixels take 24 bytes.
        buffer = ByteBuffer.wrap(new byte[width * height * 4]);
    }

    public static Bitmap toBitmap(GlPixelData data) {
        Bitmap bitmap = Bitmap.createBitmap(data.width, data.height, Bitmap.Config.ARGB_8888);
        // Rewind first, because copyPixelsFromBuffer reads from the current position.
        data.buffer.position(0);
        bitmap.copyPixelsFromBuffer(data.buffer);
        return bitmap;
    }
}
