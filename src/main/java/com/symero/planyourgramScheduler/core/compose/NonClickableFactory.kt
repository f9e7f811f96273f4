/*
 * Makes a modifier swallow clicks with the shared no-op handler. The modifier stays enabled by
 * clickable's default, so taps are consumed.
 */
package com.symero.planyourgramScheduler.core.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal object NonClickableFactory : @Composable (Modifier) -> Modifier {

    // Consumes clicks with a no-op handler so they don't reach views below
    @Composable
    override fun invoke(modifier: Modifier): Modifier = currentComposer.run {
        val interactionSource =
            remember { MutableInteractionSource() }
        // Indication is null, so no ripple or highlight is drawn for the consumed taps.
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = NoOpClick
        )
    }
}
