/*
 * Compose pieces for a screen where the user picks a Linktree account: a header, a lazy list of
 * account rows and a footer with a reauthorize block and a continue button. The caller owns all
 * state: row highlighting comes from each AccountItem.isSelected, and the footer button state
 * comes from the enabled flag. Every user action leaves through one handleEvent callback that
 * takes a LinktreeAccountEvent. Click handlers are built inside remember, keyed on their inputs,
 * so the same handler object is reused across recompositions until a key changes.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.compose.clickable
import com.symero.planyourgramScheduler.screens._ui.components.AccentActionButton
import com.symero.planyourgramScheduler.screens._ui.components.DashedInfoItem
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors.primaryColor
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors.background as BackgroundColor
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors.borderColor
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors.blockBackground
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.LinktreeAccountEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.OnAccount
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.OnContinue
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.OnReauthorizeLinktree
import app.linktree.AccountAvatar
import app.linktree.AccountItem
import app.linktree.ColorAvatar
import app.linktree.UrlAvatar

/**
 * Emits three siblings into the caller's layout: the dashed reauthorize block, a 24dp gap and the
 * continue button. The click handler is rebuilt only when handleEvent changes.
 */
@Composable
fun SelectLinktreeAccountFooterItem(
    modifier: Modifier,
    enabled: Boolean,
    handleEvent: (LinktreeAccountEvent) -> Unit
) {
    val padding = 24.dp
    ReauthorizeLinktreeTitle(
        modifier = modifier,
        handleEvent = handleEvent
    )
    // The gap is built from the caller's modifier rather than a fresh Modifier, so any size or
    // padding that modifier carries also applies to the spacer, with the 24dp height added on top.
    Spacer(modifier = modifier.height(padding))

    // Dimmed while no account is selected
    AccentActionButton(
        modifier = modifier.alpha(if (enabled) 1f else 0.24f),
        textRes = R.string.continue_title,
        enabled = enabled,
        onClick = remember(handleEvent) { SelectLinktreeAccountFooterItemClick(handleEvent) },
    )
}

/**
 * The icon and both texts reuse the caller's modifier, while the two spacers start from a fresh
 * Modifier so they carry only their own height.
 */
@Composable
fun SelectLinktreeAccountHeaderItem(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_dialog_bottom_info),
        contentDescription = "Info Icon",
        modifier = modifier.height(48.dp).width(48.dp)
    )
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(R.string.select_linktree_account_title),
        modifier = modifier,
        style = currentPlannTypography().headerH5
    )
    Spacer(modifier = Modifier.height(10.dp))
    Text(
        text = stringResource(R.string.select_linktree_account_subtitle),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = currentPlannTypography().regular.copy(fontSize = 14.sp)
    )
}

/**
 * The content lambda comes from ReauthorizeLinktreeTitleContent(handleEvent) and is invoked with
 * DashedInfoItem's content scope as its receiver, so whatever that lambda draws sits inside the
 * dashed container.
 */
@Composable
private fun ReauthorizeLinktreeTitle(
    modifier: Modifier,
    handleEvent: (LinktreeAccountEvent) -> Unit
) {
    DashedInfoItem(modifier = modifier) { ReauthorizeLinktreeTitleContent(handleEvent).invoke(this) }
}

/**
 * Renders one row per AccountItem, composing only the rows that are visible. No item key is given,
 * so rows are tracked by position, and an empty list draws an empty column.
 */
@Composable
fun SelectLinktreeAccountList(
    modifier: Modifier,
    list: List<AccountItem>,
    handleEvent: (LinktreeAccountEvent) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        content = {
            items(list) { account ->
                SelectLinktreeAccountItem(account, handleEvent)
            }
        }
    )
}

/**
 * The row is fixed at 60dp. Its fill and 1dp border switch from BackgroundColor and borderColor to
 * blockBackground and primaryColor while the account is selected. The handler is rebuilt whenever
 * handleEvent or the account changes.
 */
@Composable
private fun SelectLinktreeAccountItem(
    account: AccountItem,
    handleEvent: (LinktreeAccountEvent) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(
                if (account.isSelected) blockBackground else BackgroundColor,
                RoundedCornerShape(16.dp)
            )
            .border(
                width = 1.dp,
                color = if (account.isSelected) primaryColor else borderColor,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(remember(handleEvent, account) { SelectLinktreeAccountItemOnClick(handleEvent, account) }, true),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8dp spacer plus the row's 8dp horizontal padding puts the checkbox 16dp from the
        // row's left edge.
        Spacer(modifier = Modifier.width(8.dp))
        CheckboxItem(account.isSelected)
        Spacer(modifier = Modifier.width(12.dp))
        AvatarItem(account.avatar)
        Spacer(modifier = Modifier.width(8.dp))
        Column() {
            // pageTitle may be null, and orEmpty turns that into an empty line rather than a
            // crash. Both lines are capped at one line with an ellipsis, so long names cannot grow
            // the row past its 60dp height.
            Text(
                text = account.pageTitle.orEmpty(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = currentPlannTypography().bodyText
            )
            Text(
                text = account.username,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = currentPlannTypography().regular
            )
        }
    }
}

/**
 * Draws a 16dp round selection mark. When selected, the layers nest by padding: the borderColor
 * disc is 16dp, the BackgroundColor disc inside it is 14dp after 1dp of padding, and the
 * primaryColor dot is 10dp after 2 more dp.
 */
@Composable
private fun CheckboxItem(isChecked: Boolean) {
    if (isChecked) {
        // Outer ring, gap and filled center
        Box(
            modifier = Modifier
                .size(16.dp)
                .background(borderColor, RoundedCornerShape(100.dp))
                .padding(1.dp)
                .background(BackgroundColor, RoundedCornerShape(100.dp))
                .padding(2.dp)
                .background(primaryColor, RoundedCornerShape(100.dp))
        )
    } else {
        // When unchecked, only a 1dp outline is drawn. RoundedCornerShape(100) means 100 percent
        // here, which gives the same full circle as the 100.dp shape used above.
        Box(
            modifier = Modifier
                .size(16.dp)
                .border(1.dp, borderColor, RoundedCornerShape(100))
        )
    }
}

/**
 * Chooses the avatar drawing by subtype, each 40dp and round. Any AccountAvatar that is neither a
 * ColorAvatar nor a UrlAvatar falls into the empty else branch, so that slot draws nothing and the
 * texts move left.
 */
@Composable
private fun AvatarItem(avatar: AccountAvatar) {
    when (avatar) {
        is ColorAvatar -> {
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
            // so avatar.colorHex must be a valid color string such as "#RRGGBB" or this composable
            // crashes.
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .width(40.dp)
                    .background(ComposeColor(Color.parseColor(avatar.colorHex)), RoundedCornerShape(100)),
                contentAlignment = Alignment.Center
            ) {
                // The avatar's titleAvatar text is drawn centred on the coloured circle at 16sp.
                Text(
                    text = avatar.titleAvatar,
                    style = currentPlannTypography().semiBold16sp.copy(fontSize = 16.sp)
                )
            }
        }
        is UrlAvatar -> {
            // The custom avatar falls back to the profile picture and then to an empty string, so AsyncImage
            // always receives a non-null model even when both URLs are null.
            AsyncImage(
                model = avatar.customAvatar ?: avatar.profilePicture ?: "",
                contentDescription = "",
                modifier = Modifier
                    .height(40.dp)
                    .width(40.dp)
                    .border(1.dp, borderColor, RoundedCornerShape(100.dp))
                    .clip(RoundedCornerShape(100.dp))
            )
        }
        else -> {}
    }
}
