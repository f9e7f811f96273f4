package com.symero.planyourgramScheduler.utils.paymentHelper;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import app.dispatch.TaggedCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owns one billing client per lifecycle and reconnects on every resume; subclasses react to a
 * finished setup through onBillingSetupFinished.
 */
public abstract class BillingManager implements DefaultLifecycleObserver {
    public BillingClient billingClient;
    public Function2 purchaseListener;
    public Function1 pendingCallback;
    public ProductDetailsResponseListener queryHandler;
    // Kind 29 hands each purchase of a finished flow to pendingCallback.
    public final TaggedCallback purchasesUpdatedListener = new TaggedCallback(this, 29);

    /**
     * Connects the billing client, creating it on first use. onConnected runs right away when
     * already connected and otherwise only after a successful setup.
     */
    public final void startConnection(Context context, Function0 onConnected) {
        // An Activity is required here, so callers passing a Fragment must resolve its activity
        // first, as onResume does.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Billing client requires Activity context".toString());
        }
        BillingClient client = billingClient;
        // An already connected client skips setup entirely, so onBillingSetupFinished is not
        // called again in this case.
        if (client != null && client.isReady()) {
            if (onConnected != null) {
                onConnected.invoke();
            }
            return;
        }
        // The same listener is used on every exit path below, so a failed or refused attempt never
        // invokes onConnected.
        BillingSetupFinishedListener onSetupFinished = new BillingSetupFinishedListener(this, onConnected);
        // The client is built once and reused until onDestroy clears it, which makes the next
        // start build a new one.
        if (billingClient == null) {
            // Pending one-time purchases must be enabled, or the client refuses to be built.
            billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
        }
        // Without the Play Store's billing service on the device the setup finishes with
        // BILLING_UNAVAILABLE, so nothing is queried and nothing counts as bought.
        billingClient.startConnection(onSetupFinished);
    }

    /**
     * Starts a purchase for exactly one product. Every failure is reported through the client
     * instead of being thrown, except invalid parameters, which throw IllegalArgumentException.
     */
    public final void launchBillingFlow(Activity activity, BillingFlowParams.ProductDetailsParams productDetailsParams) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(java.util.Collections.singletonList(productDetailsParams)).build();
        BillingClient client = billingClient;
        if (client != null) {
            // A client that is not connected fails at once through the purchases listener;
            // startConnection must complete first. The buy intent is started through the
            // library's proxy activity, which delivers the outcome to the same listener.
            client.launchBillingFlow(activity, flowParams);
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        BillingClient client = billingClient;
        if (client != null) {
            // Ending the connection unbinds the service, so a late callback never reaches a
            // destroyed owner.
            client.endConnection();
        }
        billingClient = null;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
        Context context;
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (owner instanceof Activity) {
            context = (Context) owner;
        } else if (owner instanceof Fragment) {
            // A Fragment resolves to its host activity because startConnection rejects any other
            // context.
            context = ((Fragment) owner).requireActivity();
            Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
        } else {
            throw new IllegalStateException("LifecycleOwner should be supertype of the Activity or Fragment".toString());
        }
        startConnection(context, null);
    }

    public abstract void onBillingSetupFinished();
}
