/*
 * Stand-in for the photo editor SDK's plain queue (not served, not in the tree) that the keyed executor keeps
 * its new tasks and its groups' keys in: first in, first out, safe to use from several threads.
 */
package ly.img.android.pesdk.utils;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class SimpleQueue extends ConcurrentLinkedQueue<Object> {
}
