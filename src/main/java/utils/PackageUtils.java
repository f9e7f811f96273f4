package utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import jalmeria.AppInfoProvider;

/**
 * The app's package: its name and its package information (empty when it can't be read).
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static PackageInfo getPackageInfo(Context context) {
        return AppInfoProvider.getPackageInfo(context);
    }
}
