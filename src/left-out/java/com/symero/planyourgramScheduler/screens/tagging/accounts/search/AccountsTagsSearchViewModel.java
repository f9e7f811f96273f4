package com.symero.planyourgramScheduler.screens.tagging.accounts.search;

import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

import app.jalmeria.DBUtil;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.screens.IdleState;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import kotlinx.coroutines.flow.internal.i_2;
import kotlinx.coroutines.flow.t2_2;
import kotlinx.coroutines.flow.t_2;

/**
 * Holds the account search pipeline: queries go into a channel, and results come from the latest
 * query only.
 */
public final class AccountsTagsSearchViewModel extends m1_2 {
    public int shouldScrollToTop;
    public final DataSource dataSource;
    public final kotlinx.coroutines.channels.c_2 searchQueries;
    public final i_2 searchResults;
    public final q0_2 mutableEvents;
    public final q0_2 events;
    public final t2_2 uiState;

    public AccountsTagsSearchViewModel(DataSource dataSource) {
        io.sentry.util.a.p(dataSource, "dataSource");
        this.dataSource = dataSource;
        // The query channel is created here, before the results flow that reads from it.
        this.searchQueries = DBUtil.createChannel(-2, null, 6);
        // Transform-latest drops work for an older query when a newer one arrives, so stale
        // results are not emitted.
        this.searchResults = FlowUtils.transformLatest(new kotlinx.coroutines.flow.d_2(this.searchQueries, false),
                new AccountsTagsSearchFragmentViewModel$special$$inlined$flatMapLatest$1(null, this));
        this.mutableEvents = new q0_2();
        this.events = this.mutableEvents;
        // The UI starts in the idle state until the first search emits.
        this.uiState = t_2.c(IdleState.instance);
    }
}
