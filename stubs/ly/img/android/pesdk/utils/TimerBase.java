/*
 * Stand-in for the photo editor SDK's timer base (not served, not in the tree): the base that the tree's
 * Watchdog extends, a TimeoutTimer's set of listeners, each told once the deadline passes.
 */
package ly.img.android.pesdk.utils;

public abstract class TimerBase extends WeakCallSet {
}
