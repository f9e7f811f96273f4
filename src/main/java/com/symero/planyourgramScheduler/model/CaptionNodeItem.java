package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson item of a caption edge (CaptionNode): the caption text.
 */
public class CaptionNodeItem {
    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
