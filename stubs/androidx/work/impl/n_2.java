/*
 * Stand-in for androidx.work.impl.n_2, an R8-merged name (no published library has it) of the bug-report SDK's
 * session replay monitoring store task: kind 1, on the store's executor, the operation run on each folder of the
 * sessions selected in the store's folder, what it gives (not null) collected; none before the store has its folder.
 */
package androidx.work.impl;

import com.instabug.library.norlavo.monitoring.NorlaVoDataStore;
import com.instabug.library.norlavo.monitoring.SessionDirectory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ops.StoreOperation;
import selectors.SessionIdsSelector;

public final class n_2 implements Callable<List> {
    private final StoreOperation operation;
    private final int kind;
    private final SessionIdsSelector selector;
    private final NorlaVoDataStore store;

    public n_2(StoreOperation operation, int kind, SessionIdsSelector selector, NorlaVoDataStore store) {
        this.operation = operation;
        this.kind = kind;
        this.selector = selector;
        this.store = store;
    }

    @Override
    public List call() {
        List results = new ArrayList();
        if (kind == 1) {
            for (SessionDirectory session : selector.select(store.directory)) {
                Object result = operation.apply(session);
                if (result != null) {
                    results.add(result);
                }
            }
        }
        return results;
    }
}
