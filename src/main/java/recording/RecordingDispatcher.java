package recording;

// import com.instabug.bug.BugPlugin;
import com.symero.planyourgramScheduler.IterableUtils;

import java.util.HashMap;

public abstract class RecordingDispatcher {
    public static final HashMap services = new HashMap();

    /**
     * Events are forwarded only while a service is registered under this key; failures are logged,
     * never thrown to the caller.
     */
    public static final void dispatch(RecordingEvent recordingEvent) {
        if (services.get("SendDataToRecordingService") != null) {
            try {
                // held back until the SDK's screen recording service (BugPlugin.a posts the event to it; in no file) is in the build
                // BugPlugin.a(recordingEvent);
            } catch (Exception e) {
                IterableUtils.appendAndLog(e, new StringBuilder("Something went wrong while post event "), "IBG-Core");
            }
        }
    }
}
