package com.symero.planyourgramScheduler.screens.notifications.centre

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.core.ktx.coroutines.isJobActive
import com.symero.planyourgramScheduler.data.model.notifications.Notification
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.NotificationCentreRepository
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NotificationCentreViewModelImpl(
  internal val repository: DataSource,
  internal val notificationCentreRepository: NotificationCentreRepository
) : NotificationCentreViewModel() {
  internal val messages = MutableLiveData<Boolean>()
  internal val errors = MutableLiveData<NotificationCentreState>()
  internal val actions = MutableLiveData<Boolean>()
  internal val dialogs = MutableLiveData<String?>()
  private val loading = MutableStateFlow(false)

  private var nextPageJob: Job? = null
  internal val notifications: MutableStateFlow<List<Notification>> = MutableStateFlow(emptyList())

  internal var state = NotificationCentreViewState(0, false, "", emptyList<Notification>(), null, SubscriptionType.plann_free)

  internal val events = MutableSharedFlow<Boolean>(replay = 1)

  init {
    viewModelScope.launch(Dispatchers.IO) {
      fetchNotifications(true)
    }

    viewModelScope.launch(Dispatchers.IO) { collectNotificationsUpdates() }
    viewModelScope.launch(Dispatchers.IO) { collectNotificationRemovals() }
    viewModelScope.launch(Dispatchers.IO) { collectContainerRemovals() }
  }

  override fun getStateLiveData(): LiveData<String?> = dialogs

  override fun getNotificationsFlow(): LiveData<Boolean> = messages

  override fun getEventsFlow(): MutableStateFlow<Boolean> = loading


  override fun getMembersFlow(): LiveData<NotificationCentreState> = errors

  override fun getUnreadFlow(): LiveData<Boolean> = actions

  override fun getBusinessId(): Int = state.businessId

  override fun getSubscriptionType(): SubscriptionType =
    state.subscriptionType

  override fun refresh() {
    if (nextPageJob.isJobActive()) {
      return
    }

    nextPageJob = viewModelScope.launch(Dispatchers.IO) {
      fetchNextPage()
    }
  }

  override fun markAllAsRead() {
    viewModelScope.launch(Dispatchers.IO) {
      markReadNotifications()
    }
  }

  override fun loadMore() {
    viewModelScope.launch(Dispatchers.IO) {
      refreshNotifications()
    }
  }

  override fun clearNotifications() {
    state =
      state.copy(
        isOnlyUnread = !state.isOnlyUnread,
        lastNotificationId = null
      )
    loading.update {
      state.isOnlyUnread
    }

    viewModelScope.launch(Dispatchers.IO) {
      fetchNotifications(false)
    }
  }

  override fun onNotificationSeen(
    notificationId: Int,
    containerId: Int,
    readStatus: Boolean
  ) {
    viewModelScope.launch(Dispatchers.IO) {
      updateReadStatusForNotification(
        notificationId,
        readStatus,
        containerId
      )
    }
  }

  companion object {
    fun NotificationCentreViewModelImpl.applyReadStatus(
      notificationId: Int,
      readStatus: Boolean
    ) {
      notifications.update { notificationsList ->
        notificationsList.map { notification ->
          if (notification.id == notificationId) {
            notification.copy(readStatus = readStatus)
          } else {
            notification
          }
        }
      }
    }
  }
}

/** The named-argument form of NotificationCentreViewState.copy that the view model's callers use. */
internal fun NotificationCentreViewState.copy(
  businessId: Int = this.businessId,
  isOnlyUnread: Boolean = this.isOnlyUnread,
  lastSeenNotification: String = this.lastSeenNotification,
  notifications: List<Notification> = this.notifications,
  lastNotificationId: Int? = this.lastNotificationId,
  subscriptionType: SubscriptionType = this.subscriptionType
) = NotificationCentreViewState.copy(this, businessId, isOnlyUnread, lastSeenNotification, notifications, lastNotificationId, subscriptionType, 0)
