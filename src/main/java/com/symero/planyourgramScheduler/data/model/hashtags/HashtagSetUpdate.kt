/*
 * Pairs a hashtag set id with a new name. It has no Gson annotations.
 */
package com.symero.planyourgramScheduler.data.model.hashtags

data class HashtagSetUpdate(
    val id: Int,
    val name: String
)
