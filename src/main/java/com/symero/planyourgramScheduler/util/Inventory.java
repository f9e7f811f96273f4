package com.symero.planyourgramScheduler.util;

import java.util.HashMap;
import java.util.Map;

/** What the store reported: the purchases owned and the details of the items asked for, by sku. */
public class Inventory {
    final Map<String, String> mSkuMap = new HashMap<>();
    final Map<String, Purchase> mPurchaseMap = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return mPurchaseMap.containsKey(sku);
    }

    void addPurchase(Purchase p) {
        mPurchaseMap.put(p.getSku(), p);
    }

    void addSkuDetails(String sku, String json) {
        mSkuMap.put(sku, json);
    }
}
