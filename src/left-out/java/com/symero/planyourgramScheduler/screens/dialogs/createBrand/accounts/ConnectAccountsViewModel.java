package com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts;

import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

/**
 * Screen contract: subscribe to a workspace, then watch the accounts live data for results.
 */
public abstract  class ConnectAccountsViewModel extends m1_2 {
        public abstract void subscribeWorkspace(int workspaceId, Integer workspaceAccountId);


        public abstract q0_2 getAccountsLiveData();
}
