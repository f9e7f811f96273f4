package com.symero.planyourgramScheduler.core.ktx.paging;

import androidx.lifecycle.w_2;
import androidx.paging.l2_2;

import com.symero.planyourgramScheduler.screens.IdleState;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import io.sentry.util.a;

import kotlinx.coroutines.flow.f2_2;
import kotlinx.coroutines.flow.m2_2;
import kotlinx.coroutines.flow.w0_2;

public abstract class PagingExtensionsKt {
    /**
     * Exposes load states as a state flow that starts in IdleState and keeps its upstream alive
     * for 5000 ms after the last subscriber leaves, so a quick resubscribe, such as on rotation,
     * does not restart it.
     */
    public static final f2_2 toPagingUiStateFlow(l2_2 loadStateHolder, w_2 coroutineScope) {
        a.p(loadStateHolder, "<this>");
        return FlowUtils.stateIn(w0_2.a(new LoadStateKt$toPagingUiStateFlow$1(loadStateHolder, null),
                loadStateHolder.d), coroutineScope, m2_2.a(5000L, 2), IdleState.INSTANCE);
    }
}
