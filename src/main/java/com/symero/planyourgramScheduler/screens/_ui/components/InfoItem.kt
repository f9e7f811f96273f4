package com.symero.planyourgramScheduler.screens._ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors

/**
 * Source of the compiled DashedInfoItem (ComponentsKt.java, in src/left-out), with the names the disconnect footer
 * calls it and AccentActionButton (Components.kt) by.
 *
 * The info item: the info background with an accent outline (solid here) and rounded 12 corners, the info icon, an 8
 * spacer, then [content].
 */
@Composable
fun DashedInfoItem(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier.fillMaxWidth().background(AppColors.infoBackground, shape).border(1.dp, AppColors.accent, shape).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(R.drawable.ic_info_product_tag), contentDescription = "Info")
        Spacer(Modifier.width(8.dp))
        content()
    }
}

/** The info item with [actionText] centred in it. */
@Composable
fun InfoCard(modifier: Modifier, actionText: @Composable () -> Unit) = DashedInfoItem(modifier) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) { actionText() }
}

@Composable
fun ButtonWithText(buttonModifierModifier: Modifier, buttonStringId: Int, enabled: Boolean, onButtonPressed: () -> Unit) =
    AccentActionButton(buttonModifierModifier, buttonStringId, enabled, onButtonPressed)
