/*
 * Copies one collection's containers onto the active account's grid, raising deleteEnabledLive
 * during the request and sending the container type to snackbarLive on success.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.data.model.ContainerType

internal suspend fun EllaRioViewModel.saveMediaContainerToGrid(
    containerType: ContainerType,
    containers: List<String>,
    collectionId: String,
) {
    deleteEnabledLive.value = true
    val activeAccountId = state.activeUser.activeAccountId ?: return
    // The containers are passed both as a plain list and keyed by their collection id.
    val map = mapOf(collectionId to containers)
    val result = dataSource.addContainersFromCollectionToGrid(
        activeAccountId,
        containerType,
        containers,
        map,
        state.platform,
    )
    deleteEnabledLive.value = false
    if (result.success != null) {
        snackbarLive.value = containerType
    }
}
