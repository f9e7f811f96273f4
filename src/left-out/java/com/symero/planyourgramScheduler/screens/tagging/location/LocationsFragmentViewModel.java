package com.symero.planyourgramScheduler.screens.tagging.location;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.screens.IdleState;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import coroutines.ChannelFactory;

import kotlinx.coroutines.channels.c_2;
import kotlinx.coroutines.flow.d_2;
import kotlinx.coroutines.flow.internal.i_2;
import kotlinx.coroutines.flow.t2_2;
import kotlinx.coroutines.flow.t_2;

public final class LocationsFragmentViewModel extends ViewModel {

    public final DataSource dataSource;

    public final c_2 searchChannel = ChannelFactory.createChannel(-2, null, 6);

    /**
     * Each value sent to searchChannel feeds a flatMapLatest step, which replaces the flow built
     * for the previous value.
     */
    public final i_2 locations2 = FlowUtils.flatMapLatest(new d_2(searchChannel, false), new LocationsFragmentViewModel$special$$inlined$flatMapLatest$1(null, this));

    public final q0_2 mutableLocations = new q0_2();

    /**
     * This is the same object as mutableLocations, exposed under a second name.
     */
    public final q0_2 locations = mutableLocations;

    public final t2_2 uiState = t_2.c(IdleState.INSTANCE);

    public LocationsFragmentViewModel(DataSource dataSource) {
        super();
        io.sentry.util.a.p(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

    public int selectedIndex;


}
