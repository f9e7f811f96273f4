package com.symero.planyourgramScheduler.screens.accountSettings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

/**
 * Exposes the current subscription both as observable data and as a direct value.
 */
public abstract class SettingsViewModel extends ViewModel {
    public abstract q0_2<SubscriptionType> getSubscriptionLiveData();

    public abstract SubscriptionType getSubscriptionType();
}
