/*
 * Passes each combined set of workspaces, selected accounts and error text to onUpdateAccountData,
 * moving reconnectType to the last argument and adding no logic of its own.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount

import com.symero.planyourgramScheduler.data.model.fbAuthResp.fbAccount.Data
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts

suspend fun BusinessAccountsModel.collectAccountData(businessId: Int?,
                                                     reconnectType: BusinessIGReconnectType?, workspaceList: List<BusinessesWithAccounts>,
                                                     userAccountList: List<Data>,
                                                     originalUserData: String?
) {
    onUpdateAccountData(businessId, workspaceList, userAccountList, originalUserData, reconnectType)
}
