/*
 * Abstract contract for the account-connection view model: it starts loading a workspace's
 * accounts and exposes them as observable HasPlatform entries.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract  class ConnectAccountsViewModel extends ViewModel {
        public abstract void subscribeWorkspace(int workspaceId, Integer workspaceAccountId);


        public abstract MutableLiveData<java.util.List<HasPlatform>> getAccountsLiveData();
}
