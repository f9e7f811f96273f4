/*
 * Adapts the alt-text box into a composable lambda. The constructor captures the modifier, the
 * state and the event callback, and invoke renders AddAltTextBox with them.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextUiState
import com.symero.planyourgramScheduler.screens.schedule.alttext.AltTextEvent

internal class AddAltTextBoxContent(
    private val modifier: Modifier,
    private val uiState: AddAltTextUiState,
    private val handleEvent: (AltTextEvent) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = AddAltTextBox(modifier, uiState, handleEvent)
}
