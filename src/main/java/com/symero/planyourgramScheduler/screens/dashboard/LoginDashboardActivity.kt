package com.symero.planyourgramScheduler.screens.dashboard

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
// held back until utils/paymentHelper (billing), Intercom and MixpanelHelper are in the build
/*
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
*/
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import app.databinding.ActivityLoginDashboardBinding
// held back until DashboardPlanPlusFragment is in the build
/*
import com.symero.planyourgramScheduler.screens.dashboard.fragments.ActivityHost
*/
import com.symero.planyourgramScheduler.screens.dashboard.fragments.DashboardFragmentMarker
import com.symero.planyourgramScheduler.screens.login.LoginActivity
// held back until DashboardPlanPlusFragment, billing and MixpanelHelper are in the build
/*
import com.symero.planyourgramScheduler.screens.dashboard.fragments.DashboardPlanPlusFragment
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.paymentHelper.SubscriptionBillingHelper
import attributes.toAttributeValue
import billing.productId
*/
import insets.bottomInsetPadding
// held back until PageChangeListener (app/survey) is in the build
/*
import app.survey.ui2.PageChangeListener
*/
import window.setupWindow
// held back until utils/paymentHelper (billing), Intercom and MixpanelHelper are in the build
/*
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import kotlinx.coroutines.launch
*/

class LoginDashboardActivity : AppCompatActivity(), DashboardFragmentMarker {

    private val binding by viewBinding(ActivityLoginDashboardBinding::bind)
    // held back until utils/paymentHelper (billing), Intercom and MixpanelHelper are in the build
    /*
    private lateinit var billingHelper: SubscriptionBillingHelper
    private var productDetails: List<ProductDetails> = emptyList()
    */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(this)
        setContentView(R.layout.activity_login_dashboard)

        binding.run {
            pageIndicatorDashboard.setViewPager(viewPagerDashboard)
            val dashboardPagerAdapter = DashboardPagerAdapter(supportFragmentManager)
            viewPagerDashboard.apply {
                removeAllViews()
                adapter = dashboardPagerAdapter
                // held back until PageChangeListener (app/survey) is in the build
                /*
                addOnPageChangeListener(PageChangeListener(2, binding, this@LoginDashboardActivity))
                */
                // Keeps every page alive so each fragment stays added; the price callback only
                // reaches fragments that are currently added.
                offscreenPageLimit = dashboardPagerAdapter.count
            }

            textViewDashboardLogin.setOnClickListener(LoginTypeClickListener(this@LoginDashboardActivity, 0))
            textViewDashboardSignup.setOnClickListener(LoginTypeClickListener(this@LoginDashboardActivity, 1))

            // held back until utils/paymentHelper (billing), Intercom and MixpanelHelper are in the build
            /*
            billingHelper = SubscriptionBillingHelper().also {
                it.purchaseCallback = { purchase ->

                    lifecycleScope.launch {
                        // Registers an anonymous Intercom user first so the custom attribute below
                        // has a user to attach to.
                        Intercom.client().registerUnidentifiedUser()

                        Intercom.client().updateUser(
                            UserAttributes.Builder()
                                .withCustomAttribute("Subscription Source", "Android".toAttributeValue()).build()
                        )
                        MixpanelHelper.getMixpanelInstance(this@LoginDashboardActivity).track("Trial Sequence Started - Power-User")
                        // Finishes this activity, but the coroutine keeps running until
                        // lifecycleScope is cancelled on destroy, so the tracking calls below can
                        // be dropped.
                        openLoginScreen(LoginActivity.EnterType.SIGN_UP)
                        MixpanelHelper.trackPlanPurchased(
                            this@LoginDashboardActivity,
                            "intro offer",
                            purchase.productId(),
                            false
                        )
                        MixpanelHelper.trackSubscriptionStarted(this@LoginDashboardActivity, purchase.productId())
                    }
                }
                it.productDetailsCallback = { _, productDetails ->

                    lifecycleScope.launchWhenCreated {
                        // Cached so the value outlives the callback; only fragments that are added
                        // right now receive prices here.
                        this@LoginDashboardActivity.productDetails = productDetails
                        supportFragmentManager.fragments.forEach {
                            // Any added ActivityHost is cast to DashboardPlanPlusFragment, so
                            // every ActivityHost in this manager must be that type or the cast
                            // throws.
                            if (it is ActivityHost && it.isAdded) {
                                (it as DashboardPlanPlusFragment).showPrices(productDetails)
                            }
                        }
                    }

                }
            }
            // Ties billing to this activity's lifecycle, so it is added only after both callbacks
            // are set.
            lifecycle.addObserver(billingHelper)
            */

            linearButtonsContainer.apply {
                val delta = this@LoginDashboardActivity.resources.bottomInsetPadding()
                // Only the bottom padding changes, to clear the system inset; the other sides keep
                // their current values.
                setPadding(paddingLeft, paddingTop, paddingRight, delta)
            }
        }
    }

    fun openLoginScreen(enterType: LoginActivity.EnterType) {
        startActivity(Intent(this@LoginDashboardActivity, LoginActivity::class.java).also {
            it.putExtra("ENTER_TYPE", enterType)
        })
        // Removes the dashboard from the back stack, so Back from login does not return here.
        finish()
    }
}
