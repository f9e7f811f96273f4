package com.symero.planyourgramScheduler.data.source.remote.typeAdapters

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.symero.planyourgramScheduler.data.model.media.PinterestPinData
import java.lang.reflect.Type

class PinterestPinDataDeserializer : JsonDeserializer<PinterestPinData> {

    companion object {

        val TYPE =  object : TypeToken<PinterestPinData>() {}.type

    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PinterestPinData?
    {
        // A JSON array or primitive yields null. Anything else makes asJsonPrimitive throw, and
        // the catch parses it as an object.
        return try {
            // asJsonPrimitive throws for anything that is neither an array nor a primitive,
            // which is then parsed in the catch block
            if (!json.isJsonArray) {
                json.asJsonPrimitive
            }
            null
        } catch (e: Exception) {
            // A new Gson instance is used here, so adapters registered on the calling Gson do not
            // apply.
            Gson().fromJson(json, PinterestPinData::class.java)
        }

    }

}
