package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the container id so that the type chosen later recreates that same container on the grid.
 */
class RecreateContainerOnGridListener(
    private val fragment: EllaRioFragment,
    private val containerId: String
) : (ContainerType) -> Unit {
    override fun invoke(containerType: ContainerType) {
        // The request reads the database: run on the IO dispatcher, in the view model's scope (its LiveData are posted)
        fragment.viewModel.viewModelScope.launch(Dispatchers.IO) { fragment.viewModel.recreateContainerOnGrid(containerId, containerType) }
    }
}
