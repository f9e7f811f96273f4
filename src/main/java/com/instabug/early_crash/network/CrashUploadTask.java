/*
 * Defers building the upload runnable for one crash. The constructor only stores the manager, the
 * crash id, the JSON, the executor and the callback. call later asks the manager's requestFactory
 * to build a Runnable from them. As a Callable it can be submitted to an executor, and the
 * runnable comes back through a Future.
 */
package com.instabug.early_crash.network;

import com.instabug.early_crash.EarlyCrashManager;
import com.instabug.early_crash.threading.CacheExecutor;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class CrashUploadTask implements Callable<Runnable> {


    public final EarlyCrashManager owner;
    public final String crashId;
    public final JSONObject jsonObject;
    public final CacheExecutor cacheExecMode;
    public final Function1 continuation;


    public CrashUploadTask(EarlyCrashManager owner, String crashId, JSONObject crashJson, CacheExecutor cacheExecutor, Function1 callback) {
        this.owner = owner;
        this.crashId = crashId;
        this.jsonObject = crashJson;
        this.cacheExecMode = cacheExecutor;
        this.continuation = callback;
    }

    @Override
    public Runnable call() {
        EarlyCrashManager owner = this.owner;
        // Every stored value except continuation is checked on each call, so a null one fails here
        // and not at construction.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        String crashId = this.crashId;
        Intrinsics.checkNotNullParameter(crashId, "$id");
        JSONObject jsonObject = this.jsonObject;
        Intrinsics.checkNotNullParameter(jsonObject, "$jsonObject");
        CacheExecutor cacheExecutor = this.cacheExecMode;
        Intrinsics.checkNotNullParameter(cacheExecutor, "$cacheExecMode");
        CrashRunnableFactory crashRunnableFactory = owner.requestFactory;

        // A factory result of another type throws ClassCastException; a null result is returned as
        // it is.
        return (Runnable) crashRunnableFactory.createRunnable(crashId, jsonObject, cacheExecutor, continuation);
    }

}
