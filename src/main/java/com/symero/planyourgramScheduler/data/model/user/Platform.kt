/*
 * Maps a platform name to one of a fixed set of singletons, each turning a ContainerType into an
 * integer origin id from OriginId. The Instagram personal and business objects pick an id per
 * post, story or reel. TikTok returns one id for any type, while Nude, null and unmatched types
 * give 0.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.symero.planyourgramScheduler.data.model.ContainerType

sealed class Platform private constructor() {

    open fun origin(type: ContainerType?): Int = 0

    data object IgPersonal : Platform() {

        override
        fun origin(type: ContainerType?): Int =
            when (type) {
                ContainerType.POST  -> OriginId.IgPost.personal
                ContainerType.STORY -> OriginId.IgStory.personal
                ContainerType.REEL  -> OriginId.IgReel.personal
                else -> 0
            }
    }

    data object IgBusiness : Platform() {

        override
        fun origin(type: ContainerType?): Int =
            when (type) {
                ContainerType.POST  -> OriginId.IgPost.business
                ContainerType.STORY -> OriginId.IgStory.business
                ContainerType.REEL  -> OriginId.IgReel.business
                else -> 0
            }
    }

    data object TikTok : Platform() {

        override
        fun origin(type: ContainerType?): Int {
            // The type is ignored here, so null gives the same id.
            return OriginId.TikTok.personal
        }
    }

    data object Nude : Platform()

    companion object {

        /**
         * The match ignores case, so "ig_business" gives IgBusiness. Any other string, empty
         * included, gives Nude.
         */
        fun define(platform: String): Platform =
            when (platform.lowercase()) {
                "TIKTOK".lowercase() -> TikTok
                "IG_PERSONAL".lowercase()  -> IgPersonal
                "IG_BUSINESS".lowercase() -> IgBusiness
                else -> Nude
        }
    }
}
