/*
 * Draws the pieces of a screen for choosing links to schedule: an empty-state title, a header with
 * back, cancel and save actions, a heading with a link count over five and a lazy list, a user
 * row, a media preview, numbered tag markers, and link, add and delete rows. User actions never
 * change anything here; each one goes to a handler object built around the caller's handleEvent
 * callback. Every function first packs its parameters into a dirty bitmask from changed and
 * defaults. It then either calls P() or lays out its content through the same node-building
 * sequence. At the end it stores in scope.d an object that captures its own arguments. The only
 * local state is a timestamp in the media preview and the cached handler objects.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components;

import androidx.compose.animation.i_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.h1_2;
import androidx.compose.foundation.layout.j1_2;
import androidx.compose.foundation.layout.m1_2;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.material3.e8_2;
import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.f_2;
import androidx.compose.ui.graphics.m_2;
import androidx.compose.ui.input.pointer.d0_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.layout.k0;
import androidx.compose.ui.layout.s_2;
import androidx.compose.ui.node.g_2;
import androidx.compose.ui.o_2;
import androidx.compose.ui.text.c0_2;
import androidx.compose.ui.text.style.h_2;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.compose.ComposeClickKt;
import com.symero.planyourgramScheduler.screens._ui.components.ComponentsKt;
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors;
import com.symero.planyourgramScheduler.screens._ui.theme.ThemeKt;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksUIState;

import cr.Function0;
import cr.Function2;

import java.util.List;
import java.util.Locale;

import kotlin.v_2;

import model.LinkEntry;
import model.LinkTag;

import app.jalmeria.e_2;

public abstract class LinktreeScheduleLinksListKt {
    /**
     * Shows one title whose text resource depends on isVideo. isVideo uses bits 1–3 of changed and
     * bit 0 of defaults, and modifier uses bits 4–6 and bit 1 of defaults.
     */
    public static final void LinktreeScheduleLinksEmptyState(boolean isVideo, o_2 modifier, j_2 composer, int changed, int defaults) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(553686035);
        int dirty;
        // A defaulted isVideo is marked with 6 and is not compared. If the caller left bits 1–3 at
        // zero, g(isVideo) picks 4 or 2. Otherwise the caller's bits are kept as they are.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(isVideo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // modifierDefault is non-zero only when bit 1 of defaults is set. The same flag is used
        // again below to swap in l_2.b.
        int modifierDefault = defaults & 2;
        o_2 actualModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        }
        // The mask 0x5b keeps bits 0, 1, 3, 4 and 6. For example, g false and f false give 2|16 =
        // 18, so the test passes. g true gives 4|16, which masks to 16, so the title is drawn.
        // Defaults (6 and 0x30) also mask to 2 and 16, so a defaulted slot counts like an
        // unchanged one.
        if ((dirty & 0x5b) == 18 && composerImpl.z()) {
            composerImpl.P();
        } else {
            // The default modifier is set only in this branch. On the P() path, actualModifier
            // keeps whatever was passed in, and scope.d captures that value.
            if (modifierDefault != 0) {
                actualModifier = l_2.b;
            }
            String title;
            // Each branch passes its own key to V before the string lookup and calls r(false)
            // after it, so the calls stay balanced whichever way isVideo goes.
            if (isVideo) {
                composerImpl.V(-1418185401);
                title = e_2.Q(R.string.schedule_links_empty_title_video, composerImpl);
                composerImpl.r(false);
            } else {
                composerImpl.V(-1418185309);
                title = e_2.Q(R.string.schedule_links_empty_title_image, composerImpl);
                composerImpl.r(false);
            }
            c0_2 bodyStyle = ThemeKt.currentTypography(composerImpl).body;
            // The style uses the current body typography as its base, and the value from
            // us.c_2.j(16) is the only new field filled in.
            c0_2 style = c0_2.a(0, 16777213, 0L, us.c_2.j(16), 0L, 0L, null, bodyStyle, null, null, null, null);
            // Only the modifier bits (dirty & 0x70) are forwarded, because the title string is
            // looked up here and is not one of the parameters.
            e8_2.b(title, actualModifier, 0L, 0L, null, null, null, 0L, null, new h_2(3), 0L, 0, false, 0, 0, null, style,
                    composerImpl, dirty & 0x70, 0, 65020);
        }
        // scope may be null, in which case nothing is stored. Otherwise the captured object keeps
        // the original changed and defaults, not dirty.
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new LinktreeScheduleLinksListKt$LinktreeScheduleLinksEmptyState$1(isVideo, actualModifier, changed, defaults);
        }
    }

    /**
     * Despite the declared order, canSave uses bits 1–3, modifier bits 4–6 and handleEvent bits
     * 7–9 of changed. Bits 0, 1 and 2 of defaults mark the same three parameters.
     */
    public static final void LinktreeScheduleLinksHeader(int changed, int defaults, j_2 composer, o_2 modifier, cr.j_2 handleEvent, boolean canSave) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(-69748184);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(canSave) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        o_2 actualModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        }
        // handleEvent is compared with h rather than f. A defaulted handleEvent is marked with
        // 0x180, which masks to 128 in the test below.
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.h(handleEvent) ? 256 : 128;
        }
        // The mask 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9. The value 146 is 2 + 16 + 128, so P()
        // is reached only when all three slots carry the low code or a default and z() is true.
        if ((dirty & 0x2db) == 146 && composerImpl.z()) {
            composerImpl.P();
        } else {
            l_2 companion = l_2.b;
            if (modifierDefault != 0) {
                actualModifier = companion;
            }
            float horizontalPadding = 16;
            // The row is built on actualModifier, so a caller's modifier wraps the whole header,
            // padding included.
            o_2 rowModifier = b_2.z(actualModifier, 4, horizontalPadding, horizontalPadding, 0.0F, 8);
            f_2 verticalAlignment = q8.h_2.m;
            composerImpl.V(693286680);
            k0 rowPolicy = h1_2.a(androidx.compose.foundation.layout.l_2.a_3, verticalAlignment, composerImpl);
            composerImpl.V(-1323940314);
            int keyHash = composerImpl.P;
            p1_2 localMap = composerImpl.n();
            g_2.j0.getClass();
            Function0 factory = androidx.compose.ui.node.f_2.b;
            androidx.compose.runtime.internal.a content = s_2.l(rowModifier);
            // Layout continues only while the a_3 field holds a d_2. Otherwise e_2.D() runs and
            // the method ends with a thrown exception. Every layout in this document repeats this
            // check.
            if (!(composerImpl.a_3 instanceof d_2)) {
                e_2.D();
                throw null;
            }
            composerImpl.Y();
            // The O flag chooses between m(factory) and k0(). After that, the measure policy and
            // local map are written the same way on both paths.
            if (composerImpl.O) {
                composerImpl.m(factory);
            } else {
                composerImpl.k0();
            }
            w_2.w(composerImpl, rowPolicy, androidx.compose.ui.node.f_2.f);
            w_2.w(composerImpl, localMap, androidx.compose.ui.node.f_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.f_2.g;
            // The key hash is written through unnamed.b_2.y only when O is set or the value
            // returned by K() differs from keyHash, so an unchanged hash is not written again.
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), keyHash)) {
                unnamed.b_2.y(keyHash, composerImpl, keyHash, setKeyHash);
            }
            i_2.w(0, content, new g2_2(composerImpl), composerImpl, 2058660585);
            j1_2 rowScope = j1_2.a;
            composerImpl.V(1157296644);
            // Back, cancel and save each get their own handler object, keyed only on handleEvent.
            // A new callback from the caller therefore replaces all three on the next call.
            boolean backChanged = composerImpl.f(handleEvent);
            Object onBack = composerImpl.K();
            xe.a emptySlot = androidx.compose.runtime.i_2.b;
            // If f reports no change and K() does not return emptySlot, the object from K() is
            // reused. Otherwise a new one is built and stored with h0, so a stable handleEvent
            // keeps the same instance across calls.
            if (backChanged || onBack == emptySlot) {
                onBack = new LinktreeScheduleLinksHeaderKt$LinktreeScheduleLinksHeader$1$1$1(handleEvent);
                composerImpl.h0(onBack);
            }
            composerImpl.r(false);
            // The back icon is always clickable (true is passed), and horizontalPadding is applied
            // around the clickable modifier.
            o_2 backModifier = b_2.v(ComposeClickKt.clickable(companion, (Function0) onBack, true), horizontalPadding);
            // The back icon has an empty content description.
            androidx.compose.foundation.i_2.c(us.c_2.r(R.drawable.ic_nav_back, composerImpl), "", backModifier, null, null,
                    0.0F, null, composerImpl, 56, 120);
            o_2 titleModifier = rowScope.b(companion, 1.0F, true);
            e8_2.b(e_2.Q(R.string.schedule_links_add_links_title, composerImpl), titleModifier, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, ThemeKt.currentTypography(composerImpl).headline,
                    composerImpl, 0, 0, 65532);
            long cancelBackground = AppColors.secondaryBackground;
            float pillRadius = 100;
            // The cancel pill takes secondaryBackground with a shape built from pillRadius 100.
            // The same shape value is passed both to the background call and to the outer g_2.b
            // call.
            o_2 cancelShape = androidx.compose.ui.draw.g_2.b(
                    androidx.compose.foundation.i_2.e(companion, cancelBackground, h0.h_2.b(pillRadius)),
                    h0.h_2.b(pillRadius));
            composerImpl.V(1157296644);
            boolean cancelChanged = composerImpl.f(handleEvent);
            Object onCancel = composerImpl.K();
            if (cancelChanged || onCancel == emptySlot) {
                onCancel = new LinktreeScheduleLinksHeaderKt$LinktreeScheduleLinksHeader$1$2$1(handleEvent);
                composerImpl.h0(onCancel);
            }
            composerImpl.r(false);
            // The cancel handler goes to clickable with true, so cancel never depends on canSave.
            o_2 cancelClickable = ComposeClickKt.clickable(cancelShape, (Function0) onCancel, true);
            float verticalPadding = 8;
            // The pill padding is horizontalPadding 16 and verticalPadding 8, applied after
            // clickable.
            o_2 cancelModifier = b_2.w(cancelClickable, horizontalPadding, verticalPadding);
            String cancelText = e_2.Q(R.string.cancel, composerImpl);
            c0_2 cancelStyle = ThemeKt.currentTypography(composerImpl).button;
            long primary = AppColors.primary;
            // The cancel label is the button typography recoloured with primary, so it reads as a
            // text button on the grey pill.
            e8_2.b(cancelText, cancelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    c0_2.a(0, 16777214, primary, 0L, 0L, 0L, null, cancelStyle, null, null, null, null), composerImpl, 0,
                    0, 65532);
            // A 12-wide spacer from m1_2.t separates the cancel and save pills.
            b_2.d(m1_2.t(companion, 12), composerImpl);
            // Save button is drawn dimmed and not clickable while saving is not possible
            o_2 saveShape = androidx.compose.ui.draw.g_2.b(androidx.compose.foundation.i_2.e(companion,
                    !canSave ? AppColors.primaryDisabled : primary, h0.h_2.b(pillRadius)), h0.h_2.b(pillRadius));
            composerImpl.V(1157296644);
            boolean saveChanged = composerImpl.f(handleEvent);
            Object onSave = composerImpl.K();
            if (saveChanged || onSave == emptySlot) {
                onSave = new LinktreeScheduleLinksHeaderKt$LinktreeScheduleLinksHeader$1$3$1(handleEvent);
                composerImpl.h0(onSave);
            }
            composerImpl.r(false);
            // canSave is the third argument of clickable here, where back and cancel pass true.
            // The background colour above also follows canSave, so the look and the clickability
            // change together.
            o_2 saveModifier = b_2.w(ComposeClickKt.clickable(saveShape, (Function0) onSave, canSave), horizontalPadding,
                    verticalPadding);
            String saveText = e_2.Q(R.string.save, composerImpl);
            c0_2 saveStyle = ThemeKt.currentTypography(composerImpl).button;
            // The save label always uses onPrimary. Only its background switches between primary
            // and primaryDisabled.
            e8_2.b(saveText, saveModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    c0_2.a(0, 16777214, AppColors.onPrimary, 0L, 0L, 0L, null, saveStyle, null, null, null, null),
                    composerImpl, 0, 0, 65532);
            // This closing call sequence matches the row opened at the start of the drawing branch
            // and must stay after the last child.
            unnamed.b_2.B(composerImpl, false, true, false, false);
        }
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            // The captured object gets canSave, actualModifier and handleEvent, together with the
            // caller's original changed and defaults.
            scope.d = new LinktreeScheduleLinksHeaderKt$LinktreeScheduleLinksHeader$2(canSave, actualModifier, handleEvent, changed, defaults);
        }
    }

    /**
     * Unlike the other functions, this one never calls P(): the heading row and the lazy list are
     * produced on every call. Bit 0 of defaults swaps in l_2.b for the modifier.
     */
    public static final void LinktreeScheduleLinksList(o_2 modifier, LinktreeScheduleLinksUIState uiState, cr.j_2 handleEvent, j_2 composer, int changed, int defaults) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(1760557559);
        l_2 companion = l_2.b;
        o_2 actualModifier;
        if ((defaults & 1) != 0) {
            actualModifier = companion;
        } else {
            actualModifier = modifier;
        }
        // Only bits 1–3 of changed, the modifier slot, are taken here to derive rowChanged.
        int modifierBits = changed & 0xe;
        composerImpl.V(693286680);
        k0 rowPolicy = h1_2.a(androidx.compose.foundation.layout.l_2.a_3, q8.h_2.l, composerImpl);
        composerImpl.V(-1323940314);
        int keyHash = composerImpl.P;
        p1_2 localMap = composerImpl.n();
        g_2.j0.getClass();
        Function0 factory = androidx.compose.ui.node.f_2.b;
        androidx.compose.runtime.internal.a content = s_2.l(actualModifier);
        // For any modifierBits from 0 to 14, shifting left by 3 and then by 9 moves its bits to
        // positions 13–15. The 0x1c00 mask clears those bits, so rowChanged always comes out as 6.
        int rowChanged = (modifierBits << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(composerImpl.a_3 instanceof d_2)) {
            e_2.D();
            throw null;
        }
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.m(factory);
        } else {
            composerImpl.k0();
        }
        w_2.w(composerImpl, rowPolicy, androidx.compose.ui.node.f_2.f);
        w_2.w(composerImpl, localMap, androidx.compose.ui.node.f_2.e);
        Function2 setKeyHash = androidx.compose.ui.node.f_2.g;
        if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), keyHash)) {
            unnamed.b_2.y(keyHash, composerImpl, keyHash, setKeyHash);
        }
        // Following from above, rowChanged >> 3 & 0x70 is 6 >> 3 & 0x70 = 0, so the first argument
        // here is always 0.
        i_2.w(rowChanged >> 3 & 0x70, content, new g2_2(composerImpl), composerImpl, 2058660585);
        // The heading text is placed with rowScope.b(companion, 1.0F, true), so the count text
        // follows it on the same line.
        o_2 titleModifier = j1_2.a.b(companion, 1.0F, true);
        e8_2.b(e_2.Q(R.string.schedule_links_your_links, composerImpl), titleModifier, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, ThemeKt.currentTypography(composerImpl).label, composerImpl, 0, 0, 65532);
        // Link count shown as "n/5"
        String count = uiState.links.size() + "/5";
        // The count uses uiState.links.size(), so three links read "3/5". A null links list would
        // throw here, before the list is built.
        c0_2 labelStyle = ThemeKt.currentTypography(composerImpl).label;
        // The count text has no modifier and uses the label typography recoloured with
        // secondaryText.
        e8_2.b(count, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                c0_2.a(0, 16777214, AppColors.secondaryText, 0L, 0L, 0L, null, labelStyle, null, null, null, null),
                composerImpl, 0, 0, 65534);
        // These four r calls close the heading row and must stay between the count text and the
        // list call. LinktreeScheduleLinksUser ends its row with the same sequence.
        composerImpl.r(false);
        composerImpl.r(true);
        composerImpl.r(false);
        composerImpl.r(false);
        // The list content comes from the LinktreeScheduleLinksList$2 object, which receives
        // uiState, actualModifier, handleEvent and the raw changed bits. The other arguments are
        // left null or false.
        androidx.compose.foundation.lazy.a.a(null, null, null, false, null, null, null, false,
                new LinktreeScheduleLinksListKt$LinktreeScheduleLinksList$2(uiState, actualModifier, handleEvent, changed),
                composerImpl, 0, 255);
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            // The captured object gets actualModifier rather than modifier, plus the original
            // changed and defaults.
            scope.d = new LinktreeScheduleLinksListKt$LinktreeScheduleLinksList$3(actualModifier, uiState, handleEvent, changed, defaults);
        }
    }

    /**
     * painter uses bits 1–3 of changed and handleEvent uses bits 4–6. The mask test below works
     * the same way as in LinktreeScheduleLinksEmptyState.
     */
    public static final void LinktreeScheduleLinksMedia(coil.compose.o_2 painter, cr.j_2 handleEvent, j_2 composer, int changed) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(1599678563);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.h(handleEvent) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composerImpl.z()) {
            composerImpl.P();
        } else {
            composerImpl.V(-492369756);
            // The timestamp holder is created only when K() returns emptySlot, and no key is
            // compared. It therefore keeps the time of first composition even when painter or
            // handleEvent changes later.
            Object timestampSlot = composerImpl.K();
            xe.a emptySlot = androidx.compose.runtime.i_2.b;
            if (timestampSlot == emptySlot) {
                long currentTimeMillis = System.currentTimeMillis();
                int initMarker = androidx.compose.runtime.b_2.b;
                // The holder is a ParcelableSnapshotMutableLongState that starts at
                // System.currentTimeMillis(). It is stored with h0 so later calls read it back
                // through K().
                timestampSlot = new ParcelableSnapshotMutableLongState(currentTimeMillis);
                composerImpl.h0(timestampSlot);
            }
            composerImpl.r(false);
            c1_2 timestamp = (c1_2) timestampSlot;
            l_2 companion = l_2.b;
            FillElement fill = m1_2.c;
            float radius = 12;
            // The box fills through m1_2.c. The shape from radius 12 is used both for g_2.b and
            // for the surface-coloured background, so the corners match.
            o_2 boxModifier = androidx.compose.foundation.i_2.e(androidx.compose.ui.draw.g_2.b(fill, h0.h_2.b(radius)),
                    AppColors.surface, h0.h_2.b(radius));
            composerImpl.V(733328855);
            k0 boxPolicy = p_2.c(q8.h_2.c, false, composerImpl);
            composerImpl.V(-1323940314);
            int keyHash = composerImpl.P;
            p1_2 localMap = composerImpl.n();
            g_2.j0.getClass();
            Function0 factory = androidx.compose.ui.node.f_2.b;
            androidx.compose.runtime.internal.a content = s_2.l(boxModifier);
            if (!(composerImpl.a_3 instanceof d_2)) {
                e_2.D();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.m(factory);
            } else {
                composerImpl.k0();
            }
            w_2.w(composerImpl, boxPolicy, androidx.compose.ui.node.f_2.f);
            w_2.w(composerImpl, localMap, androidx.compose.ui.node.f_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.f_2.g;
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), keyHash)) {
                unnamed.b_2.y(keyHash, composerImpl, keyHash, setKeyHash);
            }
            i_2.w(0, content, new g2_2(composerImpl), composerImpl, 2058660585);
            androidx.compose.foundation.layout.s_2 boxScope = androidx.compose.foundation.layout.s_2.a;
            // The value read from painter.n decides what is drawn. A coil.compose.g_2 value shows
            // the rotating indicator, a coil.compose.h_2 value shows the image, and any other
            // value draws nothing inside the box.
            coil.compose.i_2 state = (coil.compose.i_2) painter.n.getValue();
            boolean isLoading = state instanceof coil.compose.g_2;
            androidx.compose.ui.g_2 alignment = q8.h_2.g;
            if (isLoading) {
                composerImpl.V(-1270451013);
                // The indicator is aligned with q8.h_2.g through boxScope.b. It does not use
                // painter, so it can appear before the image is ready.
                ComponentsKt.RotatingShapeProgressIndicator(boxScope.b(companion, alignment), composerImpl, 0);
                composerImpl.r(false);
            } else if (state instanceof coil.compose.h_2) {
                composerImpl.V(-1270450854);
                // The image starts from m1_2.d applied to the aligned companion, so both branches
                // share the same alignment.
                o_2 imageBase = m1_2.d(boxScope.b(companion, alignment));
                int painterBits = dirty & 0xe;
                composerImpl.V(511388516);
                // The two results are joined with | rather than ||, so f runs for both keys on
                // every pass. The positioning handler is rebuilt when either painter or
                // handleEvent changes.
                boolean positionKeysChanged = composerImpl.f(painter) | composerImpl.f(handleEvent);
                Object onPositioned = composerImpl.K();
                if (positionKeysChanged || onPositioned == emptySlot) {
                    onPositioned = new LinktreeScheduleLinksMediaKt$LinktreeScheduleLinksMedia$1$1$1(painter, handleEvent);
                    composerImpl.h0(onPositioned);
                }
                composerImpl.r(false);
                // The positioning handler goes to s_2.m before the pointer input is added, so both
                // wrap the same imageBase.
                o_2 positionedModifier = s_2.m(imageBase, (cr.j_2) onPositioned);
                v_2 pointerKey = v_2.a;
                composerImpl.V(511388516);
                // The pointer handler is keyed on the timestamp holder and handleEvent, not on
                // painter. It receives the holder itself, so it can read the value stored at first
                // composition.
                boolean pointerKeysChanged = composerImpl.f(timestamp) | composerImpl.f(handleEvent);
                Object pointerHandler = composerImpl.K();
                if (pointerKeysChanged || pointerHandler == emptySlot) {
                    pointerHandler = new LinktreeScheduleLinksMediaKt$LinktreeScheduleLinksMedia$1$2$1(timestamp, handleEvent, null);
                    composerImpl.h0(pointerHandler);
                }
                composerImpl.r(false);
                // The image passes an empty content description, d0_2.a with v_2.a as its key, and
                // layout.h_2.b. Only the painter bits from dirty are forwarded in the flags.
                androidx.compose.foundation.i_2.c(painter, "", d0_2.a(positionedModifier, pointerKey, (Function2) pointerHandler),
                        null, androidx.compose.ui.layout.h_2.b, 0.0F, null, composerImpl, painterBits | 0x6030, 104);
                composerImpl.r(false);
            } else {
                // The fallback branch still passes its own key to V and calls r(false), so all
                // three branches leave the calls balanced.
                composerImpl.V(-1270447859);
                composerImpl.r(false);
            }
            // This closes the box on every path through the state check.
            unnamed.b_2.B(composerImpl, false, true, false, false);
        }
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new LinktreeScheduleLinksMediaKt$LinktreeScheduleLinksMedia$2(painter, handleEvent, changed);
        }
    }

    /**
     * modifier uses bits 1–3, linktreeUser bits 4–6 and handleEvent bits 7–9. There is no defaults
     * parameter, so none of the three can be defaulted.
     */
    public static final void LinktreeScheduleLinksUser(o_2 modifier, String linktreeUser, cr.j_2 handleEvent, j_2 composer, int changed) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(1253049077);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.f(linktreeUser) ? 32 : 16;
        }
        // The handleEvent bits are folded in only inside this test and are never stored back into
        // dirty. The 0x2db/146 check works as in LinktreeScheduleLinksHeader.
        if ((((changed & 0x380) == 0 ? dirty | (composerImpl.h(handleEvent) ? 256 : 128) : dirty) & 0x2db) == 146
                && composerImpl.z()) {
            composerImpl.P();
        } else {
            // The row is built outward from the caller's modifier: m1_2.f, then a surface
            // background with radius 12, then a 1-wide accent border on the same shape, then 2.
            o_2 filled = m1_2.f(modifier);
            long surface = AppColors.surface;
            float radius = 12;
            o_2 background = androidx.compose.foundation.i_2.e(filled, surface, h0.h_2.b(radius));
            long accent = AppColors.accent;
            o_2 rowModifier = b_2.v(ComposeClickKt.border(background, accent, h0.h_2.b(radius), 1), 2);
            f_2 verticalAlignment = q8.h_2.m;
            composerImpl.V(693286680);
            k0 rowPolicy = h1_2.a(androidx.compose.foundation.layout.l_2.a_3, verticalAlignment, composerImpl);
            composerImpl.V(-1323940314);
            int keyHash = composerImpl.P;
            p1_2 localMap = composerImpl.n();
            g_2.j0.getClass();
            Function0 factory = androidx.compose.ui.node.f_2.b;
            androidx.compose.runtime.internal.a content = s_2.l(rowModifier);
            if (!(composerImpl.a_3 instanceof d_2)) {
                e_2.D();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.m(factory);
            } else {
                composerImpl.k0();
            }
            w_2.w(composerImpl, rowPolicy, androidx.compose.ui.node.f_2.f);
            w_2.w(composerImpl, localMap, androidx.compose.ui.node.f_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.f_2.g;
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), keyHash)) {
                unnamed.b_2.y(keyHash, composerImpl, keyHash, setKeyHash);
            }
            i_2.w(0, content, new g2_2(composerImpl), composerImpl, 2058660585);
            j1_2 rowScope = j1_2.a;
            l_2 companion = l_2.b;
            // Leading spacing is 6, then a 16-sized linktree icon, then 10 before the label.
            b_2.d(m1_2.t(companion, 6), composerImpl);
            o_2 iconModifier = m1_2.p(companion, 16);
            androidx.compose.foundation.i_2.c(us.c_2.r(R.drawable.ic_linktree, composerImpl), "", iconModifier, null, null,
                    0.0F, null, composerImpl, 440, 120);
            b_2.d(m1_2.t(companion, 10), composerImpl);
            // The fixed label is the body typography in primary, with us.c_2.j(12) and
            // us.c_2.j(20) as its two filled-in values.
            String postingTo = e_2.Q(R.string.schedule_links_posting_to, composerImpl);
            c0_2 postingStyle = ThemeKt.currentTypography(composerImpl).body;
            e8_2.b(postingTo, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    c0_2.a(0, 16646140, AppColors.primary, us.c_2.j(12), 0L, us.c_2.j(20), null, postingStyle, null, null,
                    null, null), composerImpl, 0, 0, 65534);
            float spacing = 4;
            b_2.d(m1_2.t(companion, spacing), composerImpl);
            // The user text gets rowScope.b(companion, 1.0F, true) plus spacing, so the switch
            // label stays after it at the end of the row.
            o_2 userModifier = b_2.x(rowScope.b(companion, 1.0F, true), 0.0F, spacing, 1);
            composerImpl.V(511388516);
            // This handler is keyed on handleEvent and linktreeUser, so a different user name
            // gives a new handler that captures the new name.
            boolean userKeysChanged = composerImpl.f(handleEvent) | composerImpl.f(linktreeUser);
            Object onUserClick = composerImpl.K();
            xe.a emptySlot = androidx.compose.runtime.i_2.b;
            if (userKeysChanged || onUserClick == emptySlot) {
                onUserClick = new LinktreeScheduleLinksUserKt$LinktreeScheduleLinksUser$1$1$1(handleEvent, linktreeUser);
                composerImpl.h0(onUserClick);
            }
            composerImpl.r(false);
            // Tapping the user name uses clickableWithoutRipple, while the switch label below uses
            // clickable with true.
            o_2 userClickable = ComposeClickKt.clickableWithoutRipple(userModifier, (Function0) onUserClick);
            // e_2.R fills the user string resource with linktreeUser as its only argument. The
            // resource decides where the name appears.
            String userText = e_2.R(R.string.schedule_links_linktree_user, new Object[]{linktreeUser}, composerImpl);
            c0_2 userStyle = ThemeKt.currentTypography(composerImpl).body;
            e8_2.b(userText, userClickable, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    c0_2.a(0, 16646140, accent, us.c_2.j(12), 0L, us.c_2.j(20), null, userStyle, null, null, null, null),
                    composerImpl, 0, 3120, 55292);
            b_2.d(m1_2.t(companion, spacing), composerImpl);
            // The switch label is clipped to the radius-12 shape after padding it by 4.
            o_2 switchShape = androidx.compose.ui.draw.g_2.b(b_2.v(companion, spacing), h0.h_2.b(radius));
            composerImpl.V(1157296644);
            boolean switchChanged = composerImpl.f(handleEvent);
            Object onSwitch = composerImpl.K();
            if (switchChanged || onSwitch == emptySlot) {
                // The switch handler captures only handleEvent, so a changed user name does not
                // rebuild it.
                onSwitch = new LinktreeScheduleLinksUserKt$LinktreeScheduleLinksUser$1$2$1(handleEvent);
                composerImpl.h0(onSwitch);
            }
            composerImpl.r(false);
            o_2 switchModifier = ComposeClickKt.clickable(switchShape, (Function0) onSwitch, true);
            String switchText = e_2.Q(R.string.schedule_links_switch, composerImpl);
            c0_2 switchStyle = ThemeKt.currentTypography(composerImpl).button;
            e8_2.b(switchText, switchModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    c0_2.a(0, 16646142, accent, 0L, 0L, us.c_2.j(20), null, switchStyle, null, null, null, null),
                    composerImpl, 0, 0, 65532);
            // The closing spacer mirrors the 4 spacing before the switch, so it sits between the
            // switch and the border.
            b_2.d(m1_2.t(companion, spacing), composerImpl);
            composerImpl.r(false);
            composerImpl.r(true);
            composerImpl.r(false);
            composerImpl.r(false);
        }
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            // The captured object gets the original modifier, linktreeUser, handleEvent and
            // changed.
            scope.d = new LinktreeScheduleLinksUserKt$LinktreeScheduleLinksUser$2(modifier, linktreeUser, handleEvent, changed);
        }
    }

    /**
     * Draws one tag as a 48-sized accent pill showing its number, positioned by a block built from
     * the tag. Touch input goes to a pointer handler built from handleEvent and tag.
     */
    public static final void LinktreeTagItem(LinkTag tag, cr.j_2 handleEvent, j_2 composer, int changed) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(-1228035467);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(tag) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // As in LinktreeScheduleLinksUser, the handleEvent bits join dirty only inside the test.
        // 0x5b and 18 cover the tag and handleEvent slots.
        if ((((changed & 0x70) == 0 ? dirty | (composerImpl.h(handleEvent) ? 32 : 16) : dirty) & 0x5b) == 18
                && composerImpl.z()) {
            composerImpl.P();
        } else {
            l_2 companion = l_2.b;
            composerImpl.V(1157296644);
            // The offset block depends only on tag, so a new handleEvent does not rebuild it.
            boolean tagChanged = composerImpl.f(tag);
            Object offsetBlock = composerImpl.K();
            xe.a emptySlot = androidx.compose.runtime.i_2.b;
            if (tagChanged || offsetBlock == emptySlot) {
                offsetBlock = new LinktreeScheduleLinksTagsKt$LinktreeTagItem$1$1(tag);
                composerImpl.h0(offsetBlock);
            }
            composerImpl.r(false);
            // The block goes to b_2.r first and the size 48 after it. Any offset therefore moves
            // the whole pill, including its touch area.
            o_2 sized = m1_2.p(b_2.r(companion, (cr.j_2) offsetBlock), 48);
            v_2 pointerKey = v_2.a;
            composerImpl.V(511388516);
            // The pointer handler is keyed on handleEvent and tag, and gets null as its third
            // constructor argument.
            boolean pointerKeysChanged = composerImpl.f(handleEvent) | composerImpl.f(tag);
            Object pointerHandler = composerImpl.K();
            if (pointerKeysChanged || pointerHandler == emptySlot) {
                pointerHandler = new LinktreeScheduleLinksTagsKt$LinktreeTagItem$2$1(handleEvent, tag, null);
                composerImpl.h0(pointerHandler);
            }
            composerImpl.r(false);
            // The padding of 12 comes after the pointer input, so it sits inside the area that
            // receives touches.
            o_2 padded = b_2.v(d0_2.a(sized, pointerKey, (Function2) pointerHandler), 12);
            long accent = AppColors.accent;
            float pillRadius = 100;
            // An accent background and a 1-wide onPrimary border share the pill shape built from
            // 100.
            o_2 boxModifier = androidx.compose.foundation.i_2.g(
                    androidx.compose.foundation.i_2.e(padded, accent, h0.h_2.b(pillRadius)), 1, AppColors.onPrimary,
                    h0.h_2.b(pillRadius));
            composerImpl.V(733328855);
            k0 boxPolicy = p_2.c(q8.h_2.c, false, composerImpl);
            composerImpl.V(-1323940314);
            int keyHash = composerImpl.P;
            p1_2 localMap = composerImpl.n();
            g_2.j0.getClass();
            Function0 factory = androidx.compose.ui.node.f_2.b;
            androidx.compose.runtime.internal.a content = s_2.l(boxModifier);
            if (!(composerImpl.a_3 instanceof d_2)) {
                e_2.D();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.m(factory);
            } else {
                composerImpl.k0();
            }
            w_2.w(composerImpl, boxPolicy, androidx.compose.ui.node.f_2.f);
            w_2.w(composerImpl, localMap, androidx.compose.ui.node.f_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.f_2.g;
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), keyHash)) {
                unnamed.b_2.y(keyHash, composerImpl, keyHash, setKeyHash);
            }
            i_2.w(0, content, new g2_2(composerImpl), composerImpl, 2058660585);
            o_2 numberModifier = androidx.compose.foundation.layout.s_2.a.b(companion, q8.h_2.g);
            c0_2 badgeStyle = ThemeKt.currentTypography(composerImpl).badge;
            // The number is the zero-based index plus one, so a tag with index 0 shows "1" and
            // index 4 shows "5".
            String number = String.valueOf(tag.index + 1);
            e8_2.b(number, numberModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle,
                    composerImpl, 0, 0, 65532);
            unnamed.b_2.B(composerImpl, false, true, false, false);
        }
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            // The captured object gets tag, handleEvent and changed, so the same tag is drawn
            // again with its original bits.
            scope.d = new LinktreeScheduleLinksTagsKt$LinktreeTagItem$4(tag, handleEvent, changed);
        }
    }

    /**
     * Draws every tag in the given order, each through LinktreeTagItem with the same handleEvent.
     * An empty list draws nothing but still stores the captured object in scope.d.
     */
    public static final void LinktreeTagItems(List tags, cr.j_2 handleEvent, j_2 composer, int changed) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(-774171812);
        // The raw List is cast to List<LinkTag>, so an element of another type fails at this line.
        for (LinkTag tag : (List<LinkTag>) tags) {
            // changed & 0x70 keeps only bits 4–6, which hold handleEvent's slot in both functions.
            // Each tag's slot bits are therefore zero, and every tag is compared with f.
            LinktreeTagItem(tag, handleEvent, composerImpl, changed & 0x70);
        }
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new LinktreeScheduleLinksTagsKt$LinktreeTagItems$2(tags, handleEvent, changed);
        }
    }

    /**
     * Draws a 48-tall bordered row with a plus icon and an upper-cased add label. A tap calls the
     * handler built from handleEvent.
     */
    public static final void AddNewLinkItem(o_2 modifier, cr.j_2 handleEvent, j_2 composer, int changed) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(-408162846);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x70) == 0 ? dirty | (composerImpl.h(handleEvent) ? 32 : 16) : dirty) & 0x5b) == 18
                && composerImpl.z()) {
            composerImpl.P();
        } else {
            // The caller's modifier is wrapped by m1_2.g with 48 and then m1_2.f before the border
            // is added.
            o_2 sized = m1_2.f(m1_2.g(modifier, 48));
            long accent = AppColors.accent;
            float radius = 12;
            // A 1-wide accent border and g_2.b share the radius-12 shape, so the border and the
            // outer bound line up.
            o_2 bordered = androidx.compose.ui.draw.g_2.b(androidx.compose.foundation.i_2.g(sized, 1, accent, h0.h_2.b(radius)),
                    h0.h_2.b(radius));
            composerImpl.V(1157296644);
            boolean handlerChanged = composerImpl.f(handleEvent);
            Object onAdd = composerImpl.K();
            // The handler is rebuilt when f reports handleEvent as changed or K() returns the
            // emptySlot value from androidx.compose.runtime.i_2.b.
            if (handlerChanged || onAdd == androidx.compose.runtime.i_2.b) {
                onAdd = new LinktreeScheduleLinksListKt$AddNewLinkItem$1$1(handleEvent);
                composerImpl.h0(onAdd);
            }
            composerImpl.r(false);
            o_2 boxModifier = ComposeClickKt.clickable(bordered, (Function0) onAdd, true);
            // i_2.m receives the keys and q8.h_2.g in one call and returns the box measure policy,
            // in place of separate V calls and p_2.c.
            k0 boxPolicy = i_2.m(composerImpl, 733328855, q8.h_2.g, false, composerImpl, -1323940314);
            int keyHash = composerImpl.P;
            p1_2 localMap = composerImpl.n();
            g_2.j0.getClass();
            Function0 factory = androidx.compose.ui.node.f_2.b;
            androidx.compose.runtime.internal.a content = s_2.l(boxModifier);
            // validApplier is computed once and checked again for the inner row, since the a_3
            // field is read only here.
            boolean validApplier = composerImpl.a_3 instanceof d_2;
            if (!validApplier) {
                e_2.D();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.m(factory);
            } else {
                composerImpl.k0();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.f_2.f;
            w_2.w(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.f_2.e;
            w_2.w(composerImpl, localMap, setLocalMap);
            Function2 setKeyHash = androidx.compose.ui.node.f_2.g;
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), keyHash)) {
                unnamed.b_2.y(keyHash, composerImpl, keyHash, setKeyHash);
            }
            // unnamed.b_2.z starts the box content and then the inner row key. The row below is
            // therefore built inside the box.
            unnamed.b_2.z(0, content, new g2_2(composerImpl), composerImpl, 2058660585, 693286680);
            l_2 companion = l_2.b;
            k0 rowPolicy = h1_2.a(androidx.compose.foundation.layout.l_2.a_3, q8.h_2.l, composerImpl);
            composerImpl.V(-1323940314);
            int rowKeyHash = composerImpl.P;
            p1_2 rowLocalMap = composerImpl.n();
            // The inner row uses the plain companion modifier, so the size, border and click stay
            // on the outer box.
            androidx.compose.runtime.internal.a rowContent = s_2.l(companion);
            if (!validApplier) {
                e_2.D();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.m(factory);
            } else {
                composerImpl.k0();
            }
            w_2.w(composerImpl, rowPolicy, setMeasurePolicy);
            w_2.w(composerImpl, rowLocalMap, setLocalMap);
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), rowKeyHash)) {
                unnamed.b_2.y(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            i_2.w(0, rowContent, new g2_2(composerImpl), composerImpl, 2058660585);
            // The plus icon has an empty content description and no modifier.
            androidx.compose.foundation.i_2.c(us.c_2.r(R.drawable.ic_rounded_plus, composerImpl), "", null, null, null, 0.0F,
                    null, composerImpl, 56, 124);
            b_2.d(m1_2.t(companion, 8), composerImpl);
            // Locale.ROOT keeps the upper-casing independent of the device language. Under a
            // Turkish locale, for example, "i" would otherwise become a dotted capital.
            String addText = e_2.Q(R.string.schedule_links_add_another_link, composerImpl).toUpperCase(Locale.ROOT);
            e8_2.b(addText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    c0_2.a(0, 16777214, accent, 0L, 0L, 0L, null, ThemeKt.currentTypography(composerImpl).label, null, null,
                    null, null), composerImpl, 0, 0, 65534);
            // Two identical closing calls are needed: the first ends the inner row and the second
            // ends the box.
            unnamed.b_2.B(composerImpl, false, true, false, false);
            unnamed.b_2.B(composerImpl, false, true, false, false);
        }
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new LinktreeScheduleLinksListKt$AddNewLinkItem$3(modifier, handleEvent, changed);
        }
    }

    /**
     * Draws a 48-tall clickable box with an upper-cased delete label in the error colour. Unlike
     * AddNewLinkItem, it has no border and no icon.
     */
    public static final void DeleteLinksItem(o_2 modifier, cr.j_2 handleEvent, j_2 composer, int changed) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(1205024617);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x70) == 0 ? dirty | (composerImpl.h(handleEvent) ? 32 : 16) : dirty) & 0x5b) == 18
                && composerImpl.z()) {
            composerImpl.P();
        } else {
            // The shape uses radius 12 on the caller's modifier after m1_2.g with 48 and m1_2.f.
            o_2 shape = androidx.compose.ui.draw.g_2.b(m1_2.f(m1_2.g(modifier, 48)), h0.h_2.b(12));
            composerImpl.V(1157296644);
            boolean handlerChanged = composerImpl.f(handleEvent);
            Object onDelete = composerImpl.K();
            // The delete handler depends only on handleEvent, so it is kept while the caller
            // passes the same callback.
            if (handlerChanged || onDelete == androidx.compose.runtime.i_2.b) {
                onDelete = new LinktreeScheduleLinksListKt$DeleteLinksItem$1$1(handleEvent);
                composerImpl.h0(onDelete);
            }
            composerImpl.r(false);
            o_2 boxModifier = ComposeClickKt.clickable(shape, (Function0) onDelete, true);
            k0 boxPolicy = i_2.m(composerImpl, 733328855, q8.h_2.g, false, composerImpl, -1323940314);
            int keyHash = composerImpl.P;
            p1_2 localMap = composerImpl.n();
            g_2.j0.getClass();
            Function0 factory = androidx.compose.ui.node.f_2.b;
            androidx.compose.runtime.internal.a content = s_2.l(boxModifier);
            if (!(composerImpl.a_3 instanceof d_2)) {
                e_2.D();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.m(factory);
            } else {
                composerImpl.k0();
            }
            w_2.w(composerImpl, boxPolicy, androidx.compose.ui.node.f_2.f);
            w_2.w(composerImpl, localMap, androidx.compose.ui.node.f_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.f_2.g;
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), keyHash)) {
                unnamed.b_2.y(keyHash, composerImpl, keyHash, setKeyHash);
            }
            // Here content is called directly with a new g2_2 and 0, followed by V(2058660585),
            // where other functions pass both to i_2.w.
            content.invoke(new g2_2(composerImpl), composerImpl, Integer.valueOf(0));
            composerImpl.V(2058660585);
            c0_2 labelStyle = ThemeKt.currentTypography(composerImpl).label;
            // The label typography is recoloured with AppColors.error. No other field of the style
            // changes.
            c0_2 style = c0_2.a(0, 16777214, AppColors.error, 0L, 0L, 0L, null, labelStyle, null, null, null, null);
            // This uses the same Locale.ROOT upper-casing as the add label.
            String deleteText = e_2.Q(R.string.schedule_links_delete_links, composerImpl).toUpperCase(Locale.ROOT);
            e8_2.b(deleteText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl,
                    0, 0, 65534);
            unnamed.b_2.B(composerImpl, false, true, false, false);
        }
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new LinktreeScheduleLinksListKt$DeleteLinksItem$3(modifier, handleEvent, changed);
        }
    }

    /**
     * Draws one link as a bordered, clickable row: a numbered badge, then title and description,
     * then an arrow. A tap calls a handler that captures handleEvent and the link.
     */
    public static final void LinkItem(o_2 modifier, LinkEntry link, cr.j_2 handleEvent, j_2 composer, int changed) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(1592571499);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.f(link) ? 32 : 16;
        }
        // modifier, link and handleEvent use bits 1–3, 4–6 and 7–9. handleEvent is compared with
        // h, and its bits are used only inside this test.
        if ((((changed & 0x380) == 0 ? dirty | (composerImpl.h(handleEvent) ? 256 : 128) : dirty) & 0x2db) == 146
                && composerImpl.z()) {
            composerImpl.P();
        } else {
            float borderWidth = 1;
            // A link whose enabled field is false gets an error-coloured border, and every other
            // link gets outline. Both use the same 1 width and radius 12.
            long borderColor = link.enabled ? AppColors.outline : AppColors.error;
            float radius = 12;
            o_2 bordered = androidx.compose.ui.draw.g_2.b(
                    androidx.compose.foundation.i_2.g(modifier, borderWidth, borderColor, h0.h_2.b(radius)),
                    h0.h_2.b(radius));
            composerImpl.V(511388516);
            // The handler is keyed on handleEvent and link, so replacing the LinkEntry gives a new
            // handler that captures the new entry.
            boolean keysChanged = composerImpl.f(handleEvent) | composerImpl.f(link);
            Object onClick = composerImpl.K();
            if (keysChanged || onClick == androidx.compose.runtime.i_2.b) {
                onClick = new LinktreeScheduleLinksListKt$LinkItem$1$1(handleEvent, link);
                composerImpl.h0(onClick);
            }
            composerImpl.r(false);
            // radius 12 also serves as the padding here, applied after clickable so that it lies
            // inside the row's clickable bounds.
            o_2 rowModifier = b_2.v(ComposeClickKt.clickable(bordered, (Function0) onClick, true), radius);
            f_2 verticalAlignment = q8.h_2.m;
            composerImpl.V(693286680);
            k0 rowPolicy = h1_2.a(androidx.compose.foundation.layout.l_2.a_3, verticalAlignment, composerImpl);
            composerImpl.V(-1323940314);
            int keyHash = composerImpl.P;
            p1_2 localMap = composerImpl.n();
            g_2.j0.getClass();
            Function0 factory = androidx.compose.ui.node.f_2.b;
            androidx.compose.runtime.internal.a content = s_2.l(rowModifier);
            // validApplier is read once and checked again before the badge box and the column.
            boolean validApplier = composerImpl.a_3 instanceof d_2;
            if (!validApplier) {
                e_2.D();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.m(factory);
            } else {
                composerImpl.k0();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.f_2.f;
            w_2.w(composerImpl, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.f_2.e;
            w_2.w(composerImpl, localMap, setLocalMap);
            Function2 setKeyHash = androidx.compose.ui.node.f_2.g;
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), keyHash)) {
                unnamed.b_2.y(keyHash, composerImpl, keyHash, setKeyHash);
            }
            i_2.w(0, content, new g2_2(composerImpl), composerImpl, 2058660585);
            j1_2 rowScope = j1_2.a;
            l_2 companion = l_2.b;
            // The badge is a 24-sized accent background with a shape built from 100.
            o_2 badgeModifier = androidx.compose.foundation.i_2.e(m1_2.p(companion, 24), AppColors.accent, h0.h_2.b(100));
            composerImpl.V(733328855);
            k0 boxPolicy = p_2.c(q8.h_2.c, false, composerImpl);
            composerImpl.V(-1323940314);
            int boxKeyHash = composerImpl.P;
            p1_2 boxLocalMap = composerImpl.n();
            androidx.compose.runtime.internal.a boxContent = s_2.l(badgeModifier);
            if (!validApplier) {
                e_2.D();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.m(factory);
            } else {
                composerImpl.k0();
            }
            w_2.w(composerImpl, boxPolicy, setMeasurePolicy);
            w_2.w(composerImpl, boxLocalMap, setLocalMap);
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), boxKeyHash)) {
                unnamed.b_2.y(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
            }
            i_2.w(0, boxContent, new g2_2(composerImpl), composerImpl, 2058660585);
            o_2 numberModifier = androidx.compose.foundation.layout.s_2.a.b(companion, q8.h_2.g);
            c0_2 badgeStyle = ThemeKt.currentTypography(composerImpl).badge;
            // The badge shows link.index plus one, so index 2 displays "3".
            String number = String.valueOf(link.index + 1);
            e8_2.b(number, numberModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle,
                    composerImpl, 0, 0, 65532);
            // This closes the badge box before the 8 spacer, so the spacer becomes a sibling in
            // the row.
            unnamed.b_2.B(composerImpl, false, true, false, false);
            b_2.d(m1_2.t(companion, 8), composerImpl);
            // The column is placed with rowScope.b(companion, 1.0F, true), so the arrow after it
            // stays at the row's end.
            o_2 columnModifier = rowScope.b(companion, 1.0F, true);
            composerImpl.V(-483455358);
            k0 columnPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.l_2.c, q8.h_2.o,
                    composerImpl);
            composerImpl.V(-1323940314);
            int columnKeyHash = composerImpl.P;
            p1_2 columnLocalMap = composerImpl.n();
            androidx.compose.runtime.internal.a columnContent = s_2.l(columnModifier);
            if (!validApplier) {
                e_2.D();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.m(factory);
            } else {
                composerImpl.k0();
            }
            w_2.w(composerImpl, columnPolicy, setMeasurePolicy);
            w_2.w(composerImpl, columnLocalMap, setLocalMap);
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), columnKeyHash)) {
                unnamed.b_2.y(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            // unnamed.b_2.z starts the column content and passes 1804213468 for the conditional
            // title block below.
            unnamed.b_2.z(0, columnContent, new g2_2(composerImpl), composerImpl, 2058660585, 1804213468);
            // The title line is shown only when the link has a title
            String title = link.title;
            // A null title and an empty title are treated alike. For example, a title of "" skips
            // both the title text and the 4-tall spacer below it.
            if (!(title == null || title.length() == 0)) {
                String titleText = link.title;
                c0_2 titleBase = ThemeKt.currentTypography(composerImpl).bodyStrong;
                // The title uses bodyStrong recoloured with primary, with us.c_2.j(14) as its
                // other filled-in value.
                c0_2 titleStyle = c0_2.a(0, 16777212, AppColors.primary, us.c_2.j(14), 0L, 0L, null, titleBase, null, null,
                        null, null);
                e8_2.b(titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle,
                        composerImpl, 0, 3120, 55294);
                // The 4-tall spacer separates the title from the description and exists only when
                // a title is drawn.
                b_2.d(m1_2.g(companion, 4), composerImpl);
            }
            // This r(false) runs whether or not the title was drawn, so the calls stay balanced in
            // both cases.
            composerImpl.r(false);
            String description = link.description;
            // A null description becomes "", so the description text is always emitted, even when
            // it is empty.
            String descriptionText = description == null ? "" : description;
            c0_2 bodyStyle = ThemeKt.currentTypography(composerImpl).body;
            e8_2.b(descriptionText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    c0_2.a(0, 16777214, AppColors.secondaryText, 0L, 0L, 0L, null, bodyStyle, null, null, null, null),
                    composerImpl, 0, 3120, 55294);
            unnamed.b_2.B(composerImpl, false, true, false, false);
            // An 18-wide spacer separates the text column from the arrow.
            b_2.d(m1_2.t(companion, 18), composerImpl);
            // The arrow tint comes from retrofit2.a.g with 5 and AppColors.primary.
            m_2 tint = retrofit2.a.g(5, AppColors.primary);
            // Unlike the other icons, the arrow has the content description "Arrow right".
            androidx.compose.foundation.i_2.c(us.c_2.r(R.drawable.ic_arrow_right_grey, composerImpl), "Arrow right", null,
                    null, null, 0.0F, tint, composerImpl, 1572920, 60);
            b_2.d(m1_2.t(companion, 10), composerImpl);
            // These four r calls end the row the same way as in LinktreeScheduleLinksList and
            // LinktreeScheduleLinksUser.
            composerImpl.r(false);
            composerImpl.r(true);
            composerImpl.r(false);
            composerImpl.r(false);
        }
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            // The captured object gets modifier, link, handleEvent and the original changed bits.
            scope.d = new LinktreeScheduleLinksListKt$LinkItem$3(modifier, link, handleEvent, changed);
        }
    }
}
