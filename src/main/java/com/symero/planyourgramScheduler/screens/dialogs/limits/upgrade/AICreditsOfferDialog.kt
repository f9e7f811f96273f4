/*
 * Shows a dialog that offers a one-time AI credits purchase through Google Play Billing. In
 * onViewCreated the fragment creates an AiCreditsBillingHelper and registers it as a lifecycle
 * observer. The helper's queryHandler passes product details to onProductDetailsLoaded, which
 * caches them and shows the price. Tapping buy looks up the credits product in that cache, logs it
 * to Mixpanel and starts the purchase flow. A finished purchase reaches pendingCallback, which
 * asks the view model to validate it; the view model's loading, event and message streams then
 * drive the progress overlay, cancelability, success dismissal and toasts.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade

import android.animation.LayoutTransition
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import app.databinding.DialogCreditsBuyBinding
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.paymentHelper.AiCreditsBillingHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.android.billingclient.api.Purchase
import purchases.getProductId
import utils.showToast

class AICreditsOfferDialog : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: UpgradeDialogViewModel by viewModels {
        viewModelFactory
    }
    /**
     * Filled only by onProductDetailsLoaded, so until details arrive a buy tap finds no product
     * and does nothing.
     */
    private val productDetails = ArrayList<ProductDetails>()

    private val binding by viewBindingFragment(DialogCreditsBuyBinding::bind)
    /**
     * Runs just before dismissal on each view model event and defaults to a no-op, so callers may
     * leave it unset.
     */
    var onSuccessCallback: () -> Unit = {}
    /**
     * Assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingHelper: AiCreditsBillingHelper

    companion object {

        fun onProductDetailsLoaded(
            dialog: AICreditsOfferDialog,
            billingResult: BillingResult,
            list: ArrayList<ProductDetails>,
        ) {
            // lifecycleScope runs on the main dispatcher, so the cache and views are updated on
            // the UI thread whichever thread the listener called from.
            dialog.lifecycleScope.launch {
                dialog.productDetails.clear()
                dialog.productDetails.addAll(list)
                val details = list.find { it.productId == "com.planyourgramscheduler.ai.credits" }
                // If the product is missing or has no one-time offer, the price is empty and
                // tvPrice is still shown, just blank.
                val price = details?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                dialog.binding.tvPrice.text = price
                dialog.binding.tvPrice.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_credits_buy, container, false)

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            // Animates size changes of the buy button when its content changes.
            buttonBuy.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            buttonCancel.debouncedClicks(lifecycle) {
                dismiss()
            }

            buttonClose.debouncedClicks(lifecycle) {
                dismiss()
            }

            binding.buttonBuy.debouncedClicks(lifecycle) {
                // The same hard-coded id as in onProductDetailsLoaded; the two must match or the
                // price shows but buying does nothing.
                val product = productDetails.find { it.productId == "com.planyourgramscheduler.ai.credits" }
                product?.let {

                    MixpanelHelper.getMixpanelInstance(requireContext()).track(
                        JSONObject().apply {
                            put("Product", product.productId)
                            put("From", "caption generator")
                        },
                        "Selected product"
                    )

                    (requireContext() as? Activity)?.let { activity ->
                        billingHelper.purchaseCredits(activity, product)
                    }
                }
            }

            // Each emitted Boolean toggles the progress overlay and cancelability together.
            observeInFragment(viewModel.dataPublic) { loading ->
                // Prevent closing the dialog while loading
                isCancelable = !loading
                binding.progress.root.isVisible = loading
            }
            // Every emitted event calls the success callback first and then closes the dialog.
            observeInFragment(viewModel.eventsPublic) {
                onSuccessCallback.invoke()
                dismiss()
            }
            observeInFragment(viewModel.statePublic) { message ->
                showToast(requireContext(), message)
            }


            billingHelper = AiCreditsBillingHelper().apply {
                // Each purchase of a finished flow (BillingManager's purchases-updated listener hands it on).
                pendingCallback = { purchase: Any? ->
                    val it = purchase as Purchase
                    lifecycleScope.launch {
                        viewModel.validatePurchase(it.getProductId(), it.purchaseToken)

                        // Tracking runs after validatePurchase in the same coroutine, so it is
                        // skipped if validation throws.
                        MixpanelHelper.getMixpanelInstance(requireContext()).track(
                            JSONObject().apply {
                                put("Product", it.getProductId())
                                put("From", "caption generator")
                            },
                            "Purchased product"
                        )
                    }
                }
                // The received list is copied into a new ArrayList to match
                // onProductDetailsLoaded's parameter, which then copies it again into the cache.
                queryHandler = ProductDetailsResponseListener { billingResult, list ->
                    onProductDetailsLoaded(this@AICreditsOfferDialog, billingResult, ArrayList(list))
                }
            }

            // Must follow the helper's assignment; this is the only point where the helper gets
            // the fragment's lifecycle.
            lifecycle.addObserver(billingHelper)
        }

    }
}
