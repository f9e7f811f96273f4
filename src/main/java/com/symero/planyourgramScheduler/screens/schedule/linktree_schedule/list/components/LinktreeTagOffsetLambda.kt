/*
 * Gives a tag's stored position as an IntOffset. Each coordinate is rounded to the nearest
 * integer, and a null coordinate becomes 0, so x = 12.6f gives 13 and a null y gives 0.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import linkmodels.LinkTag

@Suppress("FunctionName")
internal class LinktreeTagOffsetLambda(
    private val tag: LinkTag
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(
        x = (tag.x ?: 0f).roundToInt(),
        y = (tag.y ?: 0f).roundToInt()
    )
}
