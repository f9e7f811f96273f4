/*
 * Deserializes a JSON array into a list of ContainerMessageLog by delegating every element to the
 * Gson context; TYPE supplies the generic list type for registration.
 */
package com.symero.planyourgramScheduler.data.source.remote.typeAdapters

import com.google.common.reflect.TypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.symero.planyourgramScheduler.data.model.media.ContainerMessageLog
import java.lang.reflect.Type

class MessageLogDataTypeAdapter: JsonDeserializer<List<ContainerMessageLog>> {

    companion object {
        val TYPE = object : TypeToken<List<ContainerMessageLog>>() {}.type
    }

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): List<ContainerMessageLog>? {

        // Null comes back when the element or context is null or when the element is not an array,
        // for example a primitive; an empty array gives an empty list.
        return element?.let { elem ->
            context?.let { ctx ->
                if (elem.isJsonArray) {
                    // Delegation means any adapter registered for ContainerMessageLog is used per
                    // entry.
                    elem.asJsonArray.map { messageLogObject ->
                        ctx.deserialize<ContainerMessageLog>(messageLogObject, ContainerMessageLog::class.java)

                    }

                } else null
            }
        }

    }
}
