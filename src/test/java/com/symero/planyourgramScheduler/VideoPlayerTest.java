/*
 * Builds the video screen for a path that does not exist and follows the player through its
 * lifecycle. Audio focus is requested and play-when-ready is set at setup, then an error is
 * reported and the spinner hidden. Finally the back button finishes the activity, and stopping
 * leaves the player's timeline empty.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.symero.planyourgramScheduler.screens.schedule.videoPlayer.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The video player plays the video it is handed, with audio focus, and hides its spinner when playback fails. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void theVideoPlaysWithAudioFocusAndAnUnreadableFileEndsTheSpinner() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // setup() runs create, start and resume, so the player exists and focus has been requested
        // by the next lines.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class,
                VideoActivity.Companion.newIntent(app, "/no/such/video.mp4")).setup();
        VideoActivity activity = controller.get();
        SimpleExoPlayer player = (SimpleExoPlayer) ((PlayerView) activity.findViewById(R.id.exoplayerview_activity_video)).getPlayer();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertNotNull(shadowOf(audio).getLastAudioFocusRequest());
        assertTrue(player.getPlayWhenReady());
        // The load failure is reported asynchronously. Up to 50 rounds of advancing the main
        // looper by 100 ms and sleeping 20 ms let the error reach the player.
        for (int i = 0; i < 50 && player.getPlayerError() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull(player.getPlayerError());
        // Runs any main-thread work still queued after the error before the spinner's visibility
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        activity.findViewById(R.id.image_view_back).performClick();
        assertTrue(activity.isFinishing());
        // After stop the timeline is empty, so the player holds no media, and destroy then ends
        // the activity.
        controller.stop();
        assertTrue(player.getCurrentTimeline().isEmpty());
        controller.destroy();
    }
}
