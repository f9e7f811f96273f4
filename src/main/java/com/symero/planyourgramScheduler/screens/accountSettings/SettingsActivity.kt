/*
 * Runs the settings screen: a tab pager of settings pages, a back button, and an upgrade button
 * whose action depends on the subscription category. It also provides an account-connection
 * launcher and an offline banner. The view models come from an injected factory. The subscription
 * LiveData drives the upgrade button's visibility, and network changes update the offline banner
 * and are passed on to the web socket view model. All views are wired up in onCreate, which sets
 * the content view before any binding access and registers the web socket view model as a
 * lifecycle observer.
 */
package com.symero.planyourgramScheduler.screens.accountSettings

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInOwner
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.databinding.ActivitySettingsBinding
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.plans.PlansActivity
import com.symero.planyourgramScheduler.framework.google.GoogleResultDispatcher
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountResultContract
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountViewModel
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.AccountSelectionListener
import com.symero.planyourgramScheduler.services.webSocket.WebSocketViewModel
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils
import te.DebugLog
import javax.inject.Inject

class SettingsActivity : BaseActivity(), AccountSelectionListener {

    /**
     * Binds through ActivitySettingsBinding::bind; onCreate calls setContentView before this
     * property is first read.
     */
    private val binding: ActivitySettingsBinding by viewBinding(ActivitySettingsBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access, so viewModelFactory must be injected before
     * any of these view models is read.
     */
    private val settingsViewModel: SettingsViewModel by viewModels {
        viewModelFactory
    }

    private val webSocketViewModel: WebSocketViewModel by viewModels{
        viewModelFactory
    }

    val connectAccountViewModel: ConnectAccountViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Registered as a property initializer so that registration happens during construction,
     * before the activity is started, as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ConnectAccountResultContract(),
        GoogleResultDispatcher(this, 1))


    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Passing null instead of savedInstanceState means the superclass restores no previously
        // saved state, so the pager's fragments start fresh after recreation.
        super.onCreate(null)
        setContentView(R.layout.activity_settings)

        with(binding) {
            // set up the settings pager + tab layout
            viewPagerGrids.adapter = SettingsPagerAdapter(this@SettingsActivity)

            // Keep every settings page alive when switching tabs
            viewPagerGrids.offscreenPageLimit = SettingsPages.values().lastIndex

            // Titles are looked up by pager position, so SETTINGS_TAB_TITLES needs an entry for
            // every page the adapter reports, or this indexing fails.
            TabLayoutMediator(tabLayout, viewPagerGrids) { tab, position ->
                tab.setText(SETTINGS_TAB_TITLES[position])
            }
                .attach()

            // analytics
            MixpanelHelper.trackScreenViewed(this@SettingsActivity, "side menu", "settings")
        }

        with(binding) {
            ivBack.debouncedClicks(lifecycle) {
                finish()
            }

            // on upgrade button clicked
            tvUpgrade.debouncedClicks(lifecycle) {
                // The subscription type is mapped to a category, and only plann_default and
                // linktree trigger an action; any other category leaves the click with no effect.
                val subscriptionCategory = GetSubscriptionCategoryKt.getSubscriptionCategory(settingsViewModel.getSubscriptionType())
                when (subscriptionCategory) {
                    SubscriptionCategory.plann_default -> {
                        // start the subscription flow
                        PlansActivity.start(this@SettingsActivity)
                    }


                    SubscriptionCategory.linktree -> {
                        // show dialog fragment
                        MediaUtils.showLinktreeUpgradeDialog(this@SettingsActivity, "settings-header",
                            this@SettingsActivity.supportFragmentManager)
                    }

                    else -> {}
                }
            }
        }

        // on subscription changed
        observeInOwner(settingsViewModel.subscriptionLiveData) { subscription ->
            with(binding) {
                // The upgrade button is shown only while the subscription is free or trial and is
                // hidden for any other subscription.
                tvUpgrade.isVisible = subscription.isFreeOrTrialSubscription()
            }
        }

        // for web socket events
        lifecycle.addObserver(webSocketViewModel)

        // The edge-to-edge layout draws behind the system bars, so the container is padded at the
        // top by the status bar height and at the bottom by the navigation bar height. The offline
        // banner gets only the top inset.
        with(binding) {
            // handle window insets
            containerAccountSettings.setPadding(containerAccountSettings.paddingLeft, DebugLog.getStatusBarHeight(resources),
                containerAccountSettings.paddingRight, DebugLog.getNavigationBarHeight(resources))

            // overlay offline text view
            textViewOffline.setPadding(textViewOffline.paddingLeft, DebugLog.getStatusBarHeight(resources),
                textViewOffline.paddingRight, textViewOffline.paddingBottom)
        }
    }

    /**
     * The brand id and source page are stored on the shared view model before the launch, so it
     * holds them while the connect flow runs for the given platform.
     */
    override fun onAccountSelected(accountId: Int?, fromPage: String, platform: String?) {
        connectAccountViewModel.brandId = accountId
        connectAccountViewModel.source = fromPage

        val params = ConnectAccountResultContract.createInput(platform)
        resultLauncher.launch(params)
    }

    /**
     * The banner shows while offline and hides once online, and the same flag is forwarded so the
     * web socket view model can react to the connectivity change.
     */
    override fun onNetworkChanged(isOnline: Boolean) {
        with(binding) {
            textViewOffline.isVisible = !isOnline
        }

        // send to web socket view model
        webSocketViewModel.onInternetConnectivityChanged(isOnline)
    }

    companion object {
        /** The tab titles, in the order of [SettingsPages]. */
        private val SETTINGS_TAB_TITLES = intArrayOf(R.string.settings_tab_overview, R.string.settings_tab_brands, R.string.settings_tab_team)
    }
}
