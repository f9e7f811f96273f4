/*
 * Converts a JSON array of media objects into a list of Media, reading each object's scalar fields
 * through ProtectedJsonObject and handing its media_tags object to the Gson context.
 * MediaContainerTypeAdapter requests this through TYPE for its post, story and reel media. Both
 * the element and the context must be non-null and the element must be an array; otherwise the
 * result is null, while an empty array gives an empty list.
 */
package com.symero.planyourgramScheduler.data.source.remote.typeAdapters

import com.google.common.reflect.TypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.MediaTags
import java.lang.reflect.Type

class MediaListTypeAdapter : JsonDeserializer<List<Media>?> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): List<Media>? {
        if (jsonElement != null && context != null) {
            if (jsonElement.isJsonArray) {
                val jsonArray = jsonElement.asJsonArray
                val mediaList = mutableListOf<Media>()
                jsonArray.forEach { jsonObj ->
                    val media = Media()

                    // Entries keep array order, and each one must be a JSON object, since
                    // asJsonObject throws on any other kind and that aborts the whole list.
                    val p = ProtectedJsonObject(jsonObj.asJsonObject)

                    media.id = p.getInt(ID)
                    media.url = p.getString(URL)
                    media.canvaId = p.getString(CANVA_ID)
                    media.containerId = p.getInt(CONTAINER_ID)
                    media.isVideo = p.getBoolean(IS_VIDEO)
                    media.thumbUrl = p.getString(THUMB_URL)
                    media.mobileUrl = p.getString(MOBILE_URL)
                    media.previewUrl = p.getString(PREVIEW_URL)
                    media.nextImageVersionFileName = p.getString(NEXT_IMAGE_VERSION_FILENAME)

                    val mediaTagsObj = p.getJsonObject(MEDIA_TAGS)
                    // mediaTags is parsed only when getJsonObject returns an object; otherwise it
                    // stays null.
                    media.mediaTags = mediaTagsObj?.let { context.deserialize(it, MediaTags::class.java) }

                    mediaList.add(media)
                }
                return mediaList
            }
            else return null
        }
        return null
    }

    companion object {
        /**
         * Guava's TypeToken captures the generic List<Media> type for lookup in the Gson context.
         */
        val TYPE = object :TypeToken<List<Media>>(){}.type

        private const val ID = "id"
        private const val URL = "url"
        private const val CANVA_ID = "canva_id"
        private const val CONTAINER_ID = "container_id"
        private const val IS_VIDEO = "is_video"
        private const val THUMB_URL = "thumb_url"
        private const val MOBILE_URL = "mobile_url"
        private const val PREVIEW_URL = "preview_url"
        private const val NEXT_IMAGE_VERSION_FILENAME = "next_image_version_filename"
        private const val MEDIA_TAGS = "media_tags"

        private const val IMAGE_VERSION = "image_version"
    }
}
