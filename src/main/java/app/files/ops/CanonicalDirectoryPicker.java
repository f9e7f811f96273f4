/*
 * Wraps another directory query. It runs that query on the given directory and, when the query
 * yields a directory, passes the result through r_2.k0 before returning it.
 */
package app.files.ops;

import androidx.camera.core.impl.utils.r_2;

import com.instabug.library.internal.filestore.Directory;
import kotlin.jvm.internal.Intrinsics;

public final class CanonicalDirectoryPicker implements DirectoryQuery {

    public final DirectoryQuery picker;

    public CanonicalDirectoryPicker(DirectoryQuery directoryQuery) {
        Intrinsics.checkNotNullParameter(directoryQuery, "directorySelector");
        this.picker = directoryQuery;
    }

    @Override
    public final Object invoke(Object operand) {
        Directory directory = (Directory) operand;
        Intrinsics.checkNotNullParameter(directory, "input");
        Directory picked = (Directory) this.picker.invoke(directory);
        // A null from the wrapped query returns null at once, without calling r_2.k0.
        if (picked == null) {
            return null;
        }
        return r_2.k0(picked);
    }
}
