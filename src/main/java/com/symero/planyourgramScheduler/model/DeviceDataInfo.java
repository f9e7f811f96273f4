/*
 * Gson data holder for the single "IsPaidUser" value, which is kept as a String rather than a
 * boolean.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceDataInfo {
    @SerializedName("IsPaidUser")
    @Expose
    private String IsPaidUser;

    public String getIsPaidUser() {
        return IsPaidUser;
    }

    public void setIsPaidUser(String isPaidUser) {
        IsPaidUser = isPaidUser;
    }
}
