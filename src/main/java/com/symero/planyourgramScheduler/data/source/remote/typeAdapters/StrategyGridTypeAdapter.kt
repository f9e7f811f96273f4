/*
 * Builds a StrategyGrid from a JSON object by reading nine snake_case keys through a
 * ProtectedJsonObject wrapper and copying them onto a freshly created grid. TYPE is the plain
 * class because no generic type is involved.
 */
package com.symero.planyourgramScheduler.data.source.remote.typeAdapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid
import java.lang.reflect.Type

class StrategyGridTypeAdapter : JsonDeserializer<StrategyGrid> {

    companion object {

        val TYPE = StrategyGrid::class.java

        private const val ID = "id"
        private const val USER_ID = "user_id"
        private const val IS_DEFAULT = "is_default"
        private const val LABEL = "label"
        private const val COLOR = "color"
        private const val COLOR_HEX = "color_hex"
        private const val CREATED_AT = "created_at"
        private const val UPDATED_AT = "updated_at"
        private const val SEQUENCE_ID = "sequence_id"

    }

    override fun deserialize(
        elem: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext
    ): StrategyGrid? {
        return elem?.let {
            // A null argument and a JSON null both give null; any other non-object element makes
            // asJsonObject throw.
            if (it.isJsonNull) return null
            val json = it.asJsonObject
            // Every read goes through the wrapper's getters rather than the raw object.
            val protectedJson = ProtectedJsonObject(json)
            val grid = StrategyGrid()

            protectedJson.apply {

                grid.id = getInt(ID)
                grid.userId = getInt(USER_ID)
                grid.label = getString(LABEL)
                grid.color = getString(COLOR)
                grid.colorHex = getString(COLOR_HEX)
                // is_default is read with getInt, so the grid keeps it numeric rather than
                // Boolean.
                grid.isDefault = getInt(IS_DEFAULT)
                grid.createdAt = getString(CREATED_AT)
                grid.updatedAt = getString(UPDATED_AT)
                grid.sequenceId = getInt(SEQUENCE_ID)

            }

            grid
        }
    }

}
