/*
 * Shows a monthly and a yearly subscription plan, lets the user pick one and starts the purchase
 * for it. onViewCreated wires the radio buttons to their containers, the containers to selectPlan
 * and the subscribe button to buyItemIntroOffer. It then preselects the yearly plan and fills in
 * prices from the hosting LoginDashboardActivity's productDetails. selectedPlanView is the state
 * these methods share. Every cast assumes the host activity is a LoginDashboardActivity and throws
 * ClassCastException otherwise.
 */
package com.symero.planyourgramScheduler.screens.dashboard.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.android.billingclient.api.ProductDetails
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.databinding.FragmentDashboardPlanPlusBinding
import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import spans.clickableSubstring
import te.DebugLog
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.setupRadioButton

class DashboardPlanPlusFragment : Fragment(R.layout.fragment_dashboard_plan_plus), DashboardTabMarker,
    ActivityHost {

    private val binding by viewBindingFragment(FragmentDashboardPlanPlusBinding::bind)
    /**
     * Container currently highlighted, compared by reference against the two plan containers; null
     * until the first selectPlan and again after onDestroy.
     */
    private var selectedPlanView: View? = null

    /**
     * Looks the product id up in the activity's productDetails and returns silently, with no
     * tracking and no purchase, when it is not loaded. Otherwise it logs the plan selection with
     * the "intro offer" label before handing the activity and product to
     * billingHelper.purchaseSubscription.
     */
    fun buyItemIntroOffer(skuDetailLine: String): Unit {
        val loginDashboardActivity = requireActivity() as LoginDashboardActivity
        val companion = loginDashboardActivity
        val pdList = loginDashboardActivity.productDetails
        val skuDetails = pdList.firstOrNull { it.productId == skuDetailLine }
        if (skuDetails == null) { return }
        val sku = skuDetails.productId
        val sysConf = companion
        MixpanelHelper.trackPlanSelected(sysConf, "intro offer", sku, false)
        val act = sysConf
        val repo = companion.billingHelper
        repo.purchaseSubscription(act, skuDetails)
    }

    /**
     * Each label uses the first pricing phase of the product's first offer and falls back to fixed
     * text when that product is absent from the list.
     */
    fun showPrices(productDetails: List<ProductDetails>): Unit {
        val perMonthPriceEntry = binding
        val monthPhase = firstPricingPhase("com.planyourgramscheduler.power.p1m.v2", productDetails)
        val monthPrice = (monthPhase?.formattedPrice ?: "$12")
        perMonthPriceEntry.textViewPerMonth.setText(getString(R.string.dashboard_price_per_month, monthPrice))
        val yearlyPhaseObj = firstPricingPhase("com.planyourgramscheduler.power.p1y.v2", productDetails)
        val yearPrice = (yearlyPhaseObj?.formattedPrice ?: "$108")
        perMonthPriceEntry.textViewPerYear.setText(getString(R.string.dashboard_price_per_year, yearPrice))
        // yearly price broken down per month
        val descriptionYearlyPrice = if (yearlyPhaseObj != null)
            "${yearlyPhaseObj.getPriceCurrencyCode()} ${String.format("%.2f", ((yearlyPhaseObj.getPriceAmountMicros().toFloat() / 1000000f)) / 12)}"
        else "$9"
        // The same per-month figure fills both the description and the title. For example,
        // priceAmountMicros 108000000 in USD gives 108.0 / 12 = 9.0, shown as "USD 9.00", with the
        // decimal separator taken from the default locale.
        perMonthPriceEntry.textViewDescriptionYear.setText(getString(R.string.dashboard_price_per_month_description, descriptionYearlyPrice))
        perMonthPriceEntry.textViewPerMonthTitle.setText(getString(R.string.dashboard_title_price, descriptionYearlyPrice))
    }

    /**
     * Restores the previous container's stroke, highlights the new one and checks each radio by
     * reference equality. Passing null or any other view leaves both radios unchecked.
     */
    fun selectPlan(planView: View?): Unit {
        val binding = binding
        val it = selectedPlanView
        if (it != null) { it.setBackgroundResource(R.drawable.ripple_dashboard_button_stroke_primary) }
        selectedPlanView = planView
        planView?.setBackgroundResource(R.drawable.ripple_dashboard_button_stroke_yellow)
        // selectedPlanView must already hold the new view here, or the radios would reflect the
        // old selection.
        binding.monthRadioButton.setChecked(binding.containerPerMonth == selectedPlanView)
        binding.yearRadioButton.setChecked(binding.containerPerYear == selectedPlanView)
    }

    // The first pricing phase of the product's first offer, null when the product is not loaded.
    private fun firstPricingPhase(productId: String, productDetails: List<ProductDetails>) =
        productDetails.firstOrNull { it.productId == productId }?.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.firstOrNull()

    override fun onDestroy(): Unit {
        // Drops the view reference so the fragment stops holding a view from its layout.
        selectedPlanView = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // The radio buttons' style is the plans prompt's (the merged DropboxHelper.styleRadioButton it named).
        binding.monthRadioButton.setupRadioButton()
        binding.yearRadioButton.setupRadioButton()
        // Radio taps are forwarded as container clicks so both routes end in selectPlan.
        binding.monthRadioButton.setOnClickListener { binding.containerPerMonth.performClick() }
        binding.yearRadioButton.setOnClickListener { binding.containerPerYear.performClick() }
        val onOpenTermsTap = {
            val context = binding.textViewPrivacy.context
            AppUtils.openUrl(context, context.getString(R.string.plann_terms_of_use))
        }
        val onOpenPrivacyPolicyTap = {
            val context = binding.textViewPrivacy.context
            AppUtils.openUrl(context, context.getString(R.string.plann_privacy_policy))
        }
        val clickableGroup = arrayOf(R.string.dashboard_privacy to onOpenPrivacyPolicyTap, R.string.dashboard_terms to onOpenTermsTap)
        // Each string's text becomes a dark-gray tappable span in textViewPrivacy that opens the
        // matching URL resource.
        clickableGroup.forEach { (substring, onTap) -> binding.textViewPrivacy.clickableSubstring(substring, R.color.dark_gray, onTap) }

        binding.containerPerMonth.setOnClickListener { selectPlan(it) }
        val containerPerYearRow = binding.containerPerYear
        containerPerYearRow.setOnClickListener { selectPlan(it) }
        // Only the yearly container buys the yearly product; a null or any other selection buys
        // the monthly one.
        binding.textViewSubscribe.setOnClickListener { buyItemIntroOffer(when (selectedPlanView) { binding.containerPerYear -> "com.planyourgramscheduler.power.p1y.v2" else -> "com.planyourgramscheduler.power.p1m.v2" }) }
        // Prices are read once from the list as it stands now; later changes to productDetails are
        // not picked up here.
        selectPlan(containerPerYearRow)
        showPrices((requireActivity() as LoginDashboardActivity).productDetails)
        // grow the container by the extra height taken from the resources
        val bindingView = binding.linearViewContainer
        val layoutParams = bindingView.layoutParams
        // Adds the returned pixel amount to the current height, and reassigning layoutParams makes
        // the view lay out again.
        layoutParams.height = layoutParams.height + DebugLog.getStatusBarHeight(resources)
        bindingView.layoutParams = layoutParams
    }
}
