/*
 * Gson holder for a page of a user's media. It holds the "edges" list of IGUserNode wrappers and a
 * "page_info" object.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IGUserNodes {
    @SerializedName("edges")
    @Expose
    private List<IGUserNode> edges;
    /**
     * Paging data is read alongside the edges, so one response carries both the items and the
     * information for the next page.
     */
    @SerializedName("page_info")
    @Expose
    private PageInfo page_info;

    public List<IGUserNode> getEdges() {
        return edges;
    }

    public void setEdges(List<IGUserNode> edges) {
        this.edges = edges;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }
}
