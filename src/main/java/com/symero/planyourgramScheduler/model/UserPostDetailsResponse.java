/*
 * Unwraps one JSON page of posts, with data parsed as a list of UserPostDetails and pagination
 * parsed as a UserDetails object.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPostDetailsResponse {
    @SerializedName("data")
    @Expose
    private List<UserPostDetails> data;

    /**
     * Gson keeps only the pagination keys that match a UserDetails field name and drops the rest.
     */
    @SerializedName("pagination")
    @Expose
    private UserDetails pagination;

    public List<UserPostDetails> getData() {
        return data;
    }

    public void setData(List<UserPostDetails> data) {
        this.data = data;
    }

    public UserDetails getPagination() {
        return pagination;
    }

    public void setPagination(UserDetails pagination) {
        this.pagination = pagination;
    }
}
