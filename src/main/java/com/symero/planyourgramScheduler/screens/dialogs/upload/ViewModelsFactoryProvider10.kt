/*
 * Chooses the ViewModelProvider.Factory for an owner that is resolved lazily, reading the owner
 * only when this is invoked.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the owner's default factory, falling back to the fragment's
class ViewModelsFactoryProvider10(
  private val fragment: Fragment,
  private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = owner.value
    // If the owner has no default-factory support, or supplies null, the fragment's own default
    // factory is used instead.
    val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    return if (factory != null) factory else fragment.defaultViewModelProviderFactory
  }
}
