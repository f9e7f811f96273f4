/*
 * A single final class implements eight callback interfaces, and the int tag fixed at construction
 * picks which branch runs inside each interface method. Each branch casts the target to the type
 * it expects, so a tag must be paired with a target of that type and the instance handed only to
 * an interface whose method handles that tag; otherwise the cast throws ClassCastException.
 * Completer-taking branches store, use or link the completer and return a label string.
 * Image-reader branches acquire images and route or close them. Listener branches forward a
 * captured value to the listener passed in.
 */
package androidx.camera.camera2.internal;

import android.content.ClipData;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.CameraControl;
import androidx.camera.view.PreviewView;
import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.c0_2;

import com.google.common.util.concurrent.ListenableFuture;

import asyncfunc.AsyncTransform;
import cameraoptions.OptionsBuilder;
import captions.CueBatch;
import capturewait.CaptureCompleteTracker;
import codecselect.CodecEntry;
import codecselect.CodecScorer;
import codecselect.CodecSupport;
import collectionUtils.CollectionCallback;
import contentinput.BrandFormState;
import errorcallback.ErrorSink;
import futureutil.FutureUtil;
import mediaevents.ListenerEvent;
import mediaevents.ValueConsumer;
import requestwait.RepeatingRequestWaiter;
import sharedstate.SharedDefaults;
import surfaceoutput.SurfaceOutputCloseTracker;
import syncfunc.SyncFunction;
import textureview.FrameWaiter;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Pattern;

// One callback object whose behaviour is selected by b and which acts on c.
public final class e_2 implements androidx.concurrent.futures.k_2, SyncFunction, androidx.core.os.e_2, ListenerEvent, ValueConsumer, CodecScorer, AsyncTransform, androidx.camera.core.impl.i0_2 {

    /**
     * The object every branch acts on; its runtime type must match what the branch selected by b
     * casts it to.
     */
    public final Object c;
    /**
     * Branch selector read by each switch; a value not listed in a method falls into that method's
     * default branch.
     */
    public final int b;

    public e_2(Object target, int tag) {
        this.b = tag;
        this.c = target;
    }

    @Override
    public void a() {
        // No switch here, so whenever a() is called the target must be of this type regardless of
        // b.
        androidx.fragment.app.x1_2 owner = (androidx.fragment.app.x1_2) c;
        io.sentry.util.a.p(owner, "this$0");
        owner.a();
    }

    @Override
    public final Object applySync(Object obj) {
        // Tag 10 ignores the Surface and returns a field of the owner; any other tag treats the
        // input as a Void completion, moves the observer to STREAMING and returns null.
        switch (b) {
            case 10:
                androidx.camera.core.b1_2 owner = (androidx.camera.core.b1_2) c;
                Surface it = (Surface) obj;
                return owner.n;
            default:
                androidx.camera.view.a observer = (androidx.camera.view.a) c;
                Void unused = (Void) obj;
                // getClass() serves as an explicit null check on the target before it is used.
                observer.getClass();
                observer.a(PreviewView.StreamState.STREAMING);
                return null;
        }
    }

    @Override
    public final Object u(androidx.concurrent.futures.j_2 completer) {
        // Every branch returns a descriptive label; the completer is either stored on the target
        // to be completed later or handed on or completed right here.
        switch (b) {
            case 3:
                ((t0_2) c).a_3.j.a(completer, true);
                return "TorchOn";
            case 9:
                androidx.camera.core.a1_2 processingReader = (androidx.camera.core.a1_2) c;
                // The completer is stored, and the label returned, while holding the reader's lock
                // b.
                synchronized (processingReader.b) {
                    processingReader.l = completer;
                    return "ProcessingImageReader-close";
                }
            case 5:
                RepeatingRequestWaiter startWaiter = (RepeatingRequestWaiter) c;
                startWaiter.startCompleter = completer;
                return "WaitForRepeatingRequestStart[" + startWaiter + "]";
            case 2:
                ((s0_2) c).a = completer;
                return "waitFor3AResult";
            case 1:
                j0_2 pipeline = (j0_2) c;
                y1_2 state = pipeline.a_3.h;
                // A precapture request is submitted only while flag d is set; otherwise the
                // completer fails at once with OperationCanceledException, so the future does not
                // stay pending.
                if (state.d) {
                    androidx.camera.core.e1_2 configBuilder = new androidx.camera.core.e1_2();
                    configBuilder.b = state.n;
                    configBuilder.c = true;
                    OptionsBuilder options = new OptionsBuilder(0);
                    // In the camera2 API, 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START, so this
                    // request starts the auto-exposure precapture sequence.
                    options.setOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
                    configBuilder.i(options.build());
                    // The completer is passed into the callback object attached to this single
                    // request.
                    configBuilder.h(new x1_2(completer, 1));
                    state.a.p(Collections.singletonList(configBuilder.l()));
                } else {
                    completer.b(new CameraControl.OperationCanceledException("Camera is not active."));
                }
                // Set after either branch, whether the request was submitted or the completer was
                // failed.
                pipeline.b.b = true;
                return "AePreCapture";
            case 6:
                androidx.camera.core.u_2 capturePipeline = (androidx.camera.core.u_2) c;
                synchronized (capturePipeline.h) {
                    capturePipeline.k = completer;
                    return "CaptureProcessorPipeline-close";
                }
            case 11:
                ((CaptureCompleteTracker) c).completer = completer;
                return "CaptureCompleteFuture";
            case 0:
                o_2 session = (o_2) c;
                session.getClass();
                // The session and completer are packed into a task and submitted to executor c;
                // this method itself does not complete the completer.
                androidx.appcompat.app.t0_2 task = new androidx.appcompat.app.t0_2(1, session, completer);
                session.c.execute(task);
                return "updateSessionConfigAsync";
            case 12:
                androidx.camera.core.impl.a0_2 deferrableSurface = (androidx.camera.core.impl.a0_2) c;
                // Only the assignment is guarded by lock a_3; the label is built after the lock is
                // released.
                synchronized (deferrableSurface.a_3) {
                    deferrableSurface.d = completer;
                }
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
            case 13:
                ListenableFuture promise = (ListenableFuture) c;
                // The first argument is false, and the label marks the result as not propagating
                // cancellation back to promise.
                FutureUtil.propagate(false, promise, completer, CollectionCallback.executor());
                return "nonCancellationPropagating[" + promise + "]";
            case 14:
                ((SurfaceOutputCloseTracker) c).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            default:
                ((FrameWaiter) c).nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override
    public final void b(androidx.camera.core.impl.j0_2 reader) {
        // The whole switch is wrapped so that any throwable, checked or not, is rethrown unchanged
        // through sneakyThrow.
        try {
            switch (b) {
                case 4:
                    androidx.camera.core.b1_2 owner = (androidx.camera.core.b1_2) c;
                    // h(reader) runs while holding the owner's lock k.
                    synchronized (owner.k) {
                        owner.h(reader);
                    }
                    return;
                case 1:
                    androidx.camera.core.u_2 pipeline = (androidx.camera.core.u_2) c;
                    pipeline.getClass();
                    androidx.camera.core.m0 image = reader.k();
                    try {
                        // Once execute accepts the task, that task owns the image; if execute
                        // rejects it, the image is closed here because nothing else holds it.
                        pipeline.d.execute(new androidx.appcompat.app.t0_2(10, pipeline, image));
                    } catch (RejectedExecutionException e) {
                        androidx.work.z_2.i("CaptureProcessorPipeline", "The executor for post-processing might have been shutting down or terminated!");
                        image.close();
                    }
                    return;
                case 3:
                    androidx.camera.core.r0_2 proxyReader = (androidx.camera.core.r0_2) c;
                    // Counter d is bumped under lock b, and j(reader) then runs outside that lock.
                    synchronized (proxyReader.b) {
                        proxyReader.d += 1;
                    }
                    proxyReader.j(reader);
                    return;
                case 0:
                    s2_2 zslControl = (s2_2) c;
                    zslControl.getClass();
                    try {
                        // A null image is ignored, and an IllegalStateException from acquiring is
                        // logged and swallowed rather than rethrown.
                        androidx.camera.core.m0 latest = reader.b();
                        if (latest != null) {
                            zslControl.c.b(latest);
                        }
                    } catch (IllegalStateException e) {
                        androidx.work.z_2.i("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                    }
                    return;
                case 2:
                    // Here the target is itself a completer. The acquired image completes it, and
                    // if a() returns false the image is closed so it is not left open.
                    androidx.concurrent.futures.j_2 completer = (androidx.concurrent.futures.j_2) c;
                    androidx.camera.core.d0_2 shared = androidx.camera.core.k0.F;
                    try {
                        androidx.camera.core.m0 acquired = reader.b();
                        if (acquired != null) {
                            if (!completer.a(acquired)) {
                                acquired.close();
                            }
                        } else {
                            // A missing image fails the future instead of leaving it pending.
                            completer.b(new IllegalStateException("Unable to acquire image"));
                        }
                    } catch (IllegalStateException e2) {
                        completer.b(e2);
                    }
                    return;
                default:
                    androidx.appcompat.widget.y_2 processor = (androidx.appcompat.widget.y_2) c;
                    processor.getClass();
                    androidx.camera.core.m0 next = reader.k();
                    Objects.requireNonNull(next);
                    kotlinx.coroutines.d0_2.i();
                    // Images that arrive while e is still null are buffered in set d; once e is
                    // set, each new image goes straight to q().
                    if (processor.e == null) {
                        ((Set) processor.d).add(next);
                    } else {
                        processor.q(next);
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void accept(Object obj) {
        // The stored throwable is cast to Exception, so a target that is a non-Exception
        // Throwable, such as an Error, throws ClassCastException here.
        Throwable th = (Throwable) c;
        ((ErrorSink) obj).onError((Exception) th);
    }

    /**
     * Wraps committed input content as a clip and passes it to the view; it returns true only when
     * k returns null.
     */
    public final boolean c(androidx.appcompat.app.y_2 content, int flags, Bundle bundle) {
        View view = (View) c;
        Bundle bundle2;
        ClipData clipData;

        // On API 25 or later, when bit 0 of flags is set, permission is requested first; if that
        // throws, the content is refused by returning false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((BrandFormState) content.c).requestPermission();
            } catch (Exception e) {
                android.util.Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable info = (Parcelable) ((BrandFormState) content.c).getInputContentInfo();
            // A caller's bundle is copied rather than modified before the content info is added; a
            // null bundle is replaced by a new empty one.
            if (bundle == null) {
                bundle2 = new Bundle();
            } else {
                bundle2 = new Bundle(bundle);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        } else {
            // Below API 25, or without the flag, the caller's bundle passes through unchanged and
            // may be null.
            bundle2 = bundle;
        }

        clipData = new ClipData(
                ((BrandFormState) content.c).getDescription(),
                new ClipData.Item(
                        ((BrandFormState) content.c).getContentUri()
                )
        );
        androidx.core.view.c_2 contentInfo = new androidx.core.view.c_2(clipData, 2);
        Uri linkUri = ((BrandFormState) content.c).getLinkUri();
        androidx.core.view.f_2 builder = (androidx.core.view.f_2) contentInfo.b;
        builder.a(linkUri);
        builder.setExtras(bundle2);
        if (androidx.core.view.f1_2.k(view, builder.build()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int getScore(Object obj) {
        // Scores 1 when the codec's MIME type equals the format's sample MIME type or its
        // alternative MIME type and the codec supports the format, otherwise 0. For example, a
        // codec matching only the alternative type still scores 1 if supportsFormat is true.
        androidx.media3.common.t_2 format = (androidx.media3.common.t_2) c;
        CodecEntry drmInitData = (CodecEntry) obj;
        Pattern pattern = CodecSupport.pattern;

        drmInitData.getClass();
        String sampleMimeType = format.n;
        String codecMimeType = drmInitData.mimeType;
        if ((codecMimeType.equals(sampleMimeType) || codecMimeType.equals(CodecSupport.alternativeMimeType(format))) && drmInitData.supportsFormat(format, false)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // Each branch maps the previous step's result to the future for the next asynchronous
        // step.
        switch (b) {
            case 1:
                t0_2 torchTask = (t0_2) c;
                Void it = (Void) obj;
                int epoch = t0_2.f;
                torchTask.getClass();
                // The waiter is built from timeout e and a checker made with tag 4, registered on
                // a_3, and its future b is returned.
                i0_2 checker = new i0_2(4);
                long timeoutNs = t0_2.e;
                Set monitor = u0_2.g;
                s0_2 waiter = new s0_2(timeoutNs, checker);
                torchTask.a_3.a(waiter);
                return waiter.b;
            case 0:
                p0_2 flashTask = (p0_2) c;
                Boolean enableFlash = (Boolean) obj;
                flashTask.getClass();
                ListenableFuture future;
                // Only Boolean.TRUE registers a waiter; false or null gives an already completed
                // null future.
                if (Boolean.TRUE.equals(enableFlash)) {
                    long j = flashTask.f;
                    i0_2 flashChecker = new i0_2(1);
                    Set monitor2 = u0_2.g;
                    s0_2 flashWaiter = new s0_2(j, flashChecker);
                    flashTask.c.a(flashWaiter);
                    future = flashWaiter.b;
                } else {
                    future = FutureUtil.immediate(null);
                }
                return future;
            case 2:
                androidx.camera.core.q_2 capture = (androidx.camera.core.q_2) c;
                Void ready = (Void) obj;
                SharedDefaults defaults = SharedDefaults.DEFAULT;
                // The Void input is ignored, and the capture's existing future j is returned.
                return capture.j;
            default:
                androidx.camera.view.a observer = (androidx.camera.view.a) c;
                Void result = (Void) obj;
                return observer.d.g();
        }
    }

    @Override
    public final void invoke(Object obj) {
        // In each branch obj is the listener, and the captured value is passed to one of its
        // methods.
        switch (b) {
            case 24:
                CueBatch cues = (CueBatch) c;
                ((androidx.media3.common.q0_2) obj).B(cues);
                return;
            case 20:
                androidx.media3.common.j0_2 mediaValue = (androidx.media3.common.j0_2) c;
                int j0Value = androidx.media3.exoplayer.g0_2.j0;
                ((androidx.media3.common.q0_2) obj).i(mediaValue);
                return;
            case 22:
                c0_2 player = (c0_2) c;
                ((androidx.media3.common.q0_2) obj).i(player.b.O);
                return;
            case 21:
                androidx.media3.common.c1_2 change = (androidx.media3.common.c1_2) c;
                int j0Copy = androidx.media3.exoplayer.g0_2.j0;
                ((androidx.media3.common.q0_2) obj).k(change);
                return;
            case 23:
                Metadata metadata = (Metadata) c;
                ((androidx.media3.common.q0_2) obj).v(metadata);
                return;
            case 25:
                androidx.media3.common.n_2 info = (androidx.media3.common.n_2) c;
                ((androidx.media3.common.q0_2) obj).x(info);
                return;
            default:
                androidx.media3.common.g1_2 update = (androidx.media3.common.g1_2) c;
                ((androidx.media3.common.q0_2) obj).c(update);
                return;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the unchecked cast does nothing at run time and the original throwable
        // is thrown as is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
