/*
 * Gson model for a strategy theme. It has the same fields as SaveStrategyData except gridId and
 * isStory, each bound to its JSON key by @SerializedName. All values are strings and stay null
 * when their key is absent. SaveStrategyThemeDataArrayList groups these records under the
 * StrategyArray key.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveStrategyThemeData {

    /**
     * Deletion flag held as text, not as a boolean.
     */
    @SerializedName("isDeleted")
    @Expose
    private String isDeleted;
    @SerializedName("strategyColor")
    @Expose
    private String strategyColor;
    @SerializedName("strategyName")
    @Expose
    private String strategyName;
    @SerializedName("linkedInstagramId")
    @Expose
    private String linkedInstagramId;
    @SerializedName("strategyId")
    @Expose
    private String strategyId;
    
    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getLinkedInstagramId() {
        return linkedInstagramId;
    }

    public void setLinkedInstagramId(String linkedInstagramId) {
        this.linkedInstagramId = linkedInstagramId;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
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
