/*
 * Gson model of a grid sequence request: an account's id and the sequence itself, both under the
 * keys named in @SerializedName.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A grid sequence of an account sent to the scheduler API (written from RetrofitMethodCall).
 */
public class SaveSequenceRequestData {
    @SerializedName("instagramId")
    @Expose
    private String instagramId;
    /**
     * Held as one string, so a caller must turn any list into text before calling
     * setSequenceArray.
     */
    @SerializedName("sequenceArray")
    @Expose
    private String sequenceArray;

    public String getInstagramId() {
        return instagramId;
    }

    public void setInstagramId(String instagramId) {
        this.instagramId = instagramId;
    }

    public String getSequenceArray() {
        return sequenceArray;
    }

    public void setSequenceArray(String sequenceArray) {
        this.sequenceArray = sequenceArray;
    }
}
