package decoder;

import android.os.Build;

/**
 * The device's API level as the player's decoders read it.
 */
public final class Vp8DecoderUtils {

    public static final int apiLevel = Build.VERSION.SDK_INT;

    private Vp8DecoderUtils() {
    }
}
