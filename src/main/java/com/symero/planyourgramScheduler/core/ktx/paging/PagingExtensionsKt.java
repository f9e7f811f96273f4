/*
 * Converts a PagingDataAdapter's load states into a hot StateFlow of UiState that is shared within
 * the caller's coroutine scope.
 */
package com.symero.planyourgramScheduler.core.ktx.paging;

import androidx.paging.PagingDataAdapter;

import com.symero.planyourgramScheduler.screens.IdleState;
import com.symero.planyourgramScheduler.screens.UiState;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public abstract class PagingExtensionsKt {
    public static final StateFlow<UiState> toPagingUiStateFlow(PagingDataAdapter<?, ?> loadStateHolder, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(loadStateHolder, "<this>");
        // stateIn keeps the upstream running while there are collectors and for 5000 ms after the
        // last one leaves, so a collector that reconnects within 5 seconds reuses it.
        // Long.MAX_VALUE means the cached value is never reset. Collectors see IdleState.instance
        // until the first emission.
        return FlowKt.stateIn(LoadStateKtKt.toPagingUiStateFlow(loadStateHolder), coroutineScope,
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), IdleState.instance);
    }
}
