package com.symero.planyourgramScheduler.screens.schedule.alttext.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography

internal object AddAltTextHintText : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // When the flags report unchanged inputs and the composer is skipping, the earlier output
        // is kept and nothing is emitted again.
        if ((p2 and 0b1011) == 0b0010 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        // The hint colour and a fixed 16sp size override the bodyLarge defaults.
        Text(
            text = stringResource(R.string.add_alt_text_hint),
            style = currentPlannTypography().bodyLarge.copy(color = AppColors.hintTextColor, fontSize = 16.sp)
        )
    }
}
