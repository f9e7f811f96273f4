/*
 * Shows the offline notice as a DialogFragment whose content is built with Compose rather than a
 * layout file. onCreateView wraps the content in PlannTheme, so every text style read through
 * currentPlannTypography comes from the theme. onStart styles the dialog's window, and the column
 * stacks its parts with fixed spacers between them. The only way out shown is the button, which
 * dismisses the dialog.
 */
package com.symero.planyourgramScheduler.screens.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.screens._ui.components.AccentActionButton
import com.symero.planyourgramScheduler.screens._ui.components.DashedInfoItem
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.PlannTheme
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography

/**
 * The offline mode's notice, as source (its compiled form, OfflineModeDialog.java with OfflineModeDialogContent.kt,
 * OfflineModeComposables and WhatCanYouDoInOfflineModeUpdateScope, waits in src/left-out): the offline badge, what
 * can still be done, the info card and a button that closes it.
 */
class OfflineModeDialog : DialogFragment() {

    /**
     * PlannTheme must wrap the column, because outside it currentPlannTypography gives
     * TextStyle.Default and the badge, header and body text lose their colours and sizes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { PlannTheme { OfflineModeDialogColumn() } } }

    override fun onStart() {
        // styleDialog runs before super.onStart, and DialogFragment shows its dialog there, so the
        // styling is already set when the window appears.
        styleDialog()
        super.onStart()
    }

    /** One row: a mark icon, a 6-unit spacer and the text of [textRes] at 14sp. */
    @Composable
    fun WhatCanYouDoInOfflineMode(textRes: Int) {
        Row {
            Image(painterResource(R.drawable.ic_mark_circle), "")
            Spacer(Modifier.width(6.dp))
            // Starts from the theme's bodyText and changes only the font size, so its colour,
            // weight and line height stay as the theme sets them.
            Text(stringResource(textRes), style = currentPlannTypography().bodyText.copy(fontSize = 14.sp))
        }
    }

    @Composable
    private fun OfflineModeDialogColumn() {
        // The padding is 16dp on each side, 34dp above and 24dp below.
        Column(Modifier.fillMaxWidth().padding(16.dp, 34.dp, 16.dp, 24.dp)) {
            Text(
                stringResource(R.string.offline_mode).uppercase(),
                Modifier.background(AppColors.pillBackground, RoundedCornerShape(100)).padding(10.dp, 4.dp),
                style = currentPlannTypography().semiBold12sp.copy(color = AppColors.pillText)
            )
            Spacer(Modifier.height(12.dp))
            Text(stringResource(R.string.offline_no_internet_connection_found), style = currentPlannTypography().headerH5)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.offline_mode_subtitle), style = currentPlannTypography().bodyText)
            Spacer(Modifier.height(12.dp))
            WhatCanYouDoInOfflineMode(R.string.offline_view_your_existing)
            Spacer(Modifier.height(8.dp))
            WhatCanYouDoInOfflineMode(R.string.offline_upload_media)
            Spacer(Modifier.height(12.dp))
            DashedInfoItem { OfflineModeDialogLambda1() }
            Spacer(Modifier.height(24.dp))
            // The button dismisses the dialog and sends no result to the caller.
            AccentActionButton(textRes = R.string.got_it, onClick = { dismiss() })
        }
    }

    companion object {
        fun show(manager: FragmentManager) = OfflineModeDialog().show(manager, "OfflineModeDialog")
    }
}
