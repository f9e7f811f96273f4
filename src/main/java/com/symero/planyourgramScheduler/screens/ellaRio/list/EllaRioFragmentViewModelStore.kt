/*
 * Gives the ViewModelStore of a lazily resolved owner.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class EllaRioFragmentViewModelStore(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The first call forces the Lazy to create the owner, and every later call reads that same
        // cached owner's store.
        return owner.value.viewModelStore
    }
}
