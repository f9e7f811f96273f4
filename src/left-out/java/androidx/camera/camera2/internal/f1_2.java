/*
 * Stores a release completer on the session under its lock a, after checking that none is already
 * pending, and returns a label for the future.
 */
package androidx.camera.camera2.internal;

public final class f1_2 implements androidx.concurrent.futures.k_2 {
    public final l1_2 b;

    public f1_2(l1_2 session) {
        this.b = session;
    }

    @Override
    public final Object u(androidx.concurrent.futures.j_2 completer) {
        l1_2 session = this.b;
        synchronized (session.a) {
            // A second call before n is cleared fails this check.
            boolean noPendingRelease = session.n == null;
            androidx.camera.core.impl.utils.r_2.C(noPendingRelease, "Release completer expected to be null");
            session.n = completer;
            return "Release[session=" + session + "]";
        }
    }
}
