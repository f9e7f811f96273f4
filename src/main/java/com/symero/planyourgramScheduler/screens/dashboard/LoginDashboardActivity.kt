/*
 * Shows the login dashboard pager, sends login and sign-up taps to LoginActivity, and runs a
 * subscription billing helper tied to this activity's lifecycle. onCreate wires the pager and
 * buttons, then gives the billing helper two callbacks. Product details are stored in
 * productDetails and pushed to added ActivityHost fragments. A finished purchase opens sign-up and
 * records Mixpanel events. openLoginScreen starts LoginActivity with an ENTER_TYPE extra and
 * finishes this activity.
 */
package com.symero.planyourgramScheduler.screens.dashboard

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import app.databinding.ActivityLoginDashboardBinding
import com.symero.planyourgramScheduler.screens.dashboard.fragments.ActivityHost
import com.symero.planyourgramScheduler.screens.dashboard.fragments.DashboardFragmentMarker
import com.symero.planyourgramScheduler.screens.login.LoginActivity
import com.symero.planyourgramScheduler.screens.dashboard.fragments.DashboardPlanPlusFragment
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.paymentHelper.SubscriptionBillingHelper
import insets.bottomInsetPadding
import app.survey.ui2.PageChangeListener
import window.setupWindow
import kotlinx.coroutines.launch
// held back until Intercom is initialised (Intercom.initialize needs the app's keys, in no file) and attributes.toAttributeValue is in the build
/*
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import attributes.toAttributeValue
*/

class LoginDashboardActivity : AppCompatActivity(), DashboardFragmentMarker {

    /**
     * Built from bind rather than inflate, so it can only be read after setContentView in
     * onCreate.
     */
    private val binding by viewBinding(ActivityLoginDashboardBinding::bind)
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var billingHelper: SubscriptionBillingHelper
    /**
     * Empty until the first product-details response arrives, then replaced by each later
     * response.
     */
    var productDetails: List<ProductDetails> = emptyList()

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
                addOnPageChangeListener(PageChangeListener(2, binding, this@LoginDashboardActivity))
                // Keeping every page alive means all pager fragments stay in
                // supportFragmentManager, so the price callback below can reach them.
                offscreenPageLimit = dashboardPagerAdapter.count
            }

            textViewDashboardLogin.setOnClickListener(LoginTypeClickListener(this@LoginDashboardActivity, 0))
            textViewDashboardSignup.setOnClickListener(LoginTypeClickListener(this@LoginDashboardActivity, 1))

            billingHelper = SubscriptionBillingHelper().also {
                it.pendingCallback = { purchase: Any? ->

                    lifecycleScope.launch {
                        // held back until Intercom is initialised (Intercom.initialize needs the app's keys, in no file; its client throws)
                        /*
                        // Registers an anonymous Intercom user first so the custom attribute below
                        // has a user to attach to.
                        Intercom.client().registerUnidentifiedUser()

                        Intercom.client().updateUser(
                            UserAttributes.Builder()
                                .withCustomAttribute("Subscription Source", "Android".toAttributeValue()).build()
                        )
                        MixpanelHelper.getMixpanelInstance(this@LoginDashboardActivity).track("Trial Sequence Started - Power-User")
                        */
                        // Finishes this activity, but the coroutine keeps running until
                        // lifecycleScope is cancelled on destroy, so the tracking calls below can
                        // be dropped.
                        openLoginScreen(LoginActivity.EnterType.SIGN_UP)
                        // The callback parameter is typed Any?, so a null or non-Purchase value
                        // throws here, and first() throws if the purchase lists no products.
                        MixpanelHelper.trackPlanPurchased(
                            this@LoginDashboardActivity,
                            "intro offer",
                            (purchase as Purchase).products.first(),
                            false
                        )
                        // purchase is smart-cast to Purchase by the cast above.
                        MixpanelHelper.trackSubscriptionStarted(this@LoginDashboardActivity, purchase.products.first())
                    }
                }
                // The billing result is ignored; only the product list is used.
                it.queryHandler = ProductDetailsResponseListener { _, productDetails ->

                    lifecycleScope.launchWhenCreated {
                        // Stored so the list is kept on the activity, not only passed to fragments
                        // that exist right now.
                        this@LoginDashboardActivity.productDetails = productDetails
                        supportFragmentManager.fragments.forEach {
                            // Only added fragments get prices; any ActivityHost that is not a
                            // DashboardPlanPlusFragment would throw on the cast.
                            if (it is ActivityHost && it.isAdded) {
                                (it as DashboardPlanPlusFragment).showPrices(productDetails)
                            }
                        }
                    }

                }
            }
            // Registered after both callbacks are assigned, so lifecycle events reach a helper
            // that already has its handlers.
            lifecycle.addObserver(billingHelper)

            linearButtonsContainer.apply {
                // Only the bottom padding changes, to the value from bottomInsetPadding; the other
                // three sides keep their current padding.
                val delta = this@LoginDashboardActivity.resources.bottomInsetPadding()
                setPadding(paddingLeft, paddingTop, paddingRight, delta)
            }
        }
    }

    fun openLoginScreen(enterType: LoginActivity.EnterType) {
        startActivity(Intent(this@LoginDashboardActivity, LoginActivity::class.java).also {
            // LoginActivity reads the entry mode from this key, so it must match the key used
            // there.
            it.putExtra("ENTER_TYPE", enterType)
        })
        // Finishing removes the dashboard from the back stack, so Back from LoginActivity does not
        // return here.
        finish()
    }
}
