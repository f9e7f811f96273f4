package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.compose.clickable
import com.symero.planyourgramScheduler.core.compose.clickableWithoutRipple
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksUIState
import linkmodels.LinkEntry
import linkmodels.LinkTag

/*
 * The Linktree links screen's composables as source (their compiled form, LinktreeScheduleLinksListKt.java
 * and its lambda slices, waits in src/left-out); the click, tap, drag and layout handlers they name are the
 * classes beside this file.
 */

/** Header row: back, the title, Cancel, and Save (greyed and inert until something changed). */
@Composable
fun LinktreeScheduleLinksHeader(modifier: Modifier = Modifier, onEvent: (LinktreeListEvent) -> Unit, isSaveButtonEnabled: Boolean) {
    Row(modifier.fillMaxWidth().padding(start = 4.dp, top = 16.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painterResource(R.drawable.ic_nav_back), "",
            Modifier.clickable(remember(onEvent) { LinktreeScheduleLinksHeaderOnBack(onEvent) }, true).padding(16.dp)
        )
        Text(stringResource(R.string.schedule_links_add_links_title), Modifier.weight(1f, true), style = currentPlannTypography().headerH5)
        Text(
            stringResource(R.string.cancel),
            Modifier.clickable(remember(onEvent) { LinktreeScheduleLinksHeaderOnCancel(onEvent) }, true).padding(8.dp),
            style = currentPlannTypography().semiBold14sp.copy(color = AppColors.secondaryText)
        )
        Text(
            stringResource(R.string.save),
            Modifier.clickable(remember(onEvent) { LinktreeScheduleLinksHeaderOnSave(onEvent) }, isSaveButtonEnabled)
                .background(if (isSaveButtonEnabled) AppColors.primaryColor else AppColors.disabledColor, RoundedCornerShape(50))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = currentPlannTypography().semiBold14sp.copy(color = AppColors.onPrimaryColor)
        )
    }
}

/**
 * The media: a progress indicator while it loads; once loaded, the image fitted in the box, which reports
 * where the image lies in it (the tags' frame) and turns a tap on the image into a new link there.
 */
@Composable
fun LinktreeScheduleLinksMedia(painter: AsyncImagePainter, onEvent: (LinktreeListEvent) -> Unit) {
    Box(Modifier.fillMaxWidth().heightIn(min = 200.dp), contentAlignment = Alignment.Center) {
        when (painter.state) {
            is AsyncImagePainter.State.Loading -> CircularProgressIndicator(color = AppColors.primaryColor)
            is AsyncImagePainter.State.Success -> {
                val lastTap = remember { mutableLongStateOf(0L) }
                Image(
                    painter, "",
                    Modifier.fillMaxWidth().height(360.dp)
                        .onGloballyPositioned(remember(painter, onEvent) { LinktreeMediaImageBoundsCallback(painter, onEvent) })
                        .pointerInput(onEvent) { detectMediaTaps(lastTap, onEvent) },
                    contentScale = ContentScale.Fit
                )
            }
            else -> Unit
        }
    }
}

/** One numbered marker per tag, in list order, each dragged on its own. */
@Composable
fun LinktreeTagItems(tags: List<LinkTag>, onEvent: (LinktreeListEvent) -> Unit) {
    tags.forEach { LinktreeTagItem(it, onEvent) }
}

/** A 48-dp round marker showing the link's number (index + 1) at the tag's place; dragging it moves the tag. */
@Composable
fun LinktreeTagItem(tag: LinkTag, onEvent: (LinktreeListEvent) -> Unit) {
    Box(
        Modifier.offset(remember(tag) { LinktreeTagOffsetLambda(tag) }).size(48.dp)
            .pointerInput(tag) { detectTagDrag(tag, onEvent) }
            .background(AppColors.primaryColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text("${tag.index + 1}", style = currentPlannTypography().semiBold16sp.copy(color = AppColors.onPrimaryColor))
    }
}

/** Bordered row: the Linktree icon, "Posting to", the account (opens it), and Switch (another account). */
@Composable
fun LinktreeScheduleLinksUser(modifier: Modifier = Modifier, username: String, onEvent: (LinktreeListEvent) -> Unit) {
    Row(
        modifier.fillMaxWidth().border(1.dp, AppColors.borderColor, RoundedCornerShape(12.dp)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(R.drawable.ic_linktree), "", Modifier.size(20.dp))
        Spacer(Modifier.width(10.dp))
        Text(stringResource(R.string.schedule_links_posting_to), style = currentPlannTypography().bodyText.copy(fontSize = 12.sp))
        Spacer(Modifier.width(4.dp))
        Text(
            stringResource(R.string.schedule_links_linktree_user, username),
            Modifier.weight(1f, true).clickableWithoutRipple(remember(onEvent, username) { LinktreeUserOpenAccountCallback(onEvent, username) }),
            maxLines = 1, overflow = TextOverflow.Ellipsis,
            style = currentPlannTypography().bodyText.copy(color = AppColors.accentText, fontSize = 12.sp)
        )
        Text(
            stringResource(R.string.schedule_links_switch),
            Modifier.clickable(remember(onEvent) { LinktreeUserSwitchAccountCallback(onEvent) }, true).padding(4.dp),
            style = currentPlannTypography().semiBold14sp.copy(color = AppColors.accentText)
        )
    }
}

/**
 * "Your links" with the count out of five, then the links; an add row while there are fewer than five,
 * and a delete row once there are two or more.
 */
@Composable
fun LinktreeScheduleLinksList(modifier: Modifier = Modifier, uiState: LinktreeScheduleLinksUIState, onEvent: (LinktreeListEvent) -> Unit) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row {
            Text(stringResource(R.string.schedule_links_your_links), Modifier.weight(1f, true), style = currentPlannTypography().semiBold16sp)
            Text("${uiState.links.size}/5", style = currentPlannTypography().semiBold14sp.copy(color = AppColors.secondaryText))
        }
        uiState.links.forEach { LinkItem(Modifier, it, onEvent) }
        if (uiState.links.size in 1..4) AddNewLinkItem(Modifier, onEvent)
        if (uiState.links.size > 1) DeleteLinksItem(Modifier, onEvent)
    }
}

/** One link: its number, title (or url alone) and url, and an arrow; a tap edits it. A missing needed title is flagged. */
@Composable
fun LinkItem(modifier: Modifier = Modifier, link: LinkEntry, onEvent: (LinktreeListEvent) -> Unit) {
    Row(
        modifier.fillMaxWidth().border(1.dp, if (link.hasTitle) AppColors.borderColor else AppColors.errorColor, RoundedCornerShape(12.dp))
            .clickable(remember(onEvent, link) { LinkItemClick(onEvent, link) }, true).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.size(24.dp).background(AppColors.primaryColor, CircleShape), contentAlignment = Alignment.Center) {
            Text("${link.index + 1}", style = currentPlannTypography().semiBold12sp.copy(color = AppColors.onPrimaryColor))
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f, true)) {
            if (!link.title.isNullOrEmpty()) Text(link.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = currentPlannTypography().semiBold14sp)
            Text(link.url.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis, style = currentPlannTypography().bodyText.copy(color = AppColors.secondaryText))
        }
        Image(painterResource(R.drawable.ic_arrow_right_grey), "")
    }
}

/** A bordered, full-width row with the plus icon: adds a link with its marker in the middle of the image. */
@Composable
fun AddNewLinkItem(modifier: Modifier = Modifier, onEvent: (LinktreeListEvent) -> Unit) {
    Row(
        modifier.fillMaxWidth().height(48.dp).border(1.dp, AppColors.borderColor, RoundedCornerShape(12.dp))
            .clickable(remember(onEvent) { AddNewLinkItemClick(onEvent) }, true),
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(R.drawable.ic_rounded_plus), "")
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.schedule_links_add_another_link), style = currentPlannTypography().semiBold14sp.copy(color = AppColors.accentText))
    }
}

/** A full-width, 48-high row with the error-coloured label and no border: deletes every link. */
@Composable
fun DeleteLinksItem(modifier: Modifier = Modifier, onEvent: (LinktreeListEvent) -> Unit) {
    Box(modifier.fillMaxWidth().height(48.dp).clickable(remember(onEvent) { DeleteLinksItemClick(onEvent) }, true), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.schedule_links_delete_links), style = currentPlannTypography().semiBold14sp.copy(color = AppColors.errorColor))
    }
}

/** What to tap to add the first link, in the video's or the image's words. */
@Composable
fun LinktreeScheduleLinksEmptyState(modifier: Modifier = Modifier, isVideo: Boolean) {
    Text(
        stringResource(if (isVideo) R.string.schedule_links_empty_title_video else R.string.schedule_links_empty_title_image),
        modifier, style = currentPlannTypography().bodyText.copy(fontSize = 16.sp, color = AppColors.secondaryText)
    )
}
