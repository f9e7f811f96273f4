/*
 * Gson model of a device's details. It has seven string fields, each with a getter and setter, and
 * Gson reads and writes them under the keys given in @SerializedName. Every field, is_paid_user
 * included, is a String, so a caller sets even the flag as text. Fields that are never set stay
 * null.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A device's details sent to the scheduler API (written from RetrofitMethodCall).
 */
public class DeviceData {
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("device_name")
    @Expose
    private String device_name;
    /**
     * Written under the key deviceId, unlike device_name and user_name, which keep their
     * underscores. The JSON key comes from the annotation, not from the field name.
     */
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    /**
     * A String, not a boolean, so its JSON value is quoted text.
     */
    @SerializedName("is_paid_user")
    @Expose
    private String is_paid_user;
    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("os")
    @Expose
    private String os;
    /**
     * Stored as given: nothing here checks or parses its format.
     */
    @SerializedName("resolution")
    @Expose
    private String resolution;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIs_paid_user() {
        return is_paid_user;
    }

    public void setIs_paid_user(String is_paid_user) {
        this.is_paid_user = is_paid_user;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
