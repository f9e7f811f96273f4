/*
 * Runs the subscription plans screen: a header pager with one page per plan (free, power, build,
 * grow), a plan card below it, an offers pager built from store products, plus FAQ and feedback
 * lists. onCreate wires the billing helper, adapters, click handlers and view-model observers;
 * buildPlanItems later combines the account's subscriptionPlan with the store products in
 * skuDetails, builds one offer per plan and scrolls to or preselects a plan. Each header page
 * change runs updateNavigation, which clears selectedPlan and rebinds the card through
 * bindPlanCard; tapping an offer sets selectedPlan and rebinds the same card. hasPendingAction
 * gates the navigation and purchase clicks, and a restore is possible only once
 * pendingRestoreEmail and pendingRestoreCode hold text.
 */
package com.symero.planyourgramScheduler.screens.plans

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.ProductDetails
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInOwner
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.setupHideKeyboardOnTouch
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.databinding.ActivityPlans2Binding
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.plans.pager.BannerDelegate
import com.symero.planyourgramScheduler.screens.plans.pager.FeedbackDelegate
import com.symero.planyourgramScheduler.screens.plans.pager.OffersPagerAdapter
import com.symero.planyourgramScheduler.screens.plans.pager.SubscriptionPeriod
import com.symero.planyourgramScheduler.screens.plans.recycler.FaqAdapter
import com.symero.planyourgramScheduler.services.webSocket.WebSocketViewModel
import com.symero.planyourgramScheduler.utils.FlowUtils
import com.symero.planyourgramScheduler.utils.paymentHelper.SubscriptionBillingHelper
import androidx.activity.enableEdgeToEdge
import extensions.isSelected
import spans.clickableSubstring
import adapters.setItems
import util.navigationBarHeight
import app.decoration.DividerItemDecoration
import com.android.billingclient.api.ProductDetailsResponseListener
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.subscription2.BlackFridayOffer
import app.subscription2.BuildPlan
import app.subscription2.FreeOffer
import app.subscription2.FreePlan
import app.subscription2.GrowPlan
import app.subscription2.Offer
import app.subscription2.OfferSelection
import app.subscription2.PowerPlan
import app.subscription2.Subscription
import planoffers.deselected
import toast.ToastUtils

/**
 * Fields below are shared between the callbacks set up in onCreate and the binding methods;
 * subscriptionPlan and userAccount start null, and the methods that need them return without doing
 * anything until they are set.
 */
class PlansActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate from the injected factory; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PlansActivityViewModel

    /**
     * Created in onCreate with its store callbacks attached, then registered as a lifecycle
     * observer of this activity.
     */
    lateinit var billingHelper: SubscriptionBillingHelper

    private val binding: ActivityPlans2Binding by viewBinding()

    var user: User? = null
    var userAccount: UserAccount? = null
    var subscriptionPlan: SubscriptionPlan? = null

    /**
     * The list order fixes the header pager positions (0 free, 1 power, 2 build, 3 grow);
     * updateNavigation, bindPlanCard and buildPlanItems all index or map it in this order.
     */
    private val plans = listOf(FreePlan.FREE, PowerPlan.POWER, BuildPlan.BUILD, GrowPlan.GROW)

    /**
     * buildPlanItems matches these products to plans by productId; while the list is empty no paid
     * offer is built.
     */
    internal val skuDetails: MutableList<ProductDetails> = mutableListOf()

    internal val plansAdapter = FaqAdapter()

    private val headerPagerAdapter = BannerDelegate()
    /**
     * The same instance serves both offer pagers, so one setItems call updates the regular and the
     * sticky pager together.
     */
    private val subscriptionPagerAdapter = OffersPagerAdapter()
    internal val advantagesPagerAdapter = FeedbackDelegate()

    /**
     * restorePurchase acts only when both of these hold non-empty text.
     */
    var pendingRestoreEmail: String? = null
    var pendingRestoreCode: String? = null
    @Inject
    lateinit var gson: Gson

    var isFirstLoad = false
    internal var isAfterTrial = false
    private var showAdvantages = false

    /**
     * The offer last tapped; updateNavigation resets it to null on every plan page change, and
     * bindPlanCard enables the CTA only against it.
     */
    var selectedPlan: Offer? = null
    /**
     * While true, the previous/next buttons and the CTA ignore clicks.
     */
    var hasPendingAction = false

    /**
     * Created on first access with the injected factory, so injection must have happened before
     * onNetworkChanged or onCreate touches it.
     */
    private val webSocketViewModel: WebSocketViewModel by viewModels {
        viewModelFactory
    }

    override fun onNetworkChanged(isActive: Boolean) {
        webSocketViewModel.onInternetConnectivityChanged(isActive)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Passing null instead of savedInstanceState means the base class restores no saved state
        // for this screen.
        super.onCreate(null)

        // onBackPressed does not return from onCreate, so the setup below still runs after the
        // toast.
        if (!FlowUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(applicationContext, getString(R.string.check_internet_connection))
            onBackPressed()
        }

        setContentView(R.layout.activity_plans2)

        viewModel = ViewModelProvider(this, viewModelFactory)[PlansActivityViewModel::class.java]

        billingHelper = SubscriptionBillingHelper().apply {
            // The plans' products, once the store has answered the helper's query.
            queryHandler = ProductDetailsResponseListener { _, details -> lifecycleScope.launch { applyProductDetails(details) } }
            // The last purchase the store knows of is the one a restore sends.
            purchaseListener = PlansActivityInitHistoryLambda(this@PlansActivity)
            // Each purchase Play reports (TaggedCallback 29) is saved for a restore and sent to validation.
            pendingCallback = PlansActivityInitPurchaseLambda(this@PlansActivity)
        }

        lifecycle.addObserver(billingHelper)

        isAfterTrial = intent.getBooleanExtra(IS_AFTER_TRIAL, false)
        showAdvantages = intent.getBooleanExtra(SHOW_ADVANTAGES, false)
        binding.apply {
            // The CHANGING transition animates size changes inside the plan details, applied to
            // both the regular and the sticky copy of the layout.
            layoutPlanInfo.layoutPlanDetails.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            layoutPlanInfoSticky.layoutPlanDetails.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            recyclerViewFaq.setHasFixedSize(true)
            // With no item animator, FAQ item changes redraw without animation.
            recyclerViewFaq.itemAnimator = null
            recyclerViewFaq.setupHideKeyboardOnTouch()
            recyclerViewFaq.addItemDecoration(DividerItemDecoration(this@PlansActivity))

            viewPagerPlans.adapter = headerPagerAdapter
            viewPagerOffers.adapter = subscriptionPagerAdapter
            viewPagerOffersSticky.adapter = subscriptionPagerAdapter
            viewPagerAdvantages.adapter = advantagesPagerAdapter
            recyclerViewFaq.adapter = plansAdapter
            // The empty configuration lambda leaves the tabs without labels, so they act only as
            // page indicators for the header pager.
            TabLayoutMediator(tabLayoutPlans, viewPagerPlans) { _, _ -> }.attach()

            // Storing the tapped offer and rebinding the card for the current plan page makes the
            // CTA state follow the selection at once.
            subscriptionPagerAdapter.clickListener = { offer: Any? ->
                selectedPlan = offer as Offer?
                bindPlanCard(viewPagerPlans.currentItem)
            }

            buttonBack.launchClicks(lifecycle = lifecycle) {
                onBackPressed()
            }
            // updateNavigation hides Previous on the first page and Next on the last, which keeps
            // these targets between 0 and the last plan index; the sticky copies below do the
            // same.
            layoutPlanInfo.buttonPrev.launchClicks(lifecycle = lifecycle) {
                if (!hasPendingAction) {
                    scrollToPlan(viewPagerPlans.currentItem - 1, true)
                }
            }
            layoutPlanInfo.buttonNext.launchClicks(lifecycle = lifecycle) {
                if (!hasPendingAction) {
                    scrollToPlan(viewPagerPlans.currentItem + 1, true)
                }
            }
            layoutPlanInfoSticky.buttonPrev.launchClicks(lifecycle = lifecycle) {
                if (!hasPendingAction) {
                    scrollToPlan(viewPagerPlans.currentItem - 1, true)
                }
            }
            layoutPlanInfoSticky.buttonNext.launchClicks(lifecycle = lifecycle) {
                if (!hasPendingAction) {
                    scrollToPlan(viewPagerPlans.currentItem + 1, true)
                }
            }
            // Besides this hasPendingAction check, setCtaEnabled disables the card when no
            // purchasable offer is selected.
            cardCta.launchClicks(lifecycle = lifecycle) {
                if (!hasPendingAction) {
                    AttachListener7(this@PlansActivity)(it)
                }
            }

            // The restore button and the already-purchased text share one restore path.
            buttonRestore.launchClicks(lifecycle = lifecycle) {
                restorePurchase()
            }

            textViewAlreadyPurchased.launchClicks(lifecycle = lifecycle) {
                restorePurchase()
            }

            // Each clickable substring opens the same info dialog with its own message resource.
            textViewLinks.clickableSubstring(R.string.plan_text_privacy, R.color.colorAccent) { showInfoDialog(R.string.settings_info_privacy_message) }
            textViewLinks.clickableSubstring(R.string.plan_text_terms, R.color.colorAccent) { showInfoDialog(R.string.settings_info_terms_message) }

            // Every header page change resets the offer selection and rebinds the card for the new
            // page.
            viewPagerPlans.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateNavigation(position)
                }
            })

            viewPagerOffers.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })

            viewPagerOffersSticky.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
        }

        // The loading flag drives only the overlay's visibility.
        observeInOwner(viewModel.loading) { showLoading(it as Boolean) }

        viewModel.user.observe(this) { PlansActivityObserveViewModel3(this)(it as User?) }
        // The active account; with it come its workspaces, and so its plan.
        viewModel.currentPlan.observe(this) { PlansActivityObserveViewModel4(this)(it as UserAccount?) }
        // Only the workspace's owner may buy or change its plan.
        viewModel.chartMogulEvent.observe(this) { PlansActivityObserveViewModel2(this)(it as Boolean) }
        @Suppress("UNCHECKED_CAST")
        viewModel.planFeatures.observe(this) { PlansActivityObserveViewModel5(this)(it as Pair<String, RequestResult.FailureType>) }

        // Any validation result, whatever its content, hides the loading overlay.
        viewModel.validationResult.observe(this) {
            showLoading(false)
        }

        // One icon per plan in plans order, so header page i always stands for plans[i].
        headerPagerAdapter.setItems(plans.map { it.icon })
        // Binds page 0 directly so the card and navigation buttons are filled before any page
        // change arrives.
        updateNavigation(0)
        // Both loads run in lifecycleScope and are cancelled when the activity is destroyed.
        lifecycleScope.launch { loadFaqItems() }
        lifecycleScope.launch { loadFeedbackItems() }

        // Asking the title's parent to focus it brings the advantages section forward when the
        // screen was opened for them.
        if (showAdvantages) {
            binding.layoutAdvantages.textViewAdvantagesTitle.parent.requestChildFocus(
                binding.layoutAdvantages.textViewAdvantagesTitle,
                binding.layoutAdvantages.textViewAdvantagesTitle
            )
        }

        lifecycle.addObserver(webSocketViewModel)

        // With edge-to-edge drawing, this bottom padding keeps content clear of the navigation
        // bar.
        binding.root.updatePadding(bottom = resources.navigationBarHeight())
    }

    override fun onDestroy() {
        // The web-socket view model stops observing before the base class tears the activity down.
        lifecycle.removeObserver(webSocketViewModel)
        super.onDestroy()
    }

    /**
     * Checks the user's role only when all three ids are known; any null id leaves the check
     * unrun. Note the argument order passed on: business, user, account.
     */
    internal fun updatePeriodLimits(userId: Int?, activeAccountId: Int?, businessId: Int?) {
        if (userId != null && activeAccountId != null && businessId != null) {
            viewModel.checkUserRole(businessId, userId, activeAccountId)
        }
    }

    fun showLoading(isLoading: Boolean) {
        // The overlay is shown for true and gone for false.
        binding.loadingOverlay.isVisible = isLoading
    }

    fun showError(@StringRes message: Int) = showToastText(getString(message))

    private fun restorePurchase() {
        // Both pending values must be non-empty, otherwise the nothing-to-restore error is shown.
        if (!pendingRestoreEmail.isNullOrEmpty() && !pendingRestoreCode.isNullOrEmpty()) {
            userAccount?.let { account ->
                viewModel.validatePurchase(
                    account.businessId,
                    pendingRestoreEmail ?: "",
                    pendingRestoreCode ?: "",
                    true
                )
            }
            // Returning here also covers a null userAccount, in which case nothing is validated
            // and no error appears.
            return
        }
        showError(R.string.plans_error_nothing_restore)
    }

    /**
     * Resets the selection and shows Previous only above position 0 and Next only below
     * plans.lastIndex (3); for example position 0 hides Previous and position 3 hides Next, while
     * positions 1 and 2 show both.
     */
    private fun updateNavigation(position: Int) {
        selectedPlan = null
        // Every offer is replaced by its deselected copy so no offer looks chosen on the new page.
        subscriptionPagerAdapter.setItems(subscriptionPagerAdapter.items.map { (it as Offer).deselected() })
        binding.layoutPlanInfo.buttonPrev.visibility = if (position > 0) View.VISIBLE else View.GONE
        binding.layoutPlanInfo.buttonNext.visibility = if (position < plans.lastIndex) View.VISIBLE else View.GONE
        binding.layoutPlanInfoSticky.buttonPrev.visibility = if (position > 0) View.VISIBLE else View.GONE
        binding.layoutPlanInfoSticky.buttonNext.visibility = if (position >= plans.lastIndex) View.GONE else View.VISIBLE
        bindPlanCard(position)
    }


    /**
     * Sets both the enabled state and the background color, so a disabled card both looks and
     * behaves inactive.
     */
    private fun setCtaEnabled(enabled: Boolean) {
        val background = if (enabled) {
            ContextCompat.getColor(this, R.color.colorButtonTetriaryBackgroundEnabled)
        } else {
            ContextCompat.getColor(this, R.color.colorButtonTetriaryBackgroundDisabled)
        }
        binding.cardCta.apply {
            isEnabled = enabled
            setCardBackgroundColor(background)
        }
    }

    /**
     * Shows a bottom dialog with the given message under the subscription-management title and a
     * close button.
     */
    internal fun showInfoDialog(info: Int) {
        RegularBottomOneButtonDialog.newInstance(
            R.drawable.ic_dialog_bottom_info,
            getString(R.string.subscription_management_title),
            getString(info),
            R.string.close,
            true
        ).show(supportFragmentManager, "")
    }

    /**
     * scroll true animates the page change; false jumps straight to it.
     */
    private fun scrollToPlan(position: Int, scroll: Boolean) {
        binding.viewPagerPlans.setCurrentItem(position, scroll)
    }

    /**
     * Fills the plan card for the plan at this header position, switching texts between free and
     * paid layouts and enabling the CTA only when the tapped offer sits at the same index in the
     * offers list as this page.
     */
    private fun bindPlanCard(position: Int) {
        val plan = plans[position]
        val selected = selectedPlan
        // -1 never equals a page position, so with nothing selected, or a selection absent from
        // the list, the CTA stays disabled.
        val selectedIndex = if (selected == null) -1 else subscriptionPagerAdapter.items.indexOf(selected)
        if (plan.isFree) {
            binding.textViewPlus.hide()
            binding.layoutPlanProfit.hide()
            binding.textViewPlanTitle.text = getString(R.string.plan_title_free)
            binding.buttonRestore.show()
            binding.textViewActionSub1.text = getString(R.string.plan_action_free_sub1)
            binding.textViewActionSub2.text = getString(R.string.plan_action_free_sub2)
            if (selected is FreeOffer) {
                val selection = selected.selection
                // The free CTA is enabled only for the free offer at this position when it is
                // current or generally selected.
                setCtaEnabled(position == selectedIndex && (selection.isCurrent || selection.isGenerallySelected))
            } else {
                setCtaEnabled(false)
            }
        } else {
            binding.textViewPlus.show()
            binding.layoutPlanProfit.show()
            binding.textViewPlanTitle.text = getString(R.string.plan_title)
            binding.buttonRestore.hide()
            binding.textViewActionSub1.text = getString(R.string.plan_action_purchase_sub1)
            binding.textViewActionSub2.text = getString(R.string.plan_action_purchase_sub2)
            if (selected is Subscription) {
                val selection = selected.selection
                // Purchasable unless it is the current plan with no other, inactive period selected
                setCtaEnabled(
                    position == selectedIndex && (!selection.isCurrent ||
                            (!selection.isMonthlyActive && selection.isMonthlySelected) ||
                            (!selection.isAnnuallyActive && selection.isAnnuallySelected))
                )
            } else {
                setCtaEnabled(false)
            }
        }
        binding.textViewPlanHeadline.text = getString(plan.headlineRes)
        binding.textViewPlanDescription.text = getString(plan.descriptionRes)

        // Any plan that is not power, build or grow falls back to the free limits.
        val subscriptionType = when (plan) {
            is PowerPlan -> SubscriptionType.plann_power_user
            is BuildPlan -> SubscriptionType.plann_build
            is GrowPlan -> SubscriptionType.plann_grow
            else -> SubscriptionType.plann_free
        }
        // The limits pair is cast to Int for members and brands; a non-Int value throws
        // ClassCastException.
        val (membersLimit, brandsLimit) = viewModel.getSubscriptionLimits(subscriptionType).let { it.first as Int to it.second as Int }
        // The count selects the plural form and fills the placeholder; for example 1 picks the
        // singular text.
        val membersText = resources.getQuantityString(
            R.plurals.plan_text_formatted_limit_members,
            membersLimit,
            membersLimit
        )
        val brandsText = resources.getQuantityString(
            R.plurals.numberOfBrandsAvailable,
            brandsLimit,
            brandsLimit
        )
        // Name and limits are written to both the regular and the sticky plan info.
        binding.layoutPlanInfo.textViewPlanName.text = getString(plan.titleRes)
        binding.layoutPlanInfoSticky.textViewPlanName.text = getString(plan.titleRes)
        binding.layoutPlanInfo.textViewMembersLimit.text = membersText
        binding.layoutPlanInfoSticky.textViewMembersLimit.text = membersText
        binding.layoutPlanInfo.textViewBrandsLimit.text = brandsText
        binding.layoutPlanInfoSticky.textViewBrandsLimit.text = brandsText

        // The free plan does not support the other networks
        val networkIconVisibility = if (plan.isFree) View.GONE else View.VISIBLE
        binding.layoutPlanInfo.ivTiktok.visibility = networkIconVisibility
        binding.layoutPlanInfoSticky.ivTiktok.visibility = networkIconVisibility
        binding.layoutPlanInfo.ivLinkedin.visibility = networkIconVisibility
        binding.layoutPlanInfoSticky.ivLinkedin.visibility = networkIconVisibility
        binding.layoutPlanInfo.ivPinterest.visibility = networkIconVisibility
        binding.layoutPlanInfoSticky.ivPinterest.visibility = networkIconVisibility
        binding.layoutPlanInfo.ivFacebook.visibility = networkIconVisibility
        binding.layoutPlanInfoSticky.ivFacebook.visibility = networkIconVisibility
        binding.layoutPlanInfo.ivYoutube.visibility = networkIconVisibility
        binding.layoutPlanInfoSticky.ivYoutube.visibility = networkIconVisibility
    }

    /**
     * Rebuilds the offers list from the current subscriptionPlan and store products, then scrolls
     * to a plan; it returns at once while subscriptionPlan is null.
     */
    internal fun buildPlanItems() {
        val subscriptionPlan = subscriptionPlan ?: return
        val skuDetails = skuDetails
        val subscriptionItems: List<Offer> = plans.map { awsPlan ->
            when (awsPlan) {
                is FreePlan -> {
                    val selected = awsPlan.isSelected(subscriptionPlan)

                    // Only the first flag is set, from whether the account's plan is the free
                    // plan.
                    val selection = OfferSelection(selected, false, false, false, false, false)
                    FreeOffer(selection)
                }
                else -> {
                    // Decides below whether the Black Friday price may be shown; paid subscribers
                    // never get it.
                    val isPaidSubscriber =
                        !SubscriptionPlanKt.getSubscriptionType(subscriptionPlan).isFreeOrTrialForPlannSubscription()
                    val active = awsPlan.isSelected(subscriptionPlan)
                    val monthlyActive = active && subscriptionPlan.isMonthly()
                    val annuallyActive = active && subscriptionPlan.isAnnual()

                    val trial = active && subscriptionPlan.isTrial()

                    // Products are matched by id, first match wins; no match gives null.
                    val planProductMonthly =
                        skuDetails.firstOrNull { it.productId == awsPlan.monthlyProductId }
                    val planProductAnnually =
                        skuDetails.firstOrNull { it.productId == awsPlan.annualProductId }

                    // A paid plan without a monthly product becomes null and is dropped by
                    // filterNotNull; the annual product may still be missing.
                    if (planProductMonthly != null) {
                        val background = awsPlan.planBackground
                        val planName = awsPlan.planName

                        // Only the first offer details of each product are used for the regular
                        // prices.
                        val monthlyOfferDetails =
                            planProductMonthly.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList
                        val annualOfferDetails =
                            planProductAnnually?.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList

                        // The last pricing phase is read as the recurring price, after any
                        // introductory phases.
                        val monthlyPrice = monthlyOfferDetails?.lastOrNull()?.formattedPrice
                        // The per-month text below divides the annual micros by 12 and then by
                        // 1,000,000 and keeps six characters: 59,990,000 micros gives 4,999,166,
                        // then 4.999166, then "4.9991", prefixed with the currency code, for
                        // example "USD 4.9991".
                        val annualFullPrice = annualOfferDetails?.lastOrNull()?.formattedPrice
                        // Annual price per month, in the product currency
                        val annualPrice =
                            annualOfferDetails?.lastOrNull()?.priceCurrencyCode + " " + (annualOfferDetails?.lastOrNull()?.priceAmountMicros?.div(
                                12
                            ))?.toDouble()?.div(
                                1000000
                            ).toString().take(
                                6
                            )


                        // Active, monthly-active and annually-active come from the account's plan;
                        // the three later flags start false.
                        val selection = OfferSelection(active, monthlyActive, annuallyActive, false, false, false)

                        // Looks for an annual offer with id black-friday and takes the formatted
                        // price of its first phase; without such an offer the value is null.
                        val blackFridayOffer = if (!isPaidSubscriber) {
                            planProductAnnually?.subscriptionOfferDetails?.firstOrNull {
                                it.offerId == "black-friday"
                            }?.pricingPhases?.pricingPhaseList?.firstOrNull()
                                ?.formattedPrice?.let { BlackFridayOffer(it) }
                        } else null

                        Subscription(planName, selection, blackFridayOffer, background, planProductMonthly,
                            planProductAnnually, trial, monthlyPrice, annualFullPrice, annualPrice)
                    } else null
                }
            }
        }.filterNotNull()

        // Publishes the new offers to both offer pagers before any scrolling or preselection.
        subscriptionPagerAdapter.setItems(subscriptionItems)

        // Trial and free accounts land on the power page with its monthly period preselected;
        // other accounts are scrolled to their current plan.
        if (subscriptionPlan.isTrial() || subscriptionPlan.isFreePlan()) {
            scrollToPlan(1, false)
            // Preselect the monthly period of the power plan
            val period = SubscriptionPeriod.MONTHLY
            val items = subscriptionPagerAdapter.items.map { it as Offer }
            // Returns without preselecting when the store gave no power offer.
            val powerOffer = items.filterIsInstance<Subscription>()
                .firstOrNull { it.planName == "power" } ?: return
            val index = items.indexOf(powerOffer)
            val selectedOffer = Subscription.withSelection(powerOffer, OfferSelection.withSelectionFlags(powerOffer.selection,
                period == SubscriptionPeriod.MONTHLY, period == SubscriptionPeriod.ANNUALLY, false, 7))
            // All other offers are deselected and only the power offer carries the new selection.
            val updatedItems = items.map { it.deselected() }.toMutableList()
            updatedItems[index] = selectedOffer
            subscriptionPagerAdapter.setItems(updatedItems)
            // Calling the click listener sets selectedPlan and rebinds the card just as a tap on
            // the offer would.
            subscriptionPagerAdapter.clickListener?.invoke(selectedOffer)
        } else {
            // Maps the account's plan to a header position; no match gives -1.
            val position = when {
                subscriptionPlan.isFreePlan() -> 0
                subscriptionPlan.isPowerUser() -> 1
                subscriptionPlan.isBuild() -> 2
                subscriptionPlan.isGrow() -> 3
                subscriptionPlan.isPlayBig() -> 4
                else -> -1
            }

            // With -1 the pager stays where it is.
            if (position > -1) {
                scrollToPlan(position, false)
            }
        }
    }

    companion object {
        const val IS_AFTER_TRIAL = "IS_AFTER_TRIAL"
        const val SHOW_ADVANTAGES = "SHOW_ADVANTAGES"

        /** Opens the plans; [isAfterTrial] when a trial has ended, [showAdvantages] to show what the plans give. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, isAfterTrial: Boolean = false, showAdvantages: Boolean = false) {
            // Both flags travel as intent extras and are read back in onCreate, defaulting to
            // false when absent.
            context.startActivity(Intent(context, PlansActivity::class.java)
                .putExtra(IS_AFTER_TRIAL, isAfterTrial).putExtra(SHOW_ADVANTAGES, showAdvantages))
        }
    }
}
