/*
 * Runs a file selector on a directory and acts on the file it picks. Kind 0 passes the selected
 * file through r_2.l0 and, when that yields a file, hands it to r_2.I. Any other kind passes it
 * through r_2.k0 and hands a non-null result to r_2.L. Each branch runs inside a try block, and a
 * thrown error becomes a failure result that is logged, not thrown.
 */
package app.files.ops;

import androidx.camera.core.impl.utils.r_2;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.util.extenstions.b_2;

import java.io.File;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import results.ResultLogger;
import kotlin.jvm.internal.Intrinsics;

public final class FileOperation implements Operation {

    public final int kind;

    /**
     * Called with the directory, the selector must return a File or null. Any other type fails the
     * cast inside the try block and is logged.
     */
    public final FileSelector operation;

    /**
     * The kind matters only in execute. Both branches store the selector the same way.
     */
    public FileOperation(FileSelector fileSelector, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.operation = fileSelector;
                break;
            default:
                this.operation = fileSelector;
                break;
        }
    }

    public final void execute(Directory directory) {
        int kind = this.kind;
        Operation selector = this.operation;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(directory, "input");
                Object result;
                try {
                    b_2.a("[File Op] Creating new file in parent directory " + directory);
                    // The selector's output drives everything below. For example, a
                    // NewestFileSelector of kind 0 yields the most recently modified file, or null
                    // for an empty directory.
                    File file = (File) selector.invoke(directory);
                    Object outcome;
                    if (file != null) {
                        b_2.g("[File Op] Selected file " + file + " for operations");
                        File nonExistingFile = r_2.l0(file);
                        // When r_2.l0 gives null, nothing is passed to r_2.I. The outcome becomes
                        // Unit, so logFailure receives a non-failure value.
                        if (nonExistingFile != null) {
                            outcome = results.Results.box(r_2.I(nonExistingFile));
                        } else {
                            b_2.b("[File Op] Selected file already exists", "IBG-Core");
                            outcome = Unit.INSTANCE;
                        }
                    } else {
                        b_2.b("[File Op] Selected file already exists", "IBG-Core");
                        outcome = Unit.INSTANCE;
                    }
                    result = outcome;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                ResultLogger.logFailure(result, b_2.f("[File Op] Error while creating new file."), null, 6);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(directory, "input");
                Object result;
                try {
                    b_2.a("[File Op] Deleting file in parent directory " + directory);
                    File file = (File) selector.invoke(directory);
                    File existingFile;
                    Object deletion;
                    // A null selection and a null from r_2.k0 both leave the result null, and
                    // r_2.L is not called.
                    if (file != null && (existingFile = r_2.k0(file)) != null) {
                        deletion = results.Results.box(r_2.L(existingFile));
                    } else {
                        deletion = null;
                    }
                    result = deletion;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                ResultLogger.logFailure(result, b_2.f("[File Op] Error while deleting file."), null, 6);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object operand) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                execute((Directory) operand);
                return unit;
            default:
                execute((Directory) operand);
                return unit;
        }
    }
}
