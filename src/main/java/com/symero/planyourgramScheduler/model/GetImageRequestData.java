/*
 * Gson data holder pairing an "instagramId" with an "updated_time", both sent or received as plain
 * Strings.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetImageRequestData {
    @SerializedName("instagramId")
    @Expose
    private String instagramId;

    @SerializedName("updated_time")
    @Expose
    private String updated_time;

    public String getInstagramId() {
        return instagramId;
    }

    public void setInstagramId(String instagramId) {
        this.instagramId = instagramId;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }
}
