package com.symero.planyourgramScheduler.screens.calendar;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import com.calendarPicker.materialcalendarview.CalendarDay;

import java.util.Calendar;
import java.util.List;

/**
 * Screen state for the calendar activity, exposed as observable holders.
 */
public abstract class CalendarActivityViewModel extends ViewModel {
    public abstract q0_2<String> getModeState();

    /**
     * The callback runs only if the limit check decides the limit is reached.
     */
    public abstract void checkIsScheduleLimit(Function0<kotlin.Unit> onLimitReached);

    public abstract q0_2<Integer> getErrorState();

    public abstract String getSelectedTitle();

    public abstract q0_2<String> getTitleState();

    public abstract q0_2<List<MediaContainer>> getLoadingState();

    public abstract void getMediaContainers(int accountId);

    public abstract q0_2<Calendar> getContentState();

    public abstract SingleLiveEvent<Pair<SubscriptionType, Integer>> getSubscriptionFeatures();

    public abstract q0_2<UserAccount> getScheduleLimitStatus();

    public abstract void selectDay(CalendarDay day);

}
