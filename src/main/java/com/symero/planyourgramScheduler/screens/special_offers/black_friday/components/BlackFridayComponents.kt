/*
 * Draws the Black Friday offer screen's pieces in Compose. The top is a gradient with tilted,
 * repeating sale strips, art and a close icon. The details column holds a discount badge, two
 * selectable plan rows and the action buttons. Both plan rows go through PlanBlock, which supplies
 * the frame, the selection ring and the title and leaves the price texts to a slot. Selection is
 * read only from state.selectedPlan; every tap hands the onEvent callback to a click holder, so
 * the state owner decides the outcome. The isExpiringPeriodStartDate flag switches the strips, the
 * art and the title between the normal and last-chance variants.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday.components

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.compose.clickable
import com.symero.planyourgramScheduler.screens._ui.components.AccentActionButton
import com.symero.planyourgramScheduler.screens._ui.components.CancelButton
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayEvent
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferUIState
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.`BlackFridayOfferUIState$Plan`

/**
 * The Black Friday offer's pieces as source (their compiled form, BlackFridayComponentsKt.java, and its restart
 * classes wait in src/left-out): the top with its sale strip, the details with the two plans, and the buttons.
 */

/** The running sale strip: the title, then the sale and [title] five times over. */
@Composable
private fun SaleNote(lead: Int, title: Int, modifier: Modifier) {
    // The text is one AnnotatedString of 11 segments: the lead, then five pairs of sale title and
    // title. Each segment is padded with spaces so the pieces stay apart, and the colors alternate
    // between background (lead and title) and saleText (sale).
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = AppColors.background)) { append("   " + stringResource(lead) + "     ") }
        repeat(5) {
            withStyle(SpanStyle(color = AppColors.saleText)) { append(stringResource(R.string.bf_sale_title) + "     ") }
            withStyle(SpanStyle(color = AppColors.background)) { append(stringResource(title) + "     ") }
        }
    }
    // maxLines = 1 with softWrap = false keeps the whole run on one line, so whatever is wider
    // than the strip is cut off at its edge instead of wrapping to a second line.
    Text(text, modifier, maxLines = 1, softWrap = false, style = currentPlannTypography().semiBold14sp)
}

/**
 * Passes the same resource as both lead and title, so the Black Friday phrase leads and then
 * alternates with the sale title.
 */
@Composable
fun BFNoteText(modifier: Modifier) = SaleNote(R.string.bf_black_friday, R.string.bf_black_friday, modifier)

/**
 * Leads once with the chance title, then alternates the sale title with the last-chance title.
 */
@Composable
fun LastChangeBFNoteText(modifier: Modifier) = SaleNote(R.string.bf_chance_title, R.string.bf_last_chance_title, modifier)

/** The top: the offer's gradient, the tilted sale strip (doubled and faded in the last days), its art and Close. */
@Composable
fun BlackFridayOfferTop(modifier: Modifier, isExpiringPeriodStartDate: Boolean, onEvent: (BlackFridayEvent) -> Unit) {
    Box(modifier.background(Brush.verticalGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd)))) {
        // Order matters here. The 12dp top padding and the full width come before rotate(-6f), so
        // they place the strip. The background and the 4dp vertical padding come after it, so they
        // tilt together with the text.
        val strip = Modifier.padding(top = 12.dp).fillMaxWidth().rotate(-6f).background(AppColors.noteBackground).padding(vertical = 4.dp)
        if (isExpiringPeriodStartDate) {
            // In the last days a second strip is composed first, so it lies beneath the main one,
            // tilted the opposite way (+6°). Its background is 30% opaque, and alpha(0.3f) fades
            // the whole strip, text included.
            LastChangeBFNoteText(Modifier.rotate(6f).background(AppColors.noteBackground.copy(alpha = 0.3f)).padding(vertical = 4.dp).alpha(0.3f))
            LastChangeBFNoteText(strip)
            // The last-chance art is centered and pushed down by its 32dp top padding, whereas the
            // normal art sits on the bottom edge.
            Image(painterResource(R.drawable.img_black_friday_last_chance), "", Modifier.align(Alignment.Center).padding(top = 32.dp))
        } else {
            BFNoteText(strip)
            Image(painterResource(R.drawable.img_black_friday), "", Modifier.align(Alignment.BottomCenter))
        }
        // The close icon is the Box's last child, so it draws over the strips and the art.
        // clickable comes before padding(16.dp), so the padded area is part of the tap target, and
        // the icon is tinted with the background color.
        Image(painterResource(R.drawable.ic_close_dark_gray), "Close Black Friday Offer",
            Modifier.align(Alignment.TopEnd).clickable(BlackFridayOfferTopCloseClick(onEvent)).padding(16.dp),
            colorFilter = ColorFilter.tint(AppColors.background))
    }
}

/** The ring of a plan, filled while the plan is chosen. */
@Composable
fun SelectedPlanIndicatorView(isSelected: Boolean) {
    // RoundedCornerShape(100) means 100 percent corners, which makes a circle; the 1dp border is
    // drawn on the 16dp outer ring.
    val ring = Modifier.size(16.dp).background(AppColors.background, RoundedCornerShape(100)).border(1.dp, AppColors.borderColor, RoundedCornerShape(100))
    // When selected, padding(3.dp) insets the accent fill, leaving a 10dp dot (16 − 2×3) inside
    // the ring; unselected, only the ring is drawn.
    Box(if (isSelected) ring.padding(3.dp).background(AppColors.accentText, RoundedCornerShape(100)) else ring)
}

/** One plan's row, outlined in the accent while chosen; a tap chooses it. */
@Composable
private fun PlanBlock(selected: Boolean, onClick: () -> Unit, title: Int, price: @Composable () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    // clip(shape) comes first so the fill and border drawn after it stay inside the 16dp rounded
    // corners, and the whole 48dp-high row is the tap target.
    Row(
        Modifier.clip(shape).clickable(onClick).fillMaxWidth().height(48.dp)
            .background(if (selected) AppColors.blockBackground else AppColors.background, shape)
            .border(1.dp, if (selected) AppColors.accentText else AppColors.borderColor, shape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(12.dp))
        SelectedPlanIndicatorView(selected)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the title all the width left after the spacers, the ring and the price,
        // which pushes the price slot against the right end.
        Text(stringResource(title), Modifier.weight(1f), style = currentPlannTypography().subH4, textAlign = TextAlign.Start)
        // The slot's texts are emitted straight into this Row, so they line up after the title in
        // the order they are called.
        price()
        Spacer(Modifier.width(12.dp))
    }
}

/** The annual plan with the Black Friday offer: the year's price struck through, the discounted month's. */
@Composable
fun BlackFridayOfferBlock(state: BlackFridayOfferUIState, handleEvent: (BlackFridayEvent) -> Unit) =
    PlanBlock(state.selectedPlan == `BlackFridayOfferUIState$Plan`.annual_with_bf, BlackFridayOfferBlockAnnualClick(handleEvent), R.string.bf_title_year) {
        // The full yearly price is struck through, followed by the discounted monthly price in the
        // accent color at 12sp; both strings are formatted directly from the state.
        Text(stringResource(R.string.bf_title_per_year, state.pricePerYear), style = currentPlannTypography().regular,
            textDecoration = TextDecoration.LineThrough, textAlign = TextAlign.Center)
        Spacer(Modifier.width(12.dp))
        Text(stringResource(R.string.bf_title_per_month, state.priceWithDiscountPerMonth),
            style = currentPlannTypography().semiBold14sp.copy(color = AppColors.accentText, fontSize = 12.sp), textAlign = TextAlign.Center)
    }

/** The monthly plan at its full price. */
@Composable
fun PowerUserPlanBlock(modifier: Modifier, state: BlackFridayOfferUIState, handleEvent: (BlackFridayEvent) -> Unit) =
    PlanBlock(state.selectedPlan == `BlackFridayOfferUIState$Plan`.monthly, PowerUserPlanMonthlyClick(handleEvent), R.string.bf_title_month) {
        // Formats the same per-month string as the annual block, but with the undiscounted
        // pricePerMonth; this row counts as selected when state.selectedPlan is monthly.
        Text(stringResource(R.string.bf_title_per_month, state.pricePerMonth),
            style = currentPlannTypography().semiBold14sp.copy(color = AppColors.accentText, fontSize = 12.sp), textAlign = TextAlign.Center)
    }

/** The badge, the title (the last-chance one in the last days), the two plans, Continue, Cancel and who is eligible. */
@Composable
fun BlackFridayOfferDetailsInfo(modifier: Modifier, state: BlackFridayOfferUIState, onEvent: (BlackFridayEvent) -> Unit) {
    // The same modifier is chained into every child, spacers included, so whatever the caller
    // passes applies to each element separately rather than to the Column.
    val typography = currentPlannTypography()
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The badge formats discountValuePercent into its string and is clipped to a pill shape
        // before its background is drawn.
        Text(stringResource(R.string.bf_offer_discount, state.discountValuePercent),
            modifier.clip(RoundedCornerShape(100)).background(AppColors.badgeBackground).padding(horizontal = 10.dp, vertical = 4.dp),
            color = AppColors.primaryText, style = typography.semiBold14sp)
        Spacer(modifier.height(12.dp))
        // Uses the same isExpiringPeriodStartDate flag that picks the strip and the art in
        // BlackFridayOfferTop, read here from the state.
        Text(stringResource(if (state.isExpiringPeriodStartDate) R.string.bf_offer_title_last_chance else R.string.bf_offer_title), modifier, style = typography.headerH5)
        Spacer(modifier.height(8.dp))
        Text(stringResource(R.string.bf_offer_subtitle), modifier, style = typography.bodyText)
        Spacer(modifier.height(12.dp))
        // The Box overlays the save badge on the annual block. Because the badge is drawn second
        // it lands on top, pinned to the top end and kept 12dp from the edge.
        Box(modifier) {
            BlackFridayOfferBlock(state, onEvent)
            Text(stringResource(R.string.bf_offer_save, state.discountValuePercent),
                Modifier.align(Alignment.TopEnd).padding(end = 12.dp).background(AppColors.primaryText, RoundedCornerShape(100))
                    .padding(horizontal = 6.dp, vertical = 2.dp), style = typography.regular.copy(color = AppColors.background))
        }
        Spacer(modifier.height(12.dp))
        // Both plan blocks and both buttons share onEvent, and each wraps it in its own click
        // holder.
        PowerUserPlanBlock(modifier, state, onEvent)
        Spacer(modifier.height(24.dp))
        AccentActionButton(modifier, R.string.bf_continue, onClick = BlackFridayOfferDetailsInfoContinueClick(onEvent))
        CancelButton(modifier, BlackFridayOfferDetailsInfoCloseClick(onEvent))
        Spacer(modifier.height(12.dp))
        // The eligibility note spans the full width with centered text.
        Text(stringResource(R.string.bf_for_eligible), modifier.fillMaxWidth(), style = typography.regular, textAlign = TextAlign.Center)
    }
}
