package com.instabug.commons.threading;

import android.os.Looper;

import com.instabug.library.Feature;
import com.instabug.library.networkv2.RateLimitedException;
import com.instabug.library.networkv2.RequestException;
// held back with the request signing below
// import com.instabug.library.networkv2.authorization.NetworkOfficer;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.util.SdkLogger;
import com.instabug.library.FeatureFlags;

import kotlin.jvm.functions.Function1;

import oh.UrlChecker;
import pi.RequestExecutor;
import ri.ApiRequest;
import te.DebugLog;
import app.jalmeria.DBUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.collections.ArraysKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for request executors: builds an HttpURLConnection from an ApiRequest and hands it to the
 * subclass through executeRequest, with shared helpers for stack traces, thread info, headers and
 * response bodies.
 */
public abstract class BaseNetworkRequest implements RequestExecutor {

    public BaseNetworkRequest(int i) {
    }

    /**
     * Returns the formatted trace and the count of frames dropped by the limit. A negative limit
     * keeps every frame; for example 40 frames with limit 25 gives 25 lines and a dropped count of
     * 15.
     */
    public static Pair formatStackTrace(Thread ogThread, int limit, boolean logEnabled, Function1 preElements, int flags) {
        int realLimit;
        // bits 2 and 4 of flags select the defaults for logEnabled and preElements
        if((flags & 2) != 0) logEnabled = false;
        if((flags & 4) != 0) preElements = builder -> null;

        StackTraceElement[] ogStackTrace = ogThread.getStackTrace();
        StringBuilder sb = new StringBuilder();

        // preElements writes into sb before any frame, so its output always heads the trace.
        preElements.invoke(sb);

        for (Object traceElement : (
            (limit >= 0)
                ? ArraysKt.take(ogStackTrace, limit)
                : ArraysKt.toList(ogStackTrace)
        ) ) {
            // Each frame becomes one tab-indented line ending in a newline.
            String formatted = String.format("\t at %s\n", Arrays.copyOf(new Object[]{traceElement}, 1));
            sb.append(formatted);
        }

        String formattedStackTrace = sb.toString();
        realLimit = 0;
        Integer nonNegativeLimit = limit;
        // A negative limit means no limit, so nothing is counted as dropped.
        if (nonNegativeLimit.intValue() < 0) nonNegativeLimit = null;

        if (nonNegativeLimit != null) {
            int frameLimit = nonNegativeLimit.intValue();
            Integer droppedCount = ogStackTrace.length - frameLimit;
            // A limit larger than the trace, such as 50 for 40 frames, would give a negative
            // count, so it becomes 0.
            if (droppedCount.intValue() < 0) droppedCount = null;
            realLimit = droppedCount != null ? droppedCount.intValue() : 0;
        }
        if (logEnabled) {
            StringBuilder summary = new StringBuilder();
            summary.append("For thread ");
            summary.append(ogThread);
            summary.append(": original frames' count = ");
            summary.append(ogStackTrace.length);
            summary.append(", dropped frames' count = ");
            summary.append(realLimit);
            String summaryText = summary.toString();
            DebugLog.log(summaryText);
            // The first element is the newest frame and the last the oldest; an empty trace logs
            // null for both.
            DebugLog.log("For thread " + ogThread + ": latest original frame = " + ArraysKt.firstOrNull(ogStackTrace) + ", oldest original frame = " + ((ogStackTrace.length == 0) ? null : ogStackTrace[ogStackTrace.length - 1]));
        }

        return new Pair<String, Integer>( formattedStackTrace, realLimit);
    }

    /**
     * Thread group fields are added only while the thread has a group; a terminated thread may
     * have none, and then the key is left out.
     */
    public static final JSONObject threadToJson(Thread thread) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("threadName", thread.getName());
        json.put("threadId", thread.getId());
        json.put("threadPriority", thread.getPriority());
        json.put("threadState", thread.getState().toString());

        ThreadGroup threadGroup = thread.getThreadGroup();
        if (threadGroup != null) {
            JSONObject threadGroupJson = new JSONObject();
            threadGroupJson.put("name", threadGroup.getName());
            threadGroupJson.put("maxPriority", threadGroup.getMaxPriority());
            threadGroupJson.put("activeCount", threadGroup.activeCount());
            json.put("threadGroup", threadGroupJson);
        }

        return json;
    }

    public static final boolean isMainThread(Thread thread) {
        // True only for the thread that owns the main Looper.
        return (Looper.getMainLooper() != null) && (thread == Looper.getMainLooper().getThread());
    }

    /**
     * Reads the whole stream as UTF-8, one line at a time. Every line, including the last, gets a
     * '\n' appended. Returns "" after any failure, and the stream is closed in every case.
     */
    public static String readStream(InputStream inputStream) {
        InputStreamReader reader = null;
        String readString = "Failed to convert stream of a request";
        String closeErrMsg = "Failed to close stream of a request";

        try {
            //noinspection CharsetObjectCanBeUsed
            reader = new InputStreamReader(inputStream, "UTF-8");

            String str;
            StringBuilder sb;

            BufferedReader reader2 = new BufferedReader(reader);
            sb = new StringBuilder();
            while (true) {
                String readLine = reader2.readLine();
                if (readLine == null) break;
                sb.append(readLine);
                sb.append('\n');
            }

            reader.close();
            str = sb.toString();

            return str;

        } catch (OutOfMemoryError e) {

            // An OutOfMemoryError is reported and logged separately instead of being thrown out of
            // this method.
            DBUtil.report(0, "Failed to convert stream of a request: " + e.getMessage(), e);
            SdkLogger.logError("IBG-Core", "Failed to convert stream of a request due an OOM ");

        } catch (Exception e2) {
            String exMsg;
            exMsg = e2.getMessage();
            if (e2.getMessage() == null) {
                // Exceptions without a message are logged with a fixed text so the log line is
                // never empty.
                exMsg = readString;
            }

            SdkLogger.logErrorWithException("IBG-Core", exMsg, e2);

        } finally {
            // The reader is closed again here because an exception may have skipped the close
            // inside the try block.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (reader != null) {
                    reader.close();
                }

            } catch (IOException e3) {
                if (reader != null) {
                    try {
                        reader.close();

                    } catch (IOException e4) {
                        SdkLogger.logErrorWithException("IBG-Core",
                            (e3.getMessage() != null) ?
                                e3.getMessage() : closeErrMsg, e3);

                    }
                }

                SdkLogger.logErrorWithException("IBG-Core",
                    (e3.getMessage() != null) ? e3.getMessage() : closeErrMsg, e3);
            }
        }

        return "";
    }

    public static HashMap getHeaders(HttpURLConnection connection) {
        HashMap hashMap = new HashMap();
        for (String key : connection.getHeaderFields().keySet()) {
            // getHeaderFields can hold a null key for the status line, which is not a header and
            // is skipped.
            if (key != null) {
                hashMap.put(key, connection.getHeaderField(key));
            }
        }
        return hashMap;
    }

    /**
     * This method opens a connection to the url of the given request, sets the default headers,
     * the request method, the Authorization header when signing applies and the request
     * parameters, then passes the connection to {@link #executeRequest}
     *
     * @param request The request to be connected
     */
    public HttpURLConnection openConnection(ApiRequest request) throws IOException, InvalidKeyException, NoSuchAlgorithmException {
        String LOG_TAG = "IBG-Core";
        SdkLogger.logDebug(LOG_TAG, "Starting a request to url: " + request.url);
        URL url = new URL(request.getUrl());

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        // Runs before headers and method are set, so settings made by the subclass may be
        // overwritten by the lines below.
        prepareRequest();

        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Charset", "UTF-8");
        String method = request.method;
        if (method == null) {
            // A request without a method is sent as GET.
            method = "GET";
        }
        connection.setRequestMethod(method);

        // held back until the SDK's request signing (NetworkOfficer, native, in no file) and the feature flags'
        // states (FeatureFlags.featuresStates, isOnByDefault) are in the build:
//        boolean isFlagEnabled = false;
//        if (FeatureFlags.getInstance().isFeatureAvailable("BE_DISABLE_SIGNING")) {
//            Feature.State state;
//            if(!
//                    FeatureFlags.getInstance().isFeatureAvailable("BE_DISABLE_SIGNING")
//            ) state = Feature.State.DISABLED;
//            else {
//                ConcurrentHashMap concurrentHashMap = FeatureFlags.getInstance().featuresStates;
//                // An explicitly stored state wins; otherwise the flag's default on or off state
//                // applies.
//                if (concurrentHashMap.containsKey("BE_DISABLE_SIGNING")) {
//                    state = (Feature.State) concurrentHashMap.get("BE_DISABLE_SIGNING");
//                } else if (FeatureFlags.isOnByDefault("BE_DISABLE_SIGNING")) {
//                    state = FeatureFlags.defaultOnState;
//                } else {
//                    state = FeatureFlags.defaultOffState;

//                }
//            }

//            isFlagEnabled = state != Feature.State.DISABLED;
//        }

//        // The Authorization header is added only when the flag is not DISABLED, the URL is an API
//        // URL, and the URL is not the /features endpoint.
//        if (isFlagEnabled && UrlChecker.isApiUrl(connection.getURL().toString()) &&
//                !connection.getURL().toString().contains("/features")) {

//            // reading a static field makes sure NetworkOfficer is initialized
//            int officerState = NetworkOfficer.loadState;
//            Class<NetworkOfficer> nomClass = NetworkOfficer.class;

//            String header;
//            // UUID creation and signing run while holding the NetworkOfficer class lock, so
//            // concurrent requests build their headers one at a time.
//            synchronized (nomClass) {
//                String uuid;
//                synchronized (nomClass) {
//                    uuid = UUID.randomUUID().toString();
//                }
//                long timestamp = System.currentTimeMillis();
//                // Header layout is "amx <uuid>:<signature>:<clientId>:<timestamp>"; the same uuid
//                // and timestamp go into the signed payload.
//                StringBuilder builder = new StringBuilder();
//                builder.append("amx ");
//                builder.append(uuid);
//                builder.append(":");
//                String appSecretSignature = null;
//                String clientId = null;
//                try {
//                    clientId = NetworkOfficer.getClientId();
//                    byte[] appSecret = NetworkOfficer.getAppSecret();
//                    byte[] requestPayloadSignature = NetworkOfficer.buildPayload(request, clientId, uuid, timestamp);
//                    appSecretSignature = NetworkOfficer.sign(
//                        appSecret,
//                        requestPayloadSignature
//                    );

//                } catch (UnsatisfiedLinkError unused) {
//                }
//                if (appSecretSignature != null) {
//                    builder.append(appSecretSignature);
//                }
//                builder.append(":");
//                if (clientId != null) {
//                    builder.append(clientId);
//                }
//                builder.append(":");
//                builder.append(timestamp);
//                String headerValue = builder.toString();

//                header = headerValue;
//            }

//            if (!header.isEmpty())
//                connection.setRequestProperty("Authorization", header);
//        }

        // set request parameters from the request
        for (Object item : Collections.unmodifiableList(request.parameters)) {
            RequestParameter parameter = (RequestParameter) item;
            connection.setRequestProperty(parameter.getKey(), (String) parameter.getValue());
        }

        connection.setDoInput(true);

        return executeRequest(connection, request);
    }

    /**
     * Builds the error to report for a failed response. The error body is read only for API URLs.
     * A 429 response with a body becomes a RateLimitedException; every other case becomes a
     * RequestException.
     */
    public Throwable buildErrorException(HttpURLConnection connection) throws IOException, JSONException {
        Throwable error;
        try {
            InputStream errorStream = connection.getErrorStream();
            String responseError = "";
            URL url = connection.getURL();
            if (url != null && UrlChecker.isApiUrl(url.toString())) {
                SdkLogger.logError("IBG-Core", "Network request got error");


                String responseError2 = readStream(errorStream);
                SdkLogger.logError("IBG-Core", "Error getting Network request response: " + responseError2);
                responseError = responseError2;
            }
            if (!responseError.isEmpty() && connection.getResponseCode() == 429) {
                error = RateLimitedException.fromResponse(responseError);

            } else {
                error = new RequestException(connection.getResponseCode(), responseError);
            }

        } catch (OutOfMemoryError e) {

            // An OutOfMemoryError while reading the body is returned as the error rather than
            // thrown.
            error = e;
            DBUtil.report(0, "OOM while getting network request response: " + e.getMessage(), e);
            SdkLogger.logErrorWithException("IBG-Core", "OOM while getting network request response: " + e.getMessage(), e);
        }


        return error;
    }

    public abstract JSONObject getJsonBody();

    public abstract void prepareRequest();

    public abstract HttpURLConnection executeRequest(HttpURLConnection connection, ApiRequest request) throws IOException;
}
