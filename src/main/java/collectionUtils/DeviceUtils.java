package collectionUtils;

import android.os.Build;

/**
 * The device a payload is sent from, as the SDK names it: its maker and model.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
