package retentionfiles;

import com.instabug.library.internal.dataretention.core.RetentionPolicy;

import retention.RetentionSource;

/**
 * A directory whose files are kept as its retention policy says.
 */
public final class DirectoryRetentionSource implements RetentionSource {
    public final String path;
    public final RetentionPolicy policy;

    public DirectoryRetentionSource(String path, RetentionPolicy policy) {
        this.path = path;
        this.policy = policy;
    }
}
