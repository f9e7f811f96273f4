package com.symero.planyourgramScheduler.utils.paymentHelper;

import android.app.Activity;

import androidx.navigation.p_2;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.q_2;
import com.android.billingclient.api.r_2;
import com.android.billingclient.api.s_2;

import java.util.List;

import ly.img.android.pesdk.ui.panels.u0_2;

import w8.l0;

/**
 * Billing helper for recurring subscriptions; history results arrive through the kind 0 callback.
 */
public final class SubscriptionBillingHelper extends BillingManager {
    @Override
    public final void onBillingSetupFinished() {
        // Array size must match the five product ids filled in below.
        q_2[] products = new q_2[5];
        sf.b_2 powerMonthly = q_2.a();
        powerMonthly.c = "com.planyourgramscheduler.power.p1m.v2";
        powerMonthly.d = "subs";
        products[0] = powerMonthly.m();
        sf.b_2 powerYearly = q_2.a();
        powerYearly.c = "com.planyourgramscheduler.power.p1y.v2";
        powerYearly.d = "subs";
        products[1] = powerYearly.m();
        sf.b_2 buildMonthly = q_2.a();
        buildMonthly.c = "com.planyourgramscheduler.build.p1m.v2";
        buildMonthly.d = "subs";
        products[2] = buildMonthly.m();
        sf.b_2 buildYearly = q_2.a();
        buildYearly.c = "com.planyourgramscheduler.build.p1y.v2";
        buildYearly.d = "subs";
        products[3] = buildYearly.m();
        sf.b_2 growMonthly = q_2.a();
        growMonthly.c = "com.planyourgramscheduler.grow.p1m.v2";
        growMonthly.d = "subs";
        products[4] = growMonthly.m();
        List productList = l0.S(products);
        o6.b_2 paramsBuilder = new o6.b_2((u0_2) null);
        paramsBuilder.q(productList);
        r_2 productParams = new r_2(paramsBuilder);
        o_2 listener = this.queryHandler;
        // Product details are queried only when both a handler and a client exist; otherwise the
        // lookup is skipped silently.
        if (listener != null) {
            com.android.billingclient.api.c_2 client = this.billingClient;
            if (client != null) {
                client.b(productParams, listener);
            }
        }
        p_2 historyParamsBuilder = new p_2();
        historyParamsBuilder.b = "subs";
        s_2 historyParams = new s_2(historyParamsBuilder);
        com.android.billingclient.api.c_2 historyClient = this.billingClient;
        // The history query runs independently of the details query, so it still runs without a
        // query handler.
        if (historyClient != null) {
            historyClient.c(historyParams, new MultiCallback(this, 0));
        }
    }

    public final void purchaseSubscription(final Activity activity, final ProductDetails productDetails) {
        io.sentry.util.a.p(productDetails, "productDetails");
        // The purchase starts only after the connection callback runs.
        startConnection(activity, new BillingHelper2$makePurchase$1(productDetails, this, activity));
    }

    public final void purchaseWithOfferToken(final Activity activity, final ProductDetails productDetails, final String offerToken) {
        io.sentry.util.a.p(productDetails, "productDetails");
        startConnection(activity, new BillingHelper2$makePurchase$2(productDetails, this, activity, offerToken));
    }
}
