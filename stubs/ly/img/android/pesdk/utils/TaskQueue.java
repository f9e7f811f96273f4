/*
 * Stand-in for the photo editor SDK's task queue (not served, not in the tree): a thread-safe first-in
 * first-out queue that the GL render thread polls for its tasks, releases and rebinds.
 */
package ly.img.android.pesdk.utils;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskQueue extends ConcurrentLinkedQueue<Object> {
}
