package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson item of a hashtag suggestion (HashtagSuggestionList): its name and how many posts carry it.
 */
public class HashtagSuggestionItem {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("media_count")
    @Expose
    private long media_count;

    public String getName() {
        return name;
    }

    public long getMedia_count() {
        return media_count;
    }
}
