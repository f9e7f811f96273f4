/*
 * Supplies the CreationExtras used when building a ViewModel, and works them out again on each
 * call rather than holding a fixed value.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class EllaRioFragmentCreationExtrasCopy(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * The owner is only resolved when no producer is given, because the producer's non-null result
     * ends the chain; an owner without default extras yields CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        // Producer first, then the owner's defaults, then empty extras
        return extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
