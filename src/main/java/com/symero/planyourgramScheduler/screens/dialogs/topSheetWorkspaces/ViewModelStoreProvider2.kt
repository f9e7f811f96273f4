package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStore of the lazily resolved owner
 */
class ViewModelStoreProvider2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * Reading the lazy value resolves the owner on first call only.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
