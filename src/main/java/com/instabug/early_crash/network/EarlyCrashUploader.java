/*
 * Uploads one cached early crash by id. It reads the crash JSON synchronously from the cache on
 * the shared early crash executor, asks the request factory for a runnable tied to a
 * NetworkResponseHandler, and runs that runnable on the calling thread. A missing crash is logged
 * as an error instead of being thrown. Exceptions while reading or uploading are caught into a
 * failure value and passed with the crash id to DebugLog.logFailure, so they do not reach the
 * caller.
 */
package com.instabug.early_crash.network;

import codec.Mapper;
import com.instabug.crash.CrashMetadataCallback;
import com.instabug.early_crash.caching.CrashCache;
import com.instabug.early_crash.caching.EarlyCrashCache;
import com.instabug.early_crash.threading.CacheExecutor;
import com.instabug.early_crash.threading.EarlyCrashThreads;
import com.instabug.library.util.InstabugUtils;
import manager.CrashManager;
import app.crash.EarlyCrashMetadataMapper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import logging.DebugLog;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads early crashes from the cache and runs their upload.
 */
public final class EarlyCrashUploader {

    public final CrashCache cacheHandler;
    public final CrashRunnableFactory requestFactory;
    public final Executor executor;
    public final Mapper dataProvider;
    public final CrashMetadataCallback crashMetadata;

    public EarlyCrashUploader(CrashCache crashCache,
                              CrashManager runnableFactory,
                              ExecutorService executor,
                              EarlyCrashMetadataMapper mapper,
                              CrashMetadataCallback crashMetadataCallback) {
        Intrinsics.checkNotNullParameter(crashCache, "cacheHandler");
        Intrinsics.checkNotNullParameter(crashMetadataCallback, "crashMetadataCallback");
        this.cacheHandler = crashCache;
        // A CrashManager is stored as the CrashRunnableFactory, which compiles only because
        // CrashManager implements that interface.
        this.requestFactory = runnableFactory;
        this.executor = executor;
        this.dataProvider = mapper;
        this.crashMetadata = crashMetadataCallback;
    }

    public final void uploadCrash(String crashId) {
        Object crash;
        try {
            CrashCache cacheHandler = this.cacheHandler;
            EarlyCrashThreads companion = CacheExecutor.Companion;
            // Dereferences the companion, so a null one throws inside the try before the cache is
            // touched.
            companion.getClass();
            // The cast expects the injected cache to be an EarlyCrashCache; any other CrashCache
            // throws ClassCastException, which is caught below and reported as a failure.
            EarlyCrashCache cacheExecutor = (EarlyCrashCache) cacheHandler;
            // Blocks until the cache executor returns the entry; null means no crash with this id
            // could be read.
            JSONObject jSONObject = cacheExecutor.getCrash(crashId, EarlyCrashThreads.getExecutor());

            Object r = jSONObject;
            if (r != null) {
                CrashRunnableFactory request = requestFactory;
                // The response handler gets the same JSON object that is sent, and the factory
                // gets the same cache executor that was used for the read.
                Runnable runnable = (Runnable)request.createRunnable(
                        crashId,
                        jSONObject,
                        EarlyCrashThreads.getExecutor(),
                        new NetworkResponseHandler(this, jSONObject));
                if (runnable != null) {
                    // Runs synchronously on the current thread, so uploadCrash returns only after
                    // the runnable finishes.
                    runnable.run();
                }

            } else {
                // For id "c1" this logs "Something went wrong retrieving crash with id c1" under
                // the tag IBG-CR.
                String message = String.format("Something went wrong retrieving crash with id %s", crashId);
                Intrinsics.checkNotNullParameter(message, "<this>");
                String tag = "IBG-CR";
                InstabugUtils.logError(tag, message);
                // Unit marks the handled missing-crash case as a normal result, unlike the failure
                // built in the catch.
                r = Unit.INSTANCE;
            }
            crash = r;
        } catch (Throwable th) {
            crash = ResultKt.createFailure(th);
        }

        // Every path reaches this call with one of three results: the crash JSON, Unit for a
        // missing crash, or a failure from the catch.
        DebugLog.logFailure("Something went wrong retrieving crash with id " + crashId, crash, true);
    }
}
