/*
 * Carries one strategy record as Gson maps it. Each field is bound to the JSON key named in its
 * @SerializedName, and @Expose lets the field through when Gson is set to skip unannotated fields.
 * Every value, the flags included, is held as a String rather than a boolean or number, and stays
 * null when its key is absent.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveStrategyData {

    /**
     * Deletion flag kept as text. Any check against it has to compare strings.
     */
    @SerializedName("isDeleted")
    @Expose
    private String isDeleted;
    @SerializedName("gridId")
    @Expose
    private String gridId;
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
    /**
     * Story flag, also text. Together with gridId it sets this record apart from
     * SaveStrategyThemeData, which has neither field.
     */
    @SerializedName("isStory")
    @Expose
    private String isStory;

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

    public String getGridId() {
        return gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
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

    public String getIsStory() {
        return isStory;
    }

    public void setIsStory(String isStory) {
        this.isStory = isStory;
    }
}
