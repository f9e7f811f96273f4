/*
 * Concrete view model for the calendar screen. The constructor keeps the repository and the
 * subscription feature repository, creates a holder for each exposed state and a SingleLiveEvent
 * for subscription features, then passes two companion objects built around this instance to
 * d0_2.D. The getters add no logic and always return the same instances, so observers attached
 * once stay attached. checkIsScheduleLimit and getMediaContainers work the same way: each packs
 * its argument into a companion object and returns at once.
 */
package com.symero.planyourgramScheduler.screens.calendar;

import androidx.lifecycle.l_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import cr.Function0;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.l0;

public final class CalendarActivityViewModelImpl extends CalendarActivityViewModel {
    public final DataSource repository;
    public final SubscriptionFeatureRepository subscriptionFeatureRepository;

    public final q0_2 modeState;
    public final q0_2 contentState;
    public final q0_2 loadingState;
    public final q0_2 errorState;
    public final q0_2 titleState;
    public final SingleLiveEvent featureList;
    public final q0_2 scheduleLimitState;
    /**
     * Kept as a plain field rather than a state holder, so getSelectedTitle returns its current
     * value and there is nothing to observe.
     */
    public String selectedTitle;

    @Override
    public final q0_2 getModeState() {
        return this.modeState;
    }

    @Override
    public final q0_2 getErrorState() {
        return this.errorState;
    }

    @Override
    public final String getSelectedTitle() {
        return this.selectedTitle;
    }

    @Override
    public final q0_2 getTitleState() {
        return this.titleState;
    }

    @Override
    public final q0_2 getLoadingState() {
        return this.loadingState;
    }

    @Override
    public final q0_2 getContentState() {
        return this.contentState;
    }

    @Override
    public final SingleLiveEvent getSubscriptionFeatures() {
        return this.featureList;
    }

    @Override
    public final q0_2 getScheduleLimitStatus() {
        return this.scheduleLimitState;
    }

    public CalendarActivityViewModelImpl(DataSource repository, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        super();
        io.sentry.util.a.p(repository, "repository");
        io.sentry.util.a.p(subscriptionFeatureRepository, "subscriptionFeatureRepository");
        this.repository = repository;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;
        // Every field is assigned before the d0_2.D calls below hand this instance onward, so
        // nothing they receive sees an unset field.
        this.modeState = new q0_2();
        this.loadingState = new q0_2();
        this.errorState = new q0_2();
        this.titleState = new q0_2();
        this.featureList = new SingleLiveEvent();
        this.contentState = new q0_2();
        this.scheduleLimitState = new q0_2();
        jr.d_2 dispatcher = l0.c;
        d0_2.D(l_2.l(this), dispatcher, null, new CalendarActivityViewModelImpl$1(this, null), 2);
        d0_2.D(l_2.l(this), dispatcher, null, new CalendarActivityViewModelImpl$2(this, null), 2);
    }

    @Override
    public final void checkIsScheduleLimit(Function0 onLimitReached) {
        // onLimitReached is stored in the companion object together with this instance; that
        // object decides whether and when it runs, not this method.
        d0_2.D(l_2.l(this), l0.c, null,
                new CalendarActivityViewModelImpl$checkIsScheduleLimit$1(this, onLimitReached, null), 2);
    }

    @Override
    public final void getMediaContainers(int accountId) {
        // Nothing is returned or stored here; the account id only travels inside the companion
        // object.
        d0_2.D(l_2.l(this), l0.c, null,
                new CalendarActivityViewModelImpl$getMediaContainers$1(this, accountId, null), 2);
    }
}
