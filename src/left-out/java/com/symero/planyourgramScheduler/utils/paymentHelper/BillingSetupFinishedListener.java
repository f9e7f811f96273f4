package com.symero.planyourgramScheduler.utils.paymentHelper;

import com.android.billingclient.api.BillingResult;

import cr.Function0;

/**
 * Receives the outcome of one connection attempt started by BillingManager.startConnection and
 * calls back only when that attempt succeeded.
 */
public final class BillingSetupFinishedListener {
    public final BillingManager billingManager;
    public final Function0 onSuccess;

    public BillingSetupFinishedListener(BillingManager billingManager, Function0 onSuccess) {
        this.billingManager = billingManager;
        this.onSuccess = onSuccess;
    }

    public final void onSetupFinished(BillingResult result) {
        io.sentry.util.a.p(result, "result");
        // Response code 0 means success; any other result is dropped here without notifying the
        // manager or the caller.
        if (result.a == 0) {
            billingManager.onBillingSetupFinished();
            Function0 callback = onSuccess;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
