/*
 * Drives Robolectric activity lifecycles and memory-trim calls against the SDK's v3 session
 * manager. Each test checks the SessionStarted and SessionEnded objects posted on CoreEventBus,
 * and the state held in SessionStateManager.currentSession. Before moving activities, each test
 * sets the process importance on the shadow ActivityManager, so the SDK sees the process as
 * foreground or cached as intended. Setup trims memory and waits for the session executor before
 * subscribing, so each test begins with no session and an empty queue. The rating test opens and
 * closes a dialog activity and flushes both detector executors before reading
 * SessionManagerHolder.ratingSignals.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.os.Process;

import com.instabug.library.model.v3Session.ActiveSessionState;
import com.instabug.library.model.v3Session.InactiveSessionState;
import com.instabug.library.sessionV3.manager.SessionManagerHolder;
import com.instabug.library.sessionV3.manager.SessionStateManager;
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogData;
import com.instabug.library.util.threading.ThreadPoolManager;

import coreevents.SessionEnded;
import coreevents.SessionStarted;

import eventbus.CoreEventBus;

import io.talbelia.internal.observers.p_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The bug-report SDK, built at the app's start, runs a session from the first activity resumed until no activity is
 * left with the app in the background, or until memory is trimmed; each start and end is posted on its core event bus.
 * A store rating dialog (Play's review flow) seen closing in a store install is kept with the session.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkSessionTest {

    /**
     * Filled from whichever thread the bus posts on. A blocking queue lets drainTo take everything
     * at once.
     */
    private final LinkedBlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private p_2 subscription;
    /**
     * The Robolectric application, reused by the helpers to set importance and trim memory.
     */
    private Application app;

    @Before
    public void subscribe() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Trimming memory ends any session left running from the app's start. The first resume in
        // each test then starts a new one.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // Waits for the v3-session executor to run the trim's work before subscribing. Without
        // this wait, that trim's SessionEnded could reach the new queue.
        postedEvents();
        // The subscription comes last, so only events the test itself causes are collected.
        subscription = CoreEventBus.instance.subscribe(events::add);
    }

    @After
    public void unsubscribe() {
        subscription.dispose();
    }

    @Test
    public void aSessionRunsFromTheFirstResumeUntilNoActivityIsLeftInTheBackground() throws Exception {
        // The process must look foreground when activities resume, or the resume would not be
        // counted as the app coming to the front.
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // setup runs create, start and resume. Two resumed activities give a single
        // SessionStarted, because only the first resume starts a session.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Collections.singletonList(SessionStarted.instance), postedEvents());
        assertTrue(SessionStateManager.currentSession instanceof ActiveSessionState);

        // Stopping both activities while the process is still foreground ends nothing, so the list
        // is empty.
        first.pause().stop();
        second.pause().stop();
        assertEquals(Collections.emptyList(), postedEvents());

        // With importance set to cached, destroying the second activity ends the session. The
        // first activity is only stopped at this point.
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        second.destroy();
        assertEquals(Collections.singletonList(SessionEnded.instance), postedEvents());
        // After the end, the current session is the single inactive state object, so identity is
        // checked.
        assertSame(InactiveSessionState.INSTANCE, SessionStateManager.currentSession);

        // A trim with no running session posts nothing, so a session is never ended twice.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(Collections.emptyList(), postedEvents());
    }

    @Test
    public void trimmedMemoryEndsTheSessionAndTheNextResumeStartsAnother() throws Exception {
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // The trim ends the session started by setup. The pause and resume that follow start
        // another, giving start, end, start.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        activity.pause().resume();
        assertEquals(List.of(SessionStarted.instance, SessionEnded.instance, SessionStarted.instance), postedEvents());
    }

    @Test
    public void theStoreRatingDialogClosingIsKeptWithTheSessionOfAStoreInstall() throws Exception {
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        Robolectric.buildActivity(Activity.class).setup();
        // Makes the app look installed from the Play Store, the case in which a closing rating
        // dialog is recorded.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        closeRatingDialog();
        // Copied into a new list so the size and fields are read from one snapshot.
        List<RatingDialogData> signals = new ArrayList<>(SessionManagerHolder.ratingSignals);
        assertEquals(1, signals.size());
        // Both values come from the dialog's open and close, so they are positive once the close
        // has been detected.
        assertTrue(signals.get(0).dialogDurationMicros > 0);
        assertTrue(signals.get(0).endTimestampMicros > 0);

        // With another installer package, closing the dialog again adds no signal, so the count
        // stays 1.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.example.sideloader");
        closeRatingDialog();
        assertEquals(1, SessionManagerHolder.ratingSignals.size());
    }

    /** Play's review dialog activity, known to the SDK by its name. */
    public static class PlayCoreDialogWrapperActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // its window is made before the SDK's detector reads it off the main thread
            getWindow().getDecorView();
            // Called after the decor view is made, so the window exists before the activity's own
            // setup and any reader off the main thread.
            super.onCreate(savedInstanceState);
        }
    }

    private void closeRatingDialog() throws Exception {
        // setup opens the dialog activity. The detector tasks are flushed before it closes, so its
        // opening is recorded first.
        ActivityController<PlayCoreDialogWrapperActivity> dialog =
                Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class).setup();
        detectorTasksRun();
        // Pausing, stopping and destroying mark the close. The second flush lets the detector
        // record it with the session.
        dialog.pause().stop().destroy();
        detectorTasksRun();
    }

    private void detectorTasksRun() throws Exception {
        // Each round waits on both executors. A task on one that queues work on the other is
        // finished within three rounds.
        for (int i = 0; i < 3; i++) {
            // Submitting an ordered no-op under the rating key and waiting on it finishes every
            // task queued under that key before it.
            ThreadPoolManager.getInstance().orderedExecutor.submitOrdered("RATING_DIALOG_EXECUTOR", () -> null).get();
            ThreadPoolManager.getSingleThreadExecutor("v3-session").submit(() -> { }).get();
        }
    }

    private void setImportance(int importance) {
        // Builds one running-process entry with this process's id and the app's package name, so
        // it describes the app itself.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = Process.myPid();
        process.processName = app.getPackageName();
        process.importance = importance;
        // Replaces the shadow manager's process list with just this entry. Each call overwrites
        // the importance set by the last one.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
    }

    /** The events posted on the core bus since the last look, once the sessions' tasks have run. */
    private List<Object> postedEvents() throws Exception {
        // Waits for the session executor's pending tasks, so start and end events from them are
        // already on the bus.
        ThreadPoolManager.getSingleThreadExecutor("v3-session").submit(() -> { }).get();
        List<Object> posted = new ArrayList<>();
        // drainTo moves every queued event into the list and empties the queue, so each call
        // returns only what is new.
        events.drainTo(posted);
        return posted;
    }
}
