/*
 * Reacts to ExoPlayer state changes for a VideoPlayerHolder. It reveals the player once it is
 * ready and rewinds it when playback ends; every other state is ignored.
 */
package com.symero.planyourgramScheduler.screens.imagePicker;

import android.view.View;
import com.google.android.exoplayer2.Player;

public final class PlayerStateListener implements Player.EventListener {
    public final VideoPlayerHolder holder;

    public PlayerStateListener(VideoPlayerHolder videoPlayerHolder) {
        this.holder = videoPlayerHolder;
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        VideoPlayerHolder videoPlayerHolder = this.holder;
        // State 3 is Player.STATE_READY. The view has stayed INVISIBLE until now, and the
        // controller is hidden so it does not cover the first frame.
        if (playbackState == 3) {
            videoPlayerHolder.playerView.hideController();
            videoPlayerHolder.playerView.setVisibility(View.VISIBLE);
            videoPlayerHolder.container.setVisibility(View.VISIBLE);
        } else {
            if (playbackState != 4) {
                return;
            }
            // State 4 is Player.STATE_ENDED; playback goes back to the start.
            videoPlayerHolder.player.seekTo(0L);
        }
    }
}
