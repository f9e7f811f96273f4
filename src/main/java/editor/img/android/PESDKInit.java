/*
 * Marked with @Keep so the shrinker retains the version name and the empty init.
 */
package editor.img.android;

import androidx.annotation.Keep;

@Keep
public class PESDKInit {

    @Keep
    public static String VERSION_NAME = "10.9.0";

    @Keep
    private static void init() {
    }

}
