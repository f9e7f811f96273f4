/*
 * Declares the local storage contract the data layer reads and writes. It covers users, accounts
 * and workspaces, team members and brands, strategies and grid items, pinned items, Instagram
 * posts with comments and replies, insights, hashtag sets, media containers with their upload
 * queue and messages, collections, prompts and industries, tags and notification totals. Reads
 * come in three shapes: plain returns for one-off lookups, LiveData for lifecycle-bound observers,
 * and Flow for coroutine collectors. Only members marked suspend must be called from a coroutine,
 * and the rest are ordinary blocking signatures.
 */
package com.symero.planyourgramScheduler.data.source.local

import androidx.lifecycle.LiveData

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.hashtags.Hashtag
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSet
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetUpdate
import com.symero.planyourgramScheduler.data.model.instagram.BestTimeToPost
import com.symero.planyourgramScheduler.data.model.instagram.Comment
import com.symero.planyourgramScheduler.data.model.instagram.FollowersMostOnline
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.data.model.media.ContainerMessage
import com.symero.planyourgramScheduler.data.model.media.ContainerMessageLog
import com.symero.planyourgramScheduler.data.model.media.FromType
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload
import com.symero.planyourgramScheduler.data.model.media.MediaUploadState
import com.symero.planyourgramScheduler.data.model.media.OfflineChangeContainerSequence
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollection
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionType
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionWithMedia
import com.symero.planyourgramScheduler.data.model.themes.IndustryWithPrompts
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItemWithMediaAndMessages
import com.symero.planyourgramScheduler.data.model.migration.InstaMigration
import com.symero.planyourgramScheduler.data.model.notifications.News
import com.symero.planyourgramScheduler.data.model.notifications.NotificationTotal
import com.symero.planyourgramScheduler.data.model.pinMedia.DeletedPinItemId
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItem
import com.symero.planyourgramScheduler.data.model.reply.PostWithComments
import com.symero.planyourgramScheduler.data.model.reply.Reply
import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic
import com.symero.planyourgramScheduler.data.model.result.GraphDataAccountInsightsMetrics
import com.symero.planyourgramScheduler.data.model.result.GraphUserDataAccountInsightsMetrics
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMetrics
import com.symero.planyourgramScheduler.data.model.result.RangeDataAccountInsightsMetrics
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia
import com.symero.planyourgramScheduler.data.model.strategies.Notes
import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid
import com.symero.planyourgramScheduler.data.model.tag.LocalAccountTagItem
import com.symero.planyourgramScheduler.data.model.tag.LocalLocationTag
import com.symero.planyourgramScheduler.data.model.themes.Industry
import com.symero.planyourgramScheduler.data.model.themes.Prompt
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.model.user.TeamMember
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.UserBusiness
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand
import com.symero.planyourgramScheduler.data.model.user.WorkspaceLimitation
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.user.brand.BrandRole
import com.symero.planyourgramScheduler.data.source.local.model.SocialStarterDTO

import kotlinx.coroutines.flow.Flow

interface LocalDataSource {
    /**
     * Takes no key. deleteDataForUser below is the variant scoped by a client id.
     */
    fun clean()

    /**
     * The observed value is nullable, so observers must handle a null user. getUser is the
     * synchronous counterpart.
     */
    fun getUserLiveData() : LiveData<User?>
    fun getUser(): User?
    fun saveUser(user: User)
    fun deleteDataForUser(clientId: Int)

    /**
     * Both account lookups return UserAccount?, so callers must handle a miss, whether they look
     * up by the Instagram string id or by the local Int id.
     */
    fun getUserAccountWithInstagramId(instagramId: String) : UserAccount?
    fun getUserAccountWithId(id: Int) : UserAccount?
    fun insertBusinessAccount(userAccount: UserAccount)
    /**
     * Takes the whole list, where insertBusinessAccount takes a single account.
     */
    fun updateAllBusinessAccounts(businessAccounts: List<UserAccount>)
    /**
     * The role is passed as a raw String, so its accepted values are not checked by this
     * signature.
     */
    fun updateBusinessRole(newBusinessId:Int, role:String)
    fun updateUserAccount(account: UserAccount)
    fun getBusinessAccountsLiveData(): LiveData<List<UserAccount>?>
    fun getUserAccounts():List<UserAccount>
    fun getUserBusinesses():List<UserBusiness>
    fun saveUserBusinesses(businesses: List<UserBusiness>)
    /**
     * getLocalBusiness can return null, but the uuid variant on the next line is declared non-null
     * and gives callers no null case to test.
     */
    fun getLocalBusiness(businessId: Int): UserBusiness?
    fun getLocalBusinessByUuid(uuid: String): UserBusiness


    /**
     * Media upload state is keyed by container id, both for deletion here and for the lookups
     * further down.
     */
    fun deleteMediaState(containerId: Int)
    fun saveMediaState(mediaUploadState:MediaUploadState)
    /**
     * Takes one TeamMember plus the account ids to link to it. It is suspend, like getTeamMembers
     * and attachAccountsForTeamMember, while the list-based insert and update below are not.
     */
    suspend fun insertTeamMembers(teamMember: TeamMember, accountIds: List<Int>)
    suspend fun getTeamMembers(clientId: Int, businessId: Int) : List<TeamMember>
    fun insertBusinessTeamMembers(teamMembers:List<TeamMember>)
    fun updateAllBusinessTeamMembers(teamMembers:List<TeamMember>)
    suspend fun attachAccountsForTeamMember(teamMemberId: Int, accountIds:List<Int>)
    /**
     * Identifies the target by the account id together with lfId.
     */
    fun deleteAccount(accountId: Int, lfId:Int)
    /**
     * Takes a single accId and also a list accIds, so callers pass both forms.
     */
    fun removeAccessForTeamMember(lfId: Int, accId: Int, accIds: List<Int>)
    /**
     * Offers a one-shot nullable read, a LiveData of the same row, and a LiveData of every stored
     * state.
     */
    fun getMediaStateWithContainerId(containerId: Int) : MediaUploadState?
    fun getMediaStateWithContainerIdLive(containerId: Int): LiveData<MediaUploadState?>
    fun getMediaStatesLive() : LiveData<List<MediaUploadState>>


    fun insertNote(note: Notes)
    fun getNotesLive() : LiveData<List<Notes>>
    /**
     * Returns List?, so null and an empty list are distinct results callers must both handle.
     */
    fun getStrategies(accountId: Int): List<Strategy>?
    fun getStrategiesLive(): LiveData<List<Strategy>?>
    /**
     * accountId defaults to null. Kotlin forbids overrides from redeclaring defaults, so every
     * implementation receives null when a caller omits it.
     */
    fun insertStrategies(strategy: List<Strategy>, accountId: Int? = null)
    /**
     * Declared non-null, so an unknown strategy id has no null result through this signature.
     */
    fun getStrategyById(strategyId: Int): Strategy
    fun clearStrategies()
    fun getStrategiesGridLive() : LiveData<List<StrategyGrid>?>
    fun getPinnedItemsLive() : LiveData<List<PinItemWithMediaAndMessages>>
    /**
     * Overloaded: the no-argument form carries no account filter, while the second takes an
     * accountId.
     */
    fun getPinnedItems() : List<PinItem>
    fun getPinnedItems(accountId: Int) : List<PinItem>
    fun savePinnedItems(pinItems: List<PinItem>, accountId: Int)
    fun updatePinnedItem(container: MediaContainer)
    /**
     * Deleted pin ids are inserted in bulk, but checked for emptiness and cleared per account.
     */
    fun insertAllDeletedPinItem(pinIds: List<DeletedPinItemId>)
    fun deletedPinTableIsEmpty(accountId: Int): Boolean
    fun deleteWithAccountIdDeletedPin(accountId: Int)


    fun getRemovedMediaContainers() : List<MediaContainer>
    fun insertGridStrategies(strategy: List<StrategyGrid>)
    fun updateGridStrategies(sgs: List<StrategyGrid>)
    /**
     * Overloaded: filtered by account and container type, or called with no arguments for no
     * filter.
     */
    fun getStrategiesGrid(accountId: Int, containerType: ContainerType): List<StrategyGrid>
    fun getStrategiesGrid(): List<StrategyGrid>
    fun clearGridStrategies()
    /**
     * The second parameter is named status but is typed ContainerType.
     */
    fun deleteStrategiesGridBySequenceId(sequenceId: Int, status: ContainerType)
    fun deleteStrategiesGridByStrategyId(strategyId: Int)
    fun deleteStrategiesGridByType(accountId: Int, containerType: ContainerType)
    /**
     * These return nullable LiveData, so callers must null-check before observing.
     */
    fun getStrategiesLiveWithAccount(id: Int): LiveData<List<Strategy>?>?
    fun getStrategiesLive(accountId: Int): LiveData<List<Strategy>?>?
    fun getStrategiesGridLiveWithAccount(id: Int): LiveData<out List<StrategyGrid?>?>?
    fun deleteStrategyById(strategyId: Int)


    /**
     * The plain read returns a nullable list, while its LiveData counterpart declares a non-null
     * list.
     */
    fun getInstagramPosts() : List<InstaGridImage>?
    fun getInstagramPostsLive() : LiveData<List<InstaGridImage>>
    fun getSetsWithTagsLive(): LiveData<List<HashtagSet>>
    fun getMentionedPostsWithCommentsLive() : LiveData<List<PostWithComments>>
    fun getPostsWithCommentsLive() : LiveData<List<PostWithComments>>
    /**
     * Overloaded by postId, with or without an accountId. Both return PostWithComments?.
     */
    fun getPostById(postId: String, accountId: Int) : PostWithComments?
    fun getInstagramMentionedPosts(): List<InstaGridImage>
    fun getInstagramMentionedPostsLive() : LiveData<List<InstaGridImage>>
    fun saveInstagramPosts(posts: List<InstaGridImage>)
    fun updatePost(post: InstaGridImage)
    fun removeInstagramPost(postId: String)
    fun removeInstagramPosts(list: List<String>)
    fun insertComments(comments: List<Comment>)
    fun getCommentsForAcc(accountId: Int): List<Comment>
    fun deleteComment(commentId: String)
    /**
     * Comments and replies can be deleted by one id, by a list of ids, or by account.
     */
    fun deleteComments(comments: List<String>)
    fun deleteCommentsFromAcc(fromAccountId: Int)
    fun insertReplies(replies: List<Reply>)
    fun getRepliesForAcc(accountId: Int): List<Reply>
    fun deleteReplies(list: List<String>)
    fun deleteRepliesFromAcc(accountId: Int)
    fun deleteReply(replyId: String)
    fun getPostById(postId: String) : PostWithComments?
    fun getFollowersMostOnlineWithAccountId(accountId: Int, containerType: ContainerType) : FollowersMostOnline?
    fun getBestTimeToPostWithAccountId(accountId: Int, containerType: ContainerType) : BestTimeToPost?
    fun deleteBestTimeToPostWithAccountId(accountId: Int)
    fun deleteFollowersMostOnlineWithAccountId(accountId: Int)
    fun saveBestTimeToPost(bestTimeToPost: BestTimeToPost)
    fun saveFollowersMostOnline(followersMostOnline: FollowersMostOnline)


    /**
     * Read by account and container type, returning null when none exists, but deleted by a Long
     * row id.
     */
    fun getOfflineChangeContainerSequence(
        accountId: Int,
        containerType: ContainerType
    ): OfflineChangeContainerSequence?
    fun insertOfflineChangeContainerSequence(offlineChangeContainerSequence: OfflineChangeContainerSequence)
    fun deleteOfflineChangeContainerSequence(id: Long)


    /**
     * Migrations are inserted one at a time, observed as a list, and deleted by a String id.
     */
    fun insertMigration(migra: InstaMigration)
    fun getMigrationLive() : LiveData<List<InstaMigration>>
    fun deleteMigrationWithId(migrationId: String)


    fun getNewsLive() : LiveData<List<News>>
    /**
     * News can be inserted in bulk, observed, read once, or cleared in full.
     */
    fun insertNews(news: List<News>)
    fun getNews(): List<News>
    fun clearNews()


    /**
     * Replaces the tags of the set with the given id using the passed list.
     */
    fun updateSetsHashtags(setId: Int, hashes: List<Hashtag>)
    fun updateHashtagSet(json: HashtagSetUpdate)
    fun updateHashtags(updateTags: List<Hashtag>)
    /**
     * Returns null for an unknown set id.
     */
    fun getHashtagSet(id: Int) : HashtagSet?
    fun deleteHashtagSetAndTags(id: Int)
    fun getHashtagSets() : List<HashtagSet>
    fun updateHashtagSets(data: List<HashtagSet>)
    fun deleteSetsTags(id: Int)


    /**
     * Overloaded, together with getMediaContainers(ids) further down: filter by container type
     * plus FromType, or look up by a list of ids.
     */
    fun getMediaContainers(containerType: ContainerType, fromType: FromType) : List<MediaContainer>
    fun getRangeDataAccountInsightsMetricsLive() : LiveData<List<RangeDataAccountInsightsMetrics>?>
    fun getGraphUserDataAccountInsightsMetricsLive() : LiveData<List<GraphUserDataAccountInsightsMetrics>>
    fun insertRangeDataAccountInsightsMetrics(arrayList: List<RangeDataAccountInsightsMetrics>)
    fun insertGraphUserDataAccountInsightsMetrics(graphUserDataAccountInsightsMetrics: GraphUserDataAccountInsightsMetrics)
    fun getMediaContainersWithAccountIdAndContainerType(
        accountId: Int,
        containerType: ContainerType
    ): List<MediaContainer>
    fun getMediaToUpload(): List<MediaToUpload>
    fun getMediaToUploadLive() : LiveData<List<MediaToUpload>?>
    fun getMediaToUploadLiveWithContainerId(containerId: Int) : LiveData<MediaToUpload?>
    /**
     * Returns a Long, and deleteMediaToUpload takes a Long container id, while other container ids
     * here are Int, so Int ids need toLong().
     */
    fun saveMediaToUpload(mediaToUpload: MediaToUpload): Long
    fun saveMediasToUpload(medias: List<MediaToUpload>)
    /**
     * The list and single forms remove entries by Int container id. addMediaToConvert and
     * addMediasToConvert below insert them with a fromApp Int.
     */
    fun removeMediasToConvert(medias: List<Int>)
    fun removeMediaToConvert(containerId: Int)
    fun removeMediaContainerWithContainerId(containerId: Int)
    /**
     * Overload of the line above taking a list of ids instead of one.
     */
    fun removeMediaContainerWithContainerId(containerIds: List<Int>)
    fun removeMediaContainerWithContainerIdAndContainerType(
        containerId: Int,
        containerType: ContainerType
    )
    fun removeMediaWithContainerId(containerId: Int)
    fun removeAllMediaContainers()
    /**
     * Takes an account id plus a list of container ids to delete under it.
     */
    fun deleteAllWithContainerId(accountId: Int, containerIds: List<Int>)
    fun deleteMediaToUpload(containerId: Long)
    fun deleteMediaToUploadForMediaCollection()
    fun saveMediaCollection(collection: MediaCollection)
    /**
     * Saves the list under the given accountId. getEllaRio reads back with no account argument.
     */
    fun saveEllaRio(collections: List<MediaCollection>, accountId: Int)
    fun getEllaRio(): List<MediaCollection>
    /**
     * Overloaded: by String collection id or by MediaCollectionType. Both may return null.
     */
    fun getMediaCollection(collectionId: String) : MediaCollection?
    fun getMediaCollection(type: MediaCollectionType) : MediaCollection?
    fun updateMediaCollectionTitle(collectionId: String, newTitle: String)
    fun deleteMediaCollection(collectionId: String)
    fun clearMediaCollectionTable()
    /**
     * The FromType passed as filter selects which containers the id list applies to.
     */
    fun deleteMediaContainers(toDelete: List<Int>, filter: FromType)
    fun addMediaToConvert(containerId: Int, fromApp:Int)
    fun addMediasToConvert(containerId: List<Int>, fromApp:Int)
    fun cleanMediaToConvert()
    fun getMediasLive(): LiveData<List<Media>>
    fun getMediaContainersLive(fromType:FromType): LiveData<List<MediaContainer>>
    fun getMediaContainerWithContainerId(containerId: Int): MediaContainer?
    fun getOverallMediaCount(): Int
    fun getMediaContainerAndMediasWithMessagesLiveWithId(id: Int) : LiveData<MediaContainerWithMedia?>
    /**
     * One-shot nullable lookup matching the LiveData form above.
     */
    fun getMediaContainerAndMediasWithId(id: Int) : MediaContainerWithMedia?
    fun getPostMediaWithId(id: Int) : Media?
    fun getPostMediasWithIds(postMediaId: List<Int>): List<Media>
    fun deletePostMediaWithId(mediaId: Int)
    /**
     * Keyed by the nested DemographicName type, in live and one-shot forms.
     */
    fun getAudienceDemographicLive(name: AudienceDemographic.DemographicName) : LiveData<List<AudienceDemographic>>
    fun getAudienceDemographic(name: AudienceDemographic.DemographicName) : List<AudienceDemographic>
    fun getGraphDataAccountInsightsMetricsLive() : LiveData<List<GraphDataAccountInsightsMetrics>>
    fun insertAudienceDemographicEntities(items: List<AudienceDemographic>)
    fun insertGraphDataAccountInsightsMetrics(graphData: GraphDataAccountInsightsMetrics)
    /**
     * Prompts and industries each have separate insert, update and upsert methods, so callers
     * choose the conflict behaviour by which method they call.
     */
    fun getPrompts():List<Prompt>
    fun insertPrompts(list: List<Prompt>)
    fun deletePromptsByIndustry(industry: String)
    fun updatePrompts(list: List<Prompt>)
    fun upsertPrompts(list: List<Prompt>)
    fun getIndustries() : List<Industry>
    fun getIndustriesLive() : LiveData<List<IndustryWithPrompts>>
    fun insertIndustries(list: List<Industry>)
    fun updateIndustries(list: List<Industry>)
    fun upsertIndustries(list: List<Industry>)
    /**
     * Clears both tables in one call.
     */
    fun clearIndustriesAndPrompts()
    fun  getUserWithAccountWithBusinessWithBrandLiveData() : LiveData<UserWithAccountWithBusinessWithBrand?>
    fun  getUserWithAccountWithBusinessWithBrand() : UserWithAccountWithBusinessWithBrand?
    suspend fun insertSocialStarters(list: List<SocialStarterDTO>)
    fun  getMediaContainersWithMediaAndMessagesLive(fromType:FromType):LiveData<List<MediaContainerWithMedia>>
    fun getMediaContainersWithCollectionId(collectionId: String) : List<MediaContainer>
    fun getEllaRioWithContainersLive() :LiveData<List<MediaCollectionWithMedia>>
    fun updateMediaContainersCollectionId(ids: List<Int>, collectionId: String)
    /**
     * Updates the whole list, while updateMediaCollectionMediasCount sets only the count of one
     * collection.
     */
    fun  updateEllaRio(mediaCollection: List<MediaCollection>)
    fun  updateMediaCollectionMediasCount(mediaCollectionId: String, count:Int)
    fun  saveMediaContainers(mediaContainer: List<MediaContainer>)
    fun  updateMediaContainers(mediaContainers: List<MediaContainer>)
    /**
     * Returns an Int, unlike the list variant above, which returns nothing.
     */
    fun  saveMediaContainer(mediaContainer: MediaContainer) : Int
    fun  saveMedias(medias: List<Media>)
    fun  updateMedia(media: Media)
    fun  getMediaContainersWithMedia(containerIds: List<Int>): List<MediaContainerWithMedia>
    fun getMediaContainers(ids: List<Int>) : List<MediaContainer>
    /**
     * Declared as Flow<*>, so collectors receive elements typed as Any?.
     */
    fun  subscribeMediaToConvert(containerId: Int): Flow<*>
    fun  subscribeContainerMessages(containerId: Int): Flow<List<ContainerMessage>>
    fun  insertContainerMessage(containerMessage: ContainerMessage)
    fun  updateContainerMessage(containerMessage: ContainerMessage)
    /**
     * Returns null when no message has that id. getMessageLog needs both the container and the
     * account id.
     */
    fun  getMessageById(messageId:String): ContainerMessage?
    fun  getMessageLog(containerId:Int, accountId: Int): ContainerMessageLog?
    fun  updateMessageLog(containerMessageLog: ContainerMessageLog)
    fun  insertMessageLog(containerMessageLog: ContainerMessageLog)
    /**
     * Overloaded for one container or a list.
     */
    fun  insertMessagesAndLogs(container: MediaContainer)
    fun  insertMessagesAndLogs(containers: List<MediaContainer>)
    fun  getMessagesCount(containerId:Int):Int
    /**
     * scheduleState is typed ContainerType, like containerType in the next method.
     */
    fun  getMediaContainerAndMediasWithAccountIdFromGrid(accountId: Int, scheduleState: ContainerType): List<MediaContainerWithMedia>
    fun  getMediaContainerWithAccountIdFromGrid(accountId: Int, containerType: ContainerType): List<MediaContainer>
    fun getMediaContainersFromGridWithAccountId(accountId: Int) : List<MediaContainer>
    fun  deleteMessageLogs(containerId: Int)
    /**
     * Overloaded with and without a container type filter.
     */
    fun  getMediaContainersForGrid(containerType: ContainerType): List<MediaContainer>
    fun  getMediaContainersForGrid(): List<MediaContainer>
    fun  getBrand(brandId: Int): Brand?
    fun  getBrands(): List<Brand>
    fun  getBrandRoles(): List<BrandRole>
    fun  deleteBrand(brandId: Int)
    fun  deleteContainerMessage(messageId: String)
    fun  deleteContainerMessages(containerId: Int)
    /**
     * Takes the local message id to drop and the remote message to store in a single call.
     */
    fun  deleteLocalMessageAndInsertRemoteContainerMessage(localMessageId: String, remoteContainerMessage: ContainerMessage)
    fun  updateBrandRoles(brands: List<Brand>)
    fun  insertBrandWithRoles(brand: Brand)
    /**
     * Scoped by userId and businessId alongside the new brand list.
     */
    fun  replaceAllBrandsWithRoles(brands: List<Brand>, userId: Int, businessId: Int)
    fun  deleteTeamMember(userId: Int, businessId: Int)
    fun  saveUserOwnerBusiness(user: User)
    fun  getLocalLocationTags(): List<LocalLocationTag>
    fun  insertLocalLocationTag(locationTag: LocalLocationTag)
    fun  getLocalAccountTags(): List<LocalAccountTagItem>
    fun  insertLocalAccountTag(accountTag: LocalAccountTagItem)

    fun  updateBusiness(business: UserBusiness)
    /**
     * Adds a new unread total. The two update methods take an unread flag, either for all
     * notifications or for one.
     */
    fun  addNewUnreadNotificationTotal()
    fun  updateUnreadCountForAllNotificationsTotal(unread: Boolean)
    fun  updateUnreadCountForOneNotificationsTotal(unread:Boolean)
    /**
     * Emits NotificationTotal?, so collectors must handle null.
     */
    fun  subscribeNotificationsTotal() : Flow<NotificationTotal?>
    fun  deleteNotificationsTotal()
    fun  insertNotificationsTotal(notification: NotificationTotal)
    fun getUserBusinessesLiveData() : LiveData<List<UserBusiness>?>
    fun insertStoryHistoryMedia(storyHistoryMedia: List<StoryHistoryMedia>)
    fun getStoryHistoryMediaLive(accountId: Int) : LiveData<List<StoryHistoryMedia>?>
    fun insertPostHistoryMedia(postHistoryMedia: List<PostHistoryMedia>)
    fun getPostHistoryMetricsLive(accountId: Int) : LiveData<PostHistoryMetrics>
    fun  insertPostHistoryMetrics(metrics: PostHistoryMetrics)
    /**
     * Filtered by account and a Long timestamp. Returns a nullable list.
     */
    fun getPostHistoryMedia(accountId: Int, timestamp: Long) : List<PostHistoryMedia>?
    fun insertWorkspaceLimits(limits: List<WorkspaceLimitation>)
    fun getWorkspaceLimitsLive() : LiveData<List<WorkspaceLimitation>>
    /**
     * Declared non-null, so an unknown workspace id has no null result through this signature.
     */
    fun  getWorkspaceLimit(workspaceId: Int): WorkspaceLimitation
    fun updateWorkspaceLimits(limits: List<WorkspaceLimitation>)
    fun  updateBrandMediaLimitation(brand: Brand)
    /**
     * Flow of one workspace by id. It emits null when absent.
     */
    fun subscribeWorkspace(id: Int) : Flow<BusinessesWithAccounts?>
    fun subscribeAccountWithBusinessWithBrand() : Flow<UserWithAccountWithBusinessWithBrand?>
    fun  subscribeSocialStarters(businessId:String): Flow<List<SocialStarterDTO>>
    fun getWorkspacesLive() : LiveData<List<BusinessesWithAccounts>>
    fun getWorkspaces() : List<BusinessesWithAccounts>
    /**
     * One-shot nullable lookup of a workspace by id, alongside the live and plain list reads of
     * all workspaces.
     */
    fun  getCurrentWorkspace(workspaceId: Int): BusinessesWithAccounts?
}
