/*
 * Keeps the data source and the subscription state for a limits dialog. subscriptionType starts as
 * linktree_free and initialized starts as false. subscriptionLiveDataPublic refers to the same
 * MutableLiveData object as subscriptionLiveData, so a value set through either one reaches
 * observers of both.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.linktree;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

public final class LinktreeLimitsViewModel extends ViewModel {
    public final DataSource dataSource;
    public boolean initialized;
    public SubscriptionType subscriptionType = SubscriptionType.linktree_free;
    public final MutableLiveData<SubscriptionType> subscriptionLiveData = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionType> subscriptionLiveDataPublic = this.subscriptionLiveData;

    public LinktreeLimitsViewModel(DataSource repository) {
        this.dataSource = repository;
    }
}
