/*
 * Wraps a SequenceData object that Gson reads from the JSON key data.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StrategyGridDataResponse {

    @SerializedName("data")
    @Expose
    private SequenceData data;
}
