/*
 * Defines what the settings screen needs: observable subscription data plus the current
 * subscription type as a direct value.
 */
package com.symero.planyourgramScheduler.screens.accountSettings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

public abstract class SettingsViewModel extends ViewModel {
    public abstract MutableLiveData<SubscriptionType> getSubscriptionLiveData();

    public abstract SubscriptionType getSubscriptionType();
}
