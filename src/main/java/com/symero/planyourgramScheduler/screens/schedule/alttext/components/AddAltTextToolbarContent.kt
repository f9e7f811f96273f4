/*
 * Wraps the alt-text toolbar as a composable lambda that captures a modifier, an enable flag and
 * the event callback, then renders AddAltTextToolbar with them on each invoke.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.schedule.alttext.AltTextEvent

internal class AddAltTextToolbarContent(
    private val modifier: Modifier,
    private val actEnabled: Boolean,
    private val handleEvent: (AltTextEvent) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = AddAltTextToolbar(modifier, actEnabled, handleEvent)
}
