/*
 * Stand-in for the Play Store's in-app billing AIDL interface (IInAppBillingService, version 3), which each app
 * compiles from its own copy of the .aidl file and no registry serves. The store is not rebuilt: the service
 * that Stub.asInterface hands back answers as a store with nothing bought (unpaid), with nothing to sell.
 * Only the members the code calls.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IInAppBillingService extends IInterface {
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        /** The store's answers: billing works, nothing is bought and nothing is for sale. */
        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(IInAppBillingService.class.getName());
            if (local instanceof IInAppBillingService) return (IInAppBillingService) local;
            return new Stub() {
                @Override
                public int isBillingSupported(int apiVersion, String packageName, String type) {
                    return 0;
                }

                @Override
                public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
                    Bundle b = answer(0);
                    b.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
                    return b;
                }

                @Override
                public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                    return answer(4); // item unavailable
                }

                @Override
                public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                    Bundle b = answer(0);
                    b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
                    b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
                    b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
                    return b;
                }

                @Override
                public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                    return 8; // item not owned
                }
            };
        }

        private static Bundle answer(int code) {
            Bundle b = new Bundle();
            b.putInt("RESPONSE_CODE", code);
            return b;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
