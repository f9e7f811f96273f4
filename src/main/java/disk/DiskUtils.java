package disk;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.settings.FileOperation;

import com.instabug.library.util.InstabugUtils;

import java.io.IOException;

/**
 * Runs a disk operation for a context: the operation given, then executed, its file's Uri handed back (null, logged,
 * when it fails).
 */
public final class DiskUtils {
    private final Context context;
    private FileOperation operation;

    public DiskUtils(Context context) {
        this.context = context;
    }

    public DiskUtils withOperation(FileOperation operation) {
        this.operation = operation;
        return this;
    }

    public Uri execute() {
        try {
            return operation.execute();
        } catch (IOException e) {
            InstabugUtils.logErrorWithException("IBG-Core", "Disk operation failed", e);
            return null;
        }
    }
}
