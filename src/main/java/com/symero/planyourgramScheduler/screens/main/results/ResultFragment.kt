package com.symero.planyourgramScheduler.screens.main.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.IterableUtils
import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMetrics
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.ActiveTimesBinder
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.PaletteAdapter
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.PaletteSelectionListener
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.PaletteSelector
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.`PalettesInflater$SelectionType`
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.PostHistoryMediaBinder
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.SortStoriesInflater
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.StoriesInflater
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
import com.symero.planyourgramScheduler.core.ktx.widget.DispatchingTouchListener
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

    // The account's followers (their number, and by country, city, gender and age), the period's
    // post metrics (best times, active times, palettes) and the account's stories.
    var followersCount: Int? = null
    var countryDemographics: List<AudienceDemographic>? = null
    var cityDemographics: List<AudienceDemographic>? = null
    var genderDemographics: List<AudienceDemographic>? = null
    var postHistoryMetrics: List<PostHistoryMetrics>? = null
    var storyHistoryMedia: List<StoryHistoryMedia>? = null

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
        // Reels give no results yet: their option tells so and stays unchecked.
        binding.optionTwo.setOnTouchListener(DispatchingTouchListener(this, 4))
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
        // The main screen's error redraws the cards.
        @Suppress("UNCHECKED_CAST")
        mainViewModel.errorMessage.observe(viewLifecycleOwner, ObserverFunctionAdapter(MainViewModelErrorCallback(this) as (Any?) -> Unit))
        // The followers by country, then (asked in turn) by city and by gender and age.
        resultViewModel.getAudienceDemographicLive(AudienceDemographic.DemographicName.COUNTRY).observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            CityDemographicsCallback(this, resultViewModel)(it as List<AudienceDemographic>?)
        }
        resultViewModel.audienceLoading.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            DemographicsCallback(this, resultViewModel)(it as List<AudienceDemographic>?)
        }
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

    /** The reach, and the average reach of the period's posts (or stories) with its share of the followers. */
    fun updateReachSection() {
        val reaches = if (isPostContent()) postHistoryMedia.orEmpty().filterIsInstance<PostHistoryMedia>().mapNotNull { it.reach }
        else storyHistoryMedia.orEmpty().mapNotNull { it.getReach() }
        val average = if (reaches.isEmpty()) null else reaches.average().toInt()
        val followers = followersCount ?: 0
        InsightsViewBinder(binding.seventhSection).bindReachChart(RangeDataName.REACH, graph()?.reachMap ?: userGraph()?.reachMap, metric(RangeDataName.REACH),
            if (average != null && followers > 0) average * 100 / followers else null, average)
    }

    fun updateReachPercent() = updateReachSection()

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

    fun updateEngagementChart() = updateEngagementSection()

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
        (card.imgPinned as LineChart).data = LineData(listOf(LineDataSet(entries, "").apply {
            color = ContextCompat.getColor(requireContext(), R.color.map_country_max_followers)
            setDrawValues(false)
        }))
    }

    private fun brandTimezone(): String = mainViewModel.uiState.brandTimezone ?: ""

    private fun posts(): List<PostHistoryMedia> = postHistoryMedia.orEmpty().filterIsInstance<PostHistoryMedia>()

    /** The three posts of the period with the most engagement, with their figures; a tapped one shows its details. */
    fun updateTopPosts() {
        val card = binding.tenthSection
        val binder = PostHistoryMediaBinder(card)
        val top = IterableUtils.sortedBy(11, posts())
        val slots = listOf(
            listOf(card.imageView0, card.textViewLikesCount0, card.textViewCommentsCount0, card.textViewEngagementRate0),
            listOf(card.imageView1, card.textViewLikesCount1, card.textViewCommentsCount1, card.textViewEngagementRate1),
            listOf(card.imageView2, card.textViewLikesCount2, card.textViewCommentsCount2, card.textViewEngagementRate2))
        slots.forEachIndexed { i, views ->
            val image = views[0] as ImageView
            val (likes, comments, rate) = views.drop(1).map { it as TextView }
            val post = top.getOrNull(i) as PostHistoryMedia?
            if (post == null) PostHistoryMediaBinder.resetCard(image, likes, comments, rate)
            else binder.bindCard(post, image, likes, comments, rate, userAccount?.platform ?: "", brandTimezone())
        }
    }

    /** The hashtags of the three posts of the period with the most engagement, each under its post. */
    fun updatePostsChart() {
        val card = binding.secondSection
        val top = IterableUtils.sortedBy(11, posts())
        val slots = listOf(card.tvPinned to card.imgPinned, card.txtStrategy to card.imgScheduled, card.disabledView to card.imgScheduledExpired)
        slots.forEachIndexed { i, (image, hashtags) ->
            InsightsViewBinder.bindMedia(top.getOrNull(i) as PostHistoryMedia?, image as ImageView, hashtags as TextView)
        }
        (card.evriNiaLayout as TextView).visibility = if (top.isEmpty()) View.VISIBLE else View.GONE
    }

    /** The posts of the period, sorted as the card's choice says; a tapped post shows its details in the brand's time zone. */
    fun updatePostHistory() {
        val account = userAccount ?: return
        PostsSortInflater(binding.fifteenthSection).updateView(account.platform ?: "", brandTimezone(),
            ArrayList(posts()))
    }

    /** The account's post metrics, as stored: their best and active times and palettes show. */
    fun setupPostSortInflater(media: Any?) = PostHistoryMetricsCallback(this)((media as PostHistoryMetrics?)?.let { listOf(it) })

    @Suppress("UNCHECKED_CAST")
    fun handleStoryHistoryMedia(media: Any?) = StoryHistoryMediaCallback(this)(media as List<StoryHistoryMedia>?)

    private fun metrics(): PostHistoryMetrics? = postHistoryMetrics.orEmpty().firstOrNull { it.accountId == userAccount?.id }

    /** The hours the account's followers are online most, a day each. */
    fun updateActiveFollowersTime() =
        ActiveTimesBinder(binding.firstSection).bindActiveTimes(brandTimezone(), metrics()?.activeFollowersTime?.mapKeys { it.key.toString() }, false)

    /** The hours the account's posts got the most engagement, a day each. */
    fun updateBestTime() =
        ActiveTimesBinder(binding.thirdSection).bindActiveTimes(brandTimezone(), metrics()?.bestTime?.mapKeys { it.key.toString() }, true)

    /** The colours of the best and worst performing posts and of the latest ones, as the card's choice says. */
    fun updatePalettes() {
        val card = binding.ninthSection
        val metrics = metrics()
        val choices = linkedMapOf(
            getString(R.string.fragment_result_palettes_best_performing) to `PalettesInflater$SelectionType`.BEST_PERFORMING,
            getString(R.string.fragment_result_palettes_worst_performing) to `PalettesInflater$SelectionType`.WORST_PERFORMING,
            getString(R.string.fragment_result_palettes_current_colors) to `PalettesInflater$SelectionType`.CURRENT_COLORS)
        val adapter = PaletteAdapter()
        (card.secondView as RecyclerView).adapter = adapter
        val selector = PaletteSelector(card)
        adapter.setItems(selector.selectColors(metrics?.topColorPallets, metrics?.worstColorPallets, metrics?.currentColorPallets,
            `PalettesInflater$SelectionType`.BEST_PERFORMING) as List<String>?)
        val spinner = card.thirdView as Spinner
        spinner.adapter = ArrayAdapter(requireContext(), R.layout.item_spinner_selected, choices.keys.toList()).apply {
            setDropDownViewResource(R.layout.item_spinner)
        }
        spinner.onItemSelectedListener = PaletteSelectionListener(choices, adapter, selector,
            metrics?.topColorPallets, metrics?.worstColorPallets, metrics?.currentColorPallets)
    }

    /** The account's stories: the latest eight, and all of them sorted as the card's choice says. */
    fun updateStories() {
        val stories = storyHistoryMedia?.let { ArrayList(it) }
        StoriesInflater(binding.sixteenthSection).updateView(brandTimezone(), stories)
        SortStoriesInflater(binding.seventeenthSection).updateView(brandTimezone(), stories)
    }

    private fun ownDemographic(demographics: List<AudienceDemographic>?): Map<String, Int?> =
        demographics.orEmpty().firstOrNull { it.accountId == userAccount?.id }?.value.orEmpty()

    /** The five cities and five countries with the most followers. */
    fun updateCountriesAndCities() {
        val map = binding.eighteenthSection
        showTopFive(ownDemographic(cityDemographics), map.textViewEmptyCity, listOf(map.textViewCities1 to map.textViewCities1Count,
            map.textViewCities2 to map.textViewCities2Count, map.textViewCities3 to map.textViewCities3Count,
            map.textViewCities4 to map.textViewCities4Count, map.textViewCities5 to map.textViewCities5Count))
        showTopFive(ownDemographic(countryDemographics), map.textViewEmptyCountry, listOf(map.textViewCountries1 to map.textViewCountries1Count,
            map.textViewCountries2 to map.textViewCountries2Count, map.textViewCountries3 to map.textViewCountries3Count,
            map.textViewCountries4 to map.textViewCountries4Count, map.textViewCountries5 to map.textViewCountries5Count))
    }

    private fun showTopFive(followers: Map<String, Int?>, empty: TextView, rows: List<Pair<TextView, TextView>>) {
        val top = followers.entries.sortedByDescending { it.value ?: 0 }.take(rows.size)
        empty.visibility = if (top.isEmpty()) View.VISIBLE else View.GONE
        rows.forEachIndexed { i, (name, count) ->
            val place = top.getOrNull(i)
            name.text = place?.key ?: ""
            count.text = place?.let { AppUtils.formatCompactNumber((it.value ?: 0).toLong()) } ?: ""
        }
    }

    /** The followers' shares of women and men (the breakdown's keys are their age and gender). */
    fun updateGenderChart() {
        val byAgeAndGender = ownDemographic(genderDemographics)
        val total = byAgeAndGender.values.sumOf { it ?: 0 }
        fun share(gender: String) =
            byAgeAndGender.filterKeys { gender in it.trim('[', ']').split(", ") }.values.sumOf { it ?: 0 } * 100 / total
        binding.fourteenthSection.textView.text =
            if (total == 0) getString(R.string.fragment_result_no_data) else getString(R.string.fragment_result_gender_split, share("F"), share("M"))
    }
}
