/*
 * Stand-in for the photo editor SDK's video part interface (not served, not in the tree): a video source
 * with its trim start and end in nanoseconds.
 */
package ly.img.android.pesdk.backend.model;

import ly.img.android.pesdk.backend.decoder.VideoSource;

public interface IVideoPart {
    VideoSource getVideoSource();

    void setVideoSource(VideoSource videoSource);

    long getTrimStartInNanoseconds();

    void setTrimStartInNanoseconds(long trimStartInNanoseconds);

    long getTrimEndInNanoseconds();

    void setTrimEndInNanoseconds(long trimEndInNanoseconds);
}
