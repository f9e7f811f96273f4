/*
 * Collects flow values for the account tag search screen, and kind decides what a value means.
 * Kind 0 treats each value as a query string and hands it to the fragment's view model. Every
 * other kind treats it as a UiState, stores it in the view model's uiState and keeps the
 * fragment's scroll-to-top flag in step. The fragment's viewModel must be set before the first
 * value arrives, or emit throws.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts.search;

import com.symero.planyourgramScheduler.screens.LoadingState;
import com.symero.planyourgramScheduler.screens.ToggleState;
import com.symero.planyourgramScheduler.screens.UiState;

import kotlin.v_2;

import kotlinx.coroutines.flow.i_2;

public final class AccountsTagsSearchCollector implements i_2 {
    public final int kind;
    public final AccountsTagsSearchFragment fragment;

    public AccountsTagsSearchCollector(AccountsTagsSearchFragment accountsTagsSearchFragment, int kind) {
        this.kind = kind;
        this.fragment = accountsTagsSearchFragment;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.d_2 continuation) {
        v_2 unit = v_2.a;
        int kind = this.kind;
        AccountsTagsSearchFragment accountsTagsSearchFragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    // The cast holds only when the flow bound to kind 0 emits strings; any other
                    // value fails here with ClassCastException.
                    String qq = (String) value;
                    AccountsTagsSearchViewModel accountsTagsSearchViewModel = accountsTagsSearchFragment.viewModel;
                    if (accountsTagsSearchViewModel == null) {
                        io.sentry.util.a.R("viewModel");
                        throw null;
                    }
                    accountsTagsSearchViewModel.searchQueries.a(qq);
                    return unit;
                }
            default:
                {
                    UiState uiState = (UiState) value;
                    AccountsTagsSearchViewModel accountsTagsSearchViewModel2 = accountsTagsSearchFragment.viewModel;
                    if (accountsTagsSearchViewModel2 == null) {
                        io.sentry.util.a.R("viewModel");
                        throw null;
                    }
                    accountsTagsSearchViewModel2.uiState.j(uiState);
                    // A ToggleState records whether loading is switched on. Each LoadingState that
                    // arrives while firstLoad is true scrolls the list back to position 0. Nothing
                    // here clears the flag, so later LoadingStates keep scrolling until a
                    // ToggleState with enabled false arrives.
                    if (uiState instanceof ToggleState) {
                        accountsTagsSearchFragment.firstLoad = ((ToggleState) uiState).enabled;
                    } else if (uiState instanceof LoadingState) {
                        if (accountsTagsSearchFragment.firstLoad) {
                            accountsTagsSearchFragment.getBinding().recyclerView.scrollToPosition(0);
                        }
                    }
                    return unit;
                }
        }
    }
}
