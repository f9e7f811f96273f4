/*
 * Finds a directory by exact name in an input that offers one single directory and a list of
 * directories. Kind 0 checks the single directory first and falls back to the list. Any other kind
 * searches only the list. Both paths compare names with an equality test that tolerates null, and
 * both return null when nothing matches.
 */
package app.files.ops;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.y_2;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class DirectoryByName implements DirectoryPicker {

    public final int kind;

    public final String directoryName;

    /**
     * Both kinds store the name the same way, and the name must be non-null.
     */
    public DirectoryByName(String name, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(name, "spanId");
                this.directoryName = name;
                break;
            default:
                Intrinsics.checkNotNullParameter(name, "spanId");
                this.directoryName = name;
                break;
        }
    }

    public final Directory find(y_2 source) {
        String name = this.directoryName;
        Object match = null;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(source, "input");
                Directory current = source.getDirectory();
                if (current != null) {
                    if (Intrinsics.areEqual(current.getName(), name)) {
                        match = current;
                    }
                    if (match != null) {
                        return current;
                    }
                }
                // Fall back to searching the child directories.
                return new DirectoryByName(name, 1).find(source);
            }
            default: {
                Intrinsics.checkNotNullParameter(source, "input");
                Iterator it = source.getDirectories().iterator();
                // The first match wins. For example, with child directories named "a", "b", "a",
                // the first "a" is returned and the scan stops there.
                while (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((Directory) next).getName(), name)) {
                        match = next;
                        break;
                    }
                }
                return (Directory) match;
            }
        }
    }

    @Override
    public final Object invoke(Object operand) {
        switch (this.kind) {
            case 0:
                return find((y_2) operand);
            default:
                return find((y_2) operand);
        }
    }
}
