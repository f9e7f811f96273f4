/*
 * Stand-in for androidx.media3.common.k0, an R8-merged name that no published library has; of it, the bug-report
 * SDK's announcements' settings (a(), its one instance): the days between two showings of the last plain (b, kind
 * 101) and "what's new" (c, kind 100) announcements fetched.
 */
package androidx.media3.common;

public final class k0 {
    private static final k0 INSTANCE = new k0();

    public int b;
    public int c;

    private k0() {
    }

    public static k0 a() {
        return INSTANCE;
    }
}
