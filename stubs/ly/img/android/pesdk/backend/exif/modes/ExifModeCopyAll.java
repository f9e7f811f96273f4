/*
 * Stand-in for the photo editor SDK's Exif mode that copies all of the source's Exif data (not served,
 * not in the tree): every tag androidx ExifInterface knows.
 */
package ly.img.android.pesdk.backend.exif.modes;

import androidx.exifinterface.media.ExifInterface;
import java.lang.reflect.Field;

public class ExifModeCopyAll extends ExifMode {
    @Override
    protected void keepTags(ExifInterface source, ExifInterface target) {
        for (Field field : ExifInterface.class.getFields()) {
            if (field.getName().startsWith("TAG_") && field.getType() == String.class) {
                try {
                    String tag = (String) field.get(null);
                    String value = source.getAttribute(tag);
                    if (value != null) {
                        target.setAttribute(tag, value);
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }
}
