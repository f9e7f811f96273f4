/*
 * Stand-in for MKVideoPlayer's MKPlayerActivity (com.khizar1556.mkvideoplayer, served by no registry
 * here): a full-screen screen that plays the video at the URL it is given, with the platform's player.
 */
package com.khizar1556.mkvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class MKPlayerActivity extends Activity {
    private static final String EXTRA_URL = "url";

    /** What configPlayer hands back: play starts this screen on the URL. */
    public static class Config {
        private final Activity activity;

        Config(Activity activity) {
            this.activity = activity;
        }

        public void play(String url) {
            activity.startActivity(new Intent(activity, MKPlayerActivity.class).putExtra(EXTRA_URL, url));
        }
    }

    public static Config configPlayer(Activity activity) {
        return new Config(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        video.setMediaController(new MediaController(this));
        setContentView(video);
        video.setVideoURI(Uri.parse(getIntent().getStringExtra(EXTRA_URL)));
        video.start();
    }
}
