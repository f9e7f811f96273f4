package ly.img.android.pesdk.utils;

import ly.img.android.pesdk.backend.model.chunk.Releasable;

/**
 * Source of 16-bit sample data read into a caller's buffer.
 */
public interface ShortDataReader extends Releasable {
    /**
     * Fills buffer from offset with up to length values taken at position; the long result is
     * decided by implementations.
     */
    long readData(short[] buffer, long position, int offset, int length);
}
