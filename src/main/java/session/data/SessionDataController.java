/*
 * Contract for reading one session's data, fetching data for several session ids at once and
 * saving sessions by id.
 */
package session.data;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

import session.model.SessionData;

public interface SessionDataController {

    SessionData getSessionData(String sessionId);

    /**
     * Callers must handle interruption, failure of the awaited work and JSON errors, as the
     * declared checked exceptions show.
     */
    Map fetchDataBatch(List sessionIds) throws InterruptedException, ExecutionException, JSONException;

    void saveSessions(List sessionIds);
}
