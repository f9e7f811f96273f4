/*
 * Builds the Compose UI of a link editor: a labelled input box per field, a title field and a URL
 * field stacked together, and a header row with back, delete-or-cancel and save controls.
 * EditLinkFields reads titleField and urlField from an EditLinkUiState and passes each one, with
 * its own wrapper around handleEvent, to EditLinkField. EditLinkField draws the label, a bordered
 * box and an optional error line from a FieldState. EditLinkHeader picks its title and left-button
 * text from isEditMode, and colors and enables save from isSaveEnabled. Each function folds its
 * changed flags into a dirty mask, skips its body when every slot reads unchanged, and then stores
 * a copy of its arguments on the object returned by t().
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.components;

import androidx.compose.animation.i_2;
import androidx.compose.foundation.layout.h1_2;
import androidx.compose.foundation.layout.j1_2;
import androidx.compose.foundation.layout.l_2;
import androidx.compose.foundation.layout.m1_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.text.selection.s0_2;
import androidx.compose.foundation.text.selection.t0_2;
import androidx.compose.material3.e8_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.t1_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.layout.k0;
import androidx.compose.ui.layout.s_2;
import androidx.compose.ui.node.f_2;
import androidx.compose.ui.o_2;
import androidx.compose.ui.text.c0_2;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.compose.ComposeClickKt;
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors;
import com.symero.planyourgramScheduler.screens._ui.theme.ThemeKt;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditLinkUiState;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.FieldState;

import cr.Function0;
import cr.Function2;
import cr.j_2;

import q8.h_2;

import unnamed.ComposeHelpersKt;

import uj.BasePromptOption;

import app.jalmeria.CollectionHelper;
import app.jalmeria.DBUtil;

/** Composables of the link editor: the input fields and the header bar. */
public abstract class EditLinkComponentsKt {

    /** A labelled input box with an optional error message below it. */
    public static final void EditLinkField(o_2 modifier, FieldState fieldState, j_2 handleEvent,
            androidx.compose.runtime.j_2 composer, int changed) {
        androidx.compose.runtime.n_2 $composer2 = (androidx.compose.runtime.n_2) composer;
        $composer2.W(-618349265);
        // dirty holds one three-bit slot per parameter: bits 0-2 for modifier, 3-5 for fieldState
        // and 6-8 for handleEvent. A slot the caller already filled in changed is kept. An empty
        // slot gets 4, 32 or 256 when the check on the argument returns true, and 2, 16 or 128
        // otherwise.
        int dirty;
        // Collect which parameters changed since the last composition.
        if ((changed & 14) == 0) {
            dirty = ($composer2.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= $composer2.f(fieldState) ? 32 : 16;
        }
        if ((896 & changed) == 0) {
            dirty |= $composer2.h(handleEvent) ? 256 : 128;
        }
        // 731 selects bits 0, 1, 3, 4, 6, 7 and 9, and 146 is bits 1, 4 and 7. The body is
        // therefore skipped only when each slot holds exactly its lower value (2, 16, 128), bit 9
        // is clear and z() returns true. For example, changed 0 with all three checks false gives
        // dirty 146.
        if ((dirty & 731) == 146 && $composer2.z()) {
            $composer2.P();
        } else {
            o_2 modifier2 = m1_2.f(modifier);
            $composer2.V(-483455358);
            k0 columnMeasurePolicy = v_2.a(l_2.c, h_2.o, $composer2);
            $composer2.V(-1323940314);
            int compositeKeyHash = $composer2.P;
            p1_2 currentCompositeLocalMap = $composer2.n();
            Function0 factory$iv$iv = f_2.b;
            androidx.compose.runtime.internal.a materializerOf = s_2.l(modifier2);
            // The applier test runs once and its result is reused for the inner box. If
            // invalidApplier returns, throw null raises a NullPointerException, so layout stops
            // here.
            boolean hasValidApplier = $composer2.a_3 instanceof d_2;
            if (!hasValidApplier) {
                DBUtil.invalidApplier();
                throw null;
            }
            $composer2.Y();
            if ($composer2.O) {
                $composer2.m(factory$iv$iv);
            } else {
                $composer2.k0();
            }
            Function2 setMeasurePolicy$iv$iv = f_2.f;
            w_2.w($composer2, columnMeasurePolicy, setMeasurePolicy$iv$iv);
            Function2 setResolvedCompositionLocals$iv$iv = f_2.e;
            w_2.w($composer2, currentCompositeLocalMap, setResolvedCompositionLocals$iv$iv);
            Function2 setCompositeKeyHash$iv$iv = f_2.g;
            // updateCompositeKeyHash runs when O is true or when io.sentry.util.a.j rejects the
            // pair of K() and compositeKeyHash. The inner box repeats this test with its own hash.
            if ($composer2.O || !io.sentry.util.a.j($composer2.K(), compositeKeyHash)) {
                ComposeHelpersKt.updateCompositeKeyHash(compositeKeyHash, $composer2, compositeKeyHash,
                        setCompositeKeyHash$iv$iv);
            }
            i_2.w(0, materializerOf, new g2_2($composer2), $composer2, 2058660585);
            String text = DBUtil.stringResource(fieldState.labelRes, $composer2);
            c0_2 labelStyle = ThemeKt.currentTypography($composer2).label;
            // Every text in this file builds its style through c0_2.a with mask 16777214 in this
            // way; only the color and the base style differ.
            c0_2 style = c0_2.a(0, 16777214, AppColors.primary, 0L, 0L, 0L, null, labelStyle, null, null, null,
                    null);
            e8_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer2,
                    0, 0, 65534);
            androidx.compose.ui.l_2 companion = androidx.compose.ui.l_2.b;
            float spacing = 8;
            androidx.compose.foundation.layout.b_2.d(m1_2.g(companion, spacing), $composer2);
            // The box uses 40 on m1_2.g after m1_2.f. The same value of 8 sets both the gap after
            // the label and the argument to the box's shape.
            o_2 boxSize = m1_2.g(m1_2.f(companion), 40);
            long fieldBackground = AppColors.surface;
            o_2 boxBackground = androidx.compose.foundation.i_2.e(boxSize, fieldBackground, h0.h_2.b(spacing));
            // With no error, the border is drawn in fieldBackground, the same color as the fill. A
            // non-null errorRes both recolors the border and adds the error line below the box.
            Integer errorRes = fieldState.errorRes;
            // The border turns into the error color while an error is shown.
            o_2 modifier3 = androidx.compose.foundation.i_2.g(boxBackground, 1,
                    errorRes != null ? AppColors.error : fieldBackground, h0.h_2.b(spacing));
            k0 boxMeasurePolicy = i_2.m($composer2, 733328855, h_2.f, false, $composer2, -1323940314);
            int compositeKeyHash2 = $composer2.P;
            p1_2 currentCompositeLocalMap2 = $composer2.n();
            androidx.compose.runtime.internal.a materializerOf2 = s_2.l(modifier3);
            if (!hasValidApplier) {
                DBUtil.invalidApplier();
                throw null;
            }
            $composer2.Y();
            if ($composer2.O) {
                $composer2.m(factory$iv$iv);
            } else {
                $composer2.k0();
            }
            w_2.w($composer2, boxMeasurePolicy, setMeasurePolicy$iv$iv);
            w_2.w($composer2, currentCompositeLocalMap2, setResolvedCompositionLocals$iv$iv);
            if ($composer2.O || !io.sentry.util.a.j($composer2.K(), compositeKeyHash2)) {
                ComposeHelpersKt.updateCompositeKeyHash(compositeKeyHash2, $composer2, compositeKeyHash2,
                        setCompositeKeyHash$iv$iv);
            }
            i_2.w(0, materializerOf2, new g2_2($composer2), $composer2, 2058660585);
            androidx.compose.foundation.layout.s_2 scopeInstance = androidx.compose.foundation.layout.s_2.a;
            t1_2 localSelectionColors = t0_2.a;
            $composer2.V(-1721686550);
            s0_2 selectionColors = new s0_2(AppColors.selectionHandle, AppColors.selectionBackground);
            $composer2.r(false);
            // The content lambda receives fieldState, the box scope, handleEvent and the whole
            // dirty mask, so the input inside it works from the same state and flags as this call.
            w_2.a(localSelectionColors.b(selectionColors), BasePromptOption.composableLambda($composer2, 2094525043,
                    new EditLinkFieldsKt$EditLinkField$1$1$1(fieldState, scopeInstance, handleEvent, dirty)),
                    $composer2, 48);
            $composer2.r(false);
            $composer2.r(true);
            $composer2.r(false);
            $composer2.r(false);
            $composer2.V(722132764);
            // The error line appears only for a non-null errorRes. It comes after another gap of 8
            // and is drawn in AppColors.error on the caption style.
            if (errorRes != null) {
                androidx.compose.foundation.layout.b_2.d(m1_2.g(companion, spacing), $composer2);
                String errorText = DBUtil.stringResource(errorRes, $composer2);
                c0_2 errorStyle = ThemeKt.currentTypography($composer2).caption;
                e8_2.b(errorText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        c0_2.a(0, 16777214, AppColors.error, 0L, 0L, 0L, null, errorStyle, null, null, null, null),
                        $composer2, 0, 0, 65534);
            }
            ComposeHelpersKt.endGroups($composer2, false, false, true, false);
            $composer2.r(false);
        }
        // If t() returns null, nothing is stored. Otherwise its d field gets an object holding the
        // original arguments and the incoming changed value, not dirty.
        w1_2 scopeUpdate = $composer2.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new EditLinkFieldsKt$EditLinkField$2(modifier, fieldState, handleEvent, changed);
        }
    }

    /** The two link fields, one below the other with a spacer between them. */
    public static final void EditLinkFields(o_2 modifier, EditLinkUiState uiState, j_2 handleEvent,
            androidx.compose.runtime.j_2 composer, int changed) {
        io.sentry.util.a.p(modifier, "modifier");
        io.sentry.util.a.p(uiState, "uiState");
        io.sentry.util.a.p(handleEvent, "handleEvent");
        androidx.compose.runtime.n_2 $composer2 = (androidx.compose.runtime.n_2) composer;
        $composer2.W(-508959910);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = ($composer2.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= $composer2.f(uiState) ? 32 : 16;
        }
        if ((896 & changed) == 0) {
            dirty |= $composer2.h(handleEvent) ? 256 : 128;
        }
        // This uses the same skip rule as EditLinkField: three slots at 2, 16 and 128 plus a true
        // z() pass over both fields.
        if ((dirty & 731) == 146 && $composer2.z()) {
            $composer2.P();
        } else {
            // The handler returned by K() is reused unless the handleEvent check reports a
            // difference or K() returned the empty marker. In that case a new wrapper around
            // handleEvent is built and handed to h0. The title and URL fields each get their own
            // wrapper class.
            $composer2.V(1157296644);
            boolean changed$iv = $composer2.f(handleEvent);
            Object it$iv = $composer2.K();
            xe.a empty = androidx.compose.runtime.i_2.b;
            if (changed$iv || it$iv == empty) {
                it$iv = new EditLinkFieldsKt$EditLinkFields$1$1(handleEvent);
                $composer2.h0(it$iv);
            }
            $composer2.r(false);
            j_2 firstHandler = (j_2) it$iv;
            // Only the modifier slot of dirty is forwarded. In each EditLinkField call the
            // fieldState and handler slots therefore arrive as 0 and are checked there again.
            int modifierChanged = dirty & 14;
            EditLinkField(modifier, uiState.titleField, firstHandler, $composer2, modifierChanged);
            androidx.compose.foundation.layout.b_2.d(m1_2.g(androidx.compose.ui.l_2.b, 16), $composer2);
            $composer2.V(1157296644);
            boolean changed$iv2 = $composer2.f(handleEvent);
            Object it$iv2 = $composer2.K();
            if (changed$iv2 || it$iv2 == empty) {
                it$iv2 = new EditLinkFieldsKt$EditLinkFields$2$1(handleEvent);
                $composer2.h0(it$iv2);
            }
            $composer2.r(false);
            j_2 secondHandler = (j_2) it$iv2;
            // Both fields get the same modifier, so whatever the caller sets on it applies to both
            // boxes.
            EditLinkField(modifier, uiState.urlField, secondHandler, $composer2, modifierChanged);
        }
        w1_2 scopeUpdate = $composer2.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new EditLinkFieldsKt$EditLinkFields$3(modifier, uiState, handleEvent, changed);
        }
    }

    /** Header bar with a back icon, the title and the delete/cancel and save buttons. */
    public static final void EditLinkHeader(o_2 modifier, boolean isEditMode, boolean isSaveEnabled,
            j_2 handleEvent, androidx.compose.runtime.j_2 composer, int changed, int defaults) {
        io.sentry.util.a.p(handleEvent, "handleEvent");
        androidx.compose.runtime.n_2 $composer3 = (androidx.compose.runtime.n_2) composer;
        $composer3.W(-814373521);
        // Values 1, 2, 4 and 8 of defaults mark modifier, isEditMode, isSaveEnabled and
        // handleEvent as omitted. An omitted parameter gets both upper bits of its slot (6, 48,
        // 384, 3072) instead of a check, so defaults 1 with changed 0 starts dirty at 6.
        int modifierDefault = defaults & 1;
        int dirty;
        o_2 modifier2 = modifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = ($composer3.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= $composer3.g(isEditMode) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= $composer3.g(isSaveEnabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= $composer3.h(handleEvent) ? 2048 : 1024;
        }
        // 5851 covers bits 0, 1, 3, 4, 6, 7, 9, 10 and 12, and 1170 is bits 1, 4, 7 and 10, so all
        // four slots must read 2, 16, 128 and 1024. A defaulted slot such as 6 masks to 2, so it
        // does not block skipping.
        if ((dirty & 5851) == 1170 && $composer3.z()) {
            $composer3.P();
        } else {
            androidx.compose.ui.l_2 companion = androidx.compose.ui.l_2.b;
            // When modifier is omitted, the body uses companion. modifier2 is also what gets
            // stored at the end, so on the skip path it keeps the argument as passed.
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            float padding = 16;
            o_2 modifier3 = androidx.compose.foundation.layout.b_2.z(modifier2, 4, padding, padding, 0.0f, 8);
            androidx.compose.ui.f_2 centerVertically = h_2.m;
            $composer3.V(693286680);
            k0 rowMeasurePolicy = h1_2.a(l_2.a_3, centerVertically, $composer3);
            $composer3.V(-1323940314);
            int compositeKeyHash = $composer3.P;
            p1_2 currentCompositeLocalMap = $composer3.n();
            Function0 factory$iv$iv = f_2.b;
            androidx.compose.runtime.internal.a materializerOf = s_2.l(modifier3);
            if (!($composer3.a_3 instanceof d_2)) {
                DBUtil.invalidApplier();
                throw null;
            }
            $composer3.Y();
            if ($composer3.O) {
                $composer3.m(factory$iv$iv);
            } else {
                $composer3.k0();
            }
            w_2.w($composer3, rowMeasurePolicy, f_2.f);
            w_2.w($composer3, currentCompositeLocalMap, f_2.e);
            Function2 setCompositeKeyHash$iv$iv = f_2.g;
            if ($composer3.O || !io.sentry.util.a.j($composer3.K(), compositeKeyHash)) {
                ComposeHelpersKt.updateCompositeKeyHash(compositeKeyHash, $composer3, compositeKeyHash,
                        setCompositeKeyHash$iv$iv);
            }
            i_2.w(0, materializerOf, new g2_2($composer3), $composer3, 2058660585);
            j1_2 rowScopeInstance = j1_2.a;
            // The back-icon handler wraps only handleEvent. It is rebuilt only when the
            // handleEvent check reports a difference or K() returned the empty marker.
            $composer3.V(1157296644);
            boolean changed$iv = $composer3.f(handleEvent);
            Object it$iv = $composer3.K();
            xe.a empty = androidx.compose.runtime.i_2.b;
            if (changed$iv || it$iv == empty) {
                it$iv = new EditLinkHeaderKt$EditLinkHeader$1$1$1(handleEvent);
                $composer3.h0(it$iv);
            }
            $composer3.r(false);
            o_2 modifier4 = androidx.compose.foundation.layout.b_2.v(
                    ComposeClickKt.clickable(companion, (Function0) it$iv, true), padding);
            // The back icon has an empty string as its description. Its clickable area is always
            // enabled and is wrapped by b_2.v with 16.
            androidx.compose.foundation.i_2.c(CollectionHelper.painterResource(R.drawable.ic_nav_back, $composer3), "",
                    modifier4, null, null, 0.0f, null, $composer3, 56, 120);
            // The title gets modifier5 from rowScopeInstance.b with 1.0f and true. It shows the
            // edit-link text in edit mode and the add-link text otherwise.
            o_2 modifier5 = rowScopeInstance.b(companion, 1.0f, true);
            e8_2.b(DBUtil.stringResource(
                    isEditMode ? R.string.schedule_links_edit_link : R.string.schedule_links_add_link, $composer3),
                    modifier5, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ThemeKt.currentTypography($composer3).title, $composer3, 0, 0, 65532);
            long buttonBackground = AppColors.surface;
            float cornerRadius = 100;
            o_2 modifier6 = androidx.compose.ui.draw.g_2.b(
                    androidx.compose.foundation.i_2.e(companion, buttonBackground, h0.h_2.b(cornerRadius)),
                    h0.h_2.b(cornerRadius));
            // isEditMode is boxed so it can go through the same check as the handler. The
            // left-button wrapper captures both values, so a change to either one rebuilds it.
            Boolean isEditModeBoxed = isEditMode;
            $composer3.V(511388516);
            boolean handlerChanged = $composer3.f(handleEvent);
            boolean changed$iv2 = $composer3.f(isEditModeBoxed) | handlerChanged;
            Object it$iv2 = $composer3.K();
            if (changed$iv2 || it$iv2 == empty) {
                it$iv2 = new EditLinkHeaderKt$EditLinkHeader$1$2$1(handleEvent, isEditMode);
                $composer3.h0(it$iv2);
            }
            $composer3.r(false);
            o_2 modifier7 = ComposeClickKt.clickable(modifier6, (Function0) it$iv2, true);
            float verticalPadding = 8;
            o_2 modifier8 = androidx.compose.foundation.layout.b_2.w(modifier7, padding, verticalPadding);
            // The left button reads delete in edit mode and cancel otherwise, drawn in
            // AppColors.primary over the AppColors.surface background built with corner value 100.
            String text2 = DBUtil.stringResource(isEditMode ? R.string.delete : R.string.cancel, $composer3);
            c0_2 buttonStyle = ThemeKt.currentTypography($composer3).button;
            long primary = AppColors.primary;
            e8_2.b(text2, modifier8, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    c0_2.a(0, 16777214, primary, 0L, 0L, 0L, null, buttonStyle, null, null, null, null), $composer3,
                    0, 0, 65532);
            androidx.compose.foundation.layout.b_2.d(m1_2.t(companion, 12), $composer3);
            // Save's background is AppColors.disabled when isSaveEnabled is false and primary when
            // it is true. Its text is always AppColors.onPrimary.
            o_2 modifier9 = androidx.compose.ui.draw.g_2.b(androidx.compose.foundation.i_2.e(companion,
                    !isSaveEnabled ? AppColors.disabled : primary, h0.h_2.b(cornerRadius)), h0.h_2.b(cornerRadius));
            // The save wrapper captures only handleEvent, because isSaveEnabled goes to clickable
            // separately. Toggling save therefore keeps the same handler object.
            $composer3.V(1157296644);
            boolean changed$iv3 = $composer3.f(handleEvent);
            Object it$iv3 = $composer3.K();
            if (changed$iv3 || it$iv3 == empty) {
                it$iv3 = new EditLinkHeaderKt$EditLinkHeader$1$3$1(handleEvent);
                $composer3.h0(it$iv3);
            }
            $composer3.r(false);
            o_2 modifier10 = androidx.compose.foundation.layout.b_2.w(
                    ComposeClickKt.clickable(modifier9, (Function0) it$iv3, isSaveEnabled), padding, verticalPadding);
            String text3 = DBUtil.stringResource(R.string.save, $composer3);
            c0_2 saveStyle = ThemeKt.currentTypography($composer3).button;
            e8_2.b(text3, modifier10, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    c0_2.a(0, 16777214, AppColors.onPrimary, 0L, 0L, 0L, null, saveStyle, null, null, null, null),
                    $composer3, 0, 0, 65532);
            ComposeHelpersKt.endGroups($composer3, false, true, false, false);
        }
        // The stored object holds modifier2 rather than the raw modifier, together with the
        // original changed and defaults values.
        w1_2 scopeUpdate = $composer3.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new EditLinkHeaderKt$EditLinkHeader$2(modifier2, isEditMode, isSaveEnabled, handleEvent,
                    changed, defaults);
        }
    }
}
