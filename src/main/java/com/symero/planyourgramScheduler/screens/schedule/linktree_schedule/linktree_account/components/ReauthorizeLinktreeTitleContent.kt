/*
 * Builds the sentence shown inside a row: a plain prefix, then an underlined, link-coloured phrase
 * that carries a string annotation. ClickableText reports each tapped character offset to a
 * ReauthorizeLinktreeTitleClick. That object checks the offset against the annotation and forwards
 * OnReauthorizeLinktree to handleEvent. The annotated text is rebuilt on every run. The click
 * handler is remembered until the text, the tag or the handler changes.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.LinktreeAccountEvent

internal class ReauthorizeLinktreeTitleContent(
    private val handleEvent: (LinktreeAccountEvent) -> Unit
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(thisDashedInfoItem: RowScope) {
        val reauthorizeLinktreeTitle = stringResource(R.string.select_linktree_account_reauthorize_linktree)
        val cantFindAccountTitle = stringResource(R.string.select_linktree_account_cant_find_account)
        val reauthTitle: AnnotatedString = AnnotatedString.Builder().apply {
            // The trailing space separates the prefix from the link, so a prefix of n characters
            // puts the tagged phrase at offset n + 1.
            append("$cantFindAccountTitle ")
            // The clickable part is tagged with its own text so a click can be matched to it
            pushStringAnnotation(tag = reauthorizeLinktreeTitle, annotation = "annotation")
            // The style applies only inside this block, so the underline and link colour cover
            // just the phrase and not the prefix.
            withStyle(
                SpanStyle(
                    color = AppColors.linkColor,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(reauthorizeLinktreeTitle)
            }
            // pop closes the annotation opened just before the styled phrase, so the tagged range
            // ends where the phrase ends.
            pop()
        }.toAnnotatedString()
        // The modifier uses the RowScope receiver to centre the text vertically within the
        // enclosing row.
        ClickableText(
            text = reauthTitle,
            modifier = with(thisDashedInfoItem) { Modifier.align(Alignment.CenterVertically) },
            style = currentPlannTypography().bodyText.copy(
                color = AppColors.textColor
            ),
            onClick = remember(reauthTitle, reauthorizeLinktreeTitle, handleEvent) {
                // Keying remember on all three inputs keeps one click object across
                // recompositions. A changed string resource or a new handler produces a fresh
                // object that holds matching values.
                ReauthorizeLinktreeTitleClick(
                    reauthTitle,
                    reauthorizeLinktreeTitle,
                    handleEvent
                )
            }
        )
    }
}
