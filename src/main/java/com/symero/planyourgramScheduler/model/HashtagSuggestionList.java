/*
 * Gson data holder that wraps one suggestion under the key "hashtag", matching one element of the
 * response's array.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HashtagSuggestionList {
    @SerializedName("hashtag")
    @Expose
    private HashtagSuggestionItem hashtag;

    public HashtagSuggestionItem getHashtag() {
        return hashtag;
    }

    public void setHashtag(HashtagSuggestionItem hashtag) {
        this.hashtag = hashtag;
    }
}
