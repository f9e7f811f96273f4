/*
 * Renders the disconnect dialog's header: the state's accountsToDelete text in the body style,
 * followed by a vertical gap before the content below.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens._ui.theme.PlannDynamicSize
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectAccountsUiState

@Composable
fun DisconnectHeaderItem(
    modifier: Modifier,
    uiState: DisconnectAccountsUiState
) {

    // The caller's modifier applies only to this Text, not to the Spacer; softWrap lets a long
    // string break across lines.
    Text(
        modifier = modifier,
        text = uiState.accountsToDelete,
        style = currentPlannTypography().body,
        softWrap = true
    )
    // heightIn sets only a minimum height of hs32, so the gap can grow if the parent stretches it.
    Spacer(modifier = Modifier.heightIn(min = PlannDynamicSize.hs32))
}
