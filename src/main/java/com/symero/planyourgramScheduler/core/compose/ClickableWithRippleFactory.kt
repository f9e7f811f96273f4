/*
 * Turns a modifier into a clickable one that shows an unbounded ripple in the theme's hint ripple
 * colour and can be switched off with the enabled flag. The ripple and the interaction source are
 * created inside a replaceable group opened on the current composer.
 */
package com.symero.planyourgramScheduler.core.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors

internal class ClickableWithRippleFactory(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : @Composable (Modifier) -> Modifier {

    @Composable
    override fun invoke(modifier: Modifier): Modifier = currentComposer.run {
        startReplaceableGroup(-1150201934)
        val ripple = rememberRipple(
            bounded = false,
            color = AppColors.ProfilePicSelectorHintRipple
        )
        val interactionSource =
            remember { MutableInteractionSource() }
        modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple,
            enabled = enabled,
            onClick = onClick
        ).also {
            // Closing the group inside also runs it after clickable is built, so both remembered
            // values stay inside the group opened above and the composer stays balanced.
            endReplaceableGroup()
        }
    }
}
