package com.symero.planyourgramScheduler.screens.dialogs.upload

import androidx.lifecycle.ViewModelStoreOwner

// Resolves the owner from the owner producer
class ViewModelsOwnerProvider7(
  private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
  /**
   * Throws a ClassCastException if the producer returns something that is not a
   * ViewModelStoreOwner.
   */
  override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
