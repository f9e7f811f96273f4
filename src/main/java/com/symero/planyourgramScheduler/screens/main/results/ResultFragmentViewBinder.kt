/*
 * Builds a MediaEditorBinding by hand for a fragment's view that has already been inflated. It
 * walks the view tree with AppUtils.findViewByIdRecursive, first among the top-level views and
 * then inside each section. Each section is wrapped in its own binding object, and those objects
 * go, with the remaining top-level views, into a single constructor call. The class is itself a
 * function from Fragment to ViewBinding, so a caller invokes it with a fragment whose view exists.
 * Lookups run strictly in source order, and each one either yields a view or throws a
 * NullPointerException that names the ID, so a layout that lacks any listed view never produces a
 * partial binding. The class keeps no state between calls; each invocation searches the current
 * tree afresh.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.ui.view.AppUtils

import com.github.mikephil.charting.charts.PieChart
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.widgets.UnderlinedTextView

import app.databinding.CategoryItemBinding
import app.databinding.ChartCardBinding
import app.databinding.FooterBinding
import app.databinding.FooterSectionBinding
import app.databinding.MediaEditorBinding
import app.databinding.PairViewBinding
import app.databinding.PostPreviewBinding
import app.databinding.PostSortBinding
import app.databinding.ProgressBarMediaBinding
import app.databinding.StatsBinding
import app.databinding.StoryCountBinding
import app.databinding.StoryDetailBinding
import app.databinding.StrategyItemBinding
import app.databinding.WeekScheduleBinding

/**
 * Implementing the function type (Fragment) -> ViewBinding lets an instance be passed to any
 * parameter of that type and called as binder(fragment). The class declares no fields, so one
 * instance can serve any number of fragments and any number of view recreations.
 */
class ResultFragmentViewBinder : (Fragment) -> ViewBinding {
    /**
     * The result is typed only as ViewBinding, so a caller that needs the section fields must cast
     * it to MediaEditorBinding. Every view reached here belongs to the tree the fragment holds at
     * call time. After the fragment's view is destroyed and created again, a binding from an
     * earlier call still refers to the old views, so this has to be invoked again for the new
     * tree.
     */
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws IllegalStateException when the fragment has no view. This call must
        // therefore come after onCreateView has returned a view and before onDestroyView. Called
        // outside that window, it fails here, before any lookup.
        val view = fragment.requireView()
        // The same pattern repeats for every lookup below. The finder takes an ID and a root and
        // may return null, and only then is the right side of the elvis evaluated, so
        // getResourceName runs only on the failure path. For this ID the message reads "Missing
        // required view with ID:" followed by the package:type/entry name that getResourceName
        // returns, here ending in id/container_header.
        val containerHeader: ConstraintLayout = AppUtils.findViewByIdRecursive(R.id.container_header,
            view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.container_header)}")
        // Here the expected class comes from the declared type of the val, which fixes the
        // finder's type parameter. Section roots further down are instead fetched as plain View
        // and narrowed with an explicit as-cast, which throws ClassCastException when the layout
        // uses another view class.
        val containerTabs: ConstraintLayout = AppUtils.findViewByIdRecursive(R.id.container_tabs,
            view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.container_tabs)}")
        // A section that gets its own binding is fetched as a plain View first. The same reference
        // then serves as the root for that section's child lookups and, after a cast, as the root
        // of the section's binding.
        val contentResultEnjoying = AppUtils.findViewByIdRecursive<View>(R.id.content_result_enjoying,
            view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.content_result_enjoying)}")
        // The root argument here is contentResultEnjoying rather than the whole view, so the
        // search starts inside that section.
        val textViewLetUsKnow: TextView = AppUtils.findViewByIdRecursive(R.id.text_view_let_us_know,
            contentResultEnjoying) ?: throw NullPointerException("Missing required view with ID: ${contentResultEnjoying.resources.getResourceName(R.id.text_view_let_us_know)}")
        // The cast to FrameLayout runs only after the child lookup has succeeded. If the section
        // is both missing its child and of the wrong class, the NullPointerException from the line
        // above is the error that surfaces.
        val contentResultEnjoyingBinding = CategoryItemBinding(contentResultEnjoying as FrameLayout,
            textViewLetUsKnow, 0)
        // The results of the frameLayout and icon_info lookups are discarded, so these calls only
        // check that the views exist. Taking either view out of the layout makes every invocation
        // throw, even though neither view reaches the returned binding.
        AppUtils.findViewByIdRecursive<FrameLayout>(R.id.frameLayout,
            view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.frameLayout)}")
        AppUtils.findViewByIdRecursive<AppCompatImageView>(R.id.icon_info,
            view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.icon_info)}")
        // The platform and user images are top-level views passed straight to MediaEditorBinding,
        // without a section binding around them.
        val imageViewPlatform: ImageView = AppUtils.findViewByIdRecursive(R.id.image_view_platform,
            view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.image_view_platform)}")
        val imageViewUser: AppCompatImageView = AppUtils.findViewByIdRecursive(R.id.image_view_user,
            view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.image_view_user)}")
        // Both layout_active_followers_time and layout_best_time_to_post go through
        // WeekScheduleBinding.bind, each with its own root. The two results are therefore separate
        // binding objects over separate subtrees, even though they are built by the same factory.
        val layoutActiveFollowersTime =
            AppUtils.findViewByIdRecursive<View>(R.id.layout_active_followers_time, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_active_followers_time)}")
        val layoutActiveFollowersTimeBinding = WeekScheduleBinding.bind(layoutActiveFollowersTime)
        // Several child IDs in this section, such as image_view_0 and text_view_title, are looked
        // up again under later sections. Among those same-ID lookups, the only thing that differs
        // is the root argument, so every child here must keep layoutBestHashtags as its root.
        val layoutBestHashtags = AppUtils.findViewByIdRecursive<View>(R.id.layout_best_hashtags, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_best_hashtags)}")
        val imageView0: ImageView = AppUtils.findViewByIdRecursive(R.id.image_view_0,
            layoutBestHashtags) ?: throw NullPointerException("Missing required view with ID: ${layoutBestHashtags.resources.getResourceName(R.id.image_view_0)}")
        val imageView1: ImageView = AppUtils.findViewByIdRecursive(R.id.image_view_1,
            layoutBestHashtags) ?: throw NullPointerException("Missing required view with ID: ${layoutBestHashtags.resources.getResourceName(R.id.image_view_1)}")
        val imageView2: ImageView = AppUtils.findViewByIdRecursive(R.id.image_view_2,
            layoutBestHashtags) ?: throw NullPointerException("Missing required view with ID: ${layoutBestHashtags.resources.getResourceName(R.id.image_view_2)}")
        val textView0: TextView = AppUtils.findViewByIdRecursive(R.id.text_view_0,
            layoutBestHashtags) ?: throw NullPointerException("Missing required view with ID: ${layoutBestHashtags.resources.getResourceName(R.id.text_view_0)}")
        val textView1: TextView = AppUtils.findViewByIdRecursive(R.id.text_view_1,
            layoutBestHashtags) ?: throw NullPointerException("Missing required view with ID: ${layoutBestHashtags.resources.getResourceName(R.id.text_view_1)}")
        val textView2: TextView = AppUtils.findViewByIdRecursive(R.id.text_view_2,
            layoutBestHashtags) ?: throw NullPointerException("Missing required view with ID: ${layoutBestHashtags.resources.getResourceName(R.id.text_view_2)}")
        val textViewEmpty: TextView = AppUtils.findViewByIdRecursive(R.id.text_view_empty,
            layoutBestHashtags) ?: throw NullPointerException("Missing required view with ID: ${layoutBestHashtags.resources.getResourceName(R.id.text_view_empty)}")
        // text_view_title is looked up under seven different sections in this method, each time
        // with that section's root. The error message names only the ID, not the section, so when
        // it fails the throwing line, not the message, shows which section lacks the view.
        val textViewTitle: TextView = AppUtils.findViewByIdRecursive(R.id.text_view_title,
            layoutBestHashtags) ?: throw NullPointerException("Missing required view with ID: ${layoutBestHashtags.resources.getResourceName(R.id.text_view_title)}")
        // The constructor receives the root, the three images, the three numbered texts, then the
        // empty-state text and the title, in that order. Every text argument has the same type, so
        // two of them can be swapped without a compile error; the order has to follow the
        // constructor.
        val layoutBestHashtagsBinding = StrategyItemBinding(layoutBestHashtags as ConstraintLayout,
            imageView0, imageView1, imageView2, textView0, textView1, textView2, textViewEmpty,
            textViewTitle, 2)
        val layoutBestTimeToPost = AppUtils.findViewByIdRecursive<View>(R.id.layout_best_time_to_post, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_best_time_to_post)}")
        val layoutBestTimeToPostBinding = WeekScheduleBinding.bind(layoutBestTimeToPost)
        // Chart sections are built through StrategyItemBinding's named factories rather than its
        // constructor. Engagement, follower growth and likes growth use bindTotalFollowersChart.
        // Impressions and reach use bindAvgRateChart. Profile views and website clicks use
        // bindChartWithGuideline. No child of these sections is looked up in this method.
        val layoutChartEngagement1 = AppUtils.findViewByIdRecursive<View>(R.id.layout_chart_engagement, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_chart_engagement)}")
        val layoutChartEngagementBinding =
            StrategyItemBinding.bindTotalFollowersChart(layoutChartEngagement1)
        val layoutChartImpressions = AppUtils.findViewByIdRecursive<View>(R.id.layout_chart_impressions, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_chart_impressions)}")
        val layoutChartImpressionsBinding = StrategyItemBinding.bindAvgRateChart(layoutChartImpressions)
        val layoutChartProfileView1 = AppUtils.findViewByIdRecursive<View>(R.id.layout_chart_profile_view, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_chart_profile_view)}")
        val layoutChartProfileViewBinding =
            StrategyItemBinding.bindChartWithGuideline(layoutChartProfileView1)
        val layoutChartReach = AppUtils.findViewByIdRecursive<View>(R.id.layout_chart_reach, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_chart_reach)}")
        val layoutChartReachBinding = StrategyItemBinding.bindAvgRateChart(layoutChartReach)
        val layoutChartWebsiteClicks1 =
            AppUtils.findViewByIdRecursive<View>(R.id.layout_chart_website_clicks, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_chart_website_clicks)}")
        val layoutChartWebsiteClicksBinding =
            StrategyItemBinding.bindChartWithGuideline(layoutChartWebsiteClicks1)
        // In the palettes section, image_view_empty is held in imageView and text_view_title is
        // held in textView. The constructor below receives them by position, not by name.
        val layoutPalettes = AppUtils.findViewByIdRecursive<View>(R.id.layout_palettes, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_palettes)}")
        val imageView: ImageView = AppUtils.findViewByIdRecursive(R.id.image_view_empty,
            layoutPalettes) ?: throw NullPointerException("Missing required view with ID: ${layoutPalettes.resources.getResourceName(R.id.image_view_empty)}")
        val paletteImageViewHelp: ImageView = AppUtils.findViewByIdRecursive(R.id.image_view_help,
            layoutPalettes) ?: throw NullPointerException("Missing required view with ID: ${layoutPalettes.resources.getResourceName(R.id.image_view_help)}")
        val recyclerView: RecyclerView = AppUtils.findViewByIdRecursive(R.id.recycler_view,
            layoutPalettes) ?: throw NullPointerException("Missing required view with ID: ${layoutPalettes.resources.getResourceName(R.id.recycler_view)}")
        val spinner: Spinner = AppUtils.findViewByIdRecursive(R.id.spinner,
            layoutPalettes) ?: throw NullPointerException("Missing required view with ID: ${layoutPalettes.resources.getResourceName(R.id.spinner)}")
        val textView: TextView = AppUtils.findViewByIdRecursive(R.id.text_view_title,
            layoutPalettes) ?: throw NullPointerException("Missing required view with ID: ${layoutPalettes.resources.getResourceName(R.id.text_view_title)}")
        // The argument list decides which ChartCardBinding constructor is called. The pie-chart
        // section further down calls the same class with a six-argument list and a FrameLayout
        // root, whereas this one has seven arguments and ends in the constant 0.
        val layoutPalettesBinding = ChartCardBinding(layoutPalettes as ConstraintLayout, imageView,
            paletteImageViewHelp, recyclerView, spinner, textView, 0)
        // The logo view is itself the section: it is cast to AppCompatImageView and passed as both
        // constructor arguments. A layout that wraps the logo in a container would therefore fail
        // at this cast with ClassCastException.
        val layoutPlannLogo = AppUtils.findViewByIdRecursive<View>(R.id.layout_plann_logo, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_plann_logo)}")
        val layoutPlannLogoBinding = PairViewBinding(layoutPlannLogo as AppCompatImageView,
            layoutPlannLogo)
        // In the posts section, the three image containers and the title are checked for presence
        // only. What goes on to the binding is the three images, a nested post preview, and three
        // metric rows numbered 0 to 2: comments, engagement rate and likes.
        val layoutPosts = AppUtils.findViewByIdRecursive<View>(R.id.layout_posts, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_posts)}")
        AppUtils.findViewByIdRecursive<LinearLayout>(R.id.container_image_0,
            layoutPosts) ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.container_image_0)}")
        AppUtils.findViewByIdRecursive<LinearLayout>(R.id.container_image_1,
            layoutPosts) ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.container_image_1)}")
        AppUtils.findViewByIdRecursive<LinearLayout>(R.id.container_image_2,
            layoutPosts) ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.container_image_2)}")
        val postImageView0: ImageView = AppUtils.findViewByIdRecursive(R.id.image_view_0,
            layoutPosts) ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.image_view_0)}")
        val postImageView1: ImageView = AppUtils.findViewByIdRecursive(R.id.image_view_1,
            layoutPosts) ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.image_view_1)}")
        val postImageView2: ImageView = AppUtils.findViewByIdRecursive(R.id.image_view_2,
            layoutPosts) ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.image_view_2)}")
        // layout_post_details also appears under layout_sort_posts. Each copy is found under its
        // own section root and bound separately with PostPreviewBinding.bind, producing
        // layoutPostDetails here and layoutPostDetails2 there.
        val postPreview1 = AppUtils.findViewByIdRecursive<View>(R.id.layout_post_details, layoutPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.layout_post_details)}")
        val layoutPostDetails = PostPreviewBinding.bind(postPreview1)
        val textViewCommentsCount0 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_comments_count_0, layoutPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.text_view_comments_count_0)}")
        val textViewCommentsCount1 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_comments_count_1, layoutPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.text_view_comments_count_1)}")
        val textViewCommentsCount2 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_comments_count_2, layoutPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.text_view_comments_count_2)}")
        val textViewEngagementRate0 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_engagement_rate_0, layoutPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.text_view_engagement_rate_0)}")
        val textViewEngagementRate1 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_engagement_rate_1, layoutPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.text_view_engagement_rate_1)}")
        val textViewEngagementRate2 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_engagement_rate_2, layoutPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.text_view_engagement_rate_2)}")
        val textViewLikesCount0 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_likes_count_0, layoutPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.text_view_likes_count_0)}")
        val textViewLikesCount1 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_likes_count_1, layoutPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.text_view_likes_count_1)}")
        val textViewLikesCount2 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_likes_count_2, layoutPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.text_view_likes_count_2)}")
        AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_title, layoutPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutPosts.resources.getResourceName(R.id.text_view_title)}")
        // FooterBinding receives the root, images 0 to 2, the preview binding, then comments 0 to
        // 2, engagement rates 0 to 2 and likes 0 to 2. All nine text arguments are TextViews, so
        // an argument in the wrong slot still compiles. The mistake would show up only as a figure
        // displayed in the wrong place.
        val layoutPostsBinding = FooterBinding(
            layoutPosts as ConstraintLayout, postImageView0, postImageView1,
            postImageView2, layoutPostDetails, textViewCommentsCount0,
            textViewCommentsCount1, textViewCommentsCount2, textViewEngagementRate0,
            textViewEngagementRate1, textViewEngagementRate2, textViewLikesCount0,
            textViewLikesCount1, textViewLikesCount2
        )
        // The progress-bar section and the two growth line-chart sections are bound directly
        // through factories on their binding classes, with no child lookups in this method. The
        // follower-growth and likes-growth sections share bindTotalFollowersChart with the
        // engagement chart above.
        val layoutProgressbar = AppUtils.findViewByIdRecursive<View>(R.id.layout_progressbar, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_progressbar)}")
        val layoutProgressbarBinding = ProgressBarMediaBinding.bind(layoutProgressbar)
        val layoutResultLineChartCardFollowerGrowth = AppUtils.findViewByIdRecursive<View>(R.id.layout_result_line_chart_card_follower_growth, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_result_line_chart_card_follower_growth)}")
        val layoutResultLineChartCardFollowerGrowthBinding = StrategyItemBinding.bindTotalFollowersChart(layoutResultLineChartCardFollowerGrowth)
        val layoutResultLineChartLikesGrowth = AppUtils.findViewByIdRecursive<View>(R.id.layout_result_line_chart_likes_growth, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_result_line_chart_likes_growth)}")
        val layoutResultLineChartLikesGrowthBinding = StrategyItemBinding.bindTotalFollowersChart(layoutResultLineChartLikesGrowth)
        // The followers pie-chart card is cast to FrameLayout. Its title is the view with ID
        // text_view_title_line_chart, held in textViewTitle6. The chart itself is found as the
        // charting library's PieChart class, the same way as any other child.
        val layoutResultPieChartFollowers = AppUtils.findViewByIdRecursive<View>(R.id.layout_result_pie_chart_followers, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_result_pie_chart_followers)}")
        val containerChart = AppUtils.findViewByIdRecursive<ConstraintLayout>(R.id.container_chart, layoutResultPieChartFollowers)
            ?: throw NullPointerException("Missing required view with ID: ${layoutResultPieChartFollowers.resources.getResourceName(R.id.container_chart)}")
        val imageViewHelp = AppUtils.findViewByIdRecursive<ImageView>(R.id.image_view_help, layoutResultPieChartFollowers)
            ?: throw NullPointerException("Missing required view with ID: ${layoutResultPieChartFollowers.resources.getResourceName(R.id.image_view_help)}")
        val pieChart = AppUtils.findViewByIdRecursive<PieChart>(R.id.pie_chart, layoutResultPieChartFollowers)
            ?: throw NullPointerException("Missing required view with ID: ${layoutResultPieChartFollowers.resources.getResourceName(R.id.pie_chart)}")
        val textViewCount = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_count, layoutResultPieChartFollowers)
            ?: throw NullPointerException("Missing required view with ID: ${layoutResultPieChartFollowers.resources.getResourceName(R.id.text_view_count)}")
        val textViewTitle6 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_title_line_chart, layoutResultPieChartFollowers)
            ?: throw NullPointerException("Missing required view with ID: ${layoutResultPieChartFollowers.resources.getResourceName(R.id.text_view_title_line_chart)}")
        val layoutResultPieChartFollowersBinding = ChartCardBinding(
            layoutResultPieChartFollowers as FrameLayout,
            containerChart, imageViewHelp, pieChart, textViewCount, textViewTitle6
        )
        // layout_sort_posts and layout_stories_sort are both passed to StoryCountBinding, with
        // trailing constants 0 and 1. Each one carries a details binding, a recycler view, a
        // spinner and a title, all found under its own root. The posts variant puts a
        // PostPreviewBinding in the details position, and the stories variant puts a
        // StoryDetailBinding there.
        val layoutSortPosts = AppUtils.findViewByIdRecursive<View>(R.id.layout_sort_posts, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_sort_posts)}")
        val layoutPostDetails1 = AppUtils.findViewByIdRecursive<View>(R.id.layout_post_details, layoutSortPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutSortPosts.resources.getResourceName(R.id.layout_post_details)}")
        val layoutPostDetails2 = PostPreviewBinding.bind(layoutPostDetails1)
        // recycler_view is looked up under four sections and spinner under three. Each of those
        // lookups is tied to one section only by its root argument. Numbered names such as
        // recyclerView1 and spinner1 merely keep the locals apart.
        val recyclerView1 = AppUtils.findViewByIdRecursive<RecyclerView>(R.id.recycler_view, layoutSortPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutSortPosts.resources.getResourceName(R.id.recycler_view)}")
        val spinner1 = AppUtils.findViewByIdRecursive<Spinner>(R.id.spinner, layoutSortPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutSortPosts.resources.getResourceName(R.id.spinner)}")
        val textViewTitle7 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_title, layoutSortPosts)
            ?: throw NullPointerException("Missing required view with ID: ${layoutSortPosts.resources.getResourceName(R.id.text_view_title)}")
        val layoutSortPostsBinding = StoryCountBinding(
            layoutSortPosts as ConstraintLayout,
            layoutPostDetails2, recyclerView1, spinner1, textViewTitle7, 0
        )
        // layout_stories goes to PostSortBinding with its own StoryDetailBinding, recycler view
        // and title. Unlike layout_stories_sort below, it has no spinner.
        val layoutStories = AppUtils.findViewByIdRecursive<View>(R.id.layout_stories, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_stories)}")
        val layoutStoryDetails1 = AppUtils.findViewByIdRecursive<View>(R.id.layout_story_details, layoutStories)
            ?: throw NullPointerException("Missing required view with ID: ${layoutStories.resources.getResourceName(R.id.layout_story_details)}")
        val layoutStoryDetails2 = StoryDetailBinding.bind(layoutStoryDetails1)
        val recyclerView2 = AppUtils.findViewByIdRecursive<RecyclerView>(R.id.recycler_view, layoutStories)
            ?: throw NullPointerException("Missing required view with ID: ${layoutStories.resources.getResourceName(R.id.recycler_view)}")
        val textViewTitle8 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_title, layoutStories)
            ?: throw NullPointerException("Missing required view with ID: ${layoutStories.resources.getResourceName(R.id.text_view_title)}")
        val layoutStoriesBinding = PostSortBinding(layoutStories as ConstraintLayout, layoutStoryDetails2,
            recyclerView2, textViewTitle8, 0)
        val layoutStoriesSort = AppUtils.findViewByIdRecursive<View>(R.id.layout_stories_sort, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_stories_sort)}")
        val layoutStoryDetails3 = AppUtils.findViewByIdRecursive<View>(R.id.layout_story_details, layoutStoriesSort)
            ?: throw NullPointerException("Missing required view with ID: ${layoutStoriesSort.resources.getResourceName(R.id.layout_story_details)}")
        val layoutStoryDetails4 = StoryDetailBinding.bind(layoutStoryDetails3)
        val recyclerView3 = AppUtils.findViewByIdRecursive<RecyclerView>(R.id.recycler_view, layoutStoriesSort)
            ?: throw NullPointerException("Missing required view with ID: ${layoutStoriesSort.resources.getResourceName(R.id.recycler_view)}")
        val spinner2 = AppUtils.findViewByIdRecursive<Spinner>(R.id.spinner, layoutStoriesSort)
            ?: throw NullPointerException("Missing required view with ID: ${layoutStoriesSort.resources.getResourceName(R.id.spinner)}")
        val textViewTitle9 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_title, layoutStoriesSort)
            ?: throw NullPointerException("Missing required view with ID: ${layoutStoriesSort.resources.getResourceName(R.id.text_view_title)}")
        val layoutStoriesSortBinding = StoryCountBinding(
            layoutStoriesSort as ConstraintLayout,
            layoutStoryDetails4, recyclerView3, spinner2, textViewTitle9, 1
        )

        // layout_user is checked for presence only.
        AppUtils.findViewByIdRecursive<FrameLayout>(R.id.layout_user, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_user)}")
        // The world-map section holds five city rows and five country rows, each made of a name
        // view and a count view. It also holds empty-state texts for cities and countries, and a
        // divider. Its map container, guideline and three titles are checked for presence only.
        val layoutWorldMap = AppUtils.findViewByIdRecursive<View>(R.id.layout_world_map, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_world_map)}")
        AppUtils.findViewByIdRecursive<ConstraintLayout>(R.id.container_map, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.container_map)}")
        AppUtils.findViewByIdRecursive<Guideline>(R.id.guideline, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.guideline)}")
        // The map image is the child with the plain ID image_view, held in mapImageView.
        val mapImageView = AppUtils.findViewByIdRecursive<ImageView>(R.id.image_view, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.image_view)}")
        val imageViewHelp1 = AppUtils.findViewByIdRecursive<ImageView>(R.id.image_view_help, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.image_view_help)}")
        val textViewCities1 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_cities_1, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_cities_1)}")
        val textViewCities1Count = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_cities_1_count, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_cities_1_count)}")
        val textViewCities2 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_cities_2, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_cities_2)}")
        val textViewCities2Count = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_cities_2_count, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_cities_2_count)}")
        val textViewCities3 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_cities_3, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_cities_3)}")
        val textViewCities3Count = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_cities_3_count, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_cities_3_count)}")
        val textViewCities4 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_cities_4, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_cities_4)}")
        val textViewCities4Count = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_cities_4_count, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_cities_4_count)}")
        val textViewCities5 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_cities_5, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_cities_5)}")
        val textViewCities5Count = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_cities_5_count, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_cities_5_count)}")
        val textViewCountries1 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_countries_1, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_countries_1)}")
        val textViewCountries1Count = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_countries_1_count, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_countries_1_count)}")
        val textViewCountries2 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_countries_2, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_countries_2)}")
        val textViewCountries2Count = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_countries_2_count, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_countries_2_count)}")
        val textViewCountries3 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_countries_3, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_countries_3)}")
        val textViewCountries3Count = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_countries_3_count, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_countries_3_count)}")
        val textViewCountries4 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_countries_4, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_countries_4)}")
        val textViewCountries4Count = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_countries_4_count, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_countries_4_count)}")
        val textViewCountries5 = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_countries_5, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_countries_5)}")
        val textViewCountries5Count = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_countries_5_count, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_countries_5_count)}")
        val textViewEmptyCity = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_empty_city, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_empty_city)}")
        val textViewEmptyCountry = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_empty_country, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_empty_country)}")
        AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_title_cities, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_title_cities)}")
        AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_title_countries, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_title_countries)}")
        AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_title_map, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.text_view_title_map)}")
        val viewDivider = AppUtils.findViewByIdRecursive<View>(R.id.view_divider, layoutWorldMap)
            ?: throw NullPointerException("Missing required view with ID: ${layoutWorldMap.resources.getResourceName(R.id.view_divider)}")
        // FooterSectionBinding takes each name immediately followed by its count, cities 1 to 5
        // before countries 1 to 5. Then come the two empty-state texts and the divider. Every text
        // argument is a TextView, so a swapped pair still compiles.
        val layoutWorldMapBinding = FooterSectionBinding(
            layoutWorldMap as FrameLayout, mapImageView, imageViewHelp1,
            textViewCities1, textViewCities1Count, textViewCities2, textViewCities2Count,
            textViewCities3, textViewCities3Count, textViewCities4, textViewCities4Count,
            textViewCities5, textViewCities5Count, textViewCountries1, textViewCountries1Count,
            textViewCountries2, textViewCountries2Count, textViewCountries3, textViewCountries3Count,
            textViewCountries4, textViewCountries4Count, textViewCountries5, textViewCountries5Count,
            textViewEmptyCity, textViewEmptyCountry, viewDivider
        )
        // The nested scroll view, the radio group and the three radio buttons for posts, reels and
        // stories are searched for across the whole tree. They are passed directly to
        // MediaEditorBinding.
        val nestedScrollView = AppUtils.findViewByIdRecursive<NestedScrollView>(R.id.nested_scroll_view, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.nested_scroll_view)}")
        val radioGroup1 = AppUtils.findViewByIdRecursive<RadioGroup>(R.id.radio_group, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.radio_group)}")
        val radioPosts = AppUtils.findViewByIdRecursive<RadioButton>(R.id.radio_posts, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.radio_posts)}")
        val radioReels = AppUtils.findViewByIdRecursive<RadioButton>(R.id.radio_reels, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.radio_reels)}")
        val radioStories = AppUtils.findViewByIdRecursive<RadioButton>(R.id.radio_stories, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.radio_stories)}")

        // The cast below requires results_limit_view to be a ScrollView or a subclass of one.
        // Among its children, the header image, header layout, description and title are checked
        // for presence only, while four text views go to StatsBinding.
        val resultsLimitView = AppUtils.findViewByIdRecursive<View>(R.id.results_limit_view, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.results_limit_view)}")
        AppUtils.findViewByIdRecursive<ImageView>(R.id.image_view_header, resultsLimitView)
            ?: throw NullPointerException("Missing required view with ID: ${resultsLimitView.resources.getResourceName(R.id.image_view_header)}")
        AppUtils.findViewByIdRecursive<LinearLayout>(R.id.linear_header, resultsLimitView)
            ?: throw NullPointerException("Missing required view with ID: ${resultsLimitView.resources.getResourceName(R.id.linear_header)}")
        val textViewAddAccounts = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_add_accounts, resultsLimitView)
            ?: throw NullPointerException("Missing required view with ID: ${resultsLimitView.resources.getResourceName(R.id.text_view_add_accounts)}")
        AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_description, resultsLimitView)
            ?: throw NullPointerException("Missing required view with ID: ${resultsLimitView.resources.getResourceName(R.id.text_view_description)}")
        val textViewDescriptionBold = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_description_bold, resultsLimitView)
            ?: throw NullPointerException("Missing required view with ID: ${resultsLimitView.resources.getResourceName(R.id.text_view_description_bold)}")
        val textViewSkip = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_skip, resultsLimitView)
            ?: throw NullPointerException("Missing required view with ID: ${resultsLimitView.resources.getResourceName(R.id.text_view_skip)}")
        AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_title, resultsLimitView)
            ?: throw NullPointerException("Missing required view with ID: ${resultsLimitView.resources.getResourceName(R.id.text_view_title)}")
        val textViewTitlePlus = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_title_plus, resultsLimitView)
            ?: throw NullPointerException("Missing required view with ID: ${resultsLimitView.resources.getResourceName(R.id.text_view_title_plus)}")

        // StatsBinding receives the root, then the add-accounts, bold description, skip and
        // title-plus texts in that order, followed by the constant 1.
        val resultsLimitViewBinding = StatsBinding(
            resultsLimitView as ScrollView, textViewAddAccounts,
            textViewDescriptionBold, textViewSkip, textViewTitlePlus, 1
        )
        // The week, month, three-month and lifetime labels are fetched as UnderlinedTextView,
        // while the free-trial labels and the user name are plain TextViews. titles_container and
        // tv_missing_info_title are checked for presence only. Because these checks run on every
        // invocation, any view listed here has to stay in the layout even if no binding field
        // exposes it.
        val textView3Month = AppUtils.findViewByIdRecursive<UnderlinedTextView>(R.id.text_view_3_month, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_view_3_month)}")
        val textViewFreeTrial3Month = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_free_trial_3_month, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_view_free_trial_3_month)}")
        val textViewFreeTrialLifetime = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_free_trial_lifetime, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_view_free_trial_lifetime)}")
        val textViewFreeTrialMonth = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_free_trial_month, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_view_free_trial_month)}")
        val textViewLifetime = AppUtils.findViewByIdRecursive<UnderlinedTextView>(R.id.text_view_lifetime, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_view_lifetime)}")
        val textViewMonth = AppUtils.findViewByIdRecursive<UnderlinedTextView>(R.id.text_view_month, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_view_month)}")
        val textViewUser = AppUtils.findViewByIdRecursive<TextView>(R.id.text_view_user, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_view_user)}")
        val textViewWeek = AppUtils.findViewByIdRecursive<UnderlinedTextView>(R.id.text_view_week, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_view_week)}")
        AppUtils.findViewByIdRecursive<LinearLayout>(R.id.titles_container, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.titles_container)}")
        AppUtils.findViewByIdRecursive<TextView>(R.id.tv_missing_info_title, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_missing_info_title)}")

        // Every lookup has succeeded before the root's cast, so a missing view is reported before a
        // wrong root type. MediaEditorBinding is a Java class, so its sections are passed in its
        // constructor's order: the tabs' container is its content layout, the "enjoying" prompt its
        // header section; the header's container was only checked above.
        return MediaEditorBinding(
            view as ConstraintLayout, containerTabs, contentResultEnjoyingBinding,
            imageViewPlatform, imageViewUser,
            layoutActiveFollowersTimeBinding, layoutBestHashtagsBinding, layoutBestTimeToPostBinding,
            layoutChartEngagementBinding, layoutChartImpressionsBinding, layoutChartProfileViewBinding,
            layoutChartReachBinding, layoutChartWebsiteClicksBinding, layoutPalettesBinding,
            layoutPlannLogoBinding, layoutPostsBinding, layoutProgressbarBinding,
            layoutResultLineChartCardFollowerGrowthBinding, layoutResultLineChartLikesGrowthBinding,
            layoutResultPieChartFollowersBinding, layoutSortPostsBinding, layoutStoriesBinding,
            layoutStoriesSortBinding, layoutWorldMapBinding, nestedScrollView, radioGroup1,
            radioPosts, radioReels, radioStories, resultsLimitViewBinding, textView3Month,
            textViewFreeTrial3Month, textViewFreeTrialLifetime, textViewFreeTrialMonth,
            textViewLifetime, textViewMonth, textViewUser, textViewWeek)
    }
}
