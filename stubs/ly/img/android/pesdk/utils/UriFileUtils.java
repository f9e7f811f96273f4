/*
 * Stand-in for the photo editor SDK's Uri helpers (not served, not in the tree): the set that collects the
 * Uris whose read permission a SettingsList keeps while it is written, and their release.
 */
package ly.img.android.pesdk.utils;

import android.content.Intent;
import android.net.Uri;

import java.util.Set;

import editor.img.android.SdkContext;

public final class UriFileUtils {
    public static Set<String> savedUriPermissions;

    private UriFileUtils() {
    }

    public static void releaseUriPermissions(Set<String> uris) {
        for (String uri : uris) {
            try {
                SdkContext.getContext().getContentResolver()
                        .releasePersistableUriPermission(Uri.parse(uri), Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (SecurityException ignored) {
                // the permission was not held (any more)
            }
        }
    }
}
