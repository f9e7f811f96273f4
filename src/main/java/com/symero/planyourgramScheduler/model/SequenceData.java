/*
 * Holds the single string that Gson maps from the JSON key Sequence. StrategyGridDataResponse
 * nests it under data.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SequenceData {

    @SerializedName("Sequence")
    @Expose
    private String Sequence;

    public String getSequence() {
        return Sequence;
    }

    public void setSequence(String sequence) {
        Sequence = sequence;
    }
}
