/*
 * Asks the billing client for details of one in-app credits product and for the in-app purchase
 * history, and starts credit purchases through the inherited connection. Product details go to the
 * inherited queryHandler. The history reply goes to a MultiCallback of kind 1, which sorts the
 * records with SortComparator(10) and tells purchaseListener whether the list was empty and which
 * record came first.
 */
package com.symero.planyourgramScheduler.utils.paymentHelper;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AiCreditsBillingHelper extends BillingManager {
    @Override
    public final void onBillingSetupFinished() {
        QueryProductDetailsParams.Product.Builder creditsProduct = QueryProductDetailsParams.Product.newBuilder();
        creditsProduct.setProductId("com.planyourgramscheduler.ai.credits");
        creditsProduct.setProductType("inapp");
        List products = CollectionsKt.listOf(creditsProduct.build());
        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
        paramsBuilder.setProductList(products);
        QueryProductDetailsParams productParams = paramsBuilder.build();
        ProductDetailsResponseListener listener = this.queryHandler;
        // Details are requested only when both queryHandler and billingClient are set; otherwise
        // the query is silently skipped.
        if (listener != null) {
            com.android.billingclient.api.BillingClient client = this.billingClient;
            if (client != null) {
                client.queryProductDetailsAsync(productParams, listener);
            }
        }
        QueryPurchaseHistoryParams.Builder historyParamsBuilder = QueryPurchaseHistoryParams.newBuilder();
        historyParamsBuilder.setProductType("inapp");
        QueryPurchaseHistoryParams historyParams = historyParamsBuilder.build();
        com.android.billingclient.api.BillingClient historyClient = this.billingClient;
        if (historyClient != null) {
            // Kind 1 makes MultiCallback cast its target to AiCreditsBillingHelper; kind 0 would
            // cast it to SubscriptionBillingHelper and throw ClassCastException.
            historyClient.queryPurchaseHistoryAsync(historyParams, new MultiCallback(this, 1));
        }
    }

    public final void purchaseCredits(Activity activity, ProductDetails productDetails) {
        startConnection(activity, new BillingPurchaseHelperMakePurchase1(productDetails, this, activity));
    }
}
