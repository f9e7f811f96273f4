/*
 * Holds the team collaboration thread's LiveData outputs and a mutable EvriNiaUiState, and hands
 * each user action to helper functions in EvriNiaViewModelImplLaunchesKt, passing itself so they
 * can read state, call the repository and post to these streams. The account-data and read-message
 * subscriptions start in the constructor, before any screen call. Several getters return the same
 * field under different names; getTeamMembersLiveData and getContainerMessagesFlow, for example,
 * both return threadTitle. onCleared swaps in a fresh state object.
 */
package com.symero.planyourgramScheduler.screens.team_collab;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.ContainerMessage;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.screens.models.MessageApprovalStatus;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.jalmeria.CursorUtil;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class EvriNiaViewModelImpl extends EvriNiaViewModel {
    public final MutableLiveData errors;
    public final MutableLiveData loading;
    public final SingleLiveEvent messageEvents;
    public final MutableLiveData messages;
    public final MutableLiveData scrollEvents;
    /**
     * Configured in the constructor; not read anywhere else in this class.
     */
    public final MutableSharedFlow refreshEvents;
    /**
     * Not final: onCleared replaces it, so code holding the old instance won't see the reset.
     */
    public EvriNiaUiState state;
    public final SingleLiveEvent taggedUsers;
    public final DataSource repository;

    public final MutableLiveData threadTitle;
    public final MutableLiveData toastEvents;

    public EvriNiaViewModelImpl(DataSource repository) {
        super();
        // Throws at once on a null repository, before any field is set or any subscription starts.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.toastEvents = new MutableLiveData();
        this.taggedUsers = new SingleLiveEvent();
        this.scrollEvents = new MutableLiveData();
        this.messages = new MutableLiveData();
        this.threadTitle = new MutableLiveData();
        this.messageEvents = new SingleLiveEvent();
        this.errors = new MutableLiveData();
        this.loading = new MutableLiveData();
        // Replay of one and no extra buffer: new collectors get the latest value, and with SUSPEND
        // an emit waits while a collector has not yet taken the buffered value.
        this.refreshEvents = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        this.state = new EvriNiaUiState();
        // Both subscriptions start only after every field is assigned, because the helpers receive
        // this and may use those fields.
        EvriNiaViewModelImplLaunchesKt.subscribeAccountData(this);
        EvriNiaViewModelImplLaunchesKt.subscribeReadMessages(this);
    }

    /**
     * True only when the id does not contain "local_container_message" (case-sensitive) and the
     * text equals "approved" exactly; id "local_container_message_7" with text "approved" gives
     * false. getClass only makes a null viewModel throw.
     */
    public static final boolean isApprovedMessage(EvriNiaViewModelImpl viewModel, ContainerMessage message) {
        viewModel.getClass();
        return !kotlin.text.StringsKt.contains(message.getId(), "local_container_message", false) && Intrinsics.areEqual(message.getMessage(), "approved");
    }

    @Override
    public final String getSelectedAccountId() {
        return this.state.accountPlatform;
    }

    @Override
    public MutableLiveData getTeamMembersLiveData() {
        // Same object as getContainerMessagesFlow returns, so observers of either see the same
        // values.
        return this.threadTitle;
    }

    @Override
    public SingleLiveEvent getUiStateLiveData() {
        return this.messageEvents;
    }

    @Override
    public LiveData getAccountsFlow() {
        return this.toastEvents;
    }

    @Override
    public LiveData getContainerMessagesFlow() {
        return this.threadTitle;
    }

    @Override
    public SingleLiveEvent getLoadState() {
        return this.taggedUsers;
    }

    @Override
    public MutableLiveData getHeaderLiveData() {
        return this.scrollEvents;
    }

    @Override
    public MutableLiveData getAvatarsLiveData() {
        return this.messages;
    }

    @Override
    public String getContainerTitle() {
        return this.state.lastName;
    }

    @Override
    public boolean isEditor() {
        return this.state.isEditor;
    }

    @Override
    public boolean isContainerApproved() {
        return this.state.isContainerApproved;
    }

    @Override
    public void loadData() {
        EvriNiaViewModelImplLaunchesKt.markThreadUnread(this);
    }

    @Override
    public void clearState() {
        // Leaves state unchanged and republishes its current messages to scrollEvents, the stream
        // getHeaderLiveData returns; postValue lets this run off the main thread.
        EvriNiaUiState state = this.state;
        // A null list of messages is treated as empty.
        List list = state.messages == null ? EmptyList.INSTANCE : state.messages;
        // Posts a pair of FALSE and the items of the messages to the header LiveData.
        this.scrollEvents.postValue(new Pair<>(Boolean.FALSE, CursorUtil.toMessageItems(state.userId, list)));
    }

    @Override
    public MutableLiveData getApprovalLiveData() {
        return this.errors;
    }

    @Override
    public void setContainer(int containerId, ContainerType containerType) {
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        // A null containerType throws here, before subscribeMessages is reached.
        EvriNiaViewModelImplLaunchesKt.subscribeMessages(this, containerId, containerType);
    }

    @Override
    public void createMessage(String messageId, String newMessage, List taggedUsers) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(newMessage, "newMessage");
        Intrinsics.checkNotNullParameter(taggedUsers, "taggedUsers");
        // Unlike updateMessages, blank text is not filtered out before the helper runs.
        EvriNiaViewModelImplLaunchesKt.updateMessage(this, messageId, newMessage, taggedUsers);
    }

    @Override
    public void onCleared() {
        // Reset comes before super.onCleared, so getters like isEditor read the new instance
        // afterwards.
        this.state = new EvriNiaUiState();
        super.onCleared();
    }

    @Override
    public void setApprovalStatus(MessageApprovalStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        EvriNiaViewModelImplLaunchesKt.approveContainer(this, status);
    }

    @Override
    public void updateMessages(String message, List taggedUsers) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(taggedUsers, "taggedUsers");
        // Trimming drops leading and trailing whitespace, so "" or "   " creates nothing, while "
        // hi " passes and the untrimmed text is sent.
        if (kotlin.text.StringsKt.trim(message).toString().length() != 0) {
            EvriNiaViewModelImplLaunchesKt.createNewMessage(this, message, taggedUsers);
        }
    }

    @Override
    public void onAccountSelected(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        // The argument is used as a message id and passed to deleteMessage.
        EvriNiaViewModelImplLaunchesKt.deleteMessage(this, messageId);
    }

    @Override
    public void onRefresh() {
        // Refresh takes the same path as deleteThread.
        deleteThread();
    }

    @Override
    public void deleteThread() {
        EvriNiaViewModelImplLaunchesKt.deleteThread(this);
    }

    @Override
    public boolean canMarkAsUnread() {
        // False for both a null and an empty list; true once any message is held.
        return this.state.messages != null && !this.state.messages.isEmpty();
    }

    @Override
    public LiveData getProgressLiveData() {
        return this.loading;
    }

    // Marks the current thread's messages as read, but only when it has unread ones.
    public static final Object markMessagesRead(EvriNiaViewModelImpl viewModel, Continuation continuation) {
        // With no unread messages it returns Unit at once, never suspending.
        if (viewModel.repository.hasUnreadMessages(viewModel.state.containerId)) {
            DataSource repository = viewModel.repository;
            EvriNiaUiState state = viewModel.state;
            Object result = repository.markMessagesReadForThread(state.containerId, state.containerType, continuation);
            // If the repository call suspends, the marker goes back so the caller suspends too;
            // otherwise its result is dropped and Unit returned.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }

        return Unit.INSTANCE;
    }
}
