package session;

import com.instabug.library.model.v3Session.SessionStartTime;
import com.instabug.library.util.TimeUtils;

/**
 * A session of the SDK (v3), known by its id; its start is the device's time when it is made.
 */
public class Session {
    private final String id;
    public final SessionStartTime startTime = new SessionStartTime(0L, TimeUtils.currentTimeStampMicroSeconds());

    public Session(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
