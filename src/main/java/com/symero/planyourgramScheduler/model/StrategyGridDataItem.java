/*
 * Describes one strategy entry in a grid, which Gson reads into the GridData list of
 * StrategyGridData. It carries the same string fields as SaveStrategyData: grid id, strategy id,
 * name, color, deletion and story flags, and the linked Instagram id. Each field is bound to the
 * JSON key in its @SerializedName. No field has a default, so a missing key leaves it null, and
 * the flags are text rather than booleans.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StrategyGridDataItem {


    @SerializedName("gridId")
    @Expose
    private String gridId;
    @SerializedName("strategyId")
    @Expose
    private String strategyId;
    @SerializedName("strategyName")
    @Expose
    private String strategyName;
    @SerializedName("strategyColor")
    @Expose
    private String strategyColor;
    @SerializedName("isDeleted")
    @Expose
    private String isDeleted;
    @SerializedName("linkedInstagramId")
    @Expose
    private String linkedInstagramId;
    /**
     * Story flag as a string. It is null when the JSON omits it.
     */
    @SerializedName("isStory")
    @Expose
    private String isStory;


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

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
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

    public String getIsStory() {
        return isStory;
    }

    public void setIsStory(String isStory) {
        this.isStory = isStory;
    }
}
