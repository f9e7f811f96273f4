/*
 * Builds a fallback PlannTypography through a singleton no-argument function object that callers
 * invoke to obtain it.
 */
package com.symero.planyourgramScheduler.screens._ui.theme

import androidx.compose.ui.text.TextStyle

// Default typography: every style is TextStyle.Default.
internal object LocalPlannTypographyDefault : Function0<PlannTypography> {
    override fun invoke(): PlannTypography {
        // Read once so all eight positional arguments below receive the same style value.
        val defaultTextStyle = TextStyle.Default
        return PlannTypography(
            defaultTextStyle, defaultTextStyle, defaultTextStyle, defaultTextStyle,
            defaultTextStyle, defaultTextStyle, defaultTextStyle, defaultTextStyle
        )
    }
}
