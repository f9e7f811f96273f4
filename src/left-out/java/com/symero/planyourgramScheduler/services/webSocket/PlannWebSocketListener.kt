/*
 * Routes text frames from a socket to handlers that refresh or patch local data through
 * DataSource. onMessage starts an IO coroutine for each frame. It passes the raw text to
 * SocketCallback, parses the text as a JSON object and matches its "action" string against
 * WebSocketEvent.action. The auto-posted and AI credit events are dispatched for every sender. All
 * other events are skipped when from_socket_id equals this listener's socketId, so a connection
 * does not reprocess events it sent itself. Most handlers re-parse the same text into a typed
 * BaseWebSocketAction and return without writing when a field they need is missing.
 */
package com.symero.planyourgramScheduler.services.webSocket

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollection
import com.symero.planyourgramScheduler.data.model.mediacollection.SequenceMediaCollectionContainersData
import com.symero.planyourgramScheduler.data.model.mediacollection.SequenceMediaCollectionData
import com.symero.planyourgramScheduler.data.model.notifications.NotificationResponse
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItem
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.webSocket.AICreditsModel
import com.symero.planyourgramScheduler.data.model.webSocket.BaseWebSocketAction
import com.symero.planyourgramScheduler.data.model.webSocket.WebSocketEvent
import com.symero.planyourgramScheduler.data.source.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.DebugLog

/**
 * Holds no mutable state. socketId is fixed at construction, and when it is null the self-echo
 * check never matches, so every event reaches the second dispatch.
 */
class PlannWebSocketListener(
    private val dataSource: DataSource,
    private val notificationCentreRepository: NotificationCentreRepository,
    private val socketCallback: SocketCallback,
    private val socketId: String?
) {

    /**
     * Returns at once because each call starts its own coroutine in a new IO scope. Messages are
     * handled concurrently, so the order in which they finish need not match the order in which
     * they arrived.
     */
    fun onMessage(text: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The callback gets the raw text before any parsing, so it also sees frames that are
            // not JSON or carry no known action.
            socketCallback.onSocketMessage(SocketMessage(text))
            // If Gson cannot turn the text into a JsonObject, the exception is caught by
            // runCatching, and the null result ends the coroutine here.
            val jsonObject = runCatching { Gson().fromJson(text, JsonObject::class.java) }.getOrNull() ?: return@launch
            // Messages that are not a JSON object with a string "action" are ignored.
            val action = jsonObject.get("action")?.takeIf { it.isJsonPrimitive }?.asString ?: return@launch

            // First pass, before the sender check, so these two events run even when this same
            // socket sent them. An action that matches no WebSocketEvent gives null and falls to
            // else.
            when (WebSocketEvent.values().find { it.action == action }) {
                WebSocketEvent.POST_AUTO_POSTED -> onPostAutoPosted(text)
                WebSocketEvent.AI_CREDITS_UPDATED -> onCreditsUpdate(text)
                else -> {}
            }

            // Events that this connection sent itself are not handled again
            val fromSocketId = if (jsonObject.has("from_socket_id") && !jsonObject.get("from_socket_id").isJsonNull) {
                jsonObject.get("from_socket_id").asString
            } else {
                // A missing or JSON-null from_socket_id leaves fromSocketId null. Null never
                // equals a non-null socketId, so such messages always continue to the second
                // dispatch.
                null
            }
            // Example: socketId "abc" with from_socket_id "abc" stops here. A null socketId never
            // stops here, even when from_socket_id is also absent.
            if (fromSocketId == socketId && socketId != null) {
                jsonObject.toString()
                DebugLog.log()
                return@launch
            }

            // The action is looked up again. POST_AUTO_POSTED and AI_CREDITS_UPDATED are not
            // listed below, so they fall to else and run only once, from the first pass.
            when (WebSocketEvent.values().find { it.action == action }) {
                WebSocketEvent.CONNECTION_ESTABLISHED -> onConnected(text)
                // Every user, account, business, membership and subscription change triggers the
                // same reload of the authorised user, not a targeted patch of the changed record.
                WebSocketEvent.USER_UPDATED,
                WebSocketEvent.USER_DELETED,
                WebSocketEvent.ACCOUNT_CREATED,
                WebSocketEvent.ACCOUNT_UPDATED,
                WebSocketEvent.ACCOUNT_DELETED,
                WebSocketEvent.ACCOUNT_CONNECTED,
                WebSocketEvent.ACCOUNT_DISCONNECTED,
                WebSocketEvent.BUSINESS_CREATED,
                WebSocketEvent.BUSINESS_UPDATED,
                WebSocketEvent.BUSINESS_DELETED,
                WebSocketEvent.MEMBER_ADDED,
                WebSocketEvent.MEMBER_UPDATED,
                WebSocketEvent.MEMBER_REMOVED,
                WebSocketEvent.SUBSCRIPTION_UPDATED -> dataSource.getAuthorizedUser()
                WebSocketEvent.BRAND_UPDATED -> updateBrand(text)
                // Collections are reloaded first. onFetchEllaRio returns before getAuthorizedUser
                // is called.
                WebSocketEvent.MEDIA_COLLECTIONS_CHANGED -> {
                    onFetchEllaRio()
                    dataSource.getAuthorizedUser()
                }
                WebSocketEvent.MEDIA_SEQUENCE_UPDATED -> onUpdateMediaSequence(text)
                WebSocketEvent.MEDIA_UPDATED -> onUpdateMedia(text)
                WebSocketEvent.CONTAINER_DELETED -> {
                    // A non-null media_section_id sends the event to the collection handler. A
                    // missing or JSON-null one sends it to fetchContainers instead.
                    if (jsonObject.get("media_section_id")?.takeIf { !it.isJsonNull }?.asString != null) {
                        onDeleteContainersFromCollection(text)
                    } else {
                        fetchContainers(text)
                    }
                }
                WebSocketEvent.CONTAINER_CREATED,
                WebSocketEvent.CONTAINER_UPDATED,
                WebSocketEvent.CONTAINER_MOVED,
                WebSocketEvent.CONTAINER_SCHEDULED,
                WebSocketEvent.CONTAINER_UNSCHEDULED,
                WebSocketEvent.CONTAINER_PUBLISHED,
                WebSocketEvent.CONTAINER_DUPLICATED,
                WebSocketEvent.CONTAINER_RESTORED,
                WebSocketEvent.CONTAINER_ARCHIVED,
                WebSocketEvent.CONTAINERS_REORDERED -> fetchContainers(text)
                WebSocketEvent.HASHTAG_SET_CREATED,
                WebSocketEvent.HASHTAG_SET_UPDATED,
                WebSocketEvent.HASHTAG_SET_DELETED,
                WebSocketEvent.HASHTAG_SETS_REORDERED -> fetchHashtags(text)
                WebSocketEvent.STRATEGY_UPDATED -> fetchStrategies(text)
                WebSocketEvent.STRATEGY_TEMPLATES_UPDATED -> fetchStrategyTemplates(text)
                WebSocketEvent.STRATEGY_GRID_ITEM_CREATED,
                WebSocketEvent.STRATEGY_GRID_ITEM_UPDATED,
                WebSocketEvent.STRATEGY_GRID_ITEM_DELETED -> fetchStrategyGrid(text)
                // Creating, deleting or duplicating a strategy refreshes both the strategy list
                // and the grid, in that order, for the same account id.
                WebSocketEvent.STRATEGY_CREATED,
                WebSocketEvent.STRATEGY_DELETED,
                WebSocketEvent.STRATEGY_DUPLICATED -> {
                    fetchStrategies(text)
                    fetchStrategyGrid(text)
                }
                WebSocketEvent.PINNED_CONTAINERS_UPDATED -> onPin(text)
                WebSocketEvent.MEDIA_COLLECTION_CREATED -> onMediaCollectionCreated(text)
                WebSocketEvent.MEDIA_COLLECTION_UPDATED -> onMediaCollectionUpdated(text)
                WebSocketEvent.MEDIA_COLLECTION_DELETED -> onMediaCollectionDeleted(text)
                WebSocketEvent.MEDIA_CONTAINER_COLLECTION_UPDATED -> onUpdateMediaContainerCollection(text)
                WebSocketEvent.CONTAINERS_REMOVED_FROM_COLLECTION -> onDeleteContainersFromCollection(text)
                WebSocketEvent.MESSAGE_CREATED -> onCreatedNewContainerMessage(text)
                WebSocketEvent.MESSAGE_UPDATED -> onUpdatedContainerWithMessage(text)
                WebSocketEvent.THREAD_READ -> onReadThread(text)
                WebSocketEvent.MESSAGE_DELETED -> onDeleteContainerMessage(text)
                WebSocketEvent.THREAD_DELETED -> onDeleteMessageThread(text)
                WebSocketEvent.NOTIFICATION_CREATED -> onNotificationCreated(text)
                WebSocketEvent.NOTIFICATION_REMOVED -> onNotificationRemoved(text)
                WebSocketEvent.CONVERT_MEDIA_ADDED -> onAddConvertMedia(text)
                WebSocketEvent.CONVERT_MEDIA_REMOVED -> onRemoveConvertMedia(text)
                WebSocketEvent.USER_EMAIL_VERIFIED -> userEmailVerified(text)
                else -> {}
            }
        }
    }

    /**
     * Copies the three credit counters into the cached business's subscription plan and writes the
     * business back. It returns without writing when the parsed message, businessId, payload or
     * cached business is missing. A business with no subscription plan is still written back,
     * unchanged.
     */
    private fun onCreditsUpdate(message: String) {
        val data = Gson().fromJson<BaseWebSocketAction<AICreditsModel>>(message) ?: return
        val businessId = data.businessId ?: return
        val credits = data.modelData ?: return
        val business = dataSource.getLocalBusiness(businessId) ?: return
        business.subscriptionPlan?.let { plan ->
            plan.aiCreditsCount = credits.aiCreditsCount
            val remaining = credits.aiCreditsRemaining
            // Negative remaining counts are clamped. For example, -3 is stored as 0, while 0 and
            // 12 are stored as they are.
            plan.aiCreditsRemaining = if (remaining < 0) 0 else remaining
            plan.aiCreditsUsed = credits.aiCreditsUsed
        }
        dataSource.updateLocalBusiness(business)
    }

    /**
     * Public and reachable from both the CONTAINER_DELETED branch and the list of container
     * events. It requires businessId, and without it nothing is read.
     */
    suspend fun fetchContainers(message: String) {
        val model: BaseWebSocketAction<Any>? = Gson().fromJson(message)
        val data = model ?: return

        val businessId = data.businessId ?: return
        dataSource.getLocalBusiness(businessId)
    }

    /**
     * Reloads the hashtag sets for the message's account. Messages without accountId are dropped.
     */
    private suspend fun fetchHashtags(message: String) {
        val data = Gson().fromJson<BaseWebSocketAction<Any>>(message) ?: return
        val accountId = data.accountId ?: return
        dataSource.getHashtagSets(accountId)
    }

    /**
     * Reloads the strategies of the message's account, and only when accountId is present.
     */
    private suspend fun fetchStrategies(message: String) {
        val data = Gson().fromJson<BaseWebSocketAction<Any>>(message) ?: return
        val accountId = data.accountId ?: return
        dataSource.fetchStrategies(accountId)
    }

    /**
     * Same accountId rule as fetchStrategies, but it reloads the strategy templates.
     */
    private suspend fun fetchStrategyTemplates(message: String) {
        val data = Gson().fromJson<BaseWebSocketAction<Any>>(message) ?: return
        val accountId = data.accountId ?: return
        dataSource.fetchStrategyTemplates(accountId)
    }

    /**
     * Needs accountId. The message is not checked for a container type.
     */
    private suspend fun fetchStrategyGrid(message: String) {
        val model: BaseWebSocketAction<Any>? = Gson().fromJson(message)
        val data = model ?: return

        val accountId = data.accountId ?: return
        // Makes one grid request for every ContainerType value, in enum order, each awaited before
        // the next.
        ContainerType.values().forEach { dataSource.fetchStrategiesGrid(accountId, it) }
    }

    /**
     * Needs both businessId and accountId as strings. If either is missing, neither subscription
     * is made.
     */
    private suspend fun onConnected(message: String) {
        val model: BaseWebSocketAction<Any>? = Gson().fromJson(message)
        val data = model ?: return

        val businessUuid = data.businessId?.toString() ?: return
        val accountUuid = data.accountId?.toString() ?: return
        val socketIdValue = socketId
        // coroutineScope runs the business and account subscriptions concurrently and suspends
        // until both finish. If one fails, the other is cancelled and the exception is rethrown
        // into onMessage's coroutine.
        coroutineScope {
            val res1 = async {
                dataSource.subscribeBusinessWebSocket(businessUuid, socketIdValue, "private-plann-business")
            }
            val res2 = async {
                dataSource.subscribeAccountWebSocket(accountUuid, socketIdValue, "private-plann-account")
            }
            res1.await()
            res2.await()
        }
    }

    /**
     * Replaces the stored media with the payload. A message with no payload is ignored.
     */
    private suspend fun onUpdateMedia(message: String) {
        val data = Gson().fromJson<BaseWebSocketAction<Media>>(message) ?: return
        val media = data.modelData ?: return
        dataSource.updateMedia(media)
    }

    /**
     * Saves the pinned-container list against the account. Both accountId and a non-null list are
     * required, and an empty list is passed on as it is.
     */
    private suspend fun onPin(message: String) {
        val data = Gson().fromJson<BaseWebSocketAction<List<PinItem>>>(message) ?: return
        val accountId = data.accountId ?: return
        val pins = data.modelData ?: return
        dataSource.savePinnedContainers(pins, accountId)
    }

    /**
     * Stores the collection from the payload. The message is skipped when the payload is missing.
     */
    private suspend fun onMediaCollectionCreated(message: String) {
        val data = Gson().fromJson<BaseWebSocketAction<MediaCollection>>(message) ?: return
        val collection = data.modelData ?: return
        dataSource.saveMediaCollection(collection)
    }

    /**
     * Updates only the title of the local collection. A null name is written as an empty title.
     */
    private suspend fun onMediaCollectionUpdated(message: String) {
        val data = Gson().fromJson<BaseWebSocketAction<MediaCollection>>(message) ?: return
        val collection = data.modelData ?: return
        dataSource.updateLocalMediaCollectionTitle(collection.id, collection.name ?: "")
    }

    /**
     * Deletes the local collection named by collectionId. The message is ignored when that id is
     * absent.
     */
    private suspend fun onMediaCollectionDeleted(message: String) {
        val data = Gson().fromJson<BaseWebSocketAction<Any>>(message) ?: return
        val collectionId = data.collectionId ?: return
        dataSource.deleteLocalMediaCollection(collectionId)
    }

    /**
     * Created and updated message events take the same path: the container's messages and logs are
     * inserted from the payload.
     */
    private fun onCreatedNewContainerMessage(message: String) {
        val data = Gson().fromJson<BaseWebSocketAction<MediaContainer>>(message) ?: return
        val container = data.modelData ?: return
        dataSource.insertMessagesAndLogs(container)
    }

    private fun onUpdatedContainerWithMessage(message: String) {
        val data = Gson().fromJson<BaseWebSocketAction<MediaContainer>>(message) ?: return
        val container = data.modelData ?: return
        dataSource.insertMessagesAndLogs(container)
    }

    /**
     * Needs both mediaId and containerId, while the removal handler below needs only mediaId.
     */
    private suspend fun onAddConvertMedia(message: String) {
        val data = Gson().fromJson<BaseWebSocketAction<Any>>(message) ?: return
        val mediaId = data.mediaId ?: return
        val containerId = data.containerId ?: return
        dataSource.addMediaToConvert(mediaId, containerId)
    }

    /**
     * Removes the media from the conversion list by mediaId alone.
     */
    private suspend fun onRemoveConvertMedia(message: String) {
        val data = Gson().fromJson<BaseWebSocketAction<Any>>(message) ?: return
        val mediaId = data.mediaId ?: return
        dataSource.removeMediaToConvert(mediaId)
    }

    /**
     * A delete event is stored the same way as a create: the container in the payload is inserted
     * with its messages and logs.
     */
    private suspend fun onDeleteContainerMessage(message: String) {
        val model: BaseWebSocketAction<MediaContainer>? = Gson().fromJson(message)
        val data = model ?: return
        val container = data.modelData ?: return
        dataSource.insertMessagesAndLogs(container)
    }

    private suspend fun onDeleteContainersFromCollection(message: String) {
        val model: BaseWebSocketAction<List<SequenceMediaCollectionContainersData>>? = Gson().fromJson(message)
        val data = model ?: return
        data.modelData ?: return
    }

    private suspend fun onDeleteMessageThread(message: String) {
        val model: BaseWebSocketAction<MediaContainer>? = Gson().fromJson(message)
        val data = model ?: return
        data.modelData ?: return
    }

    private suspend fun onFetchEllaRio() {
        dataSource.getLocalEllaRio()
    }

    private suspend fun onNotificationCreated(message: String) {
        val model: BaseWebSocketAction<NotificationResponse>? = Gson().fromJson(message)
        val data = model ?: return
        data.modelData ?: return
    }

    private suspend fun onNotificationRemoved(message: String) {
        val model: BaseWebSocketAction<Any>? = Gson().fromJson(message)
        val data = model ?: return
        data.modelData ?: return
    }

    suspend fun onMediaRemoved(message: String) {
        val model: BaseWebSocketAction<Any>? = Gson().fromJson(message)
        val data = model ?: return
        data.modelData ?: return
    }

    /**
     * Refreshes published posts only for the local user's active account. The account's platform
     * is looked up in the cached workspace of the user's business. Nothing is fetched when the
     * account is not in that workspace or has no platform.
     */
    suspend fun onMediaAdded(message: String) {
        val model: BaseWebSocketAction<Any>? = Gson().fromJson(message)
        val data = model ?: return

        val accountId = data.accountId ?: return
        val local = dataSource.getLocalUser() ?: return
        val businessId = local.businessId ?: return

        // Example: an event for account 7 while the active account is 9 returns here without
        // fetching.
        if (local.activeAccountId != accountId) return
        val workspace = dataSource.getCurrentWorkspace(businessId)
        val account = workspace?.accounts?.find { it.id == accountId }
        val platform = account?.platform

        if (account != null && platform != null) {
            dataSource.fetchPublished(account.id, ContainerType.POST, platform = platform)
        }
    }

    private suspend fun onPostAutoPosted(message: String) {
        val model: BaseWebSocketAction<Any>? = Gson().fromJson(message)
        val data = model ?: return

        data.accountId ?: return
    }

    /**
     * Read markers are stored like messages: the payload container's messages and logs are
     * inserted.
     */
    private suspend fun onReadThread(message: String) {
        val model: BaseWebSocketAction<MediaContainer>? = Gson().fromJson(message)
        val data = model ?: return
        val container = data.modelData ?: return

        dataSource.insertMessagesAndLogs(container)
    }

    private suspend fun onUpdateMediaContainerCollection(message: String) {
        val model: BaseWebSocketAction<MediaContainer>? = Gson().fromJson(message)
        val data = model ?: return
        data.modelData ?: return
    }

    private suspend fun onUpdateMediaSequence(message: String) {
        val containersModel: BaseWebSocketAction<List<SequenceMediaCollectionContainersData>>? =
            Gson().fromJson(message)
        val model: BaseWebSocketAction<List<SequenceMediaCollectionData>>? = Gson().fromJson(message)
        val data = model ?: return
        data.modelData ?: return
    }

    private suspend fun updateBrand(message: String) {
        val model: BaseWebSocketAction<Brand>? = Gson().fromJson(message)
        val data = model ?: return
        data.modelData ?: return
    }

    private suspend fun userEmailVerified(message: String) {
        val model: BaseWebSocketAction<User>? = Gson().fromJson(message)
        val data = model ?: return
        data.modelData ?: return
    }
}
