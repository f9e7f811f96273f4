/*
 * Stand-in for the photo editor SDK's base64 image helper (an R8 name, in no file, not served): `c` writes an
 * image given as base64 text to a file in the app's cache and gives that file's Uri, for a load's source.
 */
package ly.img.android.pesdk.utils;

import android.net.Uri;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import editor.img.android.SdkContext;

public final class m1_2 {
    private m1_2() {}

    public static Uri c(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        try {
            File file = File.createTempFile("imgly_source_", ".img", SdkContext.getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            throw new IllegalStateException("The embedded image could not be written", e);
        }
    }
}
