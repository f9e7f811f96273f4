/*
 * Runnable that deletes rows from the diagnostics_custom_traces table of the owner's trace cache
 * while holding the owner's lock. Kind 0 deletes with no condition, clearing the table; every
 * other kind passes the condition "duration = -1".
 */
package cachemanager;

import kotlin.jvm.internal.Intrinsics;

public final class CacheClearTask implements Runnable {

    public final int kind;

    public final CacheHolder owner;

    public CacheClearTask(CacheHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        CacheHolder cacheHolder = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(cacheHolder, "this$0");
                // Only code that synchronizes on this same holder's lock is kept out while the
                // delete runs.
                synchronized (cacheHolder.lock) {
                    cacheHolder.cacheManager.tracesDbHelper.database.delete("diagnostics_custom_traces", null, null);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(cacheHolder, "this$0");
                // Only traces that never finished are removed.
                synchronized (cacheHolder.lock) {
                    cacheHolder.cacheManager.tracesDbHelper.database.delete("diagnostics_custom_traces", "duration = -1", null);
                }
                return;
        }
    }
}
