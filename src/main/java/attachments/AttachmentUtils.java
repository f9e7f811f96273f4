package attachments;

import android.content.Context;

import java.io.File;

/**
 * The bug-report SDK's internal attachments directory: a folder of the app's own files (made when missing), under
 * which the early crashes are cached.
 */
public final class AttachmentUtils {
    private AttachmentUtils() {
    }

    public static File getAttachmentInternalDirectory(Context context) {
        File directory = new File(context.getFilesDir(), "instabug");
        directory.mkdirs();
        return directory;
    }
}
