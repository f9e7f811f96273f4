package app.background;

import android.media.AudioTrack;

import androidx.activity.result.n_2;
import androidx.annotation.NonNull;
import androidx.media3.exoplayer.i0_2;

/**
 * Stream event callback that handles events only for the player's current audio track.
 */
public final class StreamCallback extends AudioTrack.StreamEventCallback {

    public final StreamEventRegistrar registrar;

    public StreamCallback(final  StreamEventRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final void onDataRequest(@NonNull final AudioTrack track, final int sizeInFrames) {
        if(! track.equals(this.registrar.player.audioTrack)) {
            return;  // event from a track that is no longer the player's.
        }
        final n_2 helper = this.registrar.player.helper;
        // The pending sink is notified only while the player is active and has a helper.
        if ((helper != null) && (this.registrar.player.active)) {
            final i0_2 activeAudioSink = ((BlockingResult) helper.c).pending;
            if (activeAudioSink != null) {
                activeAudioSink.a();
            }
        }
    }

    @Override
    public final void onPresentationEnded(@NonNull final AudioTrack track) {
        if(! track.equals(this.registrar.player.audioTrack)) {
            return;  // event from a track that is no longer the player's.
        }
        // Only the current track can mark presentation as ended.
        this.registrar.player.presentationEnded = true;
    }

    @Override
    public final void onTearDown(@NonNull final AudioTrack track) {
        if(! track.equals(this.registrar.player.audioTrack)) {
            return;  // event from a track that is no longer the player's.
        }
        final n_2 helper = this.registrar.player.helper;
        if ((helper != null) && (this.registrar.player.active)) {
            final i0_2 activeAudioSink = ((BlockingResult) helper.c).pending;
            if (activeAudioSink != null) {
                activeAudioSink.a();
            }
        }
    }
}
