/*
 * Gson model for a strategy sent by the server. It adds imageName to the name, color, gridId and
 * linkedInstagramId fields. Each field maps to the JSON key in its @SerializedName. Where a field
 * is declared, as with linkedInstagramId placed after its accessors, has no effect on that
 * mapping. A missing key leaves its field null.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StrategyDataFromServer {

    @SerializedName("strategyColor")
    @Expose
    private String strategyColor;
    @SerializedName("strategyName")
    @Expose
    private String strategyName;
    @SerializedName("imageName")
    @Expose
    private String imageName;

    public String getLinkedInstagramId() {
        return linkedInstagramId;
    }

    public void setLinkedInstagramId(String linkedInstagramId) {
        this.linkedInstagramId = linkedInstagramId;
    }

    @SerializedName("linkedInstagramId")
    @Expose
    private String linkedInstagramId;
    @SerializedName("gridId")
    @Expose
    private String gridId;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getGridId() {
        return gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public String getStrategyColor() {
        return strategyColor;
    }

    public void setStrategyColor(String strategyColor) {
        this.strategyColor = strategyColor;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }
}
