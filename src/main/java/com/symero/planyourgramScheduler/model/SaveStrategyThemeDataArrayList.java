/*
 * Wraps the list of SaveStrategyThemeData that Gson reads from the JSON key StrategyArray. The
 * list is null when that key is missing.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SaveStrategyThemeDataArrayList {
    @SerializedName("StrategyArray")
    @Expose
    private ArrayList<SaveStrategyThemeData> StrategyArray;

    public ArrayList<SaveStrategyThemeData> getStrategyArray() {
        return StrategyArray;
    }

    public void setStrategyArray(ArrayList<SaveStrategyThemeData> strategyArray) {
        StrategyArray = strategyArray;
    }
}
