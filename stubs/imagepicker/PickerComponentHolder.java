/*
 * Stand-in for the image picker library's component holder (relocated package, no registry has it):
 * the image loader the picker's screens draw thumbnails with, set by the caller.
 */
package imagepicker;

import android.net.Uri;

import java.io.File;

import loader.ImageLoader;

public final class PickerComponentHolder {
    private static final PickerComponentHolder INSTANCE = new PickerComponentHolder();

    /** Until the caller sets one, the file is decoded into the view as it is. */
    public ImageLoader imageLoader = (path, imageView, imageType) -> imageView.setImageURI(Uri.fromFile(new File(path)));

    public static PickerComponentHolder getInstance() {
        return INSTANCE;
    }
}
