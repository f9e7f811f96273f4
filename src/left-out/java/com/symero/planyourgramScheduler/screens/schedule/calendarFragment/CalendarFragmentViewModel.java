package com.symero.planyourgramScheduler.screens.schedule.calendarFragment;

import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.model.ContainerType;

/**
 * Contract for the calendar screen: the load methods start work, and the observable holders expose
 * the results, the loading flag and errors.
 */
public abstract class CalendarFragmentViewModel extends m1_2 {
    public abstract q0_2 getBestTimeToPost();

    public abstract q0_2 getErrorMessage();

    public abstract q0_2 getFollowersMostOnline();

    public abstract q0_2 getLoading();

    public abstract q0_2 getScheduledContainers();

    /**
     * accountIndex selects which account's data is loaded for the given container type.
     */
    public abstract void loadBestTimeToPost(int accountIndex, ContainerType containerType);

    public abstract void loadFollowersMostOnline(int accountIndex, ContainerType containerType);

    public abstract void loadScheduledContainers(ContainerType containerType);
}
