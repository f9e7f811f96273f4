package com.symero.planyourgramScheduler.screens.notifications.centre

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.core.ktx.coroutines.isJobActive
import com.symero.planyourgramScheduler.data.model.notifications.Notification
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.NotificationCentreRepository
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NotificationCentreViewModelImpl(
  private val repository: DataSource,
  private val notificationCentreRepository: NotificationCentreRepository
) : NotificationCentreViewModel() {
  private val messages = MutableLiveData<List<Notification>>()
  private val errors = MutableLiveData<String>()
  private val actions = MutableLiveData<UiAction>()
  private val dialogs = MutableLiveData<Pair<Int, Boolean>>()
  private val loading = MutableStateFlow(false)

  private var nextPageJob: Job? = null
  private val notifications: MutableStateFlow<List<Notification>> = MutableStateFlow(emptyList())

  private var state = NotificationCentreViewState()

  private val events = MutableSharedFlow<String>(replay = 1)

  init {
    viewModelScope.launch(Dispatchers.IO) {
      fetchNotifications(true)
    }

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
  }

  override fun getStateLiveData(): MutableLiveData<UiAction> = actions

  override fun getNotificationsFlow(): MutableLiveData<List<Notification>> = messages

  override fun getEventsFlow(): MutableStateFlow<Boolean> = loading


  override fun getMembersFlow(): MutableLiveData<String> = errors

  override fun getUnreadFlow(): LiveData<Pair<Int, Boolean>> = dialogs

  override fun getBusinessId(): Int = state.businessId

  override fun getSubscriptionType(): SubscriptionType =
    state.subscriptionType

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

  override fun refresh() {
    if (nextPageJob.isJobActive()) {
      return
    }

    nextPageJob = viewModelScope.launch(Dispatchers.IO) {
      fetchNextPage()
    }
  }

  private suspend fun markReadNotifications() {
    repository.markAllReadNotifications()
    notifications.update { notificationsList ->
      notificationsList.map { it.copy(readStatus = true) }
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

  private suspend fun refreshNotifications() {
    state =
      state.copy(lastNotificationId = null)

    fetchNotifications(false)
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
