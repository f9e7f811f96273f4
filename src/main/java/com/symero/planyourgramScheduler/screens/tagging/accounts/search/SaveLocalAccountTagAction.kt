/*
 * Wraps saving one account tag to the view model's local data source as a suspend action that runs
 * when the object is invoked.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts.search

import com.symero.planyourgramScheduler.data.model.instagram.InstaAccountResponse

class SaveLocalAccountTagAction(
    private val viewModel: AccountsTagsSearchViewModel, private val tag: InstaAccountResponse
) {
    suspend operator fun invoke() {
        viewModel.dataSource.insertLocalAccountTag(tag)
    }
}
