/*
 * Runs one of two actions on a pair of sessions, chosen by kind. Kind 0 unregisters the first
 * session and then runs its close steps with the second. Any other kind only forwards the second
 * session to the first one's f listener.
 */
package androidx.camera.camera2.internal;

import java.util.Objects;

public final class DeferredCloseTask implements Runnable {
    public final int kind;
    public final i2_2 first;
    public final i2_2 second;

    public DeferredCloseTask(i2_2 session, i2_2 otherSession, int i) {
        this.kind = i;
        this.first = session;
        this.second = otherSession;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                i2_2 closingSession = this.first;
                i2_2 callbackSession = this.second;
                o1_2 registry = closingSession.b;
                // Removal from both registry collections happens under registry.b before any
                // callback runs, so the callbacks see the session already unregistered.
                synchronized(registry.b) {
                    registry.c.remove(closingSession);
                    registry.d.remove(closingSession);
                }
                closingSession.i(callbackSession);
                Objects.requireNonNull(closingSession.f);
                closingSession.f.e(callbackSession);
                return;
            default:
                i2_2 notifyingSession = this.first;
                // requireNonNull throws NullPointerException if the listener is absent, before any
                // call is made.
                Objects.requireNonNull(notifyingSession.f);
                notifyingSession.f.i(this.second);
                return;
        }
    }
}
