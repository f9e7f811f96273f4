/*
 * Gson holder pairing a "time" string with a "values" list of ImageDataItem entries.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageData {

    /**
     * Stored as an unparsed String.
     */
    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("values")
    @Expose
    private List<ImageDataItem> values;


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ImageDataItem> getValues() {
        return values;
    }

    public void setValues(List<ImageDataItem> values) {
        this.values = values;
    }
}
