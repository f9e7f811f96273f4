/*
 * Declares the contract of the thread screen's view model, which views call without depending on
 * the implementation. It covers loading and refreshing, container and account selection, message
 * creation, approval and deletion, and LiveData or SingleLiveEvent getters that expose progress,
 * header, avatar, approval and team data. Subclasses supply all behavior; this class holds no
 * state.
 */
package com.symero.planyourgramScheduler.screens.team_collab;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.models.MessageApprovalStatus;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import messages.TagUserItem;

public abstract class EvriNiaViewModel extends ViewModel {
    public abstract void clearState();

    /** Marking the thread unread is offered once it has a message. */
    public abstract boolean canMarkAsUnread();

    /** Deletes every message of the thread. */
    public abstract void deleteThread();

    /** True while a request of the thread runs. */
    public abstract LiveData<Boolean> getProgressLiveData();

    /**
     * The parameters arrive as threadTitle, contentType and accountId in this order;
     * implementations must keep that order.
     */
    public abstract void createMessage(String threadTitle, String contentType, List accountId);

    public abstract LiveData<String> getAccountsFlow();

    public abstract MutableLiveData<Boolean> getApprovalLiveData();

    /**
     * The pair of two Strings has the same shape as the (color, full name) pair the collector
     * posts.
     */
    public abstract MutableLiveData<Pair<String, String>> getAvatarsLiveData();

    public abstract String getContainerTitle();

    /**
     * The element type matches the TagUserItem list the collector builds from the active account's
     * members.
     */
    public abstract LiveData<List<TagUserItem>> getContainerMessagesFlow();

    public abstract String getSelectedAccountId();

    /**
     * The pair matches the (new-message flag, message items) shape that the collector posts
     * together in one value.
     */
    public abstract MutableLiveData<Pair<Boolean, List<DelegateItem>>> getHeaderLiveData();

    /**
     * SingleLiveEvent getters carry Unit signals, not data, so observers only react to the fact
     * that an event occurred.
     */
    public abstract SingleLiveEvent<Unit> getLoadState();

    public abstract MutableLiveData getTeamMembersLiveData();

    public abstract SingleLiveEvent<Unit> getUiStateLiveData();

    public abstract boolean isContainerApproved();

    public abstract boolean isEditor();

    public abstract void loadData();

    public abstract void onAccountSelected(String accountId);

    public abstract void onRefresh();

    public abstract void setApprovalStatus(MessageApprovalStatus status);

    /**
     * Takes the container as an int id plus a ContainerType, matching the containerId and
     * containerType fields of EvriNiaUiState.
     */
    public abstract void setContainer(int containerId, ContainerType containerType);

    public abstract void updateMessages(String containerId, List items);
}
