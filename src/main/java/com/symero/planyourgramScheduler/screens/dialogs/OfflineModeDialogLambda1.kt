/*
 * Renders the offline notice as one Text inside a Row, using the theme's body text style with the
 * app text colour.
 */
package com.symero.planyourgramScheduler.screens.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography

// Content of the offline-mode dashed info item.
@Composable
internal fun RowScope.OfflineModeDialogLambda1() {
    val stringResource = stringResource(id = R.string.offline_for_the_full)
    val bodyLarge = currentPlannTypography().bodyText

    // Only the colour is overridden; the font and size stay as in the theme's body text.
    Text(
        text = stringResource,
        style = bodyLarge.copy(color = AppColors.textColor)
    )
}
