/*
 * Gson holder for an image's "low_resolution" entry, read as an ImageResolution object.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Images {
    @SerializedName("low_resolution")
    @Expose
    private ImageResolution low_resolution;

    public ImageResolution getLow_resolution() {
        return low_resolution;
    }

    public void setLow_resolution(ImageResolution low_resolution) {
        this.low_resolution = low_resolution;
    }
}
