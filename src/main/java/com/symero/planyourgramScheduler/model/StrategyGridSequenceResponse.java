/*
 * Models a server reply for grid sequences: a status code and a message, both strings, plus the
 * grid payload in dataPacket. It also declares top-level StoriesGridSequenceArray and
 * StrategyGridSequenceArray fields, typed as StrategyGridData objects; StrategyGridData itself
 * uses those key names for string lists. Each field is null when its key is absent.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StrategyGridSequenceResponse {

    /**
     * The status is kept as text, so any check against a code compares strings.
     */
    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Main payload: its GridData, StrategyGridSequenceArray and StoriesGridSequenceArray lists
     * each stay null when the server omits them.
     */
    @SerializedName("dataPacket")
    @Expose
    private StrategyGridData dataPacket;
    @SerializedName("StoriesGridSequenceArray")
    @Expose
    private StrategyGridData StoriesGridSequenceArray;
    @SerializedName("StrategyGridSequenceArray")
    @Expose
    private StrategyGridData StrategyGridSequenceArray;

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

    public StrategyGridData getDataPacket() {
        return dataPacket;
    }

    public void setDataPacket(StrategyGridData dataPacket) {
        this.dataPacket = dataPacket;
    }


    public StrategyGridData getStoriesGridSequenceArray() {
        return StoriesGridSequenceArray;
    }

    public void setStoriesGridSequenceArray(StrategyGridData storiesGridSequenceArray) {
        this.StoriesGridSequenceArray = storiesGridSequenceArray;
    }

    public StrategyGridData getStrategyGridSequenceArray() {
        return StrategyGridSequenceArray;
    }

    public void setStrategyGridSequenceArray(StrategyGridData strategyGridSequenceArray) {
        this.StrategyGridSequenceArray = strategyGridSequenceArray;
    }
}
