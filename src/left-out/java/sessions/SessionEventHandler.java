/*
 * Event callback whose kind picks the reaction; both paths cast the event to CoreEvent, so any
 * other event type fails with ClassCastException. Kind 0 ignores events unless io.sentry.util.a.j
 * accepts their type together with "session". For a SessionEvent while g_2.z() is false, it passes
 * a kind-3 SessionRunnable to m_2.a(), and in every accepted case it disposes and clears the
 * owner's c_3 subscription. Any other kind answers each TriggerEvent by handing d_2.l a kind-0
 * DelayedSessionTask with 1000L, and that task repeats the z() check when it runs.
 */
package sessions;

import android.support.v4.media.session.u_2;

import com.instabug.library.core.eventbus.eventpublisher.f_2;
import com.instabug.library.core.eventbus.eventpublisher.g_2;
import com.instabug.library.m_2;
import com.instabug.library.util.threading.d_2;

import coreevents.CoreEvent;
import coreevents.SessionEvent;
import coreevents.TriggerEvent;
import tasks.SessionRunnable;

public final class SessionEventHandler implements g_2 {

    public final int kind;

    public final u_2 owner;

    public final int requestCode;

    public SessionEventHandler(u_2 owner, int requestCode, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override // com.instabug.library.core.eventbus.eventpublisher.g_2
    public final void a(Object event) {
        int kind = this.kind;
        int requestCode = this.requestCode;
        u_2 owner = this.owner;
        switch (kind) {
            case 0:
                CoreEvent coreEvent = (CoreEvent) event;
                io.sentry.util.a.p(owner, "this$0");
                io.sentry.util.a.p(coreEvent, "ibgSdkCoreEvent");
                if (!io.sentry.util.a.j(coreEvent.type, "session")) {
                    return;
                }
                // An accepted event that is not a SessionEvent, or z() returning true, skips the
                // runnable but still reaches the disposal below.
                if ((coreEvent instanceof SessionEvent) && !com.instabug.library.core.g_2.z()) {
                    m_2 instance = m_2.a();
                    if (instance != null) {
                        instance.b(new SessionRunnable(requestCode, owner, 3));
                    }
                }
                // Stop listening once the session event has been handled.
                f_2 subscription = (f_2) owner.c_3;
                if (subscription != null) {
                    subscription.dispose();
                }
                owner.c_3 = null;
                return;
            default:
                CoreEvent triggerCandidate = (CoreEvent) event;
                io.sentry.util.a.p(owner, "this$0");
                io.sentry.util.a.p(triggerCandidate, "coreEvent");
                if (triggerCandidate instanceof TriggerEvent) {
                    d_2.l(new DelayedSessionTask(owner, requestCode, 0), 1000L);
                    return;
                }
                return;
        }
    }
}
