/*
 * Draws a full-width button that shows the Instagram icon, then a gap, then the uppercased
 * reconnect label, and calls onReconnectAccount when tapped. The caller's modifier is kept and
 * full width is added to it, so outer padding still applies.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.main.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
internal fun IgPersonalPromptButtons(
    modifier: Modifier,
    onReconnectAccount: () -> Unit,
    onCancel: () -> Unit
) {
    Button(
        onClick = onReconnectAccount,
        modifier = modifier.fillMaxWidth()
    ) {
        // The icon is fixed at 20dp square so it matches the 14sp label beside it. Its empty
        // contentDescription gives it no spoken label.
        Image(
            painter = painterResource(R.drawable.ic_instagram),
            contentDescription = "",
            modifier = Modifier
                .height(20.dp)
                .width(20.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // String.uppercase() uses the root locale, so the resource text is uppercased the same way
        // on every device language.
        Text(
            text = stringResource(R.string.ig_personal_prompt_reconnect_account).uppercase(),
            style = currentPlannTypography().semiBold14sp
        )
    }

}
