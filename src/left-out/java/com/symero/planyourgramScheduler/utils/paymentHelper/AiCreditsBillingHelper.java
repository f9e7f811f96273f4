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
 * Billing helper for the single one-time AI credits product; history goes through the kind 1
 * callback.
 */
public final class AiCreditsBillingHelper extends BillingManager {
    @Override
    public final void onBillingSetupFinished() {
        sf.b_2 creditsProduct = q_2.a();
        creditsProduct.c = "com.planyourgramscheduler.ai.credits";
        // "inapp" marks a one-time purchase, unlike the "subs" products.
        creditsProduct.d = "inapp";
        List products = l0.R(creditsProduct.m());
        o6.b_2 paramsBuilder = new o6.b_2((u0_2) null);
        paramsBuilder.q(products);
        r_2 productParams = new r_2(paramsBuilder);
        o_2 listener = this.queryHandler;
        if (listener != null) {
            com.android.billingclient.api.c_2 client = this.billingClient;
            if (client != null) {
                client.b(productParams, listener);
            }
        }
        p_2 historyParamsBuilder = new p_2();
        historyParamsBuilder.b = "inapp";
        s_2 historyParams = new s_2(historyParamsBuilder);
        com.android.billingclient.api.c_2 historyClient = this.billingClient;
        if (historyClient != null) {
            historyClient.c(historyParams, new MultiCallback(this, 1));
        }
    }

    public final void purchaseCredits(Activity activity, ProductDetails productDetails) {
        // Unlike the subscription helper, productDetails is not null-checked here.
        startConnection(activity, new BillingPurchaseHelper$makePurchase$1(productDetails, this, activity));
    }
}
