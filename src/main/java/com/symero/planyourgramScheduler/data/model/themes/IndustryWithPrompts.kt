/*
 * Room query result pairing one Industry row with every Prompt whose industry_id equals its id.
 */
package com.symero.planyourgramScheduler.data.model.themes

import androidx.room.Embedded
import androidx.room.Relation

data class IndustryWithPrompts(
    @Embedded
    val industry: Industry,
    @Relation(
        parentColumn = "id",
        entityColumn = "industry_id"
    )
    val prompts: List<Prompt>
)
