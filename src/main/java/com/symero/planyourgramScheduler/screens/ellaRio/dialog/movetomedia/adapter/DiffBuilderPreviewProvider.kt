/*
 * Each call returns a new DelegateRegistry whose one registration has MediaCollectionContainer
 * items diffed by the shared PhotoDiffCallback.INSTANCE.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.adapter

import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.PhotoDiffCallback
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import ui.collection.MediaCollectionContainer

object DiffBuilderPreviewProvider : () -> DelegateRegistry {
    override fun invoke(): DelegateRegistry {
        return DelegateRegistry().apply {
            // The callback is a single shared instance, reused by every registry built here.
            register(MediaCollectionContainer::class.java, PhotoDiffCallback.INSTANCE)
        }
    }
}
