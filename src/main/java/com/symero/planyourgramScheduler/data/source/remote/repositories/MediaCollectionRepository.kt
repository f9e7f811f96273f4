/*
 * Keeps the remote service and the local store in step for collections of media containers, and
 * moves containers between collections and the account grid. Most methods send a request through
 * makeRequest first, then read the RequestResult and change local rows only when success, and
 * usually its data, is present. Container order travels as ordered id lists posted through
 * updateRemoteSequence with Action.sort or Action.delete. The sort values the server returns are
 * copied back onto the matching local containers. Media counts on collections are changed locally
 * by the number of ids moved, not re-read from the server.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.RemoteContainerType
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.media.ContainerSequence
import com.symero.planyourgramScheduler.data.model.media.FromType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaContainerRequestBody
import com.symero.planyourgramScheduler.data.model.mediacollection.Action
import com.symero.planyourgramScheduler.data.model.mediacollection.CreateMediaCollectionBody
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollection
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionType
import com.symero.planyourgramScheduler.data.model.mediacollection.SequenceMediaCollectionBody
import com.symero.planyourgramScheduler.data.model.mediacollection.SequenceMediaCollectionContainersBody
import com.symero.planyourgramScheduler.data.model.mediacollection.SequenceMediaCollectionContainersData
import com.symero.planyourgramScheduler.data.model.mediacollection.SequenceMediaCollectionData
import com.symero.planyourgramScheduler.data.model.mediacollection.UpdateMediaCollectionBody
import com.symero.planyourgramScheduler.data.model.webSocket.BaseWebSocketAction
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.remote.RemoteService

/**
 * Repository built on BaseRepository, which supplies localSource and makeRequest; each public
 * method below runs its own request-then-local-update sequence.
 */
class MediaCollectionRepository(
    localSource: LocalDataSource,
    override val remoteService: RemoteService,
    context: PlannApplication,
    userInfo: Account,
) : BaseRepository(localSource, remoteService, context, userInfo) {

    companion object {
        /**
         * Page size sent with every collection fetch and every container sequence update.
         */
        private const val LIMIT = 50
        /**
         * Name given to the collection made by createOnHoldCollection.
         */
        private const val ON_HOLD_NAME = "On Hold For Now"
    }

    /**
     * Removes ids from one collection on the server, and only on a successful response with data
     * unlinks them locally through removeLocalMediaContainersFromCollection.
     */
    private suspend fun removeContainersRemote(
        accountId: Int,
        collectionId: String,
        containersIdsToRemove: List<String>
    ): RequestResult<BaseDataModel<List<SequenceMediaCollectionContainersData>>> {
        val collection = localSource.getMediaCollection(collectionId)
        // The page sent with a sequence update comes from the stored collection, and falls back to
        // 1 when the collection or its page is missing.
        val collectionPage = collection?.page ?: 1

        val result = updateRemoteSequence(
            accountId,
            collectionPage,
            collectionId,
            containersIdsToRemove,
            Action.delete
        )
        if (result.success != null && result.success.data != null) {
            removeLocalMediaContainersFromCollection(collectionId, containersIdsToRemove)
        }
        return result
    }

    /**
     * Applies a server-returned sequence to the stored containers of one collection by matching
     * containerId to container id. Containers with no entry keep their old sort, and the whole
     * list is written back.
     */
    private fun updateLocalSequence(
        collectionId: String,
        containersSequence: List<SequenceMediaCollectionContainersData>
    ) {
        val containers = localSource.getMediaContainersWithCollectionId(collectionId)
        containersSequence.forEach {
            val container = containers?.find { container -> container.id == it.containerId }
            container?.sort = it.sort
        }
        // If no containers are stored for the collection, an empty list is passed, so nothing is
        // written.
        localSource.updateMediaContainers(containers ?: emptyList())
    }

    /**
     * Posts the ids to the grid sequence endpoint for the given container type with the action
     * "delete". On success with data it appends the same ids to the collection through
     * addNewContainersForCollection, whose own result is discarded.
     */
    suspend fun addContainerFromGridToMediaCollection(
        accountId: Int,
        collectionId: String,
        containerType: ContainerType,
        containersIds: List<Int>,
    ): RequestResult<BaseDataModel<List<ContainerSequence>>> {
        // If the account is not stored locally, the request still goes out with an empty uuid.
        val accountUuid = localSource.getUserAccountWithId(accountId)?.uuid.orEmpty()
        val result = makeRequest(
            remoteService.postContainersSequences(
                accountUuid = accountUuid,
                container = RemoteContainerType.toRemote(containerType).type,
                hashtagSetBody = MediaContainerRequestBody(
                    containerIds = containersIds.toIntArray(),
                    action = "delete"
                )
            )
        )
        if (result.success != null && result.success.data != null) {
            // update local collection
            addNewContainersForCollection(accountId, collectionId, containersIds)
        }
        return result
    }

    /**
     * Removes each map entry's ids from its source collection, stopping at the first failure. Then
     * it appends to the destination the ids from ownerCollectionIds that parse as Int; the map's
     * lists are used only for removal. Source collections handled before a failure stay changed.
     */
    suspend fun addContainersFromCollectionToAnotherCollection(
        destinationCollectionId: String,
        accountId: Int,
        ownerCollectionIds: List<String>,
        containersFromCollection: Map<String, List<String>>,
    ): RequestResult<BaseDataModel<List<SequenceMediaCollectionContainersData>>> {
        //first remove containers from source collection
        containersFromCollection.forEach {
            val removeContainersResult = removeContainersRemote(
                accountId,
                it.key,
                it.value
            )
            // A failure is turned into a message-only result, so the caller receives no data from
            // the removal.
            if (removeContainersResult.failure != null) return RequestResult.makeWithMessage(removeContainersResult.failure.message)
        }

        // add those containers to destination collection

        return addNewContainersForCollection(
            accountId,
            destinationCollectionId,
            ownerCollectionIds.mapNotNull { it.toIntOrNull() }
        )

    }

    /**
     * Moves containers out of collections and onto the end of the grid for containerType. It first
     * deletes them from each source collection on the server, then posts the full new grid order
     * with action "sort". Only if that post succeeds does it re-tag the local rows as grid
     * containers and lower each source collection's count.
     */
    suspend fun addContainersFromCollectionToGrid(
        accountId: Int,
        containerType: ContainerType,
        containersSelectedFromGridForMediaCollection: List<String>,
        containersSelectedFromCollectionForGrid: Map<String, List<String>>,
        network: String,
    ): RequestResult<BaseDataModel<List<SequenceMediaCollectionContainersData>>> {

        var result = RequestResult.make(BaseDataModel<List<SequenceMediaCollectionContainersData>>())
        // first remove containers from collection from remote
        containersSelectedFromCollectionForGrid.forEach {
            val collection = localSource.getMediaCollection(it.key)
            val collectionPage = collection?.page ?: 1
            // result is overwritten on each pass, so after the loop it holds the last collection's
            // removal response, and that is what the method finally returns.
            result = updateRemoteSequence(
                accountId,
                collectionPage,
                it.key,
                it.value,
                Action.delete
            )

            // Returns at the first failing collection; earlier collections were already changed on
            // the server and are not restored.
            if (result.failure != null) {
                return result
            }
        }

        // Stops when the last removal carried no success, so the grid is never updated without a
        // successful removal.
        if (result.success == null) return result

        // now move those containers to container grid
        val gridContainers = localSource.getMediaContainerWithAccountIdFromGrid(
            accountId,
            containerType
        ).sortedBy { it?.position }

        // update grid sequence with new containers
        val newGridContainersIds = gridContainers.mapNotNull { it?.id } + containersSelectedFromGridForMediaCollection.mapNotNull { it.toIntOrNull() }

        val accountUuid = localSource.getUserAccountWithId(accountId)?.uuid.orEmpty()
        val remoteUpdatedGridResult = makeRequest(
            remoteService.postContainersSequences(
                accountUuid = accountUuid,
                container = RemoteContainerType.toRemote(containerType).type,
                hashtagSetBody = MediaContainerRequestBody(
                    containerIds = newGridContainersIds.toIntArray(),
                    action = "sort"
                )
            )
        )

        if (remoteUpdatedGridResult.failure != null) {
            return RequestResult.makeWithMessage(remoteUpdatedGridResult.failure.message)
        }

        if (remoteUpdatedGridResult.success != null && remoteUpdatedGridResult.success.data != null) {

            // save the moved containers as grid containers with the new sequence

            val remainingGridContainers =
                localSource.getMediaContainers(newGridContainersIds)

            // Duplicates by id are dropped, keeping the first, so each container is updated and
            // saved once.
            val distinctRemainingGridContainers =
                remainingGridContainers.distinctBy { it.id }
            // The collection-tagged rows for all these ids are deleted before the re-tagged
            // objects are saved below with FromType.GRID.
            localSource.deleteMediaContainers(
                distinctRemainingGridContainers.map { it.id },
                FromType.MEDIA_COLLECTION
            )

            // Each returned sequence entry sets both sort and position to the server's sort, and
            // clears the collection link. Entries whose containerId is not among the loaded
            // containers are skipped.
            remoteUpdatedGridResult.success.data?.forEach {
                val container = distinctRemainingGridContainers.find { container ->
                    container.id == it.containerId
                }
                container?.mediaCollectionId = null
                container?.fromType = FromType.GRID
                container?.sort = it.sort
                container?.position = it.sort
                container?.containerType = containerType
                container?.accountId = accountId
                // For the "TIKTOK" network only media with isVideo exactly true are kept, so media
                // with a null isVideo are dropped too. Other networks keep postMedias unchanged.
                container?.postMedias = if(network == "TIKTOK"){
                    container?.postMedias?.filter{it.isVideo == true}?.toMutableList()
                }else{
                    container?.postMedias
                }
            }

            localSource.saveMediaContainers(distinctRemainingGridContainers)

            containersSelectedFromCollectionForGrid.forEach {
                val collection = localSource.getMediaCollection(it.key)
                // The count drops by the number of ids requested for that collection. A collection
                // that is not stored counts as 0, so removing two ids writes -2.
                val newCount = (collection?.totalMedia ?: 0) - it.value.size
                localSource.updateMediaCollectionMediasCount(it.key, newCount)
            }
        }
        return result
    }


    /**
     * Appends containerIds after the collection's current containers and posts the whole order
     * with Action.sort. For example, stored [4, 7] ordered by sort plus new [9] sends ["4", "7",
     * "9"]. On success with data it tags every returned container as a POST in this collection and
     * raises the count by containerIds.size.
     */
    suspend fun addNewContainersForCollection(
        accountId: Int,
        collectionId: String,
        containerIds: List<Int>
    ): RequestResult<BaseDataModel<List<SequenceMediaCollectionContainersData>>> {
        val oldContainerIds =
            localSource.getMediaContainersWithCollectionId(collectionId)
                ?.sortedBy { it.sort }?.map { it.id } ?: emptyList()

        val allIds = oldContainerIds + containerIds
        val collection = localSource.getMediaCollection(collectionId)
        val collectionPage = collection?.page ?: 1

        val result = updateRemoteSequence(
            accountId,
            collectionPage,
            collectionId,
            allIds.map { it.toString() },
            Action.sort
        )

        if (result.success != null && result.success.data != null) {
            // update containers to collection now
            // first fetch local containers
            val containers = localSource.getMediaContainers(allIds)
            val distinctContainers = containers.distinctBy { it.id }
            // Grid rows are deleted only for the newly added ids; old members are not touched by
            // this delete.
            localSource.deleteMediaContainers(containerIds, FromType.GRID)

            result.success.data?.forEach {
                val container =
                    distinctContainers.find { container -> container.id == it.containerId }
                container?.mediaCollectionId = collectionId
                container?.containerType = ContainerType.POST
                container?.fromType = FromType.MEDIA_COLLECTION
                container?.sort = it.sort
            }
            localSource.saveMediaContainers(distinctContainers)
            // The collection was read before the request, so the new count builds on the count
            // stored before this call.
            val oldCount = collection?.totalMedia ?: 0
            val newCount = containerIds.size + oldCount
            localSource.updateMediaCollectionMediasCount(collectionId, newCount)
        }
        return result
    }

    /**
     * Clears the whole local collection table through localSource.
     */
    fun clearEllaRio() = localSource.clearMediaCollectionTable()

    /**
     * Creates a collection on the server. On success with data it shifts the sort of every stored
     * record from getEllaRio up by one, saves the new collection, and posts an order with the new
     * id first.
     */
    suspend fun createMediaCollection(
        accountId: Int,
        name: String,
        status: MediaCollectionType
    ): RequestResult<BaseDataModel<MediaCollection>> {
        val userAccountUuid = localSource.getUserAccountWithId(accountId)?.uuid.orEmpty()
        val result = makeRequest(
            remoteService.createEllaRio(
                ccreateMediaCollectionBody = CreateMediaCollectionBody(
                    accountUuid = userAccountUuid,
                    name = name,
                    status = status
                )
            )
        )
        result.success?.let { mediaCreationresponse ->
            mediaCreationresponse.data?.let { newMediaCollection ->
                val mediaCollecitons = localSource.getEllaRio()
                val modifiedCollections =
                    mediaCollecitons.map { it.copy(sort = (it.sort) + 1) }
                localSource.updateEllaRio(modifiedCollections)
                localSource.saveMediaCollection(newMediaCollection)
                val allCollectionIds = modifiedCollections.sortedBy { it.sort }.map { it.id }
                val mutableIds = allCollectionIds.toMutableList()
                // The new id goes to the front, so for records A (1) and B (2) the posted order is
                // [new, A, B]. The server's reply then sets the local sorts through
                // updateSequenceEllaRio.
                mutableIds.add(0, newMediaCollection.id)
                updateSequenceEllaRio(accountId, mutableIds)
            }

        }
        return result
    }

    suspend fun createOnHoldCollection(
        accountId: Int
    ): RequestResult<BaseDataModel<MediaCollection>> = createMediaCollection(
        accountId = accountId,
        name = ON_HOLD_NAME,
        status = MediaCollectionType.on_hold
    )

    fun deleteLocalMediaCollection(collectionId: String) {
        localSource.deleteMediaCollection(collectionId)
    }

    /**
     * The local row is deleted whenever success is present, even when its data is null.
     */
    suspend fun deleteMediaCollection(collectionId: String): RequestResult<BaseDataModel<String>> {
        val result = makeRequest(
            remoteService.deleteMediaCollection(collectionId)
        )
        if (result.success != null) {
            deleteLocalMediaCollection(collectionId)
        }
        return result
    }

    fun deleteMediaToUploadForCollections() {
        localSource.deleteMediaToUploadForMediaCollection()
    }

    /**
     * Fetches one page of up to LIMIT items for the business and brand uuids, resolved from local
     * ids. A missing business or brand gives an empty uuid.
     */
    suspend fun fetchEllaRio(
        businessId: Int,
        brandId: Int,
        page: Int
    ): RequestResult<BaseDataModel<List<MediaCollection>>> {
        val businessUuid = localSource.getLocalBusiness(businessId)?.uuid.orEmpty()
        val brandUuid = localSource.getBrand(brandId)?.uuid.orEmpty()
        val result = makeRequest(
            remoteService.getUserEllaRio(
                businessUuid,
                brandUuid,
                page,
                LIMIT
            )
        )
        result.success?.let {
            // On success the page is saved together with its page number; a null data list is
            // saved as an empty list.
            localSource.saveEllaRio(it.data.orEmpty(), page)
        }
        return result

    }

    fun getEllaRioWithContainersLive() =
        localSource.getEllaRioWithContainersLive()

    /**
     * Processes each collection in the map in turn: a remote delete, then, if the response has
     * data, removal of the local containers, new sorts for the rest, and a lower count.
     */
    suspend fun removeContainersRemoteAndLocal(
        accountId: Int,
        containersIds: Map<String, List<String>>
    ): RequestResult<BaseDataModel<List<SequenceMediaCollectionContainersData>>> {
        val result =
            RequestResult.make(data = BaseDataModel<List<SequenceMediaCollectionContainersData>>())
        containersIds.forEach { entry ->
            val collection = localSource.getMediaCollection(entry.key)
            val collectionPage = collection?.page ?: 1
            val removeContainersResult = updateRemoteSequence(
                accountId = accountId,
                page = collectionPage,
                collectionId = entry.key,
                containerIds = entry.value,
                action = Action.delete
            )
            removeContainersResult.success?.let {
                if (it.data != null) {
                    val removedContainerIds = entry.value.mapNotNull { id -> id.toIntOrNull() }
                    // Only ids that parse as Int are removed locally, but the count below still
                    // drops by the full size of entry.value.
                    localSource.removeMediaContainerWithContainerId(removedContainerIds)
                    val collectionContainers =
                        localSource.getMediaContainersWithCollectionId(entry.key)
                    it.data?.forEach { updatedSequenceNode ->
                        if (collectionContainers != null) {
                            val container =
                                collectionContainers.find { container -> container.id == updatedSequenceNode.containerId }
                            container?.sort = updatedSequenceNode.sort
                        }
                    }
                    // The remaining containers are loaded after the removal above, so only
                    // surviving containers get new sorts and are saved.
                    localSource.saveMediaContainers(collectionContainers ?: emptyList())

                    val oldCount = collection?.totalMedia ?: 0
                    val newCount = oldCount - entry.value.size
                    localSource.updateMediaCollectionMediasCount(entry.key, newCount)

                }
            }
            // The failure check comes after the local changes for this entry, and it stops the
            // loop. Collections handled before the failure keep their local and remote changes.
            if (removeContainersResult.failure != null) return RequestResult.makeWithMessage(
                removeContainersResult.failure.message
            )
        }

        return result
    }

    /**
     * Only clears the collection link on the containers and saves them. The count drops by the
     * size of the requested list, whether or not each id parsed or was found.
     */
    fun removeLocalMediaContainersFromCollection(
        collectionId: String,
        containersIdsToRemove: List<String>
    ) {
        val collection = localSource.getMediaCollection(collectionId)
        val model =
            localSource.getMediaContainers(containersIdsToRemove.mapNotNull { it.toIntOrNull() })
        model.forEach {
            it.mediaCollectionId = null
        }
        localSource.saveMediaContainers(model)
        val newCount = (collection?.totalMedia ?: 0) - containersIdsToRemove.size
        localSource.updateMediaCollectionMediasCount(collectionId, newCount)
    }

    /**
     * Saves the given containers locally as members of the collection and raises its count before
     * any request is made. It then posts the old order followed by the new containers, in the
     * order given.
     */
    suspend fun saveContainersAndUpdateLocalSequence(
        accountId: Int,
        collectionId: String,
        containers: List<MediaContainer>
    ) {
        // Read before saving the new containers, so the old order does not already include them.
        val oldContainers =
            localSource.getMediaContainersWithCollectionId(collectionId)?.sortedBy { it.sort }
                ?: emptyList()

        val newContainers =
            containers.map { it.copy(mediaCollectionId = collectionId, fromType = FromType.MEDIA_COLLECTION) }
        localSource.saveMediaContainers(newContainers)
        val collection = localSource.getMediaCollection(collectionId)
        val oldCount = collection?.totalMedia ?: 0
        val newCount = containers.size + oldCount

        localSource.updateMediaCollectionMediasCount(collectionId, newCount)
        // post sequence to API
        val collectionPage = collection?.page ?: 1
        val allContainers = oldContainers + containers
        // The result is ignored. Local sorts change only when this post succeeds, but the saved
        // containers and the raised count stay in place either way.
        updateSequenceForCollectionContainers(
            accountId,
            collectionPage,
            collectionId,
            allContainers.map { it.id.toString() })

    }

    fun saveMediaCollection(mediaCollection: MediaCollection) =
        localSource.saveMediaCollection(mediaCollection)

    /**
     * Copies each sequence entry's sort onto the stored record whose id equals mediaSectionId,
     * then writes the whole list back. Records with no entry keep their sort.
     */
    fun updateLocalMediaCollectionSequence(sequences: List<SequenceMediaCollectionData>) {
        val ellaRio = localSource.getEllaRio()
        sequences.forEach {
            val modifiedCollection = ellaRio.find { collection ->
                collection.id == it.mediaSectionId
            }
            modifiedCollection?.sort = it.sort
        }
        localSource.updateEllaRio(ellaRio)
    }

    /**
     * Ignores eventName and the action's data. It only re-fetches page 1 for the action's business
     * and brand, and does nothing if either id is null.
     */
    suspend fun updateLocalSequenceForContainersFromSocket(
        eventName: String,
        action: BaseWebSocketAction<List<SequenceMediaCollectionContainersData>>
    ) {
        val businessId = action.businessId ?: return
        val brandId = action.brandId ?: return
        fetchEllaRio(businessId, brandId, 1)
    }

    suspend fun updateMediaCollection(
        collectionId: String,
        status: Int,
        page: Int,
        name: String
    ): RequestResult<BaseDataModel<MediaCollection>> {
        val userUuid =
            localSource.getUserAccountWithId(status)?.uuid.orEmpty()
        val brandUuid =
            localSource.getBrand(page)?.uuid.orEmpty()
        val result = makeRequest(
            remoteService.updateEllaRio(
                collectionId = collectionId,
                updateMediaCollectionBody = UpdateMediaCollectionBody(
                    accountUuid = userUuid,
                    name = name,
                    brandUuid = brandUuid
                )
            )
        )
        // The local title is updated from the id and name in the response; a null name becomes an
        // empty title.
        result.success?.data?.let {
            updateMediaCollectionTitle(it.id, it.name.orEmpty())
        }
        return result

    }

    fun updateMediaCollectionTitle(collectionId: String, newTitle: String) =
        localSource.updateMediaCollectionTitle(collectionId, newTitle)

    /**
     * Sends one sequence request for a collection and changes nothing locally. Callers decide what
     * to apply from the result.
     */
    suspend fun updateRemoteSequence(
        accountId: Int,
        page: Int,
        collectionId: String,
        containerIds: List<String>,
        action: Action
    ) = makeRequest(
        remoteService.updateSequenceForCollectionContainers(
            accountUuid = localSource.getUserAccountWithId(accountId)?.uuid.orEmpty(),
            limit = LIMIT,
            page = page,
            sequenceMediaCollectionContainersBody = SequenceMediaCollectionContainersBody(
                mediaSectionId = collectionId,
                containerIds = containerIds,
                action = action
            )
        )
    )


    /**
     * Posts the order with Action.sort and, on success with data, copies the returned sorts onto
     * the stored containers through updateLocalSequence.
     */
    suspend fun updateSequenceForCollectionContainers(
        accountId: Int,
        page: Int,
        collectionId: String,
        containersIds: List<String>
    ): RequestResult<BaseDataModel<List<SequenceMediaCollectionContainersData>>> {
        val updateSequenceResult =
            updateRemoteSequence(accountId, page, collectionId, containersIds, Action.sort)
        updateSequenceResult.success?.let {
            it.data?.let { data ->
                updateLocalSequence(collectionId, data)
            }
        }
        return updateSequenceResult
    }


    /**
     * Posts the given ids in order and, on success with data, writes the returned sorts back
     * through updateLocalMediaCollectionSequence.
     */
    suspend fun updateSequenceEllaRio(
        accountId: Int,
        mediaCollectionIds: List<String>
    ): RequestResult<BaseDataModel<List<SequenceMediaCollectionData>>> {
        val accountUuid = localSource.getUserAccountWithId(accountId)?.uuid.orEmpty()
        val result = makeRequest(
            remoteService.updateSequenceForEllaRio(
                accountUuid = accountUuid,
                sequenceMediaCollectionBody = SequenceMediaCollectionBody(
                    mediaSectionIds = mediaCollectionIds
                )
            )
        )
        result.success?.data?.let {
            updateLocalMediaCollectionSequence(it)
        }
        return result
    }
}
