/*
 * Runnable that carries one key and a mode, and edits a SessionCleanser's flag map when run. It
 * calls cleanse after a key is marked done or removed.
 */
package app.diagnostics3;

import kotlin.jvm.internal.Intrinsics;

public final class FlagUpdateTask implements Runnable {
    public final int key;
    public final int mode;
    public final SessionCleanser owner;

    public FlagUpdateTask(SessionCleanser owner, int key, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int key = this.key;
        SessionCleanser owner = this.owner;
        // Mode 0 registers the key, mode 1 marks it as done, any other mode unregisters it.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Registering a key that already exists leaves its value alone, so a key already
                // marked true is not reset to false.
                if (!owner.flags.containsKey(key)) {
                    owner.flags.put(key, Boolean.FALSE);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A key that was never registered is ignored, and no cleanse attempt follows.
                if (owner.flags.containsKey(key)) {
                    owner.flags.put(key, true);
                    owner.cleanse();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Removing a pending key can leave only true flags, so cleanse is tried again; for
                // example, removing key 2 from {1: true, 2: false} lets the action run.
                if (owner.flags.containsKey(key)) {
                    owner.flags.remove(Integer.valueOf(key));
                    owner.cleanse();
                    return;
                }
                return;
        }
    }
}
