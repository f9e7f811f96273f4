/*
 * Builds an AudioFocusRequest asking for AUDIOFOCUS_GAIN, using the player's attributes and focus
 * listener. Being a function type, it hands back a new request on each call.
 */
package com.symero.planyourgramScheduler.screens.schedule.videoPlayer

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

class AudioFocusRequestProvider(private val player: AudioFocusPlayer) : () -> AudioFocusRequest{
    override fun invoke(): AudioFocusRequest {
        // The value from unwrap() is cast to the platform AudioAttributes, so any other type
        // throws here.
        val playbackDelayed = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(player.audioAttributes.unwrap() as AudioAttributes)
            .setOnAudioFocusChangeListener(player.focusListener)
            .build()
        return playbackDelayed
    }
}
