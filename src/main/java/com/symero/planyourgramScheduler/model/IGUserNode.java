/*
 * Gson data holder that wraps one media item under "node", matching one element of an "edges"
 * array.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IGUserNode {
    @SerializedName("node")
    @Expose
    private IGUserNodesItem node;

    public IGUserNodesItem getNode() {
        return node;
    }

    public void setNode(IGUserNodesItem node) {
        this.node = node;
    }
}
