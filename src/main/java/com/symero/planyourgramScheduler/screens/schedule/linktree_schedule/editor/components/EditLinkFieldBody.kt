/*
 * A single-line text field that shows a FieldState's input and sends each keystroke to
 * handleInput. It takes the enclosing BoxScope so it can fill its parent box. A Material3
 * DecorationBox draws the hint as a placeholder while the input is empty and pads the text
 * horizontally by 16dp.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.FieldState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditLinkFieldBody(
    fieldState: FieldState,
    thisBox: BoxScope,
    handleInput: (String) -> Unit
) {
    // This is a controlled field: the text shown is always fieldState.input, so typing appears
    // only after the caller updates the state. The change lambda is remembered per handleInput, so
    // it is rebuilt only when that callback changes. The DecorationBox gets the same value and
    // single-line setting so the placeholder tracks the real input.
    BasicTextField(
        value = fieldState.input,
        onValueChange = remember(handleInput) { { value: String -> handleInput(value) } },
        modifier = with(thisBox) { Modifier.matchParentSize() },
        textStyle = currentPlannTypography().regular.copy(fontSize = 16.sp, color = AppColors.primaryText),
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(AppColors.primaryColor),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = fieldState.input,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = remember { MutableInteractionSource() },
                placeholder = {
                    Text(
                        stringResource(fieldState.hintRes),
                        style = currentPlannTypography().regular.copy(fontSize = 16.sp, color = AppColors.hintTextColor)
                    )
                },
                colors = TextFieldDefaults.colors(),
                contentPadding = PaddingValues(horizontal = 16.dp)
            )
        }
    )
}
