package com.symero.planyourgramScheduler.utils.rv.delegate;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Batches the diff's updates into the adapter and runs an optional callback once they are
 * dispatched.
 */
public final class DragSwipeHelper extends BatchingListUpdateCallback {
    public final Function0 onAction;

    public DragSwipeHelper(RecyclerView.Adapter adapter, Function0 onAction) {
        super(new AdapterListUpdateCallback(adapter));
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.onAction = onAction;
    }

    @Override
    public final void dispatchLastEvent() {
        super.dispatchLastEvent();
        // Runs the optional callback after the base handling.
        Function0 action = this.onAction;
        if (action != null) {
            action.invoke();
        }
    }
}
