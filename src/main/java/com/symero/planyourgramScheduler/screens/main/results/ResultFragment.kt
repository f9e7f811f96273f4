package com.symero.planyourgramScheduler.screens.main.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.MediaEditorBinding
import app.databinding.StrategyItemBinding
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.result.GraphDataAccountInsightsMetrics
import com.symero.planyourgramScheduler.data.model.result.GraphUserDataAccountInsightsMetrics
import com.symero.planyourgramScheduler.data.model.result.Period
import com.symero.planyourgramScheduler.data.model.result.RangeDataAccountInsightsMetrics
import com.symero.planyourgramScheduler.data.model.result.RangeDataName
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.main.MainViewModel
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.InsightsViewBinder
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.PostsSortInflater
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.widgets.UnderlinedTextView
import javax.inject.Inject

/**
 * The main screen's Results: the active account's insights over a period (a week, a month, three
 * months or its lifetime), of its posts or its stories, as its platform reported them. Accounts whose
 * platform gives no insights (personal, not connected, business by Instagram's login) get the limit
 * view instead.
 */
class ResultFragment : ScreenState() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val resultViewModel: ResultFragmentViewModel by viewModels { viewModelFactory }
    val mainViewModel: MainViewModel by activityViewModels { viewModelFactory }
    val binding: MediaEditorBinding by viewBindingFragment { ResultFragmentViewBinder()(this) as MediaEditorBinding }

    /** The account shown; set by [ResultObserver] before its insights are asked for. */
    var userAccount: UserAccount? = null
    @JvmField
    var containerType: ContainerType = ContainerType.POST
    var period: Period = Period.WEEK

    // What the view model gave last: the range figures, the graphs of the container type and of the
    // account, and the posts of the period.
    var rangeInsights: List<Any?>? = null
    var graphInsights: List<Any?>? = null
    var userInsights: List<Any?>? = null
    var postHistoryMedia: List<Any?>? = null

    override fun isReady(): Boolean = view != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The period's tabs (a longer period only within the plan's analytics), the account's name
        // (the workspace and account switcher), and the posts or stories of the account.
        binding.thirdLinkView.setOnClickListener(WeekTabAction(this, binding)::invoke)
        binding.secondLinkView.setOnClickListener(MonthTabAction(this, binding)::invoke)
        binding.titleView.setOnClickListener(ThreeMonthTabAction(this, binding)::invoke)
        binding.firstLinkView.setOnClickListener(SetUpHeaderLifetimeAction(this, binding)::invoke)
        binding.footerView.setOnClickListener(ShowTopSheetAction(this)::invoke)
        // A period's label beyond the plan offers the plans; the limit view's switch and link.
        for (label in listOf(binding.priceView, binding.subtitleView, binding.descriptionView)) {
            label.setOnClickListener(ShowSubscriptionPlanAction(this)::invoke)
        }
        binding.selectorSection.titleView.setOnClickListener(ShowTopSheetAction(this)::invoke)
        binding.selectorSection.valueView.setOnClickListener { openBusinessAccountLink() }
        binding.optionOne.setOnCheckedChangeListener(ContainerTypeCheckListener(this, 0))
        binding.optionThree.setOnCheckedChangeListener(ContainerTypeCheckListener(this, 1))
        selectTab(binding.thirdLinkView)
        // Each card's help tells what its figures are.
        binding.seventhSection.tvPinned.setOnClickListener(TooltipReach(this)::invoke)
        binding.fifthSection.tvPinned.setOnClickListener(TooltipImpressions(this)::invoke)
        binding.sixthSection.tvPinned.setOnClickListener { showPageViewsTooltip() }
        binding.eighthSection.tvPinned.setOnClickListener(TooltipPageActions(this)::invoke)
        binding.twelfthSection.tvPinned.setOnClickListener { showFollowersGrowthTooltip() }
        binding.thirteenthSection.tvPinned.setOnClickListener(TooltipPageLikes(this)::invoke)
        binding.fourthSection.tvPinned.setOnClickListener(TooltipEngagementCompletion(this)::invoke)
        binding.fourteenthSection.firstView.setOnClickListener(TooltipYourFollowers(this)::invoke)
        binding.eighteenthSection.imageViewHelp.setOnClickListener { showFollowersLocationTooltip() }
        binding.firstSection.helpIcon.setOnClickListener(TooltipYourActiveFollowers(this)::invoke)
        binding.thirdSection.helpIcon.setOnClickListener(TooltipBestTimeToPost(this)::invoke)
        (binding.ninthSection.extraView as View).setOnClickListener(TooltipColorPalettes(this)::invoke)

        resultViewModel.rangesAllowedLive.observe(viewLifecycleOwner) { FreeTrialVisibilityCallback(this)(it as RangesAllowedState) }
        resultViewModel.loadingState.observe(viewLifecycleOwner) { PostsLoadingCallback(this)(it as Boolean?) }
        resultViewModel.subscribeLimitationFeatureFlow()
        resultViewModel.rangeDataLive.observe(viewLifecycleOwner, ResultObserver(this, 1))
        resultViewModel.graphDataLive.observe(viewLifecycleOwner, ResultObserver(this, 2))
        resultViewModel.graphUserDataLive.observe(viewLifecycleOwner, ResultObserver(this, 3))
        resultViewModel.postHistoryLoading.observe(viewLifecycleOwner, ResultObserver(this, 4))
        mainViewModel.activeAccountLive.observe(viewLifecycleOwner, ResultObserver(this, 0))
    }

    fun isPostContent(): Boolean = containerType == ContainerType.POST

    /** A card's help: what its figures are, under its title. */
    fun showInfoDialog(text: Int, title: Int) =
        RegularBottomOneButtonDialog.newInstance(R.drawable.ic_dialog_bottom_info, getString(title), getString(text), R.string.got_it)
            .show(childFragmentManager, "")

    /** True when the plan's analytics do not cover [period]: the plans are offered instead. */
    fun checkAnalyticsLimit(period: Period): Boolean {
        if (resultViewModel.isPeriodAllowed(period)) return false
        mainViewModel.subscriptionPlanState.value = true
        return true
    }

    /** Underlines the period's tab that is chosen and no other. */
    fun selectTab(tab: UnderlinedTextView) {
        for (each in listOf(binding.thirdLinkView, binding.secondLinkView, binding.titleView, binding.firstLinkView)) {
            each.isSelected = each === tab
            each.setUnderLineColor(if (each === tab) R.color.colorPrimary else android.R.color.transparent)
        }
    }

    /** Asks again for the account's insights of the period (after a tab is chosen). */
    fun refreshData() {
        val account = userAccount ?: return
        val facebookId = account.facebookId ?: return
        resultViewModel.getAccountInsightsMetrics(account.id, isPostContent(), period)
        resultViewModel.getUserAccountInsightsMetrics(account.id, period)
        resultViewModel.getPostHistoryMetrics(account.id, facebookId, period)
        if (account.platform == "IG_BUSINESS") {
            resultViewModel.getStoryHistoryMetrics(account.id, facebookId, period)
        }
        updateAllViews()
    }

    /** Checks the option of the container type shown. */
    fun adjustContainerType() {
        binding.optionOne.isChecked = containerType == ContainerType.POST
        binding.optionThree.isChecked = containerType == ContainerType.STORY
    }

    /** Posts and stories have figures of their own: they are asked for, and shown meanwhile as they are. */
    fun onContainerTypeChanged() {
        val account = userAccount ?: return
        resultViewModel.getAccountInsightsMetrics(account.id, isPostContent(), period)
        updateAllViews()
    }

    fun updateAllViews() {
        updateOverview()
        updateUserSummary()
        updateReachSection()
        updateFollowersGraph()
        updateImpressionsGraph()
        updateProfileViewsGraph()
        updateEngagementSection()
        updateInteractionsSection()
    }

    /** The account's range figure [name] of the period: of the container type shown, or of the account ([user]). */
    private fun metric(name: RangeDataName, user: Boolean = false): RangeDataAccountInsightsMetrics? =
        rangeInsights.orEmpty().filterIsInstance<RangeDataAccountInsightsMetrics>().firstOrNull {
            it.accountId == userAccount?.id && it.period == period.value && it.name == name.value &&
                if (user) it.type == "user" else it.type != "user" && it.containerType == containerType
        }

    private fun graph(): GraphDataAccountInsightsMetrics? =
        graphInsights.orEmpty().filterIsInstance<GraphDataAccountInsightsMetrics>().firstOrNull {
            it.accountId == userAccount?.id && it.period == period.value && it.containerType == containerType
        }

    private fun userGraph(): GraphUserDataAccountInsightsMetrics? =
        userInsights.orEmpty().filterIsInstance<GraphUserDataAccountInsightsMetrics>().firstOrNull {
            it.accountId == userAccount?.id && it.period == period.value
        }

    /** No figure of the period at all: the note says the platform gave none yet. */
    fun updateOverview() {
        val missing = userAccount != null && metric(RangeDataName.REACH) == null && metric(RangeDataName.FOLLOWER_COUNT, true) == null
        view?.findViewById<TextView>(R.id.tv_missing_info_title)?.apply {
            visibility = if (missing) View.VISIBLE else View.GONE
            setText(R.string.fragment_result_missing_info)
        }
    }

    /** The account's followers, on the follower growth card. */
    fun updateUserSummary() {
        val followers = metric(RangeDataName.FOLLOWER_COUNT, true)?.value ?: return
        (binding.twelfthSection.selectedStateView as TextView).text =
            getString(R.string.fragment_result_total_followers, AppUtils.formatCountShort(followers.toLong()))
    }

    fun updateReachSection() =
        InsightsViewBinder(binding.seventhSection).bindReachChart(RangeDataName.REACH, graph()?.reachMap ?: userGraph()?.reachMap, metric(RangeDataName.REACH))

    fun updateImpressionsGraph() =
        InsightsViewBinder(binding.fifthSection).bindReachChart(RangeDataName.IMPRESSION, graph()?.impressionsMap, metric(RangeDataName.IMPRESSION))

    fun updateProfileViewsGraph() =
        InsightsViewBinder(binding.sixthSection).bindRangeChart(RangeDataName.PAGE_VIEWS, userGraph()?.profileViewsMap, metric(RangeDataName.PAGE_VIEWS, true))

    fun updateInteractionsSection() =
        InsightsViewBinder(binding.eighthSection).bindRangeChart(RangeDataName.PAGE_ACTIONS, userGraph()?.websiteClicksMap, metric(RangeDataName.PAGE_ACTIONS, true))

    /** Follower growth, and for a Facebook page the growth of its likes. */
    fun updateFollowersGraph() {
        bindGrowthCard(binding.twelfthSection, R.string.fragment_result_follower_growth, userGraph()?.followerCountMap, metric(RangeDataName.FOLLOWER_COUNT, true))
        bindGrowthCard(binding.thirteenthSection, R.string.fragment_result_page_likes_growth, userGraph()?.pageFansList, metric(RangeDataName.PAGE_FANS, true))
    }

    /** Engagement of the posts, or the completion rate of the stories. */
    fun updateEngagementSection() {
        if (isPostContent()) {
            bindGrowthCard(binding.fourthSection, R.string.engagement, graph()?.engagementMap, metric(RangeDataName.ENGAGEMENT))
        } else {
            bindGrowthCard(binding.fourthSection, R.string.fragment_result_completion_rate, graph()?.completionRate, metric(RangeDataName.COMPLETION_RATE))
        }
    }

    /** A growth card (title, figure, change and the line of its days); its slots are those of StrategyItemBinding.bindTotalFollowersChart. */
    private fun bindGrowthCard(card: StrategyItemBinding, title: Int, days: Map<String, Float>?, figure: RangeDataAccountInsightsMetrics?) {
        (card.evriNiaLayout as TextView).setText(title)
        (card.imgScheduled as TextView).text = AppUtils.formatCountShort(figure?.value?.toLong() ?: 0)
        val change = figure?.changePercent?.toInt() ?: 0
        (card.imgScheduledExpired as TextView).apply {
            text = "${kotlin.math.abs(change)}%"
            visibility = if (change == 0) View.GONE else View.VISIBLE
            setTextColor(ContextCompat.getColor(context, if (change > 0) R.color.green else R.color.red))
        }
        val entries = days.orEmpty().toSortedMap().values.mapIndexed { day, value -> Entry(day.toFloat(), value) }
        (card.imgPinned as LineChart).data = LineData(listOf(LineDataSet(entries).apply {
            color = ContextCompat.getColor(requireContext(), R.color.map_country_max_followers)
            setDrawValues(false)
        }))
    }

    // The top posts' and the posts chart's cards and the stories wait with their inflaters.
    fun updateTopPosts() {}

    fun updatePostsChart() {}

    /** The posts of the period, sorted as the card's choice says; a tapped post shows its details in the brand's time zone. */
    fun updatePostHistory() {
        val account = userAccount ?: return
        PostsSortInflater(binding.fifteenthSection).updateView(account.platform ?: "", mainViewModel.uiState.brandTimezone ?: "",
            ArrayList(postHistoryMedia.orEmpty().filterIsInstance<PostHistoryMedia>()))
    }

    fun setupPostSortInflater(media: Any?) {}

    fun handleStoryHistoryMedia(media: Any?) {}
}
