/*
 * Draws the impulse offer screen's pieces in Compose: a gradient header with the offer art and a
 * close icon, and a details column with a discount badge, titles, a single price row and Continue.
 * Everything shown is read from ImpulseOfferUiState. The only outputs are two shared event
 * instances passed to onEvent: CloseScreenEvent.INSTANCE from the header and
 * OnContinueEvent.INSTANCE from Continue. The price row has no tap handler and always draws in the
 * selected look.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.components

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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.compose.clickable
import com.symero.planyourgramScheduler.screens._ui.components.AccentActionButton
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.CloseScreenEvent
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferEvent
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferUiState
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.OnContinueEvent

/**
 * The impulse offer's pieces as source (their compiled form, ImpulseOfferComponentsKt.java, waits in
 * src/left-out): the price row, the details column and the image header with its close button.
 */

/** The offer's row: a dot, the three months, the monthly price struck through and the discounted one. */
@Composable
fun ImpulseOfferBlock(state: ImpulseOfferUiState, modifier: Modifier) {
    val shape = RoundedCornerShape(16.dp)
    val typography = currentPlannTypography()
    // Styled like a chosen plan, with the block background and an accent border, but with no
    // clickable and no selection flag.
    Row(
        modifier.fillMaxWidth().height(48.dp).background(AppColors.blockBackground, shape).border(1.dp, AppColors.accentText, shape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(12.dp))
        // An inline filled ring: a 16dp circle in the dot colors, then padding(3.dp) and an accent
        // fill, which leaves a 10dp inner dot.
        Box(Modifier.size(16.dp).background(AppColors.dotBackground, RoundedCornerShape(100)).border(1.dp, AppColors.dotBorder, RoundedCornerShape(100))
            .padding(3.dp).background(AppColors.accentText, RoundedCornerShape(100)))
        Spacer(Modifier.width(12.dp))
        // The three texts each take weight(1f), so they split what the five 12dp spacers and the
        // 16dp dot leave. On a 376dp row that is 376 − 76 = 300dp, or 100dp each.
        Text(stringResource(R.string.months_3), Modifier.weight(1f), style = typography.subH4, textAlign = TextAlign.Center)
        Spacer(Modifier.width(12.dp))
        // The same per-month string formats both prices: first pricePerMonth struck through, then
        // priceWithDiscountPerMonth in semibold accent.
        Text(stringResource(R.string.impulse_offer_title_per_month, state.pricePerMonth), Modifier.weight(1f),
            style = typography.regular, textDecoration = TextDecoration.LineThrough, textAlign = TextAlign.Center)
        Spacer(Modifier.width(12.dp))
        Text(stringResource(R.string.impulse_offer_title_per_month, state.priceWithDiscountPerMonth), Modifier.weight(1f),
            style = typography.semiBold16sp.copy(color = AppColors.accentText), textAlign = TextAlign.Center)
        Spacer(Modifier.width(12.dp))
    }
}

/** The discount badge, title, subtitle, the price row, Continue and the note on who is eligible. */
@Composable
fun ImpulseOfferDetailsInfo(uiState: ImpulseOfferUiState, onEvent: (ImpulseOfferEvent) -> Unit, modifier: Modifier) {
    // As in the Black Friday details, the one modifier goes on every child and spacer, not on the
    // Column.
    val typography = currentPlannTypography()
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.impulse_offer_discount, uiState.discountValuePercent),
            modifier.clip(RoundedCornerShape(100)).background(AppColors.badgeBackground).padding(horizontal = 10.dp, vertical = 4.dp),
            color = AppColors.badgeText, style = typography.semiBold12sp)
        Spacer(modifier.height(12.dp))
        Text(stringResource(R.string.impulse_offer_title), modifier, style = typography.headerH5)
        Spacer(modifier.height(8.dp))
        Text(stringResource(R.string.impulse_offer_subtitle), modifier, style = typography.bodyText)
        Spacer(modifier.height(12.dp))
        ImpulseOfferBlock(uiState, modifier)
        Spacer(modifier.height(24.dp))
        // Continue always sends the shared OnContinueEvent.INSTANCE. There is no cancel button
        // here, only the header's close icon.
        AccentActionButton(modifier, R.string.impulse_offer_continue) { onEvent(OnContinueEvent.INSTANCE) }
        Spacer(modifier.height(12.dp))
        Text(stringResource(R.string.impulse_offer_for_eligible), modifier.fillMaxWidth(), style = typography.regular, textAlign = TextAlign.Center)
    }
}

/** The header: the offer's image on the offer's gradient, and the close button in its corner. */
@Composable
fun ImpulseOfferImage(modifier: Modifier, onEvent: (ImpulseOfferEvent) -> Unit) {
    // The logo fills the width at the bottom. The close icon is drawn after it, so it sits on top
    // at the top end, untinted.
    Box(modifier.background(Brush.verticalGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd)))) {
        Image(painterResource(R.drawable.ic_impulse_logo), "Impulse Offer Image", Modifier.fillMaxWidth().align(Alignment.BottomCenter))
        // clickable comes before padding(16.dp), so the padding belongs to the tap target; a tap
        // sends CloseScreenEvent.INSTANCE.
        Image(painterResource(R.drawable.ic_close_dark_gray), "Close Impulse Offer",
            Modifier.align(Alignment.TopEnd).clickable({ onEvent(CloseScreenEvent.INSTANCE) }).padding(16.dp))
    }
}
