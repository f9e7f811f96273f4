/*
 * Abstract ViewModel that also observes a lifecycle. It declares what a connect-account handler
 * must supply: the subscription type and brand-limit checks for a business id, a UI state object,
 * and a single-fire stream of LimitationEvent values.
 */
package com.symero.planyourgramScheduler.screens.connectAccount;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

public abstract class ConnectAccountHandler extends ViewModel implements DefaultLifecycleObserver {

    public abstract SubscriptionType getSubscriptionType(int businessId);

    public abstract void checkBrandsLimit(int businessId);

    public abstract boolean isLimitReached(int businessId, String message);

    public abstract Object getUiState();

    public abstract SingleLiveEvent<LimitationEvent> getConnectState();
}
