/*
 * Callback that takes a new workspace item list and applies it to the activity's workspace adapter
 * through ListDiffUtils, using the activity's diff builder and null as the last argument.
 */
package com.symero.planyourgramScheduler.screens.main

import support.ListDiffUtils
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem

private class WorkspaceListUpdater(private val activity: MainActivity) : (List<DelegateItem>) -> Unit {
    override fun invoke(list: List<DelegateItem>) {
        ListDiffUtils.updateListWithDiff(
            activity.workspaceAdapter,
            list,
            activity.diffBuilder,
            null
        )
    }
}
