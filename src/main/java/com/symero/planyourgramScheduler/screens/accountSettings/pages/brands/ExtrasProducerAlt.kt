/*
 * Supplies CreationExtras for a view model lookup, preferring a caller-given producer and falling
 * back to the owner's defaults.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ExtrasProducerAlt(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  override operator fun invoke(): CreationExtras {
    val defaultViewModelCreationExtras: CreationExtras? = extrasProducer?.invoke()
    // A null producer and a producer that returns null both fall through to the owner, so the lazy
    // owner is read only then.
    if (defaultViewModelCreationExtras != null) return defaultViewModelCreationExtras
    val owner = ownerDelegate.value
    // An owner without a default factory gives CreationExtras.Empty, so the result is never null.
    return if (
      owner is HasDefaultViewModelProviderFactory
    ) owner.defaultViewModelCreationExtras else CreationExtras.Empty
  }
}
