/*
 * Builds the upload object for one cached crash; both shown callers cast the result to Runnable,
 * and EarlyCrashUploader checks it for null before running it.
 */
package com.instabug.early_crash.network;

import kotlin.jvm.functions.Function1;
import com.instabug.early_crash.threading.CacheExecutor;

import org.json.JSONObject;

public interface CrashRunnableFactory {
    Object createRunnable(String id,
                          JSONObject jsonObject,
                          CacheExecutor execMode,
                          Function1 continuation);
}
