/*
 * Gson data holder mapping the JSON keys "plan_type", "user_data", "deviceId" and "desc" to String
 * fields. Each field is read and written through a plain getter and setter with no checks or
 * conversion. The Java field names match the keys exactly, so the accessors keep the underscored
 * names.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DevicePlannType {
    @SerializedName("plan_type")
    @Expose
    private String plan_type;

    @SerializedName("user_data")
    @Expose
    private String user_data;

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("desc")
    @Expose
    private String desc;

    public String getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public String getUser_data() {
        return user_data;
    }

    public void setUser_data(String user_data) {
        this.user_data = user_data;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
