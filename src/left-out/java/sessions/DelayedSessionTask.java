/*
 * Runnable whose kind field picks one of two paths, both acting on the u_2 owner with the stored
 * request code. Kind 0 acts only when g_2.z() returns false: it hands d_2.o a kind-1 copy of
 * itself, then disposes and clears the owner's c_3 subscription, so kind 0 feeds kind 1. Any other
 * kind asks m_2.a() for an instance and gives it a kind-3 SessionRunnable built from the request
 * code and owner.
 */
package sessions;

import android.support.v4.media.session.u_2;

import com.instabug.library.core.eventbus.eventpublisher.f_2;
import com.instabug.library.core.g_2;
import com.instabug.library.m_2;
import com.instabug.library.util.threading.d_2;

import tasks.SessionRunnable;

public final class DelayedSessionTask implements Runnable {

    public final int kind;

    public final u_2 owner;

    public final int requestCode;

    public DelayedSessionTask(u_2 owner, int requestCode, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int requestCode = this.requestCode;
        u_2 owner = this.owner;
        switch (kind) {
            case 0:
                io.sentry.util.a.p(owner, "this$0");
                if (!g_2.z()) {
                    d_2.o(new DelayedSessionTask(owner, requestCode, 1));
                    f_2 subscription = (f_2) owner.c_3;
                    if (subscription != null) {
                        subscription.dispose();
                    }
                    // Clearing c_3 after dispose lets later null checks on it skip a second
                    // dispose.
                    owner.c_3 = null;
                    return;
                }
                return;
            default:
                io.sentry.util.a.p(owner, "this$0");
                m_2 instance = m_2.a();
                if (instance != null) {
                    instance.b(new SessionRunnable(requestCode, owner, 3));
                    return;
                }
                return;
        }
    }
}
