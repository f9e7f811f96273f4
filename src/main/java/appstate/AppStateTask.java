package appstate;

import app.files.ops.DirectoryListing;
import app.files.ops.Operation;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.y_2;

import java.util.List;

/**
 * A file store operation run on each directory the listing gives of a root directory.
 */
public final class AppStateTask {
    private final DirectoryListing listing;
    private final Operation operation;

    public AppStateTask(DirectoryListing listing, Operation operation) {
        this.listing = listing;
        this.operation = operation;
    }

    public void execute(Directory root) {
        for (Object directory : (List) listing.invoke(new y_2(root))) {
            operation.invoke(directory);
        }
    }
}
