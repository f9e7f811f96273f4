package com.symero.planyourgramScheduler.screens._ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors

/**
 * An info card, as the compiled DashedInfoItem draws one (ComponentsKt.java, in src/left-out): the info
 * background with an accent outline and rounded 12 corners, the info icon, then [actionText], centred.
 */
@Composable
fun InfoCard(modifier: Modifier, actionText: @Composable () -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier.fillMaxWidth().background(AppColors.infoBackground, shape).border(1.dp, AppColors.accent, shape).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(R.drawable.ic_info_product_tag), contentDescription = "Info")
        Spacer(Modifier.width(8.dp))
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) { actionText() }
    }
}

/**
 * The accent button, as the compiled AccentActionButton draws it: full width, 44 tall, fully rounded, the accent
 * colour whether enabled or not (callers dim a disabled one), with the text of [buttonStringId].
 */
@Composable
fun ButtonWithText(buttonModifierModifier: Modifier, buttonStringId: Int, enabled: Boolean, onButtonPressed: () -> Unit) {
    Button(
        onClick = onButtonPressed,
        modifier = buttonModifierModifier.fillMaxWidth().height(44.dp),
        enabled = enabled,
        shape = RoundedCornerShape(100),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent, disabledContainerColor = AppColors.accent)
    ) {
        Text(stringResource(buttonStringId), color = AppColors.onPrimaryColor)
    }
}
