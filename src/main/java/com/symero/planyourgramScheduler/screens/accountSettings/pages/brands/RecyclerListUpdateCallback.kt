/*
 * Pushes a new list of delegate items into the fragment's workspace adapter through
 * updateListWithDiff, passing the fragment's diff builder and null as the last argument.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import adapterutils.updateListWithDiff

internal class RecyclerListUpdateCallback(
    private val fragment: SettingsBrandsFragment
) : (List<DelegateItem>) -> Unit {

    override fun invoke(state: List<DelegateItem>) {
        updateListWithDiff(
            fragment.workspaceAdapter,
            state,
            fragment.diffBuilder,
            null
        )
    }
}
