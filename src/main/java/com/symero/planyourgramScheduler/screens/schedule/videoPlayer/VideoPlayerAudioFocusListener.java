/*
 * Adjusts an AudioFocusPlayer's ExoPlayer when audio focus changes. Ducking lowers the volume. A
 * transient loss pauses playback and remembers whether it was on. A permanent loss pauses and
 * hands focus back to the AudioManager. Regaining focus resumes at full volume if playback was
 * remembered or is still requested.
 */
package com.symero.planyourgramScheduler.screens.schedule.videoPlayer;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.google.android.exoplayer2.SimpleExoPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusPlayer owner;

    public VideoPlayerAudioFocusListener(AudioFocusPlayer audioFocusPlayer) {
        this.owner = audioFocusPlayer;
    }

    @Override 
    public final void onAudioFocusChange(int focusChange) {
        AudioFocusPlayer audioFocusPlayer = this.owner;
        Intrinsics.checkNotNullParameter(audioFocusPlayer, "this$0");
        SimpleExoPlayer player = audioFocusPlayer.player;
        switch (focusChange) {
            // -3 is AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK. The volume drops to 20% only while
            // playback is requested.
            case -3:
                if (player.getPlayWhenReady()) {
                    player.setVolume(0.2f);
                }
                break;
            case -2:
                // -2 is a transient loss. hasAudioFocus records whether playback was requested at
                // the moment of the pause, so the gain branch can resume it.
                audioFocusPlayer.hasAudioFocus = player.getPlayWhenReady();
                player.setPlayWhenReady(false);
                break;
            case -1:
                player.setPlayWhenReady(false);
                int i = Build.VERSION.SDK_INT;
                AudioManager audioManager = audioFocusPlayer.audioManager;
                // On API 26 and later, focus is released through the AudioFocusRequest that the
                // owner holds behind getValue. Older versions use the listener-based call.
                if (i >= 26) {
                    audioManager.abandonAudioFocusRequest((AudioFocusRequest) audioFocusPlayer.audioFocusRequest.getValue());
                    break;
                } else {
                    audioManager.abandonAudioFocus(audioFocusPlayer.focusListener);
                    break;
                }
            case 1:
                if (audioFocusPlayer.hasAudioFocus || player.getPlayWhenReady()) {
                    player.setPlayWhenReady(true);
                    player.setVolume(1.0f);
                }
                // The flag is cleared after every gain. A later gain then resumes playback only if
                // a new transient loss sets the flag again or playback is still requested.
                audioFocusPlayer.hasAudioFocus = false;
                break;
        }
    }
}
