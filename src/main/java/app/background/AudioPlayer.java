package app.background;

import android.media.AudioTrack;

import androidx.activity.result.n_2;

/**
 * The audio sink's state that its stream events and routing changes read and write: its current
 * track, its listener, whether it is playing, whether the track's presentation ended, and the
 * device its output is routed to with who is told of it.
 */
public class AudioPlayer implements EqualityState {
    public AudioTrack audioTrack;
    public n_2 helper;
    public boolean active;
    public boolean presentationEnded;
    public CollectionViewHolder routedDevice;
    public ChatNotificationController deviceCallback;
}
