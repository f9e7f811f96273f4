/*
 * Maps each ContainerType one-to-one onto a snake_case constant, for example STORY to
 * story_containers.
 */
package com.symero.planyourgramScheduler.data.model

enum class ContainerCreateType {
    post_containers,
    story_containers,
    reel_containers;

    companion object {
        fun toRemote(type: ContainerType): ContainerCreateType {
            // The when has no else, so a new ContainerType case must be added here.
            return when(type) {
                ContainerType.POST -> post_containers
                ContainerType.STORY -> story_containers
                ContainerType.REEL -> reel_containers
            }
        }
    }
}
