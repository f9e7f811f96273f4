/*
 * Watches the Android main thread from a background thread and reports when it stays blocked past
 * the configured sensitivity. run calls checkForHang until interrupt sets stopped; each pass adds
 * 500 ms to a shared tick counter, posts checkRunnable to the main looper when the counter was
 * zero, sleeps 500 ms, then compares the counter with getHangTimeout. On a hang it snapshots
 * threads, hands the snapshot to the shared thread pool and sets hangReported so later passes skip
 * reporting. buildReport turns such a snapshot into a HangReport, gathering state, handler output
 * and attachments and writing the state to disk.
 */
package com.instabug.fatalhangs;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import androidx.navigation.p_2;

import com.instabug.bganr.FunctionRunnable;
import com.instabug.commons.threading.BrandFormState;
import com.instabug.commons.threading.ThreadsFilter;
import com.instabug.commons.threading.ThreadsSnapshotOptions;
import com.instabug.fatalhangs.configuration.FatalHangsConfigurationImpl;
import com.instabug.fatalhangs.di.FatalHangsServiceLocator;
import com.instabug.library.Feature;
import com.instabug.library.InstabugContext;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.servicelocator.ServiceLocator;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.Report;
import com.instabug.library.model.State;
import com.instabug.library.settings.FileOperation;
import com.instabug.library.settings.SdkSettings;
import com.instabug.library.tracking.ActivityLifecycleTracker;
import com.instabug.library.util.InstabugUtils;
import com.instabug.library.util.threading.ThreadPoolManager;
import com.instabug.library.visualusersteps.VisualUserStepsProvider;

import attributes.UserAttributesStore;
import logging.DebugLog;
import disk.DiskUtils;
import files.AttachmentFileUtils;
import files.IncidentFileUtils;
import incident.HangReport;
import metadata.MetadataFactory;
import state.StateHelper;
import tasks.TaskRunnable;
import unnamed.StringBuilderUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.reflect.KProperty;

import org.json.JSONException;
import org.json.JSONObject;

public final class FatalHangDetector extends Thread {
    public static final int DEFAULT_VALUE = 0;

    public final Function1 callback;

    public final Function0 checkRunnable;

    /**
     * Set once a hang has been scheduled for reporting; while true, checkForHang returns before
     * reporting again.
     */
    public final Lazy<AtomicBoolean> hangReported$delegate;

    public final Lazy mainHandler$delegate;
    public boolean stopped;

    /**
     * Milliseconds accumulated since the counter last read zero, growing by 500 on every detector
     * pass.
     */
    public final Lazy<AtomicLong> tickCounter$delegate;

    public FatalHangDetector(Function1 function1) {
        Looper mainLooper = Looper.getMainLooper();
        this.callback = function1;
        this.tickCounter$delegate = LazyKt.lazy(AtomicLongFactory.INSTANCE);
        this.hangReported$delegate = LazyKt.lazy(AtomicBooleanFactory.INSTANCE);
        this.checkRunnable = new StateResetAction(this);
        // The main looper is captured now, but the Handler bound to it is only created on first
        // post.
        this.mainHandler$delegate = LazyKt.lazy(new HandlerFactory(mainLooper));
    }

    public final void checkForHang() {
        Unit unit = Unit.INSTANCE;
        // getAndAdd returns the value before the add, so only the pass that finds zero posts the
        // runnable. The runnable is queued on the main looper and cannot run while that thread is
        // blocked, so the counter keeps growing.
        Number ticks = this.tickCounter$delegate.getValue().getAndAdd(500L);
        // When a new counting window starts, post the check runnable to the main thread.
        if (ticks.longValue() == 0L) {
            ((Handler) this.mainHandler$delegate.getValue()).post(new FunctionRunnable(this.checkRunnable, 3));
        }
        // An interrupt during the sleep is caught and discarded, so the hang check below still
        // runs for this pass.
        try {
            Thread.sleep(500L);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        // Example with a 2000 ms sensitivity: the counter reads 500, 1000 and 1500 after the first
        // three passes and returns early, then reads 2000 on the fourth, about two seconds in, and
        // reports unless already reported or a debugger is attached.
        if (this.tickCounter$delegate.getValue().get() < getHangTimeout() || this.hangReported$delegate.getValue().get() || Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return;
        }
        DebugLog.logDebug("Fatal hang detected");
        try {
            // The snapshot is taken here on the detector thread; only the report work is handed to
            // the pool.
            BrandFormState snapshot = new BrandFormState(ThreadsFilter.DEFAULT,
                    new ThreadsSnapshotOptions(null, null), null, 60);
            ThreadPoolExecutor executor = ThreadPoolManager.getInstance().executor;
            // With no pool executor nothing is scheduled, yet hangReported is still set below.
            if (executor != null) {
                executor.execute(new TaskRunnable(23, this, snapshot));
            }
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
        // Set even if snapshotting or scheduling failed, so this hang is not retried on later
        // passes.
        this.hangReported$delegate.getValue().set(true);
    }

    /**
     * Builds the report from the snapshot, or returns null when no application context is
     * available.
     */
    public static HangReport buildReport$instabug_monitoring_release(BrandFormState brandFormState) throws JSONException {
        Context context = InstabugContext.getApplicationContext();
        long hangTimeout = getHangTimeout();
        JSONObject mainThreadData = brandFormState.mainThreadData;
        String threadsDetails = brandFormState.threadsDetails.toString();
        p_2 metadata = MetadataFactory.create();
        HangReport hangReport = null;
        if (context != null) {
            hangReport = new HangReport(metadata, String.valueOf(System.currentTimeMillis()));
            // The message embeds the current sensitivity, e.g. a 2000 ms timeout gives "...for
            // more than 2000 milliseconds".
            hangReport.reportKey = "The app\u2019s main thread was unresponsive for more than xxx milliseconds".replace("xxx", String.valueOf(hangTimeout));
            JSONObject errorObject = mainThreadData.optJSONObject("error");
            // JSONObject.put returns the same object, so this chain writes name, exception and
            // message onto errorObject itself.
            if (errorObject != null) {
                JSONObject withName = errorObject.put("name", "Fatal Hang");
                if (withName != null) {
                    JSONObject withException = withName.put("exception", "Fatal Hang: " + hangReport.reportKey);
                    if (withException != null) {
                        withException.put("message", "Fatal Hang: " + hangReport.reportKey);
                    }
                }
            }
            // optString yields an empty string, not null, for a missing key, so any present error
            // object gets the prefixed stack trace.
            String stackTrace = errorObject != null ? errorObject.optString("stackTrace") : null;
            if (stackTrace != null) {
                String fatalHangStackTrace = StringBuilderUtils.appendAll(new StringBuilder("Fatal Hang: "), hangReport.reportKey, stackTrace);
                if (errorObject != null) {
                    errorObject.put("stackTrace", fatalHangStackTrace);
                }
            }
            if (errorObject != null) {
                mainThreadData.put("error", errorObject);
            }
            hangReport.errorMessage = mainThreadData.toString();
            hangReport.filePath = threadsDetails;
            ActivityLifecycleTracker activityTracker = ActivityLifecycleTracker.instance;
            Activity activity = activityTracker != null ? activityTracker.getCurrentActivity() : null;
            if (activity != null) {
                hangReport.networkStatus = activity.getClass().getName();
            }
            // State is gathered here and later serialized to a file, not kept on the report.
            com.instabug.library.model.State state = com.instabug.library.model.State.getState(context);
            hangReport.state = state;
            if (state != null) {
                // User events are refreshed only when they are not skipped for this context and
                // the USER_EVENTS feature is enabled; parse failures are logged and the rest of
                // the state still builds.
                if (!DebugLog.shouldSkipUserEvents(context) && InstabugCore.getFeatureState("USER_EVENTS") == Feature.State.ENABLED) {
                    try {
                        state.updateUserEvents();
                    } catch (JSONException e) {
                        InstabugUtils.logErrorWithException("IBG-CR", "Got error while parsing user events logs", e);
                    }
                }
                SdkSettings.getInstance();
                // Tags, console log, user data and SDK logs are collected only when no report
                // handler is registered.
                if (SdkSettings.getReportHandler() == null) {
                    SdkSettings.getInstance();
                    state.setTags(SdkSettings.getTags());
                    state.updateConsoleLog();
                    Feature.State userDataState = InstabugCore.getFeatureState("USER_DATA");
                    Feature.State enabled = Feature.State.ENABLED;
                    if (userDataState == enabled) {
                        SdkSettings.getInstance();
                        state.setUserData(SdkSettings.getUserData());
                    }
                    if (InstabugCore.getFeatureState("INSTABUG_LOGS") == enabled) {
                        state.setInstabugLog(StateHelper.getInstabugLog());
                    }
                }
                state.setUserAttributes(UserAttributesStore.getAttributes());
                if (((FatalHangsConfigurationImpl) FatalHangsServiceLocator.INSTANCE.getFatalHangsConfiguration()).isReproStepsEnabled()) {
                    state.updateVisualUserSteps();
                }
                StateHelper.finalizeState(state);
            }
            SdkSettings.getInstance();
            Report.Handler reportHandler = SdkSettings.getReportHandler();
            Report report = new Report();
            // A failing handler is logged, and its possibly partial Report is still applied below.
            if (reportHandler != null) {
                try {
                    reportHandler.onReport(report);
                } catch (Exception e) {
                    InstabugUtils.logErrorWithException("IBG-Core", "Exception occurred in report Submit Handler ", e);
                }
            }
            // Merges whatever the report handler wrote into the report's state.
            InstabugUtils.applyReport(hangReport.state, report);
            com.instabug.library.model.State reportState = hangReport.state;
            File stateFile = IncidentFileUtils.getStateFile(hangReport.getFile(context), "fatal_hang_state");
            // The state is written to the fatal_hang_state file under the incident's directory,
            // and its resulting location is kept as the report uri.
            hangReport.uri = new DiskUtils(context)
                    .withOperation(new FileOperation(15, stateFile, reportState != null ? reportState.toJson() : null)).execute();
            // Cleared after writing so the report refers to the state only through its file.
            hangReport.state = null;
            if (((FatalHangsConfigurationImpl) FatalHangsServiceLocator.INSTANCE.getFatalHangsConfiguration()).isFatalHangsReproActive()) {
                File stepsDirectory = ServiceLocator.getVisualUserStepsProvider().getStepsDirectory();
                if (stepsDirectory != null) {
                    // Copies the recorded steps into the incident directory; the pair holds the
                    // copied uri string and whether the copy is encrypted.
                    Pair pair = IncidentFileUtils.copyVisualUserSteps(context, hangReport.incidentId, hangReport.getFile(context), stepsDirectory);
                    String uriString = (String) pair.component1();
                    boolean encrypted = (Boolean) pair.component2();
                    if (uriString != null) {
                        Uri uri = Uri.parse(uriString);
                        Attachment.Type type = Attachment.Type.VISUAL_USER_STEPS;
                        hangReport.store.addAttachment(uri, type, encrypted);
                    }
                }
            }
            if (InstabugCore.getExtraAttachmentFiles() != null) {
                AbstractMap attachmentFiles = InstabugCore.getExtraAttachmentFiles();
                // Each extra attachment is copied into the report; entries whose copy yields a
                // null uri are skipped.
                if (attachmentFiles.size() >= 1) {
                    LinkedHashMap extraAttachmentFiles = InstabugCore.getExtraAttachmentFiles();
                    for (Map.Entry entry : (Set<Map.Entry>) extraAttachmentFiles.entrySet()) {
                        Uri uri = AttachmentFileUtils.copyAttachment(context, (Uri) entry.getKey(), (String) entry.getValue());
                        if (uri != null) {
                            Attachment.Type type = Attachment.Type.ATTACHMENT_FILE;
                            hangReport.store.addAttachment(uri, type, false);
                        }
                    }
                }
            }
        } else {
            InstabugUtils.logWarning("FatalHang", "Couldn't create a new instance of FatalHang due to a null context.");
        }
        return hangReport;
    }

    public static long getHangTimeout() {
        // Read on every call, so a changed sensitivity applies to the next pass.
        FatalHangsConfigurationImpl fatalHangsConfiguration = (FatalHangsConfigurationImpl) FatalHangsServiceLocator.INSTANCE.getFatalHangsConfiguration();
        return fatalHangsConfiguration.getFatalHangsSensitivity();
    }

    @Override // java.lang.Thread
    public final void interrupt() {
        // stopped is set before interrupting, so the run loop exits after the current pass even
        // though checkForHang swallows the sleep interruption.
        this.stopped = true;
        super.interrupt();
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        setName("Instabug Fatal Hang detector thread");
        while (!this.stopped) {
            Object result;
            try {
                checkForHang();
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // A failed pass is only logged; the loop continues, so one failing check does not end
            // detection.
            if (result instanceof Result.Failure) {
                InstabugUtils.logError("IBG-CR", "Error running fatal hangs check");
            }
        }
    }
}
