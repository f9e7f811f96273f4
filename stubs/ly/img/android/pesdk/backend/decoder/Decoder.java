/*
 * Stand-in for the photo editor SDK's decoder base (not served, not in the tree): opens a source by its Uri
 * (a file, a content provider's or a resource's) through the SDK context's content resolver.
 */
package ly.img.android.pesdk.backend.decoder;

import android.net.Uri;
import editor.img.android.SdkContext;
import java.io.FileNotFoundException;
import java.io.InputStream;

public abstract class Decoder {
    public static InputStream getInputStream(Uri uri) throws FileNotFoundException {
        return uri == null ? null : SdkContext.getContext().getContentResolver().openInputStream(uri);
    }
}
