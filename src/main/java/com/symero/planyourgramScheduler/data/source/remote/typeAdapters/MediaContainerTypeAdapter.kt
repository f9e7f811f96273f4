/*
 * Builds a MediaContainer from a server JSON object, copying scalar fields through
 * ProtectedJsonObject and handing nested objects and arrays to other deserializers via the Gson
 * context. Each nested part is looked up by a TYPE constant from its own adapter, such as
 * ContainerDataTypeAdapter, MediaListTypeAdapter or ListStringTypeAdapter, so which code parses
 * them depends on what the context holds for those types. The container_data, pinterest_pin_data,
 * messages, pinterest_boards, approvals and message_logs reads catch exceptions and leave just
 * that field null. A null element or JSON null gives null.
 */
package com.symero.planyourgramScheduler.data.source.remote.typeAdapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.symero.planyourgramScheduler.data.model.media.ContainerData
import com.symero.planyourgramScheduler.data.model.media.ContainerTags
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.ContainerMessage
import com.symero.planyourgramScheduler.data.model.media.ContainerMessageLog
import com.symero.planyourgramScheduler.data.model.media.PinterestPinData
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid
import java.lang.reflect.Type

class MediaContainerTypeAdapter : JsonDeserializer<MediaContainer> {
    override fun deserialize(jsonElement: JsonElement?, type: Type?, context: JsonDeserializationContext): MediaContainer? {
        jsonElement?.let { json ->
            if (!json.isJsonNull) {
                // The whole object is wrapped once here for scalar reads, while the guard checks
                // below query the raw JsonObject directly.
                val p = ProtectedJsonObject(json.asJsonObject)

                val container = MediaContainer()

                // When getInt gives null the id falls back to -1, so this field always holds a
                // number.
                container.id = p.getInt(ID) ?: -1
                container.accountId = p.getInt(ACCOUNT_ID)
                container.userId = p.getInt(USER_ID)
                container.caption = p.getString(CAPTION)
                container.url = p.getString(URL)
                container.scheduledFor = p.getString(SCHEDULED_FOR)
                container.postedAt = p.getString(POSTED_AT)
                container.instagramMediaId = p.getString(INSTAGRAM_MEDIA_ID)
                container.createdAt = p.getString(CREATED_AT)
                container.updatedAt = p.getString(UPDATED_AT)
                container.igMediaName = p.getString(IG_INSTAGRAM_NAME)

                // skip null and primitive values
                if (json.asJsonObject.has(FROM_STRATEGY) && !json.asJsonObject.get(FROM_STRATEGY).isJsonNull && !json.asJsonObject.get(FROM_STRATEGY).isJsonPrimitive)
                    // Unlike the nested reads below, this call has no try/catch, so an exception
                    // from the strategy deserializer propagates out of this method and no
                    // container is returned.
                    container.strategy = context.deserialize<StrategyGrid>(p.getJsonObject(FROM_STRATEGY), StrategyGridTypeAdapter.TYPE)

                // Each guarded block below runs only when the key holds an object or an array; a
                // failed nested parse is caught and stored as null, while an absent key leaves the
                // field as MediaContainer() set it.
                if (json.asJsonObject.has(CONTAINER_DATA) && !json.asJsonObject.get(CONTAINER_DATA).isJsonNull && !json.asJsonObject.get(CONTAINER_DATA).isJsonPrimitive) {
                    val containerData: ContainerData? = try {
                        context.deserialize<ContainerData>(p.getJsonObject(CONTAINER_DATA), ContainerDataTypeAdapter.TYPE)
                    } catch (e: Exception) {
                        null
                    }
                    container.containerData = containerData
                }

                if (json.asJsonObject.has(PINTEREST_PIN_DATA) && !json.asJsonObject.get(PINTEREST_PIN_DATA).isJsonNull && !json.asJsonObject.get(PINTEREST_PIN_DATA).isJsonPrimitive) {
                    val pinData: PinterestPinData? = try {
                        context.deserialize<PinterestPinData>(p.getJsonObject(PINTEREST_PIN_DATA), PinterestPinDataDeserializer.TYPE)
                    } catch (e: Exception) {
                        null
                    }
                    container.pinterestPinData = pinData
                }

                if (json.asJsonObject.has(MESSAGES) && !json.asJsonObject.get(MESSAGES).isJsonNull && !json.asJsonObject.get(MESSAGES).isJsonPrimitive) {
                    val messages: List<ContainerMessage>? = try {
                        context.deserialize<List<ContainerMessage>>(p.getJsonArray(MESSAGES), MessageDataTypeAdapter.TYPE)
                    } catch (e: Exception) { null }
                    container.messages = messages
                }

                if (json.asJsonObject.has(PINTEREST_BOARDS) && !json.asJsonObject.get(PINTEREST_BOARDS).isJsonNull && !json.asJsonObject.get(PINTEREST_BOARDS).isJsonPrimitive) {
                    val pinterestBoards = try { context.deserialize<List<String>?>(p.getJsonArray(PINTEREST_BOARDS), ListStringTypeAdapter.TYPE) } catch (e: Exception) { null }
                    container.pinterestBoards = pinterestBoards
                }

                if (json.asJsonObject.has(APPROVALS) && !json.asJsonObject.get(APPROVALS).isJsonNull && !json.asJsonObject.get(APPROVALS).isJsonPrimitive) {
                    val approvals: List<ContainerMessage>? = try {
                        // messages and approvals are read with the same
                        // MessageDataTypeAdapter.TYPE, so both become lists of ContainerMessage.
                        context.deserialize<List<ContainerMessage>>(p.getJsonArray(APPROVALS), MessageDataTypeAdapter.TYPE)
                    } catch (e: Exception) { null }
                    container.approvals = approvals
                }

                if (json.asJsonObject.has(MESSAGE_LOGS) && !json.asJsonObject.get(MESSAGE_LOGS).isJsonNull && !json.asJsonObject.get(MESSAGE_LOGS).isJsonPrimitive) {
                    // Message logs use their own adapter TYPE and their own element type,
                    // ContainerMessageLog.
                    val messageLogs: List<ContainerMessageLog>? = try {
                        context.deserialize<List<ContainerMessageLog>>(p.getJsonArray(MESSAGE_LOGS), MessageLogDataTypeAdapter.TYPE)
                    } catch (e: Exception) { null }
                    container.messageLogs = messageLogs
                }

                container.crossPostedContainerId = p.getInt(CROSS_POSTED_CONTAINER_ID)

                // has_video takes priority and is_video is used only when has_video gives null,
                // while hasVideo1 below always mirrors is_video alone; for example, has_video
                // giving null and is_video true yields hasVideo true.
                container.hasVideo = p.getBoolean(HAS_VIDEO)
                if (container.hasVideo == null)
                    container.hasVideo = p.getBoolean(IS_VIDEO)

                container.hasVideo1 = p.getBoolean(IS_VIDEO)
                container.isUploading = p.getBoolean(IS_UPLOADING)
                container.isCarousel = p.getBoolean(IS_CAROUSEL)
                container.previewUrl = p.getString(PREVIEW_URL)
                val mobileUrl = p.getString(MOBILE_URL)
                // An empty mobile_url string is stored as null, so later code sees a single value
                // for no mobile URL.
                container.mobileUrl = if (mobileUrl == null || mobileUrl.isEmpty()) null else mobileUrl
                container.thumbUrl = p.getString(THUMB_URL)
                container.nextMediaUrl = p.getString(URL_OF_NEXT_MEDIA)
                container.nextImageVersionFileName = p.getString(NEXT_MEDIA_FILE_NAME)
                // can_auto_post may come as a number or a boolean: if getInt gives null the
                // boolean reading is used; otherwise only 1 counts as true, so 0 or 2 both give
                // false.
                container.canAutoPost =  if (p.getInt(CAN_AUTO_POST) == null) p.getBoolean (CAN_AUTO_POST)
                        else { p.getInt(CAN_AUTO_POST) == 1 }

                // All three media keys write postMedias and are checked in this order, so when
                // several are present the last one wins: reel_media over story_media over
                // post_media.
                if (json.asJsonObject.has(POST_MEDIA))
                    container.postMedias = context.deserialize(json.asJsonObject.get(POST_MEDIA), MediaListTypeAdapter.TYPE)

                if (json.asJsonObject.has(STORY_MEDIA))
                    container.postMedias = context.deserialize(json.asJsonObject.get(STORY_MEDIA), MediaListTypeAdapter.TYPE)

                if (json.asJsonObject.has(REEL_MEDIA))
                    container.postMedias = context.deserialize(json.asJsonObject.get(REEL_MEDIA), MediaListTypeAdapter.TYPE)

                container.comment = p.getString(COMMENT)

                container.platformOrigin = p.getInt(PLATFORM_ORIGIN)
                container.publishedPlatform = p.getInt(PUBLISHED_PLATFORM)

                container.sort = p.getInt(SORT)
                // The media_section_id key fills mediaCollectionId.
                container.mediaCollectionId = p.getString(MEDIA_SECTION_ID)

                if (json.asJsonObject.has(MEDIA_TAGS))
                    // mediaTags is parsed by class directly rather than through an adapter TYPE
                    // constant, and only the key's presence is checked.
                    container.mediaTags = context.deserialize(json.asJsonObject.get(MEDIA_TAGS), ContainerTags::class.java)

                // Comparing with true turns a null reading into false, so this flag is never null.
                container.isHiddenFromPostGrid = p.getBoolean(IS_HIDDEN_FROM_MAIN_GRID) == true

                return container
            }
            // Reached for a JSON null element; the outer return handles a Kotlin null.
            return null
        }
        return null
    }

    companion object {
        /**
         * Class key that callers and other adapters use to request this deserializer.
         */
        val TYPE = MediaContainer::class.java

        private const val ID = "id"
        private const val ACCOUNT_ID = "account_id"
        private const val USER_ID = "user_id"
        private const val CAPTION = "caption"
        private const val URL = "url"
        private const val SCHEDULED_FOR = "scheduled_for"
        private const val POSTED_AT = "posted_at"
        private const val INSTAGRAM_MEDIA_ID = "instagram_media_id"
        private const val CREATED_AT = "created_at"
        private const val UPDATED_AT = "updated_at"
        private const val FROM_STRATEGY = "from_strategy"
        private const val MESSAGES = "messages"
        private const val APPROVALS = "approvals"
        private const val PINTEREST_PIN_DATA = "pinterest_pin_data"
        private const val CROSS_POSTED_CONTAINER_ID = "crossposted_container_id"
        private const val HAS_VIDEO = "has_video"
        private const val IS_VIDEO = "is_video"
        private const val IS_UPLOADING = "is_uploading"
        private const val IS_CAROUSEL = "is_carousel"
        private const val PREVIEW_URL = "preview_url"
        private const val MOBILE_URL = "mobile_url"
        private const val THUMB_URL = "thumb_url"
        private const val URL_OF_NEXT_MEDIA = "url_of_next_media"
        private const val NEXT_MEDIA_FILE_NAME = "next_image_version_filename"
        private const val CAN_AUTO_POST = "can_auto_post"
        private const val POST_MEDIA = "post_media"
        private const val STORY_MEDIA = "story_media"
        private const val REEL_MEDIA = "reel_media"
        private const val COMMENT = "comment"
        private const val PLATFORM_ORIGIN = "platform_origin"
        private const val PUBLISHED_PLATFORM = "published_platform"
        private const val SORT = "sort"
        private const val MEDIA_SECTION_ID = "media_section_id"
        private const val MESSAGE_LOGS = "message_logs"
        private const val MEDIA_TAGS = "media_tags"
        private const val IS_HIDDEN_FROM_MAIN_GRID = "is_hidden_from_grid"
        private const val IG_INSTAGRAM_NAME = "ig_media_name"
        private const val PINTEREST_BOARDS = "pinterest_boards"
        private const val CONTAINER_DATA = "container_data"

    }
}
