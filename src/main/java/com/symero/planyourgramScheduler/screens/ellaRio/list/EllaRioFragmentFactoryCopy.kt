/*
 * Picks the ViewModelProvider.Factory for a ViewModel, preferring the default factory of a lazily
 * resolved owner and otherwise using the given fragment's.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class EllaRioFragmentFactoryCopy(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    /**
     * Reading owner.value forces the Lazy on the first call, and later calls reuse that same
     * owner; the cast is a safe cast, so an owner of another type falls through instead of
     * throwing.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Falls back to the fragment's own factory when the owner has none
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
