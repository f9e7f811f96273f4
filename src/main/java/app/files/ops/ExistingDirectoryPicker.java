/*
 * Returns the input's single directory. Kind 0 returns it only when it is non-null and exists on
 * disk, and null otherwise. Any other kind returns it as it is, null included.
 */
package app.files.ops;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.y_2;
import kotlin.jvm.internal.Intrinsics;

public final class ExistingDirectoryPicker implements DirectoryPicker {

    public final int kind;

    public ExistingDirectoryPicker(int kind) {
        this.kind = kind;
    }

    public final Directory pick(y_2 source) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(source, "input");
                Directory directory = source.getDirectory();
                // The null check comes first, so exists() is never called on a missing reference.
                // A directory that is recorded but gone from disk gives null.
                if (directory == null || !directory.exists()) {
                    return null;
                }
                return directory;
            }
            default:
                Intrinsics.checkNotNullParameter(source, "input");
                return source.getDirectory();
        }
    }

    @Override
    public final Object invoke(Object operand) {
        switch (this.kind) {
            case 0:
                return pick((y_2) operand);
            default:
                return pick((y_2) operand);
        }
    }
}
