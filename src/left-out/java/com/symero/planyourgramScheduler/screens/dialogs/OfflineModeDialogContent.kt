/*
 * Builds the offline-mode dialog's body: OfflineModeDialogContent creates an
 * OfflineModeDialogColumn for the same dialog and passes it to AppTheme, so the column renders
 * inside that theme. The column emits one vertical stack with an uppercase badge, two text lines,
 * two rows from dialog.WhatCanYouDoInOfflineMode, a DashedInfoItem and an AccentActionButton
 * labelled got_it. Gaps of 12 separate sections and gaps of 8 separate closely related lines. Both
 * invoke methods start with the same early-return check on changed, and the button's handler calls
 * dialog.dismiss().
 */
package com.symero.planyourgramScheduler.screens.dialogs

import alignment.ComposeAlignments
import androidx.compose.animation.i_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.m1_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.e8_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.g2_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.l_2
import androidx.compose.ui.layout.s_2
import androidx.compose.ui.node.f_2
import androidx.compose.ui.text.c0_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens._ui.components.AccentActionButton
import com.symero.planyourgramScheduler.screens._ui.components.DashedInfoItem
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.AppTheme
import com.symero.planyourgramScheduler.screens._ui.theme.currentAppTypography
import composelambda.BasePromptOption
import app.jalmeria.DBUtil
import shape.CornerShapes
import unnamed.appendBooleans
import unnamed.emitGroup

internal class OfflineModeDialogContent(private val dialog: OfflineModeDialog) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // 0x000B keeps bits 0, 1 and 3 of changed; the early return is possible only when the
        // result is exactly 2 and z() returns true, e.g. changed=2 gives 2 and may return, while
        // changed=3 gives 3 and always composes.
        if ((changed and 0x000B) == 0x0002) {
            val skippingComposer = composer as n_2
            if (skippingComposer.z()) {
                skippingComposer.P()
                return
            }
        }
        // The column is built for the same dialog, so both levels of content refer to one
        // instance.
        AppTheme(BasePromptOption.composableLambda(composer, 2116579637, OfflineModeDialogColumn(dialog)), composer, 6)
    }
}

internal class OfflineModeDialogColumn(private val dialog: OfflineModeDialog) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0x000B) == 0x0002) {
            val skippingComposer = composer as n_2
            if (skippingComposer.z()) {
                skippingComposer.P()
                return
            }
        }
        val modifier = l_2.b
        val fullWidth = m1_2.f(modifier)
        val sidePadding = 16f
        val bottomSpace = 24f
        // The four values passed with fullWidth are 16, 34, 16 and 24; sidePadding is used for the
        // first and third so both sides match, and bottomSpace is passed to m1_2.g again just
        // before the button.
        val columnModifier = b_2.y(fullWidth, sidePadding, 34f, sidePadding, bottomSpace)
        val composerImpl = composer as n_2

        // Column layout node: measure policy, node creation and composition locals
        composerImpl.V(-483455358)
        val measurePolicy = v_2.a(androidx.compose.foundation.layout.l_2.c, ComposeAlignments.start, composerImpl)
        composerImpl.V(-1323940314)
        // The hash is read before any node step so the comparison at the emitGroup check uses the
        // value from before this node.
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val nodeFactory = f_2.b
        val materializer = s_2.l(columnModifier)
        // When composerImpl.a_3 is not a d_2, DBUtil.invalidApplier() is called before any node is
        // created or reused.
        if (composerImpl.a_3 !is d_2) {
            DBUtil.invalidApplier()
        }
        composerImpl.Y()
        // composerImpl.O picks between m(nodeFactory) and k0(), and the same flag also forces the
        // emitGroup call below.
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.k0()
        }
        w_2.w(composerImpl, measurePolicy, f_2.f)
        w_2.w(composerImpl, localMap, f_2.e)
        val setCompositeKeyHash = f_2.g
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            emitGroup(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        i_2.w(0, materializer, g2_2(composerImpl), composerImpl, 2058660585)

        // The background uses AppColors.pillBackground with CornerShapes.rounded(100), then 10 and
        // 4 are applied to that result.
        val badgeModifier = b_2.w(
            androidx.compose.foundation.i_2.e(modifier, AppColors.pillBackground, CornerShapes.rounded(100)),
            10f,
            4f,
        )
        // Kotlin's uppercase() ignores the device locale, so the badge text converts the same way
        // everywhere.
        val title = DBUtil.stringResource(R.string.offline_mode, composerImpl).uppercase()
        val titleStyle = currentAppTypography(composerImpl).titleStyle
        // Only the badge builds its own style, combining AppColors.pillText with titleStyle; the
        // next two texts pass bodyStyle and subtitleStyle unchanged.
        e8_2.b(title, badgeModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            c0_2.a(0, 16777214, AppColors.pillText, 0L, 0L, 0L, null, titleStyle, null, null, null, null),
            composerImpl, 0, 0, 65532)
        val sectionSpace = 12f
        b_2.d(m1_2.g(modifier, sectionSpace), composerImpl)
        e8_2.b(DBUtil.stringResource(R.string.offline_no_internet_connection_found, composerImpl), null, 0L, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            currentAppTypography(composerImpl).bodyStyle, composerImpl, 0, 0, 65534)
        val lineSpace = 8f
        b_2.d(m1_2.g(modifier, lineSpace), composerImpl)
        e8_2.b(DBUtil.stringResource(R.string.offline_mode_subtitle, composerImpl), null, 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null,
            currentAppTypography(composerImpl).subtitleStyle, composerImpl, 0, 0, 65534)
        b_2.d(m1_2.g(modifier, sectionSpace), composerImpl)
        // The two rows differ only in their string resource and are separated by the smaller gap.
        dialog.WhatCanYouDoInOfflineMode(R.string.offline_view_your_existing, composerImpl, 0)
        b_2.d(m1_2.g(modifier, lineSpace), composerImpl)
        dialog.WhatCanYouDoInOfflineMode(R.string.offline_upload_media, composerImpl, 0)
        b_2.d(m1_2.g(modifier, sectionSpace), composerImpl)
        // The dashed item's content comes from OfflineModeComposables.offlineModeDialogContent.
        DashedInfoItem(null, OfflineModeComposables.offlineModeDialogContent, composerImpl, 48, 1)
        b_2.d(m1_2.g(modifier, bottomSpace), composerImpl)

        // dismiss action remembered per dialog instance
        composerImpl.V(1157296644)
        val dialogChanged = composerImpl.f(dialog)
        var dismissAction = composerImpl.K()
        // The lambda is created and passed to h0 only when f(dialog) returns true or K() returned
        // androidx.compose.runtime.i_2.b; otherwise the value already read from K() is used.
        if (dialogChanged || dismissAction == androidx.compose.runtime.i_2.b) {
            dismissAction = { dialog.dismiss() }
            composerImpl.h0(dismissAction)
        }
        composerImpl.r(false)
        // K() gives an untyped value, so the cast is needed before it can be the button's click
        // action.
        AccentActionButton(null, R.string.got_it, false, dismissAction as () -> Unit, composerImpl, 0, 5)
        appendBooleans(composerImpl, false, true, false, false)
    }
}
