/*
 * Request body that sends a list of hashtag set ids under the JSON key tag_group_ids.
 */
package com.symero.planyourgramScheduler.data.model.hashtags

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HashtagSetIdBody(

    @SerializedName("tag_group_ids")
    @Expose val tagGroupIds: List<Int>? = null

)
