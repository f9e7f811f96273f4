/*
 * Turns a modifier into a clickable one with no visual feedback, honouring the enabled flag and
 * the given click handler.
 */
package com.symero.planyourgramScheduler.core.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ClickableWithoutRippleFactory(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : @Composable (Modifier) -> Modifier {

    @Composable
    override fun invoke(modifier: Modifier): Modifier = currentComposer.run {
        // The remembered source is reused across recompositions instead of a new one being made
        // each pass.
        val interactionSource =
            remember { MutableInteractionSource() }
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick
        )
    }
}
