package app.session;

import java.util.List;

import profiling.ProfilerSessionModel;

/**
 * An APM session as cached for sending: its id and its core session's, the device's and app's, when it started
 * and how long it lasted, how it ended, its counts, and the traces, app flows, compose spans and UI traces kept
 * for it (each list null when none was loaded).
 */
public final class SessionData {
    public String id;
    public String coreSessionId;
    public String os;
    public String uuid;
    public String appVersion;
    public long startedAt;
    public long duration;
    public String coreSessionVersion;
    public int terminationCode;
    public LogCounts logCounts;
    public List traces;
    public List appFlows;
    public List syriVex;
    public List<ProfilerSessionModel> uiTraces;

    /**
     * The WebView traces kept with the session's UI traces.
     */
    public int webViewTracesCount() {
        int count = 0;
        if (uiTraces != null) {
            for (ProfilerSessionModel uiTrace : uiTraces) {
                if (uiTrace.webViews != null) {
                    count += uiTrace.webViews.size();
                }
            }
        }
        return count;
    }
}
