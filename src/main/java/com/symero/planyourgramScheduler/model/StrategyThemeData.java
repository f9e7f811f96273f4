/*
 * Maps one strategy theme record between JSON and Java through Gson, with each field bound to the
 * JSON key of the same name. Every field is a String, including the deleted flag. The getters and
 * setters only read and write the fields, with no checks, so an absent key leaves its field null.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StrategyThemeData {

    @SerializedName("strategyId")
    @Expose
    private String strategyId;
    @SerializedName("linkedInstagramId")
    @Expose
    private String linkedInstagramId;
    @SerializedName("strategyName")
    @Expose
    private String strategyName;
    @SerializedName("strategyColor")
    @Expose
    private String strategyColor;
    /**
     * Kept as a String rather than a boolean, so Gson takes the JSON value as text and it reaches
     * callers unconverted; a missing key gives null, not false.
     */
    @SerializedName("isDeleted")
    @Expose
    private String isDeleted;

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getLinkedInstagramId() {
        return linkedInstagramId;
    }

    public void setLinkedInstagramId(String linkedInstagramId) {
        this.linkedInstagramId = linkedInstagramId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getStrategyColor() {
        return strategyColor;
    }

    public void setStrategyColor(String strategyColor) {
        this.strategyColor = strategyColor;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }
}
