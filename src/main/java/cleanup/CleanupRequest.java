package cleanup;

import com.instabug.fatalhangs.configuration.FileLister;

/**
 * A request to clean up one directory of the bug-report SDK: the lister that lists it and its path.
 */
public final class CleanupRequest {
    public final FileLister lister;
    public final Object path;

    public CleanupRequest(FileLister lister, String path) {
        this.lister = lister;
        this.path = path;
    }
}
