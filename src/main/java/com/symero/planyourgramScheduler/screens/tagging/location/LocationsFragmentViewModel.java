/*
 * Holds the state behind a location search screen. It has a buffered channel for query strings, a
 * paging flow of location results built from this view model, a Boolean LiveData exposed under a
 * second name, and a UI state flow that starts idle. The constructor only rejects a null data
 * source and stores it.
 */
package com.symero.planyourgramScheduler.screens.tagging.location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagingData;

import com.symero.planyourgramScheduler.data.model.instagram.LocationResponse;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.screens.IdleState;
import com.symero.planyourgramScheduler.screens.UiState;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class LocationsFragmentViewModel extends ViewModel {

    public final DataSource dataSource;

    /**
     * The account whose locations are searched; the fragment sets it before its collectors start.
     */
    public int accountId;

    /**
     * The channel has buffered capacity and SUSPEND on overflow, so once the buffer is full a
     * sender waits rather than dropping a query.
     */
    public final Channel<String> searchChannel = ChannelKt.Channel(-2 /* Channel.BUFFERED */, BufferOverflow.SUSPEND, null);

    /**
     * Field initializers run after super() and before the constructor body, so this call receives
     * the view model while dataSource is still unassigned.
     */
    public final Flow<PagingData<LocationResponse>> locations2 = SpecialFlatMapLatestKt.flatMapLatestSearch(this);

    public final MutableLiveData<Boolean> mutableLocations = new MutableLiveData<>();

    public final MutableLiveData<Boolean> locations = mutableLocations;

    public final MutableStateFlow<UiState> uiState = StateFlowKt.MutableStateFlow(IdleState.instance);

    public LocationsFragmentViewModel(DataSource dataSource) {
        super();
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

    public int selectedIndex;


}
