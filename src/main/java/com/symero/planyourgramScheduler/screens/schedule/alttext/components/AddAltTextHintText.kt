/*
 * Composable object that renders the localized alt-text hint string as a single Text.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography

/**
 * As an object with no state, the same instance can be passed anywhere a composable lambda is
 * expected.
 */
internal object AddAltTextHintText : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The hint colour and a fixed 16sp size override the body text style.
        Text(
            text = stringResource(R.string.add_alt_text_hint),
            style = currentPlannTypography().bodyText.copy(color = AppColors.hintTextColor, fontSize = 16.sp)
        )
    }
}
