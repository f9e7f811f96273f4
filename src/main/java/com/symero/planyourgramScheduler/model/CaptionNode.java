/*
 * Gson data holder that wraps one caption item under the JSON key "node", so that a list of these
 * can map each element of an "edges" array.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CaptionNode {
    @SerializedName("node")
    @Expose
    private CaptionNodeItem node;

    public CaptionNodeItem getNode() {
        return node;
    }

    public void setNode(CaptionNodeItem node) {
        this.node = node;
    }

}
