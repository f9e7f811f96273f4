package app.retention;

import java.io.File;

/**
 * A file under a data retention policy; a data retention task of mode 1 deletes it.
 */
public final class FileHolder {
    public final File file;

    public FileHolder(File file) {
        this.file = file;
    }
}
