/*
 * Holds the reply list's account context. At construction it launches two coroutines in
 * viewModelScope, one running subscribeAccountData and one running subscribeWorkspaces, and they
 * live until the view model is cleared. It also keeps the current UserData and a LiveData of
 * AccountSummary.
 */
package com.symero.planyourgramScheduler.screens.reply.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlin.collections.EmptyList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListViewModel extends ViewModel {

    public final MutableLiveData mutableAccountSummary;
    public final MutableLiveData accountSummary;
    public final DataSource repository;
    /**
     * Replaced as a whole by ReplyListCollector rather than modified, since UserData's fields are
     * final.
     */
    public UserData userData;

    public ReplyListViewModel(DataSource repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ReplyListViewModelSubscribeAccountDataKt.subscribeAccountData(this, continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ReplyListViewModelSubscribeWorkspacesKt.subscribeWorkspaces(this, continuation));
        // Placeholder until data arrives; platform and the list must be non-null because
        // UserData's constructor checks them.
        this.userData = new UserData(null, "Nude", true, false, -1, -1, -1, EmptyList.INSTANCE);
        this.mutableAccountSummary = new MutableLiveData();
        // The same LiveData under a second name; ReplyListCollector posts through
        // mutableAccountSummary.
        this.accountSummary = this.mutableAccountSummary;
    }
}
