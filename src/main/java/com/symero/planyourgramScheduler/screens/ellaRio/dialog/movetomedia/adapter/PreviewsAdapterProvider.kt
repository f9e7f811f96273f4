/*
 * Each call builds a new RecyclerDelegationAdapter with PreviewItemDelegate as its one delegate.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.adapter

import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.PreviewItemDelegate
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter

class PreviewsAdapterProvider(
    private val holder: CollectionViewHolder
) : () -> RecyclerDelegationAdapter {
    override fun invoke(): RecyclerDelegationAdapter {
        // The scope is passed as a lambda, so the holder's lifecycleScope is read whenever the
        // adapter calls it, not once at construction.
        return RecyclerDelegationAdapter(
            { holder.lifecycleScope }
        ).apply {
            addDelegates(
                PreviewItemDelegate()
            )
        }
    }
}
