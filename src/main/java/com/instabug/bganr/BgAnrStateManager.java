/*
 * Keeps the session cache, store, screenshot directory and configuration provider that a
 * background ANR state manager works with, and offers a static reader that restores a serialized
 * State from a session directory. The reader prefers the newer snapshot file, falls back to the
 * older one, and deserializes with Java object streams. Any failure while opening or reading is
 * wrapped as a Kotlin Result failure and handed to DebugLog.unwrapOrLog together with an error
 * message.
 */
package com.instabug.bganr;

import app.diagnostics.DiagnosticsHelper;

import com.instabug.commons.CommonsStore;
import com.instabug.commons.CommonsStoreImpl;
import com.instabug.commons.caching.SessionCacheDirectory;
import com.instabug.library.ReproScreenshotsDirectory;
import com.instabug.library.model.State;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import kotlin.Result;
import kotlin.ResultKt;

import logging.DebugLog;
import kotlin.jvm.internal.Intrinsics;

public final class BgAnrStateManager {

    public final SessionCacheDirectory crashesCacheDir;

    public final CommonsStore commonsStore;

    public final ReproScreenshotsDirectory reproScreenshotsDir;

    public final ConfigurationsProvider configurationsProvider;

    /** The process exits the system recorded, read when a cached session is validated. */
    public final com.instabug.commons.DefaultExitInfoExtractor exitInfoExtractor =
            new com.instabug.commons.DefaultExitInfoExtractor();

    /**
     * Only three arguments are checked for null; commonsStore is stored as given, so a null store
     * is accepted here.
     */
    public BgAnrStateManager(
            SessionCacheDirectory crashesCacheDir,
            CommonsStoreImpl commonsStore,
            ReproScreenshotsDirectory reproScreenshotsDir,
            ConfigurationsProvider configurationsProvider
    ) {
        Intrinsics.checkNotNullParameter(
                crashesCacheDir,
                "crashesCacheDir"
        );
        Intrinsics.checkNotNullParameter(
                reproScreenshotsDir,
                "reproScreenshotsDir"
        );
        Intrinsics.checkNotNullParameter(
                configurationsProvider,
                "configurationsProvider"
        );

        this.crashesCacheDir = crashesCacheDir;
        this.commonsStore = commonsStore;
        this.reproScreenshotsDir = reproScreenshotsDir;
        this.configurationsProvider = configurationsProvider;
    }

    public static State readState(File sessionDir) {
        final File newSnapshotFile = DiagnosticsHelper.getSnapshotDirectory(sessionDir);

        // The newer snapshot location wins whenever its file exists, even if the older file exists
        // as well.
        File filteredFile = newSnapshotFile.exists() ? newSnapshotFile : null;

        State state = null;

        if (filteredFile == null) {
            final File oldSnapshotFile = DiagnosticsHelper.getOldSnapshotDirectory(sessionDir);

            filteredFile = oldSnapshotFile.exists() ? oldSnapshotFile : null;
        }

        // When neither file exists, no stream is opened and null is returned.
        if (filteredFile != null) {
            Object value;

            try {
                final FileInputStream fis = new FileInputStream(
                        filteredFile
                );
                final ObjectInputStream ois;

                // If the stream header cannot be read, the file stream is closed here before the
                // error reaches the outer catch, so the handle is not left open.
                try {
                    ois = new ObjectInputStream(fis);
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(fis, th);
                    throw th;
                }

                State readState;

                try {
                    final Object objectInputStream = ois.readObject();
                    // A stored object of another class yields null instead of a
                    // ClassCastException.
                    readState = (State) (objectInputStream instanceof State
                            ? objectInputStream
                            : null);
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(ois, th);
                    throw th;
                }

                // Closing the object stream also closes the file stream beneath it.
                kotlin.io.CloseableKt.closeFinally(ois, null);
                value = readState;
            } catch (Throwable th) {
                value = ResultKt.createFailure(th);
            }

            state = (State) DebugLog.unwrapOrLog(
                    false,
                    "Error while reading serialized file.",
                    value,
                    null
            );
        }

        return state;
    }
}
