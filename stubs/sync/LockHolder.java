/*
 * Stand-in for sync.LockHolder, the bug-report SDK's lock object that InstabugCore makes on first use.
 */
package sync;

public final class LockHolder {
    public static LockHolder lock;
}
