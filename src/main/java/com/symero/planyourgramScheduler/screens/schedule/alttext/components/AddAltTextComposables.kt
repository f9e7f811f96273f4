package com.symero.planyourgramScheduler.screens.schedule.alttext.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextUiState
import com.symero.planyourgramScheduler.screens.schedule.alttext.AltTextEvent

/**
 * The alt-text screen's composables as source (their compiled form, AddAltTextComposablesKt.java, waits in
 * src/left-out): a bordered, 150-high box holding the alt-text field and a live "length/limit" counter in its
 * bottom-end corner. Edits are forwarded through handleEvent.
 */
@Composable
fun AddAltTextBox(modifier: Modifier = Modifier, uiState: AddAltTextUiState, handleEvent: (AltTextEvent) -> Unit) {
    Box(modifier.height(150.dp).border(1.dp, AppColors.borderColor, RoundedCornerShape(12.dp))) {
        // The field keeps 16 of bottom padding so typed text does not run under the counter.
        TextField(
            value = uiState.inputText,
            onValueChange = remember(handleEvent) { AddAltTextBoxValueHandler(handleEvent) },
            modifier = Modifier.matchParentSize().padding(bottom = 16.dp),
            textStyle = TextStyle(color = AppColors.primaryColor, fontSize = 16.sp),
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
            style = TextStyle(
                color = if (length <= uiState.charsLimit) AppColors.secondaryTextColor else AppColors.errorColor,
                fontSize = 12.sp
            )
        )
    }
}
