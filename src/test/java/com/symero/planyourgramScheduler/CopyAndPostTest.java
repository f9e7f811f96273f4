/*
 * Runs CopyAndPostWorker through WorkManager with chosen input data and checks the notification it
 * posts. The run helper enqueues one request, then polls its state while draining the main looper.
 * It asserts the final state and returns the notification manager, so each test can read what was
 * shown, or that nothing was.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.schedule.copy_and_post.CopyAndPostWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The copy-and-post reminder, run by WorkManager, asks whether the post went out and opens the main screen on it. */
@RunWith(RobolectricTestRunner.class)
public class CopyAndPostTest {

    @Test
    public void theReminderAsksToConfirmThePublishingAndOpensTheMainScreenOnTheContainer() throws Exception {
        // The title and text asserted below both carry values from this input: the container type
        // reel and the user name planner, shown as @planner.
        NotificationManager manager = run(new Data.Builder().putInt("POST_NOW_ACCOUNT_ID", 3)
                .putString("POST_NOW_USER_NAME", "planner").putInt("POST_NOW_CONTAINER_ID", 42)
                .putString("POST_NOW_EXTRA_CONTAINER_TYPE", "reel").putString("POST_NOW_EXTRA_PLATFORM", "INSTAGRAM").build(),
                WorkInfo.State.SUCCEEDED);
        // The notification list is expected to hold exactly the reminder this run posted, so index
        // 0 is that reminder.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Complete your reel publishing", shadowOf(shown).getContentTitle().toString());
        assertEquals("Have you published the reel with @planner? Tap to confirm.", shadowOf(shown).getContentText().toString());
        // The first intent saved in the content intent is the one a tap would start. Its extras
        // bring back the container id, account id and container type given to the worker.
        Intent opened = shadowOf(shown.contentIntent).getSavedIntents()[0];
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(42, opened.getIntExtra("POST_NOW_CONTAINER_ID", 0));
        assertEquals(3, opened.getIntExtra("POST_NOW_ACCOUNT_ID", 0));
        assertEquals("reel", opened.getStringExtra("POST_NOW_EXTRA_CONTAINER_TYPE"));
    }

    @Test
    public void aReminderWithoutAKnownContainerTypeFailsAndShowsNothing() throws Exception {
        // Only a container id is given, with no container type, so the run must end FAILED and
        // post no notification.
        NotificationManager manager = run(new Data.Builder().putInt("POST_NOW_CONTAINER_ID", 42).build(), WorkInfo.State.FAILED);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    private static NotificationManager run(Data input, WorkInfo.State expected) throws Exception {
        AppStart.startProviders();
        PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CopyAndPostWorker.class).setInputData(input).build();
        // get() waits only until the enqueue itself is recorded, not until the work has run.
        WorkManager.getInstance(app).enqueue(request).getResult().get();
        WorkInfo.State state = null;
        // Polls at most 50 times, 100 ms apart, so for about five seconds. Each round first drains
        // the main looper so that posted work can move on. The loop stops early once the state is
        // finished: SUCCEEDED, FAILED or CANCELLED.
        for (int i = 0; i < 50 && (state == null || !state.isFinished()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            state = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState();
        }
        // If the work never finished within the polling, state still holds a running or enqueued
        // value here, and this assertion fails instead of the test hanging.
        assertEquals(expected, state);
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
