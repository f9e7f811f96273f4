/*
 * Holds an image attachment's URI, bitmap, loaded flag and name in public mutable fields.
 */
package app.diagnostics;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ImageAttachment extends Attachment {
    public final static int DEFAULT;

    public Uri uri;
    public Bitmap bitmap;
    public boolean loaded;
    public String name;

    static {
        DEFAULT = 0;
    }
}
