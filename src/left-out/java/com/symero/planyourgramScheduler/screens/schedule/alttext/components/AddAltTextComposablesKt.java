/*
 * Draws the alt-text editing area and its toolbar through direct Compose runtime calls.
 * AddAltTextBox passes uiState.inputText and a cached wrapper of handleEvent to a8_2.b, and shows
 * a "length/limit" counter under it. AddAltTextToolbar lays out a row with a back icon, a title
 * from R.string.title_enter_alt_text and a save label, and isSaveEnabled sets both that label's
 * color and its click flag. Both functions work the same way: they build a change mask from
 * changed and defaults, skip the body when the mask and z() allow it, and otherwise lay out
 * children through a MeasurePolicy. Both finish by attaching a restart object that holds their
 * arguments.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext.components;

import androidx.compose.foundation.i_2;
import androidx.compose.foundation.layout.h1_2;
import androidx.compose.foundation.layout.j1_2;
import androidx.compose.foundation.layout.m1_2;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.material3.a8_2;
import androidx.compose.material3.e8_2;
import androidx.compose.material3.w7_2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.l_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.s_2;
import androidx.compose.ui.node.f_2;
import androidx.compose.ui.node.g_2;
import androidx.compose.ui.text.TextStyle;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.compose.ComposeClickKt;
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors;
import com.symero.planyourgramScheduler.screens._ui.theme.ThemeKt;
import com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextUiState;

import cr.Function0;
import cr.Function2;

import h0.h_2;

import app.jalmeria.e_2;

public abstract class AddAltTextComposablesKt {
    /**
     * Each parameter has a 3-bit group in changed and dirty: modifier uses 2/4/8, uiState 16/32/64
     * and handleEvent 128/256/512. Bits 1, 2 and 4 of defaults mark the same three parameters as
     * omitted. A nonzero group from the caller is kept as it is. A zero group is filled from the
     * check on that parameter.
     */
    public static final void AddAltTextBox(Modifier modifier, final AddAltTextUiState uiState, final cr.j_2 handleEvent, Composer composer, final int changed, final int defaults) {
        int dirty;
        io.sentry.util.a.p(uiState, "uiState");
        io.sentry.util.a.p(handleEvent, "handleEvent");
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(72001992);
        // An omitted modifier gets 6, which includes the low bit, so it never prevents skipping.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                // A true result from f sets the middle bit (4) and a false result sets the low bit
                // (2). Only the low bit counts toward skipping.
                dirty = changed | (composerImpl.f(modifier) ? 4 : 2);
            }
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= (composerImpl.f(uiState) ? 32 : 16);
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= (composerImpl.h(handleEvent) ? 256 : 128);
        }
        // Mask 731 keeps the low and high bit of each group plus the value-1 bit. The result must
        // equal 146, so every low bit must be set and all the other masked bits clear. Example: if
        // every check is false, dirty is 2|16|128 = 146, and the body is skipped when z() also
        // returns true. If the uiState check is true, dirty is 2|32|128 = 162, and 162 & 731 =
        // 130, so the body runs.
        if ((dirty & 731) == 146 && composerImpl.z()) {
            composerImpl.P();
        } else {
            l_2 companion = l_2.b;
            // The default modifier is substituted only on the path that runs the body. On the skip
            // path, modifier keeps whatever the caller passed.
            if ((defaults & 1) != 0) {
                modifier = companion;
            }
            Modifier bOXModifier = i_2.g(m1_2.g(modifier, 150), 1, AppColors.borderColor, h_2.b(12));
            composerImpl.V(733328855);
            MeasurePolicy boxMeasurePolicy = p_2.c(q8.h_2.c, false, composerImpl);
            composerImpl.V(-1323940314);
            int hash = composerImpl.P;
            p1_2 currCompositionLocalMap = composerImpl.n();
            g_2.j0.getClass();
            Function0 factoryFunction = f_2.b;
            androidx.compose.runtime.internal.a composedModifier = s_2.l(bOXModifier);
            // Without an Applier this calls e_2.D(). If D returns, throw null raises a
            // NullPointerException, so the layout steps below never run.
            if (!(composerImpl.a_3 instanceof Applier)) {
                e_2.D();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.m(factoryFunction);
            } else {
                composerImpl.k0();
            }
            w_2.w(composerImpl, boxMeasurePolicy, f_2.f);
            w_2.w(composerImpl, currCompositionLocalMap, f_2.e);
            Function2 functionValueOf = f_2.g;
            // The hash is written through unnamed.b_2.y only when O is set or when the value read
            // by K() differs from hash. An unchanged hash is not written again.
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), Integer.valueOf(hash))) {
                unnamed.b_2.y(hash, composerImpl, hash, functionValueOf);
            }
            androidx.compose.animation.i_2.w(0, composedModifier, new g2_2(composerImpl), composerImpl, 2058660585);
            androidx.compose.foundation.layout.s_2 boxScope = androidx.compose.foundation.layout.s_2.a;
            Modifier eDITTEXTModifier = androidx.compose.foundation.layout.b_2.z(boxScope.a(), 0.0F, 0.0F, 0.0F, 16, 7);
            String str = uiState.inputText;
            w7_2 textFieldColors = us.b_2.j(composerImpl);
            // The input style starts from the current body typography, with primaryColor and
            // us.c_2.j(16) passed as overrides.
            TextStyle typographyBbonecrusher = ThemeKt.currentTypography(composerImpl).body;
            long lSpToPx = us.c_2.j(16);
            TextStyle inputTextStyle = TextStyle.a(0, 16646142, AppColors.primaryColor, 0L, 0L, lSpToPx, null, typographyBbonecrusher, null, null, null, null);
            composerImpl.V(1157296644);
            boolean handlerChanged = composerImpl.f(handleEvent);
            Object itAfterDependencyChecks = composerImpl.K();
            // The wrapper object is reused across passes and rebuilt only when the handleEvent
            // check returns true or the stored value is still androidx.compose.runtime.i_2.b. h0
            // stores the new wrapper for the next pass.
            if (handlerChanged || itAfterDependencyChecks == androidx.compose.runtime.i_2.b) {
                itAfterDependencyChecks = new AddAltTextBoxKt$AddAltTextBox$1$1$1(handleEvent);
                composerImpl.h0(itAfterDependencyChecks);
            }
            composerImpl.r(false);
            // handleEvent reaches a8_2.b only through the cached wrapper. The shared placeholder
            // is passed as is, so no new one is made on each pass.
            a8_2.b(str, (cr.j_2) itAfterDependencyChecks, eDITTEXTModifier, false, false, inputTextStyle, null, AddAltTextBoxSingletons.placeholder, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, textFieldColors, composerImpl, 12582912, 0, 0, 4194136);
            Modifier bOXModifier2 = androidx.compose.foundation.layout.b_2.z(boxScope.b(companion, q8.h_2.k), 0.0F, 0.0F, (float) 10, 10, 3);
            // length() counts UTF-16 units, so a character stored as a surrogate pair adds 2 to
            // the count. Example: 12 units with a limit of 100 gives "12/100". 101 units gives
            // "101/100" in errorColor, while exactly 100 stays in secondaryTextColor.
            int length2 = uiState.inputText.length();
            int charsLimit = uiState.charsLimit;
            String lengthAsString = length2 + "/" + charsLimit;
            TextStyle bbodymaincopy = ThemeKt.currentTypography(composerImpl).body;
            long lSpToPx2 = us.c_2.j(12);
            // The counter switches color once the text is longer than the limit.
            long htmlColors2 = length2 <= charsLimit ? AppColors.secondaryTextColor : AppColors.errorColor;
            e8_2.b(lengthAsString, bOXModifier2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.a(0, 16777212, htmlColors2, lSpToPx2, 0L, 0L, null, bbodymaincopy, null, null, null, null), composerImpl, 0, 0, 65532);
            unnamed.b_2.B(composerImpl, false, true, false, false);
        }
        // The restart object receives the caller's original changed and defaults, not dirty, along
        // with modifier after any default was applied.
        w1_2 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new AddAltTextBoxKt$AddAltTextBox$2(modifier, uiState, handleEvent, changed, defaults);
        }
    }

    /**
     * The parameter order differs from AddAltTextBox, but the bit groups follow the same pattern.
     * modifier uses 2/4/8, isSaveEnabled 16/32/64 and handleEvent 128/256/512, and defaults bits
     * 1, 2 and 4 follow that same order.
     */
    public static final void AddAltTextToolbar(final int changed, final int defaults, Composer composer, Modifier modifier, final cr.j_2 handleEvent, final boolean isSaveEnabled) {
        int dirty;
        io.sentry.util.a.p(handleEvent, "handleEvent");
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(-1882132600);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                dirty = changed | (composerImpl.f(modifier) ? 4 : 2);
            }
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= (composerImpl.g(isSaveEnabled) ? 32 : 16);
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= (composerImpl.h(handleEvent) ? 256 : 128);
        }
        // The skip rule is the same as in AddAltTextBox. A true check on isSaveEnabled or
        // handleEvent sets the middle bit instead of the low one, which forces the body to run.
        if ((dirty & 731) == 146 && composerImpl.z()) {
            composerImpl.P();
        } else {
            l_2 companion = l_2.b;
            if ((defaults & 1) != 0) {
                modifier = companion;
            }
            Modifier tOOLBARModifier = androidx.compose.foundation.layout.b_2.z(modifier, 4, (float) 16, 16, 0.0F, 8);
            androidx.compose.ui.f_2 center = q8.h_2.m;
            composerImpl.V(693286680);
            MeasurePolicy rowMeasurePolicy = h1_2.a(androidx.compose.foundation.layout.l_2.a_3, center, composerImpl);
            composerImpl.V(-1323940314);
            int hash = composerImpl.P;
            p1_2 currCompositionLocalMap = composerImpl.n();
            g_2.j0.getClass();
            Function0 factoryFunction = f_2.b;
            androidx.compose.runtime.internal.a composedModifier = s_2.l(tOOLBARModifier);
            if (!(composerImpl.a_3 instanceof Applier)) {
                e_2.D();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.m(factoryFunction);
            } else {
                composerImpl.k0();
            }
            w_2.w(composerImpl, rowMeasurePolicy, f_2.f);
            w_2.w(composerImpl, currCompositionLocalMap, f_2.e);
            Function2 functionValueOf = f_2.g;
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), Integer.valueOf(hash))) {
                unnamed.b_2.y(hash, composerImpl, hash, functionValueOf);
            }
            androidx.compose.animation.i_2.w(0, composedModifier, new g2_2(composerImpl), composerImpl, 2058660585);
            j1_2 rowScope = j1_2.a;
            composerImpl.V(1157296644);
            boolean handlerChanged = composerImpl.f(handleEvent);
            Object itAfterDependencyChecks = composerImpl.K();
            xe.a emptyValue = androidx.compose.runtime.i_2.b;
            // The back handler and the save handler each have their own stored slot. Each slot is
            // rebuilt when the handleEvent check is true or its stored value is still emptyValue.
            if (handlerChanged || itAfterDependencyChecks == emptyValue) {
                itAfterDependencyChecks = new AddAltTextToolbarKt$AddAltTextToolbar$1$1$1(handleEvent);
                composerImpl.h0(itAfterDependencyChecks);
            }
            composerImpl.r(false);
            // The back icon's click flag is always true, so unlike save it never depends on
            // isSaveEnabled. Its description string is empty.
            i_2.c(us.c_2.r(R.drawable.ic_nav_back, composerImpl), "", androidx.compose.foundation.layout.b_2.v(ComposeClickKt.clickable(companion, (Function0) itAfterDependencyChecks, true), 16), null, null, 0.0F, null, composerImpl, 56, 120);
            Modifier tITLEModifier = rowScope.b(companion, 1.0F, true);
            e8_2.b(e_2.Q(R.string.title_enter_alt_text, composerImpl), tITLEModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ThemeKt.currentTypography(composerImpl).title, composerImpl, 0, 0, 65532);
            // The save label's background color and the flag given to its clickable both come from
            // isSaveEnabled, so the two always agree.
            long color = isSaveEnabled ? AppColors.primaryColor : AppColors.disabledColor;
            Modifier sAVEModifier = i_2.e(companion, color, h_2.b(100));
            composerImpl.V(1157296644);
            boolean saveHandlerChanged = composerImpl.f(handleEvent);
            Object saveClick = composerImpl.K();
            if (saveHandlerChanged || saveClick == emptyValue) {
                saveClick = new AddAltTextToolbarKt$AddAltTextToolbar$1$2$1(handleEvent);
                composerImpl.h0(saveClick);
            }
            composerImpl.r(false);
            Modifier saveButtonModifier = androidx.compose.foundation.layout.b_2.w(ComposeClickKt.clickable(sAVEModifier, (Function0) saveClick, isSaveEnabled), (float) 16, 8);
            String saveText = e_2.Q(R.string.save, composerImpl);
            TextStyle bbodymaincopy = ThemeKt.currentTypography(composerImpl).button;
            e8_2.b(saveText, saveButtonModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.a(0, 16777214, AppColors.onPrimaryColor, 0L, 0L, 0L, null, bbodymaincopy, null, null, null, null), composerImpl, 0, 0, 65532);
            unnamed.b_2.B(composerImpl, false, true, false, false);
        }
        w1_2 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            // The restart object takes isSaveEnabled before handleEvent, which is not this
            // method's own parameter order.
            endRestartGroup.d = new AddAltTextToolbarKt$AddAltTextToolbar$2(modifier, isSaveEnabled, handleEvent, changed, defaults);
        }
    }
}
