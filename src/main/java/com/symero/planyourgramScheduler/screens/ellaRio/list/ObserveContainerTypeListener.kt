package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.data.model.ContainerType

/**
 * Relays each container type to the fragment's callback; when findCallback returns null, the
 * update is dropped.
 */
class ObserveContainerTypeListener(
    private val fragment: EllaRioFragment
) : (ContainerType) -> Unit {
    override fun invoke(type: ContainerType) {
        fragment.findCallback()?.setContainerType(type)
    }
}
