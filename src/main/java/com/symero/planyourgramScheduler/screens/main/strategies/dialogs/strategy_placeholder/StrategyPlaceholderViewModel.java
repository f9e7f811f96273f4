package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.collections.EmptyList;

import java.util.List;

import com.symero.planyourgramScheduler.data.model.strategies.Strategy;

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
    public final q0_2<List<Strategy>> strategiesMutable;
    public final q0_2<List<Strategy>> strategies;
    public final q0_2<Boolean> accountMutable;
    public final q0_2<Boolean> account;
    public final q0_2<String> limitValuesMutable;
    public final q0_2<String> limitValues;
    public final q0_2<Boolean> selectedTypeMutable;
    public final q0_2<Boolean> selectedType;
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
        // The three launches are independent coroutines in the view model scope, so they end when
        // the view model is cleared, and their arrival order is not fixed.
        StrategyPlaceholderViewModelActionsKt.launchSubscribeStrategies(this);
        StrategyPlaceholderViewModelActionsKt.launchSubscribeAccountFlow(this);
        StrategyPlaceholderViewModelActionsKt.launchSubscribeFeatureLimitationValues(this);
    }
}
