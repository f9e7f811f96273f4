/*
 * Keeps hashtag sets in step between the remote service and the local store. Most methods send one
 * request through makeRequest and then, on success or failure, rewrite the local sets, their tags
 * or their positions. A set's position is its list index: it is rewritten after fetching and after
 * creating, so a new set sits at index 0. Account ids are turned into UUIDs through the local
 * account table before a request. Suggested hashtags are fetched page by page from a separate URL
 * and are not written to the local store.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.ServerConfirmation
import com.symero.planyourgramScheduler.data.model.hashtags.CreateHashtagSetBody
import com.symero.planyourgramScheduler.data.model.hashtags.Hashtag
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSet
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetIdBody
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetUpdate
import com.symero.planyourgramScheduler.data.source.ServerSetting
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetUpdateBody
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSortedIds
import com.symero.planyourgramScheduler.data.model.hashtags.suggested_sets_response.SuggestedSetsResponseItemRaw
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.remote.RemoteService

class HashtagRepository(
    localSource: LocalDataSource,
    remoteService: RemoteService,
    context: PlannApplication,
    userInfo: Account) : BaseRepository(localSource, remoteService, context, userInfo) {

    override val remoteService: RemoteService = remoteService

    suspend fun createHashSet(name: String, accountId: Int,
                              tags: List<String>): RequestResult<BaseDataModel<HashtagSet>> {
        // When no matching account or user is stored, the request is still sent, with an empty
        // UUID.
        val ownerUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val creatorUUID = localSource.getUser()?.uuid ?: ""
        val createHashtagRes = makeRequest(remoteService.createHashSet(CreateHashtagSetBody(ownerUUID,
        name, tags, creatorUUID)))

        createHashtagRes.success?.data?.let {
            val newSetData = it
            val previousHashSets = localSource.getHashtagSets().toMutableList()
            // Sorting by the stored position keeps the current order before the new set is put in
            // front. For example, old positions 0, 1 and 2 become 1, 2 and 3, and the new set
            // takes 0.
            if(previousHashSets.size > 1)
                previousHashSets.sortBy { set -> set.position }
            previousHashSets.add(0, newSetData)
            previousHashSets.forEachIndexed { index, hashtagSet -> hashtagSet.position = index }
            // The new set's tags are stored under its server id, or under -1 when the response has
            // no id.
            localSource.updateSetsHashtags(newSetData.id ?: -1, newSetData.tags ?: listOf())
            localSource.updateHashtagSets(previousHashSets)
        }
        return createHashtagRes
    }
    suspend fun deleteHashtagSetAndTags(setId: Int) : RequestResult<ServerConfirmation> {

        val deleteRes: RequestResult<ServerConfirmation> =
            makeRequest(remoteService.deleteHashtagSet(setId))

        deleteRes.success?.let {
            localSource.deleteHashtagSetAndTags(setId)
        }
        deleteRes.failure?.let {
            // On a timeout the set is kept, and the stored sets are written back unchanged. Any
            // other failure removes the set locally, as success does.
            if (it.type == RequestResult.FailureType.REQUEST_TIMEOUT)  {
                val currentLocalSets = localSource.getHashtagSets()
                localSource.updateHashtagSets(currentLocalSets)
            } else localSource.deleteHashtagSetAndTags(setId)
        }
        return deleteRes
    }
    suspend fun getHashtagSets(accountId: Int) : RequestResult<BaseDataModel<List<HashtagSet>>> {
        val accountUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val res: RequestResult<BaseDataModel<List<HashtagSet>>> =
            makeRequest(remoteService.getHashtagSets(accountUUID))
        res.success?.let { setsDataMod ->
            val hashTagList = mutableListOf<Hashtag>()
            // The server's order becomes the position, so the third set returned gets position 2.
            // The tags of every set are gathered into one list for the local tag table.
            setsDataMod.data?.forEachIndexed() {
                index, set -> set.position = index
                set.tags?.let {
                    hashTagList.addAll(it)
                }
            }
            // This runs even when the response has no data, and then it passes an empty list.
            localSource.updateHashtags(hashTagList)
            setsDataMod.data?.let {
                localSource.updateHashtagSets(it)
            }
        }
        return res
    }

    /**
     * Observers read sets and tags from the local store, so they see whatever the methods here
     * have saved.
     */
    val setsWithTagsLive get() = localSource.getSetsWithTagsLive()

    private suspend fun getPageOfTags(page: Int) : RequestResult<List<SuggestedSetsResponseItemRaw>> {
        // Each call fetches one page from a URL built by ServerSetting.url, with the page number
        // passed through as given.
        return makeRequest(remoteService.getSuggestedHashtags(
            url = ServerSetting.url("https://cms-api.example/wp-json/wp/v2/hashtags"), page = page))
    }

    suspend fun getSuggestedHashtags() : RequestResult<List<SuggestedSetsResponseItemRaw>> {
        val collectedTags = mutableListOf<SuggestedSetsResponseItemRaw>()
        var page = 1
        var requestBatchCount = 0
        do {
            val pageTagsRes = getPageOfTags(page)
            // The count is reset for each page, so a failed page leaves it at 0 and ends the loop.
            requestBatchCount = 0
            pageTagsRes.success?.let { itList ->
                collectedTags.addAll(itList)
                requestBatchCount = itList.size
            }
            // Paging goes on only while a page returns exactly 100 items. When the last full page
            // holds 100 items, one more request is made, and it must return fewer items or fail to
            // stop the loop.
            page++
        } while(requestBatchCount == 100)
        // A page that fails ends the paging, so the result always reports success with whatever
        // was collected, possibly empty.
        return RequestResult(collectedTags,null)
    }

    suspend fun rearrangeHashTags(
        accountId: Int,
        list: List<HashtagSet>): RequestResult<BaseDataModel<List<HashtagSortedIds>>> {
        val accountUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        // The order of the given list is the new order sent to the server, and sets without an id
        // are sent as -1.
        val ids = list.map { it.id ?: -1 }
        val res: RequestResult<BaseDataModel<List<HashtagSortedIds>>> = makeRequest(remoteService
            .rearrangeHashTags(accountUUID, HashtagSetIdBody(ids)))

        res.success?.let {
            localSource.updateHashtagSets(list)
        }
        res.failure?.let {
            // On failure the given order is not saved, and the stored sets are written back as
            // they are.
            val currentLocalSets = localSource.getHashtagSets()
            localSource.updateHashtagSets(currentLocalSets)
        }
        return res
    }

    suspend fun updateHashtagSet(setId: Int, name: String, accountId: Int,
                                 tags: List<Hashtag>):
            RequestResult<BaseDataModel<HashtagSet>> {
        val ownerUUID = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val creatorUUID = localSource.getUser()?.uuid ?: ""
        val updateRes = makeRequest(remoteService
            .updateHashtagSet(setId,
                HashtagSetUpdateBody(ownerUUID, setId, name, tags, creatorUUID)))

        // The set's tags are replaced with those the server returned, and then only the name is
        // updated in the stored set.
        updateRes.success?.data?.let { newSetData ->
            localSource.updateSetsHashtags(newSetData.id ?: -1, newSetData.tags ?: listOf())
            newSetData.position = newSetData.id?.let { localSource.getHashtagSet(it)?.position }
            localSource.updateHashtagSet(HashtagSetUpdate(setId, name))
        }
        return updateRes
    }
}
