/*
 * Declares a loader that either resolves a value directly from a Context or delivers it later
 * through a ResultCallback.
 */
package callbacks;

import android.content.Context;

public interface AsyncLoader {
    Object resolve(Context context);

    void request(ResultCallback callback);
}
