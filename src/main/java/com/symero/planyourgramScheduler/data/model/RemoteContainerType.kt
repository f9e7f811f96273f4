/*
 * Each constant carries its string in type, singular form such as post_container, and toRemote
 * maps each ContainerType case onto one of them.
 */
package com.symero.planyourgramScheduler.data.model

enum class RemoteContainerType(val type: String) {
    POST("post_container"),
    STORY("story_container"),
    REEL("reel_container");

    companion object {
        fun toRemote(type: ContainerType): RemoteContainerType = when(type) {
            ContainerType.POST -> POST
            ContainerType.STORY -> STORY
            ContainerType.REEL -> REEL
        }
    }
}
