/*
 * Shows a dialog fragment where the user picks which brands or members to keep. The UI is drawn in
 * Compose from the view model's uiState and sends user actions to viewModel.onAction. Each time
 * disconnectState changes to a non-null value, the UI logs an analytics event. One-shot effects
 * from viewModel.effects are handled in onViewCreated: they close the dialog, open the plans
 * screen or a billing link, show toasts, or log the confirm action.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseDialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.lifecycle.collectFlowInFragment
import com.symero.planyourgramScheduler.core.ktx.openLink
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.screens._ui.components.LoadingWithFullScreenShadow
import com.symero.planyourgramScheduler.screens._ui.theme.GradientEndColor
import com.symero.planyourgramScheduler.screens._ui.theme.GradientStartColor
import com.symero.planyourgramScheduler.screens._ui.theme.PlannTheme
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.component.DisconnectFooterItem
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.component.DisconnectHeaderItem
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.component.DisconnectListItem
import com.symero.planyourgramScheduler.screens.plans.PlansActivity
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import javax.inject.Inject
import toast.ToastUtils

class DisconnectDialog : BaseDialogFragment() {

    /**
     * The viewModels delegate is lazy, so viewModelFactory is read only when viewModel is first
     * used; the lateinit factory must be injected before then or the read throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: DisconnectViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built directly as a ComposeView, with no XML layout behind it.
        return ComposeView(requireContext()).apply {
            setContent {
                PlannTheme {
                    // collectAsStateWithLifecycle collects only while the lifecycle is at least
                    // STARTED, so state is not collected while the dialog is stopped.
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                    // Keyed on disconnectState, this effect runs again only when that value
                    // changes, not on every recomposition. For example, a change from null to
                    // BRANDS with 5 items and allowedItemsCount 2 logs one event with Total Brands
                    // 5 and Brands Limit 2.
                    LaunchedEffect(uiState.disconnectState) {
                        when (uiState.disconnectState) {
                            DisconnectState.MEMBERS -> MixpanelHelper.track(requireContext(), "Member Selection Downgrade Modal Shown") {
                                put("Total Members", uiState.items.size)
                                put("Members Limit", uiState.allowedItemsCount)
                            }
                            DisconnectState.BRANDS ->  MixpanelHelper.track(requireContext(), "Brand Selection Downgrade Modal Shown") {
                                put("Total Brands", uiState.items.size)
                                put("Brands Limit", uiState.allowedItemsCount)
                            }
                            // A null state sends no event; the effect runs again once a state
                            // arrives.
                            null -> { /* Do nothing */ }
                        }
                    }
                    Box(modifier = Modifier.fillMaxWidth()) {
                        DisconnectContent(uiState)
                        // The loading overlay is drawn after the content, so it sits on top;
                        // matchParentSize gives it the Box's size without changing how the Box is
                        // measured.
                        if (uiState.isLoading) LoadingWithFullScreenShadow(Modifier.matchParentSize())
                    }
                }
            }
        }
    }

    @Composable
    private fun DisconnectContent(
        uiState: DisconnectAccountsUiState,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            DisconnectHeaderItem(
                Modifier.align(Alignment.CenterHorizontally),
                uiState,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The fixed 230dp height keeps the dialog the same size whatever the item count. The
            // two fade boxes are drawn after the list in this Box, so they lie over its top and
            // bottom edges.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(230.dp)) {
                DisconnectListItem(
                    Modifier.fillMaxWidth(),
                    uiState.items,
                    viewModel::onAction,
                )
                // Fade at the top edge of the list
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(Brush.verticalGradient(listOf(GradientStartColor, GradientEndColor)))
                )
                // Fade at the bottom edge of the list
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(Brush.verticalGradient(listOf(GradientEndColor, GradientStartColor)))
                        .align(Alignment.BottomCenter)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The footer receives only the continue flag and subscription category from the state,
            // plus the action callback.
            DisconnectFooterItem(
                Modifier.align(Alignment.CenterHorizontally),
                uiState.allowedContinueAction,
                uiState.subscriptionCategory,
                viewModel::onAction,
            )
        }
    }

    override fun onStart() {
        // This is set before super.onStart, so back presses and outside taps do not close the
        // dialog; in this file it closes itself only when a CloseScreen effect arrives.
        isCancelable = false
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Effects are one-shot events, handled here outside composition so that recomposition
        // cannot repeat them.
        collectFlowInFragment(viewModel.effects) { effect ->
            when (effect) {
                is CloseScreen -> {
                    // dismiss() throws IllegalStateException once the fragment state is saved; the
                    // fallback dismisses without committing to saved state.
                    try {
                        dismiss()
                    } catch (e: Exception) {
                        dismissAllowingStateLoss()
                    }
                }
                is ShowPlans -> PlansActivity.start(requireContext())
                is ShowError -> ToastUtils.showToast(
                    requireContext(),
                    effect.errorMessage,
                )

                is ShowLinktreeBilling -> {
                    // The link string resource is formatted with "billing" as its argument.
                    requireContext().openLink(getString(R.string.link_linktree_billing, "billing"))
                }

                is SelectLimitation -> {
                    // This when has no null branch, so it covers both enum values of a non-null
                    // state. The count chooses the plural form and also fills in the number, so
                    // count 1 picks the singular text.
                    val textLimitation = when (effect.disconnectState) {
                        DisconnectState.BRANDS -> resources.getQuantityString(R.plurals.numberOfBrandsAvailableDisconnectLimit, effect.count, effect.count)
                        DisconnectState.MEMBERS -> resources.getQuantityString(R.plurals.numberOfMembersAvailableDisconnectLimit, effect.count, effect.count)
                    }
                    ToastUtils.showToast(
                        requireContext(),
                        getString(R.string.disconnect_select_limitation, textLimitation),
                    )
                }

                is SendMixpanelConfirmAction -> {
                    // These are the same two cases as above, each logging its own confirmation
                    // event name.
                    when (effect.disconnectState) {
                        DisconnectState.BRANDS  -> MixpanelHelper.track(requireContext(), "Brand Selection Confirmed")
                        DisconnectState.MEMBERS -> MixpanelHelper.track(requireContext(), "Member Selection Confirmed")
                    }
                }
            }
        }
    }

    /**
     * The dialog is shown with the fixed tag "DisconnectDialog", which the FragmentManager can use
     * to look it up.
     */
    companion object {
        /** Shows the downgrade's choice of the brands or members to keep, as the main screen opens it. */
        fun show(manager: FragmentManager) = DisconnectDialog().show(manager, "DisconnectDialog")
    }
}
