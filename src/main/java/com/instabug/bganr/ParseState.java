/*
 * Mutable working state for one thread-dump parse, holding the limits, the fixed ANR message, the
 * exception text, the growing threads array, the result object and the counters.
 */
package com.instabug.bganr;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ParseState {
    public final JSONArray threads;
    public final int maxThreads;
    public final int maxStackFrames;
    public final String message;
    public final String exception;
    /**
     * Starts as an empty object and is replaced with the error entry once a main thread is
     * reported; otherwise it only receives the counts.
     */
    public JSONObject result;
    public boolean hasError;
    public int threadCount;
    public int terminatedCount;

    public ParseState(int maxThreads, int maxStackFrames, String exception) {
        this.maxThreads = maxThreads;
        this.maxStackFrames = maxStackFrames;
        this.message = "ANRError: Application Not Responding for at least 5000 ms.";
        this.exception = exception;
        this.threads = new JSONArray();
        this.result = new JSONObject();
    }
}
