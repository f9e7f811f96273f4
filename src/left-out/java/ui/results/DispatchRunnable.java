/*
 * Bundles many unrelated deferred jobs into one Runnable: the constructor stores a target object
 * and an integer kind, and run() switches on the kind, casts the target to the type that branch
 * expects and does that branch's work. The branches cover view redraws, camera and database
 * locking, a worker that delegates to another worker, animation listener dispatch, guarded event
 * and view-tracking jobs, an ANR polling loop, and clearing of stored tables. Three of the longer
 * database jobs live in private helpers that run() calls. Any throwable that escapes a branch is
 * rethrown unchanged through sneakyThrow.
 */
package ui.results;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.os.Debug;
import android.util.Log;
import android.view.View;

import androidx.camera.camera2.internal.r1_2;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.facebook.appevents.FlushReason;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.installations.FirebaseInstallations;
import com.instabug.apm.model.ExecutionTrace;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;

import org.json.JSONException;

import anrmodel.Anr;
import anrmodel.AnrFactory;
import anr.AnrSettings;
import anrstore.AnrStore;
import appevents.EventTask;
import appevents.FlushHandler;
import attachments.AnrAttachments;
import camera.CameraSessionHolder;
import camera.Flag;
import renlatro.ConfigurationsCallback;
import constraints.WorkConstraintsTracker;
import database.DatabaseProvider;
import diagnostics.DiagnosticsReporter;
import apm.dispatch.WebViewDispatcher;
import events.EventCollection;
import experiments.ExperimentCleaner;
import fonts.FontProviderResolver;
import internal.CollectionUtils;
import internal.EventLogger;
import internal.FeatureCheck;
import internal.FeatureChecker;
import internal.FetchGate;
import internal.PendingTask;
import layers.CompositionLayer;
import listeners.ViewListeners;
import app.apm.logging.ApmLogger;
import network.ServerResponse;
import reporting.DatabaseTimber;
import safety.SafeRunner;
import sensor.SensorHolder;
import storage.DanglingNetworkLogDao;
import app.handler.DatabaseHolder;
import storage.NetworkLogDao;
import app.handler.SqlDatabase;
import storage.WorkDatabase;
import storage.WorkSpec;
import sync.AnrSyncer;
import apm.session.NetworkLogTracker;
import app.shared.UiHelpers;
import unnamed.Strings;
import utils.Logs;
import utils.StreamUtils;
import viewtracking.ViewClickListener;
import viewtracking.ViewHierarchyUtils;
import viewtracking.ViewTrackingHolder;
import webview.DefaultTraceDependencies;
import webview.SessionCleaner;
import webview.SessionRegistry;
import webview.TraceDependencies;
import webview.WebViewSession;
import webview.GalraRioStore;
import app.galrario.GalraRioConfig;
import workers.WorkerConstants;

// Runs one of several deferred callbacks on the target, chosen by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0, 1 and 3 to 28 except 21 have their own cases; every
     * other value, including 2 and 21, falls to the default and clears web-view traces.
     */
    public final int kind;
    /**
     * Must be an instance of the type the chosen branch casts to. A mismatch shows up as a
     * ClassCastException only when run() executes, not at construction.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second. Nothing is checked here, so a wrong pairing is
     * only detected when run() casts.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Deletes every stored experiment row, then resets the experiment counter in the session
     * metadata table to 0.
     */
    private void clearExperiments() {
        ExperimentCleaner cleaner = (ExperimentCleaner) this.target;
        io.sentry.util.a.p(cleaner, "this$0");
        SqlDatabase database = cleaner.database;
        // A failed delete is logged and reported but does not stop the counter reset below.
        try {
            ((DatabaseProvider) database.provider).openDatabase().delete("apm_experiment", null, null);
        } catch (Exception exception) {
            ((ApmLogger) database.logger).logError("DB execution a sql failed", exception);
            DatabaseTimber.report(0, "DB execution a sql failed", exception);
        }
        NetworkLogTracker tracker = cleaner.tracker;
        // When the provider lookup returns null, the counter is left unchanged even though the
        // rows were already deleted.
        DatabaseProvider provider = com.instabug.apm.di.f_2.n();
        if (provider != null) {
            // The metadata update runs while holding the tracker's lock object. A null where
            // clause makes it apply to every row of apm_session_meta_data.
            synchronized (tracker.lock) {
                SqlDatabase sqlDatabase = provider.openDatabase();
                ContentValues values = new ContentValues();
                values.put("experiments_total_count", Integer.valueOf(0));
                sqlDatabase.update("apm_session_meta_data", values, null, null);
            }
        }
    }

    /**
     * Purges network log rows that recorded no response from two tables, each through its own
     * DAO's database provider.
     */
    private void deleteStaleNetworkLogs() {
        DatabaseHolder holder = (DatabaseHolder) this.target;
        DatabaseProvider networkLogProvider = (DatabaseProvider) ((NetworkLogDao) holder.primary).databaseProvider;
        if (networkLogProvider != null) {
            SqlDatabase sqlDatabase = networkLogProvider.openDatabase();
            // Removes rows with response code 0 that carry neither a gRPC method name nor an error
            // message.
            sqlDatabase.execSQL("delete from apm_network_log where response_code = 0 and grpc_method_name is NULL and error_message is NULL");
            synchronized (sqlDatabase) {
            }
        }
        // Each table is handled on its own, so a null provider for one skips only that table.
        DatabaseProvider danglingProvider = (DatabaseProvider) ((DanglingNetworkLogDao) holder.secondary).databaseProvider;
        if (danglingProvider != null) {
            SqlDatabase sqlDatabase = danglingProvider.openDatabase();
            // The dangling table's filter has no gRPC condition, only the response code and the
            // error message.
            sqlDatabase.execSQL("delete from dangling_apm_network_log where response_code = 0 and error_message is NULL");
            synchronized (sqlDatabase) {
            }
        }
    }

    /**
     * Runs for every kind without its own case. It clears stored web-view traces and their
     * counters, then unregisters this dispatcher's listeners.
     */
    private void clearWebViewTraces() {
        WebViewDispatcher webViewDispatcher = (WebViewDispatcher) this.target;
        io.sentry.util.a.p(webViewDispatcher, "this$0");
        // All work, including the listener removal at the end, happens only when partial-view
        // tracing is off. When it is on, the method returns without touching anything.
        if (!((GalraRioConfig) webViewDispatcher.featureFlags).shouldTracePartialView()) {
            TraceDependencies dependencies = (TraceDependencies) webViewDispatcher.dependencies.invoke();
            // A null dependencies result skips both database steps, but the listener cleanup below
            // still runs.
            if (dependencies != null) {
                DefaultTraceDependencies defaultDependencies = (DefaultTraceDependencies) dependencies;
                GalraRioStore traceStore = defaultDependencies.traceStore;
                SqlDatabase sqlDatabase = traceStore.store.openDatabase();
                Object result;
                // The delete is wrapped in a kotlin Result so a failure is captured rather than
                // thrown. exceptionOrNull then yields the throwable, which is logged and reported,
                // and the counter reset still follows.
                try {
                    result = Result.constructor_impl(sqlDatabase.delete("apm_web_view_trace", null, null));
                } catch (Throwable throwable) {
                    result = Result.constructor_impl(kotlin.l_2.a(throwable));
                }
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    com.instabug.library.util.h_2.h("IBG-APM", "APM WebViewTraces Database error", error);
                    DatabaseTimber.report(0, "APM WebViewTraces Database error", error);
                }
                NetworkLogTracker networkLogTracker = defaultDependencies.tracker;
                // Both counters are set to 0 in one update. The loop skips null names, but this
                // fixed array holds two non-null names, so two values are always put.
                String[] columns = {"web_view_traces_total_count", "web_view_traces_dropped_count"};
                DatabaseProvider provider = com.instabug.apm.di.f_2.n();
                if (provider != null) {
                    Object lock = networkLogTracker.lock;
                    synchronized (lock) {
                        // Exceptions and OutOfMemoryError raised inside the lock go to the
                        // tracker's handleError instead of out of run().
                        try {
                            SqlDatabase metaDatabase = provider.openDatabase();
                            ContentValues contentValues = new ContentValues();
                            for (int index = 0; index < 2; index++) {
                                String column = columns[index];
                                if (column != null) {
                                    contentValues.put(column, Integer.valueOf(0));
                                }
                            }
                            metaDatabase.update("apm_session_meta_data", contentValues, null, null);
                        } catch (Exception exception) {
                            networkLogTracker.handleError(exception);
                        } catch (OutOfMemoryError outOfMemoryError) {
                            networkLogTracker.handleError(outOfMemoryError);
                        }
                    }
                }
            }
            // Each of this dispatcher's listeners is removed from the shared registered set, and
            // then the dispatcher's own set is emptied, so both sides drop the same entries.
            for (com.instabug.apm.webview.dispatch.b_2 listener : (Set<com.instabug.apm.webview.dispatch.b_2>) webViewDispatcher.listeners) {
                Set registered = com.instabug.apm.webview.dispatch.a.a_3;
                io.sentry.util.a.p(listener, "listener");
                com.instabug.apm.webview.dispatch.a.a_3.remove(listener);
            }
            webViewDispatcher.listeners.clear();
        }
    }

    @Override
    public final void run() {
        // The whole switch sits inside one try, so any Throwable, checked or not, leaves through
        // sneakyThrow unchanged. Every case returns directly after its work.
        try {
            switch (this.kind) {
                case 0:
                    ((ResultsController) this.target).update(false);
                    return;
                case 1: {
                    ShapeView shapeView = (ShapeView) this.target;
                    float[] points = ShapeView.POINTS;
                    shapeView.redraw();
                    return;
                }
                case 3: {
                    CameraSessionHolder sessionHolder = (CameraSessionHolder) this.target;
                    // The started flag makes this branch act only once per holder; later runs
                    // return without touching the lock.
                    if (!sessionHolder.started) {
                        sessionHolder.started = true;
                        r1_2 lock = sessionHolder.lock;
                        synchronized (lock) {
                            if (++lock.c == 1) {
                                lock.p();
                            }
                        }
                    }
                    return;
                }
                case 4: {
                    ((Flag) this.target).enabled = true;
                    return;
                }
                case 5: {
                    androidx.room.s_2 invalidationTracker = (androidx.room.s_2) this.target;
                    // The outer monitor is taken before the table tracker's monitor, and both are
                    // held while the flags are reset and the client is closed. Any change must
                    // keep this nesting order. close() may throw IOException, which the outer try
                    // rethrows through sneakyThrow.
                    synchronized (invalidationTracker.n) {
                        invalidationTracker.g = false;
                        androidx.room.o_2 tableTracker = invalidationTracker.i;
                        synchronized (tableTracker) {
                            Arrays.fill(tableTracker.b, false);
                            tableTracker.d = true;
                        }
                        Closeable client = invalidationTracker.h;
                        if (client != null) {
                            client.close();
                        }
                    }
                    return;
                }
                case 6: {
                    // Kinds 6, 12, 15, 20, 22 and 27 each pass the target to a single static call
                    // and do nothing else.
                    CoroutineWorker.a((CoroutineWorker) this.target);
                    return;
                }
                case 7: {
                    ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                    io.sentry.util.a.p(worker, "this$0");
                    if (worker.e.b instanceof androidx.work.impl.utils.futures.a) {
                        return;
                    }
                    // The delegate's class name comes from the worker's input data. A null or
                    // empty name ends the work at once, with the same completion value used below
                    // for a null delegate or a missing work spec.
                    String className = worker.getInputData().c("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    androidx.work.r_2 logger = androidx.work.r_2.d();
                    io.sentry.util.a.o(logger, "get()");
                    String tag = WorkerConstants.TAG;
                    if (className == null || className.length() == 0) {
                        logger.b(tag, "No worker to delegate to.");
                        androidx.work.impl.utils.futures.i_2 future0 = worker.e;
                        io.sentry.util.a.o(future0, "future");
                        future0.h(new androidx.work.m_2());
                        return;
                    }
                    // The worker factory builds the delegate from that class name. A null delegate
                    // ends the work the same way as a missing name.
                    worker.f = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.b);
                    androidx.work.q_2 delegate = worker.f;
                    if (delegate == null) {
                        logger.a(tag, "No worker to delegate to.");
                        androidx.work.impl.utils.futures.i_2 future1 = worker.e;
                        io.sentry.util.a.o(future1, "future");
                        future1.h(new androidx.work.m_2());
                        return;
                    }
                    androidx.work.impl.b0_2 workManager = androidx.work.impl.b0_2.v(worker.getApplicationContext());
                    WorkDatabase workDatabase = workManager.e.h();
                    String workId = worker.getId().toString();
                    io.sentry.util.a.o(workId, "id.toString()");
                    // The work spec is looked up by this worker's own id, and without one the work
                    // ends immediately.
                    WorkSpec workSpec = workDatabase.getWorkSpec(workId);
                    if (workSpec == null) {
                        androidx.work.impl.utils.futures.i_2 future2 = worker.e;
                        io.sentry.util.a.o(future2, "future");
                        String missingSpecTag = WorkerConstants.TAG;
                        future2.h(new androidx.work.m_2());
                        return;
                    }
                    DatabaseHolder trackers = workManager.l;
                    io.sentry.util.a.o(trackers, "workManagerImpl.trackers");
                    // A fresh constraints tracker is given only this one spec, and the check below
                    // asks whether all of its constraints are met for this worker's id.
                    WorkConstraintsTracker workConstraintsTracker = new WorkConstraintsTracker(trackers, worker);
                    workConstraintsTracker.replace((Iterable) CollectionUtils.wrap(workSpec));
                    String trackedId = worker.getId().toString();
                    io.sentry.util.a.o(trackedId, "id.toString()");
                    if (workConstraintsTracker.areAllConstraintsMet(trackedId)) {
                        logger.a(tag, "Constraints met for delegate " + className);
                        try {
                            androidx.work.q_2 startedDelegate = worker.f;
                            io.sentry.util.a.m(startedDelegate);
                            // On success, the delegate's future gets a listener that runs on the
                            // background executor. This branch returns without completing the
                            // worker's own future.
                            ListenableFuture listenableFuture = startedDelegate.startWork();
                            io.sentry.util.a.o(listenableFuture, "delegate!!.startWork()");
                            listenableFuture.addListener(new androidx.work.impl.c0_2(3, worker, listenableFuture), worker.getBackgroundExecutor());
                            return;
                        }
                        catch (Throwable throwable) {
                            String failureTag = WorkerConstants.TAG;
                            String message = Strings.concat("Delegated worker ", className, " threw exception in startWork.");
                            // The stack trace goes to Log.d only when the compared value is at
                            // most 3, which is Log.DEBUG.
                            if (logger.a <= 3) {
                                Log.d(failureTag, message, throwable);
                            }
                            // Under the worker's lock, the stored flag chooses between the
                            // completion that the log message describes as a retry and the
                            // completion used by the earlier early exits.
                            synchronized (worker.c) {
                                if (worker.d) {
                                    logger.a(failureTag, "Constraints were unmet, Retrying.");
                                    androidx.work.impl.utils.futures.i_2 future3 = worker.e;
                                    io.sentry.util.a.o(future3, "future");
                                    future3.h(new androidx.work.n_2());
                                }
                                else {
                                    androidx.work.impl.utils.futures.i_2 future4 = worker.e;
                                    io.sentry.util.a.o(future4, "future");
                                    future4.h(new androidx.work.m_2());
                                }
                            }
                            return;
                        }
                    }
                    // Reached when the constraints are not all met. The future gets the same value
                    // that the log describes as a retry request.
                    logger.a(tag, "Constraints not met for delegate " + className + ". Requesting retry.");
                    androidx.work.impl.utils.futures.i_2 future5 = worker.e;
                    io.sentry.util.a.o(future5, "future");
                    future5.h(new androidx.work.n_2());
                    return;
                }
                case 8: {
                    InputStream stream = (InputStream) this.target;
                    HashMap taskCache = com.airbnb.lottie.m_2.a_3;
                    StreamUtils.closeQuietly(stream);
                    return;
                }
                case 9: {
                    com.airbnb.lottie.u_2 drawable = (com.airbnb.lottie.u_2) this.target;
                    Semaphore semaphore = drawable.K0;
                    CompositionLayer compositionLayer = drawable.q;
                    if (compositionLayer != null) {
                        // The progress update holds the drawable's semaphore for its whole
                        // duration, and finally releases it even if setProgress throws. An
                        // interrupt while waiting for the semaphore skips the update silently.
                        try {
                            semaphore.acquire();
                            try {
                                compositionLayer.setProgress(drawable.c.d());
                            }
                            finally {
                                semaphore.release();
                            }
                        }
                        catch (InterruptedException interruptedException) {
                        }
                    }
                    return;
                }
                case 10: {
                    com.airbnb.lottie.z_2 task = (com.airbnb.lottie.z_2) this.target;
                    com.airbnb.lottie.y_2 taskResult = task.d;
                    // A null result holder means nothing is delivered on this run.
                    if (taskResult != null) {
                        Object value = taskResult.a;
                        // A non-null value goes only to the success listeners. Otherwise the
                        // stored throwable goes to the failure listeners, so at most one list is
                        // notified per run.
                        if (value != null) {
                            // Listeners are copied under the task's monitor and the copy is
                            // iterated. A callback that adds or removes a listener on the same
                            // task therefore does not disturb the loop, although the callbacks
                            // still run while the monitor is held.
                            synchronized (task) {
                                ArrayList successListeners = new ArrayList<>(task.a);
                                Iterator iterator = successListeners.iterator();
                                while (iterator.hasNext()) {
                                    Object listener = iterator.next();
                                    ((com.airbnb.lottie.w_2) listener).onResult(value);
                                }
                            }
                            return;
                        }
                        Throwable t = taskResult.b;
                        synchronized (task) {
                            ArrayList failureListeners = new ArrayList<>(task.b);
                            // With no failure listeners, the error is only logged as a warning.
                            if (failureListeners.isEmpty()) {
                                Logs.warn("Lottie encountered an error but no failure listener was added:", t);
                                return;
                            }
                            Iterator iterator = failureListeners.iterator();
                            while (iterator.hasNext()) {
                                Object listener = iterator.next();
                                ((com.airbnb.lottie.w_2) listener).onResult(t);
                            }
                        }
                    }
                    return;
                }
                case 11: {
                    FlushReason reason = (FlushReason) this.target;
                    EventCollection eventCollection = FlushHandler.eventCollection;
                    // The flush runs only when SafeRunner does not report FlushHandler as
                    // crashing, and any throwable from it is handed to SafeRunner instead of
                    // escaping run(). Kinds 13, 14 and 19 use the same guard with their own
                    // classes.
                    if (!SafeRunner.isCrashing(FlushHandler.class)) {
                        try {
                            io.sentry.util.a.p(reason, "$reason");
                            FlushHandler.flush(reason);
                        }
                        catch (Throwable throwable1) {
                            SafeRunner.handleThrowable(FlushHandler.class, throwable1);
                        }
                    }
                    return;
                }
                case 12: {
                    com.facebook.appevents.cloudbridge.m_2.a((ServerResponse) this.target);
                    return;
                }
                case 13: {
                    SensorHolder sensorHolder = (SensorHolder) this.target;
                    com.facebook.appevents.integrity.c_2 sensorCompanion = SensorHolder.Companion;
                    if (!SafeRunner.isCrashing(SensorHolder.class)) {
                        try {
                            io.sentry.util.a.p(sensorHolder, "this$0");
                            sensorHolder.update();
                        }
                        catch (Throwable throwable2) {
                            SafeRunner.handleThrowable(SensorHolder.class, throwable2);
                        }
                    }
                    return;
                }
                case 14: {
                    ViewTrackingHolder trackingHolder = (ViewTrackingHolder) this.target;
                    com.facebook.appevents.integrity.c_2 trackingCompanion = ViewTrackingHolder.Companion;
                    if (!SafeRunner.isCrashing(ViewTrackingHolder.class)) {
                        try {
                            io.sentry.util.a.p(trackingHolder, "this$0");
                            Reference activityReference = trackingHolder.activityReference;
                            // Exceptions thrown while walking the view hierarchy are swallowed by
                            // the inner catch. Errors and other non-Exception throwables still
                            // reach the outer handler.
                            try {
                                View rootView = com.facebook.appevents.internal.c_2.c((Activity) activityReference.get());
                                Activity activity = (Activity) activityReference.get();
                                // Both the root view and the activity are read from the reference.
                                // If either is null, for example because the reference was
                                // cleared, no listeners are attached.
                                if (rootView != null && activity != null) {
                                    Iterator iterator = ViewHierarchyUtils.getClickableViews(rootView).iterator();
                                    while (iterator.hasNext()) {
                                        View view = (View) iterator.next();
                                        if (!FontProviderResolver.shouldSkip(view)) {
                                            String s = ViewHierarchyUtils.getTextOfView(view);
                                            // Only views whose text has 1 to 300 characters get a
                                            // listener. Empty text is skipped, and so is, for
                                            // example, a 301-character label.
                                            if (s.length() <= 0 || s.length() > 300) {
                                                continue;
                                            }
                                            HashSet trackedViews = ViewClickListener.trackedViews;
                                            String localClassName = activity.getLocalClassName();
                                            io.sentry.util.a.o(localClassName, "activity.localClassName");
                                            ViewListeners.attach(view, rootView, localClassName);
                                        }
                                    }
                                }
                            }
                            catch (Exception ignored) {
                            }
                        }
                        catch (Throwable throwable3) {
                            SafeRunner.handleThrowable(ViewTrackingHolder.class, throwable3);
                        }
                    }
                    return;
                }
                case 15: {
                    PendingTask.execute((PendingTask) this.target);
                    return;
                }
                case 16: {
                    FeatureCheck featureCheck = (FeatureCheck) this.target;
                    AtomicBoolean fetching = FetchGate.isFetching;
                    FeatureChecker checker = FeatureChecker.INSTANCE;
                    // The feature is checked synchronously, and the callback receives the boolean
                    // on this same thread.
                    boolean enabled = FeatureChecker.isEnabled(featureCheck.feature);
                    featureCheck.callback.onCompleted(enabled);
                    return;
                }
                case 17: {
                    EventTask eventTask = (EventTask) this.target;
                    EventLogger eventLogger = EventLogger.INSTANCE;
                    return;
                }
                case 18: {
                    DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.target;
                    int dialogValue = DeviceAuthDialog.m;
                    io.sentry.util.a.p(deviceAuthDialog, "this$0");
                    deviceAuthDialog.h0();
                    return;
                }
                case 19: {
                    com.facebook.login.widget.i_2 loginWidget = (com.facebook.login.widget.i_2) this.target;
                    if (!SafeRunner.isCrashing(com.facebook.login.widget.i_2.class)) {
                        try {
                            io.sentry.util.a.p(loginWidget, "this$0");
                            loginWidget.a();
                        }
                        catch (Throwable throwable4) {
                            SafeRunner.handleThrowable(com.facebook.login.widget.i_2.class, throwable4);
                        }
                    }
                    return;
                }
                case 20: {
                    WorkInitializer.b((WorkInitializer) this.target);
                    return;
                }
                case 22: {
                    FirebaseInstallations.b((FirebaseInstallations) this.target);
                    return;
                }
                case 23: {
                    com.instabug.anr.b_2 anrDelegate = (com.instabug.anr.b_2) this.target;
                    io.sentry.util.a.p(anrDelegate, "this$0");
                    // The configurations callback and the steps component are refreshed only when
                    // both settings lookups return non-null. Otherwise that step is skipped and
                    // the ANR check below still runs.
                    if (com.instabug.library.settings.a.m() != null) {
                        com.instabug.library.o_2 featuresCache = com.instabug.library.settings.a.r();
                        if (featuresCache != null) {
                            Map map = featuresCache.a();
                            ((ConfigurationsCallback) anrDelegate.b_4.getValue()).update(map);
                            ((com.instabug.library.visualusersteps.d_2) anrDelegate.d.getValue()).f(anrDelegate.f());
                        }
                    }
                    // When ANRs are available, the stored ANR rows are counted, and a sync starts
                    // only if at least one row exists; a count of 0 skips the sync.
                    if (((AnrSettings) anrDelegate.f()).checkAnrAvailable()) {
                        SqlDatabase sqlDatabase = DatabaseProvider.getInstance().openDatabase();
                        int anrCount = (int) sqlDatabase.countRows("anrs_table");
                        synchronized (sqlDatabase) {
                        }
                        if (anrCount > 0) {
                            AnrSyncer.getInstance().sync();
                        }
                    }
                    return;
                }
                case 24: {
                    com.instabug.anr.c_2 detector = (com.instabug.anr.c_2) this.target;
                    int detectorValue = com.instabug.anr.c_2.g;
                    // Polls roughly every 500 ms. The loop ends when the first availability check
                    // turns false, when the detector thread is interrupted, or when the detector
                    // flag tested third becomes true.
                    while (com.instabug.library.f_2.f() && !detector.isInterrupted() && !detector.c) {
                        // While a debugger is attached or awaited, no process state is read and
                        // the loop only sleeps.
                        if (!Debug.isDebuggerConnected() && !Debug.waitingForDebugger()) {
                            Context context = com.instabug.library.f_2.b();
                            ActivityManager.ProcessErrorStateInfo errorInfo = null;
                            // Without a context, errorInfo stays null, which the code below treats
                            // the same as finding no error entry.
                            if (context != null) {
                                List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = ((ActivityManager) context.getSystemService("activity"))
                                        .getProcessesInErrorState();
                                if (processesInErrorState != null) {
                                    try {
                                        // If several entries match this process's pid, the last
                                        // one wins. An exception during iteration is ignored and
                                        // keeps whatever was found so far.
                                        for (ActivityManager.ProcessErrorStateInfo candidate : processesInErrorState) {
                                            if (candidate.pid == android.os.Process.myPid()) {
                                                errorInfo = candidate;
                                            }
                                        }
                                    }
                                    catch (Exception ignored) {
                                    }
                                }
                            }
                            boolean reported = detector.b;
                            // A report needs the reported flag to be clear and the detector field
                            // checked here to be non-null. Otherwise the else branch below acts
                            // only when no error entry was found; a reported episode that is still
                            // in error does nothing.
                            if (!reported && detector.d != null) {
                                // Condition 2 is
                                // ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING, so a
                                // crashed state (1) produces no report.
                                if (errorInfo != null && errorInfo.condition == 2) {
                                    try {
                                        // Lets the IOException handler below compile.
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        // The diagnostics event and the "Anr" marker are recorded
                                        // before the ANR object is built, so they happen even if
                                        // building it throws afterwards.
                                        DiagnosticsReporter reporter = com.instabug.commons.diagnostics.di.b_2.a();
                                        com.instabug.anr.diagnostics.a diagnosticSource = new com.instabug.anr.diagnostics.a();
                                        com.instabug.commons.diagnostics.event.c_2 diagnosticEvent = new com.instabug.commons.diagnostics.event.c_2(diagnosticSource,
                                                "captured", "sdk");
                                        DiagnosticsReporter.report(diagnosticEvent);
                                        kotlin.g_2 anrLazy = com.instabug.anr.di.a.a_3;
                                        ((com.instabug.commons.b_2) com.instabug.commons.di.a.g_3.getValue()).a("Anr");
                                        AnrFactory anrFactory = detector.e;
                                        String shortMsg = errorInfo.shortMsg;
                                        String longMsg = errorInfo.longMsg;
                                        // The long message is kept as is when it is under 200
                                        // characters; otherwise it is cut to its first 199. A
                                        // 250-character message becomes 199 characters, and so
                                        // does one of exactly 200. A null long message gives an
                                        // empty string.
                                        String message = "";
                                        if (longMsg != null) {
                                            message = longMsg.length() < 200 ? errorInfo.longMsg : errorInfo.longMsg.substring(0, 199);
                                        }
                                        androidx.navigation.p_2 screenState = UiHelpers.currentScreen();
                                        Anr anr = AnrFactory.create(shortMsg, message, screenState);
                                        // A null ANR from the factory means nothing is stored and
                                        // no sync runs.
                                        if (anr != null) {
                                            com.instabug.commons.di.a.d();
                                            AnrAttachments.attach(anr);
                                            // Attachments are added and the state is set to 1
                                            // before the insert, so the stored row already carries
                                            // both, and the sync follows right after.
                                            anr.state = 1;
                                            AnrStore.insert(anr);
                                            AnrSyncer.getInstance().sync();
                                        }
                                    }
                                    catch (JSONException jsonException) {
                                        com.instabug.library.util.h_2.h("IBG-CR", "Couldn't create a new ANR object due to a JSON exception", jsonException);
                                    }
                                    catch (IOException ioException) {
                                        com.instabug.library.util.h_2.h("IBG-CR", "Couldn't create a new ANR object due to an IO exception", ioException);
                                    }
                                    // The reported flag is set even when building the ANR threw,
                                    // so one unresponsive episode yields at most one attempt until
                                    // recovery.
                                    detector.b = true;
                                }
                            }
                            else if (errorInfo == null) {
                                // Once no error entry is found, a previous report is marked with
                                // "Anr Recovery" and the flag is cleared, which lets the next
                                // episode be reported.
                                if (reported) {
                                    kotlin.g_2 anrLazy = com.instabug.anr.di.a.a_3;
                                    ((com.instabug.commons.b_2) com.instabug.commons.di.a.g_3.getValue()).a("Anr Recovery");
                                }
                                detector.b = false;
                            }
                        }
                        try {
                            // The sleep runs on every pass, whether or not a check was made, and
                            // an interrupt during it is ignored.
                            Thread.sleep(500L);
                        }
                        catch (InterruptedException ignored) {
                        }
                    }
                    return;
                }
                case 25:
                    clearExperiments();
                    return;
                case 26:
                    deleteStaleNetworkLogs();
                    return;
                case 27: {
                    ExecutionTrace.a((ExecutionTrace) this.target);
                    return;
                }
                case 28: {
                    SessionCleaner sessionCleaner = (SessionCleaner) this.target;
                    io.sentry.util.a.p(sessionCleaner, "this$0");
                    SessionRegistry registry = (SessionRegistry) sessionCleaner.registry;
                    boolean enabled = ((GalraRioConfig) registry.featureFlags).shouldTracePartialView();
                    // When partial-view tracing is off, every tracked session is dropped. This is
                    // the same condition under which clearWebViewTraces deletes stored traces.
                    if (!enabled) {
                        registry.sessions.clear();
                    }
                    if (enabled) {
                        Map sessions = registry.sessions;
                        Iterable entries = sessions.entrySet();
                        ArrayList matchingEntries = new ArrayList<>();
                        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                            WebViewSession session = (WebViewSession) entry.getValue();
                        }
                        int capacity = kotlin.collections.t_2.m0(matchingEntries, 10);
                        ArrayList sessionIds = new ArrayList<>(capacity);
                        for (Map.Entry entry : (ArrayList<Map.Entry>) matchingEntries) {
                            sessionIds.add(Long.valueOf(((Number) entry.getKey()).longValue()));
                        }
                        for (Number number : (ArrayList<Number>) sessionIds) {
                            long sessionId = number.longValue();
                            WebViewSession removedSession = (WebViewSession) sessions.get(sessionId);
                            sessions.remove(Long.valueOf(sessionId));
                        }
                    }
                    return;
                }
                default:
                    // Reached for kinds 2 and 21, for negative kinds and for any kind above 28.
                    clearWebViewTraces();
                    return;
            }
        } catch (Throwable thrown) {
            // The throw keyword lets the compiler treat this path as ending here; sneakyThrow
            // itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException from close()) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown without wrapping and without a cast check.
        throw (T) thrown;
    }
}
