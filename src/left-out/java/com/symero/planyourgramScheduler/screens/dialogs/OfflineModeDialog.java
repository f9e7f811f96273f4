package com.symero.planyourgramScheduler.screens.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.animation.i_2;
import androidx.compose.foundation.layout.h1_2;
import androidx.compose.foundation.layout.m1_2;
import androidx.compose.material3.e8_2;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.layout.k0;
import androidx.compose.ui.layout.s_2;
import androidx.compose.ui.node.f_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.text.c0_2;
import androidx.fragment.app.o_2;

import alignment.Alignments;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.screens._ui.theme.ThemeKt;

import composeutil.ComposableHelpers;
import composeutil.ResourceHelpers;

import functions.Function0;
import functions.Function2;

public final class OfflineModeDialog extends o_2{

    public static final com.instabug.library.settings.b_2 Companion = new com.instabug.library.settings.b_2(26, 0);

    /**
     * Draws one row made of a mark icon, a 6-unit spacer and the text for textRes at 14sp.
     */
    public static final void WhatCanYouDoInOfflineMode(OfflineModeDialog dialog, int textRes, j_2 composer, int changed) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(1479339684);
        // Skips recomposition only when textRes is unchanged and the composer allows skipping; a
        // changed textRes always redraws the row.
        if ((((changed & 0xe) == 0 ? (composerImpl.d(textRes) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.z()) {
            composerImpl.P();
        } else {
            composerImpl.V(693286680);
            l_2 modifier = l_2.b;
            k0 measurePolicy = h1_2.a(androidx.compose.foundation.layout.l_2.a_3, Alignments.defaultVertical, composerImpl);
            composerImpl.V(-1323940314);
            int compositeKeyHash = composerImpl.P;
            p1_2 compositionLocalMap = composerImpl.n();
            Function0 function0 = f_2.b;
            androidx.compose.runtime.internal.a overrideComposable =
                s_2.l(modifier);
            // The row can only be emitted into a composition that uses the expected applier type;
            // any other applier stops composition here.
            if (!(composerImpl.a_3 instanceof androidx.compose.runtime.d_2)) {
                ComposableHelpers.invalidApplier();
                throw null;
            }
            composerImpl.Y();
            // A fresh node is created while inserting; otherwise the existing node is reused.
            if (composerImpl.O) {
                composerImpl.m(function0);
            } else {
                composerImpl.k0();
            }
            w_2.w(composerImpl, measurePolicy, f_2.f);
            w_2.w(composerImpl, compositionLocalMap, f_2.e);
            Function2 function2 = f_2.g;
            // The composite key hash is written again on insert or when it differs from the stored
            // value.
            if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), compositeKeyHash)) {
                unnamed.ComposeHelpersKt.emitGroup(compositeKeyHash, composerImpl, compositeKeyHash, function2);
            }
            i_2.w(0, overrideComposable, new g2_2(composerImpl), composerImpl, 2058660585);
            // The icon is given an empty content description, so accessibility tools skip it.
            androidx.compose.foundation.i_2.c(ResourceHelpers.painterResource(R.drawable.ic_mark_circle, composerImpl), "", null, null, null, 0.0f, null, composerImpl, 56, 124);
            androidx.compose.foundation.layout.b_2.d(m1_2.t(modifier, 6), composerImpl);
            String text = ComposableHelpers.stringResource(textRes, composerImpl);
            c0_2 textStyle = ThemeKt.currentTypography(composerImpl).body;
            // The body typography is copied with only the font size changed to 14sp.
            e8_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                c0_2.a(0, 16777213, 0L, ResourceHelpers.sp(14), 0L, 0L, null, textStyle, null, null, null, null), composerImpl, 0, 0, 65534
            );
            unnamed.ComposeHelpersKt.appendBooleans(composerImpl, false, true, false, false);
        }
        // Registers a restart lambda so this row can recompose alone with the same dialog, textRes
        // and change flags.
        w1_2 scopeUpdateScope = composerImpl.t();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new OfflineModeDialog$WhatCanYouDoInOfflineMode$2(dialog, textRes, changed);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // The dialog content is Compose-based, so the view returned to the fragment is a
        // ComposeView.
        ComposeView composeView = new ComposeView(context, null, 6);
        OfflineModeDialog$onCreateView$1$1 content = new OfflineModeDialog$onCreateView$1$1(this);
        composeView.setContent(new androidx.compose.runtime.internal.a(-1275270522, content, true));
        return composeView;
    }

    @Override
    public final void onStart() {
        // Dialog styling is applied before the base onStart runs.
        ViewExtensionsKt.styleDialog(this);
        super.onStart();
    }
}
