/*
 * Gson holder for a caption "edges" array. Each edge is a CaptionNode, which in turn wraps one
 * caption item.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IGMediaCaption {
    @SerializedName("edges")
    @Expose
    private List<CaptionNode> edges;


    public List<CaptionNode> getEdges() {
        return edges;
    }

    public void setEdges(List<CaptionNode> edges) {
        this.edges = edges;
    }
}
