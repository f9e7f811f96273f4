package com.symero.planyourgramScheduler.core.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Modifier that takes clicks without any indication, so nothing below reacts.
 */
internal object NonClickableFactory : (Modifier, Composer, Int) -> Modifier {

    // Consumes clicks with a no-op handler so they don't reach views below
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = composer.run {
        val interactionSource =
            remember { MutableInteractionSource() }
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = NoOpClick
        )
    }
}
