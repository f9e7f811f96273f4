/*
 * Runs one of many deferred actions chosen by kind, taking its inputs from three untyped fields
 * that each case casts to the types it expects. The cases cover camera callback registration,
 * fragment view cleanup, forwarding of media playback and DRM events into analytics, emoji font
 * loading, login and remote config helpers, session change listeners, ending screen traces and
 * reporting app launches. A kind paired with arguments of other types throws ClassCastException
 * when run, and any kind without its own case runs the default branch.
 */
package androidx.camera.camera2.internal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import androidx.media3.exoplayer.c0_2;

import analytics.DefaultAnalyticsCollector;
import analytics.EventTime;
import analytics.InputFormatEvent;
import analytics.MediaPeriodQueueTracker;

import callback.SessionListener;

import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.instabug.apm.model.ExecutionTrace;

import config.ApmConfigProvider;
import config.ApmConfigProviderImpl;

import drm.DrmEventDispatcher;
import drm.DrmEventListener;

import app.compat2.ComparisonUtils;
import app.compat2.MediaHelpers;

import fontloader.FontConfig;
import fontloader.FontLoader;
import fontloader.LoaderCallback;

import launch.ApmSession;
import launch.AppLaunchRecord;

import logging.ApmLog;

import media.ForwardingEventListener;

import model.Session;

import observers.LiveDataSwitcher;

import reporting.ErrorReporter;

import sdk.SdkInfo;

import sessions.SessionHandler;

import sessiontracking.SessionTracker;

import source.MediaLoadInfo;
import source.MediaPeriodId;
import source.MediaSourceListener;

import stagemaps.LaunchStageMapper;

import stages.StageTiming;

import support.AudioEventDispatcher;
import support.EmojiLoaderTask;

import settings.MainThreadPoster;
import settings.ScreenTask;

import milatia.MilaTiaHandler;

import ui.results.SurfaceViewHelper;

import video.VideoOutputHandler;
import video.VideoOutputListener;
import video.VideoRendererListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchTask implements Runnable {
    // Selects which deferred action run() performs.
    public final int kind;
    /**
     * Receiver of the action, such as the tracker or dispatcher a case works on; its type depends
     * on kind.
     */
    public final Object owner;
    /**
     * Arguments of the action, cast per case; case 27 reads only first.
     */
    public final Object first;
    public final Object second;

    /**
     * Parameters arrive in a different order than the fields: receiver, then kind, then the two
     * arguments.
     */
    public DispatchTask(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.owner = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                o_2 control = (o_2)this.owner;
                Executor executor = (Executor)this.first;
                androidx.camera.core.impl.j_2 callback = (androidx.camera.core.impl.j_2)this.second;
                // The callback is added to the set in callbacks.b and mapped to its executor in
                // callbacks.c. Registering the same callback twice keeps one set entry, and the
                // later executor replaces the earlier one in the map.
                m_2 callbacks = control.D;
                ((Set)callbacks.b).add(callback);
                ((Map)callbacks.c).put(callback, executor);
                return;
            case 1:
                androidx.camera.camera2.internal.compat.k_2 stateCallback = (androidx.camera.camera2.internal.compat.k_2)this.owner;
                CameraCaptureSession captureSession = (CameraCaptureSession)this.first;
                Surface surface = (Surface)this.second;
                // Only passes the state callback's a field, the session and the surface on to the
                // static b_2.a.
                androidx.camera.camera2.internal.compat.b_2.a(stateCallback.a, captureSession, surface);
                return;
            case 2:
                LiveDataSwitcher switcher = (LiveDataSwitcher)this.owner;
                androidx.camera.core.impl.m0 oldSource = (androidx.camera.core.impl.m0)this.first;
                androidx.camera.core.impl.m0 newSource = (androidx.camera.core.impl.m0)this.second;
                // A null old source skips the j call; newSource is passed to f in every case, null
                // included.
                if(oldSource != null) {
                    ((androidx.lifecycle.q0_2)switcher.liveData).j(oldSource);
                }
                ((androidx.lifecycle.q0_2)switcher.liveData).f(newSource);
                return;
            case 3:
                EmojiLoaderTask loaderTask = (EmojiLoaderTask)this.owner;
                ComparisonUtils loadCallback = (ComparisonUtils)this.first;
                ThreadPoolExecutor loaderExecutor = (ThreadPoolExecutor)this.second;
                // getClass throws NullPointerException for a null loaderTask before the try, so in
                // that case loadCallback gets no failure call and the pool is not shut down.
                loaderTask.getClass();
                try {
                    FontConfig fontConfig = MediaHelpers.createEmojiConfig(((Context)loaderTask.context));
                    // A missing font provider ends in a RuntimeException here. The catch turns it,
                    // like any Throwable from load, into onLoadFailed followed by shutdown of
                    // loaderExecutor, which then accepts no new tasks.
                    if(fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader fontLoader = (FontLoader)fontConfig.loader;
                    // The loader's executor is replaced under the loader's own lock before load is
                    // called, and the same executor is handed to the LoaderCallback.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = loaderExecutor;
                    }
                    fontConfig.loader.load(new LoaderCallback(loadCallback, loaderExecutor));
                }
                catch(Throwable t) {
                    loadCallback.onLoadFailed(t);
                    loaderExecutor.shutdown();
                }
                return;
            case 4:
                List pendingOperations = (List)this.owner;
                androidx.fragment.app.x1_2 operation = (androidx.fragment.app.x1_2)this.first;
                androidx.fragment.app.i_2 controller = (androidx.fragment.app.i_2)this.second;
                io.sentry.util.a.p(pendingOperations, "$awaitingContainerChanges");
                io.sentry.util.a.p(operation, "$operation");
                io.sentry.util.a.p(controller, "this$0");
                // The operation is removed and passed to m only while it is still in the pending
                // list. A later run for an operation already taken out does nothing.
                if(pendingOperations.contains(operation)) {
                    pendingOperations.remove(operation);
                    androidx.fragment.app.i_2.m(operation);
                }
                return;
            case 5:
                androidx.fragment.app.p1_2 transitionImpl = (androidx.fragment.app.p1_2)this.owner;
                View epicenterView = (View)this.first;
                Rect epicenterRect = (Rect)this.second;
                io.sentry.util.a.p(transitionImpl, "$impl");
                io.sentry.util.a.p(epicenterRect, "$lastInEpicenterRect");
                androidx.fragment.app.p1_2.g(epicenterRect, epicenterView);
                return;
            case 6:
                androidx.fragment.app.z1_2 effectsController = (androidx.fragment.app.i_2)this.owner;
                View animatedView = (View)this.first;
                androidx.fragment.app.e_2 animationInfo = (androidx.fragment.app.d_2)this.second;
                io.sentry.util.a.p(effectsController, "this$0");
                io.sentry.util.a.p(animationInfo, "$animationInfo");
                // The transition of animatedView is ended on the controller's a_3 view group
                // before animationInfo.a() runs.
                effectsController.a_3.endViewTransition(animatedView);
                animationInfo.a();
                return;
            case 7:
                androidx.media3.exoplayer.v0_2 queueListener = (androidx.media3.exoplayer.v0_2)this.owner;
                ImmutableList.Builder periodsBuilder = (ImmutableList.Builder)this.first;
                MediaPeriodId readingPeriodId = (MediaPeriodId)this.second;
                queueListener.getClass();
                List periodIds = periodsBuilder.build();
                DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector)queueListener.c;
                androidx.media3.common.s0_2 player = collector.player;
                player.getClass();
                MediaPeriodQueueTracker queueTracker = collector.periodQueueTracker;
                queueTracker.getClass();
                // The built list becomes the tracker's whole queue. For ids [A, B] with
                // readingPeriodId B, playing becomes A and reading becomes B. An empty list leaves
                // both as they were, and readingPeriodId is then not checked for null.
                queueTracker.mediaPeriodQueue = ImmutableList.copyOf(periodIds);
                if(!periodIds.isEmpty()) {
                    queueTracker.playingMediaPeriod = (MediaPeriodId)periodIds.get(0);
                    readingPeriodId.getClass();
                    queueTracker.readingMediaPeriod = readingPeriodId;
                }
                // The current player period is looked up only while it is unset, using the new
                // queue and playing period; once set it is not recomputed here.
                if(queueTracker.currentPlayerMediaPeriod == null) {
                    queueTracker.currentPlayerMediaPeriod = MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(player, queueTracker.mediaPeriodQueue, queueTracker.playingMediaPeriod, queueTracker.period);
                }
                // Timelines are refreshed from player.x() on every run, after the queue fields are
                // updated.
                queueTracker.updateMediaPeriodTimelines(((androidx.media3.exoplayer.g0_2)player).x());
                return;
            case 8:
                ForwardingEventListener eventForwarder = (ForwardingEventListener)this.owner;
                Pair windowAndPeriod = (Pair)this.first;
                MediaLoadInfo loadInfo = (MediaLoadInfo)this.second;
                ((DefaultAnalyticsCollector)((androidx.media3.exoplayer.e1_2)eventForwarder.sourceList).h).onDownstreamFormatChanged(((int)(((Integer)windowAndPeriod.first))), ((MediaPeriodId)windowAndPeriod.second), loadInfo);
                return;
            case 9:
                ForwardingEventListener errorForwarder = (ForwardingEventListener)this.owner;
                Pair errorWindowAndPeriod = (Pair)this.first;
                // Same pair layout as case 8, with the DRM error forwarded in place of load info.
                Exception drmError = (Exception)this.second;
                ((DefaultAnalyticsCollector)((androidx.media3.exoplayer.e1_2)errorForwarder.sourceList).h).onDrmSessionManagerError(((int)(((Integer)errorWindowAndPeriod.first))), ((MediaPeriodId)errorWindowAndPeriod.second), drmError);
                return;
            case 10:
                AudioEventDispatcher audioDispatcher = (AudioEventDispatcher)this.owner;
                androidx.media3.common.t_2 audioFormat = (androidx.media3.common.t_2)this.first;
                androidx.media3.exoplayer.g_2 audioReuse = (androidx.media3.exoplayer.g_2)this.second;
                c0_2 audioListener = (c0_2)audioDispatcher.listener;
                int audioSdkInt = SdkInfo.sdkInt;
                androidx.media3.exoplayer.g0_2 audioPlayer = audioListener.b;
                audioPlayer.getClass();
                DefaultAnalyticsCollector audioCollector = (DefaultAnalyticsCollector)audioPlayer.r;
                // The event time is built for the reading media period, and the event is sent
                // under id 1009. Case 15 mirrors this with id 1017 and a last InputFormatEvent
                // argument of 0 instead of 1.
                EventTime audioEventTime = audioCollector.generateReadingMediaPeriodEventTime();
                audioCollector.sendEvent(audioEventTime, 1009, new InputFormatEvent(audioEventTime, audioFormat, audioReuse, 1));
                return;
            case 11:
                DrmEventDispatcher drmDispatcher = (DrmEventDispatcher)this.owner;
                DrmEventListener drmListener = (DrmEventListener)this.first;
                Exception drmException = (Exception)this.second;
                // The window index and period id come from the dispatcher itself, not from the
                // task's arguments.
                drmListener.onDrmSessionManagerError(drmDispatcher.windowIndex, drmDispatcher.mediaPeriodId, drmException);
                return;
            case 12:
                r1_2 periodInfo = (r1_2)this.owner;
                MediaSourceListener sourceListener = (MediaSourceListener)this.first;
                MediaLoadInfo sourceLoadInfo = (MediaLoadInfo)this.second;
                // periodInfo supplies the window index from c and the period id from d.
                sourceListener.onDownstreamFormatChanged(periodInfo.c, ((MediaPeriodId)periodInfo.d), sourceLoadInfo);
                return;
            case 14:
                VideoOutputHandler outputHandler = (VideoOutputHandler)this.owner;
                VideoOutputListener outputListener = (VideoOutputListener)this.first;
                // getClass throws NullPointerException for a null handler before the listener is
                // called.
                outputHandler.getClass();
                outputListener.onOutputChanged();
                return;
            case 15:
                com.instabug.library.settings.f_2 videoDispatcher = (com.instabug.library.settings.f_2)this.owner;
                androidx.media3.common.t_2 videoFormat = (androidx.media3.common.t_2)this.first;
                androidx.media3.exoplayer.g_2 videoReuse = (androidx.media3.exoplayer.g_2)this.second;
                VideoRendererListener videoListener = (VideoRendererListener)videoDispatcher.d;
                int videoSdkInt = SdkInfo.sdkInt;
                // The listener must be a c0_2 instance, because its b field supplies the player
                // whose analytics collector receives the event.
                androidx.media3.exoplayer.g0_2 videoPlayer = ((c0_2)videoListener).b;
                videoPlayer.getClass();
                DefaultAnalyticsCollector videoCollector = (DefaultAnalyticsCollector)videoPlayer.r;
                EventTime videoEventTime = videoCollector.generateReadingMediaPeriodEventTime();
                videoCollector.sendEvent(videoEventTime, 1017, new InputFormatEvent(videoEventTime, videoFormat, videoReuse, 0));
                return;
            case 16:
                // Cases 16 through 25 only unpack the three fields into a static helper of the
                // receiving class, which does all of the work.
                SurfaceViewHelper.applySurface(((SurfaceViewHelper)this.owner), ((SurfaceView)this.first), ((Runnable)this.second));
                return;
            case 18:
                CustomTabLoginMethodHandler.a(((CustomTabLoginMethodHandler)this.owner), ((LoginClient.Request)this.first), ((Bundle)this.second));
                return;
            case 19:
                NativeAppLoginMethodHandler.a(((NativeAppLoginMethodHandler)this.owner), ((LoginClient.Request)this.first), ((Bundle)this.second));
                return;
            case 20:
                AudioRendererEventListener.EventDispatcher.d(((AudioRendererEventListener.EventDispatcher)this.owner), ((Format)this.first), ((DecoderReuseEvaluation)this.second));
                return;
            case 21:
                DrmSessionEventListener.EventDispatcher.f(((DrmSessionEventListener.EventDispatcher)this.owner), ((DrmSessionEventListener)this.first), ((Exception)this.second));
                return;
            case 22:
                MediaSourceEventListener.EventDispatcher.d(((MediaSourceEventListener.EventDispatcher)this.owner), ((MediaSourceEventListener)this.first), ((MediaLoadData)this.second));
                return;
            case 23:
                VideoRendererEventListener.EventDispatcher.g(((VideoRendererEventListener.EventDispatcher)this.owner), ((Format)this.first), ((DecoderReuseEvaluation)this.second));
                return;
            case 24:
                Utils.e(((Callable)this.owner), ((Executor)this.first), ((TaskCompletionSource)this.second));
                return;
            case 25:
                ConfigGetParameterHandler.a(((BiConsumer)this.owner), ((String)this.first), ((ConfigContainer)this.second));
                return;
            case 26:
                SessionTracker sessionTracker = (SessionTracker)this.owner;
                Session runningSession = (Session)this.first;
                Session lastSession = (Session)this.second;
                io.sentry.util.a.p(sessionTracker, "this$0");
                io.sentry.util.a.p(runningSession, "$runningSession");
                // The listener is fetched from listenerProvider when the task runs, not when it
                // was queued. A null result drops the event; otherwise the running and last
                // sessions go out together as one pair, with lastSession as given.
                SessionListener sessionListener = (SessionListener)sessionTracker.listenerProvider.invoke();
                if(sessionListener != null) {
                    sessionListener.invoke(new kotlin.Pair<>(runningSession, lastSession));
                }
                return;
            case 27:
                {
                    MilaTiaHandler traceHandler = (MilaTiaHandler)this.owner;
                    Activity activity = (Activity)this.first;
                    traceHandler.getClass();
                    String message = "Ui trace  is ending in ".concat(activity.getClass().getSimpleName());
                    traceHandler.logger.getClass();
                    ApmLog.log(message);
                    // The ScreenTask is posted only when a poster exists; the trace is ended
                    // whether or not it was posted.
                    MainThreadPoster poster = traceHandler.poster;
                    if(poster != null) {
                        ScreenTask task = new ScreenTask(poster, traceHandler, 1);
                        poster.handler.post(task);
                    }
                    // fendaVia is told before traceStore. An Exception from either is reported
                    // with code 0 and not rethrown, so if fendaVia throws, traceStore is never
                    // told.
                    try {
                        traceHandler.fendaVia.onTraceEnded(traceHandler);
                        traceHandler.traceStore.onTraceEnded(traceHandler);
                        ApmLog.log("milaTiaModel is null, can't insert to DB");
                    }
                    catch(Exception ex) {
                        ErrorReporter.report(0, "Unable to end ui trace", ex);
                    }
                    return;
                }
            case 28:
                {
                    com.instabug.apm.lifecycle.d_2 launchTracker = (com.instabug.apm.lifecycle.d_2)this.owner;
                    Activity launchedActivity = (Activity)this.first;
                    androidx.camera.core.impl.utils.q_2 timeCapture = (androidx.camera.core.impl.utils.q_2)this.second;
                    io.sentry.util.a.p(launchTracker, "this$0");
                    io.sentry.util.a.p(launchedActivity, "$activity");
                    io.sentry.util.a.p(timeCapture, "$timeMetricCapture");
                    // The launch type comes from the flags in launchData (a_3, b and c), while d
                    // decides whether the start stage is closed before the type is known. Whatever
                    // the outcome, the flags are reset after the labeled block.
                    String screenName = launchedActivity.getClass().getName();
                    com.instabug.apm.lifecycle.b_2 launchData = launchTracker.c_3;
                    boolean trackingStart = launchData.d;
                    HashMap stages = launchData.f;
                    launchCheck: {
                        String launchType;
                        // With d set, the ACTIVITY_START stage gets its end time from
                        // timeCapture.a(), and timeCapture.c() runs before the type is decided,
                        // even when no record follows.
                        if(trackingStart) {
                            StageTiming startStage = (StageTiming)stages.get(com.instabug.apm.model.a.ACTIVITY_START);
                            if(startStage != null) {
                                startStage.endTime = timeCapture.a();
                            }
                            timeCapture.c();
                            // With a_3 set, the launch is cold only if launchTracker.a holds.
                            // Otherwise b false with c false gives warm, b true with c false gives
                            // hot, and any case with c set stops here. For example, a_3 false, b
                            // true and c false yield hot.
                            if(launchData.a_3) {
                                if(!launchTracker.a) {
                                    break launchCheck;
                                }
                                launchType = "cold";
                            }
                            else {
                                boolean wasStarted = launchData.b;
                                if(!wasStarted || launchData.c) {
                                    if(wasStarted || launchData.c) {
                                        break launchCheck;
                                    }
                                    launchType = "warm";
                                }
                                else {
                                    launchType = "hot";
                                }
                            }
                        }
                        else {
                            // Without d, only a hot launch is possible, and only when b is set and
                            // c is clear; only then is the start stage closed.
                            if(!launchData.b || launchData.c) {
                                break launchCheck;
                            }
                            StageTiming startStage = (StageTiming)stages.get(com.instabug.apm.model.a.ACTIVITY_START);
                            if(startStage != null) {
                                startStage.endTime = timeCapture.a();
                            }
                            timeCapture.c();
                            launchType = "hot";
                        }
                        com.instabug.apm.lifecycle.b_2 repository = launchTracker.c_3;
                        repository.getClass();
                        ApmConfigProviderImpl configProvider = (ApmConfigProviderImpl)(ApmConfigProvider)launchTracker.d_3.getValue();
                        configProvider.getClass();
                        int hashCode = launchType.hashCode();
                        int typeIndex;
                        // Each hash constant is checked together with equals on the matching
                        // literal, so typeIndex becomes 0 for hot, 1 for cold and 2 for warm.
                        if(hashCode != 103501) {
                            if(hashCode != 3059428) {
                                if(hashCode == 3641989 && launchType.equals("warm")) {
                                    typeIndex = 2;
                                }
                                else {
                                    typeIndex = -1;
                                }
                            }
                            else if(launchType.equals("cold")) {
                                typeIndex = 1;
                            }
                            else {
                                typeIndex = -1;
                            }
                        }
                        else if(launchType.equals("hot")) {
                            typeIndex = 0;
                        }
                        else {
                            typeIndex = -1;
                        }
                        androidx.lifecycle.p0_2 settingsCache = configProvider.settingsCache;
                        SharedPreferences preferences = configProvider.preferences;
                        boolean launchEnabled;
                        // Hot and cold each need three things: a stored preference flag, counted
                        // as false when preferences is null; a value read from settingsCache; and
                        // enabled launch tracking. Warm needs launch tracking plus the warm flag.
                        if(typeIndex == 0) {
                            launchEnabled = (preferences != null ? preferences.getBoolean("HOT_LAUNCHES_ENABLED", false) : false)
                                    && ((Boolean)settingsCache.a(Boolean.TRUE, "HOT_LAUNCHES_SDK_ENABLED")).booleanValue()
                                    && configProvider.isLaunchTrackingEnabled();
                        }
                        else if(typeIndex == 1) {
                            launchEnabled = (preferences != null ? preferences.getBoolean("LAUNCHES_ENABLED", false) : false)
                                    && ((Boolean)settingsCache.a(Boolean.TRUE, "COLD_LAUNCHES_SDK_ENABLED")).booleanValue()
                                    && configProvider.isLaunchTrackingEnabled();
                        }
                        else {
                            launchEnabled = typeIndex == 2 && configProvider.isLaunchTrackingEnabled() && configProvider.isWarmLaunchEnabled();
                        }
                        if(launchEnabled) {
                            launchTracker.b_4.getClass();
                            HashMap stageMap = repository.f;
                            io.sentry.util.a.o(stageMap, "appLaunchDataRepository.appLaunchStages");
                            Map stagesCopy = kotlin.collections.e0_2.X(stageMap);
                            com.instabug.apm.model.a startStageKey = com.instabug.apm.model.a.ACTIVITY_START;
                            AppLaunchRecord appLaunch;
                            // A record is built only when the stage map holds ACTIVITY_START;
                            // otherwise appLaunch stays null, and nothing is stored or sent.
                            if(stagesCopy.get(startStageKey) != null) {
                                appLaunch = new AppLaunchRecord();
                                appLaunch.screenName = screenName;
                                appLaunch.type = launchType;
                                int typeHash = launchType.hashCode();
                                if(typeHash != 103501) {
                                    if(typeHash != 3059428) {
                                        if(typeHash == 3641989 && launchType.equals("warm")) {
                                            // Warm timing runs from the ACTIVITY_CREATION stage to
                                            // the end of ACTIVITY_START. For example, a creation
                                            // startTime of 100 and an end time of 350 give a
                                            // duration of 250. If either stage is missing, the
                                            // start time and duration are not set here.
                                            StageTiming creationStage = (StageTiming)stagesCopy.get(com.instabug.apm.model.a.ACTIVITY_CREATION);
                                            StageTiming endStage = (StageTiming)stagesCopy.get(startStageKey);
                                            if(creationStage != null && endStage != null) {
                                                appLaunch.startTime = creationStage.startTimeStamp;
                                                appLaunch.duration = endStage.endTime - creationStage.startTime;
                                            }
                                            appLaunch.stages = LaunchStageMapper.buildStages(stagesCopy, repository);
                                        }
                                    }
                                    else if(launchType.equals("cold")) {
                                        // Cold timing uses APP_CREATION as its start stage instead
                                        // of ACTIVITY_CREATION.
                                        com.instabug.apm.model.a appCreationKey = com.instabug.apm.model.a.APP_CREATION;
                                        StageTiming creationStage = (StageTiming)stagesCopy.get(appCreationKey);
                                        StageTiming endStage = (StageTiming)stagesCopy.get(startStageKey);
                                        if(creationStage != null && endStage != null) {
                                            appLaunch.startTime = creationStage.startTimeStamp;
                                            appLaunch.duration = endStage.endTime - creationStage.startTime;
                                        }
                                        HashMap coldStages = LaunchStageMapper.buildStages(stagesCopy, repository);
                                        StageTiming appCreation = (StageTiming)stagesCopy.get(appCreationKey);
                                        // Two extra entries hold the app creation stage's start
                                        // timestamp and its length, each set to 0 when that stage
                                        // is absent.
                                        coldStages.put("ap_on_c_mus_st", String.valueOf(appCreation != null ? appCreation.startTimeStamp : 0L));
                                        coldStages.put("ap_on_c_mus", String.valueOf(appCreation != null ? appCreation.endTime - appCreation.startTime : 0L));
                                        appLaunch.stages = coldStages;
                                    }
                                }
                                else if(launchType.equals("hot")) {
                                    // Hot timing takes both ends from the ACTIVITY_START stage, so
                                    // its duration is that stage's own endTime minus its
                                    // startTime.
                                    StageTiming creationStage = (StageTiming)stagesCopy.get(startStageKey);
                                    StageTiming endStage = (StageTiming)stagesCopy.get(startStageKey);
                                    if(creationStage != null && endStage != null) {
                                        appLaunch.startTime = creationStage.startTimeStamp;
                                        appLaunch.duration = endStage.endTime - creationStage.startTime;
                                    }
                                    appLaunch.stages = LaunchStageMapper.buildHotStages(stagesCopy, repository);
                                }
                            }
                            else {
                                appLaunch = null;
                            }
                            if(appLaunch != null) {
                                // The record is kept in repository.g first and is cleared only
                                // after it has been passed to t with the current session id. With
                                // no session, or no id, it stays stored there.
                                repository.g = appLaunch;
                                ApmSession session = ((SessionHandler)com.instabug.apm.di.f_2.a()).getCurrentSession();
                                String sessionId;
                                if(session != null) {
                                    sessionId = session.id;
                                }
                                else {
                                    sessionId = null;
                                }
                                if(sessionId != null) {
                                    com.instabug.apm.di.f_2.b().t(sessionId, appLaunch);
                                    repository.g = null;
                                }
                            }
                        }
                    }
                    // These resets run on every pass, including early exits from launchCheck.
                    // Because b and c end up true, a later run with d clear reports nothing until
                    // c is cleared again.
                    launchData.e = false;
                    launchData.a_3 = false;
                    launchData.b = true;
                    launchData.c = true;
                    return;
                }
            default:
                // The default branch treats owner as an ExecutionTrace and both arguments as
                // strings, for every kind not matched above.
                ExecutionTrace.c(((ExecutionTrace)this.owner), ((String)this.first), ((String)this.second));
                return;
        }
    }
}
