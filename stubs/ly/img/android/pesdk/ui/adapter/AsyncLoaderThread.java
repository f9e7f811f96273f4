/*
 * Stand-in for the photo editor SDK's loader thread (not served, not in the tree): a daemon thread that
 * runs the given work once.
 */
package ly.img.android.pesdk.ui.adapter;

public class AsyncLoaderThread extends Thread {
    public AsyncLoaderThread(Runnable work) {
        super(work, "AsyncLoaderThread");
        setDaemon(true);
    }
}
