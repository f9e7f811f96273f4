package pc;

import app.capture.CollectionViewHolder;
import io.talbelia.subjects.d_2;
import recording.CacheFileHolder;
import recordingsession.RecordingSession;

/**
 * The manual screen recording the recording button starts: whether the user started one, and its state (true
 * while it runs, false before), kept for the button's stop control. It is active while the user's recording
 * runs; its file is kept in the shared CacheFileHolder (set by the recording service); finishing it ends both.
 */
public final class ManualRecordingManager implements CollectionViewHolder, RecordingSession {
    private static ManualRecordingManager instance;

    public final d_2 recordingStateSubject = new d_2(Boolean.FALSE);
    public volatile boolean manualRecordingStarted;

    public static synchronized ManualRecordingManager getInstance() {
        if (instance == null) {
            instance = new ManualRecordingManager();
        }
        return instance;
    }

    @Override
    public boolean isActive() {
        return manualRecordingStarted;
    }

    @Override
    public Object getCacheHolder() {
        return CacheFileHolder.instance;
    }

    @Override
    public void finish() {
        manualRecordingStarted = false;
        recordingStateSubject.onNext(Boolean.FALSE);
    }
}
