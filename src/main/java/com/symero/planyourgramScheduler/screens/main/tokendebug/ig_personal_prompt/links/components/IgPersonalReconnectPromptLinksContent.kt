package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.compose.clickable
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.PlannTheme
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.IgPersonalReconnectPromptLinksModal
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.OnLinkClickedFunction
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.PromptLinkItem

/**
 * Source of the links modal's compiled Compose (ThemedLinksLambda, LinksContentLambda, LinkItemKt.java and the
 * lazy-list slices, in src/left-out): the modal's content is the two troubleshooting links, themed, with 16dp
 * of horizontal padding; a tapped link opens through [OnLinkClickedFunction].
 */
fun linksModalContent(fragment: IgPersonalReconnectPromptLinksModal): @Composable () -> Unit = {
    PlannTheme {
        // Each entry's third resource is the link itself, and it also serves as the lazy list key.
        val links = listOf(
            PromptLinkItem(
                R.string.ig_personal_prompt_reconnect_link_title_1,
                R.string.ig_personal_prompt_reconnect_link_subtitle_1,
                R.string.ig_personal_prompt_reconnect_link_value_1,
            ),
            PromptLinkItem(
                R.string.ig_personal_prompt_reconnect_link_title_2,
                R.string.ig_personal_prompt_reconnect_link_subtitle_2,
                R.string.ig_personal_prompt_reconnect_link_value_2,
            ),
        )
        Column {
            IgPersonalReconnectPromptLinksContent(Modifier.padding(horizontal = 16.dp), links, OnLinkClickedFunction(fragment)::invoke)
        }
    }
}

/** A lazy list of numbered link rows: 24dp above the first, 8dp between, 16dp below the last. */
@Composable
internal fun IgPersonalReconnectPromptLinksContent(modifier: Modifier, linkItems: List<PromptLinkItem>, onLink: (Int) -> Unit) {
    LazyColumn(modifier) {
        items(linkItems.size, ItemKeyAt(LinkKeySelector, linkItems), ItemTypeAt(linkItems)) { index ->
            Spacer(Modifier.height(if (index == 0) 24.dp else 8.dp))
            LinkItem(index, linkItems[index], onLink)
            if (index == linkItems.lastIndex) {
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/** One link row: its 1-based number in a ring, the title and subtitle taking the width left, then an arrow. */
@Composable
internal fun LinkItem(index: Int, item: PromptLinkItem, onLink: (Int) -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    Row(
        Modifier.height(66.dp).clip(shape).border(1.dp, AppColors.borderColor, shape).clickable(LinkItemClickAction(onLink, item), true),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(12.dp))
        Text(
            (index + 1).toString(),
            Modifier.size(20.dp).border(1.dp, AppColors.borderColor, RoundedCornerShape(100)).padding(top = 1.dp),
            style = currentPlannTypography().regular.copy(color = AppColors.primaryText),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f, true)) {
            Text(stringResource(item.titleRes), style = currentPlannTypography().headerH5)
            Spacer(Modifier.height(4.dp))
            Text(stringResource(item.subtitleRes), style = currentPlannTypography().bodyText.copy(fontSize = 12.sp))
        }
        Image(painterResource(R.drawable.ic_arrow_right_grey), "Arrow right", colorFilter = ColorFilter.tint(AppColors.secondaryText))
        Spacer(Modifier.width(22.dp))
    }
}
