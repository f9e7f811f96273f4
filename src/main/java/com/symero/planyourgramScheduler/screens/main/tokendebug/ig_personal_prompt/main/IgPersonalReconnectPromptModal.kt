/*
 * Shows a reconnect prompt as a dialog whose content is drawn with Compose inside a
 * DialogFragment. The host sets the two callbacks and passes a user name under NAME_ARG before
 * showing it. On entry the view logs one analytics event, then stacks a header, the body text and
 * the buttons. Every exit runs one callback and closes the dialog, falling back to a state-loss
 * dismissal if dismiss throws.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.screens._ui.theme.PlannTheme
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.IgPersonalReconnectPromptLinksModal
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.main.components.IgPersonalPromptButtons
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.main.components.IgPersonalPromptContent
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.main.components.IgPersonalPromptHeader
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

class IgPersonalReconnectPromptModal : DialogFragment() {
    /**
     * Runs after the connect event is tracked and before the dialog closes; the default no-op
     * means an unset callback does nothing.
     */
    var onReconnectAccountCallback: () -> Unit = { }
    /**
     * Shared by the header's dismiss action and the cancel button, so both exits report the same
     * way.
     */
    var onDismissScreen: () -> Unit = { }

    /**
     * Read on first access only; a missing arguments bundle or missing key yields an empty name.
     */
    private val _userName: String by lazy {
        arguments?.getString(NAME_ARG).orEmpty()
    }

    companion object {
        const val NAME_ARG = "NAME_ARG"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PlannTheme {
                    // Keyed on Unit, so the view event is sent once when this content enters
                    // composition, not on every recomposition.
                    LaunchedEffect(Unit) {
                        MixpanelHelper.trackEvent(requireContext(), "IG Personal Reconnect Prompt Viewed") {}
                    }
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The aspect ratio makes the header's height follow the dialog width
                        // rather than its contents.
                        IgPersonalPromptHeader(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.4291667f),
                            onDismiss = {
                                onDismissScreen()
                                try { dismiss() } catch (e: Exception) { dismissAllowingStateLoss() }
                            }
                        )
                        val spacingMedium = 16.dp
                        val spacingLarge = 24.dp
                        Spacer(Modifier.height(spacingMedium))
                        // The links dialog is shown on childFragmentManager, so it belongs to this
                        // dialog's fragment hierarchy.
                        IgPersonalPromptContent(
                            name = _userName,
                            onShowLinks = {
                                IgPersonalReconnectPromptLinksModal().show(childFragmentManager, null)
                            },
                            modifier = Modifier.padding(horizontal = spacingMedium),
                        )
                        Spacer(Modifier.height(spacingLarge))
                        // The reconnect path tracks the connect event first, then notifies the
                        // host, then closes the dialog.
                        IgPersonalPromptButtons(
                            onReconnectAccount = {
                                MixpanelHelper.track(requireContext(), "Social Account Connect Started") {
                                    put("From", "personal-reconnect-prompt")
                                    put("platform", "IG_BUSINESS")
                                }
                                onReconnectAccountCallback()
                                try { dismiss() } catch (e: Exception) { dismissAllowingStateLoss() }
                            },
                            onCancel = {
                                onDismissScreen()
                                try { dismiss() } catch (e: Exception) { dismissAllowingStateLoss() }
                            },
                            modifier = Modifier.padding(horizontal = spacingMedium),
                        )
                        Spacer(Modifier.height(spacingLarge))
                    }
                }
            }
        }
    }

    override fun onStart() {
        // Setting this blocks the back key and outside touches from closing the dialog, so it
        // closes only through the header or the buttons, each of which runs a callback.
        isCancelable = false
        styleDialog()
        super.onStart()
    }
}
