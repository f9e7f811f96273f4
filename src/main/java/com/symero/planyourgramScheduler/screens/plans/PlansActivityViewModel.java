/*
 * Declares the contract for the plans screen. It exposes live data for the current plan, plan
 * features, loading, user, workspaces, purchase-stats events and purchase validation results. It
 * also declares actions to check a user's role, look up subscription limits, report purchase stats
 * and validate a purchase.
 */
package com.symero.planyourgramScheduler.screens.plans;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import kotlin.Pair;

public abstract class PlansActivityViewModel extends ViewModel {
    public abstract void checkUserRole(int plan, int workspaces, int quantity);

    public abstract MutableLiveData getCurrentPlan();

    public abstract MutableLiveData getPlanFeatures();

    /**
     * Returns a pair of limits for a subscription type; the implementation puts the users limit
     * first and the brands limit second.
     */
    public abstract Pair getSubscriptionLimits(SubscriptionType subscriptionType);

    public abstract MutableLiveData getLoading();

    public abstract LiveData getUser();

    public abstract LiveData getWorkspaces();

    public abstract MutableLiveData getChartMogulEvent();

    public abstract MutableLiveData getValidationResult();

    public abstract void sendChartMogulStats(PurchaseData purchaseData, User user);

    public abstract void validatePurchase(int brands, String userId, String webSocketKey, boolean orderId);
}
