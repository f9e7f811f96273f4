/*
 * Shows a Black Friday subscription offer as a non-cancelable dialog whose Compose content is
 * drawn from the view model's UI state and sends user events back to it. After the view is
 * created, the fragment seeds that state with the flag passed in its arguments. It then builds a
 * billing helper whose callbacks feed product details and completed purchases into the view model.
 * Finally it collects the view model's one-off effects to show toasts, launch the Play purchase
 * flow for the chosen plan, or close the dialog. Analytics events are sent on view, plan selection
 * and purchase.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.symero.planyourgramScheduler.core.ktx.lifecycle.collectFlowInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.screens._ui.components.LoadingWithFullScreenShadow
import com.symero.planyourgramScheduler.screens._ui.theme.PlannTheme
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.components.BlackFridayOfferDetailsInfo
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.components.BlackFridayOfferTop
import com.symero.planyourgramScheduler.screens.whatsNew.WhatsNewActivityDialog
import com.symero.planyourgramScheduler.screens.whatsNew.WhatsNewType
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.utils.paymentHelper.SubscriptionBillingHelper
import base.BaseFragment
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import billing.PurchaseUtils
import javax.inject.Inject
import toast.ToastUtils

/**
 * The dialog calls dismiss, isCancelable and dismissAllowingStateLoss on itself, so BaseFragment
 * must provide these dialog-fragment members.
 */
class BlackFridayOfferDialog : BaseFragment() {

    /**
     * Must be injected before viewModel is first read, which happens in onCreateView; otherwise
     * the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory and scoped to this fragment, so it survives
     * configuration changes along with the fragment.
     */
    private val viewModel: BlackFridayOfferViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onViewCreated before effect collection starts, and read only inside the
     * ShowBillingEffect branch of that collector.
     */
    private lateinit var billingHelper: SubscriptionBillingHelper

    override fun onStart() {
        // Styling is applied before super.onStart, so it is in place when the dialog is shown.
        styleDialog()
        // Back press and touches outside do not close the dialog; it closes only through
        // CloseScreenEffect or a successful purchase.
        isCancelable = false
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PlannTheme {
                    // Collected only while the lifecycle is at least STARTED, so state changes
                    // recompose the offer only while the dialog is visible.
                    val state = viewModel.uiStateFlow.collectAsStateWithLifecycle()
                    Box(
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The header width fills the column and its height follows from the
                            // fixed aspect ratio.
                            BlackFridayOfferTop(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .aspectRatio(1.4291667f),
                                isExpiringPeriodStartDate = state.value.isExpiringPeriodStartDate,
                                onEvent = viewModel::handleEvent
                            )

                            Spacer(modifier = Modifier.height(20.dp))

                            // Receives the whole state, so prices, discount and the selected plan
                            // all come from the view model.
                            BlackFridayOfferDetailsInfo(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                state = state.value,
                                onEvent = viewModel::handleEvent
                            )

                            Spacer(modifier = Modifier.height(24.dp))
                        }

                        // Drawn after the Column inside the Box, so the shadow sits on top and
                        // covers the offer content while loading.
                        if (state.value.isLoading) {
                            LoadingWithFullScreenShadow(Modifier.matchParentSize())
                        }
                    }
                }
            }
        }
    }

    /**
     * Called immediately after [onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments read below are required: requireArguments throws when none were set, while
        // a missing key reads as false.
        super.onViewCreated(view, savedInstanceState)

        MixpanelHelper.setPushToken(requireContext(), "Viewed Black Friday offer")

        val isExpiringPeriodStartDate = requireArguments().getBoolean(IS_EXPIRING_PERIOD_START_DATE, false)

        val uiState = viewModel.uiStateFlow.value
        // Rebuilds the current snapshot, replacing only isExpiringPeriodStartDate with the
        // argument's value, and keeps every other field as it was.
        viewModel.uiState.value = BlackFridayOfferUIState(uiState.isLoading, uiState.discountValuePercent, isExpiringPeriodStartDate,
            uiState.priceWithDiscountPerMonth, uiState.pricePerYear, uiState.pricePerMonth, uiState.selectedPlan)

        // Both handlers are set before the helper is added as a lifecycle observer, so they are in
        // place before it receives any lifecycle event. The purchase handler casts its argument to
        // Purchase; the model is told only the true/false of matching the annual product id.
        billingHelper = SubscriptionBillingHelper()
            .also { helper ->
                // Play's product details of the plans give the offer's prices.
                helper.queryHandler = ProductDetailsResponseListener { _, details -> viewModel.handleEvent(ProceedWithProductDetailsEvent(ArrayList(details))) }
                // Each purchase Play reports to the helper's listener (TaggedCallback 29) goes to validation.
                helper.pendingCallback = { purchase: Any? ->
                    purchase as Purchase
                    val productId = PurchaseUtils.getSubscriptionId(purchase)
                    val purchaseToken = purchase.purchaseToken
                    viewModel.handleEvent(ValidatePurchaseEvent(productId, purchaseToken))
                    MixpanelHelper.trackPlanPurchased(
                        requireContext(),
                        "bf offer",
                        productId,
                        productId == "com.planyourgramscheduler.power.p1y.v2"
                    )
                    MixpanelHelper.trackSubscriptionStarted(requireContext(), productId)
                }
                // held back until the helper hands a failed purchase to a callback (its listener only builds the
                // failure's message; purchaseCallback is in no file)
                /*
                // Billing failures are reported here as a toast. Purchase validation errors arrive
                // separately through ShowErrorEffect.
                helper.purchaseCallback = { errorMessage ->
                    ToastUtils.showError(requireContext(), errorMessage)
                }
                */
            }
        // From here the helper follows this fragment's lifecycle, not that of its view.
        lifecycle.addObserver(billingHelper)

        // Effects are handled one at a time. Each branch here reacts once per emitted effect
        // rather than to a stored state.
        collectFlowInFragment(viewModel.effectsFlow) { effect ->
            when (effect) {
                is CloseScreenEffect -> {
                    try {
                        // dismiss can throw once the fragment's state is saved; in that case the
                        // dialog is closed without committing state.
                        dismiss()
                    } catch (e: Exception) {
                        dismissAllowingStateLoss()
                    }
                }
                is ShowErrorEffect -> {
                    // Validation errors reach the user only through this toast.
                    ToastUtils.show(requireContext(), effect.errorMessage)
                }
                is ShowSuccessPurchaseEffect -> {
                    // Launching needs an attached context, so the activity starts before the
                    // dialog is dismissed.
                    startActivity(WhatsNewActivityDialog.newIntent(requireContext(), WhatsNewType.NEW_PURCHASE))
                    try {
                        dismiss()
                    } catch (e: Exception) {
                        dismissAllowingStateLoss()
                    }
                }
                is ShowRoleLimitationEffect -> {
                    // A purchase blocked by the user's role closes nothing; the offer stays open
                    // after the toast.
                    MediaUtils.showInvalidRoleToast(requireContext())
                }
                is ShowBillingEffect -> {
                    // Tracked before the Activity check, so a selection is logged even if no
                    // purchase flow starts; offerApplied is true only for annual_with_bf.
                    MixpanelHelper.trackPlanSelected(
                        context = requireContext(),
                        from = "bf offer",
                        planName = effect.details.productId,
                        offerApplied = effect.plan == `BlackFridayOfferUIState$Plan`.annual_with_bf
                    )
                    (requireContext() as? Activity)?.let { activity ->
                        when(effect.plan) {
                            // For example, selecting the annual Black Friday plan passes the
                            // product details with the offer tag "black-friday" to the helper.
                            `BlackFridayOfferUIState$Plan`.annual_with_bf -> {
                                // offer tag on the annual plan
                               billingHelper.purchaseWithOfferToken(
                                   activity,
                                   effect.details,
                                   "black-friday"
                               )
                            }
                            // The monthly plan is bought without an offer tag; any other plan
                            // value matches the empty else branch and launches nothing.
                            `BlackFridayOfferUIState$Plan`.monthly -> {
                                billingHelper.purchaseSubscription(
                                   activity,
                                   effect.details,
                               )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

    }

    companion object {
       /**
        * Argument key read in onViewCreated; callers set it as a Boolean in the fragment's
        * arguments.
        */
       const val IS_EXPIRING_PERIOD_START_DATE = "IS_EXPIRING_PERIOD_START_DATE"
    }

}
