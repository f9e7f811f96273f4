/*
 * Media source that exposes its audio and video decoders, a duration, and a trim start and end in
 * nanoseconds that can be set. It also converts between its own and global presentation times, and
 * listeners are removed through removeListener.
 */
package ly.img.android.pesdk.backend.model;

import ly.img.android.pesdk.backend.decoder.AudioSource;
import ly.img.android.pesdk.backend.decoder.VideoSource;

public interface TrimmableMediaSource {
    AudioSource getAudioSource();

    long getDurationInNano();

    long getGlobalEndInNano();

    long getGlobalPresentationTimeInNano(long timeInNano);

    long getGlobalStartInNano();

    long getInternalPresentationTimeInNano(long timeInNano, boolean clamp);

    long getTrimDurationInNano();

    long getTrimEndInNano();

    long getTrimStartInNano();

    VideoSource getVideoSource();

    boolean isLast();

    boolean isTrimmed();

    void removeListener(TimelineListener listener);

    void setTrimEndInNano(long trimEndInNano);

    void setTrimStartInNano(long trimStartInNano);
}
