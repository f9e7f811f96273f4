package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The variables of Instagram's paged media query: the user id, the page size and the cursor after which to read (written from RetrofitMethodCall).
 */
public class QueryIdURLData {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("first")
    @Expose
    private String first;
    @SerializedName("after")
    @Expose
    private String after;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }
}
