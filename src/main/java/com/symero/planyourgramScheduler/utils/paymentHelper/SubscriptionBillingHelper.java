/*
 * Requests details for five subscription products and the subscription purchase history, and
 * starts subscription purchases, with or without a chosen offer token, through the inherited
 * connection. Product details go to the inherited queryHandler. The history reply goes to a
 * MultiCallback of kind 0, which sorts the records with SortComparator(9) and passes
 * purchaseListener an empty-list flag and the first record, or null.
 */
package com.symero.planyourgramScheduler.utils.paymentHelper;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionBillingHelper extends BillingManager {
    @Override
    public final void onBillingSetupFinished() {
        // The array is sized for exactly five entries: adding a product ID means raising this
        // size, or the extra store throws ArrayIndexOutOfBoundsException, while a slot left
        // unfilled would put a null into the list.
        QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[5];
        QueryProductDetailsParams.Product.Builder powerMonthly = QueryProductDetailsParams.Product.newBuilder();
        powerMonthly.setProductId("com.planyourgramscheduler.power.p1m.v2");
        powerMonthly.setProductType("subs");
        products[0] = powerMonthly.build();
        QueryProductDetailsParams.Product.Builder powerYearly = QueryProductDetailsParams.Product.newBuilder();
        powerYearly.setProductId("com.planyourgramscheduler.power.p1y.v2");
        powerYearly.setProductType("subs");
        products[1] = powerYearly.build();
        QueryProductDetailsParams.Product.Builder buildMonthly = QueryProductDetailsParams.Product.newBuilder();
        buildMonthly.setProductId("com.planyourgramscheduler.build.p1m.v2");
        buildMonthly.setProductType("subs");
        products[2] = buildMonthly.build();
        QueryProductDetailsParams.Product.Builder buildYearly = QueryProductDetailsParams.Product.newBuilder();
        buildYearly.setProductId("com.planyourgramscheduler.build.p1y.v2");
        buildYearly.setProductType("subs");
        products[3] = buildYearly.build();
        QueryProductDetailsParams.Product.Builder growMonthly = QueryProductDetailsParams.Product.newBuilder();
        growMonthly.setProductId("com.planyourgramscheduler.grow.p1m.v2");
        growMonthly.setProductType("subs");
        products[4] = growMonthly.build();
        List productList = CollectionsKt.listOf(products);
        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
        paramsBuilder.setProductList(productList);
        QueryProductDetailsParams productParams = paramsBuilder.build();
        ProductDetailsResponseListener listener = this.queryHandler;
        // The details query needs both queryHandler and billingClient to be set and is skipped
        // otherwise; the history query below depends only on the client.
        if (listener != null) {
            com.android.billingclient.api.BillingClient client = this.billingClient;
            if (client != null) {
                client.queryProductDetailsAsync(productParams, listener);
            }
        }
        QueryPurchaseHistoryParams.Builder historyParamsBuilder = QueryPurchaseHistoryParams.newBuilder();
        historyParamsBuilder.setProductType("subs");
        QueryPurchaseHistoryParams historyParams = historyParamsBuilder.build();
        com.android.billingclient.api.BillingClient historyClient = this.billingClient;
        if (historyClient != null) {
            // Kind 0 makes MultiCallback treat its target as SubscriptionBillingHelper, so this
            // kind must stay paired with this class.
            historyClient.queryPurchaseHistoryAsync(historyParams, new MultiCallback(this, 0));
        }
    }

    public final void purchaseSubscription(final Activity activity, final ProductDetails productDetails) {
        // A null productDetails throws here, before any connection is started; activity is not
        // checked.
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        startConnection(activity, new BillingHelper2MakePurchase1(productDetails, this, activity));
    }

    /**
     * Same as purchaseSubscription, but offerToken is also handed, unchecked, to the purchase
     * object given to startConnection.
     */
    public final void purchaseWithOfferToken(final Activity activity, final ProductDetails productDetails, final String offerToken) {
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        startConnection(activity, new BillingHelper2MakePurchase2(productDetails, this, activity, offerToken));
    }
}
