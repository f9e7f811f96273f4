/*
 * Each call builds a new DelegateRegistry whose delegates map keys the MediaCollection class to
 * the single CollectionItemDiffCallback.INSTANCE, so diffing can look that callback up by item
 * class.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionItemDiffCallback
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import ellario.MediaCollection

object DiffBuilderProvider : () -> DelegateRegistry {
    override fun invoke(): DelegateRegistry {
        return DelegateRegistry().apply {
            delegates.put(MediaCollection::class.java, CollectionItemDiffCallback.INSTANCE)
        }
    }
}
