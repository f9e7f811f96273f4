/*
 * Gson fills the three fields from the reply's matching JSON keys through ApiClient's converter,
 * and callers read them back through the getters.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The scheduler API's strategy themes of an account: status code, message and the themes (written from RetrofitMethodCall).
 */
public class StrategyThemeResponse {
    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply has no data key, so check it before reading the themes; statusCode
     * is text, not a number.
     */
    @SerializedName("data")
    @Expose
    private StrategyThemeDataArray data;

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

    public StrategyThemeDataArray getData() {
        return data;
    }

    public void setData(StrategyThemeDataArray data) {
        this.data = data;
    }
}
