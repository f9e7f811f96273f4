/*
 * Implements LocalDataSource on top of two Room databases: PlannDatabase holds users, workspaces,
 * brands, media containers with their media, messages and logs, strategies, hashtags, insights and
 * notifications, and LimitsDataBase holds only workspace limitations. Most methods forward a
 * single call to one DAO. The rest coordinate several DAOs so that related rows change together,
 * for example removing a container's media, messages and message logs along with it, or clearing
 * every account-scoped table for one account. Several save methods reconcile stored rows against
 * an incoming list: they read what is stored, insert the new rows and delete any stored row that
 * is absent from the new list. Both databases are built once in init and shared by every method.
 * Synchronous methods query on the calling thread, while LiveData and subscribe methods return
 * observable queries.
 */
package com.symero.planyourgramScheduler.data.source.local

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.symero.planyourgramScheduler.data.mappers.toPinItem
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
import com.symero.planyourgramScheduler.data.model.media.MediaToConvert
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload
import com.symero.planyourgramScheduler.data.model.media.MediaUploadState
import com.symero.planyourgramScheduler.data.model.media.OfflineChangeContainerSequence
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollection
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionType
import com.symero.planyourgramScheduler.data.model.migration.InstaMigration
import com.symero.planyourgramScheduler.data.model.notifications.News
import com.symero.planyourgramScheduler.data.model.notifications.NotificationTotal
import com.symero.planyourgramScheduler.data.model.pinMedia.DeletedPinItemId
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItem
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItemWithMediaAndMessages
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
import com.symero.planyourgramScheduler.data.model.themes.IndustryWithPrompts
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

/**
 * The Context is used only to build the two databases in init and is not kept as a field. Room is
 * built without allowMainThreadQueries, so the synchronous, non-LiveData methods here must be
 * called off the main thread.
 */
class LocalRepository(context: Context) : LocalDataSource {
    /**
     * These migration objects must stay declared above the init block. Kotlin runs property
     * initializers and init blocks in textual order, so init would otherwise read them before they
     * are assigned.
     */
    private val MIGRATION_95_96 = LocalRepositoryMigration95To96()
    private val MIGRATION_102_103 = LocalRepositoryMigration102To103()
    private val MIGRATION_103_104 = LocalRepositoryMigration103To104()
    private val MIGRATION_104_105 = LocalRepositoryMigration104To105()
    private val MIGRATION_107_108 = LocalRepositoryMigration107To108()
    private val MIGRATION_127_128 = LocalRepositoryMigration127To128()

    /**
     * The main database that nearly every method reads and writes. It is assigned once in init.
     */
    private val database: PlannDatabase
    /**
     * A separate database file used only for workspace limitations. Because it is separate,
     * clean() does not touch it.
     */
    private val limitsDatabase: LimitsDataBase

    /**
     * Deletes every media container of a collection together with each container's media, messages
     * and message logs. Both deleteMediaCollection and the pruning branch of saveEllaRio use it.
     */
    private fun removeContainers(collectionId: String) {
        // The containers are read before they are deleted because their ids are needed afterwards
        // to delete the dependent media, message and log rows.
        val containers = database.mediaContainersDao().getWithCollectionId(collectionId)
        database.mediaContainersDao().deleteWithCollectionId(collectionId)
        containers.forEach {
            database.mediaDao().deleteWithContainerId(it.id)
            database.containerMessagesDao().deleteWithContainerId(it.id)
            database.containerMessageLogsDao().deleteWithContainerId(it.id)
        }
    }

    /**
     * Builds both databases. The migrations listed here cover specific version steps; for any
     * other schema change, fallbackToDestructiveMigration makes Room drop and recreate the tables,
     * which loses the stored data.
     */
    init {
        database = Room.databaseBuilder(context, PlannDatabase::class.java, "PlannDatabase")
            .fallbackToDestructiveMigration()
            .addMigrations(
                MIGRATION_95_96,
                MIGRATION_102_103,
                MIGRATION_103_104,
                MIGRATION_104_105,
                MIGRATION_107_108,
                MIGRATION_127_128
            )
            .build()

        // No migrations are registered for the limits database, so any change to its schema
        // version recreates it empty.
        limitsDatabase = Room.databaseBuilder(context, LimitsDataBase::class.java, "LimitsDatabase")
            .fallbackToDestructiveMigration()
            .build()
    }

    override fun addMediaToConvert(mediaId: Int, containerId: Int) {
        database.mediaToConvertDao().insert(MediaToConvert(mediaId, containerId))
    }

    /**
     * Inserts one row per media id, all with the same container id; an empty list inserts nothing.
     */
    override fun addMediasToConvert(mediaIds: List<Int>, containerId: Int) {
        database.mediaToConvertDao().insertAll(mediaIds.map { MediaToConvert(it, containerId) })
    }

    override fun addNewUnreadNotificationTotal() {
        database.notificationTotalDao().addNewUnread()
    }

    /**
     * Finds the first stored team-member row with this id and inserts one copy of it per account
     * id, each with accountId replaced. If no row has that id, mapNotNull yields an empty list, so
     * nothing new is stored.
     */
    override suspend fun attachAccountsForTeamMember(id: Int, accountIds: List<Int>) {
        val teamMemberProfile = database.teamMemberDao().getTeamMembers().find { it.id == id }
        database.teamMemberDao().insert(accountIds.mapNotNull {
            teamMemberProfile?.copy(
                accountId = it
            )
        })
    }

    /**
     * Clears every table of the main database only; workspace limits in limitsDatabase survive.
     */
    override fun clean() {
        database.clearAllTables()
    }

    override fun cleanMediaToConvert() {
        database.mediaToConvertDao().deleteAll()
    }

    override fun clearGridStrategies() {
        database.strategyGridDao().deleteAll()
    }

    override fun clearIndustriesAndPrompts() {
        database.promptDao().deleteAll()
        database.industryDao().deleteAll()
    }

    override fun clearMediaCollectionTable() {
        database.mediaCollectionDao().deleteAll()
    }

    override fun clearNews() {
        database.newsDao().deleteAll()
    }

    override fun clearStrategies() {
        database.strategyDao().deleteAll()
    }

    /**
     * Removes the account row and the team-member rows tied to that account within the business,
     * so that no member rows point at an account that is gone.
     */
    override fun deleteAccount(accountId: Int, businessId: Int) {
        database.userAccountDao().deleteById(accountId, businessId)
        database.teamMemberDao().deleteByAccountIdAndBusinessId(accountId, businessId)
    }

    override fun deleteAllWithContainerId(containerId: Int, containersIds: List<Int>) {
        database.pinDao().deleteAllWithContainerId(containerId, containersIds)
    }

    override fun deleteBestTimeToPostWithAccountId(accountId: Int) {
        database.bestTimeToPostDao().delete(accountId)
    }

    /**
     * Deletes the brand and then its roles, so no role rows remain for a missing brand.
     */
    override fun deleteBrand(brandId: Int) {
        database.brandDao().deleteById(brandId)
        database.brandRoleDao().deleteByBrandId(brandId)
    }

    override fun deleteComment(commentId: String) {
        database.commentDao().deleteById(commentId)
    }

    override fun deleteComments(ids: List<String>) {
        database.commentDao().delete(ids)
    }

    override fun deleteCommentsFromAcc(accountId: Int) {
        database.commentDao().deleteByAccountId(accountId)
    }

    override fun deleteContainerMessage(messageId: String) {
        database.containerMessagesDao().deleteWithId(messageId)
    }

    override fun deleteContainerMessages(containerId: Int) {
        database.containerMessagesDao().deleteWithContainerId(containerId)
    }

    /**
     * Wipes every account-scoped table for one account: pins, story, post and insights metrics,
     * demographics, media containers, hashtag sets with their tags, strategies and grid, notes,
     * followers-online, best time to post, comments, replies and offline sequence changes.
     */
    override fun deleteDataForUser(accountId: Int) {
        database.pinDao().deleteWithAccountId(accountId)
        database.storyHistoryMediaDao().delete(accountId)
        database.audienceDemographicDao().delete(accountId)
        database.postHistoryMetricsDao().delete(accountId)
        database.postHistoryMediaDao().delete(accountId)
        database.rangeDataAccountInsightsMetricsDao().delete(accountId)
        database.graphUserDataAccountInsightsMetricsDao().delete(accountId)
        database.graphDataAccountInsightsMetricsDao().delete(accountId)
        database.mediaContainersDao().deleteWithAccountId(accountId)
        // Hashtag sets are read before they are deleted below because their ids are the group keys
        // used to delete the tags.
        database.hashtagSetDao().getSetsWithAccountId(accountId).forEach {
            // A set with a null id passes group 0 to the tag deletion.
            database.hashtagDao().deleteWholeGroup(it.id ?: 0)
        }
        database.hashtagSetDao().deleteByAccountId(accountId)
        database.strategyDao().deleteWithAccountId(accountId)
        database.strategyGridDao().deleteForAccount(accountId)
        database.notesDao().deleteForAccount(accountId)
        database.followersMostOnlineDao().deleteByAccountId(accountId)
        database.bestTimeToPostDao().delete(accountId)
        database.commentDao().deleteByAccountId(accountId)
        database.replyDao().deleteByAccountId(accountId)
        database.offlineChangeContainerSequenceDao().deleteWithAccount(accountId)
    }

    override fun deleteFollowersMostOnlineWithAccountId(accountId: Int) {
        database.followersMostOnlineDao().deleteByAccountId(accountId)
    }

    /**
     * Tags are deleted by their group id first, then the set row itself.
     */
    override fun deleteHashtagSetAndTags(setId: Int) {
        database.hashtagDao().deleteWholeGroup(setId)
        database.hashtagSetDao().deleteById(setId)
    }

    override fun deleteLocalMessageAndInsertRemoteContainerMessage(localMessageId: String,
                                                                   message: ContainerMessage) {
        database.containerMessagesDao()
            .deleteLocalMessageAndInsertRemoteContainerMessage(localMessageId, message)
    }

    /**
     * Deletes the collection row and then its containers with their media, messages and logs
     * through removeContainers.
     */
    override fun deleteMediaCollection(collectionId: String) {
        database.mediaCollectionDao().deleteWithCollectionId(collectionId)
        removeContainers(collectionId)
    }

    override fun deleteMediaContainers(containersIds: List<Int>, fromType: FromType) {
        database.mediaContainersDao().deleteWithContainerIds(containersIds, fromType)
    }

    override fun deleteMediaState(containerId: Int) {
        database.mediaUploadStateDao().delete(containerId)
    }

    override fun deleteMediaToUpload(id: Long) {
        database.photoToUploadDao().delete(id)
    }

    /**
     * Clears pending uploads that come from media collections along with their upload-state rows.
     */
    override fun deleteMediaToUploadForMediaCollection() {
        // The container ids are collected before the upload rows are deleted, because they cannot
        // be read afterwards. Uploads with a null containerId are skipped.
        val ids = database.photoToUploadDao().getPhotosToUpload(FromType.MEDIA_COLLECTION)
            .mapNotNull { it.containerId }
        database.mediaUploadStateDao().delete(ids)
        database.photoToUploadDao().delete(FromType.MEDIA_COLLECTION)
    }

    override fun deleteMessageLogs(containerId: Int) {
        database.containerMessageLogsDao().deleteWithContainerId(containerId)
    }

    override fun deleteMigrationWithId(migrationId: String) {
        database.instaMigrationDao().deleteById(migrationId)
    }

    override fun deleteNotificationsTotal() {
        database.notificationTotalDao().delete()
    }

    override fun deleteOfflineChangeContainerSequence(id: Long) {
        database.offlineChangeContainerSequenceDao().deleteWithId(id)
    }

    override fun deletePostMediaWithId(id: Int) {
        database.mediaDao().deleteWithId(id)
    }

    override fun deletePromptsByIndustry(industry: String) {
        database.promptDao().deleteWholeIndustry(industry)
    }

    override fun deleteReplies(ids: List<String>) {
        database.replyDao().delete(ids)
    }

    override fun deleteRepliesFromAcc(accountId: Int) {
        database.replyDao().deleteByAccountId(accountId)
    }

    override fun deleteReply(replyId: String) {
        database.replyDao().deleteById(replyId)
    }

    override fun deleteSetsTags(setId: Int) {
        database.hashtagDao().deleteWholeGroup(setId)
    }

    override fun deleteStrategiesGridBySequenceId(sequenceId: Int, containerType: ContainerType) {
        database.strategyGridDao().deleteBySequenceId(sequenceId, containerType)
    }

    override fun deleteStrategiesGridByStrategyId(strategyId: Int) {
        database.strategyGridDao().deleteById(strategyId)
    }

    override fun deleteStrategiesGridByType(accountId: Int, containerType: ContainerType) {
        database.strategyGridDao().deleteGridForAccountByType(accountId, containerType)
    }

    /**
     * Deletes a strategy and the grid row that has the same id, then renumbers the remaining grid
     * entries of each container type so their sort and sequenceId values run from 0 without gaps.
     */
    override fun deleteStrategyById(id: Int) {
        database.strategyDao().deleteById(id)
        // The grid row is deleted by the strategy id passed in.
        database.strategyGridDao().deleteById(id)

        // Re-order strategies cache after deleting one
        database.strategyGridDao().getGridStrategies().apply {
            // filter builds a new list, and apply returns that same filtered list. sortedBy makes
            // a sorted copy that holds the same objects, so setting sort and sequenceId through
            // the copy also changes the entries in the filtered list.
            this.filter { it.containerType == ContainerType.POST }
                .apply {
                    sortedBy { it.sort }.forEachIndexed { index, it ->
                        it.sort = index
                        it.sequenceId = index
                    }
                }.apply {
                    // Writes back the filtered list whose entries now carry the new sort and
                    // sequenceId values; the order of the list itself is unchanged.
                    database.strategyGridDao().insertList(this)
                }

            this.filter { it.containerType == ContainerType.STORY }
                .apply {
                    sortedBy { it.sort }.forEachIndexed { index, it ->
                        it.sort = index
                        it.sequenceId = index
                    }
                }.apply {
                    database.strategyGridDao().insertList(this)
                }

            this.filter { it.containerType == ContainerType.REEL }
                .apply {
                    sortedBy { it.sort }.forEachIndexed { index, it ->
                        it.sort = index
                        it.sequenceId = index
                    }
                }.apply {
                    database.strategyGridDao().insertList(this)
                }
        }
    }

    override fun deleteTeamMember(userId: Int, workspaceId: Int) {
        database.teamMemberDao().deleteByUserIdAndWorkspaceId(userId, workspaceId)
    }

    override fun deleteWithAccountIdDeletedPin(accountId: Int) {
        database.deletedPinIdsDao().deleteWithAccountId(accountId)
    }

    /**
     * Only rows belonging to this account are counted, so another account's deleted pins do not
     * make this return false.
     */
    override fun deletedPinTableIsEmpty(accountId: Int): Boolean {
        return database.deletedPinIdsDao().size(accountId) == 0
    }

    override fun getAudienceDemographic(
        demographicName: AudienceDemographic.DemographicName
    ): List<AudienceDemographic> {
        return database.audienceDemographicDao().getAudienceDemographicEntity(demographicName.value)
    }

    /**
     * Looks up demographics by the enum's value string, the same key used by
     * getAudienceDemographic, but as an observable query.
     */
    override fun getAudienceDemographicLive(demographicName: AudienceDemographic.DemographicName) =
        database.audienceDemographicDao()
            .getAudienceDemographicEntityLive(demographicName.value)

    override fun getBestTimeToPostWithAccountId(
        accountId: Int,
        containerType: ContainerType
    ): BestTimeToPost? =
        database.bestTimeToPostDao().getBestTimeToPost(accountId, containerType)

    override fun getBrand(id: Int): Brand? = database.brandDao().getBrand(id)

    override fun getBrandRoles(): List<BrandRole> = database.brandRoleDao().getBrandRoles()

    override fun getBrands(): List<Brand> = database.brandDao().getBrands()

    override fun getBusinessAccountsLiveData(): LiveData<List<UserAccount>?> =
        database.userAccountDao().getLiveDataBusinesses()

    override fun getCommentsForAcc(accountId: Int): List<Comment> =
        database.commentDao().getCommentsForAcc(accountId)

    override fun getCurrentWorkspace(id: Int): BusinessesWithAccounts? =
        database.businessDao().getBusinessWithAccountsById(id)

    override fun getFollowersMostOnlineWithAccountId(
        accountId: Int,
        containerType: ContainerType
    ): FollowersMostOnline? =
        database.followersMostOnlineDao().getFollowersMostOnline(accountId, containerType)

    override fun getGraphDataAccountInsightsMetricsLive(): LiveData<List<GraphDataAccountInsightsMetrics>> =
        database.graphDataAccountInsightsMetricsDao().getGraphDataAccountInsightsMetricsLive()

    override fun getGraphUserDataAccountInsightsMetricsLive(): LiveData<List<GraphUserDataAccountInsightsMetrics>> =
        database.graphUserDataAccountInsightsMetricsDao()
            .getGraphUserDataAccountInsightsMetricsLive()

    override fun getHashtagSet(id: Int): HashtagSet? = database.hashtagSetDao().getHashtagSet(id)

    override fun getHashtagSets(): List<HashtagSet> = database.hashtagSetDao().getSets()

    override fun getIndustries(): List<Industry> = database.industryDao().getIndustries()

    override fun getIndustriesLive(): LiveData<List<IndustryWithPrompts>> =
        database.industryDao().getIndustriesLive()

    override fun getInstagramMentionedPosts(): List<InstaGridImage> =
        database.instagramPostsDao().getInstagramMentionedPosts()

    override fun getInstagramMentionedPostsLive(): LiveData<List<InstaGridImage>> =
        database.instagramPostsDao().getLiveInstagramMentionedPosts()

    override fun getInstagramPosts(): List<InstaGridImage>? =
        database.instagramPostsDao().getInstagramPosts()

    override fun getInstagramPostsLive(): LiveData<List<InstaGridImage>> =
        database.instagramPostsDao().getLiveInstagramPosts()

    override fun getLocalAccountTags(): List<LocalAccountTagItem> =
        database.accountTagDao().getSavedAccounts()

    override fun getLocalBusiness(id: Int): UserBusiness? = database.businessDao().getBusiness(id)

    override fun getLocalBusinessByUuid(businessUuid: String): UserBusiness =
        database.businessDao().getBusinessByUuid(businessUuid)

    override fun getLocalLocationTags(): List<LocalLocationTag> =
        database.locationTagDao().getSavedLocations()

    override fun getMediaCollection(collectionId: String): MediaCollection? =
        database.mediaCollectionDao().getMediaCollection(collectionId)

    override fun getEllaRio(): List<MediaCollection> =
        database.mediaCollectionDao().getEllaRio()

    override fun getEllaRioWithContainersLive() =
        database.mediaCollectionDao().getEllaRioWithContainersLive()

    /**
     * Restricted to grid containers. Each result bundles a container with its media.
     */
    override fun getMediaContainerAndMediasWithAccountIdFromGrid(
        accountId: Int, containerType: ContainerType
    ): List<MediaContainerWithMedia> =
        database.mediaContainersDao().getPostMediaContainerAndMediasWithAccountId(
            accountId, containerType, FromType.GRID
        )

    override fun getMediaContainerAndMediasWithId(id: Int): MediaContainerWithMedia? =
        database.mediaContainersDao().getMediaContainerAndMediasWithId(id)

    override fun getMediaContainerAndMediasWithMessagesLiveWithId(id: Int): LiveData<MediaContainerWithMedia?> =
        database.mediaContainersDao().getMediaContainerAndMediasWithMessagesLiveWithId(id)

    override fun getMediaContainerWithAccountIdFromGrid(
        accountId: Int, containerType: ContainerType
    ): List<MediaContainer> = database.mediaContainersDao().getMediaContainerWithAccountId(
        accountId, containerType, FromType.GRID
    )

    /**
     * Loads a container and attaches its media rows to postMedias before returning it. It returns
     * null if no container has this id.
     */
    override fun getMediaContainerWithContainerId(containerId: Int): MediaContainer? {
        val value = database.mediaContainersDao().getMediaContainersWithContainerId(containerId)
        value?.let {
            val data = database.mediaDao().getMediaWithContainerId(containerId)
            // If the media query returns null, postMedias is set to an empty list so callers never
            // see a null there.
            value.postMedias = data ?: ArrayList()
        }

        return value
    }

    override fun getMediaContainers(ids: List<Int>): List<MediaContainer> =
        database.mediaContainersDao().getMediaContainers(ids)

    override fun getMediaContainersForGrid(): List<MediaContainer> =
        database.mediaContainersDao().getMediaContainers(FromType.GRID)

    override fun getMediaContainersFromGridWithAccountId(accountId: Int): List<MediaContainer> =
        database.mediaContainersDao().getMediaContainersWithAccountIdAndFromType(
            accountId, FromType.GRID
        )

    override fun getMediaContainersLive(fromType: FromType): LiveData<List<MediaContainer>> =
        database.mediaContainersDao().getMediaContainersLive(fromType)

    override fun getMediaContainersWithAccountIdAndContainerType(
        accountId: Int, containerType: ContainerType
    ): List<MediaContainer> =
        database.mediaContainersDao().getMediaContainersWithAccountIdAndContainerType(
            accountId, containerType
        )

    override fun getMediaContainersWithCollectionId(collectionId: String): List<MediaContainer> =
        database.mediaContainersDao().getMediaContainersWithCollectionId(collectionId)

    override fun getMediaContainersWithMedia(ids: List<Int>): List<MediaContainerWithMedia> =
        database.mediaContainersDao().getMediaContainersWithMedia(ids)

    override fun getMediaContainersWithMediaAndMessagesLive(fromType: FromType): LiveData<List<MediaContainerWithMedia>> =
        database.mediaContainersDao().getMediaContainersWithMediaAndMessagesLive(fromType)

    override fun getMediaStateWithContainerId(containerId: Int): MediaUploadState? =
        database.mediaUploadStateDao().getMediaUploadStateWithContainerId(containerId)

    override fun getMediaStateWithContainerIdLive(containerId: Int): LiveData<MediaUploadState?> =
        database.mediaUploadStateDao().getMediaUploadStateLiveWithContainerId(containerId)

    override fun getMediaStatesLive(): LiveData<List<MediaUploadState>> =
        database.mediaUploadStateDao().getMediaUploadStateLive()

    override fun getMediaToUpload(): List<MediaToUpload> =
        database.photoToUploadDao().getPhotosToUpload()

    override fun getMediaToUploadLive(): LiveData<List<MediaToUpload>?> =
        database.photoToUploadDao().getPhotosToUploadLive()

    override fun getMediaToUploadLiveWithContainerId(containerId: Int): LiveData<MediaToUpload?> =
        database.photoToUploadDao().getMediaToUploadLiveWithContainerId(containerId)

    override fun getMediasLive(): LiveData<List<Media>> = database.mediaDao().getAllMediasLive()

    override fun getMentionedPostsWithCommentsLive(): LiveData<List<PostWithComments>> =
        database.instagramPostsDao().getInstagramMentionedPostsWithComments()

    override fun getMessageById(messageId: String): ContainerMessage? =
        database.containerMessagesDao().getMessageById(messageId)

    override fun getMessageLog(containerId: Int, userId: Int): ContainerMessageLog? =
        database.containerMessageLogsDao().getMessageLog(containerId, userId)

    override fun getMessagesCount(containerId: Int): Int =
        database.containerMessagesDao().getMessagesCount(containerId)

    override fun getMigrationLive(): LiveData<List<InstaMigration>> =
        database.instaMigrationDao().getMigrationLive()

    override fun getNews(): List<News> = database.newsDao().getNews()

    override fun getNewsLive(): LiveData<List<News>> = database.newsDao().getNewsLive()

    override fun getNotesLive(): LiveData<List<Notes>> = database.notesDao().getNotesLive()

    override fun getOfflineChangeContainerSequence(
        accountId: Int,
        containerType: ContainerType
    ): OfflineChangeContainerSequence? =
        database.offlineChangeContainerSequenceDao().getOfflineChangeContainerSequence(
            accountId, containerType
        )

    /**
     * Counts items that take up media slots: pending uploads, plus one per non-removed grid
     * container that is not a POST, plus every media row that does not belong to a removed grid
     * container.
     */
    override fun getOverallMediaCount(): Int {
        val list = ArrayList<Int>()
        // Collects the ids of removed grid containers into list as a side effect of summing, so
        // the media count below can exclude them.
        val postCount = database.mediaContainersDao().getMediaContainers(FromType.GRID).sumOf {
            if (it.isRemoved == true) list.add(it.id)
            when {
                it.isRemoved == true -> 0
                // A container with a null isRemoved falls to the else branch and counts 0, just
                // like a removed one.
                it.isRemoved == false && it.containerType != ContainerType.POST -> 1
                else -> 0
            }
        }
        // Counts all media rows, not only grid ones, except rows in removed grid containers. A
        // null result from getAllMedias counts as 0.
        val mediaCount = database.mediaDao().getAllMedias()?.filter { it.containerId !in list }?.size ?: 0
        // For example, grid containers A (POST) and B (STORY) not removed and C (REEL) removed,
        // with media 2 in A, 1 in B and 1 in C, and 1 pending upload: postCount is 1 and
        // mediaCount is 3, so the result is 1 + 1 + 3 = 5.
        return getMediaToUpload().size + (postCount + mediaCount)
    }

    override fun getPinnedItems(): List<PinItem> = database.pinDao().getAllPinned()

    override fun getPinnedItemsLive(): LiveData<List<PinItemWithMediaAndMessages>> =
        database.pinDao().getAllPinnedLiveWithMediaAndMessages()

    override fun getPostById(postId: String, accountId: Int): PostWithComments? =
        database.instagramPostsDao().getInstagramPostById(postId, accountId)

    override fun getPostHistoryMedia(accountId: Int, timestamp: Long): List<PostHistoryMedia>? =
        database.postHistoryMediaDao().getPostHistoryMedia(accountId, timestamp)

    override fun getPostHistoryMetricsLive(accountId: Int): LiveData<PostHistoryMetrics> =
        database.postHistoryMetricsDao().getPostHistoryMetricsLive(accountId)

    override fun getPostMediaWithId(id: Int): Media? = database.mediaDao().getMediaWithId(id)

    override fun getPostMediasWithIds(mediaIds: List<Int>): List<Media> =
        database.mediaDao().getMediasByIds(mediaIds)

    override fun getPostsWithCommentsLive(): LiveData<List<PostWithComments>> =
        database.instagramPostsDao().getInstagramPostsWithComments()

    override fun getPrompts(): List<Prompt> = database.promptDao().getPrompts()

    override fun getRangeDataAccountInsightsMetricsLive(): LiveData<List<RangeDataAccountInsightsMetrics>?> =
        database.rangeDataAccountInsightsMetricsDao()
            .getRangeDataAccountInsightsMetricsLive()

    override fun getRemovedMediaContainers(): List<MediaContainer> =
        database.mediaContainersDao().getRemovedMediaContainers()

    override fun getRepliesForAcc(accountId: Int): List<Reply> =
        database.replyDao().getRepliesForAcc(accountId)

    override fun getSetsWithTagsLive() =
        database.hashtagSetDao().getSetsWithTags()

    override fun getStoryHistoryMediaLive(accountId: Int): LiveData<List<StoryHistoryMedia>?> =
        database.storyHistoryMediaDao().getStoryHistoryMetricsLive(accountId)

    override fun getStrategies(accountId: Int): List<Strategy> =
        database.strategyDao().getStrategies(accountId)

    override fun getStrategiesGrid(
        accountId: Int, containerType: ContainerType
    ): List<StrategyGrid> =
        database.strategyGridDao().getGridStrategies(accountId, containerType)

    override fun getStrategiesGridLive(): LiveData<List<StrategyGrid>?> =
        database.strategyGridDao().getGridStrategiesLive()

    override fun getStrategiesGridLiveWithAccount(accountId: Int): LiveData<List<StrategyGrid>?> =
        database.strategyGridDao().getGridStrategiesLiveWithAccount(accountId)

    override fun getStrategiesLive(): LiveData<List<Strategy>?> =
        database.strategyDao().getStrategiesLive()

    override fun getStrategiesLiveWithAccount(accountId: Int): LiveData<List<Strategy>?> =
        database.strategyDao().getStrategiesLiveWithAccount(accountId)

    override fun getStrategyById(id: Int): Strategy = database.strategyDao().getStrategy(id)

    override suspend fun getTeamMembers(userId: Int, workspaceId: Int): List<TeamMember> =
        database.teamMemberDao().getTeamMembers(userId, workspaceId)

    override fun getUser(): User? = database.userDao().getUser()

    override fun getUserAccountWithId(id: Int): UserAccount? =
        database.userAccountDao().getUserAccountWithId(id)

    override fun getUserAccountWithInstagramId(instagramId: String): UserAccount? =
        database.userAccountDao().getUserAccountWithInstagramId(instagramId)

    override fun getUserAccounts(): List<UserAccount> = database.userAccountDao().getAccounts()

    override fun getUserBusinesses(): List<UserBusiness> = database.businessDao().getBusinesses()

    override fun getUserBusinessesLiveData(): LiveData<List<UserBusiness>?> =
        database.businessDao().getLiveDataBusinesses()

    override fun getUserLiveData(): LiveData<User?> = database.userDao().getLiveDataUser()

    override fun getUserWithAccountWithBusinessWithBrand(): UserWithAccountWithBusinessWithBrand? =
        database.userDao().getUserWithAccountWithBusinessWithBrand()

    override fun getUserWithAccountWithBusinessWithBrandLiveData(): LiveData<UserWithAccountWithBusinessWithBrand?> =
        database.userDao().getLiveUserWithAccountWithBusinessWithBrand()

    override fun getWorkspaceLimit(id: Int) =
        limitsDatabase.workspaceLimitationDao().getLimitation(id)

    override fun getWorkspaceLimitsLive(): LiveData<List<WorkspaceLimitation>> =
        limitsDatabase.workspaceLimitationDao().getLimitationLive()

    override fun getWorkspaces(): List<BusinessesWithAccounts> =
        database.businessDao().getBusinessWithAccounts()

    override fun getWorkspacesLive(): LiveData<List<BusinessesWithAccounts>> =
        database.businessDao().getBusinessWithAccountsLive()

    override fun insertAllDeletedPinItem(deletedPins: List<DeletedPinItemId>) {
        database.deletedPinIdsDao().insertAll(deletedPins)
    }

    override fun insertAudienceDemographicEntities(audienceDemographics: List<AudienceDemographic>) {
        database.audienceDemographicDao().insert(audienceDemographics)
    }

    override fun insertBrandWithRoles(brand: Brand) {
        database.brandDao().insertBrand(brand)
        updateBrandRoles(listOf(brand))
    }

    override fun insertBusinessAccount(businessAccount: UserAccount) {
        database.userAccountDao().insert(businessAccount)
    }

    override fun insertBusinessTeamMembers(users: List<TeamMember>) {
        database.teamMemberDao().insert(users)
    }

    override fun insertComments(comments: List<Comment>) {
        database.commentDao().insert(comments)
    }

    override fun insertContainerMessage(message: ContainerMessage) {
        database.containerMessagesDao().insert(message)
    }

    override fun insertGraphDataAccountInsightsMetrics(
        graphDataAccountInsightsMetrics: GraphDataAccountInsightsMetrics
    ) {
        database.graphDataAccountInsightsMetricsDao()
            .insert(graphDataAccountInsightsMetrics)
    }

    override fun insertGraphUserDataAccountInsightsMetrics(
        graphUserDataAccountInsightsMetrics: GraphUserDataAccountInsightsMetrics
    ) {
        database.graphUserDataAccountInsightsMetricsDao()
            .insert(graphUserDataAccountInsightsMetrics)
    }

    override fun insertGridStrategies(list: List<StrategyGrid>) {
        database.strategyGridDao().insertList(list)
    }

    override fun insertIndustries(list: List<Industry>) {
        database.industryDao().insert(list)
    }

    override fun insertLocalAccountTag(accountTag: LocalAccountTagItem) {
        database.accountTagDao().insertTag(accountTag)
    }

    override fun insertLocalLocationTag(locationTag: LocalLocationTag) {
        database.locationTagDao().insertTag(locationTag)
    }

    override fun insertMessageLog(messageLog: ContainerMessageLog) {
        database.containerMessageLogsDao().insert(messageLog)
    }

    /**
     * Delegates to the list overload with a single-element list.
     */
    override fun insertMessagesAndLogs(container: MediaContainer) {
        insertMessagesAndLogs(listOf(container))
    }

    /**
     * For each container, makes the stored messages match the container's messages plus approvals
     * exactly. It then stores only those message logs that belong to the current user.
     */
    override fun insertMessagesAndLogs(containers: List<MediaContainer>) {
        containers.forEach { container ->
            val allMessages = mutableListOf<ContainerMessage>().apply {
                container.messages?.let { addAll(it) }
                container.approvals?.let { addAll(it) }
            }

            // Any stored message whose id is missing from the incoming list is deleted before the
            // incoming list is inserted. Without this step, messages removed elsewhere would stay
            // in the local cache.
            database.containerMessagesDao().getMessagesByContainerId(container.id).forEach {
                if (!allMessages.any { message -> it.id == message.id })
                    database.containerMessagesDao().deleteWithId(it.id)
            }

            database.containerMessagesDao().insertAll(allMessages)
        }

        // The user is read once for all containers. If there is no stored user or it has no id,
        // the filter keeps no logs and an empty list is inserted.
        val user = getUser()
        database.containerMessageLogsDao().insertAll(
            containers.map { container ->
                container.messageLogs?.filter { messageLog ->
                    user?.id?.let { userId ->
                        messageLog.userId == userId
                    } ?: false
                } ?: emptyList()
            }.flatten()
        )
    }

    override fun insertMigration(migration: InstaMigration) {
        database.instaMigrationDao().insert(migration)
    }

    override fun insertNews(news: List<News>) {
        database.newsDao().insertNews(news)
    }

    override fun insertNote(note: Notes) {
        database.notesDao().insertNote(note)
    }

    override fun insertNotificationsTotal(notificationTotal: NotificationTotal) {
        database.notificationTotalDao().insert(notificationTotal)
    }

    override fun insertOfflineChangeContainerSequence(
        offlineChangeContainerSequence: OfflineChangeContainerSequence
    ) {
        database.offlineChangeContainerSequenceDao()
            .insert(offlineChangeContainerSequence)
    }

    override fun insertPostHistoryMedia(postHistoryMedia: List<PostHistoryMedia>) {
        database.postHistoryMediaDao().insert(postHistoryMedia)
    }

    override fun insertPostHistoryMetrics(postHistoryMetrics: PostHistoryMetrics) {
        database.postHistoryMetricsDao().insert(postHistoryMetrics)
    }

    override fun insertPrompts(list: List<Prompt>) {
        database.promptDao().insert(list)
    }

    override fun insertRangeDataAccountInsightsMetrics(
        rangeDataAccountInsightsMetrics: List<RangeDataAccountInsightsMetrics>
    ) {
        database.rangeDataAccountInsightsMetricsDao()
            .insert(rangeDataAccountInsightsMetrics)
    }

    override fun insertReplies(replies: List<Reply>) {
        database.replyDao().insert(replies)
    }

    override suspend fun insertSocialStarters(list: List<SocialStarterDTO>) {
        database.socialStartersDao().insertAll(list)
    }

    override fun insertStoryHistoryMedia(storyHistoryMedia: List<StoryHistoryMedia>) {
        database.storyHistoryMediaDao().insert(storyHistoryMedia)
    }

    /**
     * With an accountId, the account's stored strategies are deleted first, so the list replaces
     * them. With null, the list is only inserted on top of what is already stored.
     */
    override fun insertStrategies(list: List<Strategy>, accountId: Int?) {
        accountId?.let { database.strategyDao().deleteWithAccountId(it) }
        database.strategyDao().insertList(list)
    }

    /**
     * Stores one copy of the member per account id, with accountId replaced in each copy.
     */
    override suspend fun insertTeamMembers(member: TeamMember, accountIds: List<Int>) {
        database.teamMemberDao().insert(accountIds.map { accountId -> member.copy(accountId = accountId) })
    }

    override fun insertWorkspaceLimits(limits: List<WorkspaceLimitation>) {
        limitsDatabase.workspaceLimitationDao().insert(limits)
    }

    override fun removeAccessForTeamMember(userId: Int, workspaceId: Int, accountIds: List<Int>) {
        database.teamMemberDao().deleteUsersByIdAndAccountsIds(userId, workspaceId, accountIds)
    }

    /**
     * Empties the containers, media, messages and message logs tables together, leaving no
     * orphaned child rows.
     */
    override fun removeAllMediaContainers() {
        database.mediaContainersDao().deleteAll()
        database.mediaDao().deleteAll()
        database.containerMessagesDao().deleteAll()
        database.containerMessageLogsDao().deleteAll()
    }

    override fun removeInstagramPost(id: String) {
        database.instagramPostsDao().delete(id)
    }

    override fun removeInstagramPosts(ids: List<String>) {
        database.instagramPostsDao().delete(ids)
    }

    /**
     * This single-id overload removes only the container and its media; unlike the list overload
     * below, it leaves messages and logs in place.
     */
    override fun removeMediaContainerWithContainerId(containerId: Int) {
        database.mediaContainersDao().deleteWithContainerId(containerId)
        database.mediaDao().deleteWithContainerId(containerId)
    }

    /**
     * Removes the containers and all their media, messages and message logs. saveEllaRio also uses
     * it to prune containers.
     */
    override fun removeMediaContainerWithContainerId(containerIds: List<Int>) {
        database.mediaContainersDao().deleteWithContainerId(containerIds)
        database.mediaDao().deleteWithContainerId(containerIds)
        database.containerMessagesDao().deleteWithContainerIds(containerIds)
        database.containerMessageLogsDao().deleteWithContainerIds(containerIds)
    }

    override fun removeMediaContainerWithContainerIdAndContainerType(
        containerId: Int, containerType: ContainerType
    ) {
        database.mediaContainersDao().deleteWithContainerId(containerId, containerType)
    }

    override fun removeMediaToConvert(mediaId: Int) {
        database.mediaToConvertDao().deleteMediaToConvertWithId(mediaId)
    }

    override fun removeMediaWithContainerId(containerId: Int) {
        database.mediaDao().deleteWithContainerId(containerId)
    }

    override fun removeMediasToConvert(mediaIds: List<Int>) {
        database.mediaToConvertDao().deleteMediaToConvertWithIds(mediaIds)
    }

    /**
     * Replaces the stored brands of one business with those incoming brands in which the given
     * user holds a role, and removes the roles of any brand that disappears.
     */
    override fun replaceAllBrandsWithRoles(brands: List<Brand>, businessId: Int, userId: Int) {
        // Brand ids are captured before and after deleteBusinessBrands, so their difference gives
        // exactly the brands that call removed.
        val storedBrandIds = database.brandDao().getBrands().map { it.id }
        database.brandDao().deleteBusinessBrands(businessId)
        val remainingBrandIds = database.brandDao().getBrands().map { it.id }.toSet()
        // For example, stored ids {1, 2, 3} with remaining {3} leads to deleting the roles of
        // brands 1 and 2.
        storedBrandIds.minus(remainingBrandIds).forEach { database.brandRoleDao().deleteByBrandId(it) }
        // A brand is kept only if at least one of its roles has this userId; brands with null
        // roles are dropped.
        brands
            .filter { brand -> brand.roles?.any { it?.userId == userId } ?: false }
            .also {
                database.brandDao().insertBrands(it)
                updateBrandRoles(it)
            }
    }

    override fun saveBestTimeToPost(bestTimeToPost: BestTimeToPost) {
        database.bestTimeToPostDao().insert(bestTimeToPost)
    }

    override fun saveFollowersMostOnline(followersMostOnline: FollowersMostOnline) {
        database.followersMostOnlineDao().insert(followersMostOnline)
    }

    override fun saveInstagramPosts(instagramPosts: List<InstaGridImage>) {
        database.instagramPostsDao().insert(instagramPosts)
    }

    override fun saveMediaCollection(mediaCollection: MediaCollection) {
        database.mediaCollectionDao().insert(mediaCollection)
    }

    /**
     * Stores media collections and their containers, marking every container as coming from a
     * media collection. When mode is 1, it first removes stored collections and containers that
     * are not in the incoming data; any other mode value only inserts.
     */
    override fun saveEllaRio(ellaRio: List<MediaCollection>, mode: Int) {
        //Insert Containers
        val containers = ellaRio.map { it.containers }.flatten()

        // For any mode other than 1, stale collections and containers are left in place.
        if (mode == 1) {
            val newCollectionIds = ellaRio.map { it.id }
            val persistedCollections = database.mediaCollectionDao().getEllaRioWithMedia()
            // For example, stored collections a and b with incoming a and c give removed ids [b].
            // Row b and all its containers, with their media, messages and logs, are then deleted.
            val removedCollectionIds = persistedCollections.map { it.mediaCollection.id }
                .minus(newCollectionIds.toSet())

            database.mediaCollectionDao().deleteWithCollectionId(removedCollectionIds)
            removedCollectionIds.forEach { removeContainers(it) }

            // Containers still stored under the persisted collections but missing from the
            // incoming containers are removed, even when their collection survives.
            val containerIds = containers.map { it.id }
            val presistedContainerIds = persistedCollections.map { it.mediaContainers }.flatten()
                .map { it.mediaContainer.id }

            removeMediaContainerWithContainerId(
                presistedContainerIds.minus(containerIds.toSet())
            )
        }
        database.mediaCollectionDao().insertAll(ellaRio)

        // Copies each container with fromType set to MEDIA_COLLECTION before saving, so queries
        // filtered by source find them.
        saveMediaContainers(containers.map {
            it.copy(
                fromType = FromType.MEDIA_COLLECTION
            )
        })
    }

    /**
     * Stores a container and, when it carries media, replaces all of its stored media. It returns
     * the id carried by the argument, not a value produced by the insert.
     */
    override fun saveMediaContainer(container: MediaContainer): Int {
        val postMedias = container.postMedias
        // A null or empty postMedias leaves the stored media untouched rather than clearing it.
        if (postMedias != null && postMedias.isNotEmpty()) {
            database.mediaDao().deleteWithContainerId(container.id)
            database.mediaDao().insertAll(postMedias)
        }

        database.mediaContainersDao().insert(container)
        return container.id
    }

    /**
     * Inserts all containers, then syncs each container's media with its postMedias. Unlike
     * saveMediaContainer, an empty list here deletes every stored media row of that container.
     */
    override fun saveMediaContainers(containers: List<MediaContainer>) {
        database.mediaContainersDao().insertAll(containers)
        containers.forEach {
            // A container with null postMedias keeps its stored media as is.
            it.postMedias?.let { mediaList ->

                database.mediaDao().getMediaWithContainerId(it.id)?.apply {
                    this.forEach { media ->
                        if (mediaList.find { it.id == media.id } == null) {
                            database.mediaDao().deleteWithId(media.id!!)
                        }
                    }
                }

                // Inserted after the stale rows are deleted, so the stored media end up matching
                // mediaList by id.
                database.mediaDao().insertAll(mediaList)
            }
        }
    }

    override fun saveMediaState(mediaStates: MediaUploadState) {
        database.mediaUploadStateDao().insert(mediaStates)
    }

    override fun saveMediaToUpload(media: MediaToUpload) =
        database.photoToUploadDao().insert(media)

    override fun saveMedias(medias: List<Media>) {
        database.mediaDao().insertAll(medias)
    }

    override fun saveMediasToUpload(medias: List<MediaToUpload>) {
        database.photoToUploadDao().insertAll(medias)
    }

    /**
     * Replaces the account's pins: existing pins for that account are deleted before the new items
     * are inserted.
     */
    override fun savePinnedItems(items: List<PinItem>, accountId: Int) {
        database.pinDao().deleteWithAccountId(accountId)
        database.pinDao().insertAll(items)
    }

    override fun saveUser(user: User) {
        database.userDao().insert(user)
    }

    /**
     * Inserts the incoming businesses and then deletes any stored business whose id is absent from
     * them. An empty list therefore deletes every stored business.
     */
    override fun saveUserBusinesses(businesses: List<UserBusiness>) {
        val current = database.businessDao().getBusinesses()
        database.businessDao().insert(businesses)

        // current was read before the insert, so only previously stored businesses are candidates
        // for deletion. Rows with a null id are skipped.
        for (currentBusiness in current) {
            if (businesses.find { currentBusiness.id == it.id } == null) {
                currentBusiness.id?.let { database.businessDao().deleteById(it) }
            }
        }
    }

    /**
     * Stores the business this user owns, together with its brands, brand roles, accounts and the
     * team members of those accounts. It does nothing if the user owns none of their businesses.
     */
    override fun saveUserOwnerBusiness(user: User) {
        val business = user.businesses?.find { it.ownerId == user.id } ?: return
        database.businessDao().insert(business)
        val brands = business.brands ?: emptyList()
        database.brandDao().insertBrands(brands)
        // Roles of all brands are flattened into one list; brands with null roles add none.
        database.brandRoleDao().insertBrandRoles(brands.mapNotNull { it.roles }.flatten())
        val accounts = business.accounts ?: emptyList()
        database.userAccountDao().insertList(accounts)
        // Team members come from each account's users list; accounts with null users add none.
        database.teamMemberDao().insert(accounts.mapNotNull { it.users }.flatten())
        // The first account of the owned business becomes the user's current account
        accounts.firstOrNull()?.id?.let { database.userDao().update(user.copy(activeAccountId = it)) }
    }

    override fun subscribeAccountWithBusinessWithBrand() =
        database.userDao().subscribeAccountWithBusinessWithBrand()

    override fun subscribeContainerMessages(containerId: Int) =
        database.containerMessagesDao().subscribeMessagesWithContainerId(containerId)

    override fun subscribeMediaToConvert(containerId: Int) =
        database.mediaToConvertDao().subscribeMediaToConvert(containerId)

    override fun subscribeNotificationsTotal() = database.notificationTotalDao().subscribe()

    override fun subscribeSocialStarters(platform: String) =
        database.socialStartersDao().subscribeSocialStarters(platform)

    override fun subscribeWorkspace(id: Int) = database.businessDao().subscribeWorkspace(id)

    /**
     * Inserts the incoming accounts and deletes each previously stored account whose id is absent
     * from them. An empty list deletes all stored accounts.
     */
    override fun updateAllBusinessAccounts(businessAccounts: List<UserAccount>) {
        val persistedAccounts = database.userAccountDao().getAccounts()
        database.userAccountDao().insertList(businessAccounts)

        persistedAccounts.forEach {
            if (businessAccounts.find { new -> it?.id == new.id } == null) {
                // A null stored row or null ids fall back to -1 for the account id and business
                // id.
                database.userAccountDao().deleteById(it?.id ?: -1, it?.businessId ?: -1)
            }
        }
    }

    /**
     * Inserts the incoming members, then deletes each previously stored row whose pair of member
     * id and account id is not present in the incoming list.
     */
    override fun updateAllBusinessTeamMembers(users: List<TeamMember>) {
        val currentMembers = database.teamMemberDao().getTeamMembers()
        database.teamMemberDao().insert(users)
        currentMembers.forEach { current ->
            if (users.firstOrNull { new ->
                    current.id == new.id
                            && current.accountId == new.accountId
                } == null) {
                // A null businessId is passed as 0.
                database.teamMemberDao()
                    .deleteByIds(current.id, current.businessId ?: 0, current.accountId)
            }
        }
    }

    override fun updateBrandMediaLimitation(brand: Brand) {
        database.brandDao().update(brand)
    }

    /**
     * Deletes each brand's roles and then inserts the roles the brands carry now. A brand with
     * null roles ends up with no stored roles.
     */
    override fun updateBrandRoles(brands: List<Brand>) {
        brands.forEach { brand -> database.brandRoleDao().deleteByBrandId(brand.id) }
        database.brandRoleDao()
            .insertBrandRoles(brands.flatMap { brand -> brand.roles ?: emptyList() })
    }

    override fun updateBusiness(business: UserBusiness) {
        database.businessDao().update(business)
    }

    override fun updateBusinessRole(id: Int, role: String) {
        database.businessDao().updateBusinessRole(id, role)
    }

    override fun updateContainerMessage(message: ContainerMessage) {
        database.containerMessagesDao().update(message)
    }

    override fun updateGridStrategies(list: List<StrategyGrid>) {
        database.strategyGridDao().updateStrategies(list)
    }

    override fun updateHashtagSet(set: HashtagSetUpdate) {
        database.hashtagSetDao().updateSet(set)
    }

    override fun updateHashtagSets(data: List<HashtagSet>) {
        database.hashtagSetDao().updateWholeList(data)
    }

    override fun updateHashtags(data: List<Hashtag>) {
        database.hashtagDao().updateWholeList(data)
    }

    override fun updateIndustries(list: List<Industry>) {
        database.industryDao().update(list)
    }

    override fun updateMedia(media: Media) {
        database.mediaDao().updateMedia(media)
    }

    override fun updateMediaCollectionMediasCount(id: String, count: Int) {
        database.mediaCollectionDao().updateMediasCount(id, count)
    }

    override fun updateMediaCollectionTitle(collectionId: String, newTitle: String) {
        database.mediaCollectionDao().updateTitle(collectionId, newTitle)
    }

    override fun updateEllaRio(ellaRio: List<MediaCollection>) {
        database.mediaCollectionDao().update(ellaRio)
    }

    override fun updateMediaContainers(media: List<MediaContainer>) {
        database.mediaContainersDao().update(media)
    }

    override fun updateMediaContainersCollectionId(ids: List<Int>, collectionId: String) {
        database.mediaContainersDao().updateMediaContainersCollectionId(ids, collectionId)
    }

    /**
     * Writes through the DAO's insert, the same call insertMessageLog uses.
     */
    override fun updateMessageLog(messageLog: ContainerMessageLog) {
        database.containerMessageLogsDao().insert(messageLog)
    }

    /**
     * Converts the container to a PinItem with toPinItem and updates the matching pin row.
     */
    override fun updatePinnedItem(container: MediaContainer) {
        database.pinDao().update(container.toPinItem())
    }

    override fun updatePost(post: InstaGridImage) {
        database.instagramPostsDao().update(post)
    }

    override fun updatePrompts(list: List<Prompt>) {
        database.promptDao().update(list)
    }

    override fun updateSetsHashtags(setId: Int, data: List<Hashtag>) {
        database.hashtagDao().updateSetsHashtags(setId, data)
    }

    override fun updateUnreadCountForAllNotificationsTotal(unread: Boolean) {
        database.notificationTotalDao().updateUnreadCountForAll(unread)
    }

    override fun updateUnreadCountForOneNotificationsTotal(unread: Boolean) {
        database.notificationTotalDao().updateUnreadCountForOne(unread)
    }

    /**
     * Writes through the DAO's insert, the same call insertBusinessAccount uses.
     */
    override fun updateUserAccount(data: UserAccount) {
        database.userAccountDao().insert(data)
    }

    /**
     * Workspace limits live in limitsDatabase, not in the main database.
     */
    override fun updateWorkspaceLimits(limits: List<WorkspaceLimitation>) {
        limitsDatabase.workspaceLimitationDao().update(limits)
    }

    override fun upsertIndustries(list: List<Industry>) {
        database.industryDao().upsert(list)
    }

    override fun upsertPrompts(list: List<Prompt>) {
        database.promptDao().upsert(list)
    }

    override fun getMediaCollection(type: MediaCollectionType): MediaCollection? =
        database.mediaCollectionDao().getMediaCollection(type)

    override fun getMediaContainers(
        containerType: ContainerType, fromType: FromType
    ): List<MediaContainer> = database.mediaContainersDao().getMediaContainers(
        containerType,
        fromType
    )

    /**
     * FromType is passed first here, which selects a different DAO overload from the one
     * getMediaContainers(containerType, fromType) uses; the grid source is fixed.
     */
    override fun getMediaContainersForGrid(
        containerType: ContainerType
    ): List<MediaContainer> = database.mediaContainersDao().getMediaContainers(
        FromType.GRID,
        containerType
    )

    /**
     * Returns only this account's pins, unlike getPinnedItems() without arguments, which returns
     * pins for all accounts.
     */
    override fun getPinnedItems(accountId: Int): List<PinItem> =
        database.pinDao().getAllPinned(accountId)

    /**
     * Looks the post up by its id alone, without the account filter used by the two-argument
     * overload.
     */
    override fun getPostById(postId: String): PostWithComments? =
        database.instagramPostsDao().getInstagramPostById(postId)

    override fun getStrategiesGrid(): List<StrategyGrid> =
        database.strategyGridDao().getGridStrategies()

    /**
     * Filtered to one account, unlike getStrategiesLive() without arguments.
     */
    override fun getStrategiesLive(accountId: Int): LiveData<List<Strategy>?> =
        database.strategyDao().getStrategiesLive(accountId)
}
