/*
 * Sends every crash cache operation through a CacheExecutor chosen by the caller. Reads of the
 * list, of a single entry and of the pair use executeSync and return the action's result. Saves,
 * trims, clears and deletes use executeAsync and return at once. Each action is built with this
 * cache as its owner. Nothing here assigns the public directory field, so it has to be set from
 * outside.
 */
package com.instabug.early_crash.caching;

import com.instabug.early_crash.threading.CacheExecutor;
import io.sentry.z2_2;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cache of early crashes; each operation runs through the given exec mode.
 */
public final class EarlyCrashCache  implements CrashCache {

    /**
     * The directory where the crash files are stored.
     */
    public EarlyCrashDirectory directory;

    public final z2_2 logger;

    public EarlyCrashCache(z2_2 internalLogger) {
        this.logger = internalLogger;
    }

    public final List getCrashes(CacheExecutor execMode) {
        Intrinsics.checkNotNullParameter(execMode, "execMode");
        // The cast expects a List from the action; any other non-null result throws
        // ClassCastException here.
        return (List) execMode.executeSync((Function0) new ListEntriesAction(this));
    }

    public final JSONObject getCrash(String id, CacheExecutor execMode) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(execMode, "execMode");
        // May return null, which EarlyCrashUploader treats as a missing crash and logs as an
        // error.
        return (JSONObject) execMode.executeSync((Function0) new ReadEntryJsonAction(this, id));
    }

    public final void saveCrash(long j, JSONObject jSONObject, CacheExecutor execMode) {
        Intrinsics.checkNotNullParameter(execMode, "execMode");
        // Returns without waiting for the write, so the caller cannot tell whether it succeeded.
        execMode.executeAsync(new WriteEntryAction(this, j, jSONObject));
    }

    public final void trimOldCrashes(CacheExecutor execMode) {
        Intrinsics.checkNotNullParameter(execMode, "execMode");
        // The fixed argument 0x64 is always passed to the action; callers cannot choose it.
        execMode.executeAsync(new DeleteEntryAction(this, 0x64));
    }

    public final void clearCrashes(CacheExecutor execMode) {
        Intrinsics.checkNotNullParameter(execMode, "execMode");
        execMode.executeAsync(new LoadCacheAction(this));
    }

    /**
     * Unlike the other methods, neither argument is null-checked, so a null bgExecutor fails on
     * the call below.
     */
    public final void deleteCrash(String id, CacheExecutor bgExecutor) {
        EntryActionRunner entryActionRunner = new EntryActionRunner(this, id);
        bgExecutor.executeAsync(entryActionRunner);
    }

    public final Pair getCrashPair(CacheExecutor execMode) {
        Intrinsics.checkNotNullParameter(execMode, "execMode");
        return (Pair) execMode.executeSync((Function0) new ReadEntryPairAction(this));
    }
}
