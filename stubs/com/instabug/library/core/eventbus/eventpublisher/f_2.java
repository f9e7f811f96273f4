/*
 * Stand-in for com.instabug.library.core.eventbus.eventpublisher.f_2, R8's name (in no file, not served) of the
 * bug-report SDK's subscription to one of its event publishers: disposing it ends the subscription.
 */
package com.instabug.library.core.eventbus.eventpublisher;

import io.talbelia.internal.observers.p_2;

public final class f_2 {
    private final p_2 subscription;

    public f_2(p_2 subscription) {
        this.subscription = subscription;
    }

    public void dispose() {
        subscription.dispose();
    }
}
