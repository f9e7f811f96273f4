/*
 * Player event listener that turns its PlayerHolder's progress callback off once playback is ready
 * and logs the ready and ended states.
 */
package com.symero.planyourgramScheduler.screens.schedule.videoPlayer;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import logging.PlaybackLogger;

public final class PlayerStateListener implements Player.EventListener {
    public final PlayerHolder owner;

    public PlayerStateListener(PlayerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Buffering and idle are ignored here, so this listener never turns progress on.
        if (playbackState == ExoPlayer.STATE_READY) {
            this.owner.progressListener.invoke(Boolean.FALSE);
            PlaybackLogger.log();
        } else if (playbackState == ExoPlayer.STATE_ENDED) {
            PlaybackLogger.log();
        }
    }
}
