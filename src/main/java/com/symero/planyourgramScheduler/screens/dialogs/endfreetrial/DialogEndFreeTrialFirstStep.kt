/*
 * Shows the end-of-trial offer as a full-screen dialog where the user picks a monthly or yearly
 * subscription and starts a purchase. onViewCreated wires the plan containers, radio buttons and
 * subscribe button to selectPlan and purchaseProduct. It then creates a SubscriptionBillingHelper
 * whose query handler fills the price labels and whose pending callback reports a finished
 * purchase to the view model and Mixpanel. The loaded product list is shared state:
 * purchaseProduct and the purchase callback both look products up in it by id. View model
 * observers toggle the progress overlay, show toasts and close the dialog.
 */
package com.symero.planyourgramScheduler.screens.dialogs.endfreetrial

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import base.BaseFragment
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData
import com.symero.planyourgramScheduler.screens.whatsNew.WhatsNewActivityDialog
import purchases.getProductId
import androidx.fragment.app.FragmentManager
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import app.databinding.FragmentContinueWithFreeStep1Binding
import com.symero.planyourgramScheduler.screens.main.MainViewModel
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.findProductDetails
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.setupRadioButton
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.paymentHelper.SubscriptionBillingHelper
import dialogs.setupFullScreen
import freetrial.FreeTrialPagerAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import util.statusBarHeight
import utils.showToast

class DialogEndFreeTrialFirstStep : BaseFragment() {
    companion object {
        /** Shows the end of the trial's offer on [fragmentManager]. */
        fun show(fragmentManager: FragmentManager) = DialogEndFreeTrialFirstStep().show(fragmentManager, "")

        /**
         * Product id bought when the monthly container is selected, and looked up for the monthly
         * price label.
         */
        private const val PLAN_TEST = "com.planyourgramscheduler.power.p1m.v2"
        /**
         * Product id bought for the annual container; its price also gives the per-month figure
         * shown under the yearly plan.
         */
        private const val PLAN_BASIC = "com.planyourgramscheduler.power.p1y.v2"
    }

    private val binding by viewBinding(FragmentContinueWithFreeStep1Binding::bind)
    /**
     * The highlighted plan container, which is containerAnnual or containerMonthly once
     * onViewCreated has run, and null before that and after onDestroy.
     */
    private var selectedPlanView: View? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, while parentViewModel is shared with the activity; both use the
     * injected factory, so injection must happen before either is first read.
     */
    private val viewModel: EndFreeTrialViewModel by viewModels { viewModelFactory }
    private val parentViewModel: MainViewModel by activityViewModels { viewModelFactory }

    /**
     * Created anew in each onViewCreated; purchaseProduct relies on it having been assigned.
     */
    lateinit var billingHelper: SubscriptionBillingHelper
    /**
     * Empty until onProductDetailsLoaded stores the query result; while empty, purchaseProduct
     * returns without buying and the purchase callback tracks an empty product name.
     */
    private var productDetails: List<ProductDetails> = emptyList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullScreenDialog).apply {
            setupFullScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_continue_with_free_step_1, container, false)

    override fun onDestroy() {
        // Drops the reference to the highlighted container so the fragment keeps no view after it
        // is destroyed.
        selectedPlanView = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label is wrapped in an UnderlineSpan so it reads as a link.
        binding.tvContinueWithFree.text = SpannableStringBuilder().inSpans(UnderlineSpan()) {
            append(getString(R.string.end_free_trial_continue_with_free_plan))
        }

        // Going on with the free plan asks once more, in the second step.
        binding.tvContinueWithFree.setOnClickListener(FirstStepClickListener(this, 0))

        // Common button listeners
        with(binding) {
            annualRadioButton.setupRadioButton()
            // Radio button taps are forwarded to their container, so selectPlan is the single
            // place where the selection changes.
            annualRadioButton.setOnClickListener {
                containerAnnual.performClick()
            }

            monthlyRadioButton.setupRadioButton()
            monthlyRadioButton.setOnClickListener {
                containerMonthly.performClick()
            }
            containerMonthly.setOnClickListener {
                selectPlan(containerMonthly)
            }
            containerAnnual.setOnClickListener {
                selectPlan(containerAnnual)
            }
            tvSubscribePlan.setOnClickListener {
                // Any selection other than the annual container buys the monthly product; the
                // default set below is annual.
                val productToPurchase = if (selectedPlanView == containerAnnual) {
                    PLAN_BASIC
                } else {
                    PLAN_TEST
                }
                purchaseProduct(productToPurchase)
            }

            // Set default plan selection (yearly)
            selectPlan(containerAnnual)
        }
        binding.pagerInfo.adapter = FreeTrialPagerAdapter(childFragmentManager)
        binding.pageIndicator.setViewPager(binding.pagerInfo)
        binding.pagerInfo.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the page indicator on the page the user swiped to.
            override fun onPageSelected(position: Int) {
                binding.pageIndicator.setSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        billingHelper = SubscriptionBillingHelper()
        // Runs only once the billing helper reports a completed purchase (BillingManager's purchases-updated
        // listener hands it on); the coroutine is tied to this fragment's lifecycle.
        billingHelper.pendingCallback = { bought: Any? ->
            val purchase = bought as Purchase
            lifecycleScope.launch {
                // The purchase is validated first, and the ChartMogul stats are sent after that in
                // the same coroutine.
                val productId = purchase.getProductId()
                val purchaseToken = purchase.purchaseToken
                viewModel.validatePurchase(productId, purchaseToken)
                viewModel.sendChartMogulStats(
                    PurchaseData(
                        productId = purchase.getProductId(),
                        purchaseToken = purchase.purchaseToken
                    )
                )
                MixpanelHelper.trackPlanPurchased(
                    requireContext(),
                    from = "end trial",
                    planName = purchase.getProductId(),
                    false
                )

                // ✅ Track subscription start
                MixpanelHelper.trackSubscriptionStarted(requireContext(), purchase.getProductId())

                // Falls back to an empty name when the product list has not loaded or holds no
                // matching id.
                val planDetails = productDetails.find { it.productId == purchase.getProductId() }
                val productName = planDetails?.name ?: ""
                // ✅ Track trial info
                MixpanelHelper.trackTrialPlanSelected(
                    requireContext(), productName
                )
            }
        }
        // Query results go to onProductDetailsLoaded. Both handlers are assigned before the helper
        // is added as a lifecycle observer, so they are in place when it reacts to lifecycle
        // events.
        billingHelper.queryHandler = ProductDetailsResponseListener { billingResult, details -> onProductDetailsLoaded(billingResult, details) }
        lifecycle.addObserver(billingHelper)

        // The messages flag drives the progress overlay. The events stream opens
        // WhatsNewActivityDialog and closes this dialog, and a non-null value from states is shown
        // as a toast.
        observeInFragment(viewModel.messages) { isVisible ->
            binding.progress.root.isVisible = isVisible
        }
        observeInFragment(viewModel.events) {
            WhatsNewActivityDialog.start(requireContext())
            dismiss()
        }
        observeInFragment(viewModel.states) { message ->
            message?.let { showToast(requireContext(), it) }
        }
        observeInFragment(parentViewModel.switchAccountResult) { isSuccess ->
            if (isSuccess == false) {
                dismiss()
            }
        }

        // Add the status bar height to the bottom spacer
        val titleParams = binding.viewBottom.layoutParams as ViewGroup.LayoutParams
        // The spacer's height from the layout is increased by the status bar height, which also
        // accounts for the full-screen dialog drawing under the status bar.
        titleParams.height = titleParams.height + resources.statusBarHeight()
        binding.viewBottom.layoutParams = titleParams
    }

    private fun onProductDetailsLoaded(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // lifecycleScope runs on the main dispatcher, so the labels are updated on the UI thread
        // whatever thread the listener is called on. The list is stored first so that later
        // subscribe taps and purchase callbacks can find products.
        lifecycleScope.launch {
            this@DialogEndFreeTrialFirstStep.productDetails = productDetailsList
            val productDetails = productDetailsList

            // Update all pricing information at once
            binding.run {
                // Monthly plan
                val monthlyProduct = findProductDetails(PLAN_TEST, productDetails)
                // When the product is missing from the result, a fixed fallback string is shown
                // instead of a store price.
                val monthlyPrice = monthlyProduct?.formattedPrice ?: "$12"
                tvMonthlyPrice.text = getString(
                    R.string.dashboard_price_per_month,
                    monthlyPrice
                )

                // Yearly plan
                val yearlyPlan = findProductDetails(PLAN_BASIC, productDetails)
                val yearlyPrice = yearlyPlan?.formattedPrice ?: "$108"
                tvAnnualPrice.text = getString(
                    R.string.dashboard_price_per_year,
                    yearlyPrice
                )

                // Calculate and show per-month price for yearly plan
                val pricePerMonth = when (yearlyPlan) {
                    null -> "$9"
                    else -> yearlyPlan.priceCurrencyCode + " " +
                        String.format(
                            "%.2f", yearlyPlan.priceAmountMicros / 1_000_000f / 12
                        )
                }

                tvAnnualPricePerMonth.text = getString(
                    R.string.dashboard_price_per_month_description,
                    pricePerMonth
                )
            }
        }
    }

    private fun purchaseProduct(productId: String) {
        // Returns silently if the product list has not loaded or lacks this id, so an early tap on
        // subscribe does nothing.
        val productDetails = productDetails.find { it.productId == productId } ?: return
        // The selection is tracked before the billing flow opens, whether or not the purchase
        // completes.
        MixpanelHelper.trackPlanSelected(requireContext(), "end trial", productDetails.productId, false)
        billingHelper.purchaseSubscription(requireActivity(), productDetails)
    }

    fun selectPlan(planView: View) {
        // The previous container gets back its normal stroke before the new one is highlighted; on
        // the first call the previous value is null, so only the highlight is applied.
        selectedPlanView?.setBackgroundResource(R.drawable.ripple_dashboard_button_stroke_primary)
        selectedPlanView = planView
        selectedPlanView?.setBackgroundResource(R.drawable.ripple_dashboard_button_stroke_yellow)

        binding.run {
            val isYearlySelected = selectedPlanView == containerAnnual
            val isMonthlySelected = selectedPlanView == containerMonthly

            // Radio states and banners are derived from the one selected view, so at most one plan
            // appears checked at a time.
            annualRadioButton.isChecked = isYearlySelected
            monthlyRadioButton.isChecked = isMonthlySelected

            tvBannerAnnual.isVisible = isYearlySelected
            tvBannerMonthly.isVisible = isMonthlySelected
        }
    }
}
