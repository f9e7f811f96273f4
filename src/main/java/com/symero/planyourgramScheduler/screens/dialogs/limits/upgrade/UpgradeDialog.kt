/*
 * Shows a plan-upgrade dialog where the user steps through three subscription tiers with arrow
 * buttons, picks a monthly or yearly price card, and starts a Play Billing purchase. selectPlan
 * redraws the tier name, user and brand limits, prices and arrows. It reads the shared
 * productDetails list, which the billing helper's query callback fills asynchronously. The claim
 * button turns selectedPlan and selectedPlanView into a product id for startPurchase. View-model
 * streams can move the user past tiers they already hold, toggle loading, and close the dialog;
 * getUserData runs last, after every observer is registered.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade

import android.animation.LayoutTransition
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.databinding.DialogUpgradeBinding
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingCompanion
import com.symero.planyourgramScheduler.screens.plans.PlansActivity
import com.symero.planyourgramScheduler.screens.whatsNew.WhatsNewActivityDialog
import com.symero.planyourgramScheduler.statistics.MessagingAnalyticsHelper
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.FlowUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.utils.ToastUtils
import com.symero.planyourgramScheduler.utils.paymentHelper.SubscriptionBillingHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import purchases.getProductId
import utils.showToast

class UpgradeDialog : BaseFragment() {

    companion object : TroubleshootingCompanion()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModels is lazy, so viewModelFactory must be injected before viewModel is first read,
     * which happens in onViewCreated and later callbacks.
     */
    private val viewModel by viewModels<UpgradeLimitsViewModel> { viewModelFactory }

    /**
     * Starts empty. Until the billing query fills it, prices show the hard-coded fallback strings
     * and startPurchase returns without doing anything.
     */
    private val productDetails = arrayListOf<ProductDetails>()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var billingHelper: SubscriptionBillingHelper
    /**
     * Tier index kept within 0..2 by selectPlan; the arrows change it one step at a time.
     */
    private var selectedPlan = 0
    private val binding by viewBindingFragment(DialogUpgradeBinding::bind)
    /**
     * The highlighted price card; the claim button compares it with the two containers to pick the
     * billing period, and null shows a not-selected toast.
     */
    private var selectedPlanView: View? = null
    var onDismissListener : (() -> Unit)? = null

    /**
     * Checks run in order: non-owners get a role toast, an existing App Store or web subscription
     * gets an info dialog, and only then is the Play product looked up and bought.
     */
    private fun startPurchase(productID: String) {
        if (!viewModel.viewData.isOwner) {
            MediaUtils.showInvalidRoleToast(requireContext())
            return
        } else {
            if (viewModel.viewData.hasAppStoreSubscription) {
                showInfoDialog(R.string.plans_handled_ios)
            } else if (viewModel.viewData.hasWebSubscription) {
                showInfoDialog(R.string.plans_handled_web)
            } else {
                // A null result means the id is not among the queried products (for example before
                // the query returns), so no tracking or purchase happens.
                val details = productDetails.find { it.productId == productID } ?: return
                MixpanelHelper.trackPlanSelected(
                    context = requireContext(),
                    from = "limitation",
                    planName = details.productId,
                    false
                )
                billingHelper.purchaseSubscription(requireActivity(), details)
            }
        }
    }

    private fun showInfoDialog(@StringRes message: Int) {
        RegularBottomOneButtonDialog.newInstance(
            R.drawable.ic_dialog_bottom_info,
            getString(R.string.subscription_management_title),
            getString(message),
            R.string.close,
            true
        ).also {
            it.show(childFragmentManager, "")
        }
    }

    // 0 = Power User, 1 = Build, 2 = Grow
    private fun
            selectPlan(plan: Int) {
        // Out-of-range steps are ignored, so an extra arrow click at either end leaves the current
        // tier and highlight unchanged.
        if (plan !in (0..2)) return
        selectedPlan = plan

        // No lower plan to go to when the user already has it or the caller asked to skip it
        val canGoToLowerPlan = !(selectedPlan == 0 ||
                (selectedPlan == 1 &&
                        (viewModel.viewData.hasPowerUserPlan || requireArguments().getBoolean("ignore_power_user"))
                        ) ||
                (selectedPlan == 2 &&
                        (viewModel.viewData.hasBuildPlan || requireArguments().getBoolean("ignore_build"))
                        ))


        // For example, with plan 1 and hasPowerUserPlan true, canGoToLowerPlan is false and the
        // left arrow hides, so the user cannot step back to tier 0.
        binding.ivArrowLeft.isVisible = canGoToLowerPlan
        // Grow is the top tier, so the right arrow hides only there.
        binding.ivArrowRight.isVisible = selectedPlan != 2

        when (plan) {
            0 -> showPowerUserPlan()
            1 -> {
                // Tier 2 hides the yearly card, so stepping back from 2 to 1 must show it again.
                binding.containerPerYear.show()
                binding.tvPlanName.setText(R.string.plans_name_build)
                // getLimitsBySubscription returns a pair of user and brand counts for the tier.
                val (usersCount, brandsCount) = viewModel.getLimitsBySubscription(SubscriptionType.plann_build)
                // The count is passed both as the plural quantity and as the format argument, so 1
                // and 5 choose different plural forms of the same text.
                binding.tvMembersCount.text = resources.getQuantityString(
                    R.plurals.numberOfUsersAvailable,
                    usersCount,
                    usersCount
                )
                binding.tvBrandsCount.text = resources.getQuantityString(
                    R.plurals.numberOfBrandsAvailable,
                    brandsCount,
                    brandsCount
                )
                // Each fallback string is used only when its matching product details are missing.
                updatePrices(
                    "$288",
                    findProductDetails("com.planyourgramscheduler.build.p1y.v2", productDetails),
                    "$30",
                    findProductDetails("com.planyourgramscheduler.build.p1m.v2", productDetails),
                )
                // Each switch to this tier resets the choice to the yearly card.
                highlightSelectedCard(binding.containerPerYear)
            }
            2 -> {
                // Grow is only offered monthly
                binding.containerPerYear.hide()
                binding.tvPlanName.setText(R.string.plans_name_grow)
                val (usersCount2, brandsCount2) = viewModel.getLimitsBySubscription(SubscriptionType.plann_grow)
                binding.tvMembersCount.text = resources.getQuantityString(
                    R.plurals.numberOfUsersAvailable,
                    usersCount2,
                    usersCount2
                )
                binding.tvBrandsCount.text = resources.getQuantityString(
                    R.plurals.numberOfBrandsAvailable,
                    brandsCount2,
                    brandsCount2
                )
                val monthlyPlan =
                    findProductDetails("com.planyourgramscheduler.grow.p1m.v2", productDetails)
                // Uses the same per-month string as updatePrices, with its own fallback because
                // Grow skips the yearly price.
                binding.textViewPerMonth.text = getString(
                    R.string.plans_per_month,
                    monthlyPlan?.formattedPrice ?: "$75"
                )
                // The monthly card is highlighted because the yearly one is hidden, so the claim
                // button resolves to the Grow monthly id.
                highlightSelectedCard(binding.containerPerMonth)
            }
        }
    }

    /**
     * Restores the stroke of the previously highlighted card before swapping, and syncs both radio
     * buttons; passing null clears the highlight and unchecks both.
     */
    fun highlightSelectedCard(view: View?) {
        selectedPlanView?.setBackgroundResource(R.drawable.ripple_dashboard_button_stroke_primary)
        selectedPlanView = view
        view?.setBackgroundResource(R.drawable.ripple_dashboard_button_stroke_yellow)
        binding.monthRadioButton.isChecked = binding.containerPerMonth == selectedPlanView
        binding.yearRadioButton.isChecked = binding.containerPerYear == selectedPlanView
    }

    /**
     * Each price falls back on its own. If monthly details are loaded but yearly ones are null,
     * the month text shows the store price and the year text shows the default string.
     */
    private fun updatePrices(
        defaultYearPrice: String,
        yearlyPlan: ProductDetails.PricingPhase?,
        defaultMonthPrice: String,
        monthlyPlan: ProductDetails.PricingPhase?,
    ) {
        val monthlyPrice = monthlyPlan?.formattedPrice ?: defaultMonthPrice
        val priceTag =
            getString(R.string.plans_per_month, monthlyPrice)
        binding.textViewPerMonth.text = priceTag
        val yearlyPrice = yearlyPlan?.formattedPrice ?: defaultYearPrice
        val yearlyPriceTag =
            getString(R.string.plans_per_year, yearlyPrice)
        binding.textViewPerYear.text = yearlyPriceTag
    }

    /**
     * Renders tier 0 without touching selectedPlan or the arrows; selectPlan(0) adds those. It is
     * also called directly for the first render, before any prices are loaded.
     */
    private fun showPowerUserPlan() {
        binding.tvPlanName.setText(R.string.plans_name_power)
        val (usersCount, brandsCount) = viewModel.getLimitsBySubscription(SubscriptionType.plann_power_user)
        binding.tvMembersCount.text = resources.getQuantityString(
            R.plurals.numberOfUsersAvailable,
            usersCount,
            usersCount
        )
        binding.tvBrandsCount.text = resources.getQuantityString(
            R.plurals.numberOfBrandsAvailable,
            brandsCount,
            brandsCount
        )

        updatePrices(
            "$144",
            findProductDetails("com.planyourgramscheduler.power.p1y.v2", productDetails),
            "$15",
            findProductDetails("com.planyourgramscheduler.power.p1m.v2", productDetails),
        )
        highlightSelectedCard(binding.containerPerYear)
    }

    /**
     * Without network, a toast is shown and dismiss is requested while the dialog is being
     * created; the dialog is still returned, and outside taps cancel it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            if (!FlowUtils.isNetworkAvailable(requireContext())) {
                ToastUtils.show(R.string.check_internet_connection, requireContext())
                this.dismiss()
            }
        }.apply { setCanceledOnTouchOutside(true) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_upgrade, container, false)

    /**
     * The listener runs before super.onDismiss, so it still sees the fragment as attached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        styleDialog()

        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the dialog was created without arguments; the title and
        // subtitle are read as strings despite the key names.
        binding.tvTitle.setText(requireArguments().getString("title_res"))
        binding.tvSubtitle.setText(requireArguments().getString("subtitle_res"))

        // layoutTransition is read without a null check, so these views must carry a
        // LayoutTransition from the layout. CHANGING animates the resize when tier text changes or
        // the yearly card hides.
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.containerPerMonth.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.containerPerYear.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // Arrow clicks pass selectedPlan plus or minus one, and selectPlan rejects any result
        // outside 0..2.
        binding.ivArrowLeft.launchClicks(lifecycle = lifecycle) { selectPlan(selectedPlan - 1) }
        binding.ivArrowRight.launchClicks(lifecycle = lifecycle) { selectPlan(selectedPlan + 1) }

        binding.tvViewAllFeatures.launchClicks(lifecycle = lifecycle) {
            PlansActivity.start(requireContext(), showAdvantages = true)
            dismiss()
        }

        binding.ivClose.launchClicks(lifecycle = lifecycle) { dismiss() }

        // Maps the highlighted card and the current tier to a product id. Grow has only a monthly
        // id, matching its hidden yearly card.
        binding.tvClaim.launchClicks(lifecycle = lifecycle) {
            when (selectedPlanView) {
                binding.containerPerMonth -> {
                    when (selectedPlan) {
                        0 -> startPurchase("com.planyourgramscheduler.power.p1m.v2")
                        1 -> startPurchase("com.planyourgramscheduler.build.p1m.v2")
                        2 -> startPurchase("com.planyourgramscheduler.grow.p1m.v2")
                    }
                }
                binding.containerPerYear -> {
                    when (selectedPlan) {
                        0 -> startPurchase("com.planyourgramscheduler.power.p1y.v2")
                        1 -> startPurchase("com.planyourgramscheduler.build.p1y.v2")
                    }
                }
                else -> ToastUtils.show(R.string.dashboard_subscription_not_selected, requireContext())
            }
        }

        // Radio selection is forwarded as a click on the matching container, so both routes run
        // the same container listener.
        binding.monthRadioButton.setupRadioButton()
        binding.monthRadioButton.setOnSelected {
            binding.containerPerMonth.performClick()
        }

        binding.yearRadioButton.setupRadioButton()
        binding.yearRadioButton.setOnSelected {
            binding.containerPerYear.performClick()
        }


        // Each container gets its own listener instance with index 0 for monthly and 1 for yearly.
        binding.containerPerMonth.setOnClickListener(UpgradeDialogClickListener(this, 0))
        binding.containerPerYear.setOnClickListener(UpgradeDialogClickListener(this, 1))

        // The first render uses fallback prices; the query callback re-renders once product
        // details arrive.
        showPowerUserPlan()

        // Added as a lifecycle observer so the helper follows this fragment's lifecycle; it must
        // exist before any claim click reaches startPurchase.
        billingHelper = SubscriptionBillingHelper().apply {
            // Each purchase of a finished flow (BillingManager's purchases-updated listener hands it on).
            pendingCallback = { bought: Any? ->
                val purchase = bought as Purchase
                lifecycleScope.launch {
                    // The cast above assumes every callback value is a Purchase; anything else
                    // throws. Running inside lifecycleScope ties this work to the fragment's
                    // lifecycle.
                    val productId = purchase.getProductId()
                    val purchaseToken = purchase.purchaseToken

                    viewModel.validatePurchase(productId, purchaseToken)
                    viewModel.sendChartMogulStats(productId, purchaseToken)
                    MixpanelHelper.trackPlanPurchased(
                        context = requireContext(),
                        from = "limitation",
                        planName = purchase.getProductId(),
                        false
                    )
                    MixpanelHelper.trackSubscriptionStarted(requireContext(), purchase.getProductId())

                }
            }
            // launchWhenStarted defers the update until the fragment is started. Clearing before
            // addAll keeps repeated queries from duplicating entries, and selectPlan re-renders
            // the current tier with store prices, resetting the highlighted card.
            queryHandler = ProductDetailsResponseListener { _, details ->
                lifecycleScope.launchWhenStarted {
                    productDetails.clear()
                    productDetails.addAll(details)
                    selectPlan(selectedPlan)
                }
            }
        }.also { lifecycle.addObserver(it) }


        // Any event opens the what's-new screen and closes this dialog; the plan change is tracked
        // only when both the old and new plans are known.
        observeInFragment(viewModel.eventsPublic) {
            viewModel.viewData.run {
                if (oldSubscriptionPlan != null && newSubscriptionPlan != null) {
                    MixpanelHelper.trackPlanChange(
                        requireContext(),
                        newSubscriptionPlan!!,
                        oldSubscriptionPlan!!
                    )
                    MessagingAnalyticsHelper.trackUserLeapAction(
                        "Subscription Started",
                        requireActivity()
                    )
                }
            }
            WhatsNewActivityDialog.start(requireContext())
            dismiss()
        }
        // Order matters: the Build check comes first, so a user holding both Build and Power User
        // lands on tier 2, not tier 1.
        observeInFragment(viewModel.limitsStatePublic) {
            when {
                it.hasBuildPlan || requireArguments().getBoolean("ignore_build") -> selectPlan(2)
                it.hasPowerUserPlan || requireArguments().getBoolean("ignore_power_user") == true -> selectPlan(
                    1
                )
                else -> {}
            }
        }
        observeInFragment(viewModel.limitsDataPublic) { showToast(requireContext(), it) }
        // While loading, the dialog cannot be cancelled and the progress overlay is shown.
        observeInFragment(viewModel.viewDataStatePublic) { loading ->
            isCancelable = !loading
            binding.progress.root.isVisible = loading
        }

        // Runs after all observers are registered; Bundle.getInt returns 0 when business_id is
        // absent.
        viewModel.getUserData(requireArguments().getInt("business_id"))
    }
}
