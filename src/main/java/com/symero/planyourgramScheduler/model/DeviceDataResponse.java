package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of the scheduler API to a device's details or token: status code, message and the paid flags it holds (written from RetrofitMethodCall).
 */
public class DeviceDataResponse {
    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DeviceDataInfo> data;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DeviceDataInfo> getData() {
        return data;
    }

    public void setData(List<DeviceDataInfo> data) {
        this.data = data;
    }
}
