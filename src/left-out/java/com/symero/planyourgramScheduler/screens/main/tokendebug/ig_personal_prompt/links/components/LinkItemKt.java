/*
 * Draws prompt links as tappable rows. IgPersonalReconnectPromptLinksContent passes the modifier
 * and a builder object to a lazy-list call; the builder holds the items, the callback and the
 * flags. LinkItem renders one row: a one-based number in a round badge, the item's title and
 * subtitle strings from resources, and a right arrow. Tapping the row runs a lambda built from
 * onLink and the item. Both functions end by storing an object that holds their own arguments on
 * the scope from composer.t(), so a later pass can call them again with the same inputs.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.components;

import androidx.compose.foundation.i_2;
import androidx.compose.foundation.layout.h1_2;
import androidx.compose.foundation.layout.j1_2;
import androidx.compose.foundation.layout.m1_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.material3.e8_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.draw.g_2;
import androidx.compose.ui.f_2;
import androidx.compose.ui.graphics.m_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.layout.k0;
import androidx.compose.ui.layout.s_2;
import androidx.compose.ui.o_2;
import androidx.compose.ui.text.c0_2;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.compose.ClickableKt;
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors;
import com.symero.planyourgramScheduler.screens._ui.theme.ThemeKt;
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.PromptLinkItem;

import alignment.Alignments;

import composeutils.ComposeResources;
import composeutils.ComposeSupport;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import shapes.RoundedShapes;

import java.util.List;

import unnamed.Outlines;

public abstract class LinkItemKt {
    public static final void IgPersonalReconnectPromptLinksContent(o_2 modifier, List linkItems, Function1 onLink,
            j_2 composerIn, int changed) {
        n_2 composer = (n_2) composerIn;
        composer.W(1323340823);
        // The bits of changed masked with 0xe are forwarded here, while the builder keeps its own
        // copy of the full changed value.
        androidx.compose.foundation.lazy.a.a(modifier, null, null, false, null, null, null, false,
                new LinkItemKt$IgPersonalReconnectPromptLinksContent$1(linkItems, onLink, changed), composer,
                changed & 0xe, 254);
        w1_2 scope = composer.t();
        // t() may return null, in which case no restart object is stored.
        if (scope != null) {
            scope.d = new LinkItemKt$IgPersonalReconnectPromptLinksContent$2(modifier, linkItems, onLink, changed);
        }
    }

    public static final void LinkItem(int index, PromptLinkItem item, Function1 onLink, j_2 composerIn, int changed) {
        n_2 composer = (n_2) composerIn;
        composer.W(-1462097510);
        // Bit flags recording which parameters changed since the last composition
        int dirty;
        // The masks 0xe, 0x70 and 0x380 are tested for index, item and onLink in turn. When a
        // group is zero, the composer is asked and one of two values is ORed in; for index, d()
        // gives 4 or 2.
        if ((changed & 0xe) == 0) {
            dirty = (composer.d(index) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(item) ? 32 : 16;
        }
        // The onLink check is folded inline. If the masked flags equal 146 and composer.z()
        // agrees, the drawing branch is not run and only P() is called; the restart object is
        // still registered below.
        if ((((changed & 0x380) == 0 ? dirty | (composer.h(onLink) ? 256 : 128) : dirty) & 0x2db) == 146
                && composer.z()) {
            composer.P();
        } else {
            l_2 base = l_2.b;
            o_2 heightModifier = m1_2.g(base, 66);
            // The same 16 radius shape is used for both the clip and the border, so the two follow
            // one outline.
            float cornerRadius = 16;
            o_2 clippedModifier = g_2.b(heightModifier, RoundedShapes.rounded(cornerRadius));
            float borderWidth = 1;
            long borderColor = AppColors.border;
            o_2 borderedModifier = i_2.g(clippedModifier, borderWidth, borderColor, RoundedShapes.rounded(cornerRadius));
            composer.V(511388516);
            // onClick is rebuilt only when onLink or item reports a change, or when the value read
            // back is the i_2.b marker. Otherwise the earlier lambda is reused, and the clickable
            // modifier keeps the same callback across passes.
            boolean invalid = composer.f(onLink) | composer.f(item);
            Object onClick = composer.K();
            if (invalid || onClick == androidx.compose.runtime.i_2.b) {
                onClick = new LinkItemKt$LinkItem$1$1(onLink, item);
                composer.h0(onClick);
            }
            composer.r(false);
            o_2 rowModifier = ClickableKt.clickable(borderedModifier, (Function0) onClick, true);
            f_2 verticalAlignment = Alignments.centerVertically;
            composer.V(693286680);
            // The row's children are placed with the given horizontal arrangement and centered
            // vertically.
            k0 rowPolicy = h1_2.a(androidx.compose.foundation.layout.l_2.a_3, verticalAlignment, composer);
            composer.V(-1323940314);
            int rowKeyHash = composer.P;
            p1_2 rowLocals = composer.n();
            androidx.compose.ui.node.g_2.j0.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.f_2.b;
            androidx.compose.runtime.internal.a rowContent = s_2.l(rowModifier);
            // hasApplier is computed once and checked again before the column node, because both
            // nodes rely on it.
            boolean hasApplier = composer.a_3 instanceof d_2;
            if (!hasApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.Y();
            // nodeFactory is passed only on the O branch; the other branch calls k0() instead.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.k0();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.f_2.f;
            w_2.w(composer, rowPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.f_2.e;
            w_2.w(composer, rowLocals, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.f_2.g;
            // The key hash is written when O is true or when the stored value differs from
            // rowKeyHash, so an unchanged hash is not written again.
            if (composer.O || !io.sentry.util.a.j(composer.K(), rowKeyHash)) {
                Outlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            androidx.compose.animation.i_2.w(0, rowContent, new g2_2(composer), composer, 2058660585);
            j1_2 rowScope = j1_2.a;
            // Fixed sizes along the row are 12 before the badge, a 20 badge, 8 before the text
            // column, then the arrow and a final 22.
            androidx.compose.foundation.layout.b_2.d(m1_2.t(base, 12), composer);
            float badgeSize = 20;
            // The badge applies the 20 size twice and is bordered with the row's width and color
            // on a rounded(100) shape. borderWidth is then passed as the second of the four float
            // arguments.
            o_2 badgeModifier = androidx.compose.foundation.layout.b_2.z(
                    i_2.g(m1_2.t(m1_2.g(base, badgeSize), badgeSize), borderWidth, borderColor,
                            RoundedShapes.rounded(100)),
                    0.0F, borderWidth, 0.0F, 0.0F, 13);
            // index is zero-based, so index 0 shows "1" and index 4 shows "5".
            String number = String.valueOf(index + 1);
            c0_2 numberBase = ThemeKt.typography(composer).caption;
            // The caption style is copied with AppColors.textPrimary as its color.
            c0_2 numberStyle = c0_2.a(0, 16777214, AppColors.textPrimary, 0L, 0L, 0L, null, numberBase, null, null,
                    null, null);
            e8_2.b(number, badgeModifier, 0L, 0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.h_2(3),
                    0L, 0, false, 0, 0, null, numberStyle, composer, 0, 0, 65020);
            androidx.compose.foundation.layout.b_2.d(m1_2.t(base, 8), composer);
            o_2 columnModifier = rowScope.b(base, 1.0F, true);
            composer.V(-483455358);
            k0 columnPolicy = v_2.a(androidx.compose.foundation.layout.l_2.c, Alignments.start, composer);
            composer.V(-1323940314);
            int columnKeyHash = composer.P;
            p1_2 columnLocals = composer.n();
            androidx.compose.runtime.internal.a columnContent = s_2.l(columnModifier);
            // The column repeats the row's node setup with its own policy, locals and key hash,
            // reusing nodeFactory and the three setter functions read for the row.
            if (!hasApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.Y();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.k0();
            }
            w_2.w(composer, columnPolicy, setMeasurePolicy);
            w_2.w(composer, columnLocals, setLocals);
            if (composer.O || !io.sentry.util.a.j(composer.K(), columnKeyHash)) {
                Outlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            androidx.compose.animation.i_2.w(0, columnContent, new g2_2(composer), composer, 2058660585);
            // Title and subtitle are looked up from the item's resource ids during each pass; the
            // subtitle uses the body style with size sp(12).
            e8_2.b(ComposeSupport.stringResource(item.titleRes, composer), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, ThemeKt.typography(composer).title, composer, 0, 0, 65534);
            androidx.compose.foundation.layout.b_2.d(m1_2.g(base, 4), composer);
            String subtitle = ComposeSupport.stringResource(item.subtitleRes, composer);
            c0_2 subtitleBase = ThemeKt.typography(composer).body;
            e8_2.b(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    c0_2.a(0, 16777213, 0L, ComposeResources.sp(12), 0L, 0L, null, subtitleBase, null, null, null,
                            null),
                    composer, 0, 0, 65534);
            // The column's groups are closed before the arrow, so the arrow and the final spacer
            // belong to the row, not the column.
            Outlines.endGroups(composer, false, true, false, false);
            m_2 arrowTint = retrofit2.a.g(5, AppColors.iconTint);
            i_2.c(ComposeResources.painterResource(R.drawable.ic_arrow_right_grey, composer), "Arrow right", null,
                    null, null, 0.0F, arrowTint, composer, 1572920, 60);
            androidx.compose.foundation.layout.b_2.d(m1_2.t(base, 22), composer);
            composer.r(false);
            composer.r(true);
            composer.r(false);
            composer.r(false);
        }
        w1_2 scope = composer.t();
        if (scope != null) {
            // Registered after either branch, so a skipped pass can still be rerun with the same
            // index, item, callback and flags.
            scope.d = new LinkItemKt$LinkItem$3(index, item, onLink, changed);
        }
    }
}
