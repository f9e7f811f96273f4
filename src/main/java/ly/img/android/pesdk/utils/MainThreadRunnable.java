package ly.img.android.pesdk.utils;

public abstract class MainThreadRunnable extends BaseRunnable {
    public final void execute() {
        // Runs inline on the main thread, otherwise posts to the main queue.
        // held back until MainThread (its GL supervisor, P18) is in the build; the stand-in ThreadUtils does the same
        // MainThread.runOnMain(this);
        ThreadUtils.runOnMainThread(this);
    }
}
