/*
 * Loads the first page of notifications for the active account's business and, on the first call,
 * starts a pipeline that turns the loaded list into what the screen shows. The fetch resets the
 * cursor, publishes the page into notifications, and tells events whether a full page of 20
 * arrived. The pipeline combines the notification total, the notifications list, the
 * user-with-brand data and events. Each emission posts a limit, empty-members, empty or list state
 * to errors. It also records businessId, lastSeenNotification and subscriptionType in state, which
 * the other calls read.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.screens.notifications.centre.model.ContainerApprovalStatus
import com.symero.planyourgramScheduler.screens.notifications.centre.model.NotificationType
import com.symero.planyourgramScheduler.utils.collectAll
import com.symero.planyourgramScheduler.utils.getTimeAgo
import com.symero.planyourgramScheduler.utils.getTimeZone
import com.symero.planyourgramScheduler.utils.parseDateSafe
import com.symero.planyourgramScheduler.utils.parseUtcDefault
import com.symero.planyourgramScheduler.utils.runOn
import extensions.intOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notification.centre.NotificationItem
import app.notification.centre.NotificationListItem
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand
import app.notification.centre.NotificationLoadingItem
import androidx.camera.core.impl.utils.executor.f_2

internal suspend fun NotificationCentreViewModelImpl.fetchNotifications(isInit: Boolean) {
    val user = repository.getLocalUser()
    val accountId = user?.activeAccountId.intOrZero()

    errors.postValue(LoadingState.LOADING)
    // Clearing the cursor makes the fetch below start from the first page rather than after the
    // last loaded item.
    state = state.copy(lastNotificationId = null)

    val account = repository.getActiveUserAccountWithId(accountId)
    val businessId = account?.businessId.intOrZero()

    // The total is requested only on the first load; the pipeline reads it through
    // subscribeNotificationsTotal.
    if (isInit) {
        repository.getNotificationsTotal(businessId)
    }

    val response = repository.fetchUserNotifications(
        businessId, state.lastNotificationId, 20, state.isOnlyUnread
    )

    // A failure shows a dialog but, unlike refresh and paging, emits nothing to events.
    response.failure?.let { dialogs.postValue(it.message) }
    response.success?.let { data ->
        state = state.copy(lastNotificationId = data.lastOrNull()?.id)
        notifications.update { data }
        // A full page, for example 20 of 20, means more may follow; 13 items means this was the
        // last page.
        events.emit(data.size >= 20)
    }

    // Only the first call starts the pipeline; later calls just replace the data the running
    // pipeline already observes.
    if (isInit) {
        viewModelScope.launch(Dispatchers.Default) {
            combine(
                repository.subscribeNotificationsTotal(),
                notifications,
                repository.getUserWithAccountWithBusinessWithBrandLiveData().asFlow() as kotlinx.coroutines.flow.Flow<UserWithAccountWithBusinessWithBrand?>,
                events
            ) { total, fetchedNotifications, userBrand, hasMore ->

                val filteredNotifications = if (state.isOnlyUnread) {
                    // Unread-only mode filters again on every emission, so items marked read
                    // locally drop out of the shown list as soon as notifications updates.
                    fetchedNotifications.filter { !it.readStatus }
                } else {
                    fetchedNotifications
                }

                val lastSeenNotification = userBrand?.user?.lastSeenNotification

                // News is checked only when lastSeenNotification changed since the last emission;
                // messages gets true if any news item is dated after it.
                if (state.lastSeenNotification != lastSeenNotification) {
                    viewModelScope.launch(Dispatchers.Default) {
                        val lastSeenTime =
                            lastSeenNotification.parseUtcDefault().time
                        val messages = repository.getNews().orEmpty()
                        this@fetchNotifications.messages.postValue(messages.any { message ->
                            message.date.parseDateSafe(
                                "yyyy-MM-dd'T'HH:mm:ss",
                                getTimeZone(null)
                            ).time > lastSeenTime
                        })
                    }
                }

                val teamMembers = userBrand?.accountWithBusinessAndBrand?.teamMembers
                // Members are counted once per id, so duplicate entries in the team list cannot
                // lift the count above 1.
                val teamMembersCount = teamMembers?.distinctBy { it.id }.orEmpty().count()
                val business = userBrand?.accountWithBusinessAndBrand?.business
                val userCount = business?.subscriptionPlan?.userCount
                val subscriptionType = SubscriptionPlanKt.getSubscriptionType(business?.subscriptionPlan)
                // Any plan other than linktree_premium with a userCount below 2 is limited, for
                // example userCount 1, while linktree_premium never is.
                val isLimited = subscriptionType != SubscriptionType.linktree_premium &&
                    userCount.intOrZero() < 2

                // The first matching case wins: the limit first, then a team of at most one
                // member, then an empty filtered list, and only then the list itself.
                errors.postValue(when {
                    isLimited -> LimitState(subscriptionType)

                    teamMembersCount <= 1 -> EmptyMembersListState.EMPTY_MEMBERS

                    filteredNotifications.isEmpty() -> EmptyState.EMPTY

                    else -> {
                        // Every item loaded so far by paging is shown.
                        val items = filteredNotifications
                        val unreadCount = total?.unread.intOrZero()
                        // True when the list grew and its first id differs from the list kept on
                        // the last emission, meaning a new item arrived at the top. Kept ids [5,4]
                        // and new ids [6,5,4] give true, while appending a page to get [5,4,3,2]
                        // gives false.
                        val isLoadingTopItem =
                            items.size > this@fetchNotifications.state.notifications.size &&
                                items.firstOrNull()?.id != this@fetchNotifications.state.notifications.firstOrNull()?.id

                        val mappedData = items.map { notification ->
                            val isReel = notification.containerIsReel && UserAccountKt.isInstagram(notification.accountPlatform)

                            // A reel is never also flagged as video or carousel, Pinterest items
                            // are never carousels, and an unknown approvalStatus falls back to
                            // pending_approval.
                            NotificationItem(
                                notification.id,
                                notification.message,
                                notification.messageCreated.getTimeAgo(),
                                if (notification.messageType == "approvals") {
                                    // For approvals, approve is chosen only when the message
                                    // equals "approved"; every other message type is shown as
                                    // user_tagged.
                                    if (notification.message == "approved") NotificationType.approve else NotificationType.unapprove
                                } else {
                                    NotificationType.user_tagged
                                },
                                notification.readStatus,
                                notification.containerId,
                                isReel,
                                notification.containerIsVideo && !isReel,
                                notification.containerIsCarousel &&
                                    !isReel &&
                                    notification.accountPlatform != "PINTEREST",
                                ContainerApprovalStatus.entries.find { s -> s.name == notification.approvalStatus }
                                    ?: ContainerApprovalStatus.pending_approval,
                                notification.containerType,
                                notification.containerIsScheduled,
                                notification.containerMediaUrl,
                                notification.containerCaption,
                                notification.accountId,
                                notification.accountPlatform,
                                "#${f_2.o(notification.userId)}",
                                notification.userFirstName,
                                notification.userLastName
                            )
                        }

                        // The unfiltered list is kept, so the next page can be appended to it and
                        // the top-item check compares against it.
                        state = state.copy(notifications = fetchedNotifications)

                        NotificationListData(
                            // A loading item is shown while more pages can be fetched
                            if (hasMore) {
                                // The loading item goes after every mapped notification, so it
                                // appears at the end of the list.
                                arrayListOf<NotificationListItem>().apply {
                                    addAll(mappedData)
                                    add(NotificationLoadingItem.INSTANCE)
                                }
                            } else {
                                ArrayList<NotificationListItem>(mappedData)
                            },
                            unreadCount,
                            isLoadingTopItem
                        )
                    }
                })

                // These fields are saved after the state is chosen. The lastSeenNotification check
                // above therefore compares against the previous emission, and paging, refresh and
                // mark-read use the businessId set here.
                state = state.copy(
                    businessId = business?.id.intOrZero(),
                    lastSeenNotification = lastSeenNotification.orEmpty(),
                    subscriptionType = subscriptionType
                )
            }.runOn(Dispatchers.Default).collectAll()
        }
    }
}
