/*
 * Builds parts of the impulse-offer screen with Compose. One part is a gradient-backed box holding
 * an offer image and a close icon. The other is a sequence showing a discount badge, title,
 * subtitle, a pricing row, a continue button and an eligibility note. ImpulseOfferDetailsInfo
 * reads the discount and the two monthly prices from ImpulseOfferUiState and calls
 * ImpulseOfferBlock to lay out the row. The close and continue click objects are each built from
 * handleEvent and kept in the composer, so they are rebuilt only when that callback changes. Each
 * function packs per-argument change flags into a dirty int, can skip its body when every flag
 * reads unchanged, and at the end stores its arguments on the object returned by composer.t().
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.components;

import androidx.compose.foundation.i_2;
import androidx.compose.foundation.layout.h1_2;
import androidx.compose.foundation.layout.j1_2;
import androidx.compose.foundation.layout.m1_2;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.material3.e8_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.f_2;
import androidx.compose.ui.graphics.q_2;
import androidx.compose.ui.graphics.u_2;
import androidx.compose.ui.layout.k0;
import androidx.compose.ui.layout.s_2;
import androidx.compose.ui.node.g_2;
import androidx.compose.ui.o_2;
import androidx.compose.ui.text.c0_2;
import androidx.compose.ui.text.style.k_2;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.compose.ComposeClickKt;
import com.symero.planyourgramScheduler.screens._ui.components.ComponentsKt;
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors;
import com.symero.planyourgramScheduler.screens._ui.theme.ThemeKt;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferUiState;

import cr.Function0;
import cr.Function2;

import h0.h_2;

import unnamed.ComposeHelpersKt;

import app.jalmeria.e_2;

import w8.l0;

/**
 * Holds only static composable functions, and they keep no fields of their own.
 */
public abstract class ImpulseOfferComponentsKt {
	// Row showing the offer duration, the regular monthly price and the discounted monthly price.
	public static final void ImpulseOfferBlock(ImpulseOfferUiState state, o_2 modifier, j_2 rawComposer, int changed) {
		n_2 composer = (n_2) rawComposer;
		composer.W(1161263158);
		int dirty;
		// Flags for state sit in bits masked by 14 and flags for modifier in bits masked by 112; a
		// field the caller left at 0 is filled with 4 when composer.f reports the argument
		// changed, else with 2.
		if ((changed & 14) == 0) {
			dirty = (composer.f(state) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 112) == 0) {
			dirty |= composer.f(modifier) ? 32 : 16;
		}
		// The body is skipped only when both fields hold 2 and composer.z() is true: unchanged
		// state and modifier give 2|16 = 18, and 18 & 91 = 18; a changed state gives 4|16 = 20,
		// and 20 & 91 = 16, so the row is built.
		if ((dirty & 91) == 18 && composer.z()) {
			composer.P();
		} else {
			// The row gets height 48 from m1_2.g, and the same h_2.b(16) shape is passed to both
			// the background and the accent border so their corners line up.
			o_2 sizedModifier = m1_2.f(m1_2.g(modifier, 48));
			long blockBackground = AppColors.blockBackground;
			float dp16 = 16;
			o_2 backgroundModifier = i_2.e(sizedModifier, blockBackground, h_2.b(dp16));
			float borderWidth = 1;
			long accent = AppColors.accent;
			o_2 borderModifier = i_2.g(backgroundModifier, borderWidth, accent, h_2.b(dp16));
			f_2 verticalAlignment = q8.h_2.m;
			composer.V(693286680);
			k0 rowMeasurePolicy = h1_2.a(androidx.compose.foundation.layout.l_2.a_3, verticalAlignment, composer);
			composer.V(-1323940314);
			int compositeKeyHash = composer.P;
			p1_2 localMap = composer.n();
			g_2.j0.getClass();
			Function0 nodeFactory = androidx.compose.ui.node.f_2.b;
			androidx.compose.runtime.internal.a content = s_2.l(borderModifier);
			if (!(composer.a_3 instanceof d_2)) {
				e_2.D();
				throw null;
			}
			composer.Y();
			if (composer.O) {
				composer.m(nodeFactory);
			} else {
				composer.k0();
			}
			w_2.w(composer, rowMeasurePolicy, androidx.compose.ui.node.f_2.f);
			w_2.w(composer, localMap, androidx.compose.ui.node.f_2.e);
			Function2 setCompositeKeyHash = androidx.compose.ui.node.f_2.g;
			// The composite key hash is written when composer.O is set or when the value from
			// composer.K() does not pass the check against compositeKeyHash.
			if (composer.O || !io.sentry.util.a.j(composer.K(), compositeKeyHash)) {
				ComposeHelpersKt.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
			}
			androidx.compose.animation.i_2.w(0, content, new g2_2(composer), composer, 2058660585);
			j1_2 rowScope = j1_2.a;
			androidx.compose.ui.l_2 emptyModifier = androidx.compose.ui.l_2.b;
			float gap = 12;
			// Spacers 12 wide come before the dot, between every pair of cells and after the last
			// price, giving the order: gap, dot, gap, duration, gap, regular price, gap,
			// discounted price, gap.
			androidx.compose.foundation.layout.b_2.d(m1_2.t(emptyModifier, gap), composer);
			// Round dot at the start of the row
			o_2 dotModifier = m1_2.g(m1_2.t(emptyModifier, dp16), dp16);
			long dotBackground = AppColors.dotBackground;
			float dotRadius = 100;
			// All three dot layers use the same h_2.b(100) shape: the dotBackground fill, then the
			// dotBorder border, then b_2.v with 3, then the accent fill, so the accent layer sits
			// after the value 3 in the chain.
			p_2.a(i_2.e(androidx.compose.foundation.layout.b_2.v(i_2.g(i_2.e(dotModifier, dotBackground, h_2.b(dotRadius)), borderWidth,
					AppColors.dotBorder, h_2.b(dotRadius)), 3), accent, h_2.b(dotRadius)), composer, 0);
			androidx.compose.foundation.layout.b_2.d(m1_2.t(emptyModifier, gap), composer);
			// The duration and the two price cells all use rowScope.b with the same 1.0F and true,
			// so the row treats the three cells alike when sharing the width left after the
			// spacers and dot.
			o_2 durationModifier = rowScope.b(emptyModifier, 1.0F, true);
			String durationText = e_2.Q(R.string.months_3, composer);
			c0_2 labelStyle = ThemeKt.currentTypography(composer).label;
			androidx.compose.ui.text.style.h_2 textAlign = new androidx.compose.ui.text.style.h_2(3);
			e8_2.b(durationText, durationModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65020);
			androidx.compose.foundation.layout.b_2.d(m1_2.t(emptyModifier, gap), composer);
			// Regular price, shown with a text decoration
			o_2 regularPriceModifier = rowScope.b(emptyModifier, 1.0F, true);
			// Both prices use the same per-month format string and differ only in the argument
			// (pricePerMonth here, priceWithDiscountPerMonth below) and in their style.
			String regularPriceText = e_2.R(R.string.impulse_offer_title_per_month, new Object[]{state.pricePerMonth}, composer);
			k_2 regularPriceDecoration = k_2.d;
			c0_2 captionStyle = ThemeKt.currentTypography(composer).caption;
			e8_2.b(regularPriceText, regularPriceModifier, 0L, 0L, null, null, null, 0L, regularPriceDecoration, new androidx.compose.ui.text.style.h_2(3), 0L, 0, false,
					0, 0, null, captionStyle, composer, 100663296, 0, 64764);
			androidx.compose.foundation.layout.b_2.d(m1_2.t(emptyModifier, gap), composer);
			o_2 discountedPriceModifier = rowScope.b(emptyModifier, 1.0F, true);
			String discountedPriceText = e_2.R(R.string.impulse_offer_title_per_month, new Object[]{state.priceWithDiscountPerMonth}, composer);
			// The discounted price style is derived from the highlight typography through c0_2.a
			// with accent as the colour argument, so it differs from the theme's highlight only
			// there.
			c0_2 discountedPriceStyle = c0_2.a(0, 16777214, accent, 0L, 0L, 0L, null, ThemeKt.currentTypography(composer).highlight, null, null, null, null);
			e8_2.b(discountedPriceText, discountedPriceModifier, 0L, 0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.h_2(3), 0L, 0, false,
					0, 0, null, discountedPriceStyle, composer, 0, 0, 65020);
			androidx.compose.foundation.layout.b_2.d(m1_2.t(emptyModifier, gap), composer);
			// These four calls close, innermost first, the openings made above (the two V calls,
			// Y, and the group begun inside i_2.w); their number and order must stay in step with
			// those openings.
			composer.r(false);
			composer.r(true);
			composer.r(false);
			composer.r(false);
		}
		w1_2 endRestartGroup = composer.t();
		if (endRestartGroup != null) {
			// Stores the original arguments and the incoming changed value, not dirty, so a later
			// call through this object starts from the caller's flags.
			endRestartGroup.d = new ImpulseOfferDetailsInfoKt$ImpulseOfferBlock$2(state, modifier, changed);
		}
	}

	public static final void ImpulseOfferDetailsInfo(ImpulseOfferUiState state, cr.j_2 handleEvent, o_2 modifier, j_2 rawComposer, int changed) {
		io.sentry.util.a.p(state, "state");
		io.sentry.util.a.p(handleEvent, "handleEvent");
		io.sentry.util.a.p(modifier, "modifier");
		n_2 composer = (n_2) rawComposer;
		composer.W(-2015458490);
		int dirty;
		if ((changed & 14) == 0) {
			dirty = (composer.f(state) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 112) == 0) {
			dirty |= composer.h(handleEvent) ? 32 : 16;
		}
		if ((changed & 896) == 0) {
			dirty |= composer.f(modifier) ? 256 : 128;
		}
		// Three fields now: state masked by 14, handleEvent by 112 and modifier by 896; with all
		// three unchanged dirty is 2|16|128 = 146, which is the only value that matches 146 under
		// mask 731.
		if ((dirty & 731) == 146 && composer.z()) {
			composer.P();
		} else {
			// The badge clips the caller's modifier to h_2.b(100), fills it with badgeBackground
			// and then applies b_2.w with 10 and 4; badgeText goes in as the colour argument.
			o_2 discountBadgeModifier = androidx.compose.foundation.layout.b_2.w(i_2.f(androidx.compose.ui.draw.g_2.b(modifier, h_2.b(100)),
					AppColors.badgeBackground), 10, 4);
			long badgeText = AppColors.badgeText;
			c0_2 badgeStyle = ThemeKt.currentTypography(composer).badge;
			e8_2.b(e_2.R(R.string.impulse_offer_discount, new Object[]{state.discountValuePercent}, composer), discountBadgeModifier, badgeText, 0L, null, null, null, 0L,
					null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 384, 0, 65528);
			float gap = 12;
			// Every spacer, text, the pricing row and the button are built from the caller's
			// modifier, so whatever it holds applies to each child, not once to the group.
			androidx.compose.foundation.layout.b_2.d(m1_2.g(modifier, gap), composer);
			String titleText = e_2.Q(R.string.impulse_offer_title, composer);
			c0_2 titleStyle = ThemeKt.currentTypography(composer).title;
			// Moves the modifier's change flags into the slot of the second parameter
			int modifierFlags = dirty >> 3 & 112;
			e8_2.b(titleText, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, modifierFlags, 0, 65532);
			androidx.compose.foundation.layout.b_2.d(m1_2.g(modifier, 8), composer);
			e8_2.b(e_2.Q(R.string.impulse_offer_subtitle, composer), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
					false, 0, 0, null, ThemeKt.currentTypography(composer).subtitle, composer, modifierFlags, 0, 65532);
			androidx.compose.foundation.layout.b_2.d(m1_2.g(modifier, gap), composer);
			// State flags keep their slot (dirty & 14), while modifierFlags puts the modifier's
			// flags into the second-parameter slot, matching ImpulseOfferBlock(state, modifier,
			// …).
			ImpulseOfferBlock(state, modifier, composer, dirty & 14 | modifierFlags);
			androidx.compose.foundation.layout.b_2.d(m1_2.g(modifier, 24), composer);
			composer.V(1157296644);
			boolean handlerChanged = composer.f(handleEvent);
			Object onContinueClick = composer.K();
			// A new click object is made only when composer.f reports handleEvent changed or the
			// slot holds androidx.compose.runtime.i_2.b; otherwise the stored instance is reused,
			// so the button gets the same object across runs.
			if (handlerChanged || onContinueClick == androidx.compose.runtime.i_2.b) {
				onContinueClick = new ImpulseOfferDetailsInfoKt$ImpulseOfferDetailsInfo$1$1(handleEvent);
				composer.h0(onContinueClick);
			}
			composer.r(false);
			// dirty >> 6 & 14 moves the modifier's flags from the 896 slot down to the
			// first-parameter slot, because modifier is the button's first argument.
			ComponentsKt.AccentActionButton(modifier, R.string.impulse_offer_continue, false,
					(Function0) onContinueClick, composer, dirty >> 6 & 14, 4);
			androidx.compose.foundation.layout.b_2.d(m1_2.g(modifier, gap), composer);
			// Unlike the other children, the eligibility note passes the caller's modifier through
			// m1_2.f and is centred with the same h_2(3) alignment as the row's cells.
			o_2 eligibleModifier = m1_2.f(modifier);
			String eligibleText = e_2.Q(R.string.impulse_offer_for_eligible, composer);
			c0_2 captionStyle = ThemeKt.currentTypography(composer).caption;
			e8_2.b(eligibleText, eligibleModifier, 0L, 0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.h_2(3), 0L, 0, false,
					0, 0, null, captionStyle, composer, 0, 0, 65020);
		}
		w1_2 endRestartGroup = composer.t();
		if (endRestartGroup != null) {
			endRestartGroup.d = new ImpulseOfferDetailsInfoKt$ImpulseOfferDetailsInfo$2(state, handleEvent, modifier, changed);
		}
	}

	public static final void ImpulseOfferImage(o_2 modifier, cr.j_2 handleEvent, j_2 rawComposer, int changed) {
		io.sentry.util.a.p(modifier, "modifier");
		io.sentry.util.a.p(handleEvent, "handleEvent");
		n_2 composer = (n_2) rawComposer;
		composer.W(-1356149086);
		int dirty;
		if ((changed & 14) == 0) {
			dirty = (composer.f(modifier) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 112) == 0) {
			dirty |= composer.h(handleEvent) ? 32 : 16;
		}
		// Here modifier occupies the 14 field and handleEvent the 112 field; the same 91/18 test
		// as ImpulseOfferBlock decides skipping.
		if ((dirty & 91) == 18 && composer.z()) {
			composer.P();
		} else {
			int brushCompanion = q_2.a_3;
			// Two-color gradient behind the image
			u_2[] gradientColors = new u_2[2];
			long gradientStart = AppColors.gradientStart;
			gradientColors[0] = new u_2(gradientStart);
			long gradientEnd = AppColors.gradientEnd;
			gradientColors[1] = new u_2(gradientEnd);
			// The two AppColors gradient colours are put into a list with l0.S, turned into a
			// brush argument and applied with i_2.d to the caller's modifier, which becomes the
			// box's own modifier.
			o_2 backgroundModifier = i_2.d(modifier, com.instabug.library.settings.a.P(l0.S(gradientColors)));
			composer.V(733328855);
			k0 boxMeasurePolicy = p_2.c(q8.h_2.c, false, composer);
			composer.V(-1323940314);
			int compositeKeyHash = composer.P;
			p1_2 localMap = composer.n();
			g_2.j0.getClass();
			Function0 nodeFactory = androidx.compose.ui.node.f_2.b;
			androidx.compose.runtime.internal.a content = s_2.l(backgroundModifier);
			if (!(composer.a_3 instanceof d_2)) {
				e_2.D();
				throw null;
			}
			composer.Y();
			if (composer.O) {
				composer.m(nodeFactory);
			} else {
				composer.k0();
			}
			w_2.w(composer, boxMeasurePolicy, androidx.compose.ui.node.f_2.f);
			w_2.w(composer, localMap, androidx.compose.ui.node.f_2.e);
			Function2 setCompositeKeyHash = androidx.compose.ui.node.f_2.g;
			if (composer.O || !io.sentry.util.a.j(composer.K(), compositeKeyHash)) {
				ComposeHelpersKt.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
			}
			androidx.compose.animation.i_2.w(0, content, new g2_2(composer), composer, 2058660585);
			androidx.compose.foundation.layout.s_2 boxScope = androidx.compose.foundation.layout.s_2.a;
			androidx.compose.ui.l_2 emptyModifier = androidx.compose.ui.l_2.b;
			// The image modifier is aligned with q8.h_2.j inside the box, while the close icon
			// below uses q8.h_2.e; the close icon is emitted after the image, so it comes later
			// among the box's children.
			o_2 imageModifier = boxScope.b(m1_2.f(emptyModifier), q8.h_2.j);
			i_2.c(us.c_2.r(R.drawable.ic_impulse_logo, composer), "Impulse Offer Image", imageModifier, null, null, 0.0F, null, composer, 56, 120);
			o_2 closeAlignedModifier = boxScope.b(emptyModifier, q8.h_2.e);
			composer.V(1157296644);
			boolean handlerChanged = composer.f(handleEvent);
			Object onCloseClick = composer.K();
			if (handlerChanged || onCloseClick == androidx.compose.runtime.i_2.b) {
				onCloseClick = new ImpulseOfferImageKt$ImpulseOfferImage$1$1$1(handleEvent);
				composer.h0(onCloseClick);
			}
			composer.r(false);
			// The click handler is attached before b_2.v with 16, so that step is applied after
			// the clickable in the modifier chain.
			o_2 closeModifier = androidx.compose.foundation.layout.b_2.v(ComposeClickKt.clickable(closeAlignedModifier,
					(Function0) onCloseClick, true), 16);
			i_2.c(us.c_2.r(R.drawable.ic_close_dark_gray, composer), "Close Impulse Offer", closeModifier, null, null, 0.0F, null, composer,
					56, 120);
			// Closes the groups opened for the box in the same false, true, false, false order
			// used at the end of ImpulseOfferBlock.
			ComposeHelpersKt.endLayoutGroups(composer, false, true, false, false);
		}
		w1_2 endRestartGroup = composer.t();
		if (endRestartGroup != null) {
			// As in the other functions, the original modifier, handleEvent and changed value are
			// stored rather than dirty.
			endRestartGroup.d = new ImpulseOfferImageKt$ImpulseOfferImage$2(modifier, handleEvent, changed);
		}
	}
}
