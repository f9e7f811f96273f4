/*
 * Loads the stored purchase rows for one server id from the Room database. It copies the first
 * row's subscription name and user count into the shared DataHandler instance.
 */
package com.symero.planyourgramScheduler;

import android.content.Context;

import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FbPurchase;

import java.util.ArrayList;
import java.util.List;

public class FbStoreManager {
    FacebookApiDatabase fbdb;
    FbPurchase fbPurchaseDetails;
    List<FbPurchase> listFbPurchaseDetails;
    public FbStoreManager(Context context){
        fbdb = FacebookApiDatabase.getRoomDatabase(context);
        listFbPurchaseDetails = new ArrayList<>();
    }


    public void getPurchaseList(String server_id) {

        // Rows are appended and the list is never cleared, so on repeat calls index 0 still holds
        // the first row ever loaded. With no rows, DataHandler is left unchanged.
        listFbPurchaseDetails.addAll(fbdb.fbPurchaseDAO().getFbPurchase(server_id));
        if(listFbPurchaseDetails.size()>0) {
            fbPurchaseDetails = listFbPurchaseDetails.get(0);
            DataHandler.getInstance().fbSubscriptionName = fbPurchaseDetails.subscription_name;
            DataHandler.getInstance().fbAccountPermitted = fbPurchaseDetails.user_count;
        }

    }
}
