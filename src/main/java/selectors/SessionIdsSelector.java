/*
 * A SessionDirectory is built for each id against the directory passed to select. Only those for
 * which isDirectory holds are returned, in the list's order, and a null directory returns an empty
 * list.
 */
package selectors;

import com.instabug.library.norlavo.monitoring.MonitoringDirectory;
import com.instabug.library.norlavo.monitoring.SessionDirectory;

import java.util.ArrayList;
import java.util.List;

/** The session replay monitoring's folders of the sessions named, those that are there. */
public final class SessionIdsSelector {
    public final List sessionIds;

    public SessionIdsSelector(List sessionIds) {
        this.sessionIds = sessionIds;
    }

    public List<SessionDirectory> select(MonitoringDirectory directory) {
        List<SessionDirectory> selected = new ArrayList<>();
        if (directory == null) {
            return selected;
        }
        for (Object sessionId : sessionIds) {
            // A non-String id throws ClassCastException here, and a repeated id adds its folder
            // twice.
            SessionDirectory session = new SessionDirectory((String) sessionId, directory);
            if (session.isDirectory()) {
                selected.add(session);
            }
        }
        return selected;
    }
}
