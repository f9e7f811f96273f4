package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.data.model.ContainerType

/**
 * Passes the container type chosen for a move to the grid straight to the view model's
 * onMoveToGrid.
 */
class MoveToGridContainerTypeListener(
    private val fragment: EllaRioFragment
) : (ContainerType) -> Unit {
    override fun invoke(cType: ContainerType) {
        fragment.viewModel.onMoveToGrid(cType)
    }
}
