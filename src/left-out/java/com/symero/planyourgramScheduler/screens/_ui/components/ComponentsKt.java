/*
 * Five composable functions follow one pattern. Each takes a Composer and a changed bit set; the
 * two buttons and DashedInfoItem also take a defaults bit set. Each folds per-parameter change
 * state into a local dirty int and skips its body when that state shows no change and
 * composerImpl.z() returns true. Each ends by storing an object built from its arguments in the
 * scope from composerImpl.t(), when one is returned. AccentActionButton and CancelButton call the
 * same j_2.c with different colours, enabled values and content; DashedInfoItem places a drawable,
 * a gap and caller content inside a decorated modifier, and LoadingWithFullScreenShadow places
 * RotatingShapeProgressIndicator inside a container built from consumeClicks and AppColors.shadow.
 */
package com.symero.planyourgramScheduler.screens._ui.components;

import androidx.compose.foundation.i_2;
import androidx.compose.foundation.layout.a1_2;
import androidx.compose.foundation.layout.h1_2;
import androidx.compose.foundation.layout.j1_2;
import androidx.compose.foundation.layout.m1_2;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.material3.j0_2;
import androidx.compose.material3.k0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.l_2;
import androidx.compose.ui.layout.s_2;
import androidx.compose.ui.node.f_2;
import androidx.compose.ui.node.g_2;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.compose.ComposeClickKt;
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors;

import cr.Function0;
import cr.Function2;
import cr.m_2;

import h0.h_2;

import app.jalmeria.c_2;
import app.jalmeria.e_2;

public abstract class ComponentsKt {
    /**
     * Each parameter owns a 3-bit slot in changed and dirty: modifier at mask 14, textRes at 112,
     * enabled at 896 and onClick at 7168. A set defaults bit (1, 2, 4, 8 in that order) marks a
     * parameter the caller left out and forces its slot to 6, 48, 384 or 3072. Otherwise, if the
     * caller left the slot at zero, the composer is asked about the value: true writes the higher
     * code (4, 32, 256, 2048) and false the lower (2, 16, 128, 1024).
     */
    public static final void AccentActionButton(Modifier modifier, int textRes, boolean enabled, Function0 onClick, Composer composer, int changed, int defaults) {
        io.sentry.util.a.p(onClick, "onClick");
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(-1425166456);
        int modifierDefaulted = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.d(textRes) ? 32 : 16;
        }
        int enabledDefaulted = defaults & 4;
        if (enabledDefaulted != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.g(enabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.h(onClick) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 plus each slot's lower and top bit, and 1170 is 2+16+128+1024, so the
        // body is skipped only when every slot has its lower bit set, no top bit or bit 0 is set,
        // and composerImpl.z() is true. A defaulted slot (6) masks to 2 and still allows a skip,
        // but a slot answered true (4) masks to 0 and forces the body to run.
        if ((dirty & 5851) == 1170 && composerImpl.z()) {
            composerImpl.P();
        } else {
            // Defaults are applied only on the drawing path, so on a skip currentModifier and
            // enabled keep the incoming values that the stored object at the end receives.
            if (modifierDefaulted != 0) {
                currentModifier = l_2.b;
            }
            if (enabledDefaulted != 0) {
                enabled = true;
            }
            // Same m1_2.g with 44, then m1_2.f chain as CancelButton, so both buttons get
            // identical modifier steps.
            Modifier buttonModifier = m1_2.f(m1_2.g(currentModifier, 44));
            a1_2 contentPadding = k0.a;
            long accent = AppColors.accent;
            j0_2 colors = k0.a(accent, accent, composerImpl);
            // The flags for j_2.c are rebuilt from dirty. (dirty >> 9) & 14 moves onClick's slot
            // from bits 10 to 12 down to bits 1 to 3, because onClick is the first argument here;
            // for example, 1024 >> 9 = 2. dirty & 896 keeps enabled's slot in place as the third
            // argument. The content object from uj.a.m captures textRes and dirty.
            androidx.compose.material3.j_2.c(onClick, buttonModifier, enabled, h_2.b(100), colors, null, null, null, null, uj.a.m(composerImpl, 822431128, new ButtonKt$AccentActionButton$1(textRes, dirty)), composerImpl, ((dirty >> 9) & 14) | 805306368 | (dirty & 896), 480);
        }
        // Reached on both the skipped and the drawing path; the stored object gets the original
        // changed and defaults, not dirty.
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ButtonKt$AccentActionButton$2(currentModifier, textRes, enabled, onClick, changed, defaults);
        }
    }

    /**
     * Two slots: modifier at mask 14 with defaults bit 1, and onClick at mask 112 with defaults
     * bit 2. It builds AccentActionButton's modifier chain and shape, but uses
     * AppColors.cancelButton for both colour arguments, a literal false as the third argument, and
     * ButtonLambdas.accentLambda where AccentActionButton passes its text content.
     */
    public static final void CancelButton(Modifier modifier, Function0 onClick, Composer composer, int changed, int defaults) {
        io.sentry.util.a.p(onClick, "onClick");
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(1240393921);
        int modifierDefaulted = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.h(onClick) ? 32 : 16;
        }
        // 91 is 1+2+8+16+64 and 18 is 2+16. For example, a defaulted modifier (6) and an onClick
        // answered false (16) give 22, and 22 & 91 = 18, so the body is skipped when
        // composerImpl.z() is true.
        if ((dirty & 91) == 18 && composerImpl.z()) {
            composerImpl.P();
        } else {
            if (modifierDefaulted != 0) {
                currentModifier = l_2.b;
            }
            Modifier buttonModifier = m1_2.f(m1_2.g(currentModifier, 44));
            a1_2 contentPadding = k0.a;
            long cancelButton = AppColors.cancelButton;
            j0_2 colors = k0.a(cancelButton, cancelButton, composerImpl);
            // (dirty >> 3) & 14 moves onClick's slot from bits 4 to 6 down to the first slot; for
            // example, an onClick answered true gives 32 >> 3 = 4.
            androidx.compose.material3.j_2.c(onClick, buttonModifier, false, h_2.b(100), colors, null, null, null, null, ButtonLambdas.accentLambda, composerImpl, ((dirty >> 3) & 14) | 805306368, 484);
        }
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ButtonKt$CancelButton$1(currentModifier, onClick, changed, defaults);
        }
    }

    /**
     * Slots as in CancelButton: modifier at 14 with defaults bit 1, content at 112 with defaults
     * bit 2. content is called through invoke with a row scope, the composer and flags.
     */
    public static final void DashedInfoItem(Modifier modifier, m_2 content, Composer composer, int changed, int defaults) {
        io.sentry.util.a.p(content, "content");
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(-273512073);
        int modifierDefaulted = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.h(content) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && composerImpl.z()) {
            composerImpl.P();
        } else {
            // companion serves both as the default modifier and as the base for the gap after the
            // drawable.
            l_2 companion = l_2.b;
            if (modifierDefaulted != 0) {
                currentModifier = companion;
            }
            Modifier filledModifier = m1_2.f(currentModifier);
            long infoBackground = AppColors.infoBackground;
            float cornerRadius = 12;
            // The 12 radius feeds both the i_2.e call with AppColors.infoBackground and the
            // dashedBorder call with AppColors.accent and width argument 1, so fill and outline
            // share one shape size; change cornerRadius rather than either call.
            Modifier borderedModifier = ComposeClickKt.dashedBorder(i_2.e(filledModifier, infoBackground, h_2.b(cornerRadius)), AppColors.accent, h_2.b(cornerRadius), 1);
            float spacing = 8;
            // spacing (8) is used twice: as the first padding argument here, next to 6, and as the
            // gap after the drawable.
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.w(borderedModifier, spacing, 6);
            // From this V call to the four r calls at the end, the sequence matches
            // LoadingWithFullScreenShadow's, differing only in the first key and the measure
            // policy; keep both in the same order when editing.
            composerImpl.V(693286680);
            androidx.compose.ui.layout.k0 measurePolicy = h1_2.a(androidx.compose.foundation.layout.l_2.a_3, q8.h_2.l, composerImpl);
            composerImpl.V(-1323940314);
            int compositeKeyHash = composerImpl.P;
            p1_2 localMap = composerImpl.n();
            g_2.j0.getClass();
            Function0 nodeFactory = f_2.b;
            androidx.compose.runtime.internal.a skippableUpdate = s_2.l(paddedModifier);
            // If composerImpl.a_3 is not a d_2, e_2.D() runs, and should it return, throw null
            // raises a NullPointerException, so nothing below executes.
            if (!(composerImpl.a_3 instanceof d_2)) {
                e_2.D();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.k0();
            }
            w_2.w(composerImpl, measurePolicy, f_2.f);
            w_2.w(composerImpl, localMap, f_2.e);
            Function2 setCompositeKeyHash = f_2.g;
            // The key hash goes to unnamed.b_2.y only when O is true or the value from
            // composerImpl.K() differs from compositeKeyHash.
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), compositeKeyHash)) {
                unnamed.b_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.compose.animation.i_2.w(0, skippableUpdate, new g2_2(composerImpl), composerImpl, 2058660585);
            j1_2 rowScope = j1_2.a;
            // Order is fixed: the ic_info_product_tag drawable with text "Info", then b_2.d with
            // spacing, then content.
            i_2.c(c_2.r(R.drawable.ic_info_product_tag, composerImpl), "Info", null, null, null, 0.0f, null, composerImpl, 56, 124);
            androidx.compose.foundation.layout.b_2.d(m1_2.t(companion, spacing), composerImpl);
            // 6 fills bits 1 to 3 for rowScope, and dirty & 112 passes content's own slot through
            // in bits 4 to 6; for example, content answered false gives 16 | 6 = 22.
            content.invoke(rowScope, composerImpl, (dirty & 112) | 6);
            composerImpl.r(false);
            composerImpl.r(true);
            composerImpl.r(false);
            composerImpl.r(false);
        }
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new InfoItemKt$DashedInfoItem$2(currentModifier, content, changed, defaults);
        }
    }

    /**
     * With no defaults parameter, modifier must always be supplied; its single slot is at mask 14.
     */
    public static final void LoadingWithFullScreenShadow(Modifier modifier, Composer composer, int changed) {
        int dirty;
        io.sentry.util.a.p(modifier, "modifier");
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(1930482078);
        if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.f(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // 11 is 1+2+8: f(modifier) answered false gives dirty 2, and 2 & 11 = 2, so the body is
        // skipped when z() is true.
        if ((dirty & 11) == 2 && composerImpl.z()) {
            composerImpl.P();
        } else {
            // consumeClicks is applied to the caller's modifier before i_2.f adds
            // AppColors.shadow.
            Modifier shadowModifier = i_2.f(ComposeClickKt.consumeClicks(modifier), AppColors.shadow);
            composerImpl.V(733328855);
            androidx.compose.ui.layout.k0 measurePolicy = p_2.c(q8.h_2.c, false, composerImpl);
            composerImpl.V(-1323940314);
            int compositeKeyHash = composerImpl.P;
            p1_2 localMap = composerImpl.n();
            g_2.j0.getClass();
            Function0 nodeFactory = f_2.b;
            androidx.compose.runtime.internal.a skippableUpdate = s_2.l(shadowModifier);
            if (!(composerImpl.a_3 instanceof d_2)) {
                e_2.D();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.k0();
            }
            w_2.w(composerImpl, measurePolicy, f_2.f);
            w_2.w(composerImpl, localMap, f_2.e);
            Function2 setCompositeKeyHash = f_2.g;
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), compositeKeyHash)) {
                unnamed.b_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.compose.animation.i_2.w(0, skippableUpdate, new g2_2(composerImpl), composerImpl, 2058660585);
            // The only child gets a fresh l_2.b passed through s_2.a.b with q8.h_2.g, not the
            // caller's modifier, and flags 0, so it asks the composer about that modifier itself.
            RotatingShapeProgressIndicator(androidx.compose.foundation.layout.s_2.a.b(l_2.b, q8.h_2.g), composerImpl, 0);
            composerImpl.r(false);
            composerImpl.r(true);
            composerImpl.r(false);
            composerImpl.r(false);
        }
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new LoadingKt$LoadingWithFullScreenShadow$2(modifier, changed);
        }
    }

    public static final void RotatingShapeProgressIndicator(Modifier modifier, Composer composer, int changed) {
        int dirty;
        io.sentry.util.a.p(modifier, "modifier");
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(1952714726);
        if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.f(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 11) == 2 && composerImpl.z()) {
            composerImpl.P();
        } else {
            // The INSTANCE object comes first and modifier second, so (dirty << 3) & 112 lifts
            // modifier's slot from bits 1 to 3 to bits 4 to 6, and 6 fills the first slot; for
            // example, dirty 4 gives 32 | 6 = 38.
            androidx.compose.ui.viewinterop.f_2.a(LoadingKt$RotatingShapeProgressIndicator$1.INSTANCE, modifier, null, composerImpl, ((dirty << 3) & 112) | 6, 4);
        }
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new LoadingKt$RotatingShapeProgressIndicator$2(modifier, changed);
        }
    }
}
