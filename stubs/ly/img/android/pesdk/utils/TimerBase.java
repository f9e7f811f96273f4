/*
 * Stand-in for the photo editor SDK's timer base (not served, not in the tree): the base that the tree's
 * Watchdog extends; nothing calls a member of it.
 */
package ly.img.android.pesdk.utils;

public abstract class TimerBase {
}
