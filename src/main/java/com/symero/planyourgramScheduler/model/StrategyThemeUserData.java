/*
 * A one-field JSON object carrying only linkedInstagramId, the same key StrategyThemeData uses for
 * its account link.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StrategyThemeUserData {

    @SerializedName("linkedInstagramId")
    @Expose
    private String linkedInstagramId;

    public String getLinkedInstagramId() {
        return linkedInstagramId;
    }

    public void setLinkedInstagramId(String linkedInstagramId) {
        this.linkedInstagramId = linkedInstagramId;
    }
}
