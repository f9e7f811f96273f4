/*
 * Runs a team-collaboration message thread for one container. It passes user actions to DataSource
 * and reports outcomes through LiveEvent fields. subscribeMessages should run first, because it
 * stores the container id and type in state, and every send, edit, delete and unread call reads
 * them. Each update on the container's message stream emits on refreshEvents, which
 * subscribeReadMessages debounces before calling markMessagesRead. subscribeAccountData supplies
 * the avatar colour used when messages are created.
 */
package com.symero.planyourgramScheduler.screens.team_collab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.CreateContainerMessageBody
import com.symero.planyourgramScheduler.data.model.UpdateContainerMessageBody
import com.symero.planyourgramScheduler.data.model.media.MessageType
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.screens.models.MessageApprovalStatus
import com.symero.planyourgramScheduler.utils.FlowUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class EvriNiaViewModelImpl @Inject constructor(
    private val repository: DataSource,
) : ViewModel() {
    val loading = LiveEvent<Boolean>()
    val toastEvents = LiveEvent<String?>()
    val scrollEvents = LiveEvent<Unit>()
    /**
     * It has no replay, so emissions made before subscribeReadMessages starts collecting are lost.
     */
    val refreshEvents = MutableSharedFlow<Unit>()

    /**
     * Holds the user and container fields that later message calls read; until subscribeMessages
     * runs, containerId and containerType keep whatever defaults EvriNiaState gives them.
     */
    private var state = EvriNiaState()

    fun subscribeAccountData() {
        viewModelScope.launch {
            // distinctUntilChanged skips repeated equal values, and a null emission leaves state
            // unchanged.
            repository.getUserWithAccountWithBusinessWithBrandLiveData().distinctUntilChanged().asFlow().collect {
                it?.let {
                    // userApprovalStatus is set to the string of the first MessageApprovalStatus
                    // constant on each emission, whatever the user's data holds.
                    state = state.copy(
                        userApprovalStatus =  MessageApprovalStatus.values().first().toString(),
                        avatarColorRes = it.user.avatarColorRes(),
                    )
                }
            }
        }
    }

    fun subscribeReadMessages() {
        viewModelScope.launch {
            // Marks messages read right away, then again once refresh events settle
            refreshEvents.debounce(1000).onStart {
                markMessagesRead()
            }.collect {
                // With debounce(1000), refresh events arriving 200 ms apart lead to a single call,
                // made one second after the last of them.
                markMessagesRead()
            }
        }
    }

    fun subscribeMessages(containerId: Int, containerType: ContainerType) {
        viewModelScope.launch {
            // If no local user is found, id falls back to -1 and the names fall back to empty
            // strings.
            val currentUser = repository.getLocalUser()
            // State is written before collecting starts, so later calls target this container
            // while the message stream stays open.
            state = state.copy(
                id = currentUser?.id ?: -1,
                firstName = currentUser?.firstName ?: "",
                lastName = currentUser?.lastName ?: "",
                containerId = containerId,
                containerType = containerType,
            )
            FlowUtils.adaptFlow(repository.subscribeContainerMessages(containerId))
                .collect {
                    // Each emission from the container stream, whatever it holds, becomes one
                    // refresh signal.
                    refreshEvents.emit(Unit)
                }
        }
    }

    fun markThreadUnread() {
        viewModelScope.launch {
            loading.i(true)
            // A success value produces a scroll event, and a failure sends its message to
            // toastEvents.
            val result = repository.markMessagesUnreadForThread(state.containerId, state.containerType)
            result.success?.let { scrollEvents.i(Unit) }
            result.failure?.let { toastEvents.i(it.message) }
            // Loading is cleared after either outcome of the request.
            loading.i(false)
        }
    }

    fun approveContainer(status: MessageApprovalStatus) {
        viewModelScope.launch {
            // An approval is sent as an ordinary container message of the approvals type, with the
            // status enum name as its text.
            val body = CreateContainerMessageBody(
                accountColorResId = state.avatarColorRes,
                containerTypeName = state.containerType.type,
                message = status.name,
                messageType = MessageType.approvals,
            )
            repository.createContainerMessage(state.containerId, body).failure?.let {
                toastEvents.i(it.message)
            }
        }
    }

    fun createNewMessage(message: String, taggedUsers: List<String>) {
        viewModelScope.launch {
            val body = CreateContainerMessageBody(
                accountColorResId = state.avatarColorRes,
                containerTypeName = state.containerType.type,
                message = message,
                messageType = MessageType.messages,
                taggedUsers = taggedUsers,
            )
            repository.createContainerMessage(state.containerId, body).failure?.let {
                toastEvents.i(it.message)
            }
        }
    }

    fun updateMessage(messageId: String, newMessage: String, taggedUsers: List<String>) {
        viewModelScope.launch {
            // Unlike the create bodies, the update body carries no avatar colour.
            val body = UpdateContainerMessageBody(
                containerTypeName = state.containerType.type,
                message = newMessage,
                taggedUsers = taggedUsers,
            )
            repository.updateContainerMessage(state.containerId, messageId, body).failure?.let {
                toastEvents.i(it.message)
            }
        }
    }

    fun deleteMessage(messageId: String) {
        viewModelScope.launch {
            // Only failures are reported, so a successful delete emits nothing here.
            repository.deleteContainerMessage(state.containerId, messageId, state.containerType).failure?.let {
                toastEvents.i(it.message)
            }
        }
    }

    fun deleteThread() {
        viewModelScope.launch {
            loading.i(true)
            // Deletes the thread for the stored container id and type, and, as in
            // markThreadUnread, loading is set around the request.
            repository.deleteContainerMessages(state.containerId, state.containerType).failure?.let {
                toastEvents.i(it.message)
            }
            loading.i(false)
        }
    }
}
