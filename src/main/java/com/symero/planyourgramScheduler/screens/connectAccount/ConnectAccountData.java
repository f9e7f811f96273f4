/*
 * Value holding a limitation JSON object and a list of businesses with their accounts.
 * findBusinessById searches that list by business id. equals, hashCode and toString all work over
 * both fields, so two instances match only when both fields match.
 */
package com.symero.planyourgramScheduler.screens.connectAccount;

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class ConnectAccountData {

    public final JSONObject limitationJsonData;
    public final List<BusinessesWithAccounts> businessList;

    public ConnectAccountData(JSONObject jSONObject, List<BusinessesWithAccounts> businessList) {
        this.limitationJsonData = jSONObject;
        this.businessList = businessList;
    }

    /**
     * Linear scan that returns the first entry whose business and business id are both non-null
     * and whose id equals the argument. Entries with a null business or null id are skipped. If
     * ids repeat, the earliest entry wins, and if nothing matches the result is null.
     */
    public final BusinessesWithAccounts findBusinessById(int id) {
        for (BusinessesWithAccounts businessesWithAccounts : this.businessList) {
            UserBusiness business = businessesWithAccounts.getBusiness();
            if (business != null) {
                Integer businessId = business.getId();
                if (businessId != null && businessId.intValue() == id) {
                    return businessesWithAccounts;
                }
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectAccountData)) {
            return false;
        }
        ConnectAccountData connectAccountData = (ConnectAccountData) other;
        // Objects.equals tolerates null on either field. org.json's JSONObject has no equals of
        // its own, so two JSON fields match only when they are the same object.
        return Objects.equals(this.limitationJsonData, connectAccountData.limitationJsonData) && Objects.equals(this.businessList, connectAccountData.businessList);
    }

    @Override
    public final int hashCode() {
        JSONObject jSONObject = this.limitationJsonData;
        // The result is 31 times the JSON hash, or 0 when the JSON is null, plus the list hash. A
        // JSON hash of 2 and a list hash of 5 give 67. businessList must be non-null, or this
        // throws.
        return this.businessList.hashCode() + ((jSONObject == null ? 0 : jSONObject.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Data(limitationJsonData=").append(this.limitationJsonData)
                .append(", businessList=").append(this.businessList).append(')').toString();
    }
}
