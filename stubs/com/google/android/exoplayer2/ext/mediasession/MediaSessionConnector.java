/*
 * Stand-in for ExoPlayer's media-session extension (extension-mediasession; its 2.14.2, the version of the
 * ExoPlayer in the build, is not served). MediaSessionConnector ties a MediaSessionCompat to a player: the
 * session's transport controls (play, pause, seek, stop) drive the player, and the player's state is
 * published as the session's playback state.
 */
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

/**
 * Publishes only playback state, on setPlayer and on changes of playback state or play-when-ready,
 * with a fixed action set; unlike ExoPlayer's connector it publishes no metadata and does not
 * republish after a seek.
 */
public final class MediaSessionConnector {
    public final MediaSessionCompat mediaSession;
    @Nullable
    private Player player;
    private final Player.EventListener stateListener = new Player.EventListener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            publishState();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            publishState();
        }
    };

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                if (player != null) player.setPlayWhenReady(true);
            }

            @Override
            public void onPause() {
                if (player != null) player.setPlayWhenReady(false);
            }

            @Override
            public void onSeekTo(long position) {
                if (player != null) player.seekTo(position);
            }

            @Override
            public void onStop() {
                if (player != null) player.stop();
            }
        });
    }

    /** Connects the session to player, or disconnects it with null. */
    public void setPlayer(@Nullable Player player) {
        if (this.player != null) this.player.removeListener(stateListener);
        this.player = player;
        if (player != null) player.addListener(stateListener);
        publishState();
    }

    private void publishState() {
        int state = PlaybackStateCompat.STATE_NONE;
        long position = 0;
        if (player != null) {
            position = player.getCurrentPosition();
            switch (player.getPlaybackState()) {
                case Player.STATE_BUFFERING:
                    // Reported as buffering even when play-when-ready is false, where ExoPlayer's
                    // connector reports paused.
                    state = PlaybackStateCompat.STATE_BUFFERING;
                    break;
                case Player.STATE_READY:
                    state = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                    break;
                case Player.STATE_ENDED:
                    state = PlaybackStateCompat.STATE_STOPPED;
                    break;
                default:
                    break;
            }
        }
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO
                        | PlaybackStateCompat.ACTION_STOP)
                .setState(state, position, state == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f)
                .build());
    }
}
