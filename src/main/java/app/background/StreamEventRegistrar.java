package app.background;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Registers the player's {@link StreamCallback} on an audio track, with events posted to the
 * looper of the creating thread.
 * @see AudioTrack
 */
public final class StreamEventRegistrar {

    public final AudioPlayer player;
    public final Handler handler;
    public final StreamCallback callback;

    /**
     * Must be created on a thread with a Looper. Stream events run on that thread.
     */
    public StreamEventRegistrar(final AudioPlayer player) {
        this.player = player;
        this.handler = new Handler(Looper.myLooper());
        this.callback = new StreamCallback(this);
    }

    public void register(@NonNull final AudioTrack track) {
        // Mode 0 posts each callback onto this registrar's handler.
        track.registerStreamEventCallback(new HandlerExecutor(0, this.handler), this.callback);
    }

    public void unregister(@NonNull final AudioTrack track) {
        track.unregisterStreamEventCallback(this.callback);
        // Clears everything queued on this handler, so events posted before unregistering never
        // run.
        this.handler.removeCallbacksAndMessages(null);
    }
}
