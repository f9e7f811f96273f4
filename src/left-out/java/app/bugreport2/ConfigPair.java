/*
 * Packs many unrelated callbacks into one class whose integer kind and two untyped slots, primary
 * and secondary, decide what each call does. Each constructor fills the slots for one role, such
 * as a CameraManager with a camera compat helper, or a ResourceIds with a BufferReader for
 * timestamp scanning. Methods then cast the slots to the types their role needs. Media source
 * events first remap their window index and period id through resolveMediaPeriod, then post a task
 * to the handler held by secondary, and are dropped when no period matches. Response and error
 * callbacks switch on kind and route results to the callback held in primary. Static helpers turn
 * cursor rows into SessionData and build SQL placeholder lists.
 */
package app.bugreport2;

import mediacommon.Vp8DecoderUtils;
import mediacommon.ChatNotificationController;
import mediacommon.BufferReader;
import mediacommon.ResourceIds;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.util.Pair;

import androidx.appcompat.app.a1_2;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.r_2;
import androidx.fragment.app.z_2;
import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;
import androidx.media3.exoplayer.c1_2;
import androidx.media3.exoplayer.e1_2;
import androidx.media3.exoplayer.k1_2;
import androidx.media3.exoplayer.y0_2;
import androidx.media3.exoplayer.z0_2;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.ProductDetails;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.d0_2;
import com.google.android.gms.internal.play_billing.zzaa;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.model.UserAttributes;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.BitmapUtils$OnBitmapReady;
import com.instabug.library.util.TimeUtils;
import com.mixpanel.android.viewcrawler.i0_2;

import drm.MainViewModel;

import io.sentry.e4_2;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import mediasource.FocusSettingsCompanion;
import mediasource.SwitchingProvider;
import mediasource.LazyResettable;
import mediasource.AppUtils;

import ly.img.android.pesdk.ui.panels.u0_2;

import org.json.JSONException;
import org.json.JSONObject;

import sessions.SessionData;

import extractor.BrandValidationResult;
import extractor.LinktreeScheduleLinksUIEvent;

import callback.CreateBrandViewModelImpl;

import app.handler.SqlDatabase;

import app.reprosteps.ReproStepsPreviewFragment;
import app.reprosteps.ReproStepsPreviewHost;

import bytes.ByteReader;

import encoder.DataEncoder;
import encoder.EncodeOptions;

import invocation.PromptInvoker;

import psextractor.PackTimestampReader;

/**
 * Call only the methods that fit an instance's kind and slot contents; any other method casts the
 * slots to the wrong types and fails with a ClassCastException.
 */
public class ConfigPair
        implements SwitchingProvider,
        MainViewModel,
        BrandValidationResult,
        DataEncoder,
        com.instabug.library.core.b_2,
        app.util.functional.ConsumerCallback,
        BitmapUtils$OnBitmapReady,
        CreateBrandViewModelImpl {
    /**
     * Set only by getInstance, always with kind 0; stays null while no Context is available.
     */
    public static ConfigPair instance;
    // Selects which of the merged behaviours this instance performs.
    public int kind;
    /**
     * Its type depends on the role: a CameraManager for kind 1, a ResourceIds for kind 4,
     * ProductDetails after setProductDetails, or the CreateBrandViewModelImpl result callback for
     * the response and error handlers.
     */
    public Object primary;
    /**
     * Typed by role like primary: the camera compat helper for kind 1, the scan BufferReader for
     * kind 4, an offer token string after setProductDetails, the e1_2 whose handler receives
     * posted media events, or the SqlDatabase for kind 15.
     */
    public Object secondary;

    /**
     * Builds the instance from the Context returned by f_2.b(); while that returns null no
     * instance is made and null is returned, so callers must handle null. The inner block locks
     * the same class monitor that the static synchronized method already holds.
     */
    public static synchronized ConfigPair getInstance() {
        if (instance == null && com.instabug.library.f_2.b() != null) {
            Context context = com.instabug.library.f_2.b();
            synchronized (ConfigPair.class) {
                instance = new ConfigPair(context);
            }
        }
        return instance;
    }

    /**
     * Reads the cursor's current row by column name, so the cursor must already sit on a row. The
     * constructor arguments do not follow column order: core_session_version goes ninth, after a
     * fixed 0L, and termination_code goes last.
     */
    public static SessionData sessionFromCursor(Cursor cursor) {
        int sessionIdIndex = cursor.getColumnIndex("session_id");
        int coreSessionIdIndex = cursor.getColumnIndex("core_session_id");
        int coreSessionVersionIndex = cursor.getColumnIndex("core_session_version");
        int osIndex = cursor.getColumnIndex("os");
        int appVersionIndex = cursor.getColumnIndex("app_version");
        int uuidIndex = cursor.getColumnIndex("uuid");
        int durationIndex = cursor.getColumnIndex("duration");
        int startedAtIndex = cursor.getColumnIndex("started_at");
        int terminationCodeIndex = cursor.getColumnIndex("termination_code");
        int syncStatusIndex = cursor.getColumnIndex("sync_status");
        cursor.getInt(syncStatusIndex);
        return new SessionData(
                cursor.getString(sessionIdIndex),
                cursor.getString(coreSessionIdIndex),
                cursor.getString(osIndex),
                cursor.getString(appVersionIndex),
                cursor.getString(uuidIndex),
                cursor.getLong(durationIndex),
                cursor.getLong(startedAtIndex),
                0L,
                cursor.getString(coreSessionVersionIndex),
                cursor.getInt(terminationCodeIndex));
    }

    /**
     * Builds a parenthesised list of count question marks for SQL bind placeholders. For count 3
     * the loop yields (?,?,?); for 0 or a negative count it yields ().
     */
    public static String buildPlaceholders(int count) {
        StringBuilder stringBuilder = new StringBuilder("(");
        for (int i = 0; i < count; ++i) {
            stringBuilder.append("?");
            // For i equal to count - 1, the last mark, no comma is added.
            if (i >= count - 1) continue;
            stringBuilder.append(",");
        }
        return stringBuilder.append(")").toString();
    }

    @Override
    public final void onTrackEvent(int windowIndex, FocusSettingsCompanion periodId, AppUtils eventTime) {
        // A null pair means the period is unknown to this source, and the event is dropped without
        // posting anything.
        Pair<Integer, FocusSettingsCompanion> pair = this.resolveMediaPeriod(windowIndex, periodId);
        if (pair != null) {
            ChatNotificationController chatNotificationController =
                    ((e1_2) this.secondary).i;
            // Task code 8 sets this g_2 task apart from the code 9 that onDrmSessionError uses.
            androidx.camera.camera2.internal.g_2 task = new androidx.camera.camera2.internal.g_2(this, 8, (Object) pair, (Object) eventTime);
            ((mediacommon.HandlerController) chatNotificationController).post(task);
        }
    }

    /**
     * Returns the window index shifted by holder.d, paired with a copy of periodId whose period
     * uid is wrapped as Pair(holder.b, original uid). With holder.d equal to 5, window 2 becomes
     * 7. A null periodId stays null and only the index is shifted. A non-null periodId with no
     * entry of the same sequenceNumber in holder.c yields null.
     */
    public final Pair resolveMediaPeriod(int windowIndex, FocusSettingsCompanion periodId) {
        FocusSettingsCompanion resolvedPeriodId = null;
        if (periodId != null) {
            c1_2 holder = (c1_2) this.primary;
            int index = 0;
            while (true) {
                // Linear search by sequenceNumber; the first matching entry wins, so later entries
                // with the same number are never examined.
                if (index < holder.c.size()) {
                    if (((FocusSettingsCompanion) holder.c.get(index)).sequenceNumber != periodId.sequenceNumber) {
                        ++index;
                        continue;
                    }
                    Object uid = holder.b;
                    int unusedValue = k1_2.k;
                    resolvedPeriodId =
                            periodId.copyWithPeriodUid(
                                    (Object) Pair.create(uid, periodId.periodUid));
                }
                // Reached both after a match and after the list runs out; only a list that runs
                // out leaves resolvedPeriodId null.
                if (resolvedPeriodId == null) {
                    return null;
                }
                break;
            }
        }
        return Pair.create(
                windowIndex + ((c1_2) this.primary).d, (Object) resolvedPeriodId);
    }

    /**
     * The getClass() calls throw NullPointerException on a null executor or callback before the
     * camera is touched. The callback is wrapped in r_2 with the executor, and compatImpl.b fills
     * the Handler parameter of CameraManager.openCamera. A platform CameraAccessException is
     * rethrown as the compat type.
     */
    public void openCamera(
            String cameraId, androidx.camera.core.impl.utils.executor.h_2 executor, CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat {
        executor.getClass();
        stateCallback.getClass();
        androidx.camera.camera2.internal.compat.b0_2 compatImpl =
                (androidx.camera.camera2.internal.compat.b0_2) this.secondary;
        r_2 callbackWrapper = new r_2(executor, stateCallback);
        try {
            ((CameraManager) this.primary)
                    .openCamera(
                            (String) cameraId,
                            (CameraDevice.StateCallback) callbackWrapper,
                            compatImpl.b);
        } catch (CameraAccessException cameraAccessException) {
            throw CameraAccessExceptionCompat
                    .toCameraAccessExceptionCompat(cameraAccessException);
        }
    }

    /**
     * Keeps one wrapper per callback in the map compatImpl.a, which also serves as the lock, so
     * registering the same callback twice reuses the first wrapper. The platform registration
     * happens after the lock is released.
     */
    public void registerCameraAvailability(
            androidx.camera.core.impl.utils.executor.h_2 executor,
            androidx.camera.camera2.internal.x_2 availabilityCallback) {
        androidx.camera.camera2.internal.compat.b0_2 compatImpl =
                (androidx.camera.camera2.internal.compat.b0_2) this.secondary;
        Object lock = compatImpl.a;
        androidx.camera.camera2.internal.compat.x_2 wrapper;
        synchronized (lock) {
            wrapper =
                    (androidx.camera.camera2.internal.compat.x_2) compatImpl.a.get(
                            availabilityCallback);
            if (wrapper == null) {
                androidx.camera.camera2.internal.compat.x_2 newWrapper =
                        new androidx.camera.camera2.internal.compat.x_2(
                                executor, availabilityCallback);
                compatImpl.a.put(availabilityCallback, newWrapper);
                wrapper = newWrapper;
            }
        }
        ((CameraManager) this.primary).registerAvailabilityCallback(
                (CameraManager.AvailabilityCallback) wrapper, compatImpl.b);
    }

    /**
     * Always stores the details, but takes the offer token from a().b only when a() and that token
     * are both non-null; otherwise secondary keeps whatever it held before, and
     * buildProductDetailsParams checks that value.
     */
    public final void setProductDetails(ProductDetails productDetails) {
        this.primary = productDetails;
        if (productDetails.a() != null) {
            productDetails.a().getClass();
            String offerToken = productDetails.a().b;
            if (offerToken != null) {
                this.secondary = offerToken;
            }
        }
    }

    /**
     * Removes the callback's wrapper under the map lock, sets the wrapper's d flag under its own c
     * lock, and only then unregisters it from CameraManager. A null callback, or one never
     * registered, leaves wrapper null.
     */
    public void unregisterCameraAvailability(androidx.camera.camera2.internal.x_2 availabilityCallback) {
        androidx.camera.camera2.internal.compat.x_2 wrapper = null;
        if (availabilityCallback != null) {
            androidx.camera.camera2.internal.compat.b0_2 compatImpl =
                    (androidx.camera.camera2.internal.compat.b0_2) this.secondary;
            Object lock = compatImpl.a;
            synchronized (lock) {
                wrapper =
                        (androidx.camera.camera2.internal.compat.x_2) compatImpl.a.remove(availabilityCallback);
            }
        }
        if (wrapper != null) {
            synchronized (wrapper.c) {
                wrapper.d = true;
            }
        }
        ((CameraManager) this.primary)
                .unregisterAvailabilityCallback(
                        (CameraManager.AvailabilityCallback) wrapper);
    }

    // Scans pack headers (start code 442) for the timestamp closest to the target.
    @Override
    public final a1_2 readSeekPosition(
            LinktreeScheduleLinksUIEvent input, long targetTimestamp) throws
            AssetDataSource$AssetDataSourceException,
            ContentDataSource$ContentDataSourceException,
            FileDataSource$FileDataSourceException,
            HttpDataSource$HttpDataSourceException,
            RawResourceDataSource$RawResourceDataSourceException,
            UdpDataSource$UdpDataSourceException,
            EOFException,
            InterruptedIOException {
        // The scan window starts at the current input position and spans at most 20000 bytes; with
        // 5000 bytes left it covers just those 5000, so the int cast cannot overflow.
        long inputPosition = input.getPosition();
        int bytesToSearch = (int) Math.min((long) 20000L, (long) (input.getLength()
                                                     - inputPosition));
        ((BufferReader) this.secondary).reset(bytesToSearch);
        // The shared BufferReader in secondary is reset to the window size and refilled from the
        // input, so each call overwrites the data of the previous scan.
        input.peekFully(
                ((BufferReader) this.secondary).data, 0, bytesToSearch);
        BufferReader buffer = (BufferReader) this.secondary;
        // lastPackEnd and lastTimestampPosition are offsets within the window and are added to
        // inputPosition when a result is built; -9223372036854775807L marks that no timestamp has
        // been accepted yet.
        int lastPackEnd = -1;
        int lastTimestampPosition = -1;
        long lastTimestamp = -9223372036854775807L;
        while (true) {
            // With fewer than 4 bytes left, no further start code fits. The scan returns the last
            // accepted timestamp at the end of the most recently skipped pack, or a1_2.e when no
            // timestamp was accepted.
            if (buffer.limit - buffer.position < 4) {
                if (lastTimestamp
                    != -9223372036854775807L) {
                    return new a1_2(-2, lastTimestamp, inputPosition + (long) lastPackEnd);
                }
                return a1_2.e;
            }
            // Not a pack start: advance a single byte so that start codes at any alignment are
            // found.
            if (ByteReader.readInt(buffer.data, buffer.position) != 442) {
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            long packTimestamp = PackTimestampReader.readTimestamp((BufferReader) buffer);
            // A pack whose timestamp reader returns the sentinel is still skipped below, but the
            // remembered timestamp stays unchanged.
            if (packTimestamp != -9223372036854775807L) {
                long adjustedTimestamp = ((ResourceIds) this.primary).adjustTimestamp(packTimestamp);
                // Past the target: if the first timestamp seen already overshoots, the result is
                // a1_2(-1, that timestamp, window start); otherwise the seek goes to the position
                // remembered for the previous, earlier pack.
                if (adjustedTimestamp > targetTimestamp) {
                    if (lastTimestamp
                        == -9223372036854775807L) {
                        return new a1_2(-1, adjustedTimestamp, inputPosition);
                    }
                    return a1_2.b((long) lastTimestampPosition + inputPosition);
                }
                // A timestamp at most 100000 below the target counts as close enough. With target
                // 500000 and timestamp 450000, 550000 > 500000, so the current position is
                // returned at once.
                if (adjustedTimestamp + 100000L > targetTimestamp) {
                    return a1_2.b(buffer.position + inputPosition);
                }
                // Still too early: remember this pack and keep scanning forward.
                lastTimestampPosition = buffer.position;
                lastTimestamp = adjustedTimestamp;
            }
            // The labelled block skips the pack body so that the next loop iteration starts after
            // it; running short of bytes at any step jumps straight to the window limit.
            int packLimit = buffer.limit;
            skipPack:
            {
                if (packLimit - buffer.position < 10) {
                    buffer.setPosition(packLimit);
                } else {
                    // Skips 9 fixed bytes; the low three bits of the next byte give the stuffing
                    // length, so a byte 0xFB gives 3.
                    buffer.skipBytes(9);
                    int flags = buffer.readUnsignedByte();
                    int stuffingLength = flags & 7;
                    if (packLimit - buffer.position < stuffingLength) {
                        buffer.setPosition(packLimit);
                    } else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.limit - buffer.position
                            >= 4) {
                            // An optional block that starts with 443 is skipped by its 2-byte
                            // length.
                            if (ByteReader.readInt(buffer.data, buffer.position) == 443) {
                                buffer.skipBytes(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.limit - buffer.position < headerLength) {
                                    buffer.setPosition(packLimit);
                                    break skipPack;
                                }
                                buffer.skipBytes(headerLength);
                            }
                            // Skips the following packets one at a time by their 2-byte lengths,
                            // clamped to the limit. The loop stops at the next 442 or 441, or at
                            // any word whose top 24 bits are not 0x000001.
                            while (true) {
                                if (buffer.limit - buffer.position < 4) break;
                                int startCode = ByteReader.readInt(buffer.data, buffer.position);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) break;
                                buffer.skipBytes(4);
                                if (buffer.limit - buffer.position < 2) {
                                    buffer.setPosition(packLimit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                int nextPosition = Math.min(buffer.limit, buffer.position + packetLength);
                                buffer.setPosition(nextPosition);
                            }
                        } else {
                            buffer.setPosition(packLimit);
                        }
                    }
                }
            }
            // Set after every pack, including those without a usable timestamp, and used as the
            // resume offset when the window runs out.
            lastPackEnd = buffer.position;
        }
    }

    /**
     * Treats the consumed object as a Throwable and routes it by kind through handleError.
     */
    @Override
    public final void accept(Object object) {
        this.handleError((Throwable) object);
    }

    @Override
    public final void onLoadStarted(int windowIndex, FocusSettingsCompanion periodId, LazyResettable loadEventInfo, AppUtils eventTime) {
        Pair<Integer, FocusSettingsCompanion> pair = this.resolveMediaPeriod(windowIndex, periodId);
        if (pair != null) {
            ChatNotificationController chatNotificationController =
                    ((e1_2) this.secondary).i;
            // Same y0_2 task type as onLoadCompleted (0) and onLoadCanceled (1); the final 2 is
            // what tells the three apart.
            y0_2 task = new y0_2(
                    this, pair, loadEventInfo, eventTime, 2);
            ((mediacommon.HandlerController) chatNotificationController).post(task);
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, FocusSettingsCompanion periodId, LazyResettable loadEventInfo, AppUtils eventTime) {
        Pair<Integer, FocusSettingsCompanion> pair = this.resolveMediaPeriod(windowIndex, periodId);
        if (pair != null) {
            ChatNotificationController chatNotificationController =
                    ((e1_2) this.secondary).i;
            y0_2 task = new y0_2(
                    this, pair, loadEventInfo, eventTime, 0);
            ((mediacommon.HandlerController) chatNotificationController).post(task);
        }
    }

    @Override
    public final void onLoadError(int windowIndex, FocusSettingsCompanion periodId, LazyResettable loadEventInfo, AppUtils eventTime, IOException error, boolean canceled) {
        Pair<Integer, FocusSettingsCompanion> pair = this.resolveMediaPeriod(windowIndex, periodId);
        if (pair != null) {
            ChatNotificationController chatNotificationController =
                    ((e1_2) this.secondary).i;
            // The IOException and the canceled flag travel in the z0_2 task together with the
            // remapped pair.
            z0_2 task = new z0_2(this, pair, loadEventInfo, eventTime, error, canceled, 0);
            ((mediacommon.HandlerController) chatNotificationController).post(task);
        }
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, FocusSettingsCompanion periodId) {
        Pair<Integer, FocusSettingsCompanion> pair = this.resolveMediaPeriod(windowIndex, periodId);
        if (pair != null) {
            ChatNotificationController chatNotificationController =
                    ((e1_2) this.secondary).i;
            // The a1_2 task code marks the event: 1 here, 2 for downstream format changes, 3 for
            // released DRM sessions, 0 for loaded DRM keys.
            androidx.media3.exoplayer.a1_2 task =
                    new androidx.media3.exoplayer.a1_2(
                            this, pair, 1);
            ((mediacommon.HandlerController) chatNotificationController).post(task);
        }
    }

    /**
     * Kind 15 forwards the error to primary's own onError; every other kind, 13 included, goes
     * through handleError. Case 15 has no body and exits the switch, which is how control reaches
     * the code after it.
     */
    @Override
    public final void onError(Object object) {
        switch (this.kind) {
            default: {
                this.handleError((Throwable) object);
                return;
            }
            case 13:
            {
                Throwable throwable = (Throwable) object;
                this.handleError((Throwable) throwable);
                return;
            }
            case 15:
        }
        Throwable throwable = (Throwable) object;
        ((CreateBrandViewModelImpl) this.primary).onError(throwable);
    }

    /**
     * Any kind other than 13 treats the response as the country-info result. Code 200 gives
     * primary a JSONObject of the body, or an empty one when the body is null; other codes, or
     * JSON that fails to parse, become an onError Throwable carrying the code. Kind 13 never
     * reports an error: it passes TRUE only for 200 with a body, and FALSE otherwise.
     */
    public final void handleResponse(RequestResponse response) {
        switch (this.kind) {
            default: {
                com.instabug.library.util.h_2.e("IBG-Surveys", (String) ("Resolving the country info finished, Response code: " + response.getResponseCode()));
                try {
                    if (response.getResponseCode() == 200) {
                        CreateBrandViewModelImpl resultCallback = (CreateBrandViewModelImpl) this.primary;
                        JSONObject jsonObject = response.getResponseBody() != null ? new JSONObject((String) response.getResponseBody()) : new JSONObject();
                        resultCallback.onSuccess((Object) jsonObject);
                        return;
                    }
                    ((CreateBrandViewModelImpl) this.primary).onError((Throwable) new Throwable("resolving the country info got error with response code:" + response.getResponseCode()));
                    return;
                }
                catch (JSONException jsonException) {
                    com.instabug.library.util.h_2.g("IBG-Surveys", (String) ("Resolving the country info  failed, Response code: " + response.getResponseCode()));
                    ((CreateBrandViewModelImpl) this.primary).onError((Throwable) new Throwable("resolving the country info got error with response code:" + response.getResponseCode()));
                    return;
                }
            }
            case 13:
            {
                com.instabug.library.util.h_2.r0("IBG-FR",
                        com.symero.planyourgramScheduler.ResponseLogs.buildResponseLog(response,
                                new StringBuilder("sendFeatureRequest request Succeeded, Response code: "), "IBG-FR",
                                "Sending feature request Response body: ").append(response.getResponseBody()).toString());
                if (response.getResponseCode() == 200 && response.getResponseBody() != null) {
                    ((CreateBrandViewModelImpl) this.primary).onSuccess(Boolean.TRUE);
                    return;
                }
                ((CreateBrandViewModelImpl) this.primary).onSuccess(Boolean.FALSE);
                return;
            }
        }
    }

    /**
     * Kinds other than 15 delegate to handleResponse; kind 15 exits the switch and runs the
     * user-attributes sync below.
     */
    @Override
    public final void onSuccess(Object object) {
        switch (this.kind) {
            default: {
                this.handleResponse((RequestResponse) object);
                return;
            }
            case 13:
            {
                RequestResponse response = (RequestResponse) object;
                this.handleResponse((RequestResponse) response);
                return;
            }
            case 15:
        }
        RequestResponse response = (RequestResponse) object;
        // A null response, or any code of 400 or above, is ignored with no callback. Codes below
        // 400 other than 200, such as 304, only record the sync time.
        if (response != null && response.getResponseCode() < 400) {
            SqlDatabase attributesStore = (SqlDatabase) this.secondary;
            long now = TimeUtils.currentTimeMillis();
            ((com.instabug.library.internal.utils.b_2) attributesStore.preferences).a(now, "key_user_attrs_last_sync");
            if (response.getResponseCode() == 200) {
                // The If-Match header is stored before parsing, so it is kept even if the body
                // then fails to parse.
                String ifMatch = (String) response.getHeaders().get("If-Match");
                ((SqlDatabase) this.secondary).saveIfMatch(ifMatch);
                String body = response.getResponseBody() == null ? "{}" : (String) response.getResponseBody();
                UserAttributes userAttributes = null;
                try {
                    UserAttributes parsedAttributes = new UserAttributes();
                    parsedAttributes.fromJson(body);
                    userAttributes = parsedAttributes;
                }
                catch (JSONException jsonException) {
                    ((CreateBrandViewModelImpl) this.primary).onError((Throwable) jsonException);
                }
                // A parse failure has already reported the JSONException to primary, so nothing
                // more is sent.
                if (userAttributes == null) return;
                // The TTL arrives in seconds and is stored in milliseconds: 3600 becomes 3600000.
                long ttlMillis = TimeUnit.SECONDS.toMillis((long) userAttributes.getTtl());
                ((com.instabug.library.internal.utils.b_2) ((SqlDatabase) this.secondary).preferences).a(ttlMillis, "key_user_attrs_ttl");
                // Each map entry becomes one g_2 item in the list sent to primary; a null map
                // sends an empty list instead.
                Map map = userAttributes.getMap();
                if (map != null) {
                    ArrayList list = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        list.add(new com.instabug.library.model.g_2((String) entry.getKey(), (String) entry.getValue()).a());
                    }
                    ((CreateBrandViewModelImpl) this.primary).onSuccess(list);
                    return;
                }
                ((CreateBrandViewModelImpl) this.primary).onSuccess(new ArrayList());
            }
        }
    }

    /**
     * The default kind and kind 13 log under their own tags and pass the error to primary. Kind 11
     * logs instead and, when the fragment in primary is attached to an activity, calls that
     * activity's onBackPressed; its empty case exits the switch to reach that code.
     */
    public final void handleError(Throwable throwable) {
        switch (this.kind) {
            default: {
                u0_2.p((Throwable) throwable, (StringBuilder) new StringBuilder("resolving the country info got eror: "), (String) "IBG-Surveys");
                ((CreateBrandViewModelImpl) this.primary).onError(throwable);
                return;
            }
            case 13:
            {
                com.instabug.library.util.h_2.h((String) "IBG-FR", (String) "sendFeatureRequest request got error: ", (Throwable) throwable);
                ((CreateBrandViewModelImpl) this.primary).onError(throwable);
                return;
            }
            case 11:
        }
        com.instabug.library.util.h_2.g((String) "IBG-BR", (String) ("Error: " + throwable.getMessage() + ", while previewing bitmap"));
        z_2 previewFragment =
                (ReproStepsPreviewFragment) ((ReproStepsPreviewHost) this.primary);
        if (previewFragment.getActivity() != null) {
            previewFragment.getActivity().onBackPressed();
        }
    }

    /**
     * Requires primary to hold ProductDetails. The offer token in secondary is checked only when
     * ProductDetails.i is non-null, and the message ties that case to subscriptions. The d_2
     * result is built from this object itself.
     */
    public final d_2 buildProductDetailsParams() {
        zzaa.zzc((Object) ((ProductDetails) this.primary), (Object) "ProductDetails is required for constructing ProductDetailsParams.");
        if (((ProductDetails) this.primary).i != null) {
            zzaa.zzc((Object) ((String) this.secondary), (Object) "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        return new d_2(this);
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, FocusSettingsCompanion periodId) {
        Pair<Integer, FocusSettingsCompanion> pair = this.resolveMediaPeriod(windowIndex, periodId);
        if (pair != null) {
            ChatNotificationController chatNotificationController =
                    ((e1_2) this.secondary).i;
            androidx.media3.exoplayer.a1_2 task =
                    new androidx.media3.exoplayer.a1_2(
                            this, pair, 2);
            ((mediacommon.HandlerController) chatNotificationController).post(task);
        }
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, FocusSettingsCompanion periodId) {
        Pair<Integer, FocusSettingsCompanion> pair = this.resolveMediaPeriod(windowIndex, periodId);
        if (pair != null) {
            ChatNotificationController chatNotificationController =
                    ((e1_2) this.secondary).i;
            androidx.media3.exoplayer.a1_2 task =
                    new androidx.media3.exoplayer.a1_2(
                            this, pair, 3);
            ((mediacommon.HandlerController) chatNotificationController).post(task);
        }
    }

    @Override
    public final void onBitmapFailedToLoad() {
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        chats.ConversationViewHolder viewHolder =
                (chats.ConversationViewHolder) this.primary;
        // Hands the view holder from primary and the bitmap to d_2.o inside a BackgroundTask with
        // code 19.
        com.instabug.library.util.threading.d_2.o(new app.apm.sessions.BackgroundTask(19, (Object) viewHolder, (Object) bitmap));
    }

    @Override
    public final void onSeekFinished() {
        // Resets the scan buffer to the shared empty array, which drops the data kept from the
        // last readSeekPosition; getClass() throws first if the buffer is null.
        BufferReader buffer = (BufferReader) this.secondary;
        byte[] emptyBytes = Vp8DecoderUtils.EMPTY_BYTE_ARRAY;
        buffer.getClass();
        buffer.reset(emptyBytes, emptyBytes.length);
    }

    @Override
    public final void onDrmSessionError(int windowIndex, FocusSettingsCompanion periodId, Exception exception) {
        Pair<Integer, FocusSettingsCompanion> pair = this.resolveMediaPeriod(windowIndex, periodId);
        if (pair != null) {
            ChatNotificationController chatNotificationController =
                    ((e1_2) this.secondary).i;
            // The DRM exception is posted in a g_2 task with code 9.
            androidx.camera.camera2.internal.g_2 task = new androidx.camera.camera2.internal.g_2(this, 9, (Object) pair, (Object) exception);
            ((mediacommon.HandlerController) chatNotificationController).post(task);
        }
    }

    @Override
    public final void r(Uri uri) {
        // The screenshot succeeded, so the prompt option in primary is invoked with the captured
        // uri. promptInvoker.getClass() throws NullPointerException when secondary is null, even
        // though invoke is static.
        com.instabug.library.util.h_2.e("IBG-Core", "[InvocationRequestListenerImp#capturingScreenshotThenInvoke] Screenshot captured successfully.");
        PromptInvoker promptInvoker = (PromptInvoker) this.secondary;
        PluginPromptOption pluginPromptOption = (PluginPromptOption) this.primary;
        promptInvoker.getClass();
        PromptInvoker.invoke(uri, pluginPromptOption);
    }

    @Override
    public final void x(Throwable throwable) {
        // On failure the same prompt option is still invoked, with a null uri in place of a
        // screenshot.
        com.instabug.library.util.h_2.e((String) "IBG-Core", (String) ("[InvocationRequestListenerImp#capturingScreenshotThenInvoke] Screenshot capturing failed with throwable." + throwable.getMessage()));
        PromptInvoker promptInvoker = (PromptInvoker) this.secondary;
        PluginPromptOption pluginPromptOption = (PluginPromptOption) this.primary;
        promptInvoker.getClass();
        PromptInvoker.invoke(null, pluginPromptOption);
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, FocusSettingsCompanion periodId) {
        Pair<Integer, FocusSettingsCompanion> pair = this.resolveMediaPeriod(windowIndex, periodId);
        if (pair != null) {
            ChatNotificationController chatNotificationController =
                    ((e1_2) this.secondary).i;
            androidx.media3.exoplayer.a1_2 task =
                    new androidx.media3.exoplayer.a1_2(
                            this, pair, 0);
            ((mediacommon.HandlerController) chatNotificationController).post(task);
        }
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        // Delegates to the encoder in secondary, so the strategy always matches the encoder that
        // encode() uses.
        return ((DataEncoder) this.secondary).getEncodeStrategy(options);
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, FocusSettingsCompanion periodId, int state) {
        Pair<Integer, FocusSettingsCompanion> pair = this.resolveMediaPeriod(windowIndex, periodId);
        if (pair != null) {
            ChatNotificationController chatNotificationController =
                    ((e1_2) this.secondary).i;
            // The o_2 task carries the DRM session state as an extra int, alongside code 5.
            androidx.activity.o_2 task = new androidx.activity.o_2(
                    this, pair, state, 5);
            ((mediacommon.HandlerController) chatNotificationController).post(task);
        }
    }

    @Override
    public final boolean encode(Object object, File file, EncodeOptions options) {
        // resource.get() must return a BitmapDrawable or the cast throws; its bitmap is rewrapped
        // with the d_2 in primary, so the encoder in secondary receives a bitmap resource, not a
        // drawable.
        d0_2 resource = (d0_2) object;
        Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
        com.bumptech.glide.load.resource.bitmap.d_2 bitmapResource = new com.bumptech.glide.load.resource.bitmap.d_2(bitmap, (com.bumptech.glide.load.engine.bitmap_recycle.d_2) this.primary);
        return ((DataEncoder) this.secondary).encode(bitmapResource, file, options);
    }

    /**
     * Converts platform camera access errors in the same way as openCamera.
     */
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessExceptionCompat {
        try {
            return ((CameraManager) this.primary).getCameraCharacteristics(cameraId);
        }
        catch (CameraAccessException cameraAccessException) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(cameraAccessException);
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, FocusSettingsCompanion periodId, LazyResettable loadEventInfo, AppUtils eventTime) {
        Pair<Integer, FocusSettingsCompanion> pair = this.resolveMediaPeriod(windowIndex, periodId);
        if (pair != null) {
            ChatNotificationController chatNotificationController =
                    ((e1_2) this.secondary).i;
            y0_2 task = new y0_2(
                    this, pair, loadEventInfo, eventTime, 1);
            ((mediacommon.HandlerController) chatNotificationController).post(task);
        }
    }

    /**
     * Takes kind first; the overload further down takes secondary first and kind last, so the
     * argument order must match the overload chosen.
     */
    public ConfigPair(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 14 stores the configuration in secondary and the string in primary.
     */
    public ConfigPair(com.instabug.fatalhangs.configuration.a fatalHangsConfiguration, String value) {
        this.kind = 14;
        this.secondary = fatalHangsConfiguration;
        this.primary = value;
    }

    /**
     * Kind 1: primary is the platform CameraManager, the type every camera method here casts it
     * to.
     */
    public ConfigPair(Context context, androidx.camera.camera2.internal.compat.b0_2 compatImpl) {
        this.kind = 1;
        this.primary = (CameraManager) context.getSystemService("camera");
        this.secondary = compatImpl;
    }

    /**
     * Kind 0: an editor is created only when the preferences lookup returns non-null; otherwise
     * secondary stays null.
     */
    public ConfigPair(Context context) {
        this.kind = 0;
        com.instabug.library.internal.sharedpreferences.h_2 preferences =
                com.instabug.library.internal.servicelocator.a.c(context, "instabug_bug_reporting");
        this.primary = preferences;
        if (preferences != null) {
            this.secondary = preferences.edit();
        }
    }

    public ConfigPair(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 17, with the item in primary and the list in secondary.
     */
    public ConfigPair(i0_2 viewCrawlerItem, ArrayList list) {
        this(17, (Object) viewCrawlerItem, (Object) list);
    }

    /**
     * Kind 8: secondary is a CountDownLatch with a count of one, and a FutureTask around e_2,
     * built with this object and the callable, is handed to the executor.
     */
    public ConfigPair(app.login.FallbackCallable fallbackCallable) {
        this.kind = 8;
        this.secondary = new CountDownLatch(1);
        app.login.ContextHolder.executor().execute(new FutureTask<Object>(new com.airbnb.lottie.e_2(2, this, fallbackCallable)));
    }

    public ConfigPair(ResourceIds resourceIds, int mode) {
        this(resourceIds);
    }

    /**
     * Kind 4 serves readSeekPosition: primary adjusts raw timestamps and secondary is the reusable
     * scan buffer.
     */
    public ConfigPair(ResourceIds resourceIds) {
        this.kind = 4;
        this.primary = resourceIds;
        this.secondary = new BufferReader();
    }

    /**
     * Kind 18 keeps the e4_2 options in primary and leaves secondary null.
     */
    public ConfigPair(e4_2 sentryOptions) {
        this.kind = 18;
        this.primary = sentryOptions;
        this.secondary = null;
    }

    /**
     * Kind 5, with both slots left null.
     */
    public ConfigPair() {
        this.kind = 5;
    }
}
