/*
 * Selects a file from its input. Kind 0 scans a directory listing and returns the entry with the
 * latest modification time. It returns null when the listing is null or empty. Other kinds cast
 * the operand to v_2 and return its c() result.
 */
package app.files.ops;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.sessionreplay.monitoring.v_2;

import java.io.File;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

public final class NewestFileSelector implements FileSelector {

    public final int kind;

    public NewestFileSelector(int kind) {
        this.kind = kind;
    }

    public static File newestFile(Directory directory) {
        Intrinsics.checkNotNullParameter(directory, "input");
        File[] listFiles = directory.listFiles();
        File file;
        if (listFiles != null && listFiles.length != 0) {
            file = listFiles[0];
            int lastIndex = listFiles.length - 1;
            // A listing with one entry returns that entry without reading any timestamp.
            if (lastIndex != 0) {
                long lastModified = file.lastModified();
                // IntRange(1, lastIndex) includes both ends, so each entry after the first is
                // compared.
                IntIterator it = new IntRange(1, lastIndex).iterator();
                while (it.hasNext()) {
                    File candidate = listFiles[it.nextInt()];
                    long candidateModified = candidate.lastModified();
                    // The strict comparison keeps the earliest-listed file on ties. For example,
                    // times 5, 9, 9 pick the entry at index 1.
                    if (lastModified < candidateModified) {
                        file = candidate;
                        lastModified = candidateModified;
                    }
                }
            }
        } else {
            file = null;
        }
        return file;
    }

    @Override
    public final Object invoke(Object operand) {
        switch (this.kind) {
            case 0:
                return newestFile((Directory) operand);
            default: {
                v_2 session = (v_2) operand;
                Intrinsics.checkNotNullParameter(session, "input");
                return session.c();
            }
        }
    }
}
