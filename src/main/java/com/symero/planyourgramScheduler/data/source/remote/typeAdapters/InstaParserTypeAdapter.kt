/*
 * Extracts a single post's media from a parsed page JSON tree into InstaParsedData. The path runs
 * entry_data, the first PostPage entry, graphql, then shortcode_media, and if any step is absent
 * the result is null. From shortcode_media it collects an optional list of child media, the first
 * caption text, and the post's own URLs, video duration, thumbnail and video flag.
 */
package com.symero.planyourgramScheduler.data.source.remote.typeAdapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.symero.planyourgramScheduler.data.instaParser.model.InstaMedia
import com.symero.planyourgramScheduler.data.instaParser.model.InstaParsedData
import java.lang.reflect.Type

class InstaParserTypeAdapter : JsonDeserializer<InstaParsedData> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext): InstaParsedData? {
        json?.let {
            if (!json.isJsonNull) {
                val rootPage = json.asJsonObject
                val root = ProtectedJsonObject(rootPage)
                val wrapperJson = root.getJsonObject(ENTRY_DATA)
                // Only the first PostPage element is read; an empty array returns null.
                val shortcode_media = wrapperJson?.getAsJsonArray(POST_PAGE)?.firstOrNull()?.asJsonObject?.get(GRAPHQL)?.asJsonObject?.get(SHORTCODE_MEDIA)?.asJsonObject ?: return null

                // Stays null when the post has no children key, so callers can tell that case
                // apart from one whose edges array is empty, which gives an empty list.
                var children: MutableList<InstaMedia>? = null
                if (shortcode_media.has(EDGE_SLADE_TO_CHILDREN)) {
                    children = mutableListOf()
                    val edges = shortcode_media.getAsJsonObject(EDGE_SLADE_TO_CHILDREN).getAsJsonArray(EDGES)
                    edges.forEach { edge ->
                        val node = edge.asJsonObject.get(NODE).asJsonObject
                        val p = ProtectedJsonObject(node)

                        children.add(InstaMedia(p.getBoolean(IS_VIDEO), p.getString(DISPLAY_URL), p.getString(VIDEO_URL)))
                    }
                }

                // The same shortcode_media object is wrapped again so its top-level fields can be
                // read through the ProtectedJsonObject getters.
                val eMTC: ProtectedJsonObject = ProtectedJsonObject(shortcode_media)
                val edgeMediaToCaption: JsonObject? = eMTC.getJsonObject(EDGES_MEDIA_TO_CAPTION)

                // Only the first caption edge's text is kept; an empty edges array leaves
                // text null.
                var text: String? = null
                edgeMediaToCaption?.get(EDGES)?.asJsonArray?.firstOrNull()?.asJsonObject?.get(NODE)?.asJsonObject?.get(TEXT)?.let {
                    text = it.asString
                }

                // Arguments are positional, so their order must match the InstaParsedData
                // constructor: display URL, video URL, duration, thumbnail, video flag, children,
                // caption.
                return InstaParsedData(
                    eMTC.getString(DISPLAY_URL),
                    eMTC.getString(VIDEO_URL),
                    eMTC.getFloat(VIDEO_DURATION),
                    eMTC.getString(THUMBNAIL_SRC),
                    eMTC.getBoolean(IS_VIDEO),
                    children,
                    text
                )
            }
            else return null
        }
        return null
    }

    companion object {
        /**
         * Class key for requesting this deserializer through a Gson context.
         */
        val TYPE = InstaParsedData::class.java

        private const val ENTRY_DATA = "entry_data"
        private const val POST_PAGE = "PostPage"
        private const val GRAPHQL = "graphql"
        private const val SHORTCODE_MEDIA = "shortcode_media"
        private const val IS_VIDEO = "is_video"
        private const val DISPLAY_URL = "display_url"
        private const val VIDEO_URL = "video_url"
        private const val VIDEO_DURATION = "video_duration"
        private const val THUMBNAIL_SRC = "thumbnail_src"
        private const val EDGES_MEDIA_TO_CAPTION = "edge_media_to_caption"
        private const val EDGES = "edges"
        private const val NODE = "node"
        private const val TEXT = "text"

        private const val EDGE_SLADE_TO_CHILDREN = "edge_sidecar_to_children"
    }
}
