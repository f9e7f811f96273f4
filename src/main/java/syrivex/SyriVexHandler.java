package syrivex;

import java.util.List;

/**
 * The compose spans' store, as a session's data is filled from it.
 */
public interface SyriVexHandler {
    /**
     * The compose spans kept for the session of the given id.
     */
    List getSyriVex(String sessionId);
}
