package com.symero.planyourgramScheduler.dataHolder;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A subscription of the old generation's store, as the server lists it (absent from the tree; written from the
 * Room code generated for it, {@code interfaces/FbPurchaseDAO_Impl}: its table, columns and key).
 */
@Entity(tableName = "fb_purchase")
public class FbPurchase {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String account_id;
    public String user_id;
    public String name;
    public String stripe_id;
    public String stripe_plan;
    public String quantity;
    public String trial_ends_at;
    public String ends_at;
    public String created_at;
    public String updated_at;
    public String business_id;
    public String unpaid;
    public String type;
    public String subscription_name;
    public String user_count;
    public int account_count;
    public String inuse_user_count;
    public String inuse_account_count;
    public String webapp_subscription;
    public String coupons;
}
