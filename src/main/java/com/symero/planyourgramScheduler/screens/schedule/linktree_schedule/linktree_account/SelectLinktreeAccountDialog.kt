/*
 * Shows a dialog that lists the user's Linktree accounts for selection and forwards the outcome to
 * a Linktree view model shared with the host activity. The dialog's own view model supplies the
 * account list, loading flag and one-off effects; the shared model drives connecting, switching
 * and reauthorising. On view creation the dialog asks its own model to load accounts. A selection
 * effect is then turned into a switch or connect event, depending on the launch argument, before
 * the dialog closes. Whenever the shared model reports the account attached to the brand, the list
 * is requested again.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseDialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.lifecycle.collectFlowInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.screens._ui.components.LoadingWithFullScreenShadow
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.PlannTheme
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.LinktreeViewModel
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.OnConnect
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.OnLinktreeAccountConnected
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.OnLinktreeAccountSwitched
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.OnLinktreeAttachedToBrand
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components.SelectLinktreeAccountFooterItem
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components.SelectLinktreeAccountHeaderItem
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components.SelectLinktreeAccountList
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import javax.inject.Inject
import kotlin.properties.Delegates
import utils.showToast
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf

class SelectLinktreeAccountDialog : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this dialog, so the account list and selection are discarded with it.
     */
    private val viewModel: SelectLinktreeAccountViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped: the same instance outlives the dialog, so connect or switch work started
     * here can finish after dismissal and other screens of the activity can observe it.
     */
    private val connectLinktreeAccountViewModel: LinktreeViewModel by activityViewModels { viewModelFactory }

    /**
     * Delegates.notNull throws IllegalStateException if this is read before onStart assigns it, so
     * effect handling that reads it depends on onStart having run first.
     */
    private var isSwitchAccountFlow by Delegates.notNull<Boolean>()

    companion object {
        // Bundle key read in onStart; show always sets it from its showInactiveAccounts parameter.
        const val ARG_IS_SWITCH_ACCOUNT_FLOW = "ARG_IS_SWITCH_ACCOUNT_FLOW"

        /** Shows the picker on fragmentManager: with showInactiveAccounts, as the switch of the account posted to. */
        fun show(showInactiveAccounts: Boolean, fragmentManager: FragmentManager) =
            SelectLinktreeAccountDialog().apply { arguments = bundleOf(ARG_IS_SWITCH_ACCOUNT_FLOW to showInactiveAccounts) }
                .show(fragmentManager, SelectLinktreeAccountDialog::class.java.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PlannTheme {

                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Collected alongside the dialog's own state only so that the shared model's
                // loading flag can drive the overlay below.
                val uiStateConnect by connectLinktreeAccountViewModel.uiState.collectAsStateWithLifecycle()

                Box(
                    Modifier.fillMaxWidth()
                ) {

                    SelectLinktreeAccountContent(uiState = uiState)

                    // The overlay appears while either model is busy, so loading accounts and
                    // connecting both block input; matchParentSize makes it cover exactly the
                    // content's bounds.
                    if (uiState.isLoading || uiStateConnect.loading) {
                        LoadingWithFullScreenShadow(Modifier.matchParentSize())
                    }
                }
            }
        }
    }

    @Composable
    fun SelectLinktreeAccountContent(uiState: SelectLinktreeAccountUIState) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(42.dp))

            // header
            SelectLinktreeAccountHeaderItem(
                Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(16.dp))

            // A fixed 230dp area keeps the dialog's height stable whether the list is long, short
            // or empty, and lets the empty message and gradient edges be stacked over the list.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(230.dp)
            ) {

                // list of accts
                SelectLinktreeAccountList(
                    Modifier.fillMaxWidth(),
                    list = uiState.accounts,
                    handleEvent = viewModel::onEvent
                )

                // Drawn on top of the (empty) list, centred in the 230dp area.
                if (uiState.noAccounts) {
                    Text(
                        text = stringResource(id = R.string.select_linktree_account_empty_title),
                        Modifier.align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        style = currentPlannTypography().bodyText
                    )
                }

                // fading edges over the top and bottom of the list
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    AppColors.gradientStart,
                                    AppColors.gradientEnd
                                )
                            )
                        )
                )

                // Aligned to the bottom edge; the first spacer takes the Box's default top-start
                // position, giving one fade at each end with reversed colour order.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    AppColors.gradientEnd,
                                    AppColors.gradientStart
                                )
                            )
                        )
                        .align(Alignment.BottomCenter)
                )
            }
            Spacer(Modifier.height(16.dp))

            // Enabled only when at least one account is selected, so with an empty list any
            // returns false and the footer stays disabled.
            SelectLinktreeAccountFooterItem(
                Modifier.align(Alignment.CenterHorizontally),
                enabled = uiState.accounts.any { it.isSelected },
                handleEvent = viewModel::onEvent
            )

            Spacer(Modifier.height(16.dp))
        }
    }

    override fun onStart() {
        // The fallback true is used only if the argument is missing, which treats the dialog as a
        // switch and therefore cancellable.
        isSwitchAccountFlow = requireArguments().getBoolean(ARG_IS_SWITCH_ACCOUNT_FLOW, true)
        // only cancellable when switching accounts
        isCancelable = isSwitchAccountFlow
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fires once per view creation, so recreating the view, for example on rotation, repeats
        // the call.
        MixpanelHelper.setPushToken(requireContext(), "Viewed Linktree Profile Selector Modal")

        // Requests the account list; the same event is sent again when the shared model reports
        // the account attached to the brand.
        viewModel.onEvent(CollectionCallback.INSTANCE)

        collectFlowInFragment(viewModel.effects) {
            when (it) {
                LinktreeAccountSelected.INSTANCE -> {
                    MixpanelHelper.setPushToken(requireContext(), "Selected Linktree Profile Modal")

                    // The shared model receives the event rather than this dialog's model, so the
                    // work continues after the dialog below is dismissed.
                    connectLinktreeAccountViewModel.onEvent(
                        if (isSwitchAccountFlow) OnLinktreeAccountSwitched.INSTANCE
                        else OnLinktreeAccountConnected.INSTANCE
                    )
                    // dismiss throws IllegalStateException once the fragment's state has been
                    // saved; in that case the dialog is closed with dismissAllowingStateLoss
                    // instead.
                    try {
                        dismiss()
                    } catch (e: Exception) {
                        dismissAllowingStateLoss()
                    }
                }
                // Starts the connect flow again on the shared model while the dialog stays open; a
                // later attached-to-brand effect then triggers a reload of the list.
                ReauthorizeLinktree.INSTANCE -> {
                    connectLinktreeAccountViewModel.onEvent(OnConnect.INSTANCE)
                }
                is ShowError -> {
                    // Shows the message as a toast while the dialog and current selection remain
                    // unchanged.
                    showToast(requireContext(), it.errorMessage)
                }
                else -> {}
            }
        }

        // reload the accounts once Linktree is attached to the brand
        collectFlowInFragment(connectLinktreeAccountViewModel.effects) {
            // Other effects from the shared model are ignored here and left to whatever else
            // collects them.
            if (it == OnLinktreeAttachedToBrand.INSTANCE) {
                viewModel.onEvent(CollectionCallback.INSTANCE)
            }
        }
    }
}
