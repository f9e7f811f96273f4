/*
 * Builds the Compose UI for a dialog in which the user picks brands or members to disconnect: a
 * header, a lazy list of selectable rows and a footer with a continue button. None of these
 * composables keeps selection state; each row reads `isSelected` from its item and reports taps
 * upward as `OnItemSelected(id)` through `handleEvent`. The footer's continue button sends
 * `OnRemoveAccounts`. The header and footer rely on the caller to pass state such as
 * `allowedItemsCount`, `disconnectState` and `allowedContinueAction`, and the UI shows whatever
 * those values imply.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect.component

import androidx.camera.core.impl.utils.executor.f_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.screens._ui.components.ButtonWithText
import com.symero.planyourgramScheduler.screens._ui.components.InfoCard
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectAction
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectAccountsUiState
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectState
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.OnItemSelected
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.OnRemoveAccounts
import disconnect.DisconnectBrandItem
import disconnect.DisconnectItem
import disconnect.DisconnectMemberItem

/**
 * Draws a 40dp circle, since `RoundedCornerShape(100)` rounds every corner by 100 percent. It
 * shows the item's first character in upper case. An empty name gives an empty label.
 * `Char.uppercase()` returns a String, so one character can become more than one letter.
 */
@Composable
fun AvatarItem(item: DisconnectItem) {
    Box(
        modifier = Modifier
            .height(40.dp)
            .width(40.dp)
            // Background colour is derived from the item id
            .background(
                Color(android.graphics.Color.parseColor("#" + f_2.o(item.id))),
                shape = RoundedCornerShape(100)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = item.name.firstOrNull()?.uppercase() ?: "",
            style = currentPlannTypography().semiBold16sp.copy(fontSize = 16.sp)
        )
    }
}

/**
 * Both states fill the same 24dp square. The unchecked box draws its border inside 4dp of padding,
 * giving a 16dp outline (24 - 2×4), so the row layout does not shift when selection changes.
 */
@Composable
fun DisconnectCheckbox(
    checked: Boolean
) {
    if (checked) {
        Image(
            painter = painterResource(R.drawable.ic_checkbox_checked_24),
            contentDescription = "",
            modifier = Modifier.height(24.dp).width(24.dp)
        )
    } else {
        Box(
            modifier = Modifier
                .height(24.dp)
                .width(24.dp)
                .padding(4.dp)
                .border(
                    1.dp,
                    AppColors.unselectedBorder,
                    shape = RoundedCornerShape(4.dp)
                )
        )
    }
}

/**
 * The caller's `modifier` is applied to the icon and to both texts. The spacers use a fresh
 * `Modifier`, so the caller's settings never reach them.
 */
@Composable
fun DisconnectHeaderItem(modifier: Modifier, uiState: DisconnectAccountsUiState) {
    Image(
        painter = painterResource(R.drawable.ic_dialog_bottom_info),
        contentDescription = "Info Icon",
        modifier = modifier.height(48.dp).width(48.dp)
    )

    Spacer(modifier = Modifier.height(24.dp))
    // This one count does two jobs: it picks the plural form of the title, and in the subtitle it
    // is also the number printed. For example, a count of 1 selects the "one" form.
    val headerResult = uiState.allowedItemsCount
    val title = when (uiState.disconnectState) {
        DisconnectState.BRANDS -> pluralStringResource(R.plurals.disconnect_select_brands, headerResult)
        DisconnectState.MEMBERS -> pluralStringResource(R.plurals.disconnect_select_members, headerResult)
        // With no state set, the title is empty, but its Text is still composed and keeps its
        // place in the layout.
        null -> ""
    }

    Text(
        text = title,
        style = currentPlannTypography().headerH5,
        modifier = modifier,
    )

    Spacer(modifier = Modifier.height(10.dp))
    val subTitle = when(uiState.disconnectState) {
        DisconnectState.BRANDS -> {
            // The count is passed twice. The first argument chooses the plural form and the second
            // fills the number placeholder. The resulting phrase is then inserted with `planName`
            // into `disconnect_subtitle`.
            val plural = pluralStringResource(R.plurals.numberOfBrandsAvailableDisconnect, headerResult, headerResult)
            stringResource(
                R.string.disconnect_subtitle,
                uiState.planName, plural
            )
        }
        DisconnectState.MEMBERS -> {
            val plural = pluralStringResource(R.plurals.numberOfMembersAvailableDisconnect, headerResult, headerResult)
            stringResource(
                R.string.disconnect_subtitle,
                uiState.planName, plural
            )
        }
        null -> ""
    }

    Text(
        text = subTitle,
        style = currentPlannTypography().regular.copy(fontSize = 14.sp),
        modifier = modifier
    )
}

/**
 * `allowedContinueAction` drives both the look and the behaviour of the continue button. The info
 * card's action text is built by `DisconnectFooterActionText` from the subscription category and
 * the same event callback.
 */
@Composable
fun DisconnectFooterItem(
    modifier: Modifier,
    allowedContinueAction: Boolean,
    subscriptionCategory: SubscriptionCategory,
    handleEvent: (DisconnectAction) -> Unit
) {
    InfoCard(
        modifier = modifier,
        actionText = {
            DisconnectFooterActionText(subscriptionCategory, handleEvent)
        }
    )
    // Unlike the header, the footer spacers are built on the caller's `modifier`, so any padding
    // or width it carries also applies to them.
    Spacer(modifier = modifier.height(24.dp))
    // At 0.24 alpha the button only looks dimmed. Clicks are actually blocked by passing the same
    // flag as `enabled` below.
    val disconnectAccountsContinueModifier = modifier
        .alpha(
            alpha = if (allowedContinueAction) { 1f } else { 0.24f }
        )
    ButtonWithText(
        buttonModifierModifier = disconnectAccountsContinueModifier,
        buttonStringId = R.string.continue_title,
        enabled = allowedContinueAction,
        onButtonPressed = {
            handleEvent(OnRemoveAccounts.INSTANCE)
        }
    )
    Spacer(modifier = modifier.height(16.dp))
}

/**
 * Rows are chosen by the item's runtime type. Any item that is neither a brand nor a member still
 * takes a slot in the list but draws nothing. No keys are given, so rows are tracked by position.
 */
@Composable
fun DisconnectListItem(
    modifier: Modifier,
    list: List<DisconnectItem>,
    handleEvent: (DisconnectAction) -> Unit
) {
    LazyColumn(modifier = modifier) {
        items(list) { item ->
            when (item) {
                is DisconnectBrandItem -> DisconnectBrandItemCompose(item, handleEvent)
                is DisconnectMemberItem -> DisconnectMemberItemCompose(item, handleEvent)
                else -> {}
            }
        }
    }
}

@Composable
fun DisconnectBrandItemCompose(
    item: DisconnectBrandItem,
    handleEvent: (DisconnectAction) -> Unit
) {
    // `itemBackground` comes before `padding`, so the fill and the border cover the full 60dp row
    // and the 8dp inset applies only to the content.
    val itemModifier = itemBackground(Modifier.fillMaxWidth().height(60.dp), item.isSelected)
        .padding(horizontal = 8.dp)
    // The remembered interaction source and `indication = null` remove the click ripple. Selection
    // is then shown only by the background, the border and the checkbox.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = itemModifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    handleEvent(OnItemSelected(item.id))
                }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(8.dp))
        DisconnectCheckbox(item.isSelected)
        Spacer(modifier = Modifier.width(12.dp))
        AvatarItem(item)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = item.name,
            style = currentPlannTypography().subH4,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun DisconnectMemberItemCompose(
    item: DisconnectMemberItem,
    handleEvent: (DisconnectAction) -> Unit
) {
    val itemModifier = itemBackground(Modifier.fillMaxWidth().height(60.dp), item.isSelected)
        .padding(horizontal = 8.dp)
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = itemModifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !item.isMainMember,
                onClick = {
                    handleEvent(OnItemSelected(item.id))
                }
            )
            .alpha(if (item.isMainMember) 0.3f else 1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike the brand row, this row has no leading 8dp spacer, so its checkbox sits closer to
        // the edge.
        DisconnectCheckbox(item.isSelected)
        Spacer(modifier = Modifier.width(12.dp))
        AvatarItem(item)
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Text(
                text = item.name,
                style = currentPlannTypography().subH4,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The e-mail line appears only when it is non-null. Both lines must fit within the
            // fixed 60dp row height.
            item.email?.let { subtitle ->
                Text(
                    text = subtitle,
                    style = currentPlannTypography().regular,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Background and border share the same 16dp shape, so the outline follows the rounded fill. The
 * border is added after the background, so it is drawn on top of it.
 */
@Composable
fun itemBackground(modifier: Modifier, isSelected: Boolean): Modifier {
    return modifier
        .background(
            color = if (isSelected) {
                AppColors.selectedBackground
            } else {
                AppColors.unselectedBackground
            },
            shape = RoundedCornerShape(16.dp)
        )
        .border(
            width = 1.dp,
            color = if (isSelected) {
                AppColors.selectedBorder
            } else {
                AppColors.unselectedBorder
            },
            shape = RoundedCornerShape(16.dp)
        )
}
