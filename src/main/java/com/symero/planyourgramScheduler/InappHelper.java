/*
 * Wraps IabHelper for in-app subscription billing and records a finished purchase in the local
 * Room database. The constructor starts billing setup, which on success queries inventory for the
 * subscription SKUs in DataHandler. startPurchase launches the subscription flow, and the host
 * activity must forward onActivityResult here so the result reaches mPurchaseFinishedListener. A
 * successful purchase is then turned into a plan record by getPurchaseJSONForServer. consumeItem
 * stores a SKU in a field, then consumes that purchase from an inventory callback. onDestroy
 * disposes the helper and nulls it, which later calls check.
 */
package com.symero.planyourgramScheduler;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FbPurchase;
import com.symero.planyourgramScheduler.dataHolder.ShowErrorInPaymentProcess;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.util.IabHelper;
import com.symero.planyourgramScheduler.util.IabResult;
import com.symero.planyourgramScheduler.util.Inventory;
import com.symero.planyourgramScheduler.util.Purchase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class InappHelper {

    IabHelper mHelper;
    Activity activity;
    /**
     * Set by consumeItem and read later by mReceivedInventoryListener, so a second consumeItem
     * before the first query returns replaces it.
     */
    String purchasedInnAppPurchase = "";

    public InappHelper(Activity activity) {
        this.activity = activity;

        initHelper();
    }

    public void initHelper() {
        try {
            mHelper = new IabHelper(activity.getApplicationContext(), "YOUR_BASE64_PUBLIC_KEY"); //key
            // Setup is asynchronous, so queries and purchases should wait until onIabSetupFinished
            // reports success.
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {


                public void onIabSetupFinished(IabResult result) {
                    if (!result.isSuccess()) {
                        // Oh noes, there was a problem.
                        Log.d("ContentValues", "In-app Billing setup failed: " + result);
                    } else {
                        Log.d("ContentValues", "In-app Billing is set up OK");
                        try {
                            // true requests item details as well as owned purchases for the SKUs
                            // in DataHandler.sku_Account_Sub_Store. Any exception is swallowed, so
                            // the result is still logged.
                            mHelper.queryInventoryAsync(true, DataHandler.sku_Account_Sub_Store, iabInventoryListener());
                        } catch (Exception e) {

                        }
                    }
                    Log.d("ContentValues", "" + result);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private IabHelper.QueryInventoryFinishedListener iabInventoryListener() {
        return new IabHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                // onDestroy sets mHelper to null, so a query that completes after disposal is
                // ignored.
                if (mHelper == null) return;

                if (!result.isSuccess()) {
                    // handle error
                    Log.d("ContentValues", "onFailure: QueryInventoryFinishedListener,result: " + result);
                }
            }
        };
    }


    public void startPurchase(String sku, int resp) {
        if (mHelper == null) {
            return;
        }
        try {
            // Clears the helper's async-in-progress flag so that an earlier operation left open
            // does not block the launch.
            mHelper.flagEndAsync();
            // "subs" marks a subscription. resp is the request code that must come back through
            // onActivityResult for the result to reach mPurchaseFinishedListener.
            mHelper.launchPurchaseFlow(activity, sku, "subs",
                    resp, mPurchaseFinishedListener, "mypurchasetoken");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Any exception from the launch is reported with this dialog, and a failure to
                // show the dialog is only logged.
                ShowErrorInPaymentProcess errorShower = new ShowErrorInPaymentProcess();
                errorShower.showDialog(activity, "Alert!", "Your payment could not be processed, check that an active google account is required to process the payment for this purchase, kindly link a google account in play store application.");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }


    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
            = new IabHelper.OnIabPurchaseFinishedListener() {


        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // Only a successful result reaches the logging and the local record; anything else
            // returns silently.
            if (result.isFailure()) {

                return;
            }
            if (!result.isSuccess()) {

                return;
            } else if (result.isSuccess()) {
                Log.e("ContentValues", "sku: " + purchase.getSku() + " ,startdate: " + purchase.getPurchaseTime() + " ,data: " + purchase.getOriginalJson());
                getPurchaseJSONForServer(purchase);
            }
        }
    };

    public void consumeItem(String sku) {
        try {
            purchasedInnAppPurchase = sku;
            // Queries without item details, and consumption happens in the callback once the
            // inventory is known.
            mHelper.queryInventoryAsync(mReceivedInventoryListener);

        } catch (Exception e) {

        }
    }


    IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener
            = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            if (result.isFailure()) {

                // Handle failure
            } else {
                try {
                    // Consumes the owned purchase for the SKU stored by consumeItem. Any exception
                    // is swallowed and leaves the purchase unconsumed.
                    mHelper.consumeAsync(inventory.getPurchase(purchasedInnAppPurchase),
                            mConsumeFinishedListener);

                } catch (Exception e) {

                }
            }
        }
    };

    public void consumeItemUser(String sku) {
    }

    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            new IabHelper.OnConsumeFinishedListener() {
                public void onConsumeFinished(Purchase purchase,
                                              IabResult result) {

                    // On success this only logs the consumed purchase and updates nothing else.
                    if (result.isSuccess()) {
                        Log.e("onConsumeFinish", "sku: " + purchase.getSku() + " ,startdate: " + purchase.getPurchaseTime() + " ,data: " + purchase.getOriginalJson());
                    }
                }
            };


    /**
     * Call this from the host activity's onActivityResult after startPurchase, and only while
     * mHelper is set, since it is used here without a null check.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
        }
    }

    public void onDestroy() {
        try {
            // Nulling mHelper makes startPurchase and the inventory listener return early
            // afterwards.
            if (mHelper != null) mHelper.dispose();
            mHelper = null;
        } catch (Exception e) {

        }
    }


    /**
     * Maps the purchased SKU to a plan name, type and account quantity, and builds the JSON
     * payload. It then stores a matching FbPurchase row for the current user's page and announces
     * it on the event bus.
     */
    public void getPurchaseJSONForServer(Purchase purchase) {
        JSONObject postData = new JSONObject();


        String type = "";
        String planName = "";
        String quantity = "";
        // Starts at the current UTC time. A known SKU moves it to the purchase time plus an
        // offset, and an unknown SKU leaves it here with the strings empty.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf;
        String expiry_time;

        try {


            switch (purchase.getSku()) {
                case "com.planyourgramscheduler.powerusermonthly":
                    planName = "Basic - power-user-1";
                    // 86400000 ms is one day, so this adds 30 days. The L keeps the arithmetic in
                    // long, because 2,592,000,000 is above the int maximum of 2,147,483,647.
                    cal.setTimeInMillis(purchase.getPurchaseTime() + 86400000L * 30);
                    quantity = "1";
                    type = "Monthly";
                    break;
                case "com.planyourgramscheduler.poweruserannual":
                    planName = "Basic - power-user-2";
                    cal.setTimeInMillis(purchase.getPurchaseTime() + 86400000L * 30);
                    quantity = "2";
                    type = "Annual";
                    break;
                case "com.planyourgramscheduler.iwantitallmonthly":
                    planName = "Premium - power-user-1";
                    cal.setTimeInMillis(purchase.getPurchaseTime() + 86400000L * 30);
                    quantity = "1";
                    type = "Monthly";
                    break;
                case "com.planyourgramscheduler.iwantitallannual":
                    planName = "Premium - power-user-2";
                    cal.setTimeInMillis(purchase.getPurchaseTime() + 86400000L * 30);
                    quantity = "2";
                    type = "Annual";
                    break;
            }

            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            expiry_time = sdf.format(cal.getTime());

            postData.put("instagram_id", DataHandler.currentUserID);
            postData.put("type", type);
            postData.put("name", planName);
            postData.put("ends_at", expiry_time );
            postData.put("original_transaction_id", purchase.getOrderId());

            Log.e("Exp date:", "date: "+expiry_time+" : json:  "+postData);

            for (UserDetails details : DataHandler.getInstance().usersLogedInn) {
                details.userIGId.equalsIgnoreCase(DataHandler.currentUserID);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error stops the method before anything is stored.
            return;
        }

        try {
            FacebookApiDatabase fbDB = FacebookApiDatabase.getRoomDatabase(activity);
            List<com.symero.planyourgramScheduler.model.UserDetails> listFbPageList = fbDB.userDetailsDAO().getFbPage(DataHandler.currentUserID);
            // With no page row for the current user, no purchase is stored and no event is posted.
            if (listFbPageList.size() > 0) {
                com.symero.planyourgramScheduler.model.UserDetails details1 = listFbPageList.get(0);
                FbPurchase details2 = new FbPurchase();


                // The current time in milliseconds, as text, serves as the row id.
                details2.id = "" + System.currentTimeMillis();
                details2.account_id = "" + details1.getFbPageServerId();
                details2.user_id = "" + details1.getUserIGId();
                details2.name = "" + details1.getFirst_name();
                details2.stripe_id = "";
                details2.stripe_plan = "" + planName;
                details2.quantity = "" + quantity;
                details2.trial_ends_at = "";
                details2.ends_at = "" + expiry_time;
                details2.created_at = "" + sdf.format(cal.getTime());
                details2.updated_at = "" + sdf.format(cal.getTime());
                details2.business_id = "" + details1.getBusinessId();


                details2.unpaid = "";
                details2.type = "" + type;

                details2.subscription_name = "" + planName;
                details2.user_count = "1";
                // quantity must parse as an integer here. A parse failure is caught below, so the
                // row is neither inserted nor announced.
                details2.account_count = Integer.parseInt(quantity);
                details2.inuse_user_count = "1";
                details2.inuse_account_count = "1";
                details2.webapp_subscription = "false";
                details2.coupons = "null";
                fbDB.fbPurchaseDAO().insert(details2);

                // Posted after the insert, so subscribers receive a row that is already stored.
                GlobalBus.getBus().post(new EventClass.FbPurchaseRefreshed(details2));
                GlobalBus.getBus().post(new EventClass.InstaPlanPurchased());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
