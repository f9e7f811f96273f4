/*
 * Shows the impulse offer as a dialog fragment that cannot be cancelled, built in Compose from the
 * view model's uiState. Taps in the Compose parts and callbacks from the billing helper are all
 * sent to viewModel.handleEvent. The view model answers on its effects flow, which this fragment
 * collects to close, show a toast, start the purchase flow or open the post-purchase screen.
 * viewModelFactory must be set before the view is built, because composing reads viewModel for the
 * first time.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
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
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.components.ImpulseOfferDetailsInfo
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.components.ImpulseOfferImage
import com.symero.planyourgramScheduler.screens.whatsNew.WhatsNewActivityDialog
import com.symero.planyourgramScheduler.screens.whatsNew.WhatsNewType
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.utils.paymentHelper.SubscriptionBillingHelper
import base.BaseFragment
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import billing.PurchaseUtils
import toast.ToastUtils

class ImpulseOfferDialog : BaseFragment() {

    /**
     * Must be assigned before viewModel is first read, or that access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through viewModelFactory on first access and scoped to this fragment, so it
     * survives configuration changes.
     */
    private val viewModel: ImpulseOfferViewModel by viewModels { viewModelFactory }

    /**
     * Only assigned in onViewCreated, so reading it earlier throws.
     */
    lateinit var billingHelper: SubscriptionBillingHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PlannTheme {
                // Collection pauses while the lifecycle is below STARTED, and each new state
                // recomposes the content below.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // The Box lets the loading overlay stack on top of the column instead of being
                // laid out after it.
                Box(contentAlignment = Alignment.Center) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ImpulseOfferImage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(240.dp),
                            onEvent = viewModel::handleEvent
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        ImpulseOfferDetailsInfo(
                            uiState = uiState,
                            onEvent = viewModel::handleEvent,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                        )

                        Spacer(modifier = Modifier.height(24.dp))
                    }

                    // Declared after the column so it is drawn over it, and matchParentSize
                    // stretches it over the full size of the Box.
                    if (uiState.isLoading) {
                        LoadingWithFullScreenShadow(modifier = Modifier.matchParentSize())
                    }
                }
            }
        }
    }

    /**
     * The styling and the cancel flag are set before super.onStart, which is when the dialog is
     * shown. With isCancelable false, back presses and outside taps do nothing, so only the
     * effects below close the dialog.
     */
    override fun onStart() {
        this.styleDialog()
        isCancelable = false
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so recreating the view logs the view event again.
        MixpanelHelper.setPushToken(requireContext(), "Viewed Impulse offer")
        billingHelper = SubscriptionBillingHelper().apply {
            // The argument is cast straight to Purchase. Its subscription id is passed for server
            // validation and for both analytics calls.
            this.pendingCallback = { purchase: Any? ->
                purchase as Purchase
                viewModel.handleEvent(ValidatePurchaseEvent(PurchaseUtils.getSubscriptionId(purchase), purchase.purchaseToken))
                MixpanelHelper.trackPlanPurchased(requireContext(), "impulse offer", PurchaseUtils.getSubscriptionId(purchase), true)
                MixpanelHelper.trackSubscriptionStarted(requireContext(), PurchaseUtils.getSubscriptionId(purchase))
            }
            // Play's product details of the plans give the offer's prices.
            this.queryHandler = ProductDetailsResponseListener { _, details -> viewModel.handleEvent(ProceedWithProductDetailsEvent(ArrayList(details))) }
        }
        // The observer ties the helper's work to this fragment's lifecycle.
        lifecycle.addObserver(billingHelper)
        // Every effect type the view model emits is handled here. A success closes the dialog only
        // after the next screen has been started.
        collectFlowInFragment(viewModel.effects) { effect ->
            when (effect) {
                is CloseScreenEffect -> {
                    // Falls back when the state has already been saved
                    try {
                        dismiss()
                    } catch (_: Exception) {
                        dismissAllowingStateLoss()
                    }
                }
                is ShowErrorEffect -> ToastUtils.showToast(requireContext(), effect.errorMessage)
                is ShowSuccessPurchaseEffect -> {
                    // The activity is started before dismissing, so it opens whichever dismiss
                    // path succeeds.
                    startActivity(WhatsNewActivityDialog.newIntent(requireContext(), WhatsNewType.NEW_PURCHASE))
                    try {
                        dismiss()
                    } catch (_: Exception) {
                        dismissAllowingStateLoss()
                    }
                }
                is ShowRoleLimitationEffect -> MediaUtils.showInvalidRoleToast(requireContext())
                is ShowBillingEffect -> {
                    // The selection is logged before the billing flow is launched, even when no
                    // Activity is available to launch it.
                    MixpanelHelper.trackPlanSelected(requireContext(), "impulse offer", effect.details.productId, true)
                    (requireContext() as? Activity)?.let {
                        // This only runs when the context is an Activity. Otherwise no purchase
                        // flow starts and nothing tells the user.
                        billingHelper.purchaseWithOfferToken(it, effect.details, "impulse-offer")
                    }
                }
            }
        }
    }

    companion object
}
