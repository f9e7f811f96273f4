/*
 * Room entity for an industry, also filled by Gson through its serialized field names, with
 * optional prompt list and flags.
 */
package com.symero.planyourgramScheduler.data.model.themes

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.ContainerType

/**
 * Every field has a default, so a no-argument constructor exists; id starts at -1.
 */
@Entity
data class Industry(
    @PrimaryKey
    var id: Long = -1,
    @SerializedName("industry")
    var industry: String = "",
    @SerializedName("subtitle")
    var subtitle: String? = null,
    @SerializedName("reversed")
    var isReversed: Boolean? = null,
    @SerializedName("special")
    var isSpecial: Boolean? = null,
    @SerializedName("prompts")
    var prompts : List<Prompt>? = null,
    var containerType: ContainerType = ContainerType.POST
) {
    /**
     * Kotlin names the generated setter of isReversed setReversed, so this adds the setIsReversed
     * name too.
     */
    fun setIsReversed(isReversed: Boolean?) {
        this.isReversed = isReversed
    }

    /**
     * Same for isSpecial, adding setIsSpecial.
     */
    fun setIsSpecial(isSpecial: Boolean?) {
        this.isSpecial = isSpecial
    }
}
