/*
 * Holds composable content and, when invoked as a composable, passes that stored content unchanged
 * to PlannTheme.
 */
package com.symero.planyourgramScheduler.screens._ui.theme

import androidx.compose.runtime.Composable

// Re-runs PlannTheme with the same content.
private class PlannThemeUpdate(
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PlannTheme(
            content = content
        )
    }
}
