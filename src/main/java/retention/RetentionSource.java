package retention;

/**
 * A source of files under a data retention policy (a directory: retentionfiles.DirectoryRetentionSource).
 */
public interface RetentionSource {
}
