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

  // held back: the first collectors of init and the member forms of fetchNextPage, fetchNotifications,
  // markReadNotifications, refreshNotifications and updateReadStatusForNotification, the same functions as the
  // NotificationCentreViewModelImpl*.kt extension files (which run), written on DataSource members that no file
  // declares (getNotifications(onlyUnread, lastId), customerData); built once, as the extension files.
  /*
    viewModelScope.launch(Dispatchers.IO) {
      notifications.collect { notificationsList ->
        messages.postValue(notificationsList)
      }
    }

    viewModelScope.launch(Dispatchers.IO) {
      events.collect { message ->
        errors.postValue(message)
      }
    }

    viewModelScope.launch(Dispatchers.IO) {
      notifications.collect { notificationsList ->
        dialogs.postValue(Pair(notificationsList.count { !it.readStatus }, state.isOnlyUnread))
      }
    }

  private suspend fun fetchNextPage() {
    try {
      val res = repository.getNotifications(state.isOnlyUnread, state.lastNotificationId)
      val data = res.data
      if (!res.hasError() && !data.isNullOrEmpty()) {
        state = state.copy(lastNotificationId = data.last().id)
        notifications.update { it + data }
      }
    } catch (ce: CancellationException) {
      throw ce
    } catch (ex: Exception) {
      events.emit(ex.message.orEmpty())
    }
  }

  private suspend fun fetchNotifications(
    isFirstLaunch: Boolean
  ) {
    if (isFirstLaunch) {
      val customerData = repository.customerData.firstOrNull()?.getOrNull()
      if (customerData != null) {
        state = state.copy(
          businessId = customerData.data.businessId,
          subscriptionType =
          customerData.data.user.subscriptionType?.let { SubscriptionType.findById(it) }
            ?: state.subscriptionType
        )
      }
    }

    // a new first page replaces whatever was loaded before
    nextPageJob?.cancel()
    notifications.update { emptyList() }
    nextPageJob = viewModelScope.launch(Dispatchers.IO) { fetchNextPage() }
  }

  private suspend fun markReadNotifications() {
    repository.markAllReadNotifications()
    notifications.update { notificationsList ->
      notificationsList.map { it.copy(readStatus = true) }
    }
  }


  private suspend fun refreshNotifications() {
    state =
      state.copy(lastNotificationId = null)

    fetchNotifications(false)
  }

  private suspend fun updateReadStatusForNotification(
    notificationId: Int,
    readStatus: Boolean,
    containerId: Int
  ) {
    repository.markReadNotification(
      containerId,
      readStatus
    )
    applyReadStatus(
      notificationId,
      readStatus
    )
  }
  */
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
