package storage;

import android.content.Context;

import java.io.File;

/**
 * Directories of the bug-report SDK on disk.
 */
public final class DiskUtils {
    private DiskUtils() {
    }

    /** The SDK's log files: the "logs" folder of its directory ({@link AttachmentStorage}). */
    public static File getLogsDirectory(Context context) {
        return new File(AttachmentStorage.getDirectory(context), "logs");
    }
}
