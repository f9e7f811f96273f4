/*
 * Checks the older single-post reminder path end to end under Robolectric. remind stores an image
 * item in the database and on file, then schedules its alarm through AlarmService. It reads that
 * alarm back from the shadow AlarmManager, hands its saved intent to AlarmReceiver by hand, and
 * opens SingleImageActivity2 from the content intent of the notification that results. The test
 * compares the caption, the time text and the colour of the schedule view for two posts, one an
 * hour ahead and one two minutes past. Each call to remind uses its own id, which is also the
 * number the reminder notification is read back under.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.symero.planyourgramScheduler.activities.SingleImageActivity2;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.receiver.AlarmReceiver;
import com.symero.planyourgramScheduler.service.AlarmService;
import com.symero.planyourgramScheduler.util.GeneralUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The old generation's single post and its reminder (reached by no route): a planned post's reminder fires
 * at its time, its notification opens the post with its caption and time; a time more than a minute past shows the
 * overdue colour, a coming one the scheduled one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LegacyAccountsTest.NewInstall.class)
public class LegacySinglePostTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Saves a post with the given id, caption and time, fires its reminder and returns the screen
     * that its notification opens. The id must parse as an int, because the notification is looked
     * up with Integer.parseInt(id).
     */
    private SingleImageActivity2 remind(String id, String caption, long time) {
        ImageItem item = new ImageItem();
        item.imageId = id;
        item.userId = "1001";
        item.caption = caption;
        // postDate holds the formatted text that the screen's time field is later compared with,
        // and timeMil holds the raw millis that the alarm's trigger time must equal.
        item.postDate = GeneralUtil.getCustomDate(time);
        item.timeMil = time;
        item.isVideo = "0";
        item.isCarousel = "0";
        item.isStory = "0";
        item.isStrategy = "0";
        DataBaseOperations dop = DataBaseOperations.getInstance(app);
        dop.saveMediaAndTextFileInfoInUpdatedTable(dop, app, item);
        DataHandler.getInstance().writeToFile(id, app, "1001");
        String path = DataHandler.getInstance().saveFullFileNameInJPGInServer(app, id, "jpg");

        new AlarmService(app).startAlarm(time, path, id, caption, item.postDate, "1001", "NO", "0");
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The next scheduled alarm is the one startAlarm just set. Its PendingIntent's saved
        // intent goes straight to AlarmReceiver rather than waiting for the alarm to go off.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(time, alarm.triggerAtTime);
        new AlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());

        // The reminder is posted under the post id as an int, so post "71" is notification 71.
        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(Integer.parseInt(id));
        assertEquals("It's time to post!", shadowOf(reminder).getContentText().toString());
        Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
        // the receiver puts the found id again, as a list, after making the notification's PendingIntent: a device
        // keeps the intent as it was then, Robolectric the intent itself
        open.putExtra("id", id);
        return Robolectric.buildActivity(SingleImageActivity2.class, open).setup().get();
    }

    /**
     * Casts the view's background to ColorDrawable, so any other kind of background would throw
     * ClassCastException here.
     */
    private static int colour(SingleImageActivity2 screen) {
        return ((ColorDrawable) screen.findViewById(R.id.schedule_color).getBackground()).getColor();
    }

    @Test
    public void aPostsReminderOpensItWithItsCaptionTimeAndColour() {
        // 3,600,000 ms is one hour ahead, a coming time that should show standard_blue. The second
        // post is 120,000 ms, two minutes, in the past, which is beyond the one-minute limit and
        // so should show standard_red.
        long coming = System.currentTimeMillis() + 3_600_000L;
        SingleImageActivity2 screen = remind("71", "Spring launch", coming);
        assertFalse(screen.isFinishing());
        assertEquals("Spring launch", ((EditText) screen.findViewById(R.id.image_caption)).getText().toString());
        // The time field must show the same text that GeneralUtil.getCustomDate produced when the
        // item was saved.
        assertEquals(GeneralUtil.getCustomDate(coming), ((TextView) screen.findViewById(R.id.time_text)).getText().toString());
        assertEquals(screen.getResources().getColor(R.color.standard_blue), colour(screen));

        SingleImageActivity2 overdue = remind("72", "Late", System.currentTimeMillis() - 120_000L);
        assertEquals(screen.getResources().getColor(R.color.standard_red), colour(overdue));
    }
}
