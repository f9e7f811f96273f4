/*
 * Lists the directories of an input. Kind 0 returns a new list with every listed directory, then
 * the single directory when it is present. Other kinds return the input's own list unchanged.
 */
package app.files.ops;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.y_2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class DirectoryLister implements DirectoryListing {

    public final int kind;

    public DirectoryLister(int kind) {
        this.kind = kind;
    }

    public final List listDirectories(y_2 source) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(source, "input");
                // The copy keeps the append below from changing the input's list. For example, two
                // listed directories plus a present single directory give a three-entry list, with
                // the single directory last.
                ArrayList list = new ArrayList<>(source.getDirectories());
                Directory directory = source.getDirectory();
                if (directory != null) {
                    list.add(directory);
                }
                return list;
            }
            default:
                Intrinsics.checkNotNullParameter(source, "input");
                return source.getDirectories();
        }
    }

    @Override
    public final Object invoke(Object operand) {
        switch (this.kind) {
            case 0:
                return listDirectories((y_2) operand);
            default:
                return listDirectories((y_2) operand);
        }
    }
}
