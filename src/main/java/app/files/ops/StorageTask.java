/*
 * Groups several storage jobs, chosen by kind. Kinds 0 to 2 pass a directory through r_2.k0 or
 * r_2.l0 and then to r_2.M, r_2.Y or r_2.Z, and they log any thrown error instead of throwing it.
 * Kind 3 archives the files of a session's screenshots directory through zipFiles and then deletes
 * that directory. Higher kinds total sizes over a list of sessions. invoke rethrows failures
 * unchecked.
 */
package app.files.ops;

import androidx.camera.core.impl.utils.r_2;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.sessionreplay.monitoring.e_2;
import com.instabug.library.sessionreplay.monitoring.j_2;
import com.instabug.library.sessionreplay.w_2;
import com.instabug.library.util.extenstions.b_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import results.ResultLogger;
import kotlin.jvm.internal.Intrinsics;

public final class StorageTask implements Operation {

    /**
     * Values 0, 1 and 2 pick directory jobs in runOn, 3 picks screenshot archiving, and any other
     * value picks the size total. OperationChain's no-argument constructor uses 3.
     */
    public final int kind;

    public StorageTask(int kind) {
        this.kind = kind;
    }

    /**
     * Writes each listed file into the archive as a flat entry named by its bare file name. Files
     * that share a name produce duplicate entry names, which ZipOutputStream rejects with a
     * ZipException.
     */
    public static void zipFiles(File zipFile, ArrayList files) throws e_2, IOException {
        File parentFile = zipFile.getParentFile();
        // The parent goes to r_2.Z only when the path has a parent and it is missing on disk. The
        // form with the ternary and null is only an existence test.
        if (parentFile != null && (parentFile.exists() ? parentFile : null) == null) {
            r_2.Z(parentFile);
        }
        // The same existence test applies to the archive itself. A missing archive is passed to
        // r_2.I before the r_2.k0 call below.
        if ((zipFile.exists() ? zipFile : null) == null) {
            r_2.I(zipFile);
        }
        File existingFile = r_2.k0(zipFile);
        // A null from r_2.k0 stops the method with e_2, which carries the archive path, before any
        // stream is opened.
        if (existingFile == null) {
            String path = zipFile.toString();
            Intrinsics.checkNotNullExpressionValue(path, "this.toString()");
            throw new e_2(path);
        }
        // FileOutputStream truncates an existing file, so each call replaces the archive's earlier
        // contents instead of appending to them.
        ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(existingFile));
        try {
            Iterator it = files.iterator();
            while (it.hasNext()) {
                File entryFile = (File) it.next();
                FileInputStream fileInputStream = new FileInputStream(entryFile);
                // Each entry is started before its bytes are copied. putNextEntry also closes the
                // previous entry.
                zipOutputStream.putNextEntry(new ZipEntry(entryFile.getName()));
                try {
                    // The copy uses a 1024-byte buffer, and closeFinally closes the input whether
                    // or not the copy throws.
                    kotlin.io.ByteStreamsKt.copyTo(fileInputStream, zipOutputStream, 1024);
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
            }
        } catch (Throwable th) {
            kotlin.io.CloseableKt.closeFinally(zipOutputStream, th);
            throw th;
        }
        // Closing the zip stream finishes the archive by writing its trailing directory. Without
        // this step the file would be incomplete.
        kotlin.io.CloseableKt.closeFinally(zipOutputStream, null);
    }

    /**
     * Runs one of three directory jobs, chosen by kind, and does not throw. Each body's errors
     * become a failure result that is passed to ResultLogger.logFailure. When the r_2 lookup gives
     * null, outcome stays Unit, so only a message is logged.
     */
    public final void runOn(Directory directory) {
        Object outcome = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(directory, "input");
                Object result;
                try {
                    b_2.a("[File Op] Deleting directory " + directory);
                    // Kind 0 acts only when r_2.k0 yields a directory.
                    Directory existingDirectory = r_2.k0(directory);
                    if (existingDirectory != null) {
                        outcome = results.Results.box(r_2.M(existingDirectory));
                    } else {
                        b_2.b("[File Op] Directory doesn't exist (already deleted)", "IBG-Core");
                    }
                    result = outcome;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                ResultLogger.logFailure(result, b_2.f("[File Op] Error while deleting directory."), null, 6);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(directory, "input");
                Object result;
                try {
                    b_2.a("[File Op] Making directory " + directory + ".");
                    // Kinds 1 and 2 share this shape. They differ only in passing the r_2.l0
                    // result to r_2.Y or r_2.Z, and in their log texts.
                    Directory newDirectory = (Directory) r_2.l0(directory);
                    if (newDirectory != null) {
                        outcome = results.Results.box(r_2.Y(newDirectory));
                    } else {
                        b_2.b("[File Op] Directory already exists.", "IBG-Core");
                    }
                    result = outcome;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                ResultLogger.logFailure(result, b_2.f("[File Op] Error while making directory."), null, 6);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(directory, "input");
                Object result;
                try {
                    b_2.a("[File Op] Making directory " + directory + " with ancestors.");
                    Directory newDirectory = (Directory) r_2.l0(directory);
                    if (newDirectory != null) {
                        outcome = results.Results.box(r_2.Z(newDirectory));
                    } else {
                        b_2.b("[File Op] Directory already exists.", "IBG-Core");
                    }
                    result = outcome;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                ResultLogger.logFailure(result, b_2.f("[File Op] Error while making directory with ancestors."), null, 6);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object operand) {
        // The outer catch hands every throwable to rethrowUnchecked. So checked exceptions from
        // zipFiles leave invoke, even though Operation.invoke declares none.
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0:
                    runOn((Directory) operand);
                    return unit;
                case 1:
                    runOn((Directory) operand);
                    return unit;
                case 2:
                    runOn((Directory) operand);
                    return unit;
                case 3: {
                    w_2 session = (w_2) operand;
                    Intrinsics.checkNotNullParameter(session, "input");
                    Object result;
                    try {
                        // Only the top level of the session's screenshots directory is read. A
                        // missing directory gives a null listing, and then this branch does
                        // nothing.
                        File[] listFiles = new Directory(session.d(), "screenshots").listFiles();
                        if (listFiles != null) {
                            ArrayList screenshots = new ArrayList<>();
                            for (File file : listFiles) {
                                // Subdirectories are skipped. For example, three images and one
                                // folder give three entries to archive.
                                if (!file.isDirectory()) {
                                    screenshots.add(file);
                                }
                            }
                            ArrayList list = null;
                            // An empty selection skips both zipping and deletion, so a directory
                            // holding only subfolders stays in place.
                            if (!screenshots.isEmpty()) {
                                list = screenshots;
                            }
                            if (list != null) {
                                zipFiles(session.c(), list);
                                // Deletion runs only after zipFiles returns, so if archiving
                                // throws, the screenshots are kept.
                                kotlin.io.FilesKt.deleteRecursively(new Directory(session.d(), "screenshots"));
                            }
                        }
                        result = unit;
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    // Unlike runOn, this branch does not swallow errors. A failure is wrapped in
                    // j_2 and thrown, and it reaches callers such as OperationChain's second pass.
                    Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (failure != null) {
                        throw new j_2(failure);
                    }
                    ResultKt.throwOnFailure(result);
                    return unit;
                }
                default: {
                    // Totals the sizes across sessions, starting from zero, so an empty list
                    // returns 0.
                    Iterable sessions = (List) operand;
                    Intrinsics.checkNotNullParameter(sessions, "input");
                    Long zero = 0L;
                    Iterator it = sessions.iterator();
                    Number total = zero;
                    while (it.hasNext()) {
                        w_2 session = (w_2) it.next();
                        long previousTotal = total.longValue();
                        // The length of session.b() is used when that file exists. Otherwise
                        // session.a() is measured, and a session with neither file adds 0 for this
                        // part.
                        File file = session.b();
                        if (!file.exists()) {
                            file = null;
                        }
                        Long length;
                        if (file != null) {
                            length = file.length();
                        } else {
                            length = null;
                        }
                        long fileSize;
                        if (length == null) {
                            File alternateFile = session.a();
                            if (!alternateFile.exists()) {
                                alternateFile = null;
                            }
                            if (alternateFile != null) {
                                length = alternateFile.length();
                            } else {
                                length = null;
                            }
                            if (length == null) {
                                fileSize = 0L;
                            } else {
                                fileSize = length;
                            }
                        } else {
                            fileSize = length;
                        }
                        File screenshotsDirectory = new Directory(session.d(), "screenshots");
                        if (!screenshotsDirectory.exists()) {
                            screenshotsDirectory = null;
                        }
                        File[] screenshots;
                        Long screenshotsLength;
                        // Screenshot size is the sum of the lengths of the directory's direct
                        // entries. An empty directory gives 0 and still counts as present, so the
                        // archive is not checked.
                        if (screenshotsDirectory != null && (screenshots = screenshotsDirectory.listFiles()) != null) {
                            screenshotsLength = zero;
                            for (File screenshot : screenshots) {
                                long sum = screenshotsLength.longValue();
                                screenshotsLength = screenshot.length() + sum;
                            }
                        } else {
                            screenshotsLength = null;
                        }
                        long screenshotsSize;
                        if (screenshotsLength != null) {
                            screenshotsSize = screenshotsLength;
                        } else {
                            // Screenshots already zipped: count the archive instead.
                            File archive = session.c();
                            if (!archive.exists()) {
                                archive = null;
                            }
                            Long archiveLength;
                            if (archive != null) {
                                archiveLength = archive.length();
                            } else {
                                archiveLength = null;
                            }
                            // When neither the screenshots directory nor the archive exists,
                            // screenshots add 0.
                            screenshotsSize = archiveLength != null ? archiveLength.longValue() : 0L;
                        }
                        // Example: b() at 400 bytes plus screenshots of 100 and 150 bytes adds
                        // 650. A second session with only a() at 50 bytes and a 300-byte archive
                        // adds 350, for a total of 1000.
                        total = fileSize + screenshotsSize + previousTotal;
                    }
                    return total;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler allows the throw
        // while the original throwable passes through unchanged. The declared return value is
        // never produced.
        throw (T) thrown;
    }
}
