/*
 * Concrete view model that exposes a LiveData of HasPlatform entries and starts workspace loading
 * in a coroutine tied to the view model's lifetime. subscribeWorkspace returns at once, and any
 * results must come later through accountsLiveData, which starts with no value set.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectAccountsViewModelImpl extends ConnectAccountsViewModel {
    public final DataSource repository;
    public final MutableLiveData<java.util.List<HasPlatform>> accountsLiveData;
    public AccountsViewData viewData;

    public ConnectAccountsViewModelImpl(DataSource repository) {
            super();
            Intrinsics.checkNotNullParameter(repository, "repository");
            this.repository = repository;
        this.accountsLiveData = new MutableLiveData<>();
        // The initial view data is isNude true with an empty list, set before any workspace is
        // subscribed.
        this.viewData = new AccountsViewData(true, EmptyList.INSTANCE);
        }

    @Override
        public MutableLiveData<java.util.List<HasPlatform>> getAccountsLiveData() {
            return accountsLiveData;
        }

    @Override
        public void subscribeWorkspace(int workspaceId, Integer workspaceAccountId) {
            // Runs the subscription in the view model's own scope on the IO dispatcher (the
            // workspace is read from the database).
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConnectAccountsViewModelImpl$subscribeWorkspace$1(this, workspaceId, workspaceAccountId, null));
        }
    }
