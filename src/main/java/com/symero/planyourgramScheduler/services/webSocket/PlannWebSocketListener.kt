/*
 * Receives frames on an OkHttp WebSocket and turns server events into repository refreshes, local
 * edits and notification-centre updates. On open it asks the server for a socket id. A CONNECTED
 * action stores socketId, checks that the local user, business and active account exist, and then
 * sends register messages for the business and account rooms over the same socket. handleMessage
 * reads actionType from each other frame and dispatches to a handler that re-parses the text with
 * its own payload type. Failures, closings and failed connection checks go to SocketUpdateHandler
 * as SocketUpdate values that carry an exception.
 */
package com.symero.planyourgramScheduler.services.webSocket

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.FromType
import com.symero.planyourgramScheduler.data.model.mediacollection.SequenceMediaCollectionContainersData
import com.symero.planyourgramScheduler.data.model.mediacollection.SequenceMediaCollectionData
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.notifications.NotificationResponse
import com.symero.planyourgramScheduler.data.model.notifications.NotificationKt
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.webSocket.BaseWebSocketAction
import com.symero.planyourgramScheduler.data.model.webSocket.SocketIdResp
import com.symero.planyourgramScheduler.data.model.webSocket.WebSocketAction
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.NotificationCentreRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.PlaybackLogger
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Keeps two pieces of state between callbacks: webSocket, set in onOpen, and socketId, set in
 * onConnected. While webSocket is null, onConnected's register messages are not sent.
 */
class PlannWebSocketListener(
    private val repository: DataSource,
    private val notificationCentreRepository: NotificationCentreRepository,
    private val socketCallback: SocketUpdateHandler
) : WebSocketListener() {

    /**
     * Null until a CONNECTED message is parsed. Every CONNECTED message overwrites it, even with
     * null when the reply has no id.
     */
    var socketId: String? = null

    /** The open socket, on which onConnected registers into the rooms. */
    private var webSocket: WebSocket? = null

    /**
     * Storing the socket here is what lets onConnected send register messages later on the same
     * connection.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        this.webSocket = webSocket
        PlaybackLogger.log()
        // request a socket id
        webSocket.send(
            "{\n" +
                    "  \"action\": \"get_socket_id\"\n" +
                    "}"
        )
    }

    /**
     * The listener callback returns at once because the work moves to an IO coroutine in
     * GlobalScope. Frames may therefore finish in a different order than they arrived.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        GlobalScope.launch(Dispatchers.IO) {
            handleMessage(text)
        }
    }

    /**
     * Every transport failure is forwarded with its throwable. The response, if there is one, is
     * not used.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        PlaybackLogger.log()
        socketCallback.handleUpdate(
            SocketUpdate(null, t, 1)
        )
    }

    /**
     * A close reason of exactly "resubscribe" is reported as ResubscribeSocketException, and any
     * other reason as DisconnectSocketException. In both cases the socket is then closed with code
     * 1000, the WebSocket normal-closure code.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        PlaybackLogger.log()
        val shouldResubscribe = reason == "resubscribe"
        if (shouldResubscribe) {
            socketCallback.handleUpdate(
                SocketUpdate(null, ResubscribeSocketException(), 1)
            )
        } else {
            //DISCONNECT
            socketCallback.handleUpdate(
                SocketUpdate(null, DisconnectSocketException(), 1)
            )
        }
        webSocket.close(1000, null)
    }

    /**
     * Parses only the common fields to read actionType. Malformed JSON is logged and dropped, and
     * action types not listed below fall to else and are ignored.
     */
    private suspend fun handleMessage(text: String?) {
        if (text == null) return
        val baseWebSocketAction = try {
            Gson().fromJson(text, BaseWebSocketAction::class.java)
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return

        when (baseWebSocketAction.actionType) {
            WebSocketAction.CONNECTED -> onConnected(text)
            WebSocketAction.MEDIA_DATA_CHANGED -> fetchContainers(text)
            WebSocketAction.MEDIA_REMOVED -> onMediaRemoved(text)
            WebSocketAction.UPDATE_MEDIA_SEQUENCE -> onUpdateMediaSequence(text)
            WebSocketAction.UPDATE_MEDIA_CONTAINER_COLLECTION -> onUpdateMediaContainerCollection(text)
            WebSocketAction.FETCH_MEDIA_COLLECTIONS -> onFetchEllaRio()
            WebSocketAction.DELETE_CONTAINERS_FROM_COLLECTIONS -> onDeleteContainersFromCollection(
                text
            )
            WebSocketAction.FETCH_STRATEGIES -> fetchStrategies(text)
            WebSocketAction.FETCH_STRATEGY_GRID -> fetchStrategyGrid(text)
            WebSocketAction.NOTIFICATION_CREATED -> onNotificationCreated(text)
            WebSocketAction.NOTIFICATION_REMOVED -> onNotificationRemoved(text)
            WebSocketAction.READ_THREAD -> onReadThread(text)
            WebSocketAction.DELETE_MESSAGE_THREAD -> onDeleteMessageThread(text)
            WebSocketAction.DELETE_MESSAGE -> onDeleteContainerMessage(text)
            WebSocketAction.USER_EMAIL_VERIFIED -> userEmailVerified(text)
            // Brand role updates and brand edits share one handler.
            WebSocketAction.BRAND_ROLE_UPDATED, WebSocketAction.BRAND_EDITED -> updateBrand(text)
            WebSocketAction.POST_AUTO_POSTED -> onPostAutoPosted(text)
            else -> {
            }
        }
    }

    /**
     * Reloads the published posts of the event's account, then deletes the named container locally
     * if the message carries containerId. It stops early when accountId is missing or the
     * repository has no active account with that id.
     */
    private suspend fun onPostAutoPosted(text: String?) {
        val baseWebSocketAction = try {
            Gson().fromJson<BaseWebSocketAction<Any>>(
                text,
                object : TypeToken<BaseWebSocketAction<Any>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return
        val accountId =
            baseWebSocketAction.accountId ?: return
        val userAccount = repository.getActiveUserAccountWithId(
            accountId
        ) ?: return
        // A null platform does not skip the fetch; an empty string is passed in its place.
        val platform = userAccount.platform ?: ""
        repository
            .fetchPublished(userAccount.id, ContainerType.POST, null, platform)

        // The container id is narrowed with toInt for deleteContainer. The delete runs only after
        // fetchPublished has returned.
        baseWebSocketAction.containerId?.let {
            repository.deleteContainer(listOf(it.toInt()), true)
        }
    }

    /**
     * Updates only the first message log in the payload that belongs to the local user. Nothing is
     * written when there is no local user, no payload or no matching log.
     */
    private suspend fun onReadThread(text: String?) {
        val baseWebSocketAction = try {
            Gson().fromJson<BaseWebSocketAction<MediaContainer>>(
                text,
                object : TypeToken<BaseWebSocketAction<MediaContainer>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return
        val user = repository.getLocalUser()
        val userId = user?.id

        val mediaContainer = baseWebSocketAction.modelData
        // Example: with logs for users 4 and 9 and local user 9, only the second log is updated.
        val messageLog = mediaContainer?.messageLogs?.firstOrNull { messageLog ->
            userId != null && messageLog.userId == userId
        } ?: return
        repository.updateMessageLog(messageLog)
    }

    /**
     * Needs messageId and a message log of the local user. Only when both exist is the message
     * deleted and then that log updated, in that order.
     */
    private suspend fun onDeleteContainerMessage(text: String?) {
        val baseWebSocketAction = try {
            Gson().fromJson<BaseWebSocketAction<MediaContainer>>(
                text,
                object : TypeToken<BaseWebSocketAction<MediaContainer>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return
        val containerId =
            baseWebSocketAction.messageId ?: return
        val user = repository.getLocalUser()
        val userId = user?.id

        val mediaContainer = baseWebSocketAction.modelData
        val messageLog = mediaContainer?.messageLogs?.firstOrNull { messageLog ->
            userId != null && messageLog.userId == userId
        } ?: return

        repository.deleteMessage(containerId)
        repository.updateMessageLog(messageLog)

    }

    /**
     * Deletes the thread for containerId, then tells the notification centre to drop that
     * container's notifications. The id is narrowed with toInt for the second call.
     */
    private suspend fun onDeleteMessageThread(text: String?) {
        val baseWebSocketAction = try {
            Gson().fromJson<BaseWebSocketAction<Any>>(
                text,
                object : TypeToken<BaseWebSocketAction<Any>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return
        val containerId =
            baseWebSocketAction.containerId ?: return
        repository.deleteThread(containerId)
        notificationCentreRepository.sendRemovedNotificationsByContainerId(containerId.toInt())
    }

    // region Strategy and Planner

    private suspend fun fetchStrategies(text: String?) {
        // Reloads the account's strategies. A message without accountId is parsed but leads to no
        // fetch.
        val baseWebSocketAction = try {
            Gson().fromJson<BaseWebSocketAction<Any>>(
                text,
                object : TypeToken<BaseWebSocketAction<Any>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return
        baseWebSocketAction.accountId?.let { repository.getStrategiesByAccount(it) }
    }

    /**
     * First tries the grid for the one ContainerType whose type equals the message's type. If no
     * type matches, or that fetch returns null, it fetches every ContainerType in turn.
     */
    private suspend fun fetchStrategyGrid(text: String?) {
        val userAccount: BaseWebSocketAction<Any> = try {
            Gson().fromJson<BaseWebSocketAction<Any>>(
                text,
                object : TypeToken<BaseWebSocketAction<Any>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return
        userAccount.accountId?.let {
            val postType = ContainerType.values().firstOrNull { it.type == userAccount.type }
            // Example: an unknown type string skips the single fetch and goes straight to the
            // loop. A matching type whose fetch returns null is fetched a second time inside the
            // loop.
            if (postType == null || repository.fetchStrategiesGrid(it, postType) == null) { // fetch all containers
                ContainerType.values().forEach { type ->
                    repository.fetchStrategiesGrid(it, type)
                }
            }
        }
    }

    // endregion

    private suspend fun onUpdateMediaContainerCollection(text: String?) {
        // Needs both the payload and collectionId. Only containers already cached locally are
        // changed, and unknown ids are skipped.
        val baseWebSocketAction = try {
            Gson().fromJson<BaseWebSocketAction<MediaContainer>>(
                text,
                object : TypeToken<BaseWebSocketAction<MediaContainer>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return

        val mediaContainer = baseWebSocketAction.modelData ?: return
        val collectionId = baseWebSocketAction.collectionId ?: return
        // The cached container is copied with the URL, media and platform fields taken from the
        // payload and is tagged with the collection id and FromType.MEDIA_COLLECTION. Fields not
        // listed keep their cached values.
        repository.getMediaContainerWithId(mediaContainer.id)?.let { currentContainer ->
            val updatedCurrentMediaContainer = currentContainer.copy(
                url = mediaContainer.url,
                hasVideo = mediaContainer.hasVideo,
                isCarousel = mediaContainer.isCarousel,
                hasVideo1 = mediaContainer.hasVideo1,
                previewUrl = mediaContainer.previewUrl,
                mobileUrl = mediaContainer.mobileUrl,
                thumbUrl = mediaContainer.thumbUrl,
                nextMediaUrl = mediaContainer.nextMediaUrl,
                platformOrigin = mediaContainer.platformOrigin,
                publishedPlatform = mediaContainer.publishedPlatform,
                postMedias = mediaContainer.postMedias,
                mediaCollectionId = collectionId,
                fromType = FromType.MEDIA_COLLECTION
            )
            repository.saveMediaContainer(updatedCurrentMediaContainer)
        }
    }

    /**
     * Takes the ids to remove from deletedContainerIds, or, when that list is absent, from the
     * single containerId passed through toInt and back to a string. The removal also requires
     * collectionId.
     */
    private suspend fun onDeleteContainersFromCollection(text: String?) {
        val baseWebSocketAction = try {
            Gson().fromJson<BaseWebSocketAction<Any>>(
                text,
                object : TypeToken<BaseWebSocketAction<Any>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return
        val containerIds: List<String> =
            baseWebSocketAction.deletedContainerIds ?: baseWebSocketAction.containerId?.let {
                listOfNotNull(it.toInt().toString())
            } ?: return

        baseWebSocketAction.collectionId?.let { collectionId ->
            repository.removeLocalMediaContainersFromCollection(collectionId, containerIds)
        }
    }

    /**
     * Reloads collections for the brand of the local user's active account. It stops when the
     * user, active account id, matching account or brandId is missing.
     */
    private suspend fun onFetchEllaRio() {
        val localUser = repository.getLocalUser() ?: return
        val activeAccountId = localUser.activeAccountId ?: return
        val userAccount = repository.getActiveUserAccountWithId(activeAccountId) ?: return
        val businessId = userAccount.businessId
        val brandId = userAccount.brandId ?: return
        repository.fetchEllaRio(businessId, brandId, 1)
    }

    /**
     * Stores the brand with its roles, then calls updateBrandMediaLimit for the local user's
     * active account if there is one.
     */
    private suspend fun updateBrand(text: String?) {
        val baseWebSocketAction = try {
            Gson().fromJson<BaseWebSocketAction<Brand>>(
                text,
                object : TypeToken<BaseWebSocketAction<Brand>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return
        val brand = baseWebSocketAction.modelData ?: return
        repository.updateBrandWithRoles(brand)
        repository.getLocalUser()?.activeAccountId?.let {
            repository.updateBrandMediaLimit(it)
        }
    }

    /**
     * Copies only status from the payload into the stored user. A missing payload or status writes
     * a null status, and without a local user nothing is saved.
     */
    private suspend fun userEmailVerified(text: String?) {
        val baseWebSocketAction = try {
            Gson().fromJson<BaseWebSocketAction<User>>(
                text,
                object : TypeToken<BaseWebSocketAction<User>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return
        val status = baseWebSocketAction.modelData?.status
        repository.getLocalUser()?.let { user ->
            repository.saveLocalUser(user.copy(status = status))
        }
    }

    /**
     * Only notifications whose container account platform is in UserAccount.platforms or equals
     * "IG_PERSONAL" are mapped, sent to the notification centre and counted. A missing container,
     * account or platform drops the notification.
     */
    private suspend fun onNotificationCreated(text: String?) {
        val baseWebSocketAction = try {
            Gson().fromJson<BaseWebSocketAction<NotificationResponse>>(
                text,
                object : TypeToken<BaseWebSocketAction<NotificationResponse>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return
        val notification = baseWebSocketAction.modelData ?: return
        notification.container?.account?.platform?.let {
                if (UserAccount.platforms.contains(it) || it == "IG_PERSONAL") {
                    val item = NotificationKt.mapToLocal(notification)
                    notificationCentreRepository.send(item)
                    repository.updateNotificationsTotal()
                }
            }
    }

    /**
     * Passes deletedNotificationIds, as given, to the notification centre and then refreshes the
     * total. A message without that list is ignored.
     */
    private suspend fun onNotificationRemoved(text: String?) {
        val baseWebSocketAction = try {
            Gson().fromJson<BaseWebSocketAction<Any>>(
                text,
                object : TypeToken<BaseWebSocketAction<Any>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return
        val deletedNotificationId =
            baseWebSocketAction.deletedNotificationIds ?: return
        notificationCentreRepository.sendRemovedByNotificationIds(deletedNotificationId)
        repository.updateNotificationsTotal()
    }

    /**
     * Chooses which lists to reload from containerType. A post refreshes pinned and post
     * containers, a story or reel refreshes only its own list, and any other or missing type
     * reloads all four lists. The calls run one after another.
     */
    private suspend fun fetchContainers(text: String?) {
        val baseWebSocketAction = try {
            Gson().fromJson<BaseWebSocketAction<Any>>(
                text,
                object : TypeToken<BaseWebSocketAction<Any>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return
        val accountId =
            baseWebSocketAction.accountId ?: return
        when (baseWebSocketAction.containerType) {
            ContainerType.POST.type -> {
                repository.fetchPinnedMediaContainers(accountId)
                repository.fetchPostMediaContainers(accountId)
            }
            ContainerType.STORY.type -> repository.fetchStoryMediaContainers(accountId)
            ContainerType.REEL.type -> repository.fetchReelsMediaContainers(accountId)
            else -> {
                repository.fetchPinnedMediaContainers(accountId)
                repository.fetchPostMediaContainers(accountId)
                repository.fetchStoryMediaContainers(accountId)
                repository.fetchReelsMediaContainers(accountId)
            }
        }
    }

    /**
     * Refreshes published posts only when the event's business is the local user's business and
     * the user's active account is in that workspace with a platform.
     */
    private suspend fun onMediaRemoved(text: String?) {
        val baseWebSocketAction = try {
            Gson().fromJson<BaseWebSocketAction<Any>>(
                text,
                object : TypeToken<BaseWebSocketAction<Any>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return
        val businessId =
            baseWebSocketAction.businessId ?: return
        val user = repository.getLocalUser() ?: return
        // Example: an event for business 5 while the user belongs to business 8 returns here.
        if (user.businessId != businessId) return
        val localBusiness = repository.getCurrentWorkspace(businessId) ?: return

        val localUserAccount = localBusiness.accounts?.find { it.id == user.activeAccountId }
        localUserAccount?.platform?.let { platform ->
            repository.fetchPublished(localUserAccount.id, ContainerType.POST, null, platform)
        }
    }

    /**
     * Parses the same text twice, once with container-sequence entries and once with
     * collection-sequence entries, and uses the first case that applies. With a collectionId it
     * reorders containers inside that collection. Otherwise a non-empty list reorders the
     * collections. Otherwise it falls back to a full container refresh followed by
     * onMediaRemoved's published-post check.
     */
    private suspend fun onUpdateMediaSequence(text: String?) {
        val socketAction = try {
            Gson().fromJson<BaseWebSocketAction<List<SequenceMediaCollectionContainersData>>>(
                text,
                object : TypeToken<BaseWebSocketAction<List<SequenceMediaCollectionContainersData>>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return

        // If either parse throws or returns null, the whole event is dropped, even when the other
        // parse would have been enough.
        val socketContent = try {
            Gson().fromJson<BaseWebSocketAction<List<SequenceMediaCollectionData>>>(
                text,
                object : TypeToken<BaseWebSocketAction<List<SequenceMediaCollectionData>>>() {}.type
            )
        } catch (e: Exception) {
            PlaybackLogger.log()
            null
        } ?: return

        val collectionId = socketAction.collectionId
        val ellaRio = socketContent.modelData
        if (collectionId != null) {
            repository.updateLocalSequenceForContainersFromSocket(collectionId, socketAction)
        } else if (!ellaRio.isNullOrEmpty()) {
            ellaRio?.let {
                repository.updateLocalMediaCollectionSequence(it)
            }
        } else {
            fetchContainers(text)
            onMediaRemoved(text)
        }
    }

    /**
     * Stores socketId from the reply before any check, so a reply without an id leaves socketId
     * null. A missing socket id, local user, business id, cached business, business uuid, active
     * account id, cached active account or account uuid is reported as DisconnectSocketException
     * and ends the handler without registering.
     */
    private suspend fun onConnected(text: String?) {
        val socketId = Gson().fromJson(text ?: return, SocketIdResp::class.java).socketId
        this.socketId = socketId
        if (socketId == null) {
            socketCallback.handleUpdate(
                SocketUpdate(null, DisconnectSocketException(), 1)
            )
            return
        }

        val localUser = repository.getLocalUser()
        val localBusinessId = localUser?.businessId
        if (localUser == null || localBusinessId == null) {
            socketCallback.handleUpdate(
                SocketUpdate(null, DisconnectSocketException(), 1)
            )
            return
        }
        val localBusiness = repository.getLocalBusiness(localBusinessId)
        val localBusinessUUID = localBusiness?.uuid
        if (localBusiness == null || localBusinessUUID == null) {
            socketCallback.handleUpdate(
                SocketUpdate(null, DisconnectSocketException(), 1)
            )
            return
        }
        val activeAccountId = localUser.activeAccountId
        if (activeAccountId == null) {
            socketCallback.handleUpdate(
                SocketUpdate(null, DisconnectSocketException(), 1)
            )
            return
        }


        val localActiveAccount = repository.getActiveUserAccountWithId(activeAccountId)
        val localActiveAccountUUID = localActiveAccount?.uuid
        if (localActiveAccount == null || localActiveAccountUUID == null) {
            socketCallback.handleUpdate(
                SocketUpdate(null, DisconnectSocketException(), 1)
            )
            return
        }

        // The two register messages are sent from separate IO coroutines and awaited together, so
        // the handler finishes only after both send calls return. Neither is sent while webSocket
        // is null.
        val res1 = GlobalScope.async(Dispatchers.IO) {
            // Registers in the business room named after the business uuid, with the socket id
            // from the reply.
            webSocket?.send(
                "{\n" +
                        "  \"action\": \"register\",\n" +
                        "  \"message\": {\n" +
                        "    \"room\": \"business-${localBusinessUUID}\",\n" +
                        "    \"socketId\": \"$socketId\"\n" +
                        "  }\n" +
                        "}"
            )

            /* held back until DataSource has getUserCollaboratorJobs, fetchBrands and fetchBusinessUserRoles
            repository.getUserCollaboratorJobs()

            repository.fetchBrands(localBusinessUUID)

            repository.fetchBusinessUserRoles(localBusinessUUID)
            */

        }

        val res2 = GlobalScope.async(Dispatchers.IO) {
            // The account registration also carries account_uuid next to the room name.
            webSocket?.send(
                "{\n" +
                        "  \"action\": \"register\",\n" +
                        "  \"message\": {\n" +
                        "    \"room\": \"account-${localActiveAccountUUID}\",\n" +
                        "    \"account_uuid\": \"${localActiveAccountUUID}\",\n" +
                        "    \"socketId\": \"$socketId\"\n" +
                        "  }\n" +
                        "}"
            )


        }

        res1.await()
        res2.await()
    }
}
