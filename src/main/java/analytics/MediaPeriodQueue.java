package analytics;

import java.util.ArrayList;
import java.util.List;

import source.MediaPeriodHolder;

/**
 * The player's queued media periods: the one playing, the one being read and all of them in order.
 */
public final class MediaPeriodQueue {

    public MediaPeriodHolder playingPeriod;
    public MediaPeriodHolder readingPeriod;
    public final List<MediaPeriodHolder> periods = new ArrayList<>();
}
