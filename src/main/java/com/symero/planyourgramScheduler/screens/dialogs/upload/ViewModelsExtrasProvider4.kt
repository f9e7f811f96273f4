/*
 * Resolves view-model creation extras lazily: an explicit producer wins, then the owner's default
 * extras, and an empty set otherwise.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the creation extras, falling back to the owner's defaults
class ViewModelsExtrasProvider4(
  private val extrasProducer: (() -> CreationExtras)?,
  private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val result = extrasProducer?.invoke()
    // When the producer returns a non-null result, it is used as is and the owner Lazy is never
    // resolved.
    if (result != null) return result
    val owner = owner.value
    val defExtras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
    return defExtras ?: CreationExtras.Empty
  }
}
