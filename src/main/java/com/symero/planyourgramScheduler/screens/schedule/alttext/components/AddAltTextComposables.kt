package com.symero.planyourgramScheduler.screens.schedule.alttext.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.compose.clickable
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextUiState
import com.symero.planyourgramScheduler.screens.schedule.alttext.AltTextEvent

/**
 * The alt-text screen's composables as source (their compiled form, AddAltTextComposablesKt.java, waits in
 * src/left-out). The box: a bordered, 150-high box holding the alt-text field and a live "length/limit"
 * counter in its bottom-end corner. Edits are forwarded through onEvent.
 */
@Composable
fun AddAltTextBox(modifier: Modifier = Modifier, uiState: AddAltTextUiState, onEvent: (AltTextEvent) -> Unit) {
    Box(modifier.height(150.dp).border(1.dp, AppColors.borderColor, RoundedCornerShape(12.dp))) {
        // The field keeps 16 of bottom padding so typed text does not run under the counter.
        TextField(
            value = uiState.inputText,
            onValueChange = remember(onEvent) { AddAltTextBoxValueHandler(onEvent) },
            modifier = Modifier.matchParentSize().padding(bottom = 16.dp),
            textStyle = currentPlannTypography().bodyText.copy(color = AppColors.primaryColor, fontSize = 16.sp),
            placeholder = { AddAltTextHintText() },
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent
            )
        )
        // The counter may read past the limit, for example "130/125", and then turns to the error colour.
        val length = uiState.inputText.length
        Text(
            text = "$length/${uiState.charsLimit}",
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 10.dp, bottom = 10.dp),
            style = currentPlannTypography().bodyText.copy(
                color = if (length <= uiState.charsLimit) AppColors.secondaryTextColor else AppColors.errorColor,
                fontSize = 12.sp
            )
        )
    }
}

/**
 * Toolbar row: back icon, a title that takes the remaining width, and a pill-shaped Save button. When Save
 * is disabled it is greyed out, and the same flag turns off its click.
 */
@Composable
fun AddAltTextToolbar(modifier: Modifier = Modifier, actEnabled: Boolean, onEvent: (AltTextEvent) -> Unit) {
    Row(modifier.padding(start = 4.dp, top = 16.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painterResource(R.drawable.ic_nav_back), "",
            Modifier.clickable(remember(onEvent) { AddAltTextToolbarCancelHandler(onEvent) }, true).padding(16.dp)
        )
        Text(
            stringResource(R.string.title_enter_alt_text), Modifier.weight(1f, true),
            style = currentPlannTypography().headerH5
        )
        val color = if (actEnabled) AppColors.primaryColor else AppColors.disabledColor
        Text(
            stringResource(R.string.save),
            Modifier.background(color, RoundedCornerShape(100))
                .clickable(remember(onEvent) { AddAltTextToolbarSaveHandler(onEvent) }, actEnabled)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = currentPlannTypography().semiBold14sp.copy(color = AppColors.onPrimaryColor)
        )
    }
}
