/*
 * Checks post reminders that MediaUtils.scheduleNotification queues in WorkManager, tagged with
 * the post's id. The first test queues one a few seconds ahead, advances time until a notification
 * appears, and checks its text and the main-screen intent it opens. The second test checks that a
 * post already due queues nothing and that cancelWorkByTag cancels a queued reminder. utc renders
 * each scheduled time as a UTC string.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A post's reminder is queued in WorkManager and, at its time, NotificationWorker shows it. */
@RunWith(RobolectricTestRunner.class)
public class PostReminderTest {

    @Test
    public void aReminderQueuedForAPostIsShownAtItsTimeAndOpensTheMainScreen() throws Exception {
        AppStart.startProviders();
        PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
        // Posting notifications needs this permission on newer API levels.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MediaContainer post = new MediaContainer();
        post.setId(42);
        // Three seconds ahead is due well within the waiting loop below.
        post.setScheduledFor(utc(new Date(System.currentTimeMillis() + 3000)));
        MediaUtils.scheduleNotification(app, "planner", post, false);
        List<WorkInfo> queued = WorkManager.getInstance(app).getWorkInfosByTag("42").get();
        assertEquals(1, queued.size());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each round advances the main looper's clock by 500 ms and sleeps 300 ms so the worker
        // can run. The loop stops at the first notification or after 30 rounds.
        for (int i = 0; i < 30 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(300);
        }
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The text is built from the "planner" name passed when the reminder was scheduled.
        assertEquals("@planner... - It's time to post", shadowOf(shown).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntents()[0].getComponent().getClassName());
        // The post id travels as the string extra "m_id".
        assertEquals("42", shadowOf(shown.contentIntent).getSavedIntents()[0].getStringExtra("m_id"));
    }

    @Test
    public void aPostAlreadyDueQueuesNoReminderAndACancelledReminderIsDropped() throws Exception {
        AppStart.startProviders();
        PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
        MediaContainer past = new MediaContainer();
        past.setId(7);
        // A minute in the past: scheduleNotification queues no work for this time.
        past.setScheduledFor(utc(new Date(System.currentTimeMillis() - 60000)));
        MediaUtils.scheduleNotification(app, "planner", past, false);
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("7").get().isEmpty());

        MediaContainer later = new MediaContainer();
        later.setId(8);
        later.setScheduledFor(utc(new Date(System.currentTimeMillis() + 3600000)));
        MediaUtils.scheduleNotification(app, "planner", later, true);
        MediaUtils.cancelWorkByTag(app, 8);
        // Cancellation finishes asynchronously, so the state is checked up to 20 times, 100 ms
        // apart.
        for (int i = 0; i < 20 && !WorkManager.getInstance(app).getWorkInfosByTag("8").get().get(0).getState().isFinished(); i++) {
            Thread.sleep(100);
        }
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosByTag("8").get().get(0).getState());
    }

    /**
     * The format is fixed to UTC with an English locale, so the digits do not depend on the
     * default locale; an instant at five seconds past noon UTC ends in "12:00:05".
     */
    private static String utc(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
