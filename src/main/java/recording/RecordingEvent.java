/*
 * Immutable bundle of a Context, an Integer code, an Intent and a Boolean flag, taken by
 * RecordingDispatcher.dispatch; any field may be null.
 */
package recording;

import android.content.Context;
import android.content.Intent;

public final class RecordingEvent {

    public final Context context;
    public final Integer code;
    public final Intent intent;
    public final Boolean flag;

    public RecordingEvent(Context context, Integer code, Intent intent, Boolean flag) {
        this.context = context;
        this.code = code;
        this.intent = intent;
        this.flag = flag;
    }
}
