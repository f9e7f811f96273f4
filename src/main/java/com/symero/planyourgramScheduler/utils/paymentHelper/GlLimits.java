package com.symero.planyourgramScheduler.utils.paymentHelper;

import android.opengl.GLES20;

/** The GL limits of the device: the largest texture side the GL context reports. */
public final class GlLimits {
    /** What any Android GPU gives; used while no GL context answers. */
    static final int FALLBACK_TEXTURE_SIZE = 2048;
    private static int maxTextureSize;

    private GlLimits() {
    }

    /** Asked once of a GL context; without an answer (no context current) the fallback, asked again next time. */
    public static synchronized int maxTextureSize() {
        if (maxTextureSize <= 0) {
            int[] size = new int[1];
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, size, 0);
            if (size[0] > 0) {
                maxTextureSize = size[0];
            } else {
                return FALLBACK_TEXTURE_SIZE;
            }
        }
        return maxTextureSize;
    }
}
