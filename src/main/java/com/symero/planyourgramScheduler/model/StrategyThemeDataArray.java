/*
 * Wraps the list of StrategyThemeData that Gson reads from the JSON key StrategyData.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StrategyThemeDataArray {

    /**
     * The key is capitalised and matched exactly; when it is absent the list stays null, not
     * empty.
     */
    @SerializedName("StrategyData")
    @Expose
    private List<StrategyThemeData> StrategyData;

    public List<StrategyThemeData> getStrategyData() {
        return StrategyData;
    }

    public void setStrategyData(List<StrategyThemeData> strategyData) {
        this.StrategyData = strategyData;
    }
}
