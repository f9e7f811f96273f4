package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson edge of a post's comments (IGUserNodesItem): their count.
 */
public class IGPostComments {
    @SerializedName("count")
    @Expose
    private int count;

    public int getCount() {
        return count;
    }
}
