/*
 * Gives a container a sort position within an account, naming the container by either a post id or
 * a story id.
 */
package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.ContainerType

/**
 * containerType has no SerializedName, so Gson maps it by its own property name.
 */
data class ContainerSequence(
    @SerializedName("post_container_id")
    var postContainerId: Int? = null,
    @SerializedName("story_container_id")
    var storyContainerId: Int? = null,
    @SerializedName("account_id")
    var accountId: Int? = null,
    @SerializedName("sort")
    var sort: Int? = null,
    var containerType: ContainerType? = null
) {
    /**
     * Prefers the post id, so a set storyContainerId is ignored when postContainerId is present,
     * and the result is null when neither is set.
     */
    val containerId: Int?
        get() = postContainerId ?: storyContainerId
}
