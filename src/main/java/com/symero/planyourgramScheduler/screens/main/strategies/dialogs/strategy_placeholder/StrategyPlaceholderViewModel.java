/*
 * Backs the strategy placeholder dialog by holding the current StrategyPlaceholderData and
 * exposing strategies, an account flag, limit text, a selected-type flag and one-off messages as
 * observable holders. Each public holder is the same object as its Mutable twin, so a value set
 * through either name reaches the same observers. As a lifecycle observer, it starts three
 * subscriptions in onCreate through StrategyPlaceholderViewModelActionsKt rather than in the
 * constructor.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.collections.EmptyList;

import java.util.List;

import com.symero.planyourgramScheduler.data.model.strategies.Strategy;

public final class StrategyPlaceholderViewModel extends ViewModel implements DefaultLifecycleObserver {
    public final DataSource repository;
    public final SubscriptionFeatureRepository subscriptionFeatureRepository;
    /**
     * Not final, so this starts as the default snapshot and can later be replaced by a new
     * instance.
     */
    public StrategyPlaceholderData data;
    public final MutableLiveData<List<Strategy>> strategiesMutable;
    public final MutableLiveData<List<Strategy>> strategies;
    public final MutableLiveData<Boolean> accountMutable;
    public final MutableLiveData<Boolean> account;
    public final MutableLiveData<String> limitValuesMutable;
    public final MutableLiveData<String> limitValues;
    public final MutableLiveData<Boolean> selectedTypeMutable;
    public final MutableLiveData<Boolean> selectedType;
    public final SingleLiveEvent messagesEvent;
    public final SingleLiveEvent messages;

    public StrategyPlaceholderViewModel(DataSource repository,
            SubscriptionFeatureRepository subscriptionFeatureRepository) {
        super();
        this.repository = repository;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;
        // These are the defaults until a subscription changes them: no account id, an empty uuid,
        // isNude true, zero custom strategies, an empty list, no limit and the plann_free
        // subscription.
        data = new StrategyPlaceholderData(null, "", true, 0, EmptyList.INSTANCE, null, SubscriptionType.plann_free);
        strategiesMutable = new MutableLiveData();
        // This aliases the same object rather than giving a read-only view, so anyone holding
        // strategies can also set values on it.
        strategies = strategiesMutable;
        accountMutable = new MutableLiveData();
        account = accountMutable;
        limitValuesMutable = new MutableLiveData();
        limitValues = limitValuesMutable;
        selectedTypeMutable = new MutableLiveData();
        selectedType = selectedTypeMutable;
        messagesEvent = new SingleLiveEvent();
        messages = messagesEvent;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        // The subscriptions start only when an owner this object observes reaches onCreate, so
        // nothing is launched unless the object has been added to a lifecycle.
        StrategyPlaceholderViewModelActionsKt.launchSubscribeStrategies(this);
        StrategyPlaceholderViewModelActionsKt.launchSubscribeAccountFlow(this);
        StrategyPlaceholderViewModelActionsKt.launchSubscribeFeatureLimitationValues(this);
    }
}
