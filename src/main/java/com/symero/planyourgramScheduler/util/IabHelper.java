/*
 * Binding is asynchronous, so startSetup records success in mSetupDone only once the service
 * connects and reports subscription support; every later call checks that flag and reports
 * IABHELPER_UNKNOWN_ERROR until it is set. A purchase spans two calls: launchPurchaseFlow stores
 * the request code, item type and listener, and handleActivityResult reads them back when the
 * store's screen returns. Inventory queries and consumes each run on a new thread and post their
 * result to the main thread through mHandler. A purchase reaches an Inventory or a listener only
 * after verify accepts its signature.
 */
package com.symero.planyourgramScheduler.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's helper over the store's in-app billing service (API version 3): binds to it, asks what is owned,
 * starts a purchase and checks each purchase's signature with the app's public key before it counts.
 */
public class IabHelper {
    /**
     * Codes of 0 and up come from the store and index RESPONSES, while the helper's own codes sit
     * at or below IABHELPER_ERROR_BASE, so the two ranges never overlap.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    /**
     * The array is indexed by store response code, so its order must follow the codes: 0 reads
     * "OK" and 3, BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, reads "Billing Unavailable".
     */
    private static final String[] RESPONSES = {"OK", "User Canceled", "Unknown", "Billing Unavailable",
            "Item unavailable", "Developer Error", "Error", "Item Already Owned", "Item not owned"};

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private final Context mContext;
    private final String mSignatureBase64;
    /**
     * Carries results from the background threads back to the main thread, so the listeners of
     * queryInventoryAsync and consumeAsync run there.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when the service connects and cleared on disconnect or dispose; the calls guarded by
     * mSetupDone reach the store through it.
     */
    private IInAppBillingService mService;
    private ServiceConnection mServiceConn;
    /**
     * True only after the connected service answered OK for "subs"; launchPurchaseFlow,
     * queryInventoryAsync and consumeAsync refuse to run while it is false.
     */
    private boolean mSetupDone;
    private boolean mAsyncInProgress;
    /**
     * Written by launchPurchaseFlow and read by handleActivityResult together with the two fields
     * below, so a second launch before the first returns overwrites the first one's values.
     */
    private int mRequestCode;
    private String mPurchasingItemType;
    private OnIabPurchaseFinishedListener mPurchaseListener;

    /**
     * Keeps the application context, so the binding is not tied to the calling activity; the key
     * is stored as text and decoded on every verify.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    /**
     * For example, 7 gives "Item Already Owned", -1005 gives "IAB helper error -1005", and 12 or
     * -5 give "Unknown response" followed by the code.
     */
    public static String getResponseDesc(int code) {
        if (code >= 0 && code < RESPONSES.length) return RESPONSES[code];
        return code <= IABHELPER_ERROR_BASE ? "IAB helper error " + code : "Unknown response " + code;
    }

    /**
     * Setup normally finishes later, in onServiceConnected; the listener is called here only when
     * no service answers the bind intent or binding fails, and then with
     * BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = IInAppBillingService.Stub.asInterface(service);
                int response;
                try {
                    // Setup is judged on subscription support: any answer but OK for "subs" leaves
                    // mSetupDone false, and an exception becomes IABHELPER_REMOTE_EXCEPTION.
                    response = mService.isBillingSupported(3, mContext.getPackageName(), ITEM_TYPE_SUBS);
                } catch (Exception e) {
                    response = IABHELPER_REMOTE_EXCEPTION;
                }
                mSetupDone = response == BILLING_RESPONSE_RESULT_OK;
                if (listener != null) listener.onIabSetupFinished(new IabResult(response, "Setup"));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the binder is dropped here; mSetupDone keeps its value.
                mService = null;
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // The && short-circuits, so bindService is attempted only when some service on the device
        // handles the intent.
        boolean bound = !mContext.getPackageManager().queryIntentServices(intent, 0).isEmpty()
                && mContext.bindService(intent, mServiceConn, Context.BIND_AUTO_CREATE);
        if (!bound && listener != null) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    public void dispose() {
        // Unbinds only while a binder is held; the listener is dropped so that a later activity
        // result reaches no one.
        if (mServiceConn != null && mService != null) mContext.unbindService(mServiceConn);
        mSetupDone = false;
        mService = null;
        mServiceConn = null;
        mPurchaseListener = null;
    }

    /**
     * queryInventoryAsync and consumeAsync set this flag and clear it through this call on the
     * main thread, just before their listener runs.
     */
    public void flagEndAsync() {
        mAsyncInProgress = false;
    }

    public void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        IabResult result;
        try {
            // The exception is thrown inside the try, so its message becomes the listener's result
            // with IABHELPER_UNKNOWN_ERROR instead of reaching the caller.
            if (!mSetupDone) throw new IllegalStateException("IAB helper is not set up.");
            Bundle buy = mService.getBuyIntent(3, mContext.getPackageName(), sku, itemType, extraData);
            int response = buy.getInt("RESPONSE_CODE");
            if (response != BILLING_RESPONSE_RESULT_OK) {
                result = new IabResult(response, "Unable to buy item");
            } else {
                PendingIntent pendingIntent = buy.getParcelable("BUY_INTENT");
                // These are stored before the store's screen opens, so handleActivityResult can
                // match the request code and build the purchase with this item type.
                mRequestCode = requestCode;
                mPurchasingItemType = itemType;
                mPurchaseListener = listener;
                act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
        } catch (IllegalStateException e) {
            result = new IabResult(IABHELPER_UNKNOWN_ERROR, e.getMessage());
        } catch (Exception e) {
            // Any other failure, from the remote call or from sending the intent, becomes
            // IABHELPER_SEND_INTENT_FAILED, and the listener then gets a null purchase.
            result = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
        }
        if (listener != null) listener.onIabPurchaseFinished(result, null);
    }

    /** The purchase screen's result: true when it was this helper's request (the listener is then told). */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are left to the caller; the listener is taken and
        // cleared so it is told only once.
        if (requestCode != mRequestCode) return false;
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        IabResult result;
        Purchase purchase = null;
        String json = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data == null ? null : data.getStringExtra("INAPP_DATA_SIGNATURE");
        // Missing data counts as IABHELPER_BAD_RESPONSE, and a missing RESPONSE_CODE extra
        // defaults to 0, which is OK.
        int response = data == null ? IABHELPER_BAD_RESPONSE : data.getIntExtra("RESPONSE_CODE", 0);
        if (resultCode != Activity.RESULT_OK || response != BILLING_RESPONSE_RESULT_OK) {
            // A cancel takes precedence and gives IABHELPER_USER_CANCELLED; otherwise the store's
            // code is passed on, for example 7, "Item Already Owned".
            result = new IabResult(resultCode == Activity.RESULT_CANCELED ? IABHELPER_USER_CANCELLED : response, "Purchase failed");
        } else if (json == null || signature == null || !verify(json, signature)) {
            // A purchase with no data, no signature or a signature that verify rejects is never
            // given to the listener.
            result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed");
        } else {
            try {
                // The item type comes from the launch, because the result's extras carry none.
                purchase = new Purchase(mPurchasingItemType, json, signature);
                result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
            } catch (Exception e) {
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
            }
        }
        if (listener != null) listener.onIabPurchaseFinished(result, purchase);
        return true;
    }

    /**
     * Equivalent to asking for details with no extra skus, so only the owned purchases are read.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        queryInventoryAsync(true, null, listener);
    }

    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus,
                                    final QueryInventoryFinishedListener listener) {
        mAsyncInProgress = true;
        new Thread(() -> {
            final Inventory inv = new Inventory();
            IabResult result;
            try {
                if (!mSetupDone) throw new IllegalStateException("IAB helper is not set up.");
                // One-time items are queried first and subscriptions second; the first non-OK
                // response skips the rest and becomes the result.
                int response = queryPurchases(inv, ITEM_TYPE_INAPP);
                if (response == BILLING_RESPONSE_RESULT_OK) response = queryPurchases(inv, ITEM_TYPE_SUBS);
                // Details are fetched only when they are wanted and skus are given, always as
                // subscriptions, and each JSON entry is stored under its productId.
                if (response == BILLING_RESPONSE_RESULT_OK && querySkuDetails && moreSkus != null) {
                    Bundle skus = new Bundle();
                    skus.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(moreSkus));
                    Bundle details = mService.getSkuDetails(3, mContext.getPackageName(), ITEM_TYPE_SUBS, skus);
                    response = details.getInt("RESPONSE_CODE");
                    ArrayList<String> list = details.getStringArrayList("DETAILS_LIST");
                    if (list != null) {
                        // A malformed entry throws a JSONException, which the Exception branch
                        // below reports as IABHELPER_REMOTE_EXCEPTION.
                        for (String json : list) inv.addSkuDetails(new org.json.JSONObject(json).optString("productId"), json);
                    }
                }
                result = new IabResult(response, "Inventory");
            } catch (IllegalStateException e) {
                result = new IabResult(IABHELPER_UNKNOWN_ERROR, e.getMessage());
            } catch (Exception e) {
                result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Error refreshing inventory.");
            }
            final IabResult done = result;
            // The inventory is handed over even on failure, holding whatever was added before the
            // error.
            mHandler.post(() -> {
                flagEndAsync();
                if (listener != null) listener.onQueryInventoryFinished(done, inv);
            });
        }).start();
    }

    /**
     * Consumes by the purchase's token on a background thread; the listener receives the result on
     * the main thread, together with the same purchase.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        mAsyncInProgress = true;
        new Thread(() -> {
            IabResult result;
            try {
                if (!mSetupDone) throw new IllegalStateException("IAB helper is not set up.");
                int response = mService.consumePurchase(3, mContext.getPackageName(), purchase.getToken());
                result = new IabResult(response, "Consume " + purchase.getSku());
            } catch (IllegalStateException e) {
                result = new IabResult(IABHELPER_UNKNOWN_ERROR, e.getMessage());
            } catch (Exception e) {
                result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Error consuming purchase.");
            }
            final IabResult done = result;
            mHandler.post(() -> {
                flagEndAsync();
                if (listener != null) listener.onConsumeFinished(purchase, done);
            });
        }).start();
    }

    /**
     * Pages through the owned items: each call passes the continuation token from the previous
     * page, starting from null, and the loop stops when the store returns no token or an empty
     * one. A purchase that fails verify is skipped without failing the query, and a non-OK page
     * returns its code at once.
     */
    private int queryPurchases(Inventory inv, String itemType) throws Exception {
        String token = null;
        do {
            Bundle owned = mService.getPurchases(3, mContext.getPackageName(), itemType, token);
            int response = owned.getInt("RESPONSE_CODE");
            if (response != BILLING_RESPONSE_RESULT_OK) return response;
            ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            for (int i = 0; data != null && i < data.size(); i++) {
                if (verify(data.get(i), signatures.get(i))) inv.addPurchase(new Purchase(itemType, data.get(i), signatures.get(i)));
            }
            token = owned.getString("INAPP_CONTINUATION_TOKEN");
        } while (token != null && !token.isEmpty());
        return BILLING_RESPONSE_RESULT_OK;
    }

    /** True only when the store signed the purchase data with the key the app was given. */
    private boolean verify(String signedData, String signature) {
        try {
            // The key is the app's base64 X.509 public key, decoded again on every call; any
            // exception during decoding or checking counts as not verified.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT)));
            // The check runs over the UTF-8 bytes of the exact JSON string as received, so the
            // JSON must be passed on unchanged.
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes("UTF-8"));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
