/*
 * Carries one account id under the JSON key InstagramId with a capital I, unlike the lowercase
 * instagramId key in UploadImageRequestData.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadImageFile {

    @SerializedName("InstagramId")
    @Expose
    private String InstagramId;

    public String getInstagramId() {
        return InstagramId;
    }

    public void setInstagramId(String instagramId) {
        InstagramId = instagramId;
    }
}
