package fileinfo;

import android.os.Build;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * File times the bug-report SDK's data retention reads.
 */
public final class FileTimeUtils {
    private FileTimeUtils() {
    }

    /** The file's creation time in milliseconds, or -1 when the platform or the file system gives none. */
    public static long getCreationTime(File file) {
        if (Build.VERSION.SDK_INT < 26) {
            return -1L;
        }
        try {
            return Files.readAttributes(file.toPath(), BasicFileAttributes.class).creationTime().toMillis();
        } catch (Exception e) {
            return -1L;
        }
    }
}
