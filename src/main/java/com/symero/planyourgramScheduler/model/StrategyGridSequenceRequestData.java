/*
 * Carries two strings that Gson writes under the keys updatedAt and linkedInstagramId. No format
 * is enforced on updatedAt here. Fields left unset are null, and Gson with default settings omits
 * null fields when writing.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StrategyGridSequenceRequestData {
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("linkedInstagramId")
    @Expose
    private String linkedInstagramId;

    public String getLinkedInstagramId() {
        return linkedInstagramId;
    }

    public void setLinkedInstagramId(String linkedInstagramId) {
        this.linkedInstagramId = linkedInstagramId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
