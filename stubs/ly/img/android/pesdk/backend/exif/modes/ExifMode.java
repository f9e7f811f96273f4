/*
 * Stand-in for the photo editor SDK's Exif mode (not served, not in the tree): what an export does with
 * the source's Exif data. writeExif writes the exported JPEG (whole, or its header only) with the Exif
 * tags the mode keeps of the source and the values set here (androidx ExifInterface writes them).
 */
package ly.img.android.pesdk.backend.exif.modes;

import androidx.exifinterface.media.ExifInterface;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import ly.img.android.pesdk.backend.exif.Exify;

public abstract class ExifMode implements Serializable {
    private final HashMap<Exify.TAG, Short> values = new HashMap<>();

    public void setExifTagValue(Exify.TAG tag, short value) {
        values.put(tag, value);
    }

    /** Copies what the mode keeps of the source's tags. */
    protected abstract void keepTags(ExifInterface source, ExifInterface target);

    public void writeExif(InputStream source, InputStream jpeg, OutputStream output, boolean closeOutput) throws IOException {
        File file = File.createTempFile("exif", ".jpg");
        try {
            try (OutputStream copy = new FileOutputStream(file)) {
                copy(jpeg, copy);
            }
            ExifInterface target = new ExifInterface(file);
            if (source != null) {
                keepTags(new ExifInterface(source), target);
            }
            for (Map.Entry<Exify.TAG, Short> value : values.entrySet()) {
                target.setAttribute(value.getKey().name, String.valueOf(value.getValue()));
            }
            target.saveAttributes();
            try (InputStream written = new FileInputStream(file)) {
                copy(written, output);
            }
            if (closeOutput) {
                output.close();
            }
        } finally {
            file.delete();
        }
    }

    private static void copy(InputStream from, OutputStream to) throws IOException {
        byte[] buffer = new byte[8192];
        for (int read; (read = from.read(buffer)) != -1; ) {
            to.write(buffer, 0, read);
        }
    }
}
