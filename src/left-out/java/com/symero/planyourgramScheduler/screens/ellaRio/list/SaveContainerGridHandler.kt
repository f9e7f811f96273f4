/*
 * Saves one container to the grid as the chosen container type. It finds the container in the view
 * model's state by ID, then launches saveMediaContainerToGrid on the Default dispatcher in the
 * view model's scope.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listutils.ListUtils
import media.MediaBase

class SaveContainerGridHandler(
    private val fragment: EllaRioFragment,
    private val containerId: String
) : (ContainerType) -> Unit {
    override fun invoke(containerType: ContainerType) {
        val vm = fragment.viewModel
        // Returns silently if no item has this ID, if the match is not a MediaBase, or if its
        // collectionId is null. If IDs repeat, the first match wins.
        val mediaToSave = vm.state.ellaRio
            .map { it.item }
            .filterNotNull()
            .firstOrNull { it.id == containerId } as? MediaBase
            ?: return
        val collectionId = mediaToSave.collectionId ?: return
        val listToMove = ListUtils.listOfOne(containerId)
        vm.viewModelScope.launch(Dispatchers.Default) {
            saveMediaContainerToGrid(vm, containerType, listToMove, collectionId)
        }
    }
}
