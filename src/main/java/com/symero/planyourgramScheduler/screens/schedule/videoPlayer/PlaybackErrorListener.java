/*
 * Player event listener that turns its PlayerHolder's progress callback on only during buffering
 * and off on errors and other states, logging each event.
 */
package com.symero.planyourgramScheduler.screens.schedule.videoPlayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import logging.PlaybackLogger;

public final class PlaybackErrorListener implements Player.EventListener {
    public final PlayerHolder owner;

    public PlaybackErrorListener(PlayerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        // An error always turns progress off, whatever state came before it.
        this.owner.progressListener.invoke(Boolean.FALSE);
        error.toString();
        PlaybackLogger.log();
    }

    /** Shows progress only while buffering. */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        PlayerHolder owner = this.owner;
        if (playbackState == ExoPlayer.STATE_IDLE) {
            owner.progressListener.invoke(Boolean.FALSE);
        } else if (playbackState == ExoPlayer.STATE_BUFFERING) {
            owner.progressListener.invoke(Boolean.TRUE);
        } else if (playbackState == ExoPlayer.STATE_READY) {
            owner.progressListener.invoke(Boolean.FALSE);
        } else if (playbackState == ExoPlayer.STATE_ENDED) {
            owner.progressListener.invoke(Boolean.FALSE);
        }
        // Logs after every state change, including values that none of the four branches match,
        // which leave progress unchanged.
        PlaybackLogger.log();
    }
}
