/*
 * Builds the pieces of a Black Friday offer screen with Compose: a gradient header, a details
 * section, two selectable plan rows and a radio-style marker. BlackFridayOfferTop draws the header
 * and picks BFNoteText or LastChangeBFNoteText from isLastChance. BlackFridayOfferDetailsInfo
 * stacks the discount badge, the titles, BlackFridayOfferBlock (the annual_with_bf row),
 * PowerUserPlanBlock (the monthly row), the continue and cancel buttons and a caption. Which row
 * is highlighted depends only on state.selectedPlan, and clicks reach handleEvent through wrapper
 * objects. Each function builds an int of per-parameter bits from i, may skip its body based on
 * those bits and composer.z(), and ends by storing an object that captures its own arguments in
 * scope.d.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday.components;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.h1_2;
import androidx.compose.foundation.layout.j1_2;
import androidx.compose.foundation.layout.m1_2;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.material3.e8_2;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.draw.g_2;
import androidx.compose.ui.graphics.q_2;
import androidx.compose.ui.graphics.u_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.layout.k0;
import androidx.compose.ui.layout.s_2;
import androidx.compose.ui.o_2;
import androidx.compose.ui.text.c0_2;
import androidx.compose.ui.text.d_2;
import androidx.compose.ui.text.f_2;
import androidx.compose.ui.text.style.k_2;
import androidx.compose.ui.text.x_2;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.compose.ComposeClickKt;
import com.symero.planyourgramScheduler.screens._ui.components.ComponentsKt;
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors;
import com.symero.planyourgramScheduler.screens._ui.theme.ThemeKt;
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferUIState;
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferUIState$Plan;

import cr.Function0;
import cr.Function2;

import h0.h_2;

import unnamed.ComposeHelpersKt;

import app.jalmeria.e_2;

import w8.l0;

/**
 * Only static composable functions live here, so the abstract class is never instantiated and
 * serves as a namespace.
 */
public abstract class BlackFridayComponentsKt {

    /**
     * Draws the regular strip as one annotated string in the emphasis typography. The lead segment
     * is bf_black_friday in AppColors.surface, followed by the repeated pairs, and every segment
     * ends in five spaces. Only modifier takes part in the skip check.
     */
    public static final void BFNoteText(final o_2 modifier, j_2 composerParam, final int i) {
        io.sentry.util.a.p(modifier, "modifier");
        n_2 composer = (n_2) composerParam;
        composer.W(1833463978);
        int dirty;
        // The low group of i (mask 14) belongs to modifier. When the caller left it zero, the
        // result of composer.f(modifier) picks 4 or 2 and is OR-ed in; otherwise the caller's bits
        // are used as given.
        if ((i & 14) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Mask 11 covers bits 1, 2 and 8, and equality with 2 holds only when bit 2 is set and the
        // others are clear, for example dirty = 2. Only in that case, and only when composer.z()
        // is also true, is composer.P() called instead of building the text.
        if ((dirty & 11) == 2 && composer.z()) {
            composer.P();
        } else {
            composer.V(181750761);
            d_2 builder = new d_2();
            composer.V(181750796);
            // The int returned by builder.g is handed back to builder.e in the finally block, so
            // each g/e pair completes even if the string lookup throws.
            int leadStyle = builder.g(new x_2(AppColors.surface, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                // Only the lead segment gets three leading spaces; every later segment carries
                // just the five trailing spaces.
                builder.c("   " + e_2.Q(R.string.bf_black_friday, composer) + "     ");
            } finally {
                builder.e(leadStyle);
            }
            composer.r(false);
            // The lead title is followed by five repeated sale/title segments
            for (int repeat = 0; repeat < 5; repeat++) {
                composer.V(181750991);
                // Within each pair, the sale segment uses AppColors.saleText and the title segment
                // uses AppColors.surface, so the two colours alternate along the strip.
                int saleStyle = builder.g(new x_2(AppColors.saleText, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                try {
                    builder.c(e_2.Q(R.string.bf_sale_title, composer) + "     ");
                } finally {
                    builder.e(saleStyle);
                }
                composer.r(false);
                int titleStyle = builder.g(new x_2(AppColors.surface, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                try {
                    builder.c(e_2.Q(R.string.bf_black_friday, composer) + "     ");
                } finally {
                    builder.e(titleStyle);
                }
            }
            // builder.h() is called after all 11 segments, 1 lead plus 5 pairs, have been
            // appended.
            final f_2 annotatedString = builder.h();
            composer.r(false);
            // Only modifier's bits are forwarded. dirty << 3 & 112 moves 4/2 to 32/16, matching
            // modifier's second position in this call; for example dirty = 4 gives 32.
            e8_2.c(
                    annotatedString,
                    modifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    null,
                    ThemeKt.currentTypography(composer).emphasis,
                    composer,
                    112 & (dirty << 3),
                    3072,
                    122876);
        }
        // composer.t() may return null. Only when it does not is a UtilsKt$BFNoteText$2 capturing
        // the same modifier and i stored in scope.d.
        w1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new UtilsKt$BFNoteText$2(modifier, i);
        }
    }

    /**
     * Draws the annual plan card, which holds the indicator, the bf_title_year title, the yearly
     * price with the lineThrough decoration and the discounted monthly price in accent. The card
     * turns to selectedBackground with an accent border only when selectedPlan is annual_with_bf.
     * Unlike the other entry points, it has no null checks on its arguments.
     */
    public static final void BlackFridayOfferBlock(final BlackFridayOfferUIState blackFridayOfferUIState, final cr.j_2 handleEvent, j_2 composerParam, final int i) {
        int dirty;
        n_2 composer = (n_2) composerParam;
        composer.W(-1950177728);
        if ((i & 14) == 0) {
            dirty = (composer.f(blackFridayOfferUIState) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // The second group (mask 112) belongs to handleEvent and is filled with 32 or 16 from
        // composer.h. That is a different call from the composer.f used for the state object.
        if ((i & 112) == 0) {
            dirty |= composer.h(handleEvent) ? 32 : 16;
        }
        // Mask 91 spans bits 1, 2, 8, 16 and 64, and equality with 18 means exactly bits 2 and 16
        // are set, for example dirty = 18. Only then, and only if composer.z() is true, is the
        // body skipped.
        if ((dirty & 91) == 18 && composer.z()) {
            composer.P();
        } else {
            l_2 companion = l_2.b;
            final o_2 paddedModifier = b_2.z(companion, 0.0f, 10, 0.0f, 0.0f, 13);
            float cornerRadius = 16;
            // The same radius-16 shape is used for the clip, the background and the border, and
            // clickable is applied on top of the clipped modifier.
            final o_2 clippedModifier = g_2.b(paddedModifier, h_2.b(cornerRadius));
            composer.V(1157296644);
            boolean changed = composer.f(handleEvent);
            // onClick starts as the value from composer.K(). A new BlackFridayOfferBlock$1$1
            // wrapping handleEvent is built and passed to composer.h0 only when
            // composer.f(handleEvent) is true or the value is i_2.b; otherwise the existing object
            // is reused.
            Object onClick = composer.K();
            if (changed || onClick == i_2.b) {
                onClick = new BlackFridayOfferDetailsInfoKt$BlackFridayOfferBlock$1$1(handleEvent);
                composer.h0(onClick);
            }
            composer.r(false);
            final o_2 sizedModifier = m1_2.f(m1_2.g(ComposeClickKt.clickable(clippedModifier, (Function0) onClick, true), 48));
            // Background and border colours are chosen separately from selectedPlan. Any value
            // other than annual_with_bf gets AppColors.surface and AppColors.border.
            o_2 backgroundModifier = androidx.compose.foundation.i_2.e(sizedModifier, blackFridayOfferUIState.selectedPlan == BlackFridayOfferUIState$Plan.annual_with_bf ? AppColors.selectedBackground : AppColors.surface, h_2.b(cornerRadius));
            // borderPlan is read once and shared by the border colour and the
            // SelectedPlanIndicatorView flag, so both use the same selectedPlan value in one pass.
            BlackFridayOfferUIState$Plan borderPlan = blackFridayOfferUIState.selectedPlan;
            o_2 borderModifier = androidx.compose.foundation.i_2.g(backgroundModifier, 1, borderPlan == BlackFridayOfferUIState$Plan.annual_with_bf ? AppColors.accent : AppColors.border, h_2.b(cornerRadius));
            androidx.compose.ui.f_2 verticalAlignment = q8.h_2.m;
            composer.V(693286680);
            k0 rowMeasurePolicy = h1_2.a(androidx.compose.foundation.layout.l_2.a_3, verticalAlignment, composer);
            composer.V(-1323940314);
            int compositeKeyHash = composer.P;
            p1_2 localMap = composer.n();
            androidx.compose.ui.node.g_2.j0.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.f_2.b;
            final androidx.compose.runtime.internal.a content = s_2.l(borderModifier);
            // The node-building steps below run only when composer.a_3 is a d_2; otherwise e_2.D()
            // is called and the following throw null ends the function.
            if (!(composer.a_3 instanceof androidx.compose.runtime.d_2)) {
                e_2.D();
                throw null;
            }
            composer.Y();
            // composer.O decides between composer.m(nodeFactory) and composer.k0(). Both branches
            // continue into the same two w_2.w calls for the measure policy and the local map.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.k0();
            }
            w_2.w(composer, rowMeasurePolicy, androidx.compose.ui.node.f_2.f);
            w_2.w(composer, localMap, androidx.compose.ui.node.f_2.e);
            Function2 setCompositeKeyHash = androidx.compose.ui.node.f_2.g;
            // The composite key hash is emitted again when composer.O is true or when the value
            // from composer.K() differs from compositeKeyHash; otherwise that step is left out.
            if (composer.O || !io.sentry.util.a.j(composer.K(), Integer.valueOf(compositeKeyHash))) {
                ComposeHelpersKt.emitGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.compose.animation.i_2.w(0, content, new g2_2(composer), composer, 2058660585);
            j1_2 rowScope = j1_2.a;
            // A 12-wide spacer sits before, between and after the four children (indicator, title,
            // yearly price, monthly price), for five spacers in total.
            float spacing = 12;
            b_2.d(m1_2.t(companion, spacing), composer);
            SelectedPlanIndicatorView(borderPlan == BlackFridayOfferUIState$Plan.annual_with_bf, composer, 0);
            b_2.d(m1_2.t(companion, spacing), composer);
            // Each of the three text cells gets rowScope.b with the same 1.0f and true, so they
            // receive identical arguments.
            o_2 titleModifier = rowScope.b(companion, 1.0f, true);
            String titleText = e_2.Q(R.string.bf_title_year, composer);
            c0_2 titleStyle = ThemeKt.currentTypography(composer).planTitle;
            e8_2.b(titleText, titleModifier, 0L, 0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.h_2(5), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65020);
            b_2.d(m1_2.t(companion, spacing), composer);
            o_2 perYearModifier = rowScope.b(companion, 1.0f, true);
            // bf_title_per_year is formatted with pricePerYear as its only argument, and the
            // resource decides where that value appears.
            String perYearText = e_2.R(R.string.bf_title_per_year, new Object[]{blackFridayOfferUIState.pricePerYear}, composer);
            k_2 lineThrough = k_2.d;
            c0_2 captionStyle = ThemeKt.currentTypography(composer).caption;
            c0_2 perYearStyle = c0_2.a(0, 16646143, 0L, 0L, 0L, us.c_2.j(12), null, captionStyle, null, null, null, null);
            e8_2.b(perYearText, perYearModifier, 0L, 0L, null, null, null, 0L, lineThrough, new androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, perYearStyle, composer, 100663296, 0, 64764);
            b_2.d(m1_2.t(companion, spacing), composer);
            o_2 perMonthModifier = rowScope.b(companion, 1.0f, true);
            // The monthly line here uses priceWithDiscountPerMonth, whereas PowerUserPlanBlock
            // formats the same bf_title_per_month resource with pricePerMonth.
            String perMonthText = e_2.R(R.string.bf_title_per_month, new Object[]{blackFridayOfferUIState.priceWithDiscountPerMonth}, composer);
            c0_2 priceStyle = ThemeKt.currentTypography(composer).priceLabel;
            // The monthly price copies priceLabel with AppColors.accent and the same us.c_2.j(12)
            // value used for the yearly line.
            c0_2 perMonthStyle = c0_2.a(0, 16646142, AppColors.accent, 0L, 0L, us.c_2.j(12), null, priceStyle, null, null, null, null);
            e8_2.b(perMonthText, perMonthModifier, 0L, 0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, perMonthStyle, composer, 0, 0, 65020);
            b_2.d(m1_2.t(companion, spacing), composer);
            // Four composer.r calls with false, true, false, false follow the row content. Their
            // count and order pair with the V calls and the node start made before the content, in
            // the same pattern as ComposeHelpersKt.endGroups(composer, false, true, false, false)
            // used for the boxes.
            composer.r(false);
            composer.r(true);
            composer.r(false);
            composer.r(false);
        }
        // The restart object captures state, handleEvent and i in the same order the function
        // takes them.
        w1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new BlackFridayOfferDetailsInfoKt$BlackFridayOfferBlock$3(blackFridayOfferUIState, handleEvent, i);
        }
    }

    /**
     * Lays out the details section from top to bottom, with spacers of 12, 8, 2, 12, 24, 8 and 8
     * between the parts. Arguments arrive as i, composer, modifier, state, handleEvent, but the
     * bit groups are state (14), handleEvent (112) and modifier (896).
     */
    public static final void BlackFridayOfferDetailsInfo(final int i, j_2 composerParam, o_2 modifier, final BlackFridayOfferUIState state, final cr.j_2 handleEvent) {
        int dirty;
        io.sentry.util.a.p(state, "state");
        io.sentry.util.a.p(handleEvent, "handleEvent");
        io.sentry.util.a.p(modifier, "modifier");
        n_2 composer = (n_2) composerParam;
        composer.W(194615510);
        if ((i & 14) == 0) {
            dirty = (composer.f(state) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 112) == 0) {
            dirty |= composer.h(handleEvent) ? 32 : 16;
        }
        // The third group (mask 896) holds modifier, with 256 or 128 from composer.f(modifier).
        if ((i & 896) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        // Mask 731 spans bits 1, 2, 8, 16, 64, 128 and 512. It equals 146 (2 + 16 + 128) only when
        // each of the three groups holds exactly its lower flag, for example dirty = 146.
        if ((dirty & 731) == 146 && composer.z()) {
            composer.P();
        } else {
            float pillRadius = 100;
            // The discount badge clips modifier with a radius-100 shape, fills it with
            // badgeBackground and passes 10 and 4 to b_2.w. Its text is drawn in
            // AppColors.primaryText.
            final o_2 discountModifier = b_2.w(androidx.compose.foundation.i_2.f(g_2.b(modifier, h_2.b(pillRadius)), AppColors.badgeBackground), 10, 4);
            final long currentPrimaryTextColor = AppColors.primaryText;
            final c0_2 discountStyle = ThemeKt.currentTypography(composer).emphasis;
            // discountValuePercent is read once and used for both bf_offer_discount and
            // bf_offer_save, so the badge and the save pill always show the same number.
            final int discountValuePercent = state.discountValuePercent;
            String discountText = e_2.R(R.string.bf_offer_discount, new Object[]{Integer.valueOf(discountValuePercent)}, composer);
            e8_2.b(discountText, discountModifier, currentPrimaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, discountStyle, composer, 384, 0, 65528);
            float largeSpacing = 12;
            // Every spacer and text here is built on the caller's modifier rather than on l_2.b,
            // so whatever the caller put in modifier applies to each of them.
            b_2.d(m1_2.g(modifier, largeSpacing), composer);
            // textChanged = dirty >> 3 & 112 moves modifier's 256/128 down to 32/16, the slot for
            // the second argument of e8_2.b. For example, dirty with 256 set gives 32.
            int textChanged = dirty >> 3 & 112;
            // The title switches to bf_offer_title_last_chance only when
            // state.isExpiringPeriodStartDate is true; otherwise it uses bf_offer_title.
            e8_2.b(e_2.Q(state.isExpiringPeriodStartDate ? R.string.bf_offer_title_last_chance : R.string.bf_offer_title, composer), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ThemeKt.currentTypography(composer).title, composer, textChanged, 0, 65532);
            float mediumSpacing = 8;
            b_2.d(m1_2.g(modifier, mediumSpacing), composer);
            e8_2.b(e_2.Q(R.string.bf_offer_subtitle, composer), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ThemeKt.currentTypography(composer).subtitle, composer, textChanged, 0, 65532);
            float smallSpacing = 2;
            b_2.d(m1_2.g(modifier, smallSpacing), composer);
            // modifierChanged = dirty >> 6 & 14 moves modifier's bits into the first group: 256
            // becomes 4 and 128 becomes 2. It is used for calls that take modifier as their first
            // argument.
            int modifierChanged = (dirty >> 6) & 14;
            composer.V(733328855);
            // The box uses q8.h_2.c as its alignment and false as its second argument, and it
            // wraps the annual card and the save pill.
            k0 boxMeasurePolicy = p_2.c(q8.h_2.c, false, composer);
            composer.V(-1323940314);
            int compositeKeyHash = composer.P;
            p1_2 localMap = composer.n();
            androidx.compose.ui.node.g_2.j0.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.f_2.b;
            final androidx.compose.runtime.internal.a content = s_2.l(modifier);
            int boxChanged = (((modifierChanged << 3) & 112) << 9) & 7168 | 6;
            if (!(composer.a_3 instanceof androidx.compose.runtime.d_2)) {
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
            if (composer.O || !io.sentry.util.a.j(composer.K(), Integer.valueOf(compositeKeyHash))) {
                ComposeHelpersKt.emitGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.compose.animation.i_2.w((boxChanged >> 3) & 112, content, new g2_2(composer), composer, 2058660585);
            androidx.compose.foundation.layout.s_2 boxScope = androidx.compose.foundation.layout.s_2.a;
            // The state and handleEvent bits are passed through unshifted because
            // BlackFridayOfferBlock reads them in the same first and second groups.
            BlackFridayOfferBlock(state, handleEvent, composer, dirty & 14 | dirty & 112);
            // The save pill is aligned with q8.h_2.e inside the box, padded by largeSpacing
            // through b_2.z and filled with primaryText. That reverses the badge's colours, since
            // its caption text is AppColors.surface.
            o_2 saveModifier = b_2.w(androidx.compose.foundation.i_2.e(b_2.z(boxScope.b(l_2.b, q8.h_2.e), 0.0f, 0.0f, largeSpacing, 0.0f, 11), currentPrimaryTextColor, h_2.b(pillRadius)), 6, smallSpacing);
            String saveText = e_2.R(R.string.bf_offer_save, new Object[]{Integer.valueOf(discountValuePercent)}, composer);
            c0_2 captionStyle = ThemeKt.currentTypography(composer).caption;
            e8_2.b(saveText, saveModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c0_2.a(0, 16777214, AppColors.surface, 0L, 0L, 0L, null, captionStyle, null, null, null, null), composer, 0, 0, 65532);
            // Closes the box's groups in the order shown, matching the V calls and node start
            // above.
            ComposeHelpersKt.endGroups(composer, false, true, false, false);
            b_2.d(m1_2.g(modifier, largeSpacing), composer);
            // shiftedDirty = dirty << 3 repositions bits for PowerUserPlanBlock, whose groups are
            // modifier (14), state (112) and handleEvent (896). State's 4/2 becomes 32/16,
            // handleEvent's 32/16 becomes 256/128, and modifierChanged fills the modifier group.
            int shiftedDirty = dirty << 3;
            PowerUserPlanBlock(shiftedDirty & 896 | (shiftedDirty & 112 | modifierChanged), composer, modifier, state, handleEvent);
            b_2.d(m1_2.g(modifier, 24), composer);
            composer.V(1157296644);
            boolean continueChanged = composer.f(handleEvent);
            Object onContinue = composer.K();
            // The i_2.b value is read once and shared by the continue and cancel checks below.
            xe.a emptyValue = i_2.b;
            // As with the card clicks, a new BlackFridayOfferDetailsInfo$2$1 around handleEvent is
            // built only when composer.f(handleEvent) is true or onContinue is the i_2.b value.
            if (continueChanged || onContinue == emptyValue) {
                onContinue = new BlackFridayOfferDetailsInfoKt$BlackFridayOfferDetailsInfo$2$1(handleEvent);
                composer.h0(onContinue);
            }
            composer.r(false);
            // AccentActionButton gets the bf_continue resource, false, the continue wrapper, and
            // modifierChanged with 4 as its trailing ints.
            ComponentsKt.AccentActionButton(modifier, R.string.bf_continue, false, (Function0) onContinue, composer, modifierChanged, 4);
            b_2.d(m1_2.g(modifier, mediumSpacing), composer);
            composer.V(1157296644);
            boolean cancelChanged = composer.f(handleEvent);
            Object onCancel = composer.K();
            // The cancel wrapper follows the same rule, using its own
            // BlackFridayOfferDetailsInfo$3$1 class and composer.K() slot.
            if (cancelChanged || onCancel == emptyValue) {
                onCancel = new BlackFridayOfferDetailsInfoKt$BlackFridayOfferDetailsInfo$3$1(handleEvent);
                composer.h0(onCancel);
            }
            composer.r(false);
            ComponentsKt.CancelButton(modifier, (Function0) onCancel, composer, modifierChanged, 0);
            b_2.d(m1_2.g(modifier, mediumSpacing), composer);
            // Only the caption adds m1_2.f on top of modifier, and it uses the h_2(3) text-style
            // value also used by the plan rows' price texts.
            o_2 eligibleModifier = m1_2.f(modifier);
            e8_2.b(e_2.Q(R.string.bf_for_eligible, composer), eligibleModifier, 0L, 0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ThemeKt.currentTypography(composer).caption, composer, 0, 0, 65020);
        }
        // The restart object takes state, handleEvent, modifier, i, which differs from the
        // function's own parameter order.
        w1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new BlackFridayOfferDetailsInfoKt$BlackFridayOfferDetailsInfo$4(state, handleEvent, modifier, i);
        }
    }

    /**
     * Draws the header box. modifier gets a two-colour gradient from gradientStart to gradientEnd.
     * One of two note-and-image layouts follows, and a close icon is drawn last, so it comes after
     * the strips and the image in the box.
     */
    public static final void BlackFridayOfferTop(final o_2 modifier, final boolean isLastChance, final cr.j_2 handleEvent, j_2 composerParam, final int i) {
        int dirty;
        io.sentry.util.a.p(modifier, "modifier");
        io.sentry.util.a.p(handleEvent, "handleEvent");
        n_2 composer = (n_2) composerParam;
        composer.W(1644612373);
        if ((i & 14) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 112) == 0) {
            // isLastChance is a boolean, so its group (mask 112) is filled from composer.g with 32
            // or 16.
            dirty |= composer.g(isLastChance) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            dirty |= composer.h(handleEvent) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && composer.z()) {
            composer.P();
        } else {
            int brushMode = q_2.a_3;
            u_2[] gradientColors = new u_2[2];
            gradientColors[0] = new u_2(AppColors.gradientStart);
            gradientColors[1] = new u_2(AppColors.gradientEnd);
            // The gradient list holds exactly the two colours from gradientColors, and both
            // offsets are built with Float.POSITIVE_INFINITY in one coordinate.
            final o_2 backgroundModifier = androidx.compose.foundation.i_2.d(modifier, com.instabug.library.settings.a.E(l0.S(gradientColors), us.k_2.a(0.0f, Float.POSITIVE_INFINITY), us.k_2.a(Float.POSITIVE_INFINITY, 90.0f), 8));
            composer.V(733328855);
            k0 boxMeasurePolicy = p_2.c(q8.h_2.c, false, composer);
            composer.V(-1323940314);
            int compositeKeyHash = composer.P;
            p1_2 localMap = composer.n();
            androidx.compose.ui.node.g_2.j0.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.f_2.b;
            final androidx.compose.runtime.internal.a content = s_2.l(backgroundModifier);
            if (!(composer.a_3 instanceof androidx.compose.runtime.d_2)) {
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
            if (composer.O || !io.sentry.util.a.j(composer.K(), Integer.valueOf(compositeKeyHash))) {
                ComposeHelpersKt.emitGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.compose.animation.i_2.w(0, content, new g2_2(composer), composer, 2058660585);
            androidx.compose.foundation.layout.s_2 boxScope = androidx.compose.foundation.layout.s_2.a;
            l_2 companion = l_2.b;
            // Each branch is bracketed by its own composer.V key and composer.r(false), so
            // whichever branch runs stays balanced.
            if (isLastChance) {
                composer.V(-1307193340);
                // The first last-chance strip passes +6.0f to g_2.h and 80, -14 to b_2.s, then
                // applies noteBackground through u_2.b at 0.3f and g_2.a at 0.3f.
                o_2 rotatedModifier = b_2.s(g_2.h(companion, 6.0f), 80, -14);
                long noteBackground = AppColors.noteBackground;
                o_2 fadedStripModifier = androidx.compose.foundation.i_2.f(rotatedModifier, u_2.b(noteBackground, 0.3f));
                float stripPadding = 4;
                LastChangeBFNoteText(g_2.a(b_2.x(fadedStripModifier, 0.0f, stripPadding, 1), 0.3f), composer, 0);
                // The second strip is built with the same chain the regular branch uses for
                // BFNoteText: -6.0f, offsets -3 and -7, full noteBackground and vertical padding
                // 4.
                LastChangeBFNoteText(b_2.x(androidx.compose.foundation.i_2.f(b_2.s(g_2.h(b_2.z(m1_2.f(companion), 0.0f, 12, 0.0f, 0.0f, 13), -6.0f), -3, -7), noteBackground), 0.0f, stripPadding, 1), composer, 6);
                o_2 imageModifier = b_2.z(boxScope.b(companion, q8.h_2.g), 0.0f, 32, 0.0f, 0.0f, 13);
                // Both banner images pass an empty description and different drawable ids. Only
                // the last-chance image adds top padding of 32 under q8.h_2.g alignment.
                androidx.compose.foundation.i_2.c(us.c_2.r(2131231391, composer), "", imageModifier, null, null, 0.0f, null, composer, 56, 120);
                composer.r(false);
            } else {
                composer.V(-1307192391);
                BFNoteText(b_2.x(androidx.compose.foundation.i_2.f(b_2.s(g_2.h(b_2.z(m1_2.f(companion), 0.0f, 12, 0.0f, 0.0f, 13), -6.0f), -3, -7), AppColors.noteBackground), 0.0f, 4, 1), composer, 6);
                o_2 imageModifier = boxScope.b(companion, q8.h_2.j);
                androidx.compose.foundation.i_2.c(us.c_2.r(2131231392, composer), "", imageModifier, null, null, 0.0f, null, composer, 56, 120);
                composer.r(false);
            }
            // The close icon is aligned with q8.h_2.e in every case, after either branch.
            o_2 closeAlignModifier = boxScope.b(companion, q8.h_2.e);
            composer.V(1157296644);
            boolean changed = composer.f(handleEvent);
            // A BlackFridayOfferTop$1$1$1 around handleEvent replaces onClose only when
            // composer.f(handleEvent) is true or the value read is i_2.b.
            Object onClose = composer.K();
            if (changed || onClose == i_2.b) {
                onClose = new BlackFridayOfferTopKt$BlackFridayOfferTop$1$1$1(handleEvent);
                composer.h0(onClose);
            }
            composer.r(false);
            // b_2.v with 16 is applied after clickable, so it wraps the click target around the
            // icon.
            o_2 closeModifier = b_2.v(ComposeClickKt.clickable(closeAlignModifier, (Function0) onClose, true), 16);
            // The close icon is the only image here with a non-empty description, and it is given
            // retrofit2.a.g(5, AppColors.surface).
            androidx.compose.foundation.i_2.c(us.c_2.r(R.drawable.ic_close_dark_gray, composer), "Close Black Friday Offer", closeModifier, null, null, 0.0f, retrofit2.a.g(5, AppColors.surface), composer, 1572920, 56);
            ComposeHelpersKt.endGroups(composer, false, true, false, false);
        }
        w1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new BlackFridayOfferTopKt$BlackFridayOfferTop$2(modifier, isLastChance, handleEvent, i);
        }
    }

    /**
     * Builds the last-chance strip the same way as BFNoteText. The lead is bf_chance_title, and
     * each pair is bf_sale_title followed by bf_last_chance_title.
     */
    public static final void LastChangeBFNoteText(final o_2 modifier, j_2 composerParam, final int i) {
        io.sentry.util.a.p(modifier, "modifier");
        n_2 composer = (n_2) composerParam;
        composer.W(-1866446748);
        int dirty;
        if ((i & 14) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((dirty & 11) == 2 && composer.z()) {
            composer.P();
        } else {
            composer.V(-868404396);
            d_2 builder = new d_2();
            composer.V(-868404361);
            int leadStyle = builder.g(new x_2(AppColors.surface, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                // Unlike BFNoteText, the lead has no three-space prefix, only the five trailing
                // spaces.
                builder.c(e_2.Q(R.string.bf_chance_title, composer) + "     ");
            } finally {
                builder.e(leadStyle);
            }
            composer.r(false);
            // The lead title is followed by five repeated sale/last-chance segments
            for (int repeat = 0; repeat < 5; repeat++) {
                composer.V(-868404169);
                int saleStyle = builder.g(new x_2(AppColors.saleText, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                try {
                    builder.c(e_2.Q(R.string.bf_sale_title, composer) + "     ");
                } finally {
                    builder.e(saleStyle);
                }
                composer.r(false);
                int titleStyle = builder.g(new x_2(AppColors.surface, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                try {
                    builder.c(e_2.Q(R.string.bf_last_chance_title, composer) + "     ");
                } finally {
                    builder.e(titleStyle);
                }
            }
            // Again 11 segments, 1 lead and 5 pairs, are joined before builder.h() is called.
            final f_2 annotatedString = builder.h();
            composer.r(false);
            // The same dirty << 3 & 112 shift as in BFNoteText puts modifier's bits in the
            // second-argument group.
            e8_2.c(
                    annotatedString,
                    modifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    null,
                    ThemeKt.currentTypography(composer).emphasis,
                    composer,
                    112 & (dirty << 3),
                    3072,
                    122876);
        }
        // Stores a UtilsKt$LastChangeBFNoteText$2 capturing modifier and i when composer.t() is
        // not null.
        w1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new UtilsKt$LastChangeBFNoteText$2(modifier, i);
        }
    }

    /**
     * Draws the monthly counterpart of BlackFridayOfferBlock with the title bf_title_month and a
     * single price from pricePerMonth. There is no struck-through line, and four spacers surround
     * three children. The card starts from the caller's modifier instead of l_2.b padded by 10.
     */
    public static final void PowerUserPlanBlock(final int i, j_2 composerParam, final o_2 modifier, final BlackFridayOfferUIState state, final cr.j_2 handleEvent) {
        int dirty;
        n_2 composer = (n_2) composerParam;
        composer.W(-1819319528);
        // Groups here are modifier (14) and state (112), both from composer.f, then handleEvent
        // (896) from composer.h.
        if ((i & 14) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 112) == 0) {
            dirty |= composer.f(state) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            dirty |= composer.h(handleEvent) ? 256 : 128;
        }
        // The same 731/146 test as BlackFridayOfferDetailsInfo; for example dirty = 146 allows the
        // skip.
        if ((dirty & 731) == 146 && composer.z()) {
            composer.P();
        } else {
            float cornerRadius = 16;
            final o_2 clippedModifier = g_2.b(modifier, h_2.b(cornerRadius));
            composer.V(1157296644);
            boolean changed = composer.f(handleEvent);
            Object onClick = composer.K();
            if (changed || onClick == i_2.b) {
                onClick = new BlackFridayOfferDetailsInfoKt$PowerUserPlanBlock$1$1(handleEvent);
                composer.h0(onClick);
            }
            composer.r(false);
            final o_2 sizedModifier = m1_2.f(m1_2.g(ComposeClickKt.clickable(clippedModifier, (Function0) onClick, true), 48));
            // Highlighted only for monthly. If selectedPlan is neither monthly nor annual_with_bf,
            // both rows use surface and border.
            o_2 backgroundModifier = androidx.compose.foundation.i_2.e(sizedModifier, state.selectedPlan == BlackFridayOfferUIState$Plan.monthly ? AppColors.selectedBackground : AppColors.surface, h_2.b(cornerRadius));
            BlackFridayOfferUIState$Plan borderPlan = state.selectedPlan;
            o_2 borderModifier = androidx.compose.foundation.i_2.g(backgroundModifier, 1, borderPlan == BlackFridayOfferUIState$Plan.monthly ? AppColors.accent : AppColors.border, h_2.b(cornerRadius));
            androidx.compose.ui.f_2 verticalAlignment = q8.h_2.m;
            composer.V(693286680);
            k0 rowMeasurePolicy = h1_2.a(androidx.compose.foundation.layout.l_2.a_3, verticalAlignment, composer);
            composer.V(-1323940314);
            int compositeKeyHash = composer.P;
            p1_2 localMap = composer.n();
            androidx.compose.ui.node.g_2.j0.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.f_2.b;
            final androidx.compose.runtime.internal.a content = s_2.l(borderModifier);
            if (!(composer.a_3 instanceof androidx.compose.runtime.d_2)) {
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
            if (composer.O || !io.sentry.util.a.j(composer.K(), Integer.valueOf(compositeKeyHash))) {
                ComposeHelpersKt.emitGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.compose.animation.i_2.w(0, content, new g2_2(composer), composer, 2058660585);
            j1_2 rowScope = j1_2.a;
            l_2 companion = l_2.b;
            float spacing = 12;
            b_2.d(m1_2.t(companion, spacing), composer);
            // The indicator gets the same comparison as the border, so marker and outline always
            // agree.
            SelectedPlanIndicatorView(borderPlan == BlackFridayOfferUIState$Plan.monthly, composer, 0);
            b_2.d(m1_2.t(companion, spacing), composer);
            o_2 titleModifier = rowScope.b(companion, 1.0f, true);
            String titleText = e_2.Q(R.string.bf_title_month, composer);
            c0_2 titleStyle = ThemeKt.currentTypography(composer).planTitle;
            e8_2.b(titleText, titleModifier, 0L, 0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.h_2(5), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65020);
            b_2.d(m1_2.t(companion, spacing), composer);
            o_2 perMonthModifier = rowScope.b(companion, 1.0f, true);
            String perMonthText = e_2.R(R.string.bf_title_per_month, new Object[]{state.pricePerMonth}, composer);
            c0_2 priceStyle = ThemeKt.currentTypography(composer).priceLabel;
            c0_2 perMonthStyle = c0_2.a(0, 16646142, AppColors.accent, 0L, 0L, us.c_2.j(12), null, priceStyle, null, null, null, null);
            e8_2.b(perMonthText, perMonthModifier, 0L, 0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, perMonthStyle, composer, 0, 0, 65020);
            b_2.d(m1_2.t(companion, spacing), composer);
            // The same four composer.r calls as the annual row close the groups opened by the row
            // setup.
            composer.r(false);
            composer.r(true);
            composer.r(false);
            composer.r(false);
        }
        // The restart object captures modifier, state, handleEvent and i.
        w1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new BlackFridayOfferDetailsInfoKt$PowerUserPlanBlock$3(modifier, state, handleEvent, i);
        }
    }

    /**
     * Draws the plan marker from one boolean, checked with composer.g. The base is a box sized
     * with 16 through m1_2.t and m1_2.g, filled with surface and outlined 1 in border using a
     * radius-100 shape.
     */
    public static final void SelectedPlanIndicatorView(final boolean selected, j_2 composerParam, final int i) {
        int dirty;
        n_2 composer = (n_2) composerParam;
        composer.W(1660221790);
        if ((i & 14) == 0) {
            dirty = (composer.g(selected) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Mask 11 with result 2 means the only flag set is bit 2, for example dirty = 2 when
        // selected came in unflagged.
        if ((dirty & 11) == 2 && composer.z()) {
            composer.P();
        } else if (selected) {
            composer.V(-78800585);
            // Outer ring with a filled inner dot
            p_2.a(androidx.compose.foundation.i_2.e(b_2.v(androidx.compose.foundation.i_2.g(androidx.compose.foundation.i_2.e(m1_2.g(m1_2.t(l_2.b, 16), 16), AppColors.surface, h_2.b(100)), 1, AppColors.border, h_2.b(100)), 3), AppColors.accent, h_2.b(100)), composer, 0);
            composer.r(false);
        } else {
            composer.V(-78800059);
            // The unselected marker is the selected chain without the b_2.v padding of 3 and the
            // inner accent fill.
            p_2.a(androidx.compose.foundation.i_2.g(androidx.compose.foundation.i_2.e(m1_2.g(m1_2.t(l_2.b, 16), 16), AppColors.surface, h_2.b(100)), 1, AppColors.border, h_2.b(100)), composer, 0);
            composer.r(false);
        }
        // Stores a UtilsKt$SelectedPlanIndicatorView$1 capturing selected and i when composer.t()
        // is not null.
        w1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new UtilsKt$SelectedPlanIndicatorView$1(selected, i);
        }
    }
}
