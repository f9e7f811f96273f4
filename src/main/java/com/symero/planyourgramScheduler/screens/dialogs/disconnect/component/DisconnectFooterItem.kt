package com.symero.planyourgramScheduler.screens.dialogs.disconnect.component

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectAction
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.OnShowLinktreeBilling
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.OnShowPlans

/**
 * The disconnect footer's info text, shown in its info card (DisconnectFooterItem, beside the continue button):
 * the upgrade offer with its link.
 *
 * @param subscriptionCategory The [SubscriptionCategory] of the user's subscription.
 * @param handleEvent Function to handle user actions.
 */
@Composable
fun DisconnectFooterActionText(
    subscriptionCategory: SubscriptionCategory,
    handleEvent: (DisconnectAction) -> Unit,
) {
    run {
        // Both when expressions cover every SubscriptionCategory case, so each yields a string
        // with no fallback.
        val linkText = when (subscriptionCategory) {
            SubscriptionCategory.linktree -> stringResource(id = R.string.disconnect_linktr_ee)
            SubscriptionCategory.plann_default -> stringResource(id = R.string.disconnect_try_plann_plus)
        }

        val upgradeSubscriptionText = when (subscriptionCategory) {
            SubscriptionCategory.linktree -> stringResource(id = R.string.disconnect_upgrade_managed_linktree)
            SubscriptionCategory.plann_default -> stringResource(id = R.string.disconnect_upgrade)
        }

        // Only the link part carries an annotation; the leading upgrade text and its trailing
        // space have none, so clicks there do nothing.
        val styledText = buildAnnotatedString {
            /*this allows only part of the string to be
            *styled for a clickable composable
            */
            //todo fix this less hardcopy/more robust way to concatenate with a space
            append(upgradeSubscriptionText + " ")

            //this 'pushes' the annotation styles...
            pushStringAnnotation(tag = linkText, annotation = "annotation")

            //the the annotation text styles
            withStyle(
                style = SpanStyle(
                    color = AppColors.accent,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                // The annotation tag is the link text itself, so the lookup in the click handler
                // must use the same linkText value.
                append(linkText)
            }
            //then the end of the annotation
            pop()
        }

        val typography = currentPlannTypography().bodyText
        // Body typography is copied with onSurface colour so the plain text differs from the
        // accent-coloured link.
        val bodyText = typography.copy(color = AppColors.onSurface)

        // A click on the annotated link opens the screen matching the subscription
        val disconnectOnClickFooter: (Int) -> Unit =
            remember(styledText, linkText, subscriptionCategory, handleEvent) {
                { integer: Int ->
                    styledText
                        .getStringAnnotations(
                            tag = linkText,
                            start = integer,
                            end = integer
                        )
                        .firstOrNull()
                        ?.let {
                            // A click outside the annotated range finds no annotation, so
                            // firstOrNull returns null and no event is sent.
                            when (subscriptionCategory) {
                                SubscriptionCategory.plann_default -> {
                                    handleEvent(OnShowPlans.INSTANCE)
                                }
                                SubscriptionCategory.linktree -> {
                                    handleEvent(OnShowLinktreeBilling.INSTANCE)
                                }
                                else -> {
                                    /*Intentionally empty*/
                                }
                            }
                        }
                }
            }

        // ClickableText reports the character offset of the click, which is used as both start and
        // end of the annotation lookup.
        ClickableText(
            text = styledText,
            style = bodyText,
            onClick = disconnectOnClickFooter
        )
    }
}
