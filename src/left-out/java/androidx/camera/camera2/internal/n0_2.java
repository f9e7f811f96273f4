/*
 * Bundles many small callbacks into one class: each instance captures a kind number and two
 * objects, and each interface method casts those two objects to the types its callback needs. The
 * methods d, execute, u and invoke(Object) switch on kind to choose among callbacks that share a
 * signature, so the kind passed to the constructor must match the owner and payload types that
 * branch casts to, or a ClassCastException follows. The largest path, c, takes one batch of player
 * events and folds it into the analytics listener: it updates playback sessions, maps any pending
 * playback exception to an error code, and reports error, network and state events with one
 * timestamp. Other paths build track candidate lists, start CameraX work for a future completer
 * and return a label, and record pending formats that c later applies.
 */
package androidx.camera.camera2.internal;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.ParserException;
import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.HttpDataSource$InvalidContentTypeException;
import androidx.media3.datasource.HttpDataSource$InvalidResponseCodeException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.audio.AudioSink$InitializationException;
import androidx.media3.exoplayer.audio.AudioSink$WriteException;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager$MissingSchemeDataException;
import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer$DecoderInitializationException;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.MutableFlags;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code owner} and {@code payload}
 * hold the two captured values of the selected callback.
 */
public final class n0_2 implements androidx.concurrent.futures.k_2, androidx.core.os.e_2, a3.j_2, a3.k_2, n3.m_2,
        com.facebook.appevents.internal.h_2, SynchronizationGuard.CriticalSection, ListenerSet.IterationFinishedEvent,
        Continuation {
    /**
     * Chooses the branch in d, execute, u and invoke(Object). The values handled are 20 in d, 26
     * in execute, 0, 2 to 6 in u, and 8 to 18 in invoke; any other value reaches that method's
     * default branch.
     */
    public final int kind;
    /**
     * First captured value. Each branch casts it to its own type, and a, b, c, e, then and
     * invoke(Object, MutableFlags) cast it without looking at kind.
     */
    public final Object owner;
    /**
     * Second captured value, cast per branch in the same way as owner. Case 18 of invoke(Object)
     * reads only this field.
     */
    public final Object payload;

    /**
     * Stores all three values without checking them, so a wrong combination only shows up as a
     * cast failure when the callback runs.
     */
    public n0_2(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void a() {
        // The animator is ended first and the message is logged afterwards. The log line is
        // written only when w0_2.K(2) returns true.
        Animator animator = (Animator) this.owner;
        androidx.fragment.app.x1_2 operation = (androidx.fragment.app.x1_2) this.payload;
        io.sentry.util.a.p(operation, "$operation");
        animator.end();
        if (androidx.fragment.app.w0_2.K(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public final void b(File file) {
        // Assigns both the source (g) and the file (f) before running slave.h, so the runnable
        // already sees both values. If h is null, the values are stored and nothing runs.
        q8.d_2 slave = (q8.d_2) this.owner;
        q8.b_2 source = (q8.b_2) this.payload;
        io.sentry.util.a.p(slave, "$slave");
        io.sentry.util.a.p(file, "file");
        slave.g = source;
        slave.f = file;
        Runnable runnable = slave.h;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void c(Object listenerObject, androidx.media3.common.q_2 flags) {
        e3.s_2 collector = (e3.s_2) this.owner;
        androidx.media3.common.s0_2 player = (androidx.media3.common.s0_2) this.payload;
        e3.c_2 listener = (e3.c_2) listenerObject;
        // Pairs the flag set with collector.f. Below, events.c is read as the flag set and
        // events.d as a SparseArray of event times keyed by event id.
        sf.b_2 events = new sf.b_2(flags, collector.f);
        e3.x_2 metrics = (e3.x_2) listener;
        // getClass() here and below works as an explicit null check: it throws
        // NullPointerException for a null reference and has no other effect.
        metrics.getClass();

        // When the flag set holds no entries, the method returns without touching the session
        // manager, pending formats or reported state.
        if (((androidx.media3.common.q_2) events.c).b() != 0) {
            int i = 0;
            // Goes through the flags by position, turns each position into an event id with a(i),
            // and looks up that id's event time. The getClass() on the next line throws if an id
            // has no entry in the SparseArray.
            while (i < ((androidx.media3.common.q_2) events.c).b()) {
                int eventId = ((androidx.media3.common.q_2) events.c).a(i);
                e3.b_2 eventTime = (e3.b_2) ((SparseArray) events.d).get(eventId);
                eventTime.getClass();
                // For event 0, the stored timeline e is swapped for the event's timeline while the
                // old one is kept. A session survives only when b(previousTimeline, newTimeline)
                // is true and a(eventTime) is false; every other session is removed from map c.
                if (eventId == 0) {
                    e3.u_2 sessionManager = metrics.b;
                    synchronized (sessionManager) {
                        // Checks that the listener d is non-null before any session is removed, so
                        // the notification below cannot fail partway through the iteration.
                        sessionManager.d.getClass();
                        androidx.media3.common.w0_2 previousTimeline = sessionManager.e;
                        sessionManager.e = eventTime.b;
                        Iterator iterator = sessionManager.c.values().iterator();
                        while (iterator.hasNext()) {
                            e3.t_2 session = (e3.t_2) iterator.next();
                            if (session.b(previousTimeline, sessionManager.e) && !session.a(eventTime)) {
                                continue;
                            }
                            iterator.remove();
                            // Only removed sessions whose e flag is set are reported. When the
                            // removed session's id equals f, sessionManager.a(session) runs before
                            // the listener's e(eventTime, id) call.
                            if (session.e) {
                                if (session.a.equals(sessionManager.f)) {
                                    sessionManager.a(session);
                                }
                                e3.y_2 sessionListener = sessionManager.d;
                                ((e3.x_2) sessionListener).e(eventTime, session.a);
                            }
                        }
                        // c(eventTime) runs after the removal pass, so it sees the map without the
                        // dropped sessions.
                        sessionManager.c(eventTime);
                    }
                } else if (eventId == 11) {
                    // For event 11, the timeline is not compared; only sessions for which
                    // a(eventTime) is true are removed, and they are reported the same way as in
                    // the event 0 branch.
                    e3.u_2 sessionManager = metrics.b;
                    int discontinuityReason = metrics.k;
                    synchronized (sessionManager) {
                        sessionManager.d.getClass();
                        boolean isAutomaticTransition = discontinuityReason == 0;
                        Iterator iterator = sessionManager.c.values().iterator();
                        while (iterator.hasNext()) {
                            e3.t_2 session = (e3.t_2) iterator.next();
                            if (session.a(eventTime)) {
                                iterator.remove();
                                if (session.e) {
                                    boolean equals = session.a.equals(sessionManager.f);
                                    if (isAutomaticTransition && equals) {
                                        boolean finished = session.f;
                                    }
                                    if (equals) {
                                        sessionManager.a(session);
                                    }
                                    e3.y_2 sessionListener = sessionManager.d;
                                    ((e3.x_2) sessionListener).e(eventTime, session.a);
                                }
                            }
                        }
                        sessionManager.c(eventTime);
                    }
                } else {
                    // Event ids other than 0 and 11 are passed to the session manager's d method
                    // without any removal pass.
                    metrics.b.d(eventTime);
                }
                i++;
            }
            // One timestamp is taken after the loop and used for every event reported below. All
            // of them therefore compute the same time since creation, elapsedRealtime minus
            // metrics.d.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Runs only when q(0) is true and metrics.j has been set; it hands the timeline and
            // field d of the event 0 event time to metrics.d.
            if (events.q(0)) {
                e3.b_2 eventTime = (e3.b_2) ((SparseArray) events.d).get(0);
                eventTime.getClass();
                if (metrics.j != null) {
                    metrics.d(eventTime.b, eventTime.d);
                }
            }
            // Scans the player's track groups for the first selected track (e[trackIndex] true)
            // whose format carries non-null DrmInitData. The labelled break leaves both loops at
            // the first hit, and running out of groups leaves drmInitData null.
            if (events.q(2) && metrics.j != null) {
                Iterator iterator = ((androidx.media3.exoplayer.g0_2) player).y().a.iterator();
                DrmInitData drmInitData;
                search:
                while (true) {
                    if (!iterator.hasNext()) {
                        drmInitData = null;
                        break;
                    }
                    androidx.media3.common.d1_2 trackGroup = (androidx.media3.common.d1_2) iterator.next();
                    for (int trackIndex = 0; trackIndex < trackGroup.a; trackIndex++) {
                        if (trackGroup.e[trackIndex]) {
                            drmInitData = trackGroup.b.d[trackIndex].r;
                            if (drmInitData != null) {
                                break search;
                            }
                        }
                    }
                }
                if (drmInitData != null) {
                    PlaybackMetrics.Builder builder = (PlaybackMetrics.Builder) metrics.j;
                    // Takes the first scheme, in index order, whose UUID equals one of j_2.d,
                    // j_2.e or j_2.c, which give 3, 2 and 6. Schemes matching none are skipped,
                    // and if no scheme matches the value is 1. For example, schemes [other, j_2.e]
                    // skip index 0 and yield 2. q is called once either way.
                    int schemeIndex = 0;
                    while (true) {
                        int drmType;
                        if (schemeIndex < drmInitData.schemeDataCount) {
                            UUID uuid = drmInitData.get(schemeIndex).uuid;
                            if (uuid.equals(androidx.media3.common.j_2.d)) {
                                drmType = 3;
                            } else if (uuid.equals(androidx.media3.common.j_2.e)) {
                                drmType = 2;
                            } else {
                                if (!uuid.equals(androidx.media3.common.j_2.c)) {
                                    schemeIndex++;
                                    continue;
                                }
                                drmType = 6;
                            }
                        } else {
                            drmType = 1;
                        }
                        e3.v_2.q(builder, drmType);
                        break;
                    }
                }
            }
            // metrics.z counts the batches in which q(1011) is true; it rises by one per batch,
            // not per event.
            if (events.q(1011)) {
                metrics.z++;
            }
            // A stored exception is turned into an error code and sub-code, reported, and then
            // cleared at the end of this block, so each exception is reported once.
            PlaybackException playbackException = metrics.n;
            if (playbackException != null) {
                // metrics.v only matters in the InvalidContentType/Parser branch, where a value of
                // 4 gives code 10 and anything else gives 11.
                boolean isBuffering = metrics.v == 4;
                androidx.media3.common.k0 errorInfo;
                // Error code 1001 is decided before the cause is read, so this case alone
                // tolerates a null cause.
                if (playbackException.errorCode == 1001) {
                    errorInfo = new androidx.media3.common.k0(20, 0);
                } else {
                    int rendererFormatSupport;
                    boolean isRendererError;
                    // Only ExoPlaybackException supplies type and rendererFormatSupport. Any other
                    // exception counts as a non-renderer error with support 0, so it always
                    // reaches the cause-class checks.
                    if (playbackException instanceof ExoPlaybackException) {
                        ExoPlaybackException exoPlaybackException = (ExoPlaybackException) playbackException;
                        isRendererError = exoPlaybackException.type == 1;
                        rendererFormatSupport = exoPlaybackException.rendererFormatSupport;
                    } else {
                        rendererFormatSupport = 0;
                        isRendererError = false;
                    }
                    // From here the cause must be non-null; getClass() throws otherwise.
                    Throwable cause = playbackException.getCause();
                    cause.getClass();
                    if (cause instanceof IOException) {
                        // The order of checks matters. InvalidResponseCodeException and
                        // InvalidContentTypeException are subclasses of HttpDataSourceException in
                        // media3, so testing them first keeps them out of the network branch. For
                        // example, a response code of 404 gives (5, 404).
                        if (cause instanceof HttpDataSource$InvalidResponseCodeException) {
                            errorInfo = new androidx.media3.common.k0(5,
                                    ((HttpDataSource$InvalidResponseCodeException) cause).responseCode);
                        } else if (!(cause instanceof HttpDataSource$InvalidContentTypeException)
                                && !(cause instanceof ParserException)) {
                            boolean isHttpError = cause instanceof HttpDataSource$HttpDataSourceException;
                            if (!isHttpError && !(cause instanceof UdpDataSource$UdpDataSourceException)) {
                                // For non-network IO causes, error code 1002 wins over the cause
                                // class and gives (21, 0).
                                if (playbackException.errorCode == 1002) {
                                    errorInfo = new androidx.media3.common.k0(21, 0);
                                } else if (cause instanceof DrmSession$DrmSessionException) {
                                    // DRM failures are classified by the nested cause, which must
                                    // be non-null. A MediaDrmStateException is checked only when
                                    // the value read into sdkInt is at least 21, and a
                                    // MediaDrmResetException only when it is at least 23. Any
                                    // other nested cause falls to (30, 0).
                                    Throwable drmCause = cause.getCause();
                                    drmCause.getClass();
                                    int sdkInt = a3.a0_2.a;
                                    if (sdkInt >= 21 && drmCause instanceof MediaDrm.MediaDrmStateException) {
                                        // The sub-code is parsed from the diagnostic string by
                                        // a0_2.r, and e3.x_2.c maps it to the error code. The
                                        // CryptoException branch below uses the same mapping.
                                        int subErrorCode = a3.a0_2.r(
                                                ((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                        errorInfo = new androidx.media3.common.k0(e3.x_2.c(subErrorCode), subErrorCode);
                                    } else if (sdkInt >= 23 && drmCause instanceof MediaDrmResetException) {
                                        errorInfo = new androidx.media3.common.k0(27, 0);
                                    } else if (drmCause instanceof NotProvisionedException) {
                                        errorInfo = new androidx.media3.common.k0(24, 0);
                                    } else if (drmCause instanceof DeniedByServerException) {
                                        errorInfo = new androidx.media3.common.k0(29, 0);
                                    } else if (drmCause instanceof UnsupportedDrmException) {
                                        errorInfo = new androidx.media3.common.k0(23, 0);
                                    } else if (drmCause instanceof DefaultDrmSessionManager$MissingSchemeDataException) {
                                        errorInfo = new androidx.media3.common.k0(28, 0);
                                    } else {
                                        errorInfo = new androidx.media3.common.k0(30, 0);
                                    }
                                } else if (cause instanceof FileDataSource$FileDataSourceException
                                        && cause.getCause() instanceof FileNotFoundException) {
                                    // The file error's own cause must be non-null, but that
                                    // cause's cause may be null. Only an ErrnoException with
                                    // EACCES, on sdkInt 21 or higher, gives 32; everything else
                                    // gives 31.
                                    Throwable fileCause = cause.getCause();
                                    fileCause.getClass();
                                    Throwable rootCause = fileCause.getCause();
                                    if (a3.a0_2.a >= 21 && rootCause instanceof ErrnoException
                                            && ((ErrnoException) rootCause).errno == OsConstants.EACCES) {
                                        errorInfo = new androidx.media3.common.k0(32, 0);
                                    } else {
                                        errorInfo = new androidx.media3.common.k0(31, 0);
                                    }
                                } else {
                                    errorInfo = new androidx.media3.common.k0(9, 0);
                                }
                            } else {
                                // The network type is read under the lock of networkObserver.c. A
                                // value of 1 gives (3, 0) whatever the cause is; otherwise the
                                // nested cause decides.
                                a3.r_2 networkObserver = a3.r_2.d(metrics.a);
                                int networkType;
                                synchronized (networkObserver.c) {
                                    networkType = networkObserver.b;
                                }
                                if (networkType == 1) {
                                    errorInfo = new androidx.media3.common.k0(3, 0);
                                } else {
                                    Throwable networkCause = cause.getCause();
                                    if (networkCause instanceof UnknownHostException) {
                                        errorInfo = new androidx.media3.common.k0(6, 0);
                                    } else if (networkCause instanceof SocketTimeoutException) {
                                        errorInfo = new androidx.media3.common.k0(7, 0);
                                    } else if (isHttpError && ((HttpDataSource$HttpDataSourceException) cause).type == 1) {
                                        errorInfo = new androidx.media3.common.k0(4, 0);
                                    } else {
                                        errorInfo = new androidx.media3.common.k0(8, 0);
                                    }
                                }
                            }
                        } else {
                            errorInfo = new androidx.media3.common.k0(isBuffering ? 10 : 11, 0);
                        }
                    } else if (isRendererError && (rendererFormatSupport == 0 || rendererFormatSupport == 1)) {
                        errorInfo = new androidx.media3.common.k0(35, 0);
                    } else if (isRendererError && rendererFormatSupport == 3) {
                        errorInfo = new androidx.media3.common.k0(15, 0);
                    } else if (isRendererError && rendererFormatSupport == 2) {
                        errorInfo = new androidx.media3.common.k0(23, 0);
                    } else if (cause instanceof MediaCodecRenderer$DecoderInitializationException) {
                        errorInfo = new androidx.media3.common.k0(13,
                                a3.a0_2.r(((MediaCodecRenderer$DecoderInitializationException) cause).diagnosticInfo));
                    } else if (cause instanceof MediaCodecDecoderException) {
                        // MediaCodecDecoderException and OutOfMemoryError share code 14, but only
                        // the decoder exception supplies a sub-code.
                        errorInfo = new androidx.media3.common.k0(14, ((MediaCodecDecoderException) cause).errorCode);
                    } else if (cause instanceof OutOfMemoryError) {
                        errorInfo = new androidx.media3.common.k0(14, 0);
                    } else if (cause instanceof AudioSink$InitializationException) {
                        errorInfo = new androidx.media3.common.k0(17,
                                ((AudioSink$InitializationException) cause).audioTrackState);
                    } else if (cause instanceof AudioSink$WriteException) {
                        errorInfo = new androidx.media3.common.k0(18, ((AudioSink$WriteException) cause).errorCode);
                    } else if (cause instanceof MediaCodec.CryptoException) {
                        int errorCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                        errorInfo = new androidx.media3.common.k0(e3.x_2.c(errorCode), errorCode);
                    } else {
                        errorInfo = new androidx.media3.common.k0(22, 0);
                    }
                }
                // errorInfo.b becomes the error code and errorInfo.c the sub-code. metrics.A is
                // set once the event is reported.
                PlaybackErrorEvent build = androidx.core.view.d_2.e()
                        .setTimeSinceCreatedMillis(elapsedRealtime - metrics.d).setErrorCode(errorInfo.b)
                        .setSubErrorCode(errorInfo.c).setException(playbackException).build();
                metrics.c.reportPlaybackErrorEvent(build);
                metrics.A = true;
                metrics.n = null;
            }
            // Runs only if at least one of the three track types is present. Each type that is
            // absent has its current format field cleared and reported through f with a null
            // format; if none of the three is present, nothing is cleared.
            if (events.q(2)) {
                androidx.media3.common.e1_2 tracks = ((androidx.media3.exoplayer.g0_2) player).y();
                boolean hasVideo = tracks.b(2);
                boolean hasAudio = tracks.b(1);
                boolean hasText = tracks.b(3);
                if (hasVideo || hasAudio || hasText) {
                    // The index passed to f is 1 for the video field r, 0 for audio s and 2 for
                    // text t. The pending-format blocks below use the same indexes.
                    if (!hasVideo && !a3.a0_2.a(metrics.r, null)) {
                        int reason = metrics.r == null ? 1 : 0;
                        metrics.r = null;
                        metrics.f(1, elapsedRealtime, null, reason);
                    }
                    if (!hasAudio && !a3.a0_2.a(metrics.s, null)) {
                        int reason = metrics.s == null ? 1 : 0;
                        metrics.s = null;
                        metrics.f(0, elapsedRealtime, null, reason);
                    }
                    if (!hasText && !a3.a0_2.a(metrics.t, null)) {
                        int reason = metrics.t == null ? 1 : 0;
                        metrics.t = null;
                        metrics.f(2, elapsedRealtime, null, reason);
                    }
                }
            }
            // A pending video format is applied only when metrics.a(o) is true and its u is not
            // -1. Otherwise o stays pending, and case 18 of invoke(Object) can rebuild it from a
            // video size.
            if (metrics.a(metrics.o)) {
                r1_2 pendingVideo = metrics.o;
                androidx.media3.common.t_2 format = (androidx.media3.common.t_2) pendingVideo.d;
                if (format.u != -1) {
                    int selectionReason = pendingVideo.c;
                    if (!a3.a0_2.a(metrics.r, format)) {
                        // A first format (current field null) with selection reason 0 is reported
                        // with reason 1; any other case keeps the pending selection reason. For
                        // example, a later switch with reason 3 reports 3.
                        int reason = (metrics.r == null && selectionReason == 0) ? 1 : selectionReason;
                        metrics.r = format;
                        metrics.f(1, elapsedRealtime, format, reason);
                    }
                    // o is cleared only after it has been applied, even when the format equals the
                    // current one and nothing is reported.
                    metrics.o = null;
                }
            }
            // Pending audio and text formats go through the same steps as video but without the u
            // check.
            if (metrics.a(metrics.p)) {
                r1_2 pendingAudio = metrics.p;
                androidx.media3.common.t_2 format = (androidx.media3.common.t_2) pendingAudio.d;
                int selectionReason = pendingAudio.c;
                if (!a3.a0_2.a(metrics.s, format)) {
                    int reason = (metrics.s == null && selectionReason == 0) ? 1 : selectionReason;
                    metrics.s = format;
                    metrics.f(0, elapsedRealtime, format, reason);
                }
                metrics.p = null;
            }
            if (metrics.a(metrics.q)) {
                r1_2 pendingText = metrics.q;
                androidx.media3.common.t_2 format = (androidx.media3.common.t_2) pendingText.d;
                int selectionReason = pendingText.c;
                if (!a3.a0_2.a(metrics.t, format)) {
                    int reason = (metrics.t == null && selectionReason == 0) ? 1 : selectionReason;
                    metrics.t = format;
                    metrics.f(2, elapsedRealtime, format, reason);
                }
                metrics.q = null;
            }
            a3.r_2 networkObserver = a3.r_2.d(metrics.a);
            int networkType;
            synchronized (networkObserver.c) {
                networkType = networkObserver.b;
            }
            int metricsNetworkType;
            // Raw types not listed, such as 6 or 8, map to 1. For example, a raw value of 7 maps
            // to 3.
            switch (networkType) {
                case 0:
                    metricsNetworkType = 0;
                    break;
                case 1:
                    metricsNetworkType = 9;
                    break;
                case 2:
                    metricsNetworkType = 2;
                    break;
                case 3:
                    metricsNetworkType = 4;
                    break;
                case 4:
                    metricsNetworkType = 5;
                    break;
                case 5:
                    metricsNetworkType = 6;
                    break;
                case 7:
                    metricsNetworkType = 3;
                    break;
                case 9:
                    metricsNetworkType = 8;
                    break;
                case 10:
                    metricsNetworkType = 7;
                    break;
                default:
                    metricsNetworkType = 1;
                    break;
            }
            // A network event is reported only when the mapped type differs from the last reported
            // type m, so repeated batches on the same network report nothing.
            if (metricsNetworkType != metrics.m) {
                metrics.m = metricsNetworkType;
                NetworkEvent build2 = e3.v_2.c().setNetworkType(metricsNetworkType)
                        .setTimeSinceCreatedMillis(elapsedRealtime - metrics.d).build();
                metrics.c.reportNetworkEvent(build2);
            }
            androidx.media3.exoplayer.g0_2 exoPlayer = (androidx.media3.exoplayer.g0_2) player;
            // u is cleared whenever B() is not 2, and w is cleared while g0.f is null or set when
            // q(10) is true. V() is called before each read of g0.
            if (exoPlayer.B() != 2) {
                metrics.u = false;
            }
            exoPlayer.V();
            if (exoPlayer.g0.f == null) {
                metrics.w = false;
            } else if (events.q(10)) {
                metrics.w = true;
            }
            int playerState = exoPlayer.B();
            int playbackState;
            // The checks are ordered by precedence: u gives 5, then w gives 13, then player state
            // 4 gives 11. For example, state 3 with A() true and g0.n equal to 0 gives 3.
            if (metrics.u) {
                playbackState = 5;
            } else if (metrics.w) {
                playbackState = 13;
            } else if (playerState == 4) {
                playbackState = 11;
            } else if (playerState == 2) {
                int currentState = metrics.l;
                // With state 2, a previous value of 0, 2 or 12 gives 2; otherwise A() and g0.n
                // choose 7, 6 or 10.
                if (currentState == 0 || currentState == 2 || currentState == 12) {
                    playbackState = 2;
                } else {
                    if (!exoPlayer.A()) {
                        playbackState = 7;
                    } else {
                        exoPlayer.V();
                        playbackState = exoPlayer.g0.n == 0 ? 6 : 10;
                    }
                }
            } else if (playerState != 3) {
                // A state other than 2, 3 or 4 gives 12 when the state is 1 and l is non-zero;
                // otherwise l is kept, so no event follows.
                playbackState = (playerState == 1 && metrics.l != 0) ? 12 : metrics.l;
            } else if (!exoPlayer.A()) {
                playbackState = 4;
            } else {
                exoPlayer.V();
                playbackState = exoPlayer.g0.n != 0 ? 9 : 3;
            }
            // A state event is reported only on a change, and the change also sets metrics.A.
            if (metrics.l != playbackState) {
                metrics.l = playbackState;
                metrics.A = true;
                PlaybackStateEvent build3 = e3.v_2.m().setState(metrics.l)
                        .setTimeSinceCreatedMillis(elapsedRealtime - metrics.d).build();
                metrics.c.reportPlaybackStateEvent(build3);
            }
            // For q(1028), the current session named by f is first passed to sessionManager.a, and
            // then every session is removed. f must name an entry in c, or getClass() throws. The
            // map is empty afterwards.
            if (events.q(1028)) {
                e3.u_2 sessionManager = metrics.b;
                e3.b_2 eventTime = (e3.b_2) ((SparseArray) events.d).get(1028);
                eventTime.getClass();
                synchronized (sessionManager) {
                    String currentSessionId = sessionManager.f;
                    if (currentSessionId != null) {
                        e3.t_2 currentSession = (e3.t_2) sessionManager.c.get(currentSessionId);
                        currentSession.getClass();
                        sessionManager.a(currentSession);
                    }
                    Iterator iterator = sessionManager.c.values().iterator();
                    while (iterator.hasNext()) {
                        e3.t_2 session = (e3.t_2) iterator.next();
                        iterator.remove();
                        if (session.e) {
                            // Unlike the removal passes above, this one checks the listener for
                            // null instead of requiring it.
                            e3.y_2 sessionListener = sessionManager.d;
                            if (sessionListener != null) {
                                ((e3.x_2) sessionListener).e(eventTime, session.a);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final ImmutableList d(int i, androidx.media3.common.x0_2 trackGroup, int[] supports) {
        // Both branches return one candidate per track of the group, in track order; only kind 20
        // computes the pixel limit.
        switch (this.kind) {
            case 20: {
                n3.j_2 parameters = (n3.j_2) this.owner;
                // payload is indexed by group index i, so it must have an entry for every group
                // passed in.
                int[] groupSupports = (int[]) this.payload;
                Ordering ordering = n3.p_2.j;
                int groupSupport = groupSupports[i];
                int viewportWidth = parameters.i;
                int viewportHeight;
                int maxPixelsToRetain;
                // The limit is computed only when both viewport dimensions i and j are set,
                // meaning neither is Integer.MAX_VALUE. Otherwise every track counts as within the
                // limit.
                if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.j) != Integer.MAX_VALUE) {
                    maxPixelsToRetain = Integer.MAX_VALUE;
                    for (int trackIndex = 0; trackIndex < trackGroup.a; trackIndex++) {
                        androidx.media3.common.t_2 format = trackGroup.d[trackIndex];
                        int width = format.t;
                        // Tracks whose width or height is not positive are ignored when computing
                        // the limit.
                        if (width > 0) {
                            int height = format.u;
                            if (height > 0) {
                                int maxWidth;
                                int maxHeight;
                                // Swap the viewport when the orientation may change and does not match the format.
                                if (parameters.k && (width > height) != (viewportWidth > viewportHeight)) {
                                    maxHeight = viewportWidth;
                                    maxWidth = viewportHeight;
                                } else {
                                    maxWidth = viewportWidth;
                                    maxHeight = viewportHeight;
                                }
                                // Fits the format's aspect ratio into the viewport and rounds the
                                // other side up. For viewport 1920x1080 and format 3840x2160, both
                                // products are 4147200, so the fitted point is (1920, 4147200/3840
                                // rounded up = 1080).
                                int widthTimesMaxHeight = width * maxHeight;
                                int heightTimesMaxWidth = height * maxWidth;
                                Point point;
                                if (widthTimesMaxHeight >= heightTimesMaxWidth) {
                                    int sdkInt = a3.a0_2.a;
                                    point = new Point(maxWidth, (heightTimesMaxWidth + width - 1) / width);
                                } else {
                                    int sdkInt = a3.a0_2.a;
                                    point = new Point((widthTimesMaxHeight + height - 1) / height, maxHeight);
                                }
                                int pixelCount = format.t * height;
                                // A track qualifies when both sides reach at least 98 percent of
                                // the fitted point, truncated to int; the smallest qualifying
                                // pixel count becomes the limit. For example, 3840x2160 passes
                                // (1920*0.98 truncates to 1881), so the limit is 8294400, while
                                // 1280x720 does not pass.
                                if (format.t >= ((int) (point.x * 0.98f)) && height >= ((int) (point.y * 0.98f))
                                        && pixelCount < maxPixelsToRetain) {
                                    maxPixelsToRetain = pixelCount;
                                }
                            }
                        }
                    }
                } else {
                    maxPixelsToRetain = Integer.MAX_VALUE;
                }

                ImmutableList.Builder builder = ImmutableList.builder();
                for (int trackIndex = 0; trackIndex < trackGroup.a; trackIndex++) {
                    int pixelCount = trackGroup.d[trackIndex].b();
                    // A track with an unknown pixel count (-1) counts as outside the limit unless
                    // no limit was found. Continuing the example, a 1280x720 track with 921600
                    // pixels falls within it.
                    boolean isWithinMaxPixels = maxPixelsToRetain == Integer.MAX_VALUE
                            || (pixelCount != -1 && pixelCount <= maxPixelsToRetain);
                    builder.add(new n3.o_2(i, trackGroup, trackIndex, parameters, supports[trackIndex], groupSupport,
                            isWithinMaxPixels));
                }
                return builder.build();
            }
            default: {
                n3.j_2 parameters = (n3.j_2) this.owner;
                String language = (String) this.payload;
                Ordering ordering = n3.p_2.j;
                ImmutableList.Builder builder = ImmutableList.builder();
                // Builds one candidate per track from the language in payload, with no filtering.
                for (int trackIndex = 0; trackIndex < trackGroup.a; trackIndex++) {
                    builder.add(new n3.l_2(i, trackGroup, trackIndex, parameters, supports[trackIndex], language));
                }
                return builder.build();
            }
        }
    }

    /**
     * kind is not consulted here. owner must be the settings (possibly null) and payload the app
     * id string.
     */
    public final void e() {
        w8.y_2 settings = (w8.y_2) this.owner;
        String appId = (String) this.payload;
        m8.e_2 logger = m8.e_2.a_3;
        // Runs only when b9.a.b returns false for m8.e_2.class. Any Throwable from the inner steps
        // goes to b9.a.a, so this method does not rethrow.
        if (!b9.a.b(m8.e_2.class)) {
            try {
                io.sentry.util.a.p(appId, "$appId");
                // The work is scheduled only when settings is non-null with j set and u0_2.g.a()
                // returns true after u0_2.a_3.e(). A Throwable thrown during that check counts as
                // disabled.
                boolean isEnabledInSettings = settings != null && settings.j;
                j8.b0_2 holder = j8.b0_2.a_3;
                j8.u0_2 manager = j8.u0_2.a_3;
                boolean isEnabled;
                if (!b9.a.b(j8.u0_2.class)) {
                    try {
                        j8.u0_2.a_3.e();
                        isEnabled = j8.u0_2.g.a();
                    } catch (Throwable th) {
                        b9.a.a(j8.u0_2.class, th);
                        isEnabled = false;
                    }
                } else {
                    isEnabled = false;
                }
                if (isEnabledInSettings && isEnabled) {
                    m8.e_2 instance = m8.e_2.a_3;
                    if (!b9.a.b(instance)) {
                        try {
                            // The static flag h is set before the task is queued, so in the
                            // process only the first call that gets this far schedules m8.d_2, as
                            // long as h stays true.
                            if (!m8.e_2.h) {
                                m8.e_2.h = true;
                                j8.b0_2.d().execute(new m8.d_2(appId, 0));
                            }
                        } catch (Throwable th2) {
                            b9.a.a(instance, th2);
                        }
                    }
                }
            } catch (Throwable th3) {
                b9.a.a(m8.e_2.class, th3);
            }
        }
    }

    @Override
    public final Object execute() {
        // Kind 26 passes an Iterable payload to Uploader.g; every other kind passes a Map payload
        // to Uploader.c. The result is returned unchanged.
        switch (this.kind) {
            case 26:
                return Uploader.g((Uploader) this.owner, (Iterable) this.payload);
            default:
                return Uploader.c((Uploader) this.owner, (Map) this.payload);
        }
    }

    @Override
    public final void invoke(Object obj, MutableFlags flags) {
        // Forwards the collector, player, listener and flags unchanged. kind is not consulted.
        AnalyticsCollector.d0((AnalyticsCollector) this.owner, (Player) this.payload, (AnalyticsListener) obj,
                (AnalyticsListener.Events) flags);
    }

    @Override
    public final Object then(Task task) {
        // Forwards the handler, the captured Date and the finished task to ConfigFetchHandler.d
        // and returns its result.
        return ConfigFetchHandler.d((ConfigFetchHandler) this.owner, (Date) this.payload, task);
    }

    @Override
    public final Object u(androidx.concurrent.futures.j_2 completer) {
        // Each branch hands the completer to the work it starts and returns a label string; only
        // the default branch returns the payload itself.
        switch (this.kind) {
            case 0: {
                p0_2 session = (p0_2) this.owner;
                androidx.camera.core.e1_2 configBuilder = (androidx.camera.core.e1_2) this.payload;
                session.getClass();
                // The still-capture callback m_2 receives both the session and the completer
                // through the config builder's h method.
                configBuilder.h(new m_2(session, completer));
                return "submitStillCapture";
            }
            case 2: {
                androidx.camera.core.q_2 cameraX = (androidx.camera.core.q_2) this.owner;
                Context context = (Context) this.payload;
                Executor executor = cameraX.d;
                // The start time is taken before the task is queued, so the time spent waiting on
                // executor d is counted by f_2.
                long startTime = SystemClock.elapsedRealtime();
                executor.execute(new androidx.camera.camera2.internal.compat.f_2(cameraX, context, executor, completer,
                        startTime, 1));
                return "CameraX initInternal";
            }
            case 3: {
                androidx.camera.core.k0 imageCapture = (androidx.camera.core.k0) this.owner;
                androidx.camera.core.f0_2 request = (androidx.camera.core.f0_2) this.payload;
                // Registers e_2(completer, 2) on imageCapture.y and calls F() before any capture
                // request is built.
                imageCapture.y.f(new e_2(completer, 2), us.a.t());
                imageCapture.F();
                androidx.work.z_2.h("ImageCapture", "issueTakePicture");
                ArrayList list = new ArrayList<>();
                ListenableFuture future;
                issue: {
                    androidx.camera.core.t_2 captureBundle;
                    String tagKey;
                    // With reader z, the bundle is rejected if its stages are null, if there are
                    // several stages but no v_3, or if there are more than u stages. For example,
                    // z null with two stages also gives a failed u.h_2 future, and G is never
                    // called.
                    if (imageCapture.z != null) {
                        captureBundle = imageCapture.z(ye.a.I());
                        List stages = captureBundle.a;
                        if (stages == null) {
                            future = new u.h_2(new IllegalArgumentException(
                                    "ImageCapture has CaptureBundle with null capture stages"));
                            break issue;
                        }
                        if (imageCapture.v_3 == null && stages.size() > 1) {
                            future = new u.h_2(new IllegalArgumentException(
                                    "No CaptureProcessor can be found to process the images captured for multiple CaptureStages."));
                            break issue;
                        }
                        if (stages.size() > imageCapture.u) {
                            future = new u.h_2(new IllegalArgumentException(
                                    "ImageCapture has CaptureStages > Max CaptureStage size"));
                            break issue;
                        }
                        imageCapture.z.h(captureBundle);
                        androidx.camera.core.a1_2 reader = imageCapture.z;
                        androidx.camera.core.impl.utils.executor.a executor = us.a.i();
                        e_2 readerListener = new e_2(request, 8);
                        // The reader's executor and listener are set together under lock reader.b.
                        synchronized (reader.b) {
                            reader.y = executor;
                            reader.x = readerListener;
                        }
                        tagKey = imageCapture.z.q;
                    } else {
                        captureBundle = imageCapture.z(ye.a.I());
                        List stages = captureBundle.a;
                        if (stages == null) {
                            future = new u.h_2(new IllegalArgumentException(
                                    "ImageCapture has CaptureBundle with null capture stages"));
                            break issue;
                        }
                        if (stages.size() > 1) {
                            future = new u.h_2(new IllegalArgumentException(
                                    "ImageCapture have no CaptureProcess set with CaptureBundle size > 1."));
                            break issue;
                        }
                        tagKey = null;
                    }
                    // One capture config is built per stage, starting from the template and
                    // options of s, the surfaces of x.f and C, and then the stage's own options.
                    for (androidx.camera.core.impl.y_2 stage : (List<androidx.camera.core.impl.y_2>) captureBundle.a) {
                        androidx.camera.core.e1_2 configBuilder = new androidx.camera.core.e1_2();
                        androidx.camera.core.impl.w_2 captureConfig = imageCapture.s;
                        configBuilder.b = captureConfig.c;
                        configBuilder.i(captureConfig.b);
                        configBuilder.a((List) Collections.unmodifiableList(imageCapture.x.f));
                        configBuilder.j(imageCapture.C);
                        // For output format 256, quality is always set, but rotation is set only
                        // when the lookup of x.b_2 returns null.
                        if (imageCapture.e() == 256) {
                            androidx.camera.core.k0.G.getClass();
                            int applyRotation;
                            if ((x.b_2) x.a.a.f(x.b_2.class) != null) {
                                androidx.camera.core.impl.c_2 rotationOption = androidx.camera.core.impl.w_2.h;
                                applyRotation = 0;
                            } else {
                                applyRotation = 1;
                            }
                            if (applyRotation != 0) {
                                androidx.camera.core.impl.c_2 rotationOption = androidx.camera.core.impl.w_2.h;
                                Integer rotation = request.a;
                                ((androidx.camera.core.impl.p0_2) (androidx.camera.core.impl.o0_2) configBuilder.e)
                                        .n(rotationOption, rotation);
                            }
                            androidx.camera.core.impl.c_2 qualityOption = androidx.camera.core.impl.w_2.i;
                            Integer quality = request.b;
                            ((androidx.camera.core.impl.p0_2) (androidx.camera.core.impl.o0_2) configBuilder.e)
                                    .n(qualityOption, quality);
                        }
                        configBuilder.i(stage.a.b);
                        // The tag key is present only when z exists; it starts at 0 for every
                        // config.
                        if (tagKey != null) {
                            Integer initialTag = 0;
                            ((androidx.camera.core.impl.q0_2) configBuilder.g).a.put(tagKey, initialTag);
                        }
                        configBuilder.h(imageCapture.B);
                        list.add(configBuilder.l());
                    }
                    future = imageCapture.G(list);
                }
                // The future, whether failed or from G, is passed to s together with the callback
                // and executor r. When completer.c is non-null, a b0_2 listener wrapping the
                // future is added to it.
                kq.b_2.s(future, new com.instabug.library.session.b_2(1, imageCapture, completer), imageCapture.r);
                androidx.camera.core.b0_2 cancelListener = new androidx.camera.core.b0_2(future, 0);
                androidx.camera.core.impl.utils.executor.a directExecutor = us.a.i();
                ListenableFuture cancellationFuture = completer.c;
                if (cancellationFuture != null) {
                    cancellationFuture.addListener(cancelListener, directExecutor);
                }
                return "takePictureInternal";
            }
            case 4: {
                a0.d_2 holder = (a0.d_2) this.owner;
                Size size = (Size) this.payload;
                // Stores the completer in holder.k, and the label includes the size and the
                // holder's hash code.
                holder.k = completer;
                return "SettableFuture size: " + size + " hashCode: " + holder.hashCode();
            }
            case 5: {
                b0.d_2 provider = (b0.d_2) this.owner;
                androidx.camera.core.q_2 cameraX = (androidx.camera.core.q_2) this.payload;
                // Chains the initialisation under lock provider.a_3: the future from provider.c is
                // continued with e_2(cameraX, 2), and then s attaches gg.b_2, which holds the
                // provider, the completer and cameraX.
                synchronized (provider.a_3) {
                    kq.b_2.s(u.e_2.a(provider.c).c(new e_2(cameraX, 2), us.a.i()),
                            new gg.b_2(provider, 4, completer, cameraX), us.a.i());
                    return "ProcessCameraProvider-initializeCameraX";
                }
            }
            case 6: {
                c0.n_2 textureView = (c0.n_2) this.owner;
                Surface surface = (Surface) this.payload;
                textureView.getClass();
                androidx.work.z_2.h("TextureViewImpl", "Surface set on Preview.");
                // Gives the surface to request h together with t.e_2(completer, 3), and the label
                // names both the request and the surface.
                textureView.h.a(surface, us.a.i(), new t.e_2(completer, 3));
                return "provideSurface[request=" + textureView.h + " surface=" + surface + "]";
            }
            default: {
                kotlinx.coroutines.g0_2 deferred = (kotlinx.coroutines.g0_2) this.owner;
                Object tag = this.payload;
                // The payload serves both as the tag passed to a and as the label returned.
                androidx.privacysandbox.ads.adservices.java.internal.a.a(deferred, tag, completer);
                return tag;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 8 to 16, and every kind other than 17 and 18, only null-check the listener and do
        // nothing else.
        switch (this.kind) {
            case 8:
                ((e3.c_2) obj).getClass();
                return;
            case 9:
                ((e3.c_2) obj).getClass();
                return;
            case 10:
                ((e3.c_2) obj).getClass();
                return;
            case 11:
                ((e3.c_2) obj).getClass();
                return;
            case 12:
            default:
                ((e3.c_2) obj).getClass();
                return;
            case 13:
                ((e3.c_2) obj).getClass();
                return;
            case 14:
                ((e3.c_2) obj).getClass();
                return;
            case 15:
                ((e3.c_2) obj).getClass();
                return;
            case 16:
                ((e3.c_2) obj).getClass();
                return;
            case 17: {
                e3.b_2 eventTime = (e3.b_2) this.owner;
                l3.x_2 mediaLoadData = (l3.x_2) this.payload;
                e3.x_2 metrics = (e3.x_2) ((e3.c_2) obj);
                metrics.getClass();
                // Media load data is recorded only when the event time has a media period id (d
                // non-null); the format must be non-null.
                if (eventTime.d != null) {
                    androidx.media3.common.t_2 format = mediaLoadData.c;
                    format.getClass();
                    e3.u_2 sessionManager = metrics.b;
                    l3.b0_2 mediaPeriodId = eventTime.d;
                    mediaPeriodId.getClass();
                    androidx.media3.common.w0_2 timeline = eventTime.b;
                    String sessionId;
                    synchronized (sessionManager) {
                        // The session id is resolved under the session manager lock from the
                        // period's window in the event's timeline.
                        sessionId = sessionManager.b(timeline.h(mediaPeriodId.a, sessionManager.b).c, mediaPeriodId).a;
                    }
                    r1_2 pendingFormat = new r1_2(format, mediaLoadData.d, sessionId);
                    int trackType = mediaLoadData.b;
                    // Track types 0 and 2 both go to the video slot o, type 1 to p and type 3 to
                    // q; any other type is dropped. A newer pending format replaces an older one
                    // that c has not yet applied.
                    if (trackType != 0) {
                        if (trackType == 1) {
                            metrics.p = pendingFormat;
                            return;
                        }
                        if (trackType != 2) {
                            if (trackType != 3) {
                                return;
                            }
                            metrics.q = pendingFormat;
                            return;
                        }
                    }
                    metrics.o = pendingFormat;
                }
                return;
            }
            case 18: {
                // owner is not read in this case; the video size comes from payload.
                androidx.media3.common.g1_2 videoSize = (androidx.media3.common.g1_2) this.payload;
                e3.x_2 metrics = (e3.x_2) ((e3.c_2) obj);
                r1_2 pendingVideo = metrics.o;
                if (pendingVideo != null) {
                    androidx.media3.common.t_2 format = (androidx.media3.common.t_2) pendingVideo.d;
                    // c holds back a pending video format while its u is -1. This is where such a
                    // format is rebuilt with the reported width and height, keeping its selection
                    // reason and session id.
                    if (format.u == -1) {
                        androidx.media3.common.s_2 formatBuilder = new androidx.media3.common.s_2(format);
                        formatBuilder.s = videoSize.a;
                        formatBuilder.t = videoSize.b;
                        androidx.media3.common.t_2 sizedFormat = new androidx.media3.common.t_2(formatBuilder);
                        int selectionReason = pendingVideo.c;
                        String sessionId = (String) pendingVideo.e;
                        metrics.o = new r1_2(sizedFormat, selectionReason, sessionId);
                    }
                }
                int width = videoSize.a;
                return;
            }
        }
    }
}
