/*
 * Connects a Play Billing client for an Activity's lifecycle and starts a purchase for one
 * product. onResume finds an Activity from the owner and calls startConnection, which either
 * reuses a client that client.a() reports ready or builds one with purchasesUpdatedListener and
 * binds the Play Store billing service. Each setup outcome goes to a BillingSetupFinishedListener,
 * which calls the subclass's onBillingSetupFinished. launchBillingFlow checks the product
 * parameters, packs them into a Bundle, waits up to 5000 ms for a buy intent and starts
 * ProxyBillingActivity with it; each failure is passed to client.e instead. onDestroy tears the
 * connection down, marks the client closed and drops it, so the next resume builds a new client.
 */
package com.symero.planyourgramScheduler.utils.paymentHelper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.camera.camera2.internal.q1_2;
import androidx.camera.camera2.internal.r1_2;
import androidx.compose.ui.input.pointer.c_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.collections.CollectionUtils;
import app.dispatch.TaggedCallback;
import app.tasks.PurchaseFlowParams;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.t_2;
import com.android.billingclient.api.u_2;
import com.android.billingclient.api.w_2;
import com.android.billingclient.api.x_2;
import com.android.billingclient.api.z_2;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;

import cr.Function0;
import cr.Function2;
import cr.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.Casts;

public abstract class BillingManager implements DefaultLifecycleObserver {
    /**
     * Null until the first startConnection and set back to null by onDestroy, so a destroyed
     * client is never reused by later calls.
     */
    public BillingClientImpl billingClient;
    public Function2 purchaseListener;
    public j_2 pendingCallback;
    public o_2 queryHandler;
    /**
     * Handed to the client builder as its listener; startConnection refuses to build a client when
     * the builder's listener is null.
     */
    public final TaggedCallback purchasesUpdatedListener = new TaggedCallback(this, 29);

    /**
     * Needs an Activity context and throws for any other Context. When a ready client already
     * exists, onConnected runs synchronously and no setup listener is created. Otherwise every
     * branch below reports through onSetupFinished, either at once or later when a bind succeeds.
     */
    public final void startConnection(Context context, Function0 onConnected) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Billing client requires Activity context".toString());
        }
        BillingClientImpl client = billingClient;
        // Defaults to 1 and is replaced only on specific bind failures below; it stays 1 when a
        // service resolves but its serviceInfo is null.
        int errorCode = 1;
        if (client != null && client.a()) {
            if (onConnected != null) {
                onConnected.invoke();
            }
            return;
        }
        // Created before the client so that each connection branch, including the ones that fail
        // immediately, has the same listener to report to.
        BillingSetupFinishedListener onSetupFinished = new BillingSetupFinishedListener(this, onConnected);
        // The client is built only once; later calls reuse it whatever its connection state is,
        // until onDestroy clears the field.
        if (billingClient == null) {
            b_2 builder = new b_2(context);
            builder.b = purchasesUpdatedListener;
            c_2 pendingParamsBuilder = new c_2();
            // Pending purchases for one-time products are switched on here because the check just
            // below throws when they are not.
            pendingParamsBuilder.a = true;
            builder.a = new c_2(true, pendingParamsBuilder.b);
            if (builder.b == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (builder.a == null || !builder.a.a) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            billingClient = builder.b != null ? new BillingClientImpl(builder.a, context, builder.b)
                    : new BillingClientImpl(builder.a, context);
        }
        BillingClientImpl connectingClient = billingClient;
        if (connectingClient != null) {
            // Connection state: 1 = connecting, 3 = closed
            if (connectingClient.a()) {
                zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
                connectingClient.i(x_2.c(6));
                onSetupFinished.onSetupFinished(z_2.f);
            } else if (connectingClient.a == 1) {
                zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                BillingResult result = z_2.c;
                connectingClient.h(x_2.a(37, 6, result));
                onSetupFinished.onSetupFinished(result);
            } else if (connectingClient.a == 3) {
                zzb.zzk("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                BillingResult result = z_2.g;
                connectingClient.h(x_2.a(38, 6, result));
                onSetupFinished.onSetupFinished(result);
            } else {
                // The state is set to connecting before binding, so a second call made while the
                // bind is pending takes the branch for state 1 instead of binding twice.
                connectingClient.a = 1;
                zzb.zzj("BillingClient", "Starting in-app billing setup.");
                // onSetupFinished is stored with the connection object kept in client.h; on a
                // successful bind it is not called in this method.
                connectingClient.h = new w_2(connectingClient, onSetupFinished);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Looks up services that answer the billing bind action inside the Play Store
                // package; only the first match is used.
                List<ResolveInfo> services = connectingClient.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        // Only a service that really belongs to com.android.vending and has a
                        // class name is bound, through an explicit component intent.
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName componentName = new ComponentName(packageName, name);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(componentName);
                            bindIntent.putExtra("playBillingLibraryVersion", connectingClient.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns
                            // here and the setup result comes later through client.h.
                            if (connectingClient.e.bindService(bindIntent, connectingClient.h, 1)) {
                                zzb.zzj("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                            errorCode = 39;
                        } else {
                            zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        }
                    }
                } else {
                    // No service matched. Worked examples: nothing resolves gives 41, a service
                    // outside the Play Store package or without a name gives 40, and a refused
                    // bind gives 39.
                    errorCode = 41;
                }
                // Resetting the state to 0 lets a later startConnection try a fresh bind through
                // this same branch.
                connectingClient.a = 0;
                zzb.zzj("BillingClient", "Billing service unavailable on device.");
                BillingResult result = z_2.b;
                connectingClient.h(x_2.a(errorCode, 6, result));
                onSetupFinished.onSetupFinished(result);
            }
        }
    }

    /**
     * Wraps the single d_2 in a list and validates it before any client check, so bad parameters
     * throw even when billingClient is null. When billingClient is null nothing happens and
     * nothing is reported.
     */
    public final void launchBillingFlow(Activity activity, d_2 productDetailsParams) {
        io.sentry.util.a.p(activity, "activity");
        q1_2 paramsBuilder = new q1_2();
        List requestedParams = CollectionUtils.listOf(productDetailsParams);
        paramsBuilder.d = new ArrayList<>(requestedParams);
        ArrayList builderSkuDetails = (ArrayList) paramsBuilder.e;
        boolean hasSkuDetails = builderSkuDetails != null && !builderSkuDetails.isEmpty();
        List builderProductParams = (List) paramsBuilder.d;
        boolean hasProductDetails = builderProductParams != null && !builderProductParams.isEmpty();
        // Only product parameters are set here, so the first error fires only if the list turns
        // out empty.
        if (!hasSkuDetails && !hasProductDetails) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (hasSkuDetails && hasProductDetails) {
            throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
        }
        if (hasSkuDetails) {
            if (((ArrayList) paramsBuilder.e).contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            if (((ArrayList) paramsBuilder.e).size() > 1) {
                Casts.checkCast(((ArrayList) paramsBuilder.e).get(0));
                throw null;
            }
        } else {
            // Passing null as productDetailsParams gives a one-element list holding null; the loop
            // then throws "ProductDetailsParams cannot be null." on its first step.
            d_2 firstParams = (d_2) ((List) paramsBuilder.d).get(0);
            for (int i = 0; i < ((List) paramsBuilder.d).size(); i++) {
                d_2 params = (d_2) ((List) paramsBuilder.d).get(i);
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                // From the second entry on, each product type must equal the first one's, except
                // play_pass_subs. With the single entry used here, the loop only runs the null
                // check.
                if (i != 0) {
                    ProductDetails productDetails = params.a;
                    if (!productDetails.d.equals(firstParams.a.d) && !productDetails.d.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
            }
            // Package names must match across entries, taken from each product's a.b via
            // optString; a play_pass_subs product on either side is exempt.
            String packageName = firstParams.a.b.optString("packageName");
            for (d_2 params : (List<d_2>) paramsBuilder.d) {
                if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                        && !packageName.equals(params.a.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
        }
        PurchaseFlowParams flowParams = new PurchaseFlowParams();
        if (hasSkuDetails) {
            Casts.checkCast(((ArrayList) paramsBuilder.e).get(0));
            throw null;
        }
        // Set when the first product carries a non-empty packageName. It then counts as an extra
        // parameter in the support check further down.
        flowParams.hasSkuPackageName = hasProductDetails
                && !((d_2) ((List) paramsBuilder.d).get(0)).a.b.optString("packageName").isEmpty();
        flowParams.obfuscatedAccountId = (String) paramsBuilder.b;
        flowParams.obfuscatedProfileId = (String) paramsBuilder.c;
        e_2 updateParamsBuilder = (e_2) paramsBuilder.f;
        boolean hasOldPurchase = (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) ? false : true;
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // Both flags computed just above come out false here, so this check passes only when
        // updateParamsBuilder.a is true.
        if (!updateParamsBuilder.a && !hasOldPurchase && !hasExternalTransactionId) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
        // The subscription update is left empty, with no old purchase token, mode 0 and no
        // external transaction id. As a result the prorationMode, oldSkuPurchaseToken and
        // originalExternalTransactionId keys are never added to the bundle.
        r1_2 subscriptionUpdate = new r1_2();
        subscriptionUpdate.d = null;
        subscriptionUpdate.c = 0;
        subscriptionUpdate.e = null;
        flowParams.subscriptionUpdateParams = subscriptionUpdate;
        ArrayList skuDetailsCopy = (ArrayList) paramsBuilder.e;
        // Copies are stored so that later changes to the builder's lists do not affect flowParams.
        flowParams.skuDetailsList = skuDetailsCopy != null ? new ArrayList<>(skuDetailsCopy) : new ArrayList<>();
        flowParams.offerPersonalized = paramsBuilder.a;
        List productParamsCopy = (List) paramsBuilder.d;
        flowParams.productDetailsParamsList = productParamsCopy != null ? zzai.zzj(productParamsCopy) : zzai.zzk();
        BillingClientImpl client = billingClient;
        if (client != null) {
            // Both client.d and its c field must be present. Otherwise only client.h is called
            // with code 12 and client.e is never reached.
            if (client.d != null && (TaggedCallback) client.d.c != null) {
                // A client that is not ready fails with z_2.g before any request is built, so
                // startConnection has to finish first.
                if (!client.a()) {
                    BillingResult result = z_2.g;
                    client.h(x_2.a(2, 2, result));
                    client.e(result);
                } else {
                    ArrayList skuDetailsList = new ArrayList<>();
                    skuDetailsList.addAll((ArrayList) flowParams.skuDetailsList);
                    List productParamsList = (zzai) flowParams.productDetailsParamsList;
                    Casts.checkCast(zzan.zza(skuDetailsList, null));
                    // The first product's id and type are the only ones passed directly to the
                    // request; the rest travel in the bundle.
                    d_2 firstProductParams = (d_2) zzan.zza(productParamsList, null);
                    ProductDetails firstProduct = firstProductParams.a;
                    String productId = firstProduct.c;
                    String productType = firstProduct.d;
                    // A subscription product needs the client's i flag. Other product types skip
                    // this check.
                    if (productType.equals("subs") && !client.i) {
                        zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                        BillingResult result = z_2.i;
                        client.h(x_2.a(9, 2, result));
                        client.e(result);
                    } else {
                        r1_2 updateParams;
                        boolean hasExtraParams;
                        // Any account id, profile id, external transaction id, non-zero proration
                        // mode, sku package name or personalized offer counts as extra. Example: a
                        // product with a packageName sets hasSkuPackageName, so hasExtraParams is
                        // true and client.k must be set.
                        if ((String) flowParams.obfuscatedAccountId == null
                                && (String) flowParams.obfuscatedProfileId == null
                                && (String) (updateParams = (r1_2) flowParams.subscriptionUpdateParams).e == null
                                && updateParams.c == 0 && !flowParams.hasSkuPackageName
                                && !flowParams.offerPersonalized) {
                            hasExtraParams = false;
                        } else {
                            hasExtraParams = true;
                        }
                        if (hasExtraParams && !client.k) {
                            zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                            BillingResult result = z_2.d;
                            client.h(x_2.a(18, 2, result));
                            client.e(result);
                        } else if (skuDetailsList.size() > 1 && !client.o) {
                            zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                            BillingResult result = z_2.k;
                            client.h(x_2.a(19, 2, result));
                            client.e(result);
                        } else if (!productParamsList.isEmpty() && !client.p) {
                            zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            BillingResult result = z_2.m;
                            client.h(x_2.a(20, 2, result));
                            client.e(result);
                        } else {
                            Future future;
                            int failureCode;
                            // With client.k the request is a u_2 carrying the bundle built below.
                            // Without it, a t_2 with only id and type is sent. failureCode records
                            // which path was taken for the report further down.
                            if (client.k) {
                                boolean pendingPurchasesSupported = client.l;
                                boolean pendingSubscriptionsSupported = client.q;
                                c_2 pendingParams = client.t;
                                boolean enablePendingOneTime = pendingParams.a;
                                boolean enablePendingSubscriptions = pendingParams.b;
                                boolean alternativeBilling = client.u;
                                String libraryVersion = client.b;
                                // Keys are added only when their value is present, so the service
                                // sees no key at all rather than an empty one.
                                Bundle bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                if (((r1_2) flowParams.subscriptionUpdateParams).c != 0) {
                                    bundle.putInt("prorationMode", ((r1_2) flowParams.subscriptionUpdateParams).c);
                                }
                                if (!TextUtils.isEmpty((String) flowParams.obfuscatedAccountId)) {
                                    bundle.putString("accountId", (String) flowParams.obfuscatedAccountId);
                                }
                                if (!TextUtils.isEmpty((String) flowParams.obfuscatedProfileId)) {
                                    bundle.putString("obfuscatedProfileId", (String) flowParams.obfuscatedProfileId);
                                }
                                if (flowParams.offerPersonalized) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty((String) ((r1_2) flowParams.subscriptionUpdateParams).d)) {
                                    bundle.putString("oldSkuPurchaseToken",
                                            (String) ((r1_2) flowParams.subscriptionUpdateParams).d);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty((String) ((r1_2) flowParams.subscriptionUpdateParams).e)) {
                                    bundle.putString("originalExternalTransactionId",
                                            (String) ((r1_2) flowParams.subscriptionUpdateParams).e);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }
                                // Each pending-purchase key needs both the client's support flag
                                // and the matching setting in client.t.
                                if (pendingPurchasesSupported && enablePendingOneTime) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                if (pendingSubscriptionsSupported && enablePendingSubscriptions) {
                                    bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
                                }
                                if (alternativeBilling) {
                                    bundle.putBoolean("enableAlternativeBilling", true);
                                }
                                if (!skuDetailsList.isEmpty()) {
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    Iterator iterator = skuDetailsList.iterator();
                                    if (iterator.hasNext()) {
                                        Casts.checkCast(iterator.next());
                                        throw null;
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (skuDetailsList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                        if (1 < skuDetailsList.size()) {
                                            Casts.checkCast(skuDetailsList.get(1));
                                            throw null;
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                } else {
                                    // Reached only with a non-empty product list, which validation
                                    // guarantees, so the size-1 capacity is at least 0. Example
                                    // with one product: additionalSkus stays empty and is not
                                    // added, and SKU_OFFER_ID_TOKEN_LIST holds one entry.
                                    ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    for (int i = 0; i < productParamsList.size(); i++) {
                                        d_2 params = (d_2) productParamsList.get(i);
                                        ProductDetails productDetails = params.a;
                                        // Details tokens and serialized doc ids are kept only when
                                        // non-empty. The offer token b is added for every product,
                                        // even when it is empty.
                                        if (!productDetails.g.isEmpty()) {
                                            skuDetailsTokens.add(productDetails.g);
                                        }
                                        offerIdTokens.add(params.b);
                                        if (!TextUtils.isEmpty(productDetails.h)) {
                                            serializedDocIds.add(productDetails.h);
                                        }
                                        // The first product is sent as the main item, so only
                                        // later products go into the additional lists.
                                        if (i > 0) {
                                            additionalSkus.add(((d_2) productParamsList.get(i)).a.c);
                                            additionalSkuTypes.add(((d_2) productParamsList.get(i)).a.d);
                                        }
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (!serializedDocIds.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }
                                // The product path always adds SKU_OFFER_ID_TOKEN_LIST, so a
                                // client without the m flag fails here before any request is made.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                                    BillingResult result = z_2.l;
                                    client.h(x_2.a(21, 2, result));
                                    client.e(result);
                                    return;
                                }
                                boolean hasSkuPackage;
                                // hasSkuPackage feeds the request version choice below as well as
                                // adding the skuPackageName key.
                                if (!TextUtils.isEmpty(firstProductParams.a.b.optString("packageName"))) {
                                    bundle.putString("skuPackageName", firstProductParams.a.b.optString("packageName"));
                                    hasSkuPackage = true;
                                } else {
                                    hasSkuPackage = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // A PROXY_PACKAGE extra on the launching activity's intent is
                                // passed on with that package's version name, or "package not
                                // found" when it is not installed. A null intent adds nothing.
                                Intent intent = activity.getIntent();
                                if (intent == null) {
                                    zzb.zzk("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", proxyPackage);
                                    try {
                                        bundle.putString("proxyPackageVersion",
                                                client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // The first match wins. Example: with client.p set and a product
                                // list, which is always the case here, the value is 17. Otherwise
                                // it is 15 when client.n is set and a package name was added, then
                                // 9 when client.l is set, and 6 when none apply.
                                int apiVersion = client.p && !productParamsList.isEmpty() ? 17
                                        : client.n && hasSkuPackage ? 15 : client.l ? 9 : 6;
                                future = client.g(new u_2(client, apiVersion, productId, productType, flowParams, bundle),
                                        5000L, null, client.c);
                                failureCode = 78;
                            } else {
                                future = client.g(new t_2(client, productId, productType, 2), 5000L, null, client.c);
                                failureCode = 80;
                            }
                            try {
                                // A null future means the request could not be scheduled, and it
                                // is reported with code 25.
                                if (future == null) {
                                    BillingResult result = z_2.g;
                                    client.h(x_2.a(25, 2, result));
                                    client.e(result);
                                    return;
                                }
                                // The calling thread blocks for up to 5000 ms waiting for the
                                // service's reply.
                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = zzb.zzb(response, "BillingClient");
                                String debugMessage = zzb.zzg(response, "BillingClient");
                                // On a non-zero response the result keeps the service's code and
                                // message. The logged code is 23 when a response bundle exists;
                                // otherwise it is failureCode, 78 on the bundle path and 80 on the
                                // plain path.
                                if (responseCode != 0) {
                                    zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    BillingResult result = z_2.a(responseCode, debugMessage);
                                    client.h(x_2.a(response != null ? 23 : failureCode, 2, result));
                                    client.e(result);
                                    return;
                                }
                                // Success only starts ProxyBillingActivity with the returned
                                // BUY_INTENT. The purchase outcome is not returned by this method.
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                            } catch (TimeoutException | CancellationException e) {
                                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                BillingResult result = z_2.h;
                                client.h(x_2.a(4, 2, result));
                                client.e(result);
                                return;
                            } catch (Exception e) {
                                zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                BillingResult result = z_2.g;
                                client.h(x_2.a(5, 2, result));
                                client.e(result);
                                return;
                            }
                            BillingResult ok = z_2.a;
                        }
                    }
                }
            } else {
                client.h(x_2.a(12, 2, z_2.o));
            }
        }
    }

    /**
     * Shuts down the client in order: client.i and client.d.q are called, the connection object is
     * detached, the service is unbound, and the executor is stopped. The client is marked closed
     * even when a step throws.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        io.sentry.util.a.p(owner, "owner");
        BillingClientImpl client = billingClient;
        if (client != null) {
            client.i(x_2.c(12));
            try {
                if (client.d != null) {
                    client.d.q();
                }
                if (client.h != null) {
                    w_2 connection = client.h;
                    // Both fields change under connection.b, so any code synchronized on that
                    // object sees them change together.
                    synchronized (connection.b) {
                        connection.d = null;
                        connection.c = true;
                    }
                }
                // Unbinding happens only when both the connection and client.g are set; client.g
                // and the executor are cleared either way.
                if (client.h != null && client.g != null) {
                    zzb.zzj("BillingClient", "Unbinding from service.");
                    client.e.unbindService(client.h);
                    client.h = null;
                }
                client.g = null;
                ExecutorService executor = client.v;
                if (executor != null) {
                    executor.shutdownNow();
                    client.v = null;
                }
            } catch (Exception e) {
                zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // State 3 is set in finally so the client counts as closed even after an
                // exception. Dropping billingClient below makes the next startConnection build a
                // new one.
                client.a = 3;
            }
        }
        billingClient = null;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
        Context context;
        io.sentry.util.a.p(owner, "owner");
        if (owner instanceof Activity) {
            context = (Context) owner;
        } else if (owner instanceof Fragment) {
            // A Fragment supplies its host activity; requireActivity throws IllegalStateException
            // when the Fragment is not attached.
            context = ((Fragment) owner).requireActivity();
            io.sentry.util.a.o(context, "requireActivity(...)");
        } else {
            throw new IllegalStateException("LifecycleOwner should be supertype of the Activity or Fragment".toString());
        }
        startConnection(context, null);
    }

    /**
     * Called by BillingSetupFinishedListener only when setup finishes with response code 0.
     */
    public abstract void onBillingSetupFinished();
}
