/*
 * Stand-in for the photo editor SDK's Exif mode that copies all of the source's Exif data (not served,
 * not in the tree).
 */
package ly.img.android.pesdk.backend.exif.modes;

public class ExifModeCopyAll extends ExifMode {
}
