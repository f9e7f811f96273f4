/*
 * Holds the account tag search state. Query strings are sent into searchQueries, and searchResults
 * is the paging flow built from this view model. uiState holds the screen's current UiState,
 * starting at IdleState. saveLocalAccountTag runs its save action in the background.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagingData;

import com.symero.planyourgramScheduler.data.model.instagram.InstaAccountResponse;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.screens.IdleState;
import com.symero.planyourgramScheduler.screens.UiState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class AccountsTagsSearchViewModel extends ViewModel {
    public int shouldScrollToTop;
    public final DataSource dataSource;
    public final Channel<String> searchQueries;
    public final Flow<PagingData<InstaAccountResponse>> searchResults;
    public final MutableLiveData<Boolean> mutableEvents;
    public final MutableLiveData<Boolean> events;
    public final MutableStateFlow<UiState> uiState;

    public AccountsTagsSearchViewModel(DataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
        // With SUSPEND, a sender waits when the buffer is full instead of dropping a query.
        this.searchQueries = ChannelKt.Channel(-2 /* Channel.BUFFERED */, BufferOverflow.SUSPEND, null);
        // Built while the constructor runs, so the helper receives a partly built object with only
        // the fields assigned above this line set.
        this.searchResults = FlatMapLatestQueryCollectorKt.flatMapLatestQuery(this);
        this.mutableEvents = new MutableLiveData<>();
        // events is the same object as mutableEvents, exposed under a second name.
        this.events = this.mutableEvents;
        this.uiState = StateFlowKt.MutableStateFlow(IdleState.instance);
    }

    /** Keeps the picked account among the local tags, listed while the query is empty. */
    public final void saveLocalAccountTag(InstaAccountResponse account) {
        // Launched in viewModelScope, so the save is cancelled when the view model is cleared; it
        // runs on the IO dispatcher, off the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new SaveLocalAccountTagAction(this, account).invoke(continuation));
    }
}
