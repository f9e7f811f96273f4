package com.symero.planyourgramScheduler.screens.team_collab

import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.CreateContainerMessageBody
import com.symero.planyourgramScheduler.data.model.UpdateContainerMessageBody
import com.symero.planyourgramScheduler.data.model.media.MessageType
import com.symero.planyourgramScheduler.screens.models.MessageApprovalStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

// The launches EvriNiaViewModelImpl starts; the flows' values go to EvriNiaCollector (0: the user,
// 1: the thread's messages, 2: marking them read).

@Suppress("UNCHECKED_CAST")
private fun EvriNiaViewModelImpl.collector(kind: Int) = EvriNiaCollector(this, kind) as FlowCollector<Any?>

internal fun EvriNiaViewModelImpl.subscribeAccountData() = viewModelScope.launch {
    repository.getUserWithAccountWithBusinessWithBrandLiveData().distinctUntilChanged().asFlow().collect(collector(0))
}

/** Marks the messages read right away, then again once refresh events settle. */
@OptIn(FlowPreview::class)
internal fun EvriNiaViewModelImpl.subscribeReadMessages() = viewModelScope.launch(Dispatchers.IO) {
    (refreshEvents as Flow<Any?>).debounce(1000).onStart { emit(Unit) }.collect(collector(2))
}

internal fun EvriNiaViewModelImpl.subscribeMessages(containerId: Int, containerType: ContainerType) = viewModelScope.launch(Dispatchers.IO) {
    val currentUser = repository.getLocalUser()
    // A missing local user falls back to id -1 and empty names; the rest of the state is kept (mask 1656).
    state = EvriNiaUiState.copy(state, currentUser?.id ?: -1, currentUser?.firstName ?: "", currentUser?.lastName ?: "",
        null, false, null, null, containerId, containerType, false, null, 1656)
    (repository.subscribeContainerMessages(containerId) as Flow<Any?>).collect(collector(1))
}

/** Marks the thread unread; on success the screen closes (loadState). */
internal fun EvriNiaViewModelImpl.markThreadUnread() = viewModelScope.launch(Dispatchers.IO) {
    loading.postValue(true)
    val result = repository.markMessagesUnreadForThread(state.containerId, state.containerType)
    result.success?.let { taggedUsers.postValue(Unit) }
    result.failure?.let { toastEvents.postValue(it.message) }
    loading.postValue(false)
}

/** Sends the approval as a message whose text is the status name and whose type is approvals. */
internal fun EvriNiaViewModelImpl.approveContainer(status: MessageApprovalStatus) = viewModelScope.launch(Dispatchers.IO) {
    val body = CreateContainerMessageBody(state.avatarColorRes, state.containerType.type, status.name, MessageType.approvals)
    repository.createContainerMessage(state.containerId, body).failure?.let { toastEvents.postValue(it.message) }
}

internal fun EvriNiaViewModelImpl.createNewMessage(message: String, taggedUsers: List<String>) = viewModelScope.launch(Dispatchers.IO) {
    val body = CreateContainerMessageBody(state.avatarColorRes, state.containerType.type, message, MessageType.messages, taggedUsers)
    repository.createContainerMessage(state.containerId, body).failure?.let { toastEvents.postValue(it.message) }
}

internal fun EvriNiaViewModelImpl.updateMessage(messageId: String, newMessage: String, taggedUsers: List<String>) = viewModelScope.launch(Dispatchers.IO) {
    val body = UpdateContainerMessageBody(state.containerType.type, newMessage, taggedUsers)
    repository.updateContainerMessage(state.containerId, messageId, body).failure?.let { toastEvents.postValue(it.message) }
}

internal fun EvriNiaViewModelImpl.deleteMessage(messageId: String) = viewModelScope.launch(Dispatchers.IO) {
    repository.deleteContainerMessage(state.containerId, messageId, state.containerType).failure?.let { toastEvents.postValue(it.message) }
}

/** Removes every message of the thread, unlike deleteMessage, which removes one by id. */
internal fun EvriNiaViewModelImpl.deleteThread() = viewModelScope.launch(Dispatchers.IO) {
    loading.postValue(true)
    repository.deleteContainerMessages(state.containerId, state.containerType).failure?.let { toastEvents.postValue(it.message) }
    loading.postValue(false)
}
