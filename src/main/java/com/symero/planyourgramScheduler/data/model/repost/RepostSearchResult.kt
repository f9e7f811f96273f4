/*
 * Gson fills a repost search result with an account's media list, counts and id. The next-page
 * cursor may come as a top-level "after" or under "paging.cursors.after", so getNextToken returns
 * the top-level value when present, else the nested one.
 */
package com.symero.planyourgramScheduler.data.model.repost

import com.google.gson.annotations.SerializedName

data class RepostSearchResult(@SerializedName("after") private var after: String? = null,
                              @SerializedName("media") var media: List<RepostMedia>? = null,
                              @SerializedName("media_count") var mediaCount: Int? = null,
                              @SerializedName("followers_count") var followersCount: Int? = null,
                              @SerializedName("id") var instaUserId: String? = null,
                              @SerializedName("paging")  private val pagingForUser: PagingForUser? = null) {

    fun getNextToken(): String? { //must look in several places to get the next token for pagination
        var nextToken = after
        if (nextToken == null) {
            // A null paging or cursors object leaves the returned token null.
            pagingForUser?.let {
                it.afterUser?.let {
                    nextToken = it.after
                }
            }
        }
        return nextToken
    }
}
