package app.jalmeria;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureResult;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.camera2.internal.Camera2CameraCaptureFailure;
import androidx.camera.camera2.internal.Camera2CameraCaptureResult;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.collection.ArraySet;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Metadata;

import com.instabug.fatalhangs.configuration.a;

import ly.img.android.pesdk.backend.model.state.manager.h_2;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ConcurrentModificationException;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import app.survey.SurveyUtils;
import util.MiscUtil;
import app.crash.DatabaseMigration;
import frame.FrameCallback;
import metadata.MetadataSource;
import migration.Migration;
import ranges.ClosedRange;
import ranges.IntProgression;
import ranges.IntRange;
import storage.DirectoryProvider;
import storage.ZipResult;
import tasks.MultiTaskHandler;
import values.Absent;

/**
 * The class is abstract only because decodeMetadata is left to subclasses; every other method
 * except parseMetadata is static and needs no instance.
 */
public abstract class DatabaseMigrations {
    public static int sharedValue;

    /**
     * Brings a database from oldVersion to target 31, using the slice of the step sequence that
     * ends at h_2(19). When oldVersion is 17 or above, the array holds exactly 31 minus oldVersion
     * steps. For example, from 27 it is h_2(18), a(18), DatabaseMigration(19), h_2(19), which is
     * four entries. Starting versions 13, 16 and 31, and anything outside 12 to 30, reach the
     * default branch. That branch is the only place where newVersion is read.
     */
    public static void migrateToVersion31(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            // From 12 the list begins at the head of the sequence, DatabaseMigration(14), and
            // holds 17 steps, the full prefix up to h_2(19).
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19)};
                // Each case builds a fresh MultiTaskHandler with the same second argument, 10. The
                // array order is the order in which the steps appear in the sequence, so
                // reordering entries changes the order in which they are handed over.
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // From 15 the list starts at a(14), one entry past the start used for 14. From 17 it
            // starts at DatabaseMigration(15), one entry later again, and from then on each higher
            // version starts one entry further along.
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 20: {
                Migration[] migrations = {new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 21: {
                Migration[] migrations = {new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 22: {
                Migration[] migrations = {new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 23: {
                Migration[] migrations = {new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 24: {
                Migration[] migrations = {new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 25: {
                Migration[] migrations = {new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 26: {
                Migration[] migrations = {new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 27: {
                Migration[] migrations = {new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 28: {
                Migration[] migrations = {new a(18), new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 29: {
                Migration[] migrations = {new DatabaseMigration(19), new h_2(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // With only h_2(19) left, its g is called on the database directly instead of wrapping
            // a one-entry array in MultiTaskHandler.
            case 30:
                new h_2(19).g(database);
                break;
            // Catches oldVersion below 12, the versions 13 and 16 that have no case, 31 itself and
            // anything higher. Each of these is handed to the fallback with both version numbers.
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Same shape as the target-31 upgrade, with a(19) appended to every non-default list, so the
     * slices now end at the eighteenth entry of the sequence. Tracing oldVersion 29: the list is
     * DatabaseMigration(19), h_2(19), a(19), three steps, which matches 32 minus 29. A database
     * already at 32 has no case and goes to the default branch, as 13 and 16 do.
     */
    public static void migrateToVersion32(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            // Eighteen entries, the whole sequence from DatabaseMigration(14) through a(19).
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 20: {
                Migration[] migrations = {new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 21: {
                Migration[] migrations = {new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 22: {
                Migration[] migrations = {new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 23: {
                Migration[] migrations = {new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 24: {
                Migration[] migrations = {new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 25: {
                Migration[] migrations = {new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 26: {
                Migration[] migrations = {new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 27: {
                Migration[] migrations = {new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 28: {
                Migration[] migrations = {new a(18), new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 29: {
                Migration[] migrations = {new DatabaseMigration(19), new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 30: {
                Migration[] migrations = {new h_2(19), new a(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // Only a(19) separates 31 from 32, so it is invoked on its own without
            // MultiTaskHandler.
            case 31:
                new a(19).g(database);
                break;
            // The versions reaching this point are below 12, 13, 16, 32 and above; the switch
            // holds no range check of its own.
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Target 33 extends every list with DatabaseMigration(20). The start point depends only on
     * oldVersion: 12 starts at DatabaseMigration(14), 14 at h_2(14) and 15 at a(14). From 17
     * upward, each version starts one entry later than the version before it. From 22, the array
     * is a(16) followed by the steps through DatabaseMigration(20), eleven in total, which matches
     * 33 minus 22.
     */
    public static void migrateToVersion33(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // From 17 the list starts at DatabaseMigration(15), one entry past where 15 starts,
            // and holds 16 steps through DatabaseMigration(20).
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 20: {
                Migration[] migrations = {new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 21: {
                Migration[] migrations = {new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 22: {
                Migration[] migrations = {new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 23: {
                Migration[] migrations = {new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 24: {
                Migration[] migrations = {new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 25: {
                Migration[] migrations = {new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 26: {
                Migration[] migrations = {new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 27: {
                Migration[] migrations = {new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 28: {
                Migration[] migrations = {new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 29: {
                Migration[] migrations = {new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 30: {
                Migration[] migrations = {new h_2(19), new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 31: {
                Migration[] migrations = {new a(19), new DatabaseMigration(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // DatabaseMigration(20) alone closes the gap from 32 to 33 and is called without
            // MultiTaskHandler.
            case 32:
                new DatabaseMigration(20).g(database);
                break;
            // Reached for anything below 12, for 13, 16 and 33, and for anything above 33.
            // newVersion is used only when it is passed on here.
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    public static CaptureFailure toCaptureFailure(CameraCaptureFailure cameraCaptureFailure) {
        if (cameraCaptureFailure instanceof Camera2CameraCaptureFailure) {
            return null;
        }
        return null;
    }

    /**
     * Returns the camera2 CaptureResult stored in mCaptureResult when the CameraX result is the
     * camera2 implementation. Any other implementation yields null, and so does a null argument,
     * because instanceof is false for null.
     */
    public static CaptureResult toCaptureResult(CameraCaptureResult cameraCaptureResult) {
        if (cameraCaptureResult instanceof Camera2CameraCaptureResult) {
            return ((Camera2CameraCaptureResult) cameraCaptureResult).mCaptureResult;
        }
        return null;
    }

    /**
     * Returns a File named prefix, an underscore and incidentId, inside a "crash-reports"
     * subdirectory of the directory that DirectoryProvider gives for ctx. It creates that
     * subdirectory and a ".nomedia" marker inside it when they are missing. Only the directory and
     * the marker are created; the returned report file is not. Example: prefix "anr" and
     * incidentId "42" give crash-reports/anr_42.
     */
    public static final File createCrashReportFile(Context ctx, String prefix, String incidentId) {
        io.sentry.util.a.p(ctx, "ctx");
        io.sentry.util.a.p(prefix, "prefix");
        io.sentry.util.a.p(incidentId, "incidentId");
        File directory = DirectoryProvider.getDirectory(ctx);
        File crashReportsDir = new File(directory, "crash-reports");
        boolean exists = crashReportsDir.exists();
        File missingFile = null;
        // The ternary yields null exactly when the directory does not exist, so mkdirs runs only
        // in that case and an existing directory is left alone.
        if ((exists ? crashReportsDir : null) == null) {
            crashReportsDir.mkdirs();
        }
        // Any Throwable from creating the marker, such as an IOException from createNewFile, is
        // caught here, so the method still goes on to return the report path.
        try {
            File noMediaFile = new File(crashReportsDir, ".nomedia");
            // This uses the same null test as the directory check: createNewFile runs only when no
            // ".nomedia" file is already present.
            if ((noMediaFile.exists() ? noMediaFile : missingFile) == null) {
                noMediaFile.createNewFile();
            }
            Result.constructor_impl(noMediaFile);
        } catch (Throwable e) {
            Result.constructor_impl(ResultKt.createFailure(e));
        }
        String fileName = prefix + "_" + incidentId;
        return new File(crashReportsDir, fileName);
    }

    /**
     * Builds a path under file, without creating it on disk, named str, an underscore, the current
     * wall-clock milliseconds and ".txt"; str "log" at 1234 ms gives log_1234.txt. Two calls with
     * the same str within the same millisecond produce the same path.
     */
    public static final File createTimestampedTextFile(File file, String str) {
        return new File(file, str + "_" + System.currentTimeMillis() + ".txt");
    }

    /**
     * Looks up the clock by its context key. When the context has none, it throws
     * IllegalStateException with a hint to use withContext, so callers never receive null.
     */
    public static final MonotonicFrameClock requireMonotonicFrameClock(CoroutineContext coroutineContext) {
        MonotonicFrameClock monotonicFrameClock = (MonotonicFrameClock) coroutineContext.get(MonotonicFrameClock.Key);
        if (monotonicFrameClock == null) {
            throw new IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext."
                    .toString());
        }
        return monotonicFrameClock;
    }

    /**
     * Zips the user-step files for incidentId from screenshotsDir through SurveyUtils, then pairs
     * a path string with the zip's success flag. The path comes from j_2.d, given ctx, the zip
     * URI's path and file's absolute path with a trailing slash. file is not handed to p like the
     * other three arguments, but the getAbsolutePath call makes a non-null file required.
     */
    public static final Pair resolveAttachmentPair(Context ctx, String incidentId, File file, File screenshotsDir) {
        io.sentry.util.a.p(ctx, "ctx");
        io.sentry.util.a.p(incidentId, "incidentId");
        io.sentry.util.a.p(screenshotsDir, "screenshotsDir");
        ZipResult zipResult = SurveyUtils.zipUserStepsFiles(ctx, incidentId, screenshotsDir);
        Uri uri = zipResult.uri;
        // When the zip yields no URI, null is passed as the second argument rather than skipping
        // the call, so a path is computed even when zipping produced nothing to point at.
        String path = com.instabug.library.util.j_2.d(ctx, uri != null ? uri.getPath() : null, file.getAbsolutePath() + "/");
        Boolean success = zipResult.success;
        return new Pair<>(path, success);
    }

    /**
     * Target 34 adds h_2(20), so a start from 12 now takes twenty steps. Trace from 30: h_2(19),
     * a(19), DatabaseMigration(20), h_2(20), four steps, which matches 34 minus 30. Versions 34
     * and above, along with 13 and 16, fall through to the default.
     */
    public static void migrateToVersion34(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                // Twenty entries: the whole sequence up to h_2(20), in the same order as in every
                // shorter list.
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 20: {
                Migration[] migrations = {new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 21: {
                Migration[] migrations = {new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 22: {
                Migration[] migrations = {new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 23: {
                Migration[] migrations = {new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 24: {
                Migration[] migrations = {new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 25: {
                Migration[] migrations = {new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 26: {
                Migration[] migrations = {new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 27: {
                Migration[] migrations = {new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 28: {
                Migration[] migrations = {new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 29: {
                Migration[] migrations = {new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 30: {
                Migration[] migrations = {new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 31: {
                Migration[] migrations = {new a(19), new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 32: {
                Migration[] migrations = {new DatabaseMigration(20), new h_2(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // h_2(20) is the single step between 33 and 34.
            case 33:
                new h_2(20).g(database);
                break;
            // A database already at 34 is not a case here and is sent to the fallback like any
            // other unlisted version.
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * This is the highest target driven by a switch; its lists end with a(20), which completes the
     * steps numbered 20. Unlike the lower targets, its one-step case still wraps the lone a(20) in
     * a one-element array and sends it through MultiTaskHandler. The target-36 method relies on
     * this one for every oldVersion from 12 to 34.
     */
    public static void migrateToVersion35(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            // Twenty-one entries from 12, the longest array in the file, and the full prefix that
            // every chained target above 35 builds on.
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 20: {
                Migration[] migrations = {new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 21: {
                Migration[] migrations = {new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 22: {
                Migration[] migrations = {new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 23: {
                Migration[] migrations = {new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 24: {
                Migration[] migrations = {new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 25: {
                Migration[] migrations = {new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 26: {
                Migration[] migrations = {new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 27: {
                Migration[] migrations = {new h_2(18), new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 28: {
                Migration[] migrations = {new a(18), new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 29: {
                Migration[] migrations = {new DatabaseMigration(19), new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 30: {
                Migration[] migrations = {new h_2(19), new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 31: {
                Migration[] migrations = {new a(19), new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 32: {
                Migration[] migrations = {new DatabaseMigration(20), new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 33: {
                Migration[] migrations = {new h_2(20), new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 34: {
                Migration[] migrations = {new a(20)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // A database already at 35 lands here only when this method is called directly. The
            // target-36 method keeps 35 away from this switch by handling it in its own equality
            // branch.
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Finds the slot of key in an ArraySet whose hashes array lines up entry by entry with its
     * array of values, given key's precomputed hash. A hit returns the index. A miss returns a
     * negative number: either the value straight from binarySearchInt, or ~end, where end is the
     * first slot after the run of equal hashes. Example: hashes [3, 5, 5, 5, 9] and hash 5; the
     * search lands on 2, the key is in none of slots 1 to 3, end stops at 4 and the result is ~4,
     * which is -5.
     */
    public static final int indexOfKey(ArraySet arraySet, Object key, int hash) {
        io.sentry.util.a.p(arraySet, "<this>");
        int size = arraySet._size;
        // An empty set answers -1 without touching the arrays. That is the same value ~0 would
        // give for the front position.
        if (size == 0) {
            return -1;
        }
        int index;
        // An IndexOutOfBoundsException during the search is rethrown as
        // ConcurrentModificationException. A _size that no longer fits the hashes array is treated
        // as a change made while the set was being read.
        try {
            int[] hashes = arraySet.hashes;
            index = MiscUtil.binarySearchInt(arraySet._size, hash, hashes);
        } catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
        // A negative search result means no slot holds this hash, and it is passed back unchanged
        // without checking any keys.
        if (index < 0) {
            return index;
        }
        // The slot the search found may hold a different key with the same hash, so key is checked
        // against it with j before the neighbouring slots are scanned.
        if (io.sentry.util.a.j(key, arraySet.array[index])) {
            return index;
        }
        // Entries with the same hash sit next to each other; scan both directions for the key.
        int end;
        // end is declared outside the loop because its final value, the first slot whose hash
        // differs or the size itself, becomes the miss result.
        for (end = index + 1; end < size && arraySet.hashes[end] == hash; end++) {
            if (io.sentry.util.a.j(key, arraySet.array[end])) {
                return end;
            }
        }
        // The backward scan starts one slot before the search hit, since the check above already
        // covered that slot.
        index--;
        for (; index >= 0 && arraySet.hashes[index] == hash; index--) {
            if (io.sentry.util.a.j(key, arraySet.array[index])) {
                return index;
            }
        }
        return ~end;
    }

    /**
     * Returns what j reports for absent against the shared Absent.ABSENT value; nothing else about
     * absent is inspected.
     */
    public static final boolean isDefaultValue(Absent absent) {
        return io.sentry.util.a.j(absent, Absent.ABSENT);
    }

    /**
     * Returns z only when d is null. Otherwise z is ignored and true is returned only for values
     * within the closed interval 0 to 1. Examples: 0.0 and 1.0 give true, while 1.5 and -0.1 give
     * false.
     */
    public static boolean isFractionOrDefault(Double d, boolean z) {
        if (d == null) {
            return z;
        }
        double doubleValue = d.doubleValue();
        // NaN is rejected explicitly because both range comparisons are false for NaN, so the
        // range tests alone would let it through as true.
        return !(Double.isNaN(doubleValue) || doubleValue < 0.0d || doubleValue > 1.0d);
    }

    /**
     * Targets 36 and above are reached by chaining. For oldVersion 12 through 34, the target-35
     * switch applies the earlier steps and DatabaseMigration(21) follows; 35 gets
     * DatabaseMigration(21) alone. The range test admits 13 and 16, so those versions reach the
     * target-35 default (the fallback) and still receive DatabaseMigration(21) afterwards.
     */
    public static void migrateToVersion36(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 34) {
            migrateToVersion35(database, oldVersion, newVersion);
            // This runs only after the recursive call has returned, so DatabaseMigration(21)
            // always comes after a(20) on the chained path.
            new DatabaseMigration(21).g(database);
        } else if (oldVersion == 35) {
            new DatabaseMigration(21).g(database);
        } else {
            // oldVersion below 12 or above 35 reaches the fallback here directly, without entering
            // the target-35 switch.
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * Chains onto target 36: oldVersion 12 to 35 goes through migrateToVersion36 before h_2(21),
     * and 36 gets h_2(21) only. Because the range ends at 35, a database at 35 enters
     * migrateToVersion36, whose equality branch gives it DatabaseMigration(21); the step after the
     * recursive call then adds h_2(21).
     */
    public static void migrateToVersion37(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 35) {
            migrateToVersion36(database, oldVersion, newVersion);
            new h_2(21).g(database);
        } else if (oldVersion == 36) {
            new h_2(21).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * The argument to the step added here drops from 21 to 8, but the chain still applies a(8)
     * only after every step through h_2(21). Trace from 36: migrateToVersion37 sees 36 and applies
     * h_2(21), then a(8) runs here.
     */
    public static void migrateToVersion38(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 36) {
            migrateToVersion37(database, oldVersion, newVersion);
            new a(8).g(database);
        } else if (oldVersion == 37) {
            new a(8).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * Adds DatabaseMigration(9) after the target-38 chain. A call with oldVersion 12 recurses
     * through each chained method down to migrateToVersion35 and runs its 21-step list. It then
     * unwinds, applying DatabaseMigration(21), h_2(21), a(8) and finally DatabaseMigration(9).
     */
    public static void migrateToVersion39(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 37) {
            migrateToVersion38(database, oldVersion, newVersion);
            new DatabaseMigration(9).g(database);
        } else if (oldVersion == 38) {
            new DatabaseMigration(9).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * Adds h_2(9). An oldVersion of 40 or more, or below 12, is sent straight to the fallback at
     * this level without recursing, so the fallback runs once and no chained step follows it.
     */
    public static void migrateToVersion40(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 38) {
            migrateToVersion39(database, oldVersion, newVersion);
            // This runs after migrateToVersion39 returns, whether that call applied its own steps
            // or fell back. The fallback in a deeper level does not stop this step.
            new h_2(9).g(database);
        } else if (oldVersion == 39) {
            new h_2(9).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * Adds a(9) after the target-40 chain, and 40 receives only a(9). The recursion passes
     * oldVersion and newVersion through unchanged, so a fallback deep in the chain logs this
     * call's newVersion.
     */
    public static void migrateToVersion41(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 39) {
            migrateToVersion40(database, oldVersion, newVersion);
            new a(9).g(database);
        } else if (oldVersion == 40) {
            new a(9).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * Adds DatabaseMigration(10). Trace from 39: migrateToVersion41 recurses to 40, which sees 39
     * and applies h_2(9); 41 then adds a(9), and this method adds DatabaseMigration(10).
     */
    public static void migrateToVersion42(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 40) {
            migrateToVersion41(database, oldVersion, newVersion);
            new DatabaseMigration(10).g(database);
        } else if (oldVersion == 41) {
            new DatabaseMigration(10).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * Adds h_2(10). The three branches split on oldVersion: 12 to 41 takes the chain, 42 takes the
     * single step, and anything else takes the fallback with no step of this level added.
     */
    public static void migrateToVersion43(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 41) {
            migrateToVersion42(database, oldVersion, newVersion);
            new h_2(10).g(database);
        } else if (oldVersion == 42) {
            new h_2(10).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * Adds a(10) once the target-43 chain has finished. Each level applies its step only after its
     * recursive call returns, so steps run from the lowest target to the highest.
     */
    public static void migrateToVersion44(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 42) {
            migrateToVersion43(database, oldVersion, newVersion);
            new a(10).g(database);
        } else if (oldVersion == 43) {
            new a(10).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * Builds a progression from the range's last value back to its first, with the step negated.
     * For example, 1..5 with step 1 becomes 5 down to 1 with step -1.
     */
    public static final IntProgression reversed(IntRange intRange) {
        int step = -intRange.step;
        return new IntProgression(intRange.last, intRange.first, step);
    }

    /**
     * Target 26 ends with a(17), the twelfth entry of the sequence. Trace from 21: h_2(16), a(16),
     * DatabaseMigration(17), h_2(17), a(17), five steps, which matches 26 minus 21. Cases stop at
     * 25, so 26 and above land in the default.
     */
    public static void migrateToVersion26(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            // From 12 the twelve steps run through the groups numbered 14 to 17, each group in the
            // order DatabaseMigration, h_2, a.
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 20: {
                Migration[] migrations = {new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 21: {
                Migration[] migrations = {new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 22: {
                Migration[] migrations = {new a(16), new DatabaseMigration(17), new h_2(17), new a(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 23: {
                Migration[] migrations = {new DatabaseMigration(17), new h_2(17), new a(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 24: {
                Migration[] migrations = {new h_2(17), new a(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // Only a(17) is left between 25 and 26, so it is called directly on the database.
            case 25:
                new a(17).g(database);
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Adds DatabaseMigration(11). For oldVersion 13, the chain reaches the target-35 default,
     * which logs and runs a(13). Every step from DatabaseMigration(21) through
     * DatabaseMigration(11) still runs on the way back.
     */
    public static void migrateToVersion45(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 43) {
            migrateToVersion44(database, oldVersion, newVersion);
            new DatabaseMigration(11).g(database);
        } else if (oldVersion == 44) {
            new DatabaseMigration(11).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * Target 27 appends DatabaseMigration(18) to the target-26 lists and gains a case for 26,
     * where that step is all that remains. From 14 the list has 12 entries, only one fewer than
     * from 12, even though those versions differ by two.
     */
    public static void migrateToVersion27(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 20: {
                Migration[] migrations = {new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 21: {
                Migration[] migrations = {new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 22: {
                Migration[] migrations = {new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 23: {
                Migration[] migrations = {new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 24: {
                Migration[] migrations = {new h_2(17), new a(17), new DatabaseMigration(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 25: {
                Migration[] migrations = {new a(17), new DatabaseMigration(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // DatabaseMigration(18) is the single step from 26 to 27.
            case 26:
                new DatabaseMigration(18).g(database);
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Keeps the range's first and last and uses step as the new step's size, taking its sign from
     * the range's own step. With step 3, a range whose step is 1 gives 3, and one whose step is -1
     * gives -3. A step of zero or less throws IllegalArgumentException before anything is built.
     */
    public static final IntProgression withStep(IntRange intRange, int step) {
        io.sentry.util.a.p(intRange, "<this>");
        int isPositive = step > 0 ? 1 : 0;
        Integer boxedStep = step;
        io.sentry.util.a.p(boxedStep, "step");
        if (isPositive == 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        // A range step of 0 is treated like a descending one, so step is negated in that case too.
        int newStep = intRange.step <= 0 ? -step : step;
        return new IntProgression(intRange.first, intRange.last, newStep);
    }

    /**
     * Target 28 ends at h_2(18). From 24 the list is h_2(17), a(17), DatabaseMigration(18),
     * h_2(18). From 27 only h_2(18) remains, and it is run directly.
     */
    public static void migrateToVersion28(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 20: {
                Migration[] migrations = {new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 21: {
                Migration[] migrations = {new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 22: {
                Migration[] migrations = {new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 23: {
                Migration[] migrations = {new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 24: {
                Migration[] migrations = {new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 25: {
                Migration[] migrations = {new a(17), new DatabaseMigration(18), new h_2(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 26: {
                Migration[] migrations = {new DatabaseMigration(18), new h_2(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // This is the single remaining step for a database at 27.
            case 27:
                new h_2(18).g(database);
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Adds h_2(11) after the target-45 chain; a database at 45 gets h_2(11) alone.
     */
    public static void migrateToVersion46(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 44) {
            migrateToVersion45(database, oldVersion, newVersion);
            new h_2(11).g(database);
        } else if (oldVersion == 45) {
            new h_2(11).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * The lowest target with its own switch: only DatabaseMigration(14), h_2(14) and a(14) lead up
     * to it. Starting points 12, 14 and 15 take three, two and one of them. 16, 17 and every other
     * value go to the default branch.
     */
    public static void migrateToVersion17(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // From 15 only a(14) remains, and it is called without MultiTaskHandler.
            case 15:
                new a(14).g(database);
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Adds a(11). From 44, target 45 applies DatabaseMigration(11), target 46 adds h_2(11), and
     * this level adds a(11).
     */
    public static void migrateToVersion47(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 45) {
            migrateToVersion46(database, oldVersion, newVersion);
            new a(11).g(database);
        } else if (oldVersion == 46) {
            new a(11).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * Adds DatabaseMigration(15) to the target-17 lists, with a new case for 17 that runs that
     * step alone. Starting at 15 gives a(14), then DatabaseMigration(15).
     */
    public static void migrateToVersion18(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // From 17 the only step is DatabaseMigration(15), called directly.
            case 17:
                new DatabaseMigration(15).g(database);
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Turns a half-open span from to "to" into the closed IntRange from..to-1; for example, 0 and
     * 5 give 0..4. When from is not below to, the result still has last set to to-1, below or
     * equal to first minus one.
     */
    public static final IntRange toExclusiveRange(int from, int to) {
        // to-1 would wrap around to Integer.MAX_VALUE when to is Integer.MIN_VALUE, so that single
        // value returns the shared EMPTY range instead.
        if (to <= Integer.MIN_VALUE) {
            IntRange intRange = IntRange.EMPTY;
            return IntRange.EMPTY;
        }
        return new IntRange(from, to - 1);
    }

    /**
     * Target 19 ends at h_2(15). From 12 the steps are DatabaseMigration(14), h_2(14), a(14),
     * DatabaseMigration(15), h_2(15), five in all. From 18, h_2(15) alone remains.
     */
    public static void migrateToVersion19(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // h_2(15) is the single step from 18 to 19.
            case 18:
                new h_2(15).g(database);
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Adds DatabaseMigration(12) after the target-47 chain. A database at 47 gets
     * DatabaseMigration(12) only, and one at 48 or more falls back.
     */
    public static void migrateToVersion48(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 46) {
            migrateToVersion47(database, oldVersion, newVersion);
            new DatabaseMigration(12).g(database);
        } else if (oldVersion == 47) {
            new DatabaseMigration(12).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * Target 20 completes the steps numbered 15 with a(15). From 17 that is DatabaseMigration(15),
     * h_2(15), a(15), three steps, which matches 20 minus 17.
     */
    public static void migrateToVersion20(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // From 19 the lone a(15) is called directly.
            case 19:
                new a(15).g(database);
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Adds h_2(12). From 12, this call descends fourteen levels, from the target-48 method down to
     * the target-35 switch, before any chained step runs.
     */
    public static void migrateToVersion49(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 47) {
            migrateToVersion48(database, oldVersion, newVersion);
            new h_2(12).g(database);
        } else if (oldVersion == 48) {
            new h_2(12).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * Target 21 adds DatabaseMigration(16). The case for 20, one below the target, runs that step
     * directly. The array cases shrink by one entry for each higher starting version.
     */
    public static void migrateToVersion21(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // DatabaseMigration(16) is the single step from 20 to 21.
            case 20:
                new DatabaseMigration(16).g(database);
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Fetches the frame clock from the continuation's context, so a context without one throws
     * IllegalStateException before onFrame is handed anywhere. It then delegates to the clock's
     * withFrameNanos. The Object result is whatever that continuation-style call returns, which
     * can be the coroutine suspension marker when the call suspends.
     */
    public static final Object withFrameNanos(FrameCallback onFrame, Continuation continuation) {
        return requireMonotonicFrameClock(continuation.getContext()).withFrameNanos(onFrame, continuation);
    }

    /**
     * Target 22 ends at h_2(16). Trace from 19: a(15), DatabaseMigration(16), h_2(16), three
     * steps. From 21, h_2(16) is called on its own.
     */
    public static void migrateToVersion22(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16), new h_2(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 20: {
                Migration[] migrations = {new DatabaseMigration(16), new h_2(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 21:
                new h_2(16).g(database);
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Adds a(12) after the target-49 chain; a database at 49 gets a(12) only.
     */
    public static void migrateToVersion50(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 48) {
            migrateToVersion49(database, oldVersion, newVersion);
            new a(12).g(database);
        } else if (oldVersion == 49) {
            new a(12).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * Target 23 ends at a(16), closing the steps numbered 16. From 15 the list is a(14),
     * DatabaseMigration(15), h_2(15), a(15), DatabaseMigration(16), h_2(16), a(16), seven steps.
     */
    public static void migrateToVersion23(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16), new h_2(16), new a(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 20: {
                Migration[] migrations = {new DatabaseMigration(16), new h_2(16), new a(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 21: {
                Migration[] migrations = {new h_2(16), new a(16)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 22:
                new a(16).g(database);
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * This is the highest target and the top of the chain. For oldVersion 12 to 49, it runs the
     * target-50 chain and then DatabaseMigration(13); for 50, only DatabaseMigration(13). From 12
     * that is 21 switch-selected steps plus 16 chained ones, 37 in all.
     */
    public static void migrateToVersion51(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion >= 12 && oldVersion <= 49) {
            migrateToVersion50(database, oldVersion, newVersion);
            new DatabaseMigration(13).g(database);
        } else if (oldVersion == 50) {
            new DatabaseMigration(13).g(database);
        } else {
            fallbackDestructiveMigration(database, oldVersion, newVersion);
        }
    }

    /**
     * Target 24 adds DatabaseMigration(17). Starting at 22 leaves a(16) and DatabaseMigration(17),
     * which are still wrapped in MultiTaskHandler because two steps remain.
     */
    public static void migrateToVersion24(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 20: {
                Migration[] migrations = {new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 21: {
                Migration[] migrations = {new h_2(16), new a(16), new DatabaseMigration(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // Two steps remain from 22, so the array form is kept here; only the next case, 23,
            // calls a single step directly.
            case 22: {
                Migration[] migrations = {new a(16), new DatabaseMigration(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 23:
                new DatabaseMigration(17).g(database);
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Target 25 ends at h_2(17). From 20 the list is DatabaseMigration(16), h_2(16), a(16),
     * DatabaseMigration(17), h_2(17), five steps.
     */
    public static void migrateToVersion25(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 20: {
                Migration[] migrations = {new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 21: {
                Migration[] migrations = {new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 22: {
                Migration[] migrations = {new a(16), new DatabaseMigration(17), new h_2(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 23: {
                Migration[] migrations = {new DatabaseMigration(17), new h_2(17)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 24:
                new h_2(17).g(database);
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Target 29 ends at a(18). From 18 the list starts at h_2(15) and runs eleven steps. From 28
     * only a(18) is left, and it is called on its own.
     */
    public static void migrateToVersion29(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 20: {
                Migration[] migrations = {new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 21: {
                Migration[] migrations = {new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 22: {
                Migration[] migrations = {new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 23: {
                Migration[] migrations = {new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 24: {
                Migration[] migrations = {new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 25: {
                Migration[] migrations = {new a(17), new DatabaseMigration(18), new h_2(18), new a(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 26: {
                Migration[] migrations = {new DatabaseMigration(18), new h_2(18), new a(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 27: {
                Migration[] migrations = {new h_2(18), new a(18)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // a(18) is the single step between 28 and 29.
            case 28:
                new a(18).g(database);
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Parses str as an int and formats it with the default locale's number format, but with ','
     * forced as the grouping separator. For example, "1234567" gives "1,234,567" where the locale
     * groups digits by threes. Text that is not an int within int range makes parseInt throw
     * NumberFormatException.
     */
    public static String formatWithGrouping(String str) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        // Only the grouping separator is replaced; the locale's other symbols and its grouping
        // size stay as they are.
        decimalFormatSymbols.setGroupingSeparator(',');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        return decimalFormat.format(Integer.parseInt(str));
    }

    /**
     * This is the shared default branch for the upgrade methods. It logs under the tag "IBG-Core"
     * that no migration path existed from oldVersion to newVersion, then calls g on a(13) with the
     * database. A chained upgrade may still apply further steps after this returns.
     */
    public static void fallbackDestructiveMigration(SQLiteDatabase database, int oldVersion, int newVersion) {
        com.instabug.library.util.h_2.g("IBG-Core",
                "Did not migrate from v" + oldVersion + " to v" + newVersion + ". Falling back to destructive migration");
        new a(13).g(database);
    }

    /**
     * Does nothing for a null activity. When no view has focus, a new View is created so that a
     * window token can still be requested. That view is never attached, so the token passed on is
     * null.
     */
    public static void hideKeyboard(FragmentActivity fragmentActivity) {
        if (fragmentActivity != null) {
            // The string "input_method" is the value of Context.INPUT_METHOD_SERVICE, so this
            // obtains the InputMethodManager.
            InputMethodManager inputMethodManager = (InputMethodManager) fragmentActivity.getSystemService("input_method");
            View currentFocus = fragmentActivity.getCurrentFocus();
            if (currentFocus == null) {
                currentFocus = new View(fragmentActivity);
            }
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Replaces both backing arrays with new ones of length capacity, dropping any previous
     * entries. _size is not touched here, so the caller must keep it consistent with the new
     * arrays. A negative capacity throws NegativeArraySizeException.
     */
    public static final void initCapacity(ArraySet arraySet, int capacity) {
        io.sentry.util.a.p(arraySet, "<this>");
        arraySet.hashes = new int[capacity];
        arraySet.array = new Object[capacity];
    }

    /**
     * Rethrows th only if it is a VirtualMachineError, ThreadDeath or LinkageError. For any other
     * throwable, and for null, it returns normally so the caller can go on handling it.
     */
    public static void rethrowFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        }
        if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        }
        if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }

    public static boolean closeChannel(kotlinx.coroutines.channels.s_2 channel) {
        return channel.o(null);
    }

    /**
     * Clamps value into the range from minimumValue to maximumValue: with bounds 0 and 10, -3
     * gives 0, 15 gives 10 and 7 stays 7. Equal bounds are allowed and return that bound. A
     * minimum above the maximum throws IllegalArgumentException naming both. A NaN value fails
     * both comparisons and comes back as NaN.
     */
    public static final double coerceInDouble(double value, double minimumValue, double maximumValue) {
        if (minimumValue > maximumValue) {
            StringBuilder sb = new StringBuilder("Cannot coerce value to an empty range: maximum ");
            sb.append(maximumValue);
            sb.append(" is less than minimum ");
            sb.append(minimumValue);
            sb.append('.');
            throw new IllegalArgumentException(sb.toString());
        }
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

    /**
     * Float version with the same rules; for example, 2.5f with bounds 0f and 1f gives 1f, and a
     * NaN value passes through unchanged.
     */
    public static final float coerceInFloat(float value, float minimumValue, float maximumValue) {
        if (minimumValue > maximumValue) {
            StringBuilder sb = new StringBuilder("Cannot coerce value to an empty range: maximum ");
            sb.append(maximumValue);
            sb.append(" is less than minimum ");
            sb.append(minimumValue);
            sb.append('.');
            throw new IllegalArgumentException(sb.toString());
        }
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

    /**
     * Integer clamp with the same error message as the floating-point versions; coerceInInt(-7, 0,
     * 100) returns 0.
     */
    public static final int coerceInInt(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            StringBuilder sb = new StringBuilder("Cannot coerce value to an empty range: maximum ");
            sb.append(maximumValue);
            sb.append(" is less than minimum ");
            sb.append(minimumValue);
            sb.append('.');
            throw new IllegalArgumentException(sb.toString());
        }
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

    /**
     * Range-based clamp. When the range object is also a ClosedRange, the work goes to
     * coerceInClosedRange with value boxed, and the Comparable result is read back through
     * Number.intValue. Otherwise an empty range throws, and the value is clamped to
     * getStart()..getEndInclusive(). For 1..5, 9 becomes 5 and 0 becomes 1.
     */
    public static final int coerceInInt(int value, IntRange range) {
        io.sentry.util.a.p(range, "range");
        if ((Object) range instanceof ClosedRange) {
            return ((Number) coerceInClosedRange(value, (ClosedRange) (Object) range)).intValue();
        }
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        if (value < range.getStart().intValue()) {
            value = range.getStart().intValue();
        } else if (value > range.getEndInclusive().intValue()) {
            value = range.getEndInclusive().intValue();
        }
        return value;
    }

    /**
     * Long clamp with the same checks. coerceInLong(5000000000L, 0L, 4000000000L) returns
     * 4000000000L, values that would not fit in an int.
     */
    public static final long coerceInLong(long value, long minimumValue, long maximumValue) {
        if (minimumValue > maximumValue) {
            StringBuilder sb = new StringBuilder("Cannot coerce value to an empty range: maximum ");
            sb.append(maximumValue);
            sb.append(" is less than minimum ");
            sb.append(minimumValue);
            sb.append('.');
            throw new IllegalArgumentException(sb.toString());
        }
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

    /**
     * Generic clamp that orders values only through the range's lessThanOrEqualTo. Each test pairs
     * a less-or-equal with a negated reverse check to get strict order, so a value equal to a
     * bound is returned as it is. For a range 1..5, 0 becomes 1, 7 becomes 5 and 3 stays 3. An
     * empty range throws IllegalArgumentException.
     */
    public static final Comparable coerceInClosedRange(Comparable comparable, ClosedRange closedRange) {
        io.sentry.util.a.p(comparable, "<this>");
        io.sentry.util.a.p(closedRange, "range");
        if (closedRange.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + closedRange + ".");
        }
        // value at or below the start, but not at or above it, means value lies strictly before
        // the start; the else branch applies the mirror test against the inclusive end.
        if (closedRange.lessThanOrEqualTo(comparable, closedRange.getStart())
                && !closedRange.lessThanOrEqualTo(closedRange.getStart(), comparable)) {
            comparable = closedRange.getStart();
        } else if (closedRange.lessThanOrEqualTo(closedRange.getEndInclusive(), comparable)
                && !closedRange.lessThanOrEqualTo(comparable, closedRange.getEndInclusive())) {
            comparable = closedRange.getEndInclusive();
        }
        return comparable;
    }

    /**
     * Target 30 ends at DatabaseMigration(19), the sixteenth entry. From 26 the list is
     * DatabaseMigration(18), h_2(18), a(18), DatabaseMigration(19), four steps. From 29 only
     * DatabaseMigration(19) remains.
     */
    public static void migrateToVersion30(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12: {
                Migration[] migrations = {new DatabaseMigration(14), new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 14: {
                Migration[] migrations = {new h_2(14), new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 15: {
                Migration[] migrations = {new a(14), new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 17: {
                Migration[] migrations = {new DatabaseMigration(15), new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 18: {
                Migration[] migrations = {new h_2(15), new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 19: {
                Migration[] migrations = {new a(15), new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 20: {
                Migration[] migrations = {new DatabaseMigration(16), new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 21: {
                Migration[] migrations = {new h_2(16), new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 22: {
                Migration[] migrations = {new a(16), new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 23: {
                Migration[] migrations = {new DatabaseMigration(17), new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 24: {
                Migration[] migrations = {new h_2(17), new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 25: {
                Migration[] migrations = {new a(17), new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 26: {
                Migration[] migrations = {new DatabaseMigration(18), new h_2(18), new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 27: {
                Migration[] migrations = {new h_2(18), new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            case 28: {
                Migration[] migrations = {new a(18), new DatabaseMigration(19)};
                new MultiTaskHandler(migrations, 10).g(database);
                break;
            }
            // DatabaseMigration(19) is called alone because it is the only step from 29 to 30.
            case 29:
                new DatabaseMigration(19).g(database);
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Accepts the source's buffer only when it is array-backed, has a zero array offset and is
     * positioned at 0, which lines position 0 up with index 0 of the backing array. That combined
     * condition is handed to CursorUtil.requireCondition before decodeMetadata receives the same
     * buffer.
     */
    public Metadata parseMetadata(MetadataSource metadataSource) {
        ByteBuffer byteBuffer = metadataSource.buffer;
        // Calling getClass() on a null buffer throws NullPointerException here, before any of the
        // buffer checks below are evaluated.
        byteBuffer.getClass();
        CursorUtil.requireCondition(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return decodeMetadata(metadataSource, byteBuffer);
    }

    /**
     * Subclasses supply the decoding. parseMetadata calls this after handing the buffer's
     * position, backing-array and offset checks to CursorUtil.requireCondition, passing both the
     * source and its buffer.
     */
    public abstract Metadata decodeMetadata(MetadataSource metadataSource, ByteBuffer byteBuffer);
}
