package com.symero.planyourgramScheduler.screens._ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

// Wraps the given content in MaterialTheme with the default color scheme.
internal class PlannThemeContent(
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    /**
     * Takes no parameters so Compose can call it as a plain content lambda; the wrapped content is
     * fixed at construction.
     */
    @Composable
    override fun invoke() {
        MaterialTheme(
            colorScheme = lightColorScheme(),
            content = content
        )
    }
}
