package com.symero.planyourgramScheduler.screens.calendar;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import cr.Function0;

/**
 * Screen state for the calendar activity, exposed as observable holders.
 */
public abstract class CalendarActivityViewModel extends ViewModel {
    public abstract q0_2 getModeState();

    /**
     * The callback runs only if the limit check decides the limit is reached.
     */
    public abstract void checkIsScheduleLimit(Function0 onLimitReached);

    public abstract q0_2 getErrorState();

    public abstract String getSelectedTitle();

    public abstract q0_2 getTitleState();

    public abstract q0_2 getLoadingState();

    public abstract void getMediaContainers(int accountId);

    public abstract q0_2 getContentState();

    public abstract SingleLiveEvent getSubscriptionFeatures();

    public abstract q0_2 getScheduleLimitStatus();

}
