/*
 * Keeps the listed directories whose name appears in a given list of names, in their original
 * order. The input's single directory is not looked at.
 */
package app.files.ops;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.y_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DirectoryNameFilter implements DirectoryListing {

    /**
     * Names are matched by equals through contains, so duplicate names add nothing.
     */
    public final List names;

    public DirectoryNameFilter(List names) {
        this.names = names;
    }

    @Override
    public final Object invoke(Object operand) {
        DirectorySource source = (y_2) operand;
        Intrinsics.checkNotNullParameter(source, "input");
        Iterable directories = source.getDirectories();
        // An empty listing, or one with no matches, gives an empty list, never null.
        ArrayList matching = new ArrayList<>();
        for (Object item : directories) {
            File file = (Directory) item;
            if (this.names.contains(file.getName())) {
                matching.add(item);
            }
        }
        return matching;
    }
}
