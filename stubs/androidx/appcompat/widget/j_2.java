/*
 * Stand-in for R8's merged runnable androidx.appcompat.widget.j_2 (in no library): only the kind called, 28, a
 * screenshot seen by the screenshot observer, handed with its path to the observer's listener.
 */
package androidx.appcompat.widget;

import app.capture.ScreenshotObserver;

public final class j_2 implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object data;

    public j_2(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind == 28) {
            ((ScreenshotObserver) owner).listener.onInvoked(data);
        }
    }
}
