/*
 * Stand-in for com.instabug.commons.threading.BrandFormState, R8's merged name (in no file) of the bug-report
 * SDK's threads snapshot as the fatal hang detector takes it: the JSON of the thread it is taken for (the
 * options' thread, else the main one: its name, id, state and an "error" object with its name, exception,
 * message and stack trace, at most maxFrames frames) and the details of the other threads the filter lets in.
 */
package com.instabug.commons.threading;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class BrandFormState {
    public final JSONObject mainThreadData;
    public final JSONArray threadsDetails;

    public BrandFormState(ThreadsFilter filter, ThreadsSnapshotOptions options, Object parent, int maxFrames)
            throws JSONException {
        Thread target = options.thread != null ? options.thread : Looper.getMainLooper().getThread();
        Map<Thread, StackTraceElement[]> traces = Thread.getAllStackTraces();
        StackTraceElement[] frames = options.error != null ? options.error.getStackTrace() : traces.get(target);
        mainThreadData = threadJson(target, frames, maxFrames);
        JSONObject error = new JSONObject();
        error.put("name", options.error != null ? options.error.getClass().getName() : "");
        error.put("exception", options.error != null ? options.error.toString() : "");
        error.put("message", options.error != null ? String.valueOf(options.error.getMessage()) : "");
        error.put("stackTrace", stackTrace(frames, maxFrames));
        mainThreadData.put("error", error);
        threadsDetails = new JSONArray();
        for (Map.Entry<Thread, StackTraceElement[]> entry : traces.entrySet()) {
            if (entry.getKey() != target && filter.accept(entry.getKey())) {
                threadsDetails.put(threadJson(entry.getKey(), entry.getValue(), maxFrames));
            }
        }
    }

    private static JSONObject threadJson(Thread thread, StackTraceElement[] frames, int maxFrames) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("threadName", thread.getName());
        json.put("threadId", thread.getId());
        json.put("threadState", thread.getState().toString());
        json.put("isMain", thread == Looper.getMainLooper().getThread());
        json.put("stackTrace", stackTrace(frames, maxFrames));
        return json;
    }

    private static String stackTrace(StackTraceElement[] frames, int maxFrames) {
        StringBuilder sb = new StringBuilder();
        if (frames != null) {
            for (int i = 0; i < frames.length && i < maxFrames; i++) {
                sb.append("\tat ").append(frames[i]).append('\n');
            }
        }
        return sb.toString();
    }
}
