package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.main.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography

/**
 * Source of the compiled IgPersonalPromptContent (IgPersonalPromptComposablesKt.java, in src/left-out): the "action
 * required" badge, the title and subtitle formatted with [name], then the info item, with 12, 8 and 16dp gaps.
 */
@Composable
internal fun IgPersonalPromptContent(modifier: Modifier, name: String, onShowLinks: () -> Unit) {
    // Background is drawn before padding, so the pill colour also covers the 10 by 4 padding.
    Text(
        stringResource(R.string.ig_personal_prompt_reconnect_action_required),
        modifier.background(AppColors.badgeBackground, RoundedCornerShape(100)).padding(10.dp, 4.dp),
        style = currentPlannTypography().semiBold12sp.copy(color = AppColors.badgeText, fontSize = 13.sp)
    )
    Spacer(Modifier.height(12.dp))
    Text(stringResource(R.string.ig_personal_prompt_reconnect_title, name), modifier, style = currentPlannTypography().headerH5)
    Spacer(Modifier.height(8.dp))
    Text(stringResource(R.string.ig_personal_prompt_reconnect_subtitle, name), modifier, style = currentPlannTypography().bodyText)
    Spacer(Modifier.height(16.dp))
    InfoItem(modifier, onShowLinks)
}
