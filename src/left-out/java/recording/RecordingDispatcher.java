package recording;

import com.instabug.bug.BugPlugin;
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
                BugPlugin.a(recordingEvent);
            } catch (Exception e) {
                IterableUtils.logException(e, new StringBuilder("Something went wrong while post event "), "IBG-Core");
            }
        }
    }
}
