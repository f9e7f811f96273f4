package com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts;

import androidx.lifecycle.l_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.l0;

/**
 * Starts with isNude true and no ids, until a workspace subscription produces data.
 */
public final class ConnectAccountsViewModelImpl extends ConnectAccountsViewModel {
    public final DataSource repository;
    public final q0_2 accountsLiveData;
    public AccountsViewData viewData;

    public ConnectAccountsViewModelImpl(DataSource repository) {
            super();
            io.sentry.util.a.p(repository, "repository");
            this.repository = repository;
        this.accountsLiveData = new q0_2();
        this.viewData = new AccountsViewData(true, EmptyList.INSTANCE);
        }

    @Override
        public q0_2 getAccountsLiveData() {
            return accountsLiveData;
        }

    @Override
        public void subscribeWorkspace(int workspaceId, Integer workspaceAccountId) {
            // Runs the subscription in the view model's own scope on the l0.c dispatcher; the
            // trailing 2 marks the start argument as defaulted, so the null passed for it is
            // ignored.
            d0_2.D(l_2.l(this), l0.c, null, new ConnectSocialAccountsViewModelImpl$subscribeWorkspace$1(this, workspaceId, workspaceAccountId, null), 2);
        }
    }
