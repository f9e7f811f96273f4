/*
 * Turns a JSON array into a list of ContainerMessage by handing each element back to the Gson
 * context; TYPE is the generic list type to register this adapter under.
 */
package com.symero.planyourgramScheduler.data.source.remote.typeAdapters

import com.google.common.reflect.TypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.symero.planyourgramScheduler.data.model.media.ContainerMessage
import java.lang.reflect.Type

class MessageDataTypeAdapter: JsonDeserializer<List<ContainerMessage>> {

    companion object {

        val TYPE = object : TypeToken<List<ContainerMessage>>() {}.type

    }

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): List<ContainerMessage>? {

        // A null element or context, or any non-array element such as an object, yields null; an
        // empty array yields an empty list.
        return element?.let { elem ->
            context?.let { ctx ->
              if (elem.isJsonArray) {

                  // Each item goes through the context, so any adapter registered for
                  // ContainerMessage applies, and list order follows array order.
                  elem.asJsonArray.map { elementObject ->
                      ctx.deserialize<ContainerMessage>(elementObject, ContainerMessage::class.java)
                  }

              } else null
            }
        }

    }

}
