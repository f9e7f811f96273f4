package callbacks;

import app.futures.CancellableFuture;

/**
 * Completes the owner's future with an outcome: kind 1 with the value, kind 0 with the failure (a Throwable).
 */
public final class FutureNotifier implements Runnable {
    public final CancellableFuture owner;
    public final Object outcome;
    public final int kind;

    public FutureNotifier(CancellableFuture owner, Object outcome, int kind) {
        this.owner = owner;
        this.outcome = outcome;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            owner.future.complete(outcome);
        } else {
            owner.future.completeExceptionally((Throwable) outcome);
        }
    }
}
