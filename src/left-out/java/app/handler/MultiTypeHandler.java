/*
 * Bundles many unrelated behaviours in one class: the int type set by a constructor decides which
 * behaviour an instance performs and what its two Object fields hold. Depending on type, the
 * fields carry a Room database and insert adapter, a camera capture session, a use-case state map
 * keyed by id, a digest cache and pool, a Dropbox upload client and its arguments, a Sentry JSON
 * writer, a logger and class loader, replay compression settings, or a ResultCallback for network
 * results. Each method casts primary and secondary to the types its constructor stored, so calling
 * it on an instance built for another type fails with a ClassCastException or
 * NullPointerException. The callbacks onSuccess, onFailure and a(Throwable) switch on type to
 * reach the matching handler, which usually ends in the ResultCallback held in primary. equals,
 * hashCode and toString act as a two-element pair only for type 5.
 */
package app.handler;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;

import androidx.appcompat.app.y_2;
import androidx.camera.camera2.internal.i0_2;
import androidx.camera.camera2.internal.n2_2;
import androidx.camera.camera2.internal.z0_2;
import androidx.camera.core.impl.e1_2;
import androidx.camera.core.impl.f1_2;
import androidx.camera.core.impl.j1_2;
import androidx.camera.core.impl.l1_2;
import androidx.room.RoomDatabase;
import androidx.room.j0_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.z_2;

import bitmapsave.BitmapSavePresenter;
import bitmapsave.BitmapSaveView;
import app.bug.preferences.BugReportPreferences;
import cacheutil.BoundedCache;
import cacheutil.HexEncoding;
import callbacks.ResultCallback;
import coreutils.CoreUtils;
import dbxclient.RawClient;
import dbxcore.PendingUpload;
import dbxcore.RequestConfig;
import dbxcore.RequestUtil;
import dbxfiles.UserFilesRequests;
import dbxhttp.Header;
import delayedjobs.DelayedRecorderRunnable;
import digest.DigestContainer;
import errorreporting.ErrorReporter;
import fatalhang.FatalHang;
import featuresync.RetrySyncRunnable;
import filesapi.CommitInfoSerializer;
import filesapi.FileUploadHandle;
import filesapi.UploadCommitInfo;
import filesapi.WriteModeOption;
import httpupload.HttpUpload;
import imageload.CacheKey;
import imageload.OrientationReader;
import listeners.TaskListener;
import app.apm.NetworkLog;
import pools.PoolFactory;
import provider.DatabaseProvider;
import recording.ScreenRecorder;
import recordingjobs.RecorderRunnable;
import reportcategories.ReportCategoriesCache;
import norlavo.ReplayConfigurations;
import norlavo.ReplayConfigurationsProvider;
import norlavo.ReplayConfigurationsStore;
import syncjobs.SyncRunnable;

import com.dropbox.core.DbxException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.util.IOUtil;
import com.instabug.bug.internal.video.ScreenRecordingService;
import com.instabug.library.internal.video.ScreenRecordingServiceAction;
import com.instabug.library.networkv2.RequestResponse;
import com.symero.planyourgramScheduler.ResponseLogHelper;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.c1_2;
import io.sentry.r1_2;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several callback and provider interfaces at once; each interface method either
 * ignores type, as the empty listeners do, or switches on it to pick the behaviour that the
 * matching constructor set up.
 */
public class MultiTypeHandler implements TaskListener, ResultCallback, com.instabug.library.util.b_2,
        com.mixpanel.android.viewcrawler.m_2, r1_2, io.sentry.internal.debugmeta.a {
    // Selects which of the merged behaviours this instance performs.
    public int type;
    /**
     * Main object for the current type, such as the database, capture session, camera id, JSON
     * writer, logger, digest cache, replay configurations or the ResultCallback that receives
     * results.
     */
    public Object primary;
    /**
     * Companion to primary for the same type, such as the insert adapter, handler holder, use-case
     * map, object pool, upload arguments, class loader, compress format or second pair element;
     * some constructors leave it null.
     */
    public Object secondary;

    /**
     * Takes secondary before primary, the reverse of the other three-argument constructor, so
     * callers must pass the objects in this order.
     */
    public MultiTypeHandler(Object secondary, Object primary, int type) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;
    }

    public MultiTypeHandler(String primary, ErrorReporter secondary) {
        this.type = 22;
        this.primary = primary;
        this.secondary = secondary;
    }

    public MultiTypeHandler(DatabaseProvider primary) {
        this.type = 9;
        this.secondary = com.instabug.apm.di.f_2.w0();
        this.primary = primary;
    }

    /**
     * Type 0 builds its PreferenceInsertAdapter against the same WorkDatabase, so insertRecord and
     * getLongPreference both work on that one database.
     */
    public MultiTypeHandler(WorkDatabase primary) {
        this.type = 0;
        this.primary = primary;
        this.secondary = new PreferenceInsertAdapter(this, primary, 1);
    }

    public MultiTypeHandler(UserFilesRequests primary, n2_2 secondary) {
        this.type = 8;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Defaults the format used by compressBitmap to JPEG.
     */
    public MultiTypeHandler(ReplayConfigurations configurations) {
        this(configurations, Bitmap.CompressFormat.JPEG);
    }

    public MultiTypeHandler(ReplayConfigurations configurations, Bitmap.CompressFormat format) {
        this.type = 17;
        this.primary = configurations;
        this.secondary = format;
    }

    /**
     * Type 1; the getClass call throws NullPointerException at once for a null session, so a null
     * session is rejected at construction rather than in captureBurst or setRepeatingRequest.
     */
    public MultiTypeHandler(CameraCaptureSession primary, androidx.camera.camera2.internal.compat.n_2 secondary) {
        this.type = 1;
        primary.getClass();
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Type 7 sets up the BoundedCache built with 1000 and the thread-safe PoolFactory pool built
     * with 10 that computeKey uses; every other type gets an empty HashMap in primary and a null
     * secondary, which getUnmodifiableMap later fills.
     */
    public MultiTypeHandler(int type) {
        this.type = type;
        switch (this.type) {
            case 7: {
                this.primary = new BoundedCache(1000L);
                this.secondary = PoolFactory.threadSafe(10, new y_2(this, 18));
            } break;
            default: {
                this.primary = new HashMap<>();
            }
        }
    }

    /**
     * Type 2 tracks use-case attach state for the camera whose id is the string; the LinkedHashMap
     * keeps use cases in insertion order, which fixes the order of the configs and ids returned
     * below.
     */
    public MultiTypeHandler(String primary) {
        this.type = 2;
        this.secondary = new LinkedHashMap<>();
        this.primary = primary;
    }

    /**
     * Stores only the first int as type; primary and secondary stay null.
     */
    public MultiTypeHandler(int type, int type2) {
        this.type = type;
    }

    /**
     * Same as the first constructor but with type first and the objects in field order.
     */
    public MultiTypeHandler(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Type 20 writes JSON to the given Writer through the writer class from Sentry's vendored gson
     * stream package, with secondary built from maxDepth and used by writeValue.
     */
    public MultiTypeHandler(Writer writer, int maxDepth) {
        this.type = 20;
        this.primary = new io.sentry.vendor.gson.stream.b_2(writer);
        this.secondary = new c1_2(maxDepth);
    }

    /**
     * Uses the class loader that loaded this class.
     */
    public MultiTypeHandler(ILogger logger) {
        this(logger, MultiTypeHandler.class.getClassLoader());
    }

    /**
     * Type 21; secondary is what c() uses as the ClassLoader when searching for debug-meta
     * property files.
     */
    public MultiTypeHandler(ILogger logger, ClassLoader classLoader) {
        this.type = 21;
        this.primary = logger;
        this.secondary = com.instabug.apm.di.f_2.V(classLoader);
    }

    /**
     * Inserts one preference row atomically: endTransaction in the finally commits only when
     * setTransactionSuccessful ran, so an exception from insert rolls the insert back while still
     * ending the transaction.
     */
    public final void insertRecord(PreferenceEntity preference) {
        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();
        ((RoomDatabase) this.primary).beginTransaction();
        try {
            ((androidx.room.j_2) this.secondary).insert(preference);
            ((RoomDatabase) this.primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.primary).endTransaction();
        }
    }

    /**
     * Stores the name in the writer's h field. A second call while h is still non-null throws
     * IllegalStateException, and a writer whose d count is 0 is reported as closed.
     */
    public final MultiTypeHandler setName(String name) {
        io.sentry.vendor.gson.stream.b_2 writer = (io.sentry.vendor.gson.stream.b_2) this.primary;
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        if (writer.h != null) {
            throw new IllegalStateException();
        }
        if (writer.d == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }
        writer.h = name;
        return this;
    }

    /**
     * Each non-null value write, and beginObject, calls R() and then d() on the writer before
     * emitting text; the long goes out as its decimal digits, e.g. -42 is written as -42.
     */
    public final MultiTypeHandler writeLong(long value) throws IOException {
        io.sentry.vendor.gson.stream.b_2 writer = (io.sentry.vendor.gson.stream.b_2) this.primary;
        writer.R();
        writer.d();
        writer.b.write(Long.toString(value));
        return this;
    }

    public final MultiTypeHandler writeBoolean(boolean value) throws IOException {
        io.sentry.vendor.gson.stream.b_2 writer = (io.sentry.vendor.gson.stream.b_2) this.primary;
        writer.R();
        writer.d();
        String literal = value ? "true" : "false";
        writer.b.write(literal);
        return this;
    }

    public final MultiTypeHandler writeString(String value) throws IOException {
        io.sentry.vendor.gson.stream.b_2 writer = (io.sentry.vendor.gson.stream.b_2) this.primary;
        // A null string goes through C() alone, without R() or d().
        if (value == null) {
            writer.C();
        } else {
            writer.R();
            writer.d();
            writer.I(value);
        }
        return this;
    }

    public final MultiTypeHandler writeDouble(double value) throws IOException {
        io.sentry.vendor.gson.stream.b_2 writer = (io.sentry.vendor.gson.stream.b_2) this.primary;
        writer.R();
        // When the writer's g flag is false, NaN and both infinities are rejected after R() has
        // run but before anything is written; with g true they are written as Double.toString
        // gives them, e.g. NaN.
        if (!writer.g && (Double.isNaN(value) || Double.isInfinite(value))) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
        }
        writer.d();
        writer.b.append(Double.toString(value));
        return this;
    }

    /**
     * Boxed variant of writeBoolean that routes null to C() instead of writing a literal.
     */
    public final MultiTypeHandler writeNullableBoolean(Boolean value) throws IOException {
        io.sentry.vendor.gson.stream.b_2 writer = (io.sentry.vendor.gson.stream.b_2) this.primary;
        if (value == null) {
            writer.C();
        } else {
            writer.R();
            writer.d();
            String literal = value.booleanValue() ? "true" : "false";
            writer.b.write(literal);
        }
        return this;
    }

    /**
     * Writes the number's toString text verbatim, e.g. Integer 7 as 7 and Double 1.5 as 1.5.
     */
    public final MultiTypeHandler writeNumber(Number number) throws IOException {
        io.sentry.vendor.gson.stream.b_2 writer = (io.sentry.vendor.gson.stream.b_2) this.primary;
        if (number == null) {
            writer.C();
        } else {
            writer.R();
            String text = number.toString();
            // Non-finite detection here works on the text, so only numbers whose toString is
            // exactly NaN, Infinity or -Infinity are rejected when g is false.
            if (!writer.g && (text.equals("-Infinity") || text.equals("Infinity") || text.equals("NaN"))) {
                throw new IllegalArgumentException("Numeric values must be finite, but was " + number);
            }
            writer.d();
            writer.b.append(text);
        }
        return this;
    }

    /**
     * Hands the value to the object built from maxDepth in the constructor, passing this handler
     * and the logger along with it.
     */
    public final void writeValue(ILogger logger, Object value) throws IOException {
        ((c1_2) this.secondary).g(this, logger, value);
    }

    public final MultiTypeHandler beginObject() throws IOException {
        io.sentry.vendor.gson.stream.b_2 writer = (io.sentry.vendor.gson.stream.b_2) this.primary;
        writer.R();
        writer.d();
        // Before the push, the int array c is doubled when the count d has reached its length,
        // e.g. a full array of 32 grows to 64.
        int stackSize = writer.d;
        int[] stack = writer.c;
        if (stackSize == stack.length) {
            writer.c = Arrays.copyOf(stack, stackSize * 2);
        }
        // Stores 3 at index d and then increments d; endObject passes 3 to j together with 5 and
        // the closing brace.
        writer.c[writer.d++] = 3;
        // 123 is '{'
        writer.b.write(123);
        return this;
    }

    public final MultiTypeHandler endObject() throws IOException {
        ((io.sentry.vendor.gson.stream.b_2) this.primary).j(3, 5, '}');
        return this;
    }

    /**
     * Wraps the executor and callback in compat i_2 and passes field a of the holder in secondary
     * in the Handler position of the platform call; the result is the capture sequence id that
     * CameraCaptureSession returns.
     */
    public int captureBurst(ArrayList requests, Executor executor, z0_2 captureCallback) throws
            CameraAccessException {
        androidx.camera.camera2.internal.compat.i_2 captureCallbackExecutorWrapper =
                new androidx.camera.camera2.internal.compat.i_2(executor, captureCallback);
        androidx.camera.camera2.internal.compat.n_2 handlerHolder =
                (androidx.camera.camera2.internal.compat.n_2) this.secondary;
        return ((CameraCaptureSession) this.primary).captureBurst(requests, captureCallbackExecutorWrapper, handlerHolder.a);
    }

    /**
     * Same wrapping as captureBurst; per the platform API the request keeps repeating until the
     * session replaces or stops it.
     */
    public int setRepeatingRequest(CaptureRequest captureRequest, Executor executor,
            CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        androidx.camera.camera2.internal.compat.i_2 captureCallbackExecutorWrapper =
                new androidx.camera.camera2.internal.compat.i_2(executor, captureCallback);
        androidx.camera.camera2.internal.compat.n_2 handlerHolder =
                (androidx.camera.camera2.internal.compat.n_2) this.secondary;
        return ((CameraCaptureSession) this.primary).setRepeatingRequest(captureRequest, captureCallbackExecutorWrapper,
                handlerHolder.a);
    }

    /**
     * Collects field a of every use case whose c flag is set, in map order, and logs their ids
     * with the camera id held in primary; entries with c false are skipped.
     */
    public final e1_2 buildUseCaseAttachState() {
        e1_2 builder = new e1_2();
        ArrayList attachedIds = new ArrayList<>();
        Iterator iterator = ((Map) this.secondary).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            j1_2 attachState = (j1_2) entry.getValue();
            if (attachState.c) {
                builder.a(attachState.a);
                attachedIds.add((String) entry.getKey());
            }
        }
        z_2.h("UseCaseAttachState", "All use case: " + attachedIds + " for camera: " + (String) this.primary);
        return builder;
    }

    /**
     * Clears the d flag; the entry leaves the map only when c is also false, so a use case with c
     * still set keeps its state. An unknown id is ignored.
     */
    public final void removeUseCase(String useCaseId) {
        if (!((Map) this.secondary).containsKey(useCaseId)) {
            return;
        }
        j1_2 attachState = (j1_2) ((Map) this.secondary).get(useCaseId);
        attachState.d = false;
        if (!attachState.c) {
            ((Map) this.secondary).remove(useCaseId);
        }
    }

    /**
     * Replaces the configs of a use case already in the map while carrying over both flags from
     * the old state; an unknown id is ignored rather than added.
     */
    public final void updateUseCase(String useCaseId, f1_2 sessionConfig, l1_2 useCaseConfig) {
        if (!((Map) this.secondary).containsKey(useCaseId)) {
            return;
        }
        j1_2 attachState = new j1_2(sessionConfig, useCaseConfig);
        j1_2 existingAttachState = (j1_2) ((Map) this.secondary).get(useCaseId);
        attachState.c = existingAttachState.c;
        attachState.d = existingAttachState.d;
        ((Map) this.secondary).put(useCaseId, attachState);
    }

    /**
     * Returns a read-only view over a fresh list of field a from the entries accepted by filter
     * i0_2(9).
     */
    public final Collection getSessionConfigs() {
        return Collections.unmodifiableCollection(this.filterValues(new i0_2(9)));
    }

    /**
     * Builds a new mutable list of field a from every entry whose state the filter's d accepts, in
     * map order.
     */
    public final ArrayList filterValues(i0_2 useCaseAttachStateFilter) {
        ArrayList list = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.secondary).entrySet()) {
            if (useCaseAttachStateFilter.d((j1_2) entry.getValue())) {
                list.add(((j1_2) entry.getValue()).a);
            }
        }
        return list;
    }

    /**
     * Same walk as filterValues but with filter i0_2(10), collecting field b and wrapping the list
     * read-only.
     */
    public final Collection getUseCaseConfigs() {
        i0_2 useCaseAttachStateFilter = new i0_2(10);
        ArrayList list = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.secondary).entrySet()) {
            if (useCaseAttachStateFilter.d((j1_2) entry.getValue())) {
                list.add(((j1_2) entry.getValue()).b);
            }
        }
        return Collections.unmodifiableCollection(list);
    }

    /**
     * Built once, lazily, under this object's lock: the first call copies primary into a new
     * HashMap and wraps it, so changes made to primary afterwards are not seen by callers.
     */
    public final synchronized Map getUnmodifiableMap() {
        if ((Map) this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap<>((Map) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * Uploads the whole stream to 2/files/upload in one request and returns what finish gives
     * back; the commit info is rebuilt from the fields of secondary on each call.
     */
    public final Object uploadAndFinish(FileInputStream stream) throws DbxException, IOException {
        n2_2 uploadArg = (n2_2) this.secondary;
        UploadCommitInfo commitInfo = new UploadCommitInfo((String) uploadArg.d, (WriteModeOption) uploadArg.e,
                uploadArg.a, (Date) uploadArg.f, uploadArg.b, (List) (Object) uploadArg.g, uploadArg.c);
        RawClient client = ((UserFilesRequests) this.primary).client;
        String contentHost = client.host.content;
        CommitInfoSerializer serializer = CommitInfoSerializer.INSTANCE;
        // The path is resolved against the content host taken from client.host.
        String uri = RequestUtil.buildUri(contentHost, "2/files/upload");
        // Headers go in this order: auth, locale, octet-stream content type, user agent, then the
        // JSON-encoded commit info in Dropbox-API-Arg.
        ArrayList headers = new ArrayList<>();
        client.prepareRequest();
        client.addAuthHeaders(headers);
        RequestConfig requestConfig = client.requestConfig;
        RequestUtil.addLocaleHeader(headers, requestConfig);
        headers.add(new Header("Content-Type", "application/octet-stream"));
        RequestUtil.addUserAgentHeader(headers, requestConfig, "OfficialDropboxJavaSDKv2");
        headers.add(new Header("Dropbox-API-Arg", RawClient.toJsonArg(serializer, commitInfo)));
        HttpUpload httpUpload;
        // An IOException while opening the POST is reported as NetworkIOException before any
        // upload handle exists, so that path has nothing to close.
        try {
            httpUpload = requestConfig.httpRequestor.startPost(headers, uri);
        } catch (IOException e) {
            throw new NetworkIOException(e);
        }
        PendingUpload upload = new FileUploadHandle(httpUpload, client.userId);
        try {
            try {
                httpUpload.begin();
                httpUpload.upload(stream);
            } catch (IOUtil.ReadException e) {
                // A read failure from the input stream rethrows its original cause, so a local
                // file error is not reported as a network error; any other IOException is wrapped
                // as NetworkIOException.
                throw e.getCause();
            } catch (IOException e) {
                throw new NetworkIOException(e);
            }
            // close in the finally runs whether begin, upload or finish throws or finish returns
            // normally.
            return upload.finish();
        } finally {
            upload.close();
        }
    }

    /**
     * Maps one cursor row to a NetworkLog. Most columns are read through getColumnIndex with no
     * check, so the row must come from a query that selects all of them; the five w3c columns use
     * getColumnIndexOrThrow and throw IllegalArgumentException when absent.
     */
    public final NetworkLog readLogEntry(Cursor cursor) {
        NetworkLog networkLog = new NetworkLog();
        networkLog.id = cursor.getInt(cursor.getColumnIndex("log_id"));
        networkLog.method = cursor.getString(cursor.getColumnIndex("method"));
        networkLog.carrier = cursor.getString(cursor.getColumnIndex("carrier"));
        networkLog.errorMessage = cursor.getString(cursor.getColumnIndex("error_message"));
        networkLog.radio = cursor.getString(cursor.getColumnIndex("radio"));
        networkLog.requestBodySize = cursor.getInt(cursor.getColumnIndex("request_body_size"));
        networkLog.requestContentType = cursor.getString(cursor.getColumnIndex("request_content_type"));
        networkLog.requestHeaders = cursor.getString(cursor.getColumnIndex("request_headers"));
        networkLog.responseBodySize = cursor.getInt(cursor.getColumnIndex("response_body_size"));
        networkLog.responseCode = cursor.getInt(cursor.getColumnIndex("response_code"));
        networkLog.clientSideErrorCode = cursor.getInt(cursor.getColumnIndex("client_side_error_code"));
        networkLog.responseContentType = cursor.getString(cursor.getColumnIndex("response_content_type"));
        networkLog.responseHeaders = cursor.getString(cursor.getColumnIndex("response_headers"));
        networkLog.startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
        // Keeps the larger of the log's current totalDuration and the stored duration, e.g. a
        // current 0 and a stored 250 give 250; the int is widened to long before the comparison.
        int durationValue = cursor.getInt(cursor.getColumnIndex("duration"));
        long totalDuration = networkLog.totalDuration;
        long duration = durationValue;
        if (duration > networkLog.totalDuration) {
            totalDuration = duration;
        }
        networkLog.totalDuration = totalDuration;
        networkLog.url = cursor.getString(cursor.getColumnIndex("url"));
        // Only a stored 1 counts as true for these two flags, so 2 reads as false, unlike
        // is_w3c_trace_id_captured below where any nonzero value is true.
        networkLog.executedOnBackground = cursor.getInt(cursor.getColumnIndex("executed_on_background")) == 1;
        networkLog.userModified = cursor.getInt(cursor.getColumnIndex("user_modified")) == 1;
        networkLog.graphQlQueryName = cursor.getString(cursor.getColumnIndex("graph_ql_query_name"));
        networkLog.grpcMethodName = cursor.getString(cursor.getColumnIndex("grpc_method_name"));
        networkLog.serverSideErrorMessage = cursor.getString(cursor.getColumnIndex("server_side_error_message"));
        networkLog.networkLatencySpans = cursor.getString(cursor.getColumnIndex("network_latency_spans"));
        // A missing column, a NULL value and a stored 0 all give a null external trace id, so a
        // stored 0 is treated as absent rather than as id 0.
        long rawValue = 0;
        int columnIndex = cursor.getColumnIndex("external_trace_id");
        Long optionalValue = null;
        long storedValue = rawValue;
        if (columnIndex != -1) {
            storedValue = rawValue;
            if (!cursor.isNull(columnIndex)) {
                storedValue = cursor.getLong(columnIndex);
            }
        }
        if (storedValue != 0L) {
            optionalValue = storedValue;
        }
        networkLog.setExternalTraceId(optionalValue);
        // The start time follows the same rule: a missing column, NULL or 0 become null.
        columnIndex = cursor.getColumnIndex("external_trace_start_time_millis");
        rawValue = 0L;
        optionalValue = null;
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            rawValue = cursor.getLong(columnIndex);
        }
        if (rawValue != 0L) {
            optionalValue = rawValue;
        }
        networkLog.externalTraceStartTimeMillis = optionalValue;

        // NULL stays null rather than false, so callers can tell an unrecorded flag from a
        // recorded false.
        columnIndex = cursor.getColumnIndexOrThrow("is_w3c_trace_id_captured");
        if (cursor.isNull(columnIndex)) {
            networkLog.w3cTraceIdCaptured = null;
        } else {
            networkLog.w3cTraceIdCaptured = cursor.getInt(columnIndex) != 0;
        }

        columnIndex = cursor.getColumnIndexOrThrow("w3c_trace_id_pid");
        if (cursor.isNull(columnIndex)) {
            networkLog.w3cTraceIdPid = null;
        } else {
            networkLog.w3cTraceIdPid = cursor.getLong(columnIndex);
        }

        columnIndex = cursor.getColumnIndexOrThrow("w3c_trace_id_timestamp");
        if (cursor.isNull(columnIndex)) {
            networkLog.w3cTraceIdTimestamp = null;
        } else {
            networkLog.w3cTraceIdTimestamp = cursor.getLong(columnIndex);
        }

        columnIndex = cursor.getColumnIndexOrThrow("generated_w3c_trace_id");
        if (cursor.isNull(columnIndex)) {
            networkLog.generatedW3cTraceId = null;
        } else {
            networkLog.generatedW3cTraceId = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndexOrThrow("captured_w3c_trace_id");
        if (cursor.isNull(columnIndex)) {
            networkLog.capturedW3cTraceId = null;
        } else {
            networkLog.capturedW3cTraceId = cursor.getString(columnIndex);
        }

        return networkLog;
    }

    /**
     * For type 5 this behaves as a pair: it equals an androidx.core.util c_2 whose a and b match
     * primary and secondary, with two nulls counting as equal; every other type keeps Object
     * identity.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.type) {
            case 5: {
                boolean result = false;

                if (obj instanceof androidx.core.util.c_2) {
                    androidx.core.util.c_2 pair = (androidx.core.util.c_2) obj;
                    obj = pair.a;
                    Object own = this.primary;

                    boolean matches = own == obj || (own != null && own.equals(obj));

                    if (matches) {
                        obj = pair.b;
                        own = this.secondary;

                        matches = own == obj || (own != null && own.equals(obj));

                        if (matches) {
                            result = true;
                        }
                    }
                }

                return result;
            }
        }
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            case 5: {
                Object obj = this.primary;
                int secondHash = 0;
                int firstHash = obj == null ? 0 : obj.hashCode();
                obj = this.secondary;
                if (obj != null) {
                    secondHash = obj.hashCode();
                }

                // XOR of the two element hashes with null counted as 0, e.g. hashes 6 and 3 give
                // 5, and two equal elements give 0.
                return firstHash ^ secondHash;
            }
        }
        return super.hashCode();
    }

    /**
     * Type 5 prints as Pair{first second}, e.g. Pair{a b}; other types use Object's form.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 5: {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Pair{");
                stringBuilder.append(this.primary);
                stringBuilder.append(" ");
                stringBuilder.append(this.secondary);
                stringBuilder.append("}");
                return stringBuilder.toString();
            }
        }
        return super.toString();
    }

    /**
     * Reads long_value for one key from the Preference table; returns null both when no row
     * matches and when the stored value is NULL, so callers cannot tell the two cases apart.
     */
    public final Long getLongPreference(String key) {
        j0_2 query = j0_2.z(1, "SELECT long_value FROM Preference where `key`=?");
        query.t0(1, key);
        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();
        Cursor cursor = CoreUtils.query((RoomDatabase) this.primary, query, false);
        try {
            boolean found = cursor.moveToFirst();
            Long value = null;
            if (found && !cursor.isNull(0)) {
                value = cursor.getLong(0);
            }

            return value;
        }
        finally {
            // Cursor and query are released in the finally, including when reading throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs the reader on the stream in primary with secondary as its second argument, then resets
     * the stream in finally so the next reader starts again from the last mark; an IOException
     * from reset replaces any exception from read.
     */
    public final int decodeStream(OrientationReader reader) throws IOException {
        try {
            return reader.read((InputStream) this.primary,
                    (com.bumptech.glide.load.engine.bitmap_recycle.h_2) this.secondary);
        } finally {
            ((InputStream) this.primary).reset();
        }
    }

    /**
     * Returns a hex digest string for the key, cached in primary. The cache lock is not held while
     * hashing, so two threads that miss on the same key may both hash it and store the same
     * string.
     */
    public final String computeKey(CacheKey key) {
        String safeKey;
        synchronized ((BoundedCache) this.primary) {
            safeKey = (String) ((BoundedCache) this.primary).get(key);
        }
        if (safeKey == null) {
            // Borrows a digest container from the pool in secondary and hands it back through the
            // pool's d in the finally, even when hashing throws.
            Object pooled = ((androidx.core.util.d_2) this.secondary).acquire();
            com.instabug.apm.di.f_2.S(pooled);
            DigestContainer container = (DigestContainer) pooled;
            try {
                key.updateDigest(container.messageDigest);
                // digest() finishes the hash and, as MessageDigest does, resets it, so the pooled
                // container starts clean for the next key.
                byte[] digest = container.messageDigest.digest();
                char[] buffer = HexEncoding.sharedBuffer;
                // Encoding writes into one shared char array, so it runs under that array's lock;
                // each byte fills two slots, high nibble then low, e.g. byte 0xA7 is 167, giving
                // indexes 10 and 7 into hexDigits at positions 2i and 2i+1.
                synchronized (buffer) {
                    for (int i = 0; i < digest.length; i++) {
                        int value = digest[i] & 0xff;
                        int index = i * 2;
                        char[] hexDigits = HexEncoding.hexDigits;
                        buffer[index] = hexDigits[value >>> 4];
                        buffer[index + 1] = hexDigits[value & 0xf];
                    }
                    // The whole shared buffer becomes the string, so its length must be exactly
                    // twice the digest length or leftover characters end up in the key.
                    safeKey = new String(buffer);
                }
            } finally {
                ((androidx.core.util.d_2) this.secondary).d(container);
            }
        }
        // Runs on cache hits too, storing the found value again under the same key.
        synchronized ((BoundedCache) this.primary) {
            ((BoundedCache) this.primary).put(key, safeKey);
            return safeKey;
        }
    }

    /**
     * Compresses the bitmap into the stream using the format in secondary. It throws the
     * monitoring d_2 exception with the cause when compress throws, and with a null cause when
     * compress returns false or the bitmap is recycled.
     */
    public final void compressBitmap(Bitmap bitmap, BufferedOutputStream bufferedOutputStream)
            throws com.instabug.library.norlavo.monitoring.d_2 {
        ReplayConfigurationsStore configurations =
                (ReplayConfigurationsStore) (ReplayConfigurationsProvider) this.primary;
        // The stored float is multiplied by 100 and truncated to an int for Bitmap.compress, e.g.
        // 0.5 gives 50 and 0.759 gives 75.
        int quality = (int) (((Number) configurations.compressionQuality.getValue(configurations,
                ReplayConfigurationsStore.delegatedProperties[7])).floatValue() * 100);
        Bitmap.CompressFormat format = (Bitmap.CompressFormat) this.secondary;
        Object result;
        try {
            // A recycled bitmap short-circuits to false without calling compress.
            result = !bitmap.isRecycled() && bitmap.compress(format, quality, bufferedOutputStream);
        } catch (Throwable throwable) {
            result = kotlin.l_2.a(throwable);
        }
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            throw new com.instabug.library.norlavo.monitoring.d_2(failure);
        }
        kotlin.l_2.b(result);
        if ((Boolean) (!((Boolean) result).booleanValue() ? null : result) == null) {
            throw new com.instabug.library.norlavo.monitoring.d_2(null);
        }
    }

    /**
     * Types 15 and 16 route failures to handleError; 11, 13, 14 and any other type go to
     * a(Throwable), where each is handled by its own case.
     */
    @Override
    public final void onFailure(Object object) {
        switch (this.type) {
            case 11: {
                this.a((Throwable) object);
            } break;
            case 13: {
                this.a((Throwable) object);
            } break;
            case 14: {
                this.a((Throwable) object);
            } break;
            case 15: {
                this.handleError((Throwable) object);
            } break;
            case 16: {
                this.handleError((Throwable) object);
            } break;
            default: {
                this.a((Throwable) object);
            }
        }
    }

    /**
     * Logs the failure and forwards it unchanged to the ResultCallback in primary; type 15 labels
     * it as the app-version-first-seen request and every other type, including 16, as the UUID
     * migration request.
     */
    public final void handleError(Throwable th) {
        switch (this.type) {
            case 15: {
                com.instabug.library.util.h_2.h("IBG-Core",
                        "getCurrentAppVersionFirstSeen got error: " + th.getMessage(), th);
                ((ResultCallback) this.primary).onFailure(th);
            } break;
            default: {
                com.instabug.library.util.h_2.h("IBG-Core", "migrateUUID request got error: " + th.getMessage(), th);
                ((ResultCallback) this.primary).onFailure(th);
            }
        }
    }

    /**
     * Types 11 and any unlisted type go to handleResponseBody, 13 and 14 take a Boolean for
     * onUploadSuccess, and 15 and 16 go to handleResponse.
     */
    @Override
    public final void onSuccess(Object object) {
        switch (this.type) {
            case 11: {
                this.handleResponseBody((RequestResponse) object);
            } break;
            case 13: {
                this.onUploadSuccess((Boolean) object);
            } break;
            case 14: {
                this.onUploadSuccess((Boolean) object);
            } break;
            case 15: {
                this.handleResponse((RequestResponse) object);
            } break;
            case 16: {
                this.handleResponse((RequestResponse) object);
            } break;
            default: {
                this.handleResponseBody((RequestResponse) object);
            }
        }
    }

    /**
     * Turns a request response into a success or failure call on the ResultCallback in primary.
     */
    public final void handleResponse(RequestResponse requestResponse) {
        switch (this.type) {
            case 15: {
                // A null response returns without calling either callback.
                if (requestResponse == null) return;
                com.instabug.library.util.h_2.e("IBG-Core",
                        "getCurrentAppVersionFirstSeen Succeeded, Response code: " + requestResponse.getResponseCode());
                com.instabug.library.util.h_2.r0("IBG-Core", "Response: " + requestResponse);
                // Only status 200 is a success: a 200 with no body yields an empty JSONObject, a
                // body that is not a JSON object fails with the JSONException, and any other
                // status, e.g. 404, fails with a Throwable naming the code.
                if (requestResponse.getResponseCode() == 200) {
                    try {
                        if (requestResponse.getResponseBody() != null) {
                            ((ResultCallback) this.primary).onSuccess(new JSONObject((String) requestResponse.getResponseBody()));
                        } else {
                            ((ResultCallback) this.primary).onSuccess(new JSONObject());
                        }
                    }
                    catch (JSONException jSONException) {
                        com.instabug.library.util.h_2.h("IBG-Core",
                                "getCurrentAppVersionFirstSeen got JSONException: " + jSONException.getMessage(),
                                jSONException);
                        ((ResultCallback) this.primary).onFailure(jSONException);
                    }
                } else {
                    ((ResultCallback) this.primary).onFailure(new Throwable(
                            "getCurrentAppVersionFirstSeen got error with response code:"
                            + requestResponse.getResponseCode()));
                }
            } break;
            default: {
                // Default case: a null response or null body returns silently; otherwise the raw
                // body string, not parsed JSON, goes to onSuccess after logging.
                if (requestResponse == null || requestResponse.getResponseBody() == null)
                    return;
                com.instabug.library.util.h_2.r0("IBG-Core",
                        ResponseLogHelper.logResponseCode(requestResponse,
                                new StringBuilder("migrateUUID request Succeeded, Response code: "), "IBG-Core",
                                "Response body: ").append(requestResponse.getResponseBody()).toString());
                ((ResultCallback) this.primary).onSuccess((String) requestResponse.getResponseBody());
            }
        }
    }

    /**
     * Type 11 caches fetched report categories; the default case parses a fetched survey response
     * for the callback in primary.
     */
    public final void handleResponseBody(RequestResponse requestResponse) {
        switch (this.type) {
            case 11: {
                com.instabug.library.util.h_2.r0("IBG-BR",
                        ResponseLogHelper.logResponseCode(requestResponse,
                                new StringBuilder("getReportCategories request Succeeded, Response code: "), "IBG-BR",
                                "getReportCategories request Succeeded, Response body: ")
                                .append(requestResponse.getResponseBody()).toString());
                // The fetch time and the string in primary are stored before the body is checked,
                // so they are updated even when the body is null or not valid JSON.
                ReportCategoriesCache.setLastFetchTime(System.currentTimeMillis());
                BugReportPreferences bugReportPreferences = BugReportPreferences.INSTANCE;
                String value = (String) this.primary;
                kotlin.reflect.u_2 property = BugReportPreferences.delegatedProperties[1];
                BugReportPreferences.reportCategoriesPref.setValue(bugReportPreferences, property, value);
                String responseBody = (String) requestResponse.getResponseBody();
                if (responseBody != null) {
                    try {
                        // An empty JSON array clears the cached categories with null, and a
                        // non-empty array is cached as the raw body text; a body that is not a
                        // JSON array is only printed and setCategories is not called.
                        if (new JSONArray(responseBody).length() == 0) {
                            ReportCategoriesCache.setCategories(null);
                        } else {
                            ReportCategoriesCache.setCategories(responseBody);
                        }
                    }
                    catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    }
                }
            } break;
            // requestResponse must be non-null here, since its code is read without a check;
            // status 200 gives the parsed JSONObject, or an empty one for a null body, while other
            // statuses and parse errors go to onFailure.
            default: {
                com.instabug.library.util.h_2.r0("IBG-Surveys", "Fetching surveys succeeded, Response: " + requestResponse);
                com.instabug.library.util.h_2.e("IBG-Surveys",
                        "fetchingSurveysRequest succeeded, Response code: " + requestResponse.getResponseCode());
                if (requestResponse.getResponseCode() == 200) {
                    try {
                        JSONObject jSONObject = requestResponse.getResponseBody() != null ?
                                new JSONObject((String) requestResponse.getResponseBody()) :
                                new JSONObject();
                        ((ResultCallback) this.primary).onSuccess(jSONObject);
                    }
                    catch (JSONException jSONException) {
                        com.instabug.library.util.h_2.h("IBG-Surveys",
                                "submittingSurveyRequest got JSONException: " + jSONException.getMessage(),
                                jSONException);
                        ((ResultCallback) this.primary).onFailure(jSONException);
                    }
                } else {
                    ((ResultCallback) this.primary).onFailure(new Throwable(
                            "Fetching Surveys got error with response code:" + requestResponse.getResponseCode()));
                }
            }
        }
    }

    /**
     * This and the other empty overrides in this class ignore their events, so those interfaces
     * add no work for any type.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void a(JSONArray array) {
    }

    @Override
    public final void f(JSONArray array) {
    }

    @Override
    public final void e(JSONArray array) {
    }

    @Override
    public final void g() {
    }

    @Override
    public final void b() {
    }

    /**
     * Loads every sentry-debug-meta.properties resource the class loader in secondary can see, one
     * Properties object per file, and returns null rather than an empty list when none loaded.
     */
    @Override
    public final List c() {
        ArrayList list = new ArrayList<>();
        try {
            Enumeration<URL> resources = ((ClassLoader) this.secondary).getResources("sentry-debug-meta.properties");
            while (resources.hasMoreElements()) {
                URL url = resources.nextElement();
                // A RuntimeException from one file, such as a malformed escape in Properties.load,
                // is logged and that file skipped; an IOException while opening or reading a file
                // is not caught here, so it reaches the outer handler and ends the loop, dropping
                // later files.
                try (InputStream inputStream = url.openStream()) {
                    Properties properties = new Properties();
                    properties.load(inputStream);
                    list.add(properties);
                    ((ILogger) this.primary).d(SentryLevel.INFO, "Debug Meta Data Properties loaded from %s", url);
                } catch (RuntimeException runtimeException) {
                    ((ILogger) this.primary).b(SentryLevel.ERROR, runtimeException, "%s file is malformed.", url);
                }
            }
        } catch (IOException iOException) {
            ((ILogger) this.primary).b(SentryLevel.ERROR, iOException, "Failed to load %s",
                    "sentry-debug-meta.properties");
        }
        // Also reached when getResources itself failed, so callers cannot tell a failed lookup
        // from no files.
        if (list.isEmpty()) {
            ((ILogger) this.primary).d(SentryLevel.INFO, "No %s file was found.", "sentry-debug-meta.properties");
            return null;
        }
        return list;
    }

    /**
     * Both save outcomes, this and d(Uri), end with onSaveFinished on the presenter in primary; a
     * failure is also logged.
     */
    @Override
    public final void onError(Throwable th) {
        ((BitmapSavePresenter) (BitmapSaveView) this.primary).onSaveFinished();
        com.instabug.library.util.h_2.h("IBG-BR", "Error occurred while saving bitmap", th);
    }

    /**
     * Type 13 logs and, when f_2.b() returns a non-null Context, passes it and the FatalHang in
     * secondary to c on the object in primary; without a Context nothing more happens. Other types
     * log and post a SyncRunnable built with this handler and 14.
     */
    public final void onUploadSuccess(Boolean success) {
        switch (this.type) {
            case 13: {
                com.instabug.library.util.h_2.e("IBG-CR", "Fatal hang attachments uploaded successfully");
                com.instabug.fatalhangs.di.a fatalHangsComponent = com.instabug.fatalhangs.di.a.a_3;
                Context context = com.instabug.library.f_2.b();
                if (context != null) {
                    ((com.instabug.fatalhangs.sync.b_2) this.primary).c(context, (FatalHang) this.secondary);
                }
            } break;
            default: {
                com.instabug.library.util.h_2.e("IBG-FR", "featureRequest synced successfully");
                com.instabug.library.util.threading.d_2.o(new SyncRunnable(this, 14));
            }
        }
    }

    @Override
    public final void d(Uri uri) {
        ((BitmapSavePresenter) (BitmapSaveView) this.primary).onSaveFinished();
    }

    @Override
    public final void a(long value) {
    }

    /**
     * Error path for several callback types; for type 10 the throwable is not read at all and only
     * the recording service's state decides what happens.
     */
    @Override
    public final void a(Throwable th) {
        switch (this.type) {
            case 10: {
                ScreenRecordingService service = (ScreenRecordingService) this.secondary;
                // With no recorder in the service's d field, the service leaves the foreground
                // state, removing its notification, and stops itself.
                if (service.d == null) {
                    service.stopForeground(true);
                    ((ScreenRecordingService) this.secondary).stopSelf();
                } else {
                    // Otherwise the action stored in primary picks how the recording ends; any
                    // action not listed does nothing.
                    switch ((ScreenRecordingServiceAction.CustomeActions) this.primary) {
                        // Hands the recorder and its output file to a RecorderRunnable built with
                        // 10 and posts it through threading d_2.m.
                        case STOP_DELETE: {
                            ScreenRecorder recorder = ((ScreenRecordingService) this.secondary).d;
                            com.instabug.library.util.threading.d_2.m(new RecorderRunnable(10, recorder, recorder.outputFile));
                        } break;
                        case STOP_KEEP: {
                            ((ScreenRecordingService) this.secondary).d.stopAndKeep();
                        } break;
                        // The getClass calls throw NullPointerException if either settings lookup
                        // returns null; the runnable, built with 30000 and 4, is posted while the
                        // recorder's lock is held.
                        case STOP_TRIM_KEEP: {
                            ScreenRecorder recorder = ((ScreenRecordingService) this.secondary).d;
                            com.instabug.library.settings.a.m().getClass();
                            com.instabug.library.settings.e_2.a().getClass();
                            synchronized (recorder) {
                                com.instabug.library.util.threading.d_2.m(new DelayedRecorderRunnable(recorder, 30000, 4));
                            }
                        } break;
                        default:
                            break;
                    }
                }
            } break;
            // Type 11 only logs the error, so no categories or fetch time are stored.
            case 11: {
                com.instabug.library.util.h_2.h("IBG-BR", "getReportCategories request got error", th);
            } break;
            // Passes the attachments location of the FatalHang in secondary to CoreUtils.cleanUp
            // before logging.
            case 13: {
                CoreUtils.cleanUp(((FatalHang) this.secondary).attachments.location);
                com.instabug.library.util.h_2.h("IBG-CR", "Something went wrong while uploading fatal hang attachments",
                        th);
            } break;
            // Logs the feature request held in primary and posts a RetrySyncRunnable built with
            // this handler.
            case 14: {
                com.instabug.library.util.h_2.h("IBG-FR",
                        "Something went wrong while sending featureRequest: "
                        + (com.instabug.featuresrequest.models.b_2) this.primary, th);
                com.instabug.library.util.threading.d_2.o(new RetrySyncRunnable(this));
            } break;
            // Reports the error through CoreUtils.reportError with 0, logs it, then forwards the
            // throwable to the ResultCallback in primary.
            default: {
                CoreUtils.reportError(0, "fetchingSurveysRequest got error: " + th.getMessage(), th);
                com.instabug.library.util.h_2.h("IBG-Surveys", "fetchingSurveysRequest got error: " + th.getMessage(),
                        th);
                ((ResultCallback) this.primary).onFailure(th);
            }
        }
    }
}
