/*
 * Declares what the calendar screen gets from its view model. That covers observable state for
 * mode, title, content, loading, errors and the schedule limit, and a one-shot SingleLiveEvent
 * pairing a subscription type with a number. It also covers commands to load an account's media
 * containers, check the schedule limit and select a day; implementations decide when each holder
 * changes.
 */
package com.symero.planyourgramScheduler.screens.calendar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import com.calendarPicker.materialcalendarview.CalendarDay;

import java.util.Calendar;
import java.util.List;

public abstract class CalendarActivityViewModel extends ViewModel {
    public abstract MutableLiveData<String> getModeState();

    public abstract void checkIsScheduleLimit(Function0<kotlin.Unit> onLimitReached);

    public abstract MutableLiveData<Integer> getErrorState();

    /**
     * Returns a plain String rather than an observable, so callers read it on demand.
     */
    public abstract String getSelectedTitle();

    public abstract MutableLiveData<String> getTitleState();

    public abstract MutableLiveData<List<MediaContainer>> getLoadingState();

    public abstract void getMediaContainers(int accountId);

    public abstract MutableLiveData<Calendar> getContentState();

    public abstract SingleLiveEvent<Pair<SubscriptionType, Integer>> getSubscriptionFeatures();

    public abstract MutableLiveData<UserAccount> getScheduleLimitStatus();

    public abstract void selectDay(CalendarDay day);

}
