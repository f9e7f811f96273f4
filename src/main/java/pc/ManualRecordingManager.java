package pc;

import app.capture.CollectionViewHolder;
import io.talbelia.subjects.d_2;

/**
 * The manual screen recording the recording button starts: whether the user started one, and its state (true
 * while it runs, false before), kept for the button's stop control.
 */
public final class ManualRecordingManager implements CollectionViewHolder {
    private static ManualRecordingManager instance;

    public final d_2 recordingStateSubject = new d_2(Boolean.FALSE);
    public volatile boolean manualRecordingStarted;

    public static synchronized ManualRecordingManager getInstance() {
        if (instance == null) {
            instance = new ManualRecordingManager();
        }
        return instance;
    }
}
