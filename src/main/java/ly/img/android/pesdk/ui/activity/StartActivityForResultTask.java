/*
 * Main-thread runnable that starts an intent for a result from an ImgLyActivity on behalf of a
 * sticker panel, and registers the panel so that onActivityResult can route the answer to it.
 */
package ly.img.android.pesdk.ui.activity;

import android.content.Intent;

import ly.img.android.pesdk.ui.panels.StickerPanelHolder;
import ly.img.android.pesdk.utils.MainThreadRunnable;

public final class StartActivityForResultTask extends MainThreadRunnable {
    public final ImgLyActivity activity;
    public final StickerPanelHolder panel;
    public final Intent intent;

    public StartActivityForResultTask(ImgLyActivity activity, StickerPanelHolder panel, Intent intent) {
        this.activity = activity;
        this.panel = panel;
        this.intent = intent;
    }

    @Override
    public final void run() {
        final int requestCode = activity.requestCounter++;
        // Registered before launching so the entry already exists when the result arrives; for
        // example, a counter at 3 yields code 3 and moves on to 4.
        activity.pendingCallbacks.put(requestCode, panel);
        activity.startActivityForResult(intent, requestCode);
    }
}
