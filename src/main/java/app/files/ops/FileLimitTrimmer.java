/*
 * Trims a directory down to a set number of files. The listing is sorted by last-modified time,
 * oldest first, and each surplus file at the front is passed to r_2.L. Any thrown error becomes a
 * failure result that is logged, not thrown.
 */
package app.files.ops;

import androidx.camera.core.impl.utils.r_2;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.util.extenstions.b_2;

import java.io.File;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import results.ResultLogger;
import kotlin.jvm.internal.Intrinsics;

public final class FileLimitTrimmer implements Operation {

    /**
     * The number of files to keep. A limit of zero passes every listed file to r_2.L.
     */
    public final int limit;

    public FileLimitTrimmer(int limit) {
        this.limit = limit;
    }

    public final void trim(Directory directory) {
        int limit = this.limit;
        Intrinsics.checkNotNullParameter(directory, "input");
        Object result;
        try {
            b_2.a("[File Op] Deleting oldest files on limit " + limit + " in parent directory " + directory);
            File[] listFiles = directory.listFiles();
            List sortedFiles;
            // listFiles returns null when the path is not a readable directory. That case is
            // treated as an empty listing.
            if (listFiles != null) {
                sortedFiles = kotlin.collections.ArraysKt.sortedWith(listFiles, java.util.Comparator.comparingLong(File::lastModified));
            } else {
                sortedFiles = null;
            }
            if (sortedFiles == null) {
                sortedFiles = EmptyList.INSTANCE;
            }
            // Example: 7 files with a limit of 5 give 2, so the two oldest go to r_2.L. Example: 3
            // files with a limit of 5 give -2, and the method returns early without logging.
            int excess = sortedFiles.size() - limit;
            if (excess < 0) {
                return;
            }
            for (int index = 0; index < excess; index++) {
                Object file = sortedFiles.get(index);
                Intrinsics.checkNotNullExpressionValue(file, "existingFiles[index]");
                r_2.L((File) file);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ResultLogger.logFailure(result, b_2.f("[File Op] Error while deleting oldest files on limit."), null, 6);
    }

    @Override
    public final Object invoke(Object operand) {
        trim((Directory) operand);
        return Unit.INSTANCE;
    }
}
