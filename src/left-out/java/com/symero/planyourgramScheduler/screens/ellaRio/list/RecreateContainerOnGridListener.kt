package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.data.model.ContainerType

/**
 * Holds the container id so that the type chosen later recreates that same container on the grid.
 */
class RecreateContainerOnGridListener(
    private val fragment: EllaRioFragment,
    private val containerId: String
) : (ContainerType) -> Unit {
    override fun invoke(containerType: ContainerType) {
        fragment.viewModel.recreateContainerOnGrid(containerId, containerType)
    }
}
