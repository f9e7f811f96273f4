/*
 * Returns the ViewModelStore of the lazily held owner; the first call initializes the lazy and
 * later calls reuse that same owner.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OwnerStoreProducer(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore {
    return ownerDelegate.value.viewModelStore
  }
}
