package callbacks;

import org.json.JSONObject;

/**
 * The answer to a feature request's timeline fetch: the timeline the server gave, or why it failed.
 */
public interface TimelineCallback {
    void onTimelineFetched(JSONObject timeline);

    void onTimelineFailed(Throwable error);
}
