package storage;

import android.content.Context;

import com.instabug.library.InstabugContext;

import java.io.File;

/**
 * Folders of the bug-report SDK under its attachments directory ({@link AttachmentStorage}).
 */
public final class DirectoryProvider {
    private DirectoryProvider() {
    }

    /** Empties the named folder; without the SDK's context there is nothing to clear. */
    public static void clearDirectory(String name) {
        Context context = InstabugContext.getContext();
        if (context == null) {
            return;
        }
        File directory = new File(AttachmentStorage.getDirectory(context), name);
        if (directory.exists()) {
            AttachmentStorage.clear(directory);
        }
    }
}
