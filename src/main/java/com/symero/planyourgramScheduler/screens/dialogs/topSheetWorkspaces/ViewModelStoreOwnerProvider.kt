/*
 * Narrows an untyped owner producer to a ViewModelStoreOwner for lazy view model lookup.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the produced owner as a ViewModelStoreOwner
 */
class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any
) : Function0<ViewModelStoreOwner> {
    /**
     * A result that is not a ViewModelStoreOwner throws ClassCastException at this cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
