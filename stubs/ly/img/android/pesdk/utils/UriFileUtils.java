/*
 * Stand-in for the photo editor SDK's Uri helpers (not served, not in the tree): the set that collects the
 * Uris whose read permission a SettingsList keeps while it is written, and their release; an app asset's
 * Uri (file:///android_asset/...) and its path, a Uri's content copied into a file.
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

    public static boolean isAssetUri(Uri uri) {
        return "file".equals(uri.getScheme()) && uri.getPath() != null && uri.getPath().startsWith("/android_asset/");
    }

    public static String assetPath(Uri uri) {
        return uri.getPath().substring("/android_asset/".length());
    }

    public static void writeUriToFile(java.io.File file, Uri uri) throws java.io.IOException {
        try (java.io.InputStream in = SdkContext.getContext().getContentResolver().openInputStream(uri);
             java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            if (in == null) {
                throw new java.io.FileNotFoundException(uri.toString());
            }
            byte[] buffer = new byte[8192];
            for (int read = in.read(buffer); read >= 0; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
        }
    }
}
