/*
 * Stand-in for o6.EventsToPersist (a relocated package of the bug-report SDK, in no file, not served): the SDK's
 * second preference store, the preferences it holds (app/trace/ComposeTraceConfig keeps a setting there).
 */
package o6;

import android.content.SharedPreferences;

public final class EventsToPersist {
    public final Object sharedPreferences;

    public EventsToPersist(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
