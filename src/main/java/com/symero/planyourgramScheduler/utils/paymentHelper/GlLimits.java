package com.symero.planyourgramScheduler.utils.paymentHelper;

import android.opengl.GLES20;

/** The GL limits of the device: the largest texture side the GL context reports; the photo editor's PCM mix, points scaled. */
public final class GlLimits implements java.util.function.BiPredicate<Object, Object> {
    /** What any Android GPU gives; used while no GL context answers. */
    static final int FALLBACK_TEXTURE_SIZE = 2048;
    private static int maxTextureSize;

    /** The kind of R8's merged lambda the crash report helpers make of it (CrashReportUtils.paymentFactory: 3). */
    public int kind;

    private GlLimits() {
    }

    public GlLimits(int kind) {
        this.kind = kind;
    }

    /** Kind 3, the recording button's state comparer: whether the two values are equal. */
    @Override
    public boolean test(Object first, Object second) {
        return java.util.Objects.equals(first, second);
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

    /** Scales points given as x, y by turns: each x by scaleX, each y by scaleY (the paint layer's quad). */
    public static void scale(float[] points, float scaleX, float scaleY) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] *= scaleX;
            points[i + 1] *= scaleY;
        }
    }

    /**
     * Mixes source into target, sample by sample, by a balance from -1 (target alone) over 0 (both at full
     * level) to 1 (source alone); a sum beyond the 16-bit range is clipped.
     */
    public static void mixInto(short[] target, short[] source, float balance) {
        float targetLevel = balance > 0 ? 1 - balance : 1;
        float sourceLevel = balance < 0 ? 1 + balance : 1;
        int length = Math.min(target.length, source.length);
        for (int i = 0; i < length; i++) {
            float mixed = target[i] * targetLevel + source[i] * sourceLevel;
            target[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(mixed)));
        }
    }
}
