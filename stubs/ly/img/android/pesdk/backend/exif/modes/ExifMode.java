/*
 * Stand-in for the photo editor SDK's Exif mode (not served, not in the tree): what an export does with
 * the source's Exif data; its savers (operator/rox/saver, not in the build) are what read it.
 */
package ly.img.android.pesdk.backend.exif.modes;

import java.io.Serializable;

public abstract class ExifMode implements Serializable {
}
