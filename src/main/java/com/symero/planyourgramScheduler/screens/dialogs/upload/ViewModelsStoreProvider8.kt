/*
 * Returns the owner's view-model store, resolving the owner Lazy on the first call only.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the owner's view-model store
class ViewModelsStoreProvider8(
  private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
