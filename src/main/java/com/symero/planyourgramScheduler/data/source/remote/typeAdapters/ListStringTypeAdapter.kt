/*
 * Converts a JSON array into a list of strings, taking each element's asString in array order; any
 * other kind of element yields null.
 */
package com.symero.planyourgramScheduler.data.source.remote.typeAdapters

import com.google.common.reflect.TypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class ListStringTypeAdapter : JsonDeserializer<List<String>?>  {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<String>? {
        // Null comes back when either the element or the context is null, even if the element is
        // an array.
        json?.let { jsonElement ->
            context?.let { jsonDeserializationContext ->
                if (jsonElement.isJsonArray) {
                    val jsonArray = jsonElement.asJsonArray

                    val list = ArrayList<String>(10)
                    for (e in jsonArray) {
                        list.add(e.asString)
                    }

                    return list
                }
            }

        }
        return null
    }

    companion object {
        /**
         * Guava's TypeToken captures the generic List<String> type, which
         * MediaContainerTypeAdapter passes when reading pinterest_boards.
         */
        val TYPE = object :TypeToken<List<String>>(){}.type
    }
}
