/*
 * Picks the view model factory: the owner's default factory when the owner offers one, otherwise
 * the fragment's own default factory.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class FactoryProducerAlt(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<Factory>(0), Function0<Factory> {
  override operator fun invoke(): Factory {
    val owner = ownerDelegate.value
    // Reading ownerDelegate.value initializes the lazy owner on the first call; the fragment is
    // the fallback when the owner is not a HasDefaultViewModelProviderFactory.
    return (if (
      owner is HasDefaultViewModelProviderFactory
    ) owner.defaultViewModelProviderFactory else null) ?: fragment.defaultViewModelProviderFactory
  }
}
