/*
 * Chooses the CreationExtras for view model creation: the producer's result first, else the
 * owner's default extras, else CreationExtras.Empty.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the produced extras, else the owner's default extras, else empty extras
 */
class CreationExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // When a producer is present its result returns at once, and the lazy owner is never read.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
