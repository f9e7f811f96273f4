/*
 * Wraps one account id under the JSON key InstagramId, the same key and shape as UploadImageFile.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {

    @SerializedName("InstagramId")
    @Expose
    private String InstagramId;

    public String getInstagramId() { return InstagramId; }

    public void setInstagramId(String instagramId) { InstagramId = instagramId; }


}
