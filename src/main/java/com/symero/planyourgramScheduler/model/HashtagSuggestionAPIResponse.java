/*
 * Gson wrapper for a "hashtags" array of HashtagSuggestionList entries. Gson leaves the list null
 * when the key is absent.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HashtagSuggestionAPIResponse {
    @SerializedName("hashtags")
    @Expose
    private List<HashtagSuggestionList> hashtags;

    public List<HashtagSuggestionList> getHashtags() {
        return hashtags;
    }

    public void setHashtags(List<HashtagSuggestionList> hashtags) {
        this.hashtags = hashtags;
    }
}
