/*
 * Backs the settings screen with a repository and keeps the current subscription as both a
 * LiveData and a plain field. On construction it sets a free-plan default, then starts a coroutine
 * in the view model scope. That coroutine lives as long as the view model.
 */
package com.symero.planyourgramScheduler.screens.accountSettings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModelImpl extends SettingsViewModel {
    public final DataSource repository;
    public final MutableLiveData<SubscriptionType> subscriptionLiveData;
    /**
     * Not final, so it can change after construction; the getter returns whatever value it holds
     * at the time of the call.
     */
    public SubscriptionType subscriptionType;

    public SettingsViewModelImpl(DataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.subscriptionLiveData = new MutableLiveData<>();
        // Callers reading getSubscriptionType before anything reassigns this field get plann_free,
        // not null.
        this.subscriptionType = SubscriptionType.plann_free;
        // Starts the account subscription in the view model scope once the fields above are
        // assigned.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsViewModelImpl$subscribeActiveAccountData$1(this, null));
    }

    @Override // com.symero.planyourgramScheduler.screens.accountSettings.SettingsViewModel
    public MutableLiveData<SubscriptionType> getSubscriptionLiveData() {
        return this.subscriptionLiveData;
    }

    @Override // com.symero.planyourgramScheduler.screens.accountSettings.SettingsViewModel
    public SubscriptionType getSubscriptionType() {
        return this.subscriptionType;
    }
}
