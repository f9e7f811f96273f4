/*
 * Callback for a screenshot Uri or a cancellation, held by ExtraScreenshotButton.
 */
package screenshot;

import android.net.Uri;

public interface ScreenshotUriListener {
    void onCancel();

    void onUriReady(Uri uri);
}
