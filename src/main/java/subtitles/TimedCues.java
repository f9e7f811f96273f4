/*
 * Holds subtitle cues together with the time they start and how long they last, both in
 * microseconds. All fields are final and set once.
 */
package subtitles;

import java.util.List;

import cues.SubtitleCue;

/** Cues with their start and duration (microseconds). */
public final class TimedCues {
    public final List<SubtitleCue> cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(List<SubtitleCue> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
