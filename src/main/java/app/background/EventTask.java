package app.background;

import android.app.Activity;

import analytics.PlayerAnalyticsCollector;
import analytics.EventTime;
import analytics.TaggedEvent;
import androidx.media3.exoplayer.c0_2;
// held back with kind 1 and the default (the imports below): their classes are in no file or out
// import app.apm.logging.ApmLogger;
import app.core2.SdkCallbackHandler;
// import app.ixdador.CrossPlatformMilaTiaHandler;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import decoder.Vp8DecoderUtils;
// import kotlin.Result;
// import player.PlayerWrapper;
// import reporting.ToastUtils;
// import profiling.ProfilerSessionModel;
// import app.apm.settings.CachedNetworkSettings;
// import trace.TraceContext;

/**
 * Runs one of several deferred actions that take a tag and two times; the kind selects which.
 */
public final class EventTask implements Runnable {

    public final Object owner;
    public final String tag;
    public final long startTime;
    public final long endTime;

    public final int kind;

    public EventTask(final Object owner, final String tag, final long startTime, final long endTime, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.tag = tag;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final SdkCallbackHandler callbackHandler = (SdkCallbackHandler) this.owner;
                final c0_2 listener = (c0_2) callbackHandler.secondary;
                final int apiLevel = Vp8DecoderUtils.apiLevel;
                final PlayerAnalyticsCollector collector = (PlayerAnalyticsCollector) listener.b.r;
                final EventTime eventTime = collector.readingEventTime();
                // Passes endTime before startTime to TaggedEvent. The same order is kept for event
                // 1016.
                collector.sendEvent(eventTime, 1008, new TaggedEvent(eventTime, this.tag, this.endTime, this.startTime, 1));
                return;
            }
            /* held back until player.PlayerWrapper (the settings holder's player, in no file) is in the build
            case 1: {
                // Kind 1 reaches the collector through the settings holder rather than a callback
                // handler.
                final com.instabug.library.settings.f_2 settingsHolder = (com.instabug.library.settings.f_2) this.owner;
                final PlayerWrapper wrapper = (PlayerWrapper) settingsHolder.d;
                final int apiLevel = Vp8DecoderUtils.apiLevel;
                final PlayerAnalyticsCollector collector = (PlayerAnalyticsCollector) ((c0_2) wrapper).b.r;
                final EventTime eventTime = collector.readingEventTime();
                collector.sendEvent(eventTime, 1016, new TaggedEvent(eventTime, this.tag, this.endTime, this.startTime, 0));
                return;
            }
            */
            case 2:
                ((AudioRendererEventListener.EventDispatcher) this.owner).decoderInitialized(this.tag,
                        this.startTime, this.endTime);
                return;
            case 3:
                ((VideoRendererEventListener.EventDispatcher) this.owner).decoderInitialized(this.tag,
                        this.startTime, this.endTime);
                return;
            /* held back until reporting.ToastUtils, trace.TraceContext (in no file) and CrossPlatformMilaTiaHandler's and
               com.instabug.apm.milatia.repo.b_2's members it reads are in the build
            // Handles a screen change. It ends the previous screen's trace where possible, starts
            // one for the new screen, and records the new screen name.
            default: {
                final CrossPlatformMilaTiaHandler traceHandler = (CrossPlatformMilaTiaHandler) this.owner;
                final long startTime = this.startTime;
                final long endTime = this.endTime;
                final String screenName = this.tag;
                // Built before the try so the catch can report it. It names the screen, and reads
                // "null" when none was given.
                final String errorMessage = "Error while handling cp screen changed while starting ui trace for " + screenName;
                final ApmLogger logger = traceHandler.logger;
                Object result;
                try {
                    // A null screen name does nothing and still counts as success.
                    if (screenName != null) {
                        final boolean shouldTrace = !kotlin.text.StringsKt.isBlank(screenName)
                                && ((CachedNetworkSettings) traceHandler.settings).isEnabled();
                        Activity activity = null;
                        if (shouldTrace) {
                            // When this check holds on the current screen name, there is no
                            // previous trace to end and a new one starts directly.
                            if (kotlin.text.StringsKt.isBlank(traceHandler.currentScreenName)) {
                                traceHandler.startTrace(startTime, screenName, endTime);
                            } else {
                                final Activity current = traceHandler.activityTracker.a();
                                // A missing activity is only logged, and the new trace still
                                // starts below.
                                if (current == null) {
                                    logger.log("Can not stop tracing the current screen because Activity is null");
                                }
                                if (current != null) {
                                    // Activities of type u_2 are skipped, so their previous trace
                                    // is not ended.
                                    if (!(current instanceof com.instabug.library.u_2)) {
                                        activity = current;
                                    }
                                    if (activity != null) {
                                        // Read before currentScreenName is overwritten below, so
                                        // the trace ended is the previous screen's.
                                        final String previousScreenName = traceHandler.currentScreenName;
                                        final TraceContext traceContext = com.instabug.apm.di.f_2.w(activity, traceHandler.configProvider, startTime);
                                        final ProfilerSessionModel session = ((com.instabug.apm.milatia.repo.b_2) traceHandler.milaTiaRepo).a(previousScreenName, traceContext);
                                        if (session != null) {
                                            com.instabug.apm.di.f_2.C(logger, previousScreenName, session);
                                        }
                                    }
                                }
                                traceHandler.startTrace(startTime, screenName, endTime);
                            }
                            // Set only when tracing went ahead, so skipped screens never become
                            // current.
                            traceHandler.currentScreenName = screenName;
                        }
                    }
                    result = kotlin.v_2.a;
                } catch (Throwable exception) {
                    result = kotlin.l_2.a(exception);
                }
                final Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    ToastUtils.reportError(logger, errorMessage, error);
                }
            }
            */
        }
    }
}
