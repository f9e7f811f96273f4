/*
 * Same one-to-one mapping as ContainerCreateType, but onto media constants, for example REEL to
 * reel_media.
 */
package com.symero.planyourgramScheduler.data.model

enum class ContainerMediaType {
    post_media,
    story_media,
    reel_media;

    companion object {
        fun toRemote(type: ContainerType): ContainerMediaType {
            // Exhaustive when without else, so every ContainerType case is listed.
            return when(type) {
                ContainerType.POST -> post_media
                ContainerType.STORY -> story_media
                ContainerType.REEL -> reel_media
            }
        }
    }
}
