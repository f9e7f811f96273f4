package com.symero.planyourgramScheduler.dataHolder;

import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/** The rotation a JPEG's EXIF data asks for (absent from the tree; written from the splash screen, which rotates by it). */
public class Exif {
    /** Degrees clockwise (0, 90, 180 or 270); 0 when the data has no EXIF orientation. */
    public static int getOrientation(byte[] jpeg) throws IOException {
        switch (new ExifInterface(new ByteArrayInputStream(jpeg)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
