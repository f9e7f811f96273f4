/*
 * Turns one JSON object into a ContainerData holding platform posting options: three comment, duet
 * and stitch switches, a privacy level, a reels audio name and two brand toggles. A null element
 * or a JSON null gives null instead of an object; anything else is read as an object through
 * ProtectedJsonObject. MediaContainerTypeAdapter requests this type through TYPE when a
 * container_data object is present.
 */
package com.symero.planyourgramScheduler.data.source.remote.typeAdapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.symero.planyourgramScheduler.data.model.media.ContainerData
import java.lang.reflect.Type

/**
 * Reads the container data fields through ProtectedJsonObject, leaving missing or null values as null.
 */
class ContainerDataTypeAdapter : JsonDeserializer<ContainerData> {
    override fun deserialize(jsonElement: JsonElement?, type: Type?, context: JsonDeserializationContext): ContainerData? {
        jsonElement?.let { json ->
            if (!json.isJsonNull) {
                // asJsonObject throws if the element is an array or a primitive;
                // MediaContainerTypeAdapter catches that exception and stores null for
                // containerData.
                with(ProtectedJsonObject(json.asJsonObject)) {

                    return ContainerData(
                        tiktokDisableComment = getBoolean(DISABLE_COMMENT),
                        tiktokDisableDuet = getBoolean(DISABLE_DUET),
                        tiktokDisableStitch = getBoolean(DISABLE_STITCH),
                        tiktokPrivacyLevel = getString(PRIVACY_LEVEL),
                        reelsAudioName = getString(REEL_AUDIO_NAME),
                        brandContentToggle = getBoolean(BRAND_CONTENT_TOGGLE),
                        brandOrganicToggle = getBoolean(BRAND_ORGANIC_TOGGLE)
                    )
                }
            }
            else return null
        }
        return null
    }

    companion object {
        /**
         * Class key under which callers request this deserializer from the Gson context.
         */
        val TYPE = ContainerData::class.java

        private const val DISABLE_COMMENT = "disable_comment"
        private const val DISABLE_DUET = "disable_duet"
        private const val DISABLE_STITCH = "disable_stitch"
        private const val PRIVACY_LEVEL = "privacy_level"
        private const val REEL_AUDIO_NAME = "reels_audio_name"
        private const val BRAND_CONTENT_TOGGLE = "brand_content_toggle"
        private const val BRAND_ORGANIC_TOGGLE = "brand_organic_toggle"
    }

}
