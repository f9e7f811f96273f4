/*
 * Returns the least recently modified directory from the input's directory list. It does so only
 * when the list holds more than 100 entries, and returns null otherwise. The input's single
 * directory is never considered.
 */
package app.files.ops;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.y_2;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OldestDirectoryPicker implements DirectoryPicker {

    @Override
    public final Object invoke(Object operand) {
        DirectorySource source = (y_2) operand;
        Intrinsics.checkNotNullParameter(source, "input");
        List directories = source.getDirectories();
        // Only pick a directory once there are more than 100 of them.
        if (directories.size() <= 100) {
            directories = null;
        }
        if (directories == null) {
            return null;
        }
        Iterator it = directories.iterator();
        if (!it.hasNext()) {
            return null;
        }
        Object next = it.next();
        if (it.hasNext()) {
            long lastModified = ((Directory) next).lastModified();
            do {
                Object candidate = it.next();
                long candidateLastModified = ((Directory) candidate).lastModified();
                // The strict comparison keeps the first of equally old directories. For example,
                // with 101 entries whose times start 9, 3, 3 and are higher after that, the second
                // entry is returned.
                if (lastModified > candidateLastModified) {
                    next = candidate;
                    lastModified = candidateLastModified;
                }
            } while (it.hasNext());
        }
        return (Directory) next;
    }
}
