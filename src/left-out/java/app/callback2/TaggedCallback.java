/*
 * Bundles many unrelated one-method callbacks into one class. The int tag, set at construction,
 * picks which body the switch-based methods (accept, apply, call, then, f) run. The other methods
 * ignore the tag. Up to three captured objects sit in first, second and third, and each body casts
 * them to its own types. The bodies cover several jobs: capturing a window into a bitmap with
 * chosen views hidden, Sentry scope, session, transaction and frame-metric callbacks, camera
 * preview transform and stream teardown, and encrypted SharedPreferences reads and writes. Others
 * simply forward their captured values to static helpers in Firebase and transport code.
 */
package app.callback2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.Pair;
import android.util.Size;
import android.view.View;

import androidx.appcompat.app.t0_2;
import androidx.camera.camera2.internal.b0_2;
import androidx.camera.camera2.internal.e0_2;
import androidx.camera.core.impl.m0;
import androidx.camera.core.impl.q_2;
import androidx.camera.core.impl.r_2;
import androidx.camera.core.o1_2;
import androidx.camera.core.p1_2;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.k_2;
import androidx.work.z_2;

import app.crypto.StringCipher;
import app.jalmeria.InstabugUtils;
import app.handler.GetTemporaryLinkRequest;
import app.hints.HintAccess;
import app.instabug.tasks.MultiModeTask;
import app.lambdas.ThreeArgFunction;
import app.mainthread.MainSchedulers;
import logging.DropboxHelper;
import app.preview.CaptureResultCallback;
import app.preview.PreviewImplementation;
import app.preview.SurfaceImplementation;
import app.reactive.ReactiveStream;
import app.reactive.StreamEmitter;
import app.reactive.StreamScheduler;
import app.reactive.StreamSource;
import app.time.DateProvider;
import app.util.functional.ConsumerCallback;
import app.util.functional.Transformer;
import app.util.tasks.Task2;
import app.util.tasks.VoidTask;
import app.viewcapture.StepsCapture;
import app.viewcapture.ViewDrawer;
import ui.overlay.WindowInfo;
import app.workers.WorkerSchedulers;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.instabug.bug.BugReporting;
import com.instabug.bug.o_2;
import com.instabug.library.Feature$State;
import com.instabug.library.model.Attachment;
import com.instabug.library.util.j_2;

import io.talbelia.internal.operators.observable.f0_2;
import io.sentry.SentryLevel;
import io.sentry.Session$State;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.h_2;
import io.sentry.b2_2;
import io.sentry.c2_2;
import io.sentry.g4_2;
import io.sentry.j0_2;
import io.sentry.m3_2;
import io.sentry.n2_2;
import io.sentry.o0_2;
import io.sentry.p_2;
import io.sentry.protocol.n_2;
import io.sentry.protocol.s_2;
import io.sentry.u3_2;
import io.sentry.u_2;
import io.sentry.v3_2;
import io.sentry.w2_2;
import io.sentry.w3_2;
import io.sentry.y3_2;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.d0_2;

/**
 * Each implemented interface contributes one entry point. A caller must build the instance with
 * the tag and field types expected by the method that will later be invoked, or the casts in that
 * body throw ClassCastException.
 */
public final class TaggedCallback implements o1_2, k_2, SynchronizationGuard.CriticalSection, Continuation,
        OnSuccessListener, VoidTask, ConsumerCallback, Task2, Transformer, StreamSource, io.sentry.util.b_2,
        y3_2, b2_2 {
    // Selects which callback body the multi-purpose methods run.
    public final int tag;
    /**
     * Captured values with no fixed meaning. Their runtime types depend on the tag and on which
     * method runs, so the same field can hold a WindowInfo, a Bitmap or a String in different
     * instances.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order is (first, tag, second, third), not the field order, so a call like new
     * TaggedCallback(window, 12, bitmap, ids) stores window in first, bitmap in second and ids in
     * third.
     */
    public TaggedCallback(Object first, int tag, Object second, Object third) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stream source created with tag 12 by apply case 11. It paints the optional dim layer,
     * prepares a canvas positioned at the window, hides the requested views, and emits one Pair.
     * The Pair holds the canvas and a map from each hidden view to its previous visibility, so
     * later stages can draw the window and restore the views.
     */
    @Override
    public final void captureViewTree(StreamEmitter emitter) {
        WindowInfo windowInfo = (WindowInfo) first;
        Bitmap bitmap = (Bitmap) second;
        int[] ids = (int[]) third;
        // Bit 0x2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so the test is true when the
        // window asks for dimming. The local name does not match that meaning.
        int flagsNotDimBehind = windowInfo.layoutParams.flags & 2;
        if (flagsNotDimBehind == 2) {
            Canvas dimCanvas = new Canvas(bitmap);
            // dimAmount runs from 0 to 1 and is scaled to an alpha byte. For example, 0.6f gives
            // (int) 153.0 = 153, painted as translucent black over the whole bitmap before any
            // view is drawn, so the window content ends up on top of the dim.
            int alpha = (int) (windowInfo.layoutParams.dimAmount * 255.0f);
            dimCanvas.drawARGB(alpha, 0, 0, 0);
        }
        // Uses a fresh canvas so the translation does not affect the dim fill above. The offset
        // makes a view drawn at its own origin land at the window's screen location inside the
        // shared bitmap.
        Canvas viewCanvas = new Canvas(bitmap);
        viewCanvas.translate(windowInfo.locationX, windowInfo.locationY);
        HashMap<View, Integer> hiddenViews = new HashMap<>();
        // A null id array hides nothing and emits an empty map. Ids with no matching view in this
        // window are skipped, so the map only holds views that were actually changed.
        if (ids != null) {
            for (int i = 0; i < ids.length; i++) {
                View hiddenView = windowInfo.view.findViewById(ids[i]);
                if (hiddenView != null) {
                    int visibility = hiddenView.getVisibility();
                    // Records the visibility before changing it, so the value kept is the original
                    // one. INVISIBLE keeps the layout unchanged while leaving the view out of the
                    // capture.
                    hiddenViews.put(hiddenView, visibility);
                    hiddenView.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Emits exactly one item and does not signal completion here.
        emitter.onNext(new Pair<>(viewCanvas, hiddenViews));
    }

    /**
     * Tag 9 attaches a visual user-steps file to a bug report. Every other tag marks a Sentry hint
     * and logs that a file will not be retried.
     */
    @Override
    public final void accept(Object obj) {
        switch (tag) {
            case 9:
                o_2 reporter = (o_2) first;
                com.instabug.bug.model.a holder = (com.instabug.bug.model.a) second;
                Context context = (Context) third;
                StepsCapture stepsAttachment = (StepsCapture) obj;
                // getClass() on a null reference throws NullPointerException, so this acts as a
                // non-null check on reporter.
                reporter.getClass();
                Uri called = stepsAttachment.uri;
                // With no Uri the holder is left unchanged and not stored on the reporter.
                // Otherwise the path string returned by j_2.d is parsed into a Uri, added as a
                // VISUAL_USER_STEPS attachment with the step's extra info, and the updated holder
                // is written back to reporter.a_3.
                if (called != null) {
                    String savedPath = j_2.d(context, called.getPath(), com.bumptech.glide.c_2.d(context, holder.getId()));
                    Uri newUri = Uri.parse(savedPath);
                    holder.a(newUri, Attachment.Type.VISUAL_USER_STEPS, stepsAttachment.extraInfo);
                    reporter.a_3 = holder;
                }
                break;
            default:
                p_2 logger = (p_2) first;
                Throwable exception = (Throwable) second;
                Object[] args = new Object[1];
                File file = (File) third;
                io.sentry.hints.f_2 hint = (io.sentry.hints.f_2) obj;
                logger.getClass();
                // The hint is updated before logging. The file's absolute path fills the %s in the
                // INFO message, and the captured exception is attached to the log call.
                hint.c(false);
                SentryLevel level = SentryLevel.INFO;
                args[0] = file.getAbsolutePath();
                logger.g.b(level, exception, "File '%s' won't retry.", args);
                break;
        }
    }

    /**
     * Tag 11 builds the full capture pipeline for one window. Any other tag (13 in that pipeline)
     * is the drawing stage that pipeline plugs in.
     */
    @Override
    public final Object apply(Object obj) {
        int tag = this.tag;
        Object thirdValue = third;
        Object secondValue = second;
        Object firstValue = first;
        switch (tag) {
            case 11:
                Bitmap bitmap = (Bitmap) firstValue;
                int[] viewIds = (int[]) secondValue;
                Activity activity = (Activity) thirdValue;
                WindowInfo window = (WindowInfo) obj;
                // The tag-12 source runs captureViewTree, which reads and hides views. It is
                // observed on the main scheduler because Android views are accessed there.
                TaggedCallback captureTask = new TaggedCallback(window, 12, bitmap, viewIds);
                ReactiveStream createViewTree = new io.talbelia.internal.operators.observable.c_2(captureTask, 0)
                        .observeWith(MainSchedulers.get());
                app.dispatch.TaggedCallback drawDimAndDispatchEvent = new app.dispatch.TaggedCallback(window, 5);
                // Each f0_2 stage wraps the previous stream with a callback. The dim step runs
                // next, and its results are then observed on the shared worker scheduler.
                ReactiveStream withDim = new f0_2(createViewTree, drawDimAndDispatchEvent, 1);
                StreamScheduler scheduler = WorkerSchedulers.shared;
                ReactiveStream applyDimBehind = withDim.observeWith(scheduler);
                // Argument order (window, activity, bitmap) matches the casts in the default
                // branch below. That stage hops back to the main scheduler because it draws the
                // view hierarchy.
                TaggedCallback applyDrawOnCanvas = new TaggedCallback(window, 13, activity, bitmap);
                ReactiveStream applyDrawOnCanvas2 = new f0_2(applyDimBehind, applyDrawOnCanvas, 1)
                        .observeWith(MainSchedulers.get());
                MultiModeTask map = new MultiModeTask(bitmap, 10);
                // The last stage wraps MultiModeTask with the bitmap and tag 10. The whole chain
                // is subscribed on the worker scheduler and returned unsubscribed to the caller's
                // further handling.
                return new f0_2(applyDrawOnCanvas2, map, 1).subscribeWith(scheduler);
            // Draws the window's view onto the translated canvas from the emitted Pair. When
            // setting C is true, DropboxHelper also draws for the activity into the same bitmap.
            // It returns the hidden-view map so later stages still know which views were hidden
            // and their old visibility.
            default:
                WindowInfo windowInfo = (WindowInfo) firstValue;
                Activity activity2 = (Activity) secondValue;
                Bitmap bitmap2 = (Bitmap) thirdValue;
                Pair pair = (Pair) obj;
                ViewDrawer.draw(windowInfo.view, (Canvas) pair.first);
                com.instabug.library.settings.a.m().getClass();
                if (com.instabug.library.settings.e_2.a().C) {
                    DropboxHelper.draw(activity2, bitmap2);
                }
                return (HashMap) pair.second;
        }
    }

    /**
     * Forwards the scope to the inner callback when there is one. It then closes frame tracking
     * for the tracked activity, and finally stores the result of q.h in the shared AtomicReference
     * when q exists.
     */
    @Override
    public final void b(w3_2 scope) {
        u3_2 sentryFrameMetrics = (u3_2) first;
        y3_2 iScope = (y3_2) second;
        AtomicReference atomicRef = (AtomicReference) third;
        if (iScope != null) {
            sentryFrameMetrics.getClass();
            iScope.b(scope);
        }
        h_2 activityFramesTracker = sentryFrameMetrics.r.j;
        if (activityFramesTracker != null) {
            ActivityLifecycleIntegration reference = (ActivityLifecycleIntegration) activityFramesTracker.b;
            Reference obj = (WeakReference) activityFramesTracker.c;
            String className = (String) activityFramesTracker.d;
            reference.getClass();
            // The activity is held weakly. If it has already been collected, no frame data is
            // recorded and only a warning naming the class is logged.
            Activity activity = (Activity) obj.get();
            if (activity != null) {
                io.sentry.android.core.e_2 frameMetricsCollector = reference.r;
                s_2 snapshot = sentryFrameMetrics.a_3;
                // All reads and writes of the collector's maps happen under its monitor, so
                // concurrent start and stop calls for other activities do not interleave.
                synchronized (frameMetricsCollector) {
                    if (frameMetricsCollector.b()) {
                        io.sentry.android.core.b_2 task = new io.sentry.android.core.b_2(frameMetricsCollector, activity, 1);
                        // Stays null unless both a starting snapshot for this activity and current
                        // counts exist. In that case the per-activity numbers are the difference
                        // between them.
                        io.sentry.android.core.d_2 deviceCounts = null;
                        frameMetricsCollector.c(null, task);
                        io.sentry.android.core.d_2 previousCounts =
                                (io.sentry.android.core.d_2) frameMetricsCollector.d.remove(activity);
                        if (previousCounts != null) {
                            io.sentry.android.core.d_2 currentCounts = frameMetricsCollector.a();
                            if (currentCounts != null) {
                                // For example, start counts (total 100, slow 5, frozen 1) and
                                // current counts (160, 8, 1) give (60, 3, 0).
                                int totalFrames = currentCounts.a - previousCounts.a;
                                int slowFrames = currentCounts.b - previousCounts.b;
                                int frozenFrames = currentCounts.c - previousCounts.c;
                                deviceCounts = new io.sentry.android.core.d_2(totalFrames, slowFrames, frozenFrames);
                            }
                        }
                        if (deviceCounts != null) {
                            int totalFrames2 = deviceCounts.a;
                            // All-zero deltas are dropped. For example, if nothing was rendered
                            // since the start snapshot, no entry is stored for the snapshot key.
                            if (totalFrames2 != 0 || deviceCounts.b != 0 || deviceCounts.c != 0) {
                                io.sentry.protocol.i_2 totalFrames3 = new io.sentry.protocol.i_2("none", totalFrames2);
                                io.sentry.protocol.i_2 slowFrames3 = new io.sentry.protocol.i_2("none", deviceCounts.b);
                                io.sentry.protocol.i_2 frozenFrames3 = new io.sentry.protocol.i_2("none", deviceCounts.c);
                                HashMap capturedValues = new HashMap<>();
                                capturedValues.put("frames_total", totalFrames3);
                                capturedValues.put("frames_slow", slowFrames3);
                                capturedValues.put("frames_frozen", frozenFrames3);
                                frameMetricsCollector.c.put(snapshot, capturedValues);
                            }
                        }
                    }
                }
            } else {
                m3_2 logger = reference.e;
                if (logger != null) {
                    logger.getLogger().d(SentryLevel.WARNING, "Unable to track activity frames as the Activity %s has been destroyed.", className);
                }
            }
        }
        g4_2 proguardUuid = sentryFrameMetrics.q;
        if (proguardUuid != null) {
            atomicRef.set(proguardUuid.h(sentryFrameMetrics));
        }
    }

    /**
     * Updates the session held in the scope when a scope operation completes. With no session it
     * only logs at INFO.
     */
    public final void c(v3_2 session) {
        n2_2 hub = (n2_2) first;
        w2_2 scope = (w2_2) second;
        u_2 scopeBindingUtils = (u_2) third;
        if (session != null) {
            hub.getClass();
            Session$State status;
            // A non-null scope.c() marks the session as crashed. Otherwise the status starts as
            // null, meaning the status is not changed by this part.
            if (scope.c() != null) {
                status = Session$State.Crashed;
            } else {
                status = null;
            }
            // Computed before the hint check, so a later switch to Abnormal does not alter this
            // flag.
            boolean crashedOrErrored = Session$State.Crashed == status || scope.d();
            String userAgentHeader = null;
            n_2 user = scope.e;
            // The user-agent value is read only when the user, its map and the key all exist.
            // Otherwise null is passed on.
            if (user != null && user.g != null && user.g.containsKey("user-agent")) {
                userAgentHeader = (String) scope.e.g.get("user-agent");
            }
            String caughtException = null;
            Object sessionEndHint = HintAccess.getSdkHint(scopeBindingUtils);
            // A hint of type io.sentry.hints.a overrides any crashed status with Abnormal and
            // supplies the text passed as the fourth argument.
            if (sessionEndHint instanceof io.sentry.hints.a) {
                caughtException = ((io.sentry.hints.a) sessionEndHint).c();
                status = Session$State.Abnormal;
            }
            // session.b runs with the current date only when d reports a change and the resulting
            // state h is not Ok.
            if (session.d(status, userAgentHeader, crashedOrErrored, caughtException) && session.h != Session$State.Ok) {
                session.b(DateProvider.now());
            }
        } else {
            hub.a_3.getLogger().d(SentryLevel.INFO, "Session is null on scope.withSession");
        }
    }

    /**
     * Binds the new transaction to the scope only if the scope had none. An existing transaction
     * is kept and the new one's name is logged at DEBUG.
     */
    @Override
    public final void d(o0_2 existingTransaction) {
        io.sentry.android.core.internal.gestures.e_2 listener = (io.sentry.android.core.internal.gestures.e_2) first;
        j0_2 scope = (j0_2) second;
        o0_2 transaction = (o0_2) third;
        if (existingTransaction == null) {
            listener.getClass();
            // The cast requires the scope passed in to be a c2_2 instance.
            c2_2 c2Scope = (c2_2) scope;
            c2Scope.b(transaction);
        } else {
            listener.d.getLogger().d(SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
        }
    }

    /**
     * Tears down one preview stream listener. It clears it as the current listener if it still is,
     * cancels its pending future, and removes its observer entry from the camera.
     */
    public final void e() {
        androidx.camera.view.d_2 previewBox = (androidx.camera.view.d_2) first;
        androidx.camera.view.a stateListener = (androidx.camera.view.a) second;
        r_2 cameraRef = (r_2) third;
        boolean isCameraActive;
        AtomicReference mPreviewStreamStateListener = previewBox.b.g;
        // Loops until one outcome is certain. A successful compare-and-set means this listener was
        // current and is now cleared. Seeing a different value means another listener owns the
        // reference, so it is left untouched.
        while (true) {
            if (mPreviewStreamStateListener.compareAndSet(stateListener, null)) {
                isCameraActive = true;
                break;
            } else if (mPreviewStreamStateListener.get() != stateListener) {
                isCameraActive = false;
                break;
            }
        }
        if (isCameraActive) {
            // Only the listener that was actually cleared reports IDLE, so a newer listener's
            // state is never overwritten.
            stateListener.a(PreviewView.StreamState.IDLE);
        }
        Future streamCancellable = stateListener.e;
        if (streamCancellable != null) {
            // Passing false lets a running task finish without interruption. Clearing the field
            // keeps a second teardown from cancelling again.
            streamCancellable.cancel(false);
            stateListener.e = null;
        }
        GetTemporaryLinkRequest frameRateRange = ((b0_2) cameraRef).f;
        // The observer map is shared, so removal and the flag update happen under its monitor.
        synchronized ((Map) frameRateRange.observers) {
            m0 fpsRange = (m0) ((Map) frameRateRange.observers).remove(stateListener);
            if (fpsRange != null) {
                // The flag is cleared before the t0_2 task is queued. The task then runs on the
                // InstabugUtils executor with the map owner and the removed entry.
                fpsRange.b.set(false);
                Runnable unlockFps = new t0_2(29, frameRateRange, fpsRange);
                InstabugUtils.executor().execute(unlockFps);
            }
        }
    }

    /**
     * Delegates to the static DefaultScheduler.b with the scheduler, transport context and event,
     * and returns its result.
     */
    @Override
    public final Object execute() {
        TransportContext transportContext = (TransportContext) second;
        EventInternal eventInternal = (EventInternal) third;
        return DefaultScheduler.b((DefaultScheduler) first, transportContext, eventInternal);
    }

    /**
     * Reacts to a new transformation from the camera. Tag 0 updates a stored rotation, tag 2
     * configures PreviewView, and other tags resize an OpenGL texture view.
     */
    public final void f(androidx.camera.core.i_2 transformation) {
        int tag = this.tag;
        Object thirdValue = third;
        Object secondValue = second;
        Object firstValue = first;
        switch (tag) {
            case 0:
                CameraStream streamInfo = (CameraStream) firstValue;
                CameraOutput streamInfo2 = (CameraOutput) secondValue;
                CameraOutput streamInfo3 = (CameraOutput) thirdValue;
                int rotation = transformation.b;
                streamInfo.getClass();
                streamInfo2.getClass();
                RectF normalizedRect = androidx.camera.core.impl.utils.s_2.a;
                // Normalises the rotation into 0..359 even for negative input. For example, -90
                // gives -90 % 360 = -90, +360 = 270, % 360 = 270, and 450 gives 90.
                int rotationDegrees = (((rotation + 0) % 360) + 360) % 360;
                streamInfo3.getClass();
                d0_2.i();
                // The field is written only when the value changes, so repeated identical
                // transformations leave it untouched.
                if (streamInfo3.rotationDegrees != rotationDegrees) {
                    streamInfo3.rotationDegrees = rotationDegrees;
                    streamInfo3.getClass();
                }
                break;
            case 2:
                androidx.camera.view.d_2 cameraRotation = (androidx.camera.view.d_2) firstValue;
                r_2 cameraSizeInfo = (r_2) secondValue;
                p1_2 cameraId = (p1_2) thirdValue;
                cameraRotation.getClass();
                z_2.h("PreviewView", "Preview transformation info updated. " + transformation);
                Integer lensFacing = ((b0_2) cameraSizeInfo).j.a();
                boolean isFrontFacing;
                // A null lens facing is logged and treated like value 0. Both set isFrontFacing to
                // true, and any other value sets it to false.
                if (lensFacing == null) {
                    z_2.s("PreviewView", "The lens facing is null, probably an external.");
                    isFrontFacing = true;
                } else if (lensFacing.intValue() != 0) {
                    isFrontFacing = false;
                } else {
                    isFrontFacing = true;
                }
                PreviewView previewView = cameraRotation.b;
                androidx.camera.view.c_2 previewTransform = previewView.d;
                Size resolution = cameraId.b;
                previewTransform.getClass();
                z_2.h("PreviewTransform", "Transformation info set: " + transformation + " " + resolution + " " + isFrontFacing);
                // Copies the transformation's fields a, b and c, the surface resolution and the
                // facing flag into the preview transform before the view is refreshed.
                previewTransform.b = transformation.a;
                previewTransform.c = transformation.b;
                int targetRotation = previewTransform.d = transformation.c;
                previewTransform.a = resolution;
                previewTransform.e = isFrontFacing;
                // A target rotation of -1 always sets previewView.e to true. Otherwise it is true
                // only when the current implementation is a SurfaceImplementation, and false when
                // there is none.
                if (targetRotation != -1) {
                    PreviewImplementation cameraState = previewView.c;
                    if (cameraState == null || !(cameraState instanceof SurfaceImplementation)) {
                        previewView.e = false;
                    } else {
                        previewView.e = true;
                    }
                } else {
                    previewView.e = true;
                }
                // b() runs before a(), after every field above is set.
                previewView.b();
                previewView.a();
                break;
            default:
                ly.img.android.acs.f_2 camera = (ly.img.android.acs.f_2) firstValue;
                p1_2 surfaceConfig = (p1_2) secondValue;
                ly.img.android.acs.opengl.textures.d_2 textureView = (ly.img.android.acs.opengl.textures.d_2) thirdValue;
                int width = ly.img.android.acs.opengl.textures.d_2.w;
                io.sentry.util.a.p(camera, "$camera");
                io.sentry.util.a.p(surfaceConfig, "$it");
                io.sentry.util.a.p(textureView, "this$0");
                io.sentry.util.a.p(transformation, "transformation");
                // camera.h receives height before width, the reverse of the texture's own width
                // and height fields set below.
                ThreeArgFunction onCameraInit = camera.h;
                Integer rotationValue = transformation.b;
                Size bufferSize = surfaceConfig.b;
                onCameraInit.invoke(rotationValue, bufferSize.getHeight(), bufferSize.getWidth());
                textureView.q = bufferSize.getWidth();
                int height = textureView.r = bufferSize.getHeight();
                SurfaceTexture surfaceTexture = textureView.o;
                // The buffer size is applied only when a SurfaceTexture already exists. Otherwise
                // only q and r are updated here.
                if (surfaceTexture != null) {
                    surfaceTexture.setDefaultBufferSize(textureView.q, height);
                }
                break;
        }
    }

    /**
     * Forwards the fetched ConfigContainer, the handler, the task and the subscriber to the static
     * RolloutsStateSubscriptionsHandler.c.
     */
    @Override
    public final void onSuccess(Object obj) {
        RolloutsStateSubscriptionsHandler rolloutsHandler = (RolloutsStateSubscriptionsHandler) first;
        Task task = (Task) second;
        RolloutsStateSubscriber subscriberRef = (RolloutsStateSubscriber) third;
        ConfigContainer configContainer = (ConfigContainer) obj;
        RolloutsStateSubscriptionsHandler.c(rolloutsHandler, task, subscriberRef, configContainer);
    }

    /**
     * Tag 10 delegates. Tags 14 and 15 stage writes of a string set or a string. Tag 16 and the
     * default read a string set or a string. Encryption or decryption applies only when the
     * feature state is ENABLED.
     */
    @Override
    public final Object call() {
        int tag = this.tag;
        Object thirdValue = third;
        Object secondValue = second;
        Object firstValue = first;
        switch (tag) {
            case 10:
                return androidx.camera.core.impl.utils.r_2.a((Task2) firstValue, thirdValue, (String) secondValue);
            case 14:
                Set oldValue = (Set) firstValue;
                com.instabug.library.internal.sharedpreferences.e_2 prefsHandler = (com.instabug.library.internal.sharedpreferences.e_2) secondValue;
                String key = (String) thirdValue;
                io.sentry.util.a.p(prefsHandler, "this$0");
                com.instabug.library.z_2.h().getClass();
                Feature$State encryptionState = com.instabug.library.z_2.e();
                Feature$State enabled = Feature$State.ENABLED;
                SharedPreferences.Editor editor = prefsHandler.a_3;
                if (encryptionState == enabled) {
                    // A LinkedHashSet keeps the caller's iteration order. When encrypt returns
                    // null for an element, that element is stored as plain text instead of being
                    // dropped.
                    Set<String> encryptedValue = new LinkedHashSet<>();
                    // With encryption enabled, a null set is stored as an empty set. With
                    // encryption disabled, the null is passed straight to putStringSet.
                    if (oldValue != null) {
                        for (String it : (Set<String>) oldValue) {
                            String str = StringCipher.encrypt(1, it);
                            if (str != null) {
                                encryptedValue.add(str);
                                continue;
                            }
                            encryptedValue.add(it);
                        }
                    }
                    editor.putStringSet(key, encryptedValue);
                } else {
                    editor.putStringSet(key, oldValue);
                }
                // Values are only staged in the editor. Nothing in this body calls apply or
                // commit.
                return prefsHandler;
            case 15:
                String oldValue2 = (String) firstValue;
                com.instabug.library.internal.sharedpreferences.e_2 prefsHandler2 = (com.instabug.library.internal.sharedpreferences.e_2) secondValue;
                String key2 = (String) thirdValue;
                io.sentry.util.a.p(prefsHandler2, "this$0");
                com.instabug.library.z_2.h().getClass();
                Feature$State encryptionState2 = com.instabug.library.z_2.e();
                Feature$State enabled2 = Feature$State.ENABLED;
                SharedPreferences.Editor editor2 = prefsHandler2.a_3;
                if (encryptionState2 == enabled2) {
                    String encryptedValue2 = StringCipher.encrypt(1, oldValue2);
                    // A null result from encrypt falls back to storing the original text under the
                    // key.
                    if (encryptedValue2 != null) {
                        editor2.putString(key2, encryptedValue2);
                    } else {
                        editor2.putString(key2, oldValue2);
                    }
                } else {
                    editor2.putString(key2, oldValue2);
                }
                return prefsHandler2;
            case 16:
                com.instabug.library.internal.sharedpreferences.h_2 prefsHandler3 = (com.instabug.library.internal.sharedpreferences.h_2) firstValue;
                String key3 = (String) secondValue;
                Set defValue = (Set) thirdValue;
                io.sentry.util.a.p(prefsHandler3, "this$0");
                // The default set is returned as-is when the key is missing and the feature is not
                // enabled.
                Iterable storedValues = prefsHandler3.a_3.getStringSet(key3, defValue);
                LinkedHashSet newValue = new LinkedHashSet<>();
                com.instabug.library.z_2.h().getClass();
                if (com.instabug.library.z_2.e() == Feature$State.ENABLED) {
                    // With the feature enabled, a null stored set yields an empty set. Each
                    // element that cannot be decrypted is kept as stored. For example, {"x"} with
                    // decrypt returning null stays {"x"}.
                    if (storedValues != null) {
                        for (String str2 : (Iterable<String>) storedValues) {
                            String str3 = StringCipher.decrypt(1, str2);
                            if (str3 != null) {
                                newValue.add(str3);
                                continue;
                            }
                            io.sentry.util.a.o(str2, "it");
                            newValue.add(str2);
                        }
                    }
                    storedValues = newValue;
                }
                return storedValues;
            default:
                com.instabug.library.internal.sharedpreferences.h_2 prefsHandler4 = (com.instabug.library.internal.sharedpreferences.h_2) firstValue;
                String key4 = (String) secondValue;
                String defValue2 = (String) thirdValue;
                io.sentry.util.a.p(prefsHandler4, "this$0");
                String storedValue = prefsHandler4.a_3.getString(key4, defValue2);
                com.instabug.library.z_2.h().getClass();
                if (com.instabug.library.z_2.e() == Feature$State.ENABLED) {
                    // Keeps the stored text when decrypt returns null, so values written before
                    // encryption was enabled are still readable.
                    String decryptedValue = StringCipher.decrypt(1, storedValue);
                    if (decryptedValue != null) {
                        storedValue = decryptedValue;
                    }
                }
                return storedValue;
        }
    }

    /**
     * Runs after a task completes. Tag 5 combines the activated and fetched config tasks through
     * FirebaseRemoteConfig.h, and other tags go through ConfigRealtimeHttpClient.b.
     */
    @Override
    public final Object then(Task task) {
        int tag = this.tag;
        Object thirdValue = third;
        Object secondValue = second;
        Object firstValue = first;
        switch (tag) {
            case 5:
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) firstValue;
                Task activatedConfigsTask = (Task) secondValue;
                Task fetchedConfigsTask = (Task) thirdValue;
                Object result = FirebaseRemoteConfig.h(firebaseRemoteConfig,
                        activatedConfigsTask, fetchedConfigsTask, task);
                return result;
            default:
                Object realtimeResult = ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) firstValue, (Task) secondValue, (Task) thirdValue, task);
                return realtimeResult;
        }
    }

    @Override
    public final Object u(androidx.concurrent.futures.j_2 completer) {
        androidx.camera.view.a stream = (androidx.camera.view.a) first;
        q_2 camera = (q_2) second;
        List cancellableTasks = (List) third;
        stream.getClass();
        // The callback is added to the shared list before registration, so its owner can find it
        // even if the capture session does not exist yet.
        CaptureResultCallback stateCallback = new CaptureResultCallback(completer, camera);
        cancellableTasks.add(stateCallback);
        androidx.camera.core.impl.utils.executor.a executor = InstabugUtils.callbackExecutor();
        e0_2 camera2CameraImpl = (e0_2) camera;
        Object lock = camera2CameraImpl.c;
        // Holding the camera's lock keeps the choice between queueing and direct registration
        // consistent with the session field.
        synchronized (lock) {
            androidx.camera.camera2.internal.o_2 captureSession = camera2CameraImpl.d;
            // With no session yet, the (callback, executor) pair is queued in a list created on
            // first use. Otherwise a g_2 task is posted to the session's own executor.
            if (captureSession == null) {
                if (camera2CameraImpl.f == null) {
                    camera2CameraImpl.f = new ArrayList<>();
                }
                camera2CameraImpl.f.add(new Pair(stateCallback, executor));
            } else {
                androidx.camera.camera2.internal.g_2 task = new androidx.camera.camera2.internal.g_2(captureSession, 0, executor, stateCallback);
                captureSession.c.execute(task);
            }
        }
        // Returns a fixed label string. The completer passed in is resolved later by the
        // registered callback, not here.
        return "waitForCaptureResult";
    }

    /**
     * Forwards the three captured strings, in order, to BugReporting.f.
     */
    @Override
    public final void run() {
        BugReporting.f((String) first, (String) second, (String) third);
    }
}
