package app.background;

import android.app.Activity;

import analytics.PlayerAnalyticsCollector;
import analytics.EventTime;
import androidx.media3.exoplayer.c0_2;
// held back with kinds 2 and 3 and the default (the imports below): their classes are in no file or out
// import app.apm.di.TimelineRequest;
// import app.apm.logging.ApmLogger;
import app.core2.SdkCallbackHandler;
// import app.diagnostics.ConfigProvider;
// import app.handler.MilaTiaEndTask;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import decoder.Vp8DecoderUtils;
// import featurerequest.FeatureRequestService;
// import kotlin.Result;
// import ly.img.android.pesdk.ui.widgets.TrimSlider;
// import reporting.ToastUtils;
// import timeline.TimelineHolder;
// import trace.TraceContext;

/**
 * Runs one of several deferred actions that take a timestamp; the kind selects which.
 */
public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;
    public final long timestamp;


    public DispatchTask(final Object target, final long timestamp, final int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Sends event 1010 carrying the timestamp, stamped at the reading event time.
            case 0 ->  {
                SdkCallbackHandler callbackHandler = (SdkCallbackHandler) this.target;
                c0_2 listener = (c0_2) callbackHandler.secondary;
                int apiLevel = Vp8DecoderUtils.apiLevel;
                PlayerAnalyticsCollector collector = (PlayerAnalyticsCollector) listener.b.r;
                EventTime eventTime = collector.readingEventTime();
                collector.sendEvent(eventTime, 1010, new androidx.camera.camera2.internal.j_2(eventTime, this.timestamp));
            }
            case 1 -> {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.target;

                dispatcher.positionAdvancing(this.timestamp);
            }
            /* held back until the UI traces' end task app.handler.MilaTiaEndTask, its repository
               com.instabug.apm.milatia.repo.{a,b_2}, trace.TraceContext, reporting.ToastUtils (kind 2), the feature requests'
               timeline (timeline.TimelineHolder, app.apm.di.TimelineRequest; FeatureRequestService's getInstance2, which it lacks;
               kind 3) and TrimSlider's p (the default; in no file) are in the build
            // Here the timestamp is the trace duration.
            case 2 -> {
                MilaTiaEndTask endTask = (MilaTiaEndTask) this.target;
                long duration = this.timestamp;
                ApmLogger logger = (ApmLogger) endTask.logger;
                Object result;
                // Any throwable is caught and reported through the logger, so it never escapes
                // run.
                try {
                    Activity activity = ((com.instabug.library.tracking.m_2) endTask.activityTracker).a();
                    // With no current activity nothing is ended, yet the result still counts as
                    // success.
                    if (activity != null) {
                        com.instabug.apm.milatia.repo.a repository = (com.instabug.apm.milatia.repo.a) endTask.milaTiaRepo;
                        ConfigProvider configurationProvider = (ConfigProvider) endTask.configProvider;
                        TraceContext traceContext = com.instabug.apm.di.f_2.w(activity, configurationProvider, duration);
                        ((com.instabug.apm.milatia.repo.b_2) repository).c(traceContext);
                    }
                    result = kotlin.v_2.a;
                } catch (Throwable exception) {
                    result = kotlin.l_2.a(exception);
                }
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    ToastUtils.reportError(logger, "An error occurred while ending all UiTraces", error);
                }
            }

            // Here the timestamp is the animation delay, passed both to the fetch and to the
            // request.
            case 3 -> {
                TimelineHolder headHolder = (TimelineHolder) this.target;
                ly.img.android.pesdk.backend.model.state.manager.h_2 stateManager = headHolder.stateManager;
                long animationDelay = this.timestamp;
                // Without a state manager no timeline is fetched.
                if (stateManager != null) {
                    try {
                        FeatureRequestService.getInstance2().fetchTimeline(
                                animationDelay,
                                new TimelineRequest(
                                        stateManager,
                                        animationDelay,
                                        headHolder
                                )
                        );
                    } catch (Exception e) {
                        String message = e.getMessage();
                        // A null exception message falls back to fixed text so the log line is
                        // never empty.
                        Object nullCheck = (message != null) ? e.getMessage() : "something went wrong while getting feature timeline";
                        com.instabug.library.util.h_2.h("IBG-FR", (String) nullCheck, e);
                    }
                }
            }


            // Every kind above 3 lands here and passes the timestamp to the slider.
            default -> {
                TrimSlider slider = (TrimSlider) this.target;
                slider.p(this.timestamp);
            }
            */
        }
    }
}
