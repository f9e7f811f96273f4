/*
 * Builds a dashed info box holding one line of text with a styled "switch to business" link
 * between two note strings. A tap on that link runs onClick.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.main.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens._ui.components.DashedInfoItem
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

@Composable
internal fun InfoItem(modifier: Modifier, onClick: () -> Unit) {
    DashedInfoItem(modifier = modifier) {
        // The appended space sets the link apart from the second note. The same string is also
        // used as the annotation tag that the tap handler looks up.
        val switchToBusinessTitle = stringResource(R.string.ig_personal_prompt_reconnect_switch_to_business) + " "

        val upgradeInfoTitle = buildAnnotatedString {
            append(stringResource(R.string.ig_personal_prompt_reconnect_note_1) + " ")
            // The annotation is pushed just before the styled text and popped just after it, so
            // its range covers exactly the link. For example, if note 1 plus its space is 11
            // characters, a tap at offset 11 matches, while a tap at offset 5 finds nothing.
            pushStringAnnotation(tag = switchToBusinessTitle, annotation = "ig_personal_prompt_reconnect_switch_to_business")
            withStyle(SpanStyle(color = AppColors.accentText, textDecoration = TextDecoration.Underline)) {
                append(switchToBusinessTitle)
            }
            pop()
            append(stringResource(R.string.ig_personal_prompt_reconnect_note_2))
        }

        // Modifier.align taking a vertical alignment exists only in a RowScope, so
        // DashedInfoItem's content lambda must give one.
        ClickableText(
            text = upgradeInfoTitle,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = currentPlannTypography().bodyText.copy(color = AppColors.textColor),
            onClick = {
                // Only taps on the annotated "switch to business" span trigger the action
                val offset = upgradeInfoTitle.getStringAnnotations(tag = switchToBusinessTitle, start = it, end = it).firstOrNull()
                if (offset != null) {
                    onClick()
                }
            }
        )
    }
}
