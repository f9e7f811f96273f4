/*
 * Callback interface that receives a selected account's id, network and one further user id.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts;

public interface AccountSelectionListener  {


        void onAccountSelected(Integer accountId, String network, String canvaUserId);
}
