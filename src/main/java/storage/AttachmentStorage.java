package storage;

import android.content.Context;

import java.io.File;

import attachments.AttachmentUtils;
import kotlin.io.FilesKt;

/**
 * The bug-report SDK's attachments directory (its internal one, {@link AttachmentUtils}) and its clearing.
 */
public final class AttachmentStorage {
    private AttachmentStorage() {
    }

    public static File getDirectory(Context context) {
        return AttachmentUtils.getAttachmentInternalDirectory(context);
    }

    /** Deletes everything inside the directory; the directory itself stays. */
    public static void clear(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                FilesKt.deleteRecursively(child);
            }
        }
    }
}
