/*
 * Stand-in for the photo editor SDK's Exif reader and writer (not served, not in the tree): the tags an
 * export sets, by their Exif names (androidx ExifInterface reads and writes them).
 */
package ly.img.android.pesdk.backend.exif;

import androidx.exifinterface.media.ExifInterface;

public final class Exify {
    public enum TAG {
        ORIENTATION(ExifInterface.TAG_ORIENTATION);

        public final String name;

        TAG(String name) {
            this.name = name;
        }
    }
}
