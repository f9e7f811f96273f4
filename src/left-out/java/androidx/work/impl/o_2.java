/*
 * Runs one of two deferred calls as a Runnable, chosen by b: kind 0 calls c on a p_2 with a WorkId
 * and the flag, and any other kind passes a NexusWrapper, a NexusConfig and the flag to
 * NexusWrapper.a.
 */
package androidx.work.impl;

import io.intercom.android.nexus.NexusConfig;
import io.intercom.android.sdk.NexusWrapper;

import workmodel.WorkId;

public final class o_2 implements Runnable {
    public final int b;
    public final Object d;
    public final Object e;
    public final boolean c;

    public o_2(Object target, int kind, Object argument, boolean flag) {
        this.b = kind;
        this.d = target;
        this.e = argument;
        this.c = flag;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                p_2 processor = (p_2) this.d;
                processor.c((WorkId) this.e, this.c);
                break;
            default:
                NexusWrapper nexusWrapper = (NexusWrapper) this.d;
                NexusWrapper.a(nexusWrapper, (NexusConfig) this.e, this.c);
                break;
        }
    }
}
