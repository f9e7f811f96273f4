/*
 * A runnable that runs itself on the main thread, inline when already there.
 */
package ly.img.android.pesdk.utils;

public abstract class MainThreadRunnable extends BaseRunnable {
    public final void execute() {
        MainThread.runOnMain(this);
    }
}
