package app.apm.di;

import events.Event;
import app.galrario.FeatureFlags;
import app.galrario.FeatureFlagsImpl;
import handler.EventHandler;
import webview.ThrowingFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes events to per-session holders keyed by session id.
 */
public final class SessionTraceRegistry implements SessionTraceListener {
    public final FeatureFlags featureFlags;
    public final Map sessions;

    public SessionTraceRegistry(FeatureFlags featureFlags, FendaVanDispatcher fendaVanDispatcher, com.google.android.exoplayer2.drm.a drmHelper, ThrowingFunction throwingFunction, HashMap sessions) {
        this.featureFlags = featureFlags;
        this.sessions = sessions;
    }

    public final void onSessionUpdate(long sessionId, Event event) {
        boolean enabled = ((FeatureFlagsImpl) this.featureFlags).isEnabled();
        Map map = this.sessions;
        if (!enabled) {
            // Disabling the feature drops all tracked sessions, so re-enabling starts with none.
            map.clear();
        }
        // Event types 5 and above are ignored.
        if (enabled && event.type < 5) {
            SessionHolder holder = (SessionHolder) map.get(sessionId);
            if (event.isEnd) {
                // On an end event the holder is looked up before it is removed, so the end event
                // itself is still passed to that session.
                map.remove(Long.valueOf(sessionId));
            }
            if (holder != null) {
                // Feed the event to the session's handler and process any follow-up event it yields
                EventHandler handler = holder.processor;
                handler.accept(event);
                Event findNext = handler.findNext();
                if (findNext != null) {
                    // Follow-up events recurse on the same session until the handler yields none,
                    // so a handler that always yields one would never stop.
                    onSessionUpdate(sessionId, findNext);
                }
            }
        }
    }
}
