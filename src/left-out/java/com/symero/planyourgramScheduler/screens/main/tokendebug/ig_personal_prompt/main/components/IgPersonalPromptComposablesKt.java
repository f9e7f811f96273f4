/*
 * Builds the Compose pieces of a reconnect prompt: a header with a two-color gradient, a header
 * image and a close icon; a content block with an action-required badge, a title and a subtitle
 * both formatted with the account name, and a dashed info item; and a reconnect button followed by
 * a cancel button. Each function turns its $changed bits into $dirty, skips its body when the skip
 * test passes, and finally stores a restart object holding its original arguments. The caller's
 * modifier is reused on several children rather than on one container, and the only remembered
 * state is the header's dismiss click handler.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.main.components;

import androidx.compose.foundation.i_2;
import androidx.compose.foundation.layout.a1_2;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.m1_2;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.material3.e8_2;
import androidx.compose.material3.j0_2;
import androidx.compose.material3.k0;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.graphics.q_2;
import androidx.compose.ui.graphics.u_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.layout.s_2;
import androidx.compose.ui.node.f_2;
import androidx.compose.ui.o_2;
import androidx.compose.ui.text.c0_2;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.compose.ComposeClickKt;
import com.symero.planyourgramScheduler.screens._ui.components.ComponentsKt;
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors;
import com.symero.planyourgramScheduler.screens._ui.theme.ThemeKt;

import functions.Function0;
import functions.Function2;

import shapes.RoundedShape;
import shapes.RoundedShapes;

import app.jalmeria.CollectionHelper;
import app.jalmeria.DBUtil;

import alignment.Alignments;

import options.BasePromptOption;

import collections.CollectionUtils;

import unnamed.ComposeHelpersKt;

public abstract class IgPersonalPromptComposablesKt {
    /**
     * Emits, in order, the reconnect button, an 8-unit spacer and the shared CancelButton;
     * onReconnectAccount and onCancel are handed straight to those buttons and never called here.
     */
    public static final void IgPersonalPromptButtons(o_2 modifier, Function0 onReconnectAccount, Function0 onCancel, j_2 composer, int $changed) {
        io.sentry.util.a.p(modifier, "modifier");
        io.sentry.util.a.p(onReconnectAccount, "onReconnectAccount");
        io.sentry.util.a.p(onCancel, "onCancel");
        n_2 $composer = (n_2) composer;
        $composer.W(1085250462);
        int $dirty = $changed;
        // Each parameter owns a 3-bit slot: modifier in bits 1-3 (mask 14), the second parameter
        // in bits 4-6 (112), the third in bits 7-9 (896); a slot the caller left at zero is filled
        // from a composer check, with the middle value (4, 32, 256) when the check is true and the
        // low value (2, 16, 128) otherwise.
        if (($changed & 14) == 0) {
            $dirty |= $composer.f(modifier) ? 4 : 2;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer.h(onReconnectAccount) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer.h(onCancel) ? 256 : 128;
        }
        // The body is skipped only when $dirty & 731 equals 146, meaning bit 0 is clear and every
        // slot holds its low value without its top bit, and z() is also true; for example $changed
        // 0 with all three checks false gives 2|16|128 = 146, while any true check puts 4, 32 or
        // 256 in that slot and forces the body to run.
        if ((($dirty & 731) ^ 146) != 0 || !$composer.z()) {
            o_2 buttonModifier = m1_2.f(m1_2.g(modifier, 44));
            a1_2 contentPadding = k0.a;
            j0_2 colors = k0.a(AppColors.buttonColor, AppColors.buttonColor, $composer);
            RoundedShape shape = RoundedShapes.percent(100);
            // The button takes onReconnectAccount as its first argument, so (($dirty >> 3) & 14)
            // moves that slot from bits 4-6 down to bits 1-3, e.g. 32 becomes 4; its content is
            // IgPersonalPromptLambdas.buttonsLambda.
            androidx.compose.material3.j_2.c(onReconnectAccount, buttonModifier, false, shape, colors, null, null, null, null, IgPersonalPromptLambdas.buttonsLambda, $composer, (($dirty >> 3) & 14) | 805306368, 484);
            b_2.d(m1_2.g(l_2.b, 8), $composer);
            // CancelButton gets the caller's modifier unchanged, and ($dirty >> 3) & 112 moves the
            // onCancel slot from bits 7-9 to bits 4-6, e.g. 256 becomes 32.
            ComponentsKt.CancelButton(modifier, onCancel, $composer, ($dirty & 14) | (($dirty >> 3) & 112), 0);
        } else {
            $composer.P();
        }
        w1_2 scope = $composer.t();
        if (scope != null) {
            // The stored object carries the same arguments and the original $changed rather than
            // $dirty; nothing is stored when t() returns null.
            scope.d = new IgPersonalPromptButtonsKt$IgPersonalPromptButtons$1(modifier, onReconnectAccount, onCancel, $changed);
        }
    }

    public static final void IgPersonalPromptContent(o_2 modifier, String name, Function0 onShowLinks, j_2 composer, int $changed) {
        io.sentry.util.a.p(modifier, "modifier");
        io.sentry.util.a.p(name, "name");
        io.sentry.util.a.p(onShowLinks, "onShowLinks");
        n_2 $composer = (n_2) composer;
        $composer.W(-2040201453);
        int $dirty = $changed;
        if (($changed & 14) == 0) {
            $dirty |= $composer.f(modifier) ? 4 : 2;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer.f(name) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer.h(onShowLinks) ? 256 : 128;
        }
        if ((($dirty & 731) ^ 146) != 0 || !$composer.z()) {
            // Only the badge uses this modifier: badgeBackground in a percent(100) rounded shape
            // via i_2.e, then b_2.w with 10 and 4.
            o_2 modifier2 = b_2.w(i_2.e(modifier, AppColors.badgeBackground, RoundedShapes.percent(100)), 10, 4);
            String actionRequired = DBUtil.stringResource(R.string.ig_personal_prompt_reconnect_action_required, $composer);
            c0_2 labelStyle = ThemeKt.currentTypography($composer).label;
            // The badge style is built from the theme label style with badgeText color and 13 sp.
            e8_2.b(actionRequired, modifier2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c0_2.a(0, 16777212, AppColors.badgeText, CollectionHelper.sp(13), 0L, 0L, null, labelStyle, null, null, null, null), $composer, 0, 0, 65532);
            b_2.d(m1_2.g(l_2.b, 12), $composer);
            // The title passes name as the single format argument; ($dirty << 3) & 112 moves the
            // modifier slot from bits 1-3 to bits 4-6 because modifier is the second argument
            // here, e.g. 4 becomes 32.
            e8_2.b(DBUtil.formattedStringResource(R.string.ig_personal_prompt_reconnect_title, new Object[]{name}, $composer), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ThemeKt.currentTypography($composer).title, $composer, ($dirty << 3) & 112, 0, 65532);
            b_2.d(m1_2.g(l_2.b, 8), $composer);
            e8_2.b(DBUtil.formattedStringResource(R.string.ig_personal_prompt_reconnect_subtitle, new Object[]{name}, $composer), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ThemeKt.currentTypography($composer).body, $composer, ($dirty << 3) & 112, 0, 65532);
            b_2.d(m1_2.g(l_2.b, 16), $composer);
            // InfoItem takes onShowLinks second, so ($dirty >> 3) & 112 moves its slot from bits
            // 7-9 to bits 4-6, e.g. 256 becomes 32.
            InfoItem(modifier, onShowLinks, $composer, ($dirty & 14) | (($dirty >> 3) & 112));
        } else {
            $composer.P();
        }
        w1_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new IgPersonalPromptContentKt$IgPersonalPromptContent$1(modifier, name, onShowLinks, $changed);
        }
    }

    public static final void IgPersonalPromptHeader(o_2 modifier, Function0 onDismiss, j_2 composer, int $changed) {
        io.sentry.util.a.p(modifier, "modifier");
        io.sentry.util.a.p(onDismiss, "onDismiss");
        n_2 $composer = (n_2) composer;
        $composer.W(-1786895622);
        int $dirty = $changed;
        if (($changed & 14) == 0) {
            $dirty |= $composer.f(modifier) ? 4 : 2;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer.h(onDismiss) ? 32 : 16;
        }
        // With two parameters the same test uses 91 and 18: the body is skipped only when both
        // slots hold 2 and 16 without top bits, bit 0 is clear, and z() is true.
        if ((($dirty & 91) ^ 18) != 0 || !$composer.z()) {
            int tileMode = q_2.a_3;
            // Two-color gradient background behind the header
            u_2[] gradientColors = new u_2[2];
            gradientColors[0] = new u_2(AppColors.gradientStart);
            gradientColors[1] = new u_2(AppColors.gradientEnd);
            o_2 modifier2 = i_2.d(modifier, com.instabug.library.settings.a.x(CollectionUtils.listOf(gradientColors)));
            $composer.V(733328855);
            androidx.compose.ui.layout.k0 measurePolicy = p_2.c(Alignments.defaultAlignment, false, $composer);
            $composer.V(-1323940314);
            int compositeKeyHash = $composer.P;
            p1_2 localMap = $composer.n();
            androidx.compose.ui.node.g_2.j0.getClass();
            Function0 factory = f_2.b;
            androidx.compose.runtime.internal.a materializer = s_2.l(modifier2);
            // Children are emitted only when this check passes; otherwise DBUtil.invalidApplier()
            // is called and throw null ends the method with a NullPointerException.
            if ($composer.a_3 instanceof d_2) {
                $composer.Y();
                if ($composer.O) {
                    $composer.m(factory);
                } else {
                    $composer.k0();
                }
                w_2.w($composer, measurePolicy, f_2.f);
                w_2.w($composer, localMap, f_2.e);
                Function2 keyHashSetter = f_2.g;
                // emitGroup runs when O is set or when the value read by K() differs from
                // compositeKeyHash, so an unchanged hash is not written again.
                if ($composer.O || !io.sentry.util.a.j($composer.K(), compositeKeyHash)) {
                    ComposeHelpersKt.emitGroup(compositeKeyHash, $composer, compositeKeyHash, keyHashSetter);
                }
                androidx.compose.animation.i_2.w(0, materializer, new g2_2($composer), $composer, 2058660585);
                androidx.compose.foundation.layout.s_2 $this$IgPersonalPromptHeader_u24lambda_u242_u24lambda_u240 = androidx.compose.foundation.layout.s_2.a;
                o_2 modifier3 = $this$IgPersonalPromptHeader_u24lambda_u242_u24lambda_u240.b(l_2.b, Alignments.imageAlignment);
                i_2.c(CollectionHelper.painterResource(R.drawable.instagram_header, $composer), "", modifier3, null, null, 0.0f, null, $composer, 56, 120);
                o_2 modifier4 = $this$IgPersonalPromptHeader_u24lambda_u242_u24lambda_u240.b(l_2.b, Alignments.closeAlignment);
                // Remembered dismiss handler, recreated only when onDismiss changes
                $composer.V(1157296644);
                boolean changed = $composer.f(onDismiss);
                Object onClick = $composer.K();
                // The handler is also built when the value read by K() is
                // androidx.compose.runtime.i_2.b, so the first composition creates one before any
                // reuse.
                if (changed || onClick == androidx.compose.runtime.i_2.b) {
                    onClick = new IgPersonalPromptHeaderKt$IgPersonalPromptHeader$1$1$1(onDismiss);
                    $composer.h0(onClick);
                }
                $composer.r(false);
                o_2 modifier5 = b_2.v(ComposeClickKt.clickable(modifier4, (Function0) onClick, true), 16);
                // Unlike the header image, whose description is an empty string, the close icon
                // carries "Close Screen" and a tint from AppColors.iconTint.
                i_2.c(CollectionHelper.painterResource(R.drawable.ic_close_dark_gray, $composer), "Close Screen", modifier5, null, null, 0.0f, retrofit2.a.g(5, AppColors.iconTint), $composer, 1572920, 56);
                ComposeHelpersKt.appendBooleans($composer, false, true, false, false);
            } else {
                DBUtil.invalidApplier();
                throw null;
            }
        } else {
            $composer.P();
        }
        w1_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new IgPersonalPromptHeaderKt$IgPersonalPromptHeader$2(modifier, onDismiss, $changed);
        }
    }

    /**
     * Helper for IgPersonalPromptContent with no argument checks; it hands function0 together with
     * $dirty to the lambda given to DashedInfoItem.
     */
    public static final void InfoItem(o_2 modifier, Function0 function0, j_2 composer, int $changed) {
        n_2 $composer = (n_2) composer;
        $composer.W(56150780);
        int $dirty = $changed;
        if (($changed & 14) == 0) {
            $dirty |= $composer.f(modifier) ? 4 : 2;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer.h(function0) ? 32 : 16;
        }
        if ((($dirty & 91) ^ 18) != 0 || !$composer.z()) {
            // The flags keep the modifier slot from $dirty and add 48 for the lambda argument,
            // which is created with key -1053855644.
            ComponentsKt.DashedInfoItem(modifier, BasePromptOption.composableLambda($composer, -1053855644, new IgPersonalPromptContentKt$InfoItem$1(function0, $dirty)), $composer, ($dirty & 14) | 48, 0);
        } else {
            $composer.P();
        }
        w1_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new IgPersonalPromptContentKt$InfoItem$2(modifier, function0, $changed);
        }
    }
}
