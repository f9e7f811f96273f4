/*
 * Receives the outcome of a billing setup started by BillingManager.startConnection. Only on
 * response code 0 does it call the manager's onBillingSetupFinished and then the optional
 * onSuccess.
 */
package com.symero.planyourgramScheduler.utils.paymentHelper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupFinishedListener implements BillingClientStateListener {
    public final BillingManager billingManager;
    public final Function0 onSuccess;

    public BillingSetupFinishedListener(BillingManager billingManager, Function0 onSuccess) {
        this.billingManager = billingManager;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Any non-zero code is ignored, so neither the hook nor onSuccess runs, and the caller
        // gets no call on failure.
        if (result.getResponseCode() == 0) {
            billingManager.onBillingSetupFinished();
            Function0 callback = onSuccess;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    /** A lost connection is set up again on the owner's next resume (BillingManager.onResume). */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
