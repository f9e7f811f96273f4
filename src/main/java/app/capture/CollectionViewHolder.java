package app.capture;

/**
 * The screen recording button's listener (ScreenRecordingFabController's): the manual recording it starts,
 * pc.ManualRecordingManager.
 */
public interface CollectionViewHolder {
}
