/*
 * Keeps strategies, per-container strategy grids, notes and industry templates in sync between the
 * remote service and the local store. Most suspend methods follow the same path: they look up the
 * account UUID from the local account id, send one request through makeRequest, and on success
 * write the returned data into localSource. The live and local getters only read from localSource,
 * so observers see what these methods have written. Grid changes renumber the local sort values
 * and then send the full order back through sortStrategiesGrid. The templates fetch runs
 * concurrent requests whose results share one id counter.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.strategies.AddStrategyBody
import com.symero.planyourgramScheduler.data.model.strategies.Notes
import com.symero.planyourgramScheduler.data.model.strategies.SortedStrategy
import com.symero.planyourgramScheduler.data.model.strategies.StrategiesActionBody
import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import com.symero.planyourgramScheduler.data.model.strategies.StrategyCreateBody
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid
import com.symero.planyourgramScheduler.data.model.strategies.UpdateNotesBody
import com.symero.planyourgramScheduler.data.model.strategies.StrategyUpdateBodyKt
import com.symero.planyourgramScheduler.data.model.themes.Industry
import com.symero.planyourgramScheduler.data.model.themes.PromptData
import com.symero.planyourgramScheduler.data.model.themes.PromptsBody
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.remote.RemoteService

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import extensions.orZero

/**
 * The localSource store and makeRequest used throughout come from BaseRepository; remoteService is
 * overridden here so that the strategy endpoints are reachable.
 */
class StrategiesRepository(
    localSource: LocalDataSource,
    override val remoteService: RemoteService,
    context: PlannApplication,
    userInfo: Account,
) : BaseRepository(localSource, remoteService, context, userInfo) {

    /**
     * If no local account has this id, the UUID falls back to an empty string and the request is
     * still sent. On success the returned list is stored under the given accountId, and the result
     * is returned unchanged to the caller.
     */
    suspend fun getStrategiesByAccount(accountId: Int): RequestResult<BaseDataModel<List<Strategy>>> {
        val accountUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""

        val requestResult = makeRequest(
            remoteService.getStrategiesByAccount(accountUUID)
        )

        val data = requestResult.success?.data
        if (data != null) {
            localSource.insertStrategies(data, accountId)
        }
        return requestResult
    }

    /**
     * On success every local grid strategy is cleared (clearGridStrategies takes no account), even
     * when the response carries no data. Only after that is the returned list stored for the
     * account.
     */
    suspend fun resetAccountStrategies(accountId: Int): RequestResult<BaseDataModel<List<Strategy>>> {
        val accountUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""

        val requestResult = makeRequest(
            remoteService.resetStrategiesByAccount(accountUUID)
        )

        val success = requestResult.success
        if (success != null) {
            localSource.clearGridStrategies()
            val data = success.data
            if (data != null) {
                localSource.insertStrategies(data, accountId)
            }
        }
        return requestResult
    }

    /**
     * The returned strategy is marked as neither template nor default before it is cached. It is
     * inserted without an accountId, unlike getStrategiesByAccount.
     */
    suspend fun createStrategy(body: StrategyCreateBody): RequestResult<BaseDataModel<Strategy>> {
        val requestResult = makeRequest(
            remoteService.createStrategy(body)
        )

        val data = requestResult.success?.data
        if (data != null) {
            data.isTemplate = 0
            data.isDefault = 0
            localSource.insertStrategies(listOf(data))
        }
        return requestResult
    }

    /**
     * Returns the update result even when a replacement strategy had to be created, so callers
     * never see the create result.
     */
    suspend fun updateStrategy(strategy: Strategy): RequestResult<BaseDataModel<Strategy>> {
        val user = localSource.getUser()
        val userUUID = user?.uuid ?: ""

        val strategyAccountId = strategy.accountId
        // Stays null, not empty, when the strategy has no account; the update body gets an empty
        // string but the fallback create body below receives this null.
        val accountUUID = if (strategyAccountId != null) {
            localSource.getUserAccountWithId(strategyAccountId.toInt())?.uuid ?: ""
        } else {
            null
        }

        val requestResult = makeRequest(
            remoteService.updateStrategy(
                strategy.id.orZero(),
                StrategyUpdateBodyKt.fromStrategy(strategy, accountUUID ?: "", userUUID),
            )
        )

        val data = requestResult.success?.data
        if (data != null) {
            localSource.insertStrategies(listOf(data))
            //also need to update local strategy grid if needed!
            val gridStrategies = localSource.getStrategiesGrid().filter {
                it.id == data.id
            }

            gridStrategies.forEach {
                it.color = data.color
                it.label = data.label
                it.colorHex = data.colorHex
                it.createdAt = data.createdAt
                it.updatedAt = data.updatedAt
                it.userId = data.userId
            }

            localSource.insertGridStrategies(gridStrategies)

        }
        // Matched on the exact server message: the strategy is recreated with the same color and
        // label, and the stale local row is replaced.
        if (requestResult.failure?.message == "Strategy not found") {
            val body =
                StrategyCreateBody(
                    accountUUID,
                    strategy.color,
                    strategy.label,
                )
            val createResult = createStrategy(body)
            createResult.success?.data?.let {
                strategy.id?.let { id ->
                    localSource.deleteStrategyById(id.toInt())
                }
                // Reinserted after the delete so the new row survives even if its id equals the
                // deleted one; createStrategy had already inserted it once.
                localSource.insertStrategies(listOf(createResult.success?.data!!))
            }
        }
        return requestResult
    }

    /**
     * The local row is removed both on success and when the server reports it missing, so a
     * strategy already gone remotely still disappears locally.
     */
    suspend fun deleteStrategy(strategyId: Int): RequestResult<BaseDataModel<String>> {
        val requestResult = makeRequest(
            remoteService.deleteStrategy(strategyId)
        )

        if (requestResult.success != null) {
            localSource.deleteStrategyById(strategyId)
        }
        if (requestResult.failure?.message == "Strategy not found") {
            localSource.deleteStrategyById(strategyId)
        }
        return requestResult
    }

    val strategiesLive get() = localSource.getStrategiesLive()

    fun getStrategiesLiveWithAccount(accountId: Int) =
        localSource.getStrategiesLiveWithAccount(accountId)

    val strategiesGridLive get() = localSource.getStrategiesGridLive()

    fun getStrategiesGridLiveWithAccount(accountId: Int) =
        localSource.getStrategiesGridLiveWithAccount(accountId)

    fun getLocalStrategiesByAccount(accountId: Int) =
        localSource.getStrategies(accountId)

    fun getLocalStrategiesByAccountLive(accountId: Int) =
        localSource.getStrategiesLive(accountId)

    /**
     * Response order becomes the sort value: a response [A, B, C] gives A sort 0, B 1, C 2.
     * Existing entries for this account and type are deleted before insertion, so entries the
     * server no longer returns vanish locally.
     */
    suspend fun fetchStrategiesGrid(
        accountId: Int,
        type: ContainerType,
    ): RequestResult<BaseDataModel<List<StrategyGrid>>> {

        val accountUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val requestResult = makeRequest(
            remoteService.getStrategiesGrid(
                accountUuid = accountUUID,
                strategyType = type.type,
            )
        )

        val data = requestResult.success?.data
        if (data != null) {
            data.forEachIndexed { index, strategyGrid ->
                strategyGrid.containerType = type
                strategyGrid.sort = index
            }
            localSource.deleteStrategiesGridByType(
                accountId = accountId,
                containerType = type,
            )
            localSource.insertGridStrategies(data)
        }
        return requestResult
    }

    /**
     * Places the new grid entry first and renumbers the rest, e.g. stored [X sort 0, Y sort 1]
     * plus Z gives Z 0, X 1, Y 2, and the ids [Z, X, Y] are sent to the server as the new order.
     */
    suspend fun addStrategy(
        accountId: Int,
        strategyId: Int,
        type: ContainerType,
    ): RequestResult<BaseDataModel<StrategyGrid>> {

        val accountUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val requestResult = makeRequest(
            remoteService.addStrategy(accountUUID, strategyId, AddStrategyBody(accountUUID, type.type))
        )
        // A failed request returns at once with no local change.
        val successResponse = requestResult.success ?: return requestResult

        if (successResponse.data != null && successResponse.data!!.id == strategyId) {
            val idsList =
                localSource
                    .getStrategiesGrid(accountId, type)
                    .sortedBy { it.sort }
                    .toMutableList()
            successResponse.data?.apply {
                containerType = type
            }
            idsList.add(0, successResponse.data!!)
            idsList.forEachIndexed { index, strategyGrid ->
                strategyGrid.sort = index
            }
            localSource.insertGridStrategies(idsList)

            sortStrategiesGrid(
                accountId,
                idsList.sortedBy { it.sort }.map { it.id ?: -1 }.toMutableList(),
                type,
            )
        } else {
            //id must have changed send create strategy
            //delete current strategy
            val strategy = localSource.getStrategyById(strategyId)
            // This branch also runs when the response carries no data. The local strategy is
            // deleted, recreated from its color and label, and added again under its new id; the
            // recursive call's result is discarded.
            localSource.deleteStrategyById(strategyId)
            val strategyCreateBody =
                StrategyCreateBody(
                    accountUUID,
                    strategy.color,
                    strategy.label,
                )
            val strategyResult = createStrategy(strategyCreateBody)
            val newStrategy = strategyResult.success?.data ?: return requestResult
            // Falls back to -1 when the created strategy has no id.
            val newStrategyId = newStrategy.id ?: -1
            //now that strategy is create attempt to add strategy again
            addStrategy(
                accountId,
                newStrategyId,
                type,
            )
        }
        return requestResult
    }

    /**
     * The server answers with the remaining sorted strategies. Local entries of this type that
     * match one of them get its sort, while all others are dropped by the delete-by-type followed
     * by inserting only the matched list.
     */
    suspend fun deleteStrategiesGrid(
        accountId: Int,
        body: StrategiesActionBody,
        type: ContainerType,
    ): RequestResult<BaseDataModel<List<SortedStrategy>>> {
        val accountUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val requestResult = makeRequest(
            remoteService.deleteStrategyGrid(accountUUID, body)
        )

        val successResponse = requestResult.success

        if (successResponse != null) {
            // Entries are matched by comparing StrategyGrid.id with the response's strategyId.
            val currentStrategies = localSource.getStrategiesGrid(accountId, type)
            val strategiesList = currentStrategies.toMutableList()
            val newStrategiesList = mutableListOf<StrategyGrid>()

            successResponse.data
                ?.filter {
                    it.type == type.type
                }?.forEach { remoteStrategy ->
                    val strategyGrid = strategiesList.firstOrNull { it.id == remoteStrategy.strategyId }
                    strategyGrid?.let {
                        it.sort = remoteStrategy.sort
                        it.sequenceId = remoteStrategy.sort
                        // Removing a matched entry means a repeated strategyId in the response
                        // cannot match the same local entry twice.
                        strategiesList.remove(it)
                        newStrategiesList.add(it)
                    }
                }
            localSource.deleteStrategiesGridByType(accountId, type)
            localSource.insertGridStrategies(newStrategiesList)
        }

        // Rereads the stored entries and writes the same rows back, leaving the grid as it is in
        // local storage.
        if (requestResult.failure != null) {
            //error occurred get back to original state
            val strategiesList = localSource.getStrategiesGrid(accountId, type)
            localSource.deleteStrategiesGridByType(accountId, type)
            localSource.insertGridStrategies(strategiesList)
        }

        return requestResult
    }

    /**
     * Sends the given ids as the full "sort" order. Unlike deleteStrategiesGrid it does not delete
     * by type first, so local entries missing from the response keep their old sort values.
     */
    suspend fun sortStrategiesGrid(
        accountId: Int,
        list: List<Int>,
        type: ContainerType,
    ): RequestResult<BaseDataModel<List<SortedStrategy>>> {
        val accountUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val requestResult = makeRequest(
            remoteService.sortStrategyGrid(accountUUID, StrategiesActionBody("sort", list, type.type))
        )

        //iterate through response update sort id
        requestResult.success?.let { successResponse ->
            val currentStrategies = localSource.getStrategiesGrid(accountId, type)
            val strategiesList = currentStrategies.toMutableList()
            val newStrategiesList = mutableListOf<StrategyGrid>()

            successResponse.data
                ?.filter {
                    it.type == type.type
                }?.forEach { remoteStrategy ->
                    val strategyGrid = strategiesList.firstOrNull { it.id == remoteStrategy.strategyId }
                    strategyGrid?.let {
                        it.sort = remoteStrategy.sort
                        it.sequenceId = remoteStrategy.sort
                        strategiesList.remove(it)
                        newStrategiesList.add(it)
                    }
                }
            //insert strategy grid with new sort values
            localSource.insertGridStrategies(newStrategiesList)
        }

        requestResult.failure?.let {
            //error occurred get back to original state
            val strategiesList = localSource.getStrategiesGrid(accountId, type)
            localSource.deleteStrategiesGridByType(accountId, type)
            localSource.insertGridStrategies(strategiesList)
        }

        return requestResult
    }

    /**
     * The "clear" action carries an empty id list; on success every local grid entry of this
     * account and type is deleted.
     */
    suspend fun clearStrategiesGrid(
        accountId: Int,
        type: ContainerType,
    ): RequestResult<BaseDataModel<List<SortedStrategy>>> {
        val accountUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val requestResult = makeRequest(
            remoteService.deleteStrategyGrid(
                accountUUID,
                StrategiesActionBody("clear", emptyList(), type.type),
            )
        )

        requestResult.success?.let {
            localSource.deleteStrategiesGridByType(accountId, type)
        }

        requestResult.failure?.let {
            //error occurred get back to original state
            val strategiesList = localSource.getStrategiesGrid(accountId, type)
            localSource.deleteStrategiesGridByType(accountId, type)
            localSource.insertGridStrategies(strategiesList)
        }

        return requestResult
    }

    /**
     * Caches the returned notes locally so notesLive reflects them.
     */
    suspend fun getNotes(
        accountId: Int,
        type: ContainerType,
    ): RequestResult<BaseDataModel<Notes>> {
        val accountUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val requestResult = makeRequest(
            remoteService.getNotes(accountUUID, type.type)
        )
        val data = requestResult.success?.data
        if (data != null) {
            localSource.insertNote(data)
        }
        return requestResult
    }

    /**
     * Stores the server's version of the notes, not the body that was sent.
     */
    suspend fun updateNotes(
        accountId: Int,
        body: UpdateNotesBody,
    ): RequestResult<BaseDataModel<Notes>> {
        val accountUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val requestResult = makeRequest(
            remoteService.updateNotes(accountUUID, body)
        )
        val data = requestResult.success?.data
        if (data != null) {
            localSource.insertNote(data)
        }
        return requestResult
    }

    val notesLive get() = localSource.getNotesLive()

    /**
     * Each request's industries are flattened into one list. The local industries and prompts are
     * cleared and replaced only when that list is non-empty, so if both requests fail the old
     * templates stay.
     */
    suspend fun fetchStrategiesTemplates(
        accountId: Int,
    ): RequestResult<BaseDataModel<List<Industry>>> {
        //api call, insert strategy templates to local db
        val accountUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""

        // Restarts at 0 on each call: three industries from one request and two from the other get
        // ids 0 to 4, shared across both lists.
        var currentId = 0L
        // Holds the result of one of the requests and becomes the return value.
        var result: RequestResult<BaseDataModel<List<Industry>>>? = null
        val allResults =
            coroutineScope {
                // One request for each of the first two container types (POST, STORY); each async
                // yields that type's industries, or an empty list on failure or null data.
                ContainerType.values().take(2)
                    .map { type ->
                        async {
                            val typeResult =
                                makeRequest(
                                    remoteService.getStrategyContentTemplates(accountUUID, type.type)
                                )
                            result = typeResult
                            typeResult.success?.data?.onEach { industry ->
                                industry.id = synchronized(this@StrategiesRepository) { currentId++ }
                                industry.prompts?.onEach { prompt ->
                                    prompt.industryId = industry.id.toLong()
                                    prompt.containerType = type
                                }
                                industry.containerType = type
                            } ?: emptyList()
                        }
                    }
            }.awaitAll().flatten()

        if (allResults.isNotEmpty()) {
            localSource.clearIndustriesAndPrompts()
            localSource.upsertIndustries(allResults)
            localSource.upsertPrompts(allResults.flatMap { it.prompts ?: emptyList() })
        }
        // The error result is returned only when no request ran at all.
        return result ?: RequestResult.makeWithMessageAndRemoteError("Empty container types")
    }

    /**
     * Sends every prompt of the industry as a default strategy; an industry with null prompts
     * sends a null list.
     */
    suspend fun createStrategiesFromTemplate(
        industry: Industry,
        accountId: Int,
        type: ContainerType,
    ): RequestResult<BaseDataModel<List<StrategyGrid>>> {
        val accountUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        //create all strategies in template
        val requestResult = makeRequest(
            remoteService.createStrategiesFromTemplate(
                PromptsBody(
                    accountUUID,
                    industry.prompts?.let { prompts ->
                        prompts.map { prompt ->
                            PromptData(
                                color = prompt.color,
                                default = true,
                                label = prompt.label,
                            )
                        }
                    },
                ),
            )
        )

        // The grid is left unchanged when the request fails or returns no data.
        val success = requestResult.success ?: return requestResult
        val data = success.data ?: return requestResult
        //fetch account strategies
        getStrategiesByAccount(accountId)
        //merge current strategy grid with
        val currentStrategiesList = localSource.getStrategiesGrid(accountId, type).sortedBy { it.sort }

        val newStrategies =
            data.toMutableList().apply {
                forEach {
                    it.apply {
                        containerType = type
                        isTemplate = 1
                    }
                }

                // New template entries go before the existing ones, e.g. new [P, Q] with stored [X
                // sort 0, Y sort 1] become P 0, Q 1, X 2, Y 3.
                addAll(currentStrategiesList)

                forEachIndexed { sort, strategyGrid ->
                    strategyGrid.sort = sort
                }
            }

        localSource.insertGridStrategies(newStrategies)

        // Sends the merged order to the server so the remote grid matches the local one.
        sortStrategiesGrid(
            accountId,
            newStrategies
                .sortedBy { it.sort }
                .map { it.id ?: -1 }
                .toMutableList(),
            type,
        )
        return requestResult
    }

    val industriesLive get() = localSource.getIndustriesLive()

    /**
     * Reads from local storage only, without any remote request.
     */
    fun getStrategyById(strategyId: Int) = localSource.getStrategyById(strategyId)
}
