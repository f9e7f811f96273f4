package app.session;

import java.util.List;

/**
 * An APM session as cached for sending: its counts, and the traces and app flows kept for it (each list null
 * when none was loaded).
 */
public final class SessionData {
    public LogCounts logCounts;
    public List traces;
    public List appFlows;
}
