package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.l_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import jr.d_2;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.l0;

/**
 * Holds placeholder state for the strategies dialog and starts its data subscriptions when
 * attached as a lifecycle observer.
 */
public final class StrategyPlaceholderViewModel extends ViewModel implements DefaultLifecycleObserver {
    public final DataSource repository;
    public final SubscriptionFeatureRepository subscriptionFeatureRepository;
    public StrategyPlaceholderData data;
    /**
     * Each mutable holder is paired with a second field naming the same object, so writes through
     * either one reach the same observers.
     */
    public final q0_2 strategiesMutable;
    public final q0_2 strategies;
    public final q0_2 accountMutable;
    public final q0_2 account;
    public final q0_2 limitValuesMutable;
    public final q0_2 limitValues;
    public final q0_2 selectedTypeMutable;
    public final q0_2 selectedType;
    public final SingleLiveEvent messagesEvent;
    public final SingleLiveEvent messages;

    public StrategyPlaceholderViewModel(DataSource repository,
            SubscriptionFeatureRepository subscriptionFeatureRepository) {
        super();
        this.repository = repository;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;
        // Defaults until the flows deliver: no account, empty uuid, isNude true, no strategies, no
        // limit, free plan.
        data = new StrategyPlaceholderData(null, "", true, 0, EmptyList.INSTANCE, null, SubscriptionType.plann_free);
        strategiesMutable = new q0_2();
        strategies = strategiesMutable;
        accountMutable = new q0_2();
        account = accountMutable;
        limitValuesMutable = new q0_2();
        limitValues = limitValuesMutable;
        selectedTypeMutable = new q0_2();
        selectedType = selectedTypeMutable;
        messagesEvent = new SingleLiveEvent();
        messages = messagesEvent;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        s2.a scope = l_2.l(this);
        d_2 dispatcher = l0.c;
        // The three launches are independent coroutines in the view model scope, so they end when
        // the view model is cleared, and their arrival order is not fixed.
        d0_2.D(scope, dispatcher, null, new StrategyPlaceholderViewModel$subscribeStrategies$1(this, null), 2);
        d0_2.D(l_2.l(this), dispatcher, null, new StrategyPlaceholderViewModel$subscribeAccountFlow$1(this, null), 2);
        d0_2.D(l_2.l(this), dispatcher, null,
                new StrategyPlaceholderViewModel$subscribeFeatureLimitationValues$1(this, null), 2);
    }
}
