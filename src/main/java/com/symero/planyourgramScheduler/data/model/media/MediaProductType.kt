/*
 * Maps a product-type code string to one of two media kinds.
 */
package com.symero.planyourgramScheduler.data.model.media

enum class MediaProductType (val code: String?) {
    REELS("REELS"),
    FEED("FEED");
    companion object {
        /**
         * Matching is exact and case-sensitive: "REELS" gives REELS, while "reels", unknown codes
         * and null give null.
         */
        fun getByCode(code: String?): MediaProductType? {
            for (mediaProductType in values()) {
                if (mediaProductType.code == code) {
                    return mediaProductType
                }
            }
            return null
        }
    }
}
