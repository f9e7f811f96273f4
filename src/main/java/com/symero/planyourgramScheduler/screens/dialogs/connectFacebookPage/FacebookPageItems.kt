/*
 * Turns fetched Facebook page data into list items filtered by a text, marking pages already
 * attached as FB accounts to the chosen workspace.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage

import com.symero.planyourgramScheduler.data.model.fbAuthResp.fbAccount.Data
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts

internal fun buildFacebookPageItems(
    workspaces: List<BusinessesWithAccounts>,
    fbData: List<Data>,
    errMsg: String,
    businessId: Int?
):List<FacebookPageItem>
{
        // A missing workspace or account list gives an empty list, so no item is marked connected.
        val facebookPageIds =
            workspaces.find { workspace ->
                workspace.business?.id == businessId
            }?.accounts?.filter { account ->
                account.platform == "FB"
            }?.mapNotNull { account -> account.facebookPageId } ?: emptyList()

        return fbData.filter {
            // Case-insensitive match, so an empty errMsg keeps every page.
            it.name.contains(errMsg, true)
        }.map { item ->
            item.let {
                // A non-numeric page id becomes -1 both here and in the connected check.
                FacebookPageItem(
                    item.id.toLongOrNull() ?: -1L,
                    item.name,
                    item.picture.data.url ?: "",
                    facebookPageIds.contains(item.id.toLongOrNull() ?: -1L)
                )
            }
        }
    }
