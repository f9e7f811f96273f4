/*
 * Builds a delegate registry that maps each workspace list item class to the diff callback used to
 * compare items of that class. The lambda creates a new DelegateRegistry on every call and fills
 * its diffCallbacks map, so each caller gets its own registry.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.screens.workspace.delegates.AccountItem
import com.symero.planyourgramScheduler.screens.workspace.delegates.AccountItemDiffCallback
import com.symero.planyourgramScheduler.screens.workspace.delegates.AccountSettingsDiffCallback
import com.symero.planyourgramScheduler.screens.workspace.delegates.BrandDividerItem
import com.symero.planyourgramScheduler.screens.workspace.delegates.BrandHeaderDiffCallback
import com.symero.planyourgramScheduler.screens.workspace.delegates.BrandHeaderItem
import com.symero.planyourgramScheduler.screens.workspace.delegates.DelegateItemDiffCallback
import com.symero.planyourgramScheduler.screens.workspace.delegates.EmptyAccountDiffCallback
import com.symero.planyourgramScheduler.screens.workspace.delegates.EmptyAccountItem
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceFooterItem
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceHeaderItem
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceItemDiffCallback
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry

/**
 * This is a lambda and not a registry, so callers must invoke it, and each invocation yields a
 * separate instance.
 */
val diffBuilder = {
    DelegateRegistry().apply {
        diffCallbacks.put(WorkspaceHeaderItem::class.java, WorkspaceItemDiffCallback)
        diffCallbacks.put(BrandHeaderItem::class.java, BrandHeaderDiffCallback)
        diffCallbacks.put(AccountItem::class.java, AccountItemDiffCallback)
        diffCallbacks.put(EmptyAccountItem::class.java, EmptyAccountDiffCallback)
        // Dividers use the general DelegateItemDiffCallback instead of a callback of their own.
        diffCallbacks.put(BrandDividerItem::class.java, DelegateItemDiffCallback)
        diffCallbacks.put(WorkspaceFooterItem::class.java, AccountSettingsDiffCallback)
    }
}
