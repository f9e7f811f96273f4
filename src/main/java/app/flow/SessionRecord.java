/*
 * Immutable snapshot of one session: its id, start and end times, optional parent id, a count, an
 * active flag, a source and an attribute map. The map is stored as passed, so later changes to it
 * show through attributes.
 */
package app.flow;

import java.util.HashMap;
import java.util.Map;

public final class SessionRecord {
    public final String sessionId;
    public final long startTime;
    public final long endTime;
    public final Long parentId;
    public final int count;
    public final boolean isActive;
    public final String source;
    public final Map attributes;

    public SessionRecord(String sessionId, long startTime, long endTime, Long parentId, int count, boolean isActive, String source, HashMap attributes) {
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.parentId = parentId;
        this.count = count;
        this.isActive = isActive;
        this.source = source;
        this.attributes = attributes;
    }
}
