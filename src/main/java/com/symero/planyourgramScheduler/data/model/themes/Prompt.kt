/*
 * Room entity for a prompt, also filled by Gson through its serialized names, and linked to an
 * Industry by industry_id.
 */
package com.symero.planyourgramScheduler.data.model.themes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.ContainerType
import kotlin.random.Random

/**
 * Deleting an Industry row also deletes its prompts; industry_id is indexed for this key.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity =Industry::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("industry_id"),
        onDelete = ForeignKey.CASCADE

    )]
)
/**
 * Each construction without an id draws a fresh random Int; a null industryId leaves the prompt
 * unlinked.
 */
data class Prompt(
    @PrimaryKey
    var id: Int= Random.nextInt(),
    @SerializedName("label")
    var label: String = "",
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("color_hex")
    var colorHex: String? = null,
    @SerializedName("pillar")
    var pillar: String? = null,
    @ColumnInfo(name = "industry_id", index = true)
    var industryId: Long? = null,
    var containerType: ContainerType = ContainerType.POST
)
