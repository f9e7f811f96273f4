/*
 * Builds a ScheduleBinding for the create-page screen by walking the activity's root view and
 * resolving each view the binding needs by resource ID. invoke gets the root, checks one barrier
 * first, and then evaluates the ScheduleBinding constructor arguments strictly left to right. The
 * first absent view therefore stops the whole build with a NullPointerException whose message
 * carries that view's resource name. Included sub-layouts become nested bindings: the include root
 * is found under the screen root, and its children are found under that include root. Several run
 * blocks and one also block look up extra views only to assert they exist, and each passes a
 * single value on.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.symero.planyourgramScheduler.R.id as ViewIds
import com.symero.planyourgramScheduler.core.android.properties.binding.internal.BindingInternals
import com.symero.planyourgramScheduler.widgets.TextViewWithDashedBorder
import app.databinding.BusinessInstagramBinding
import app.databinding.ChartCardBinding
import app.databinding.DashedBorderBinding
import app.databinding.FacebookCrossPostBinding
import app.databinding.PairViewBinding
import app.databinding.ProgressBarMediaBinding
import app.databinding.ScheduleBinding
import app.databinding.SetDetailBinding
import app.databinding.StoryCountBinding
import app.databinding.StrategyItemBinding
import app.databinding.TikTokBinding
import app.databinding.YouTubeBinding
import views.ViewFinder.findViewById

/**
 * Binds the create-page screen to the activity's content view. Every view of the layout must be
 * present; some are only checked for presence and are not kept in the binding.
 */
class CreatePageActivityViewBinding :
    (ComponentActivity) -> ScheduleBinding {

    /**
     * Overriding invoke of the function type lets an instance be called directly, as
     * binding(activity). The class holds no fields, so each call walks the hierarchy again and
     * returns a new ScheduleBinding. Every lookup in this method takes either the screen root or
     * the root of one include as its search root.
     */
    override fun invoke(activity: ComponentActivity): ScheduleBinding {
        // view is the search root for all top-level lookups, and it is also cast to FrameLayout as
        // the binding's first argument. If findRootView returns a root of another class, that cast
        // throws ClassCastException instead of the NullPointerException used for missing views, so
        // the two failures can be told apart in a crash report.
        val view = BindingInternals.findRootView(activity)

        // This check runs before any constructor argument is evaluated, so a layout without this
        // barrier fails here before anything else is looked up. The Barrier that is found is
        // discarded, because only its presence matters. The message is built only on the failure
        // path: Resources.getResourceName turns the integer ID into its full package:type/entry
        // name, so the log shows the readable ID rather than a number.
        findViewById<Barrier>(ViewIds.auto_post_bottom_barier, view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(ViewIds.auto_post_bottom_barier)}"
            )

        // Kotlin evaluates arguments left to right, so this argument order is also the order of
        // the checks. When several views are missing, only the earliest one is reported. For
        // example, if both et_title and tv_delete are absent, the exception names et_title and
        // tv_delete is never looked up. Lookups without an explicit type argument take their view
        // type from the constructor parameter they fill, so reordering arguments can change which
        // type each lookup is asked for.
        return ScheduleBinding(
            view as FrameLayout,
            findViewById(ViewIds.block_best_time_to_post, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.block_best_time_to_post)}"
                ),
            findViewById(ViewIds.bottom_block, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.bottom_block)}"
                ),
            findViewById(ViewIds.container_constraint, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.container_constraint)}"
                ),
            run {
                // run returns its last expression, so this FrameLayout is only checked and then
                // dropped. The container_strategies lookup after it is the value handed to the
                // constructor. Both IDs must exist, and container_images is checked first, so it
                // is the one reported when both are missing.
                findViewById<FrameLayout>(ViewIds.container_images, view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(ViewIds.container_images)}"
                    )
                // This lookup is the run block's result and so becomes the constructor argument in
                // this position.
                findViewById<FrameLayout>(ViewIds.container_strategies, view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(ViewIds.container_strategies)}"
                    )
            },
            findViewById(ViewIds.divider_best_time_to_post, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.divider_best_time_to_post)}"
                ),
            findViewById(ViewIds.donut_progress, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.donut_progress)}"
                ),
            findViewById(ViewIds.et_title, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.et_title)}"
                ),
            findViewById(ViewIds.image_view_back, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.image_view_back)}"
                ),
            findViewById<View>(ViewIds.include_media_processing, view)
                .let { _include_media_processing ->
                    if (_include_media_processing == null) return@let null
                    // This line is reached only when include_media_processing was found. A missing
                    // include makes let return null, which falls through to the outer ?: so the
                    // thrown message names the include's own ID. The include root must be a
                    // ConstraintLayout, or the cast throws. progress is searched with the include
                    // root as its search root, and its failure message uses the include's
                    // resources to resolve the progress ID.
                    PairViewBinding(
                        _include_media_processing as ConstraintLayout,
                        findViewById(ViewIds.progress, _include_media_processing)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_include_media_processing.resources.getResourceName(ViewIds.progress)}"
                            )
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.include_media_processing)}"
                ),
            findViewById<View>(ViewIds.include_navigation, view)
                .let { _include_navigation ->
                    if (_include_navigation == null) return@let null
                    // The include_navigation root is cast to LinearLayout for the first parameter
                    // and passed again, uncast, as the second. Its seven children are then looked
                    // up under that root in the listed order, and the first missing one is
                    // reported by its own ID. The trailing 0 is passed to the constructor
                    // unchanged.
                    StrategyItemBinding(
                        _include_navigation as LinearLayout,
                        _include_navigation,
                        findViewById(ViewIds.ivNavigationPost, _include_navigation)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_include_navigation.resources.getResourceName(ViewIds.ivNavigationPost)}"
                            ),
                        findViewById(ViewIds.ivNavigationPostNow, _include_navigation)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_include_navigation.resources.getResourceName(ViewIds.ivNavigationPostNow)}"
                            ),
                        findViewById(ViewIds.navigation_copy_and_post, _include_navigation)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_include_navigation.resources.getResourceName(ViewIds.navigation_copy_and_post)}"
                            ),
                        findViewById(ViewIds.navigation_effects, _include_navigation)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_include_navigation.resources.getResourceName(ViewIds.navigation_effects)}"
                            ),
                        findViewById(ViewIds.navigation_hashtags, _include_navigation)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_include_navigation.resources.getResourceName(ViewIds.navigation_hashtags)}"
                            ),
                        findViewById(ViewIds.navigation_post_now, _include_navigation)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_include_navigation.resources.getResourceName(ViewIds.navigation_post_now)}"
                            ),
                        findViewById(ViewIds.navigation_schedule, _include_navigation)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_include_navigation.resources.getResourceName(ViewIds.navigation_schedule)}"
                            ),
                        0
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.include_navigation)}"
                ),
            findViewById(ViewIds.iv_ai_caption_bottom, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.iv_ai_caption_bottom)}"
                ),
            run {
                // This view is only checked: run yields the next lookup, so
                // iv_arrow_best_times_to_post must exist but is not stored. If it is absent, the
                // exception is thrown before iv_container_approved is looked up.
                findViewById<AppCompatImageView>(ViewIds.iv_arrow_best_times_to_post, view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(ViewIds.iv_arrow_best_times_to_post)}"
                    )
                // This is the run block's result and the ImageView that is actually stored in the
                // binding for this position.
                findViewById<AppCompatImageView>(ViewIds.iv_container_approved, view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(ViewIds.iv_container_approved)}"
                    )
            },
            findViewById(ViewIds.iv_messages_unread, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.iv_messages_unread)}"
                ),
            findViewById(ViewIds.iv_team_collab, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.iv_team_collab)}"
                ),
            findViewById(ViewIds.layout_ai_caption, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_ai_caption)}"
                ),
            findViewById<View>(ViewIds.layout_alt_text, view)
                .let { _layout_alt_text ->
                    if (_layout_alt_text == null) return@let null
                    // For layout_alt_text, StoryCountBinding receives the include root twice (once
                    // cast to ConstraintLayout, once as is), then iv_block_arrow_alt_text and
                    // tv_add_alt_text with inferred types, then tv_block_alt_text typed only as
                    // View, then the constant 5. The same class is built again for layout_caption
                    // with other children and the constant 7. Both calls fill the same parameter
                    // list, so every inferred lookup must match the type of the parameter it fills
                    // in both places.
                    StoryCountBinding(
                        _layout_alt_text as ConstraintLayout,
                        _layout_alt_text,
                        findViewById(ViewIds.iv_block_arrow_alt_text, _layout_alt_text)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_alt_text.resources.getResourceName(ViewIds.iv_block_arrow_alt_text)}"
                            ),
                        findViewById(ViewIds.tv_add_alt_text, _layout_alt_text)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_alt_text.resources.getResourceName(ViewIds.tv_add_alt_text)}"
                            ),
                        findViewById<View>(ViewIds.tv_block_alt_text, _layout_alt_text)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_alt_text.resources.getResourceName(ViewIds.tv_block_alt_text)}"
                            ),
                        5
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_alt_text)}"
                ),
            findViewById<View>(ViewIds.layout_autopost_youtube, view)
                .let { _layout_autopost_youtube ->
                    if (_layout_autopost_youtube == null) return@let null
                    // The layout_autopost_youtube include is wrapped in a DashedBorderBinding from
                    // its root plus one child and the constant 3. The same three-argument shape
                    // appears for layout_facebook (0), layout_linkedin (1) and layout_nude (2). In
                    // each of those, the run block checks a title view and stores the view that
                    // follows it.
                    DashedBorderBinding(
                        _layout_autopost_youtube as ConstraintLayout,
                        run {
                            // This title is checked and discarded. A missing title stops the build
                            // before the error view is looked up.
                            findViewById<TextView>(ViewIds.tv_auto_post_title_youtube, _layout_autopost_youtube)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_autopost_youtube.resources.getResourceName(ViewIds.tv_auto_post_title_youtube)}"
                                )
                            // As the run result, this TextViewWithDashedBorder is the second
                            // constructor argument. Its explicit type argument fixes the type
                            // here, because the value comes out of the block rather than straight
                            // into the parameter.
                            findViewById<TextViewWithDashedBorder>(ViewIds.tv_youtube_error, _layout_autopost_youtube)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_autopost_youtube.resources.getResourceName(ViewIds.tv_youtube_error)}"
                                )
                        },
                        3
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_autopost_youtube)}"
                ),
            findViewById<View>(ViewIds.layout_business_instagram, view)
                .let { _layout_business_instagram ->
                    if (_layout_business_instagram == null) return@let null
                    // The layout_business_instagram include becomes a BusinessInstagramBinding
                    // that also contains a further nested binding. layout_business_cross_post is
                    // searched under this include, not under the screen root, and a missing
                    // cross-post root is reported through this include's resources with the
                    // cross-post ID. Two run blocks inside each contribute only their second
                    // lookup.
                    BusinessInstagramBinding(
                        _layout_business_instagram as ConstraintLayout,
                        run {
                            // barrier_bottom is a presence check only. The run block hands on
                            // group_instagram_autopost instead.
                            findViewById<Barrier>(ViewIds.barrier_bottom, _layout_business_instagram)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_business_instagram.resources.getResourceName(ViewIds.barrier_bottom)}"
                                )
                            // This Group is the value passed on from the run block, as the second
                            // constructor argument.
                            findViewById<Group>(ViewIds.group_instagram_autopost, _layout_business_instagram)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_business_instagram.resources.getResourceName(ViewIds.group_instagram_autopost)}"
                                )
                        },
                        findViewById<View>(ViewIds.layout_business_cross_post, _layout_business_instagram)
                            .let { _layout_business_cross_post ->
                                if (_layout_business_cross_post == null) return@let null
                                // Here the nested binding is created by passing the found root to
                                // FacebookCrossPostBinding.bind. The pinterest and tiktok blocks
                                // further down instead call the FacebookCrossPostBinding
                                // constructor with explicitly listed children. Only the null case
                                // for the root is handled in this method, and anything bind itself
                                // checks is outside it.
                                FacebookCrossPostBinding.bind(_layout_business_cross_post)
                            } ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_business_instagram.resources.getResourceName(ViewIds.layout_business_cross_post)}"
                            ),
                        findViewById(ViewIds.switch_auto_post, _layout_business_instagram)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_business_instagram.resources.getResourceName(ViewIds.switch_auto_post)}"
                            ),
                        findViewById(ViewIds.tv_activate_autopost, _layout_business_instagram)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_business_instagram.resources.getResourceName(ViewIds.tv_activate_autopost)}"
                            ),
                        findViewById(ViewIds.tv_auto_post_details_instagram_business, _layout_business_instagram)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_business_instagram.resources.getResourceName(ViewIds.tv_auto_post_details_instagram_business)}"
                            ),
                        run {
                            // tv_auto_post_title_business is checked and discarded. The
                            // TextViewWithDashedBorder after it is what this block yields.
                            findViewById<TextView>(ViewIds.tv_auto_post_title_business, _layout_business_instagram)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_business_instagram.resources.getResourceName(ViewIds.tv_auto_post_title_business)}"
                                )
                            // This is the run result, stored between
                            // tv_auto_post_details_instagram_business and
                            // tv_autopost_story_info_title in the constructor's argument order.
                            findViewById<TextViewWithDashedBorder>(ViewIds.tv_autopost_story_info_is_not_supported_fb_login_title, _layout_business_instagram)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_business_instagram.resources.getResourceName(ViewIds.tv_autopost_story_info_is_not_supported_fb_login_title)}"
                                )
                        },
                        findViewById(ViewIds.tv_autopost_story_info_title, _layout_business_instagram)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_business_instagram.resources.getResourceName(ViewIds.tv_autopost_story_info_title)}"
                            ),
                        findViewById(ViewIds.tv_instagram_error, _layout_business_instagram)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_business_instagram.resources.getResourceName(ViewIds.tv_instagram_error)}"
                            )
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_business_instagram)}"
                ),
            findViewById<View>(ViewIds.layout_caption, view)
                .let { _layout_caption ->
                    if (_layout_caption == null) return@let null
                    // layout_caption is built as a StoryCountBinding from block_ai_caption,
                    // et_caption, tv_caption_limit and tv_tags_caption_count, followed by the
                    // constant 7. Unlike the layout_alt_text call, the root is passed only once,
                    // so each child lands one position earlier. Moving a lookup here changes which
                    // parameter it fills and which type it is asked for.
                    StoryCountBinding(
                        _layout_caption as ConstraintLayout,
                        findViewById(ViewIds.block_ai_caption, _layout_caption)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_caption.resources.getResourceName(ViewIds.block_ai_caption)}"
                            ),
                        findViewById(ViewIds.et_caption, _layout_caption)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_caption.resources.getResourceName(ViewIds.et_caption)}"
                            ),
                        findViewById(ViewIds.tv_caption_limit, _layout_caption)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_caption.resources.getResourceName(ViewIds.tv_caption_limit)}"
                            ),
                        findViewById<View>(ViewIds.tv_tags_caption_count, _layout_caption)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_caption.resources.getResourceName(ViewIds.tv_tags_caption_count)}"
                            ),
                        7
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_caption)}"
                ),
            findViewById(ViewIds.layout_container, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_container)}"
                ),
            findViewById<View>(ViewIds.layout_facebook, view)
                .let { _layout_facebook ->
                    if (_layout_facebook == null) return@let null
                    // layout_facebook follows the DashedBorderBinding shape with the constant 0:
                    // tv_auto_post_title_facebook is checked and tv_facebook_error is stored.
                    DashedBorderBinding(
                        _layout_facebook as ConstraintLayout,
                        run {
                            // This is a presence check only. A missing title is reported by its
                            // own ID, resolved through the layout_facebook root's resources.
                            findViewById<TextView>(ViewIds.tv_auto_post_title_facebook, _layout_facebook)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_facebook.resources.getResourceName(ViewIds.tv_auto_post_title_facebook)}"
                                )
                            // As the run block's value, this view is the one layout_facebook
                            // contributes to the binding.
                            findViewById<TextViewWithDashedBorder>(ViewIds.tv_facebook_error, _layout_facebook)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_facebook.resources.getResourceName(ViewIds.tv_facebook_error)}"
                                )
                        },
                        0
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_facebook)}"
                ),
            findViewById<View>(ViewIds.layout_first_comment, view)
                .let { _layout_first_comment ->
                    if (_layout_first_comment == null) return@let null
                    // layout_first_comment becomes a StrategyItemBinding, the same class built for
                    // include_navigation. Here the root is cast to ConstraintLayout instead of
                    // LinearLayout, and the second argument is the comment_barrier_bottom view
                    // rather than the root itself. Eight children are checked in order, ending
                    // with the constant 11. Both calls pass ten arguments, so the positions line
                    // up one to one.
                    StrategyItemBinding(
                        _layout_first_comment as ConstraintLayout,
                        findViewById<View>(ViewIds.comment_barrier_bottom, _layout_first_comment)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_first_comment.resources.getResourceName(ViewIds.comment_barrier_bottom)}"
                            ),
                        findViewById(ViewIds.comment_block, _layout_first_comment)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_first_comment.resources.getResourceName(ViewIds.comment_block)}"
                            ),
                        findViewById(ViewIds.divider_comment, _layout_first_comment)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_first_comment.resources.getResourceName(ViewIds.divider_comment)}"
                            ),
                        findViewById(ViewIds.et_comment, _layout_first_comment)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_first_comment.resources.getResourceName(ViewIds.et_comment)}"
                            ),
                        findViewById(ViewIds.group_comment_edit, _layout_first_comment)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_first_comment.resources.getResourceName(ViewIds.group_comment_edit)}"
                            ),
                        findViewById(ViewIds.tv_add_new_comment, _layout_first_comment)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_first_comment.resources.getResourceName(ViewIds.tv_add_new_comment)}"
                            ),
                        findViewById(ViewIds.tv_comment_limit, _layout_first_comment)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_first_comment.resources.getResourceName(ViewIds.tv_comment_limit)}"
                            ),
                        findViewById(ViewIds.tv_tags_comment_count, _layout_first_comment)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_first_comment.resources.getResourceName(ViewIds.tv_tags_comment_count)}"
                            ),
                        11
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_first_comment)}"
                ),
            findViewById<View>(ViewIds.layout_instagram_block, view)
                .let { _layout_instagram_block ->
                    if (_layout_instagram_block == null) return@let null
                    // layout_instagram_block is the largest include. Its SetDetailBinding
                    // arguments mix plain lookups with several run blocks and one also block.
                    // Within each block only one lookup is stored, and the rest are presence
                    // checks. For example, the six-lookup block keeps only iv_info_reel_audio.
                    // Every child is searched under the include root and reported through that
                    // root's resources.
                    SetDetailBinding(
                        _layout_instagram_block as ConstraintLayout,
                        findViewById(ViewIds.block_account_tagging, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.block_account_tagging)}"
                            ),
                        findViewById(ViewIds.block_linktree_links, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.block_linktree_links)}"
                            ),
                        findViewById(ViewIds.block_location_tagging, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.block_location_tagging)}"
                            ),
                        findViewById(ViewIds.block_product_tagging, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.block_product_tagging)}"
                            ),
                        findViewById(ViewIds.block_reel_audio, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.block_reel_audio)}"
                            ),
                        run {
                            // block_share_reel_to_main_grid is checked as a ConstraintLayout and
                            // dropped. divider_block_account_tagging_top is what this block
                            // yields.
                            findViewById<ConstraintLayout>(ViewIds.block_share_reel_to_main_grid, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.block_share_reel_to_main_grid)}"
                                )
                            // Typed as plain View, this lookup is the run block's result and fills
                            // the next constructor parameter.
                            findViewById<View>(ViewIds.divider_block_account_tagging_top, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.divider_block_account_tagging_top)}"
                                )
                        },
                        findViewById(ViewIds.divider_block_product_tagging_top, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.divider_block_product_tagging_top)}"
                            ),
                        findViewById(ViewIds.divider_share_reel_to_main_grid_top, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.divider_share_reel_to_main_grid_top)}"
                            ),
                        findViewById(ViewIds.divider_top_reel_audio, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.divider_top_reel_audio)}"
                            ),
                        findViewById(ViewIds.group_linktree_schedule_links, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.group_linktree_schedule_links)}"
                            ),
                        findViewById(ViewIds.group_reel_audio, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.group_reel_audio)}"
                            ),
                        findViewById(ViewIds.group_share_reel_to_main_grid, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.group_share_reel_to_main_grid)}"
                            ),
                        findViewById(ViewIds.instagram_block, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.instagram_block)}"
                            ),
                        run {
                            // This is the first of six image lookups in this block. The first five
                            // are discarded and iv_info_reel_audio is stored. They run in the
                            // listed order, so a missing iv_arrow_linktree_schedule is the one
                            // reported even if later images are also missing.
                            findViewById<AppCompatImageView>(ViewIds.iv_arrow_linktree_schedule, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.iv_arrow_linktree_schedule)}"
                                )
                            // This is a presence check only, and its result is not kept.
                            findViewById<AppCompatImageView>(ViewIds.iv_arrow_product_tagging, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.iv_arrow_product_tagging)}"
                                )
                            // This image is checked and discarded. Its ID is used as it stands in
                            // the failure message.
                            findViewById<AppCompatImageView>(ViewIds.iv_arrow_reel_audio_name, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.iv_arrow_reel_audio_name)}"
                                )
                            // This check is made only after the three arrows above have been
                            // found.
                            findViewById<AppCompatImageView>(ViewIds.iv_block_arrow_account_tagging, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.iv_block_arrow_account_tagging)}"
                                )
                            // This is the last discarded check of the block. One more lookup
                            // follows.
                            findViewById<AppCompatImageView>(ViewIds.iv_block_arrow_location_tagging, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.iv_block_arrow_location_tagging)}"
                                )
                            // As the last expression of the run block, this is the only image from
                            // the group of six that the binding keeps.
                            findViewById<AppCompatImageView>(ViewIds.iv_info_reel_audio, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.iv_info_reel_audio)}"
                                )
                        },
                        findViewById(ViewIds.iv_info_schedule_linktree, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.iv_info_schedule_linktree)}"
                            ),
                        findViewById(ViewIds.iv_info_share_to_grid, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.iv_info_share_to_grid)}"
                            ),
                        run {
                            // iv_linktree is checked only. layout_connect_linktree_account, a
                            // LinearLayout, is the block's value.
                            findViewById<AppCompatImageView>(ViewIds.iv_linktree, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.iv_linktree)}"
                                )
                            // This is the stored result, passed to SetDetailBinding between
                            // iv_info_share_to_grid and layout_no_linktree_ig_grid.
                            findViewById<LinearLayout>(ViewIds.layout_connect_linktree_account, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.layout_connect_linktree_account)}"
                                )
                        },
                        findViewById(ViewIds.layout_no_linktree_ig_grid, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.layout_no_linktree_ig_grid)}"
                            ),
                        findViewById(ViewIds.layout_reconnect_linktree_account, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.layout_reconnect_linktree_account)}"
                            ),
                        findViewById(ViewIds.switch_share_to_grid, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.switch_share_to_grid)}"
                            ),
                        run {
                            // This block makes four TextView lookups. The first three are checks,
                            // and tv_block_account_tagging_count becomes the argument.
                            findViewById<TextView>(ViewIds.tv_account_tagging_title, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.tv_account_tagging_title)}"
                                )
                            // This is a presence check. Its absence throws before the audio-name
                            // title is looked up.
                            findViewById<TextView>(ViewIds.tv_add_location_title, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.tv_add_location_title)}"
                                )
                            // This view is checked and discarded, like the two lookups before it.
                            findViewById<TextView>(ViewIds.tv_audio_name_title, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.tv_audio_name_title)}"
                                )
                            // This is the stored value of the block.
                            findViewById<TextView>(ViewIds.tv_block_account_tagging_count, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.tv_block_account_tagging_count)}"
                                )
                        },
                        findViewById(ViewIds.tv_block_location, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.tv_block_location)}"
                            ),
                        findViewById(ViewIds.tv_connect_linktree_account, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.tv_connect_linktree_account)}"
                            ),
                        findViewById(ViewIds.tv_linktree_how_to_set_up_grid, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.tv_linktree_how_to_set_up_grid)}"
                            ),
                        findViewById(ViewIds.tv_linktree_links_count, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.tv_linktree_links_count)}"
                            ),
                        findViewById(ViewIds.tv_product_tagging_count, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.tv_product_tagging_count)}"
                            ),
                        run {
                            // tv_product_tagging_title is checked only, and
                            // tv_reconnect_linktree_account, the run result, is stored.
                            findViewById<TextView>(ViewIds.tv_product_tagging_title, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.tv_product_tagging_title)}"
                                )
                            // This is the run result and the value SetDetailBinding receives in
                            // this position.
                            findViewById<TextView>(ViewIds.tv_reconnect_linktree_account, _layout_instagram_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.tv_reconnect_linktree_account)}"
                                )
                        },
                        (findViewById<TextView>(ViewIds.tv_reel_audio_name, _layout_instagram_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.tv_reel_audio_name)}"
                            ))
                            .also {
                                // also runs after tv_reel_audio_name has been found and returns
                                // that same view, so the two lookups inside it are presence checks
                                // whose results are dropped. The checks therefore run as
                                // tv_reel_audio_name, then tv_schedule_links_to_linktree_title,
                                // then tv_share_to_grid. The parentheses around the elvis
                                // expression make also apply to the found view; without them it
                                // would attach to the thrown exception instead.
                                findViewById<TextView>(ViewIds.tv_schedule_links_to_linktree_title, _layout_instagram_block)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.tv_schedule_links_to_linktree_title)}"
                                    )
                                // This lookup is typed as MaterialTextView, checked and discarded.
                                // It is the final check of the instagram block.
                                findViewById<MaterialTextView>(ViewIds.tv_share_to_grid, _layout_instagram_block)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: ${_layout_instagram_block.resources.getResourceName(ViewIds.tv_share_to_grid)}"
                                    )
                            }
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_instagram_block)}"
                ),
            findViewById<View>(ViewIds.layout_linkedin, view)
                .let { _layout_linkedin ->
                    if (_layout_linkedin == null) return@let null
                    // layout_linkedin uses the DashedBorderBinding shape with the constant 1. It
                    // stores tv_linkedin_error after checking tv_auto_post_title_linkedin.
                    DashedBorderBinding(
                        _layout_linkedin as ConstraintLayout,
                        run {
                            // This is a presence check only. Its result is not stored.
                            findViewById<TextView>(ViewIds.tv_auto_post_title_linkedin, _layout_linkedin)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_linkedin.resources.getResourceName(ViewIds.tv_auto_post_title_linkedin)}"
                                )
                            // As the run result, this TextViewWithDashedBorder becomes the
                            // binding's second argument.
                            findViewById<TextViewWithDashedBorder>(ViewIds.tv_linkedin_error, _layout_linkedin)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_linkedin.resources.getResourceName(ViewIds.tv_linkedin_error)}"
                                )
                        },
                        1
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_linkedin)}"
                ),
            findViewById<View>(ViewIds.layout_nude, view)
                .let { _layout_nude ->
                    if (_layout_nude == null) return@let null
                    // layout_nude uses the same shape with the constant 2. Here the stored view is
                    // tv_connect_instagram_nude rather than an error view, but it is still typed
                    // TextViewWithDashedBorder.
                    DashedBorderBinding(
                        _layout_nude as ConstraintLayout,
                        run {
                            // This title is checked and then dropped by the run block.
                            findViewById<TextView>(ViewIds.tv_auto_post_title_nude, _layout_nude)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_nude.resources.getResourceName(ViewIds.tv_auto_post_title_nude)}"
                                )
                            // This is the value of the run block and the view stored for this
                            // include.
                            findViewById<TextViewWithDashedBorder>(ViewIds.tv_connect_instagram_nude, _layout_nude)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_nude.resources.getResourceName(ViewIds.tv_connect_instagram_nude)}"
                                )
                        },
                        2
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_nude)}"
                ),
            findViewById<View>(ViewIds.layout_personal_instagram, view)
                .let { _layout_personal_instagram ->
                    if (_layout_personal_instagram == null) return@let null
                    // layout_personal_instagram becomes a ChartCardBinding from iv_instagram, a
                    // nested FacebookCrossPostBinding, three text views and the constant 3. The
                    // nested root is searched under this include, so the business and personal
                    // blocks each need their own cross-post root under its own ID.
                    ChartCardBinding(
                        _layout_personal_instagram as ConstraintLayout,
                        findViewById(ViewIds.iv_instagram, _layout_personal_instagram)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_personal_instagram.resources.getResourceName(ViewIds.iv_instagram)}"
                            ),
                        findViewById<View>(ViewIds.layout_personal_cross_post, _layout_personal_instagram)
                            .let { _layout_personal_cross_post ->
                                if (_layout_personal_cross_post == null) return@let null
                                // This uses the same bind path as layout_business_cross_post. A
                                // null lookup falls through to the throw that names
                                // layout_personal_cross_post.
                                FacebookCrossPostBinding.bind(_layout_personal_cross_post)
                            } ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_personal_instagram.resources.getResourceName(ViewIds.layout_personal_cross_post)}"
                            ),
                        findViewById(ViewIds.tv_auto_post_title_personal, _layout_personal_instagram)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_personal_instagram.resources.getResourceName(ViewIds.tv_auto_post_title_personal)}"
                            ),
                        findViewById(ViewIds.tv_switch_to_business, _layout_personal_instagram)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_personal_instagram.resources.getResourceName(ViewIds.tv_switch_to_business)}"
                            ),
                        findViewById(ViewIds.tv_title_personal_limitation, _layout_personal_instagram)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_personal_instagram.resources.getResourceName(ViewIds.tv_title_personal_limitation)}"
                            ),
                        3
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_personal_instagram)}"
                ),
            findViewById<View>(ViewIds.layout_pinterest_block, view)
                .let { _layout_pinterest_block ->
                    if (_layout_pinterest_block == null) return@let null
                    // layout_pinterest_block is turned into a FacebookCrossPostBinding through the
                    // constructor, with six children listed explicitly and then the constant 2.
                    // tv_board has an explicit TextView type argument, while the other five take
                    // their types from the constructor parameters.
                    FacebookCrossPostBinding(
                        _layout_pinterest_block as ConstraintLayout,
                        findViewById(ViewIds.board_pinterest, _layout_pinterest_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_pinterest_block.resources.getResourceName(ViewIds.board_pinterest)}"
                            ),
                        findViewById(ViewIds.et_pinterest_link, _layout_pinterest_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_pinterest_block.resources.getResourceName(ViewIds.et_pinterest_link)}"
                            ),
                        findViewById(ViewIds.iv_arrow_board, _layout_pinterest_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_pinterest_block.resources.getResourceName(ViewIds.iv_arrow_board)}"
                            ),
                        findViewById<TextView>(ViewIds.tv_board, _layout_pinterest_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_pinterest_block.resources.getResourceName(ViewIds.tv_board)}"
                            ),
                        findViewById(ViewIds.tv_board_value, _layout_pinterest_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_pinterest_block.resources.getResourceName(ViewIds.tv_board_value)}"
                            ),
                        findViewById(ViewIds.tv_pinterest_link_error, _layout_pinterest_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_pinterest_block.resources.getResourceName(ViewIds.tv_pinterest_link_error)}"
                            ),
                        2
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_pinterest_block)}"
                ),
            findViewById<View>(ViewIds.layout_progress, view)
                .let { _layout_progress ->
                    if (_layout_progress == null) return@let null
                    // ProgressBarMediaBinding.bind receives the layout_progress root. The only
                    // check made in this method is that the root exists.
                    ProgressBarMediaBinding.bind(_layout_progress)
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_progress)}"
                ),
            findViewById<View>(ViewIds.layout_tiktok, view)
                .let { _layout_tiktok ->
                    if (_layout_tiktok == null) return@let null
                    // layout_tiktok is also built with the FacebookCrossPostBinding constructor,
                    // with six different children and the constant 0. Where the pinterest call
                    // passes board and link views, this call passes switch, group and text views
                    // in the same positions. Each inferred lookup must yield the type of its
                    // constructor parameter in both calls.
                    FacebookCrossPostBinding(
                        _layout_tiktok as ConstraintLayout,
                        findViewById(ViewIds.switch_tiktok_auto_post, _layout_tiktok)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok.resources.getResourceName(ViewIds.switch_tiktok_auto_post)}"
                            ),
                        findViewById(ViewIds.tikok_autopost_group, _layout_tiktok)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok.resources.getResourceName(ViewIds.tikok_autopost_group)}"
                            ),
                        findViewById(ViewIds.tv_auto_post_details_tiktok, _layout_tiktok)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok.resources.getResourceName(ViewIds.tv_auto_post_details_tiktok)}"
                            ),
                        findViewById<TextView>(ViewIds.tv_auto_post_title_tiktok, _layout_tiktok)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok.resources.getResourceName(ViewIds.tv_auto_post_title_tiktok)}"
                            ),
                        findViewById(ViewIds.tv_autopost_tiktok_info_title, _layout_tiktok)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok.resources.getResourceName(ViewIds.tv_autopost_tiktok_info_title)}"
                            ),
                        findViewById(ViewIds.tv_tiktok_error, _layout_tiktok)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok.resources.getResourceName(ViewIds.tv_tiktok_error)}"
                            ),
                        0
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_tiktok)}"
                ),
            findViewById<View>(ViewIds.layout_tiktok_block, view)
                .let { _layout_tiktok_block ->
                    if (_layout_tiktok_block == null) return@let null
                    // layout_tiktok_block becomes a TikTokBinding. Three run blocks inside it each
                    // keep only their last lookup: iv_info_auto_add_music,
                    // tv_disclose_content_view_option and tv_who_can_view_tiktok. The other
                    // lookups inside those blocks only have to exist.
                    TikTokBinding(
                        _layout_tiktok_block as ConstraintLayout,
                        findViewById(ViewIds.block_who_can_view_this_video, _layout_tiktok_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.block_who_can_view_this_video)}"
                            ),
                        findViewById(ViewIds.cb_comment_tiktok, _layout_tiktok_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.cb_comment_tiktok)}"
                            ),
                        findViewById(ViewIds.cb_duet_tiktok, _layout_tiktok_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.cb_duet_tiktok)}"
                            ),
                        findViewById(ViewIds.cb_stitch_tiktok, _layout_tiktok_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.cb_stitch_tiktok)}"
                            ),
                        findViewById(ViewIds.disclose_content_view, _layout_tiktok_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.disclose_content_view)}"
                            ),
                        findViewById(ViewIds.divider_allow_users_to_tiktok, _layout_tiktok_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.divider_allow_users_to_tiktok)}"
                            ),
                        findViewById(ViewIds.divider_auto_add_music, _layout_tiktok_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.divider_auto_add_music)}"
                            ),
                        findViewById(ViewIds.divider_disclose_video_content, _layout_tiktok_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.divider_disclose_video_content)}"
                            ),
                        findViewById(ViewIds.group_tiktok_auto_add_music, _layout_tiktok_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.group_tiktok_auto_add_music)}"
                            ),
                        run {
                            // This image is checked and not stored. A missing one stops the build
                            // before iv_info_auto_add_music is looked up.
                            findViewById<AppCompatImageView>(ViewIds.iv_arrow_who_can_view_title, _layout_tiktok_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.iv_arrow_who_can_view_title)}"
                                )
                            // This image is the run result and the value stored for this position.
                            findViewById<AppCompatImageView>(ViewIds.iv_info_auto_add_music, _layout_tiktok_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.iv_info_auto_add_music)}"
                                )
                        },
                        findViewById(ViewIds.iv_info_disclose_content, _layout_tiktok_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.iv_info_disclose_content)}"
                            ),
                        findViewById(ViewIds.switch_auto_add_music, _layout_tiktok_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.switch_auto_add_music)}"
                            ),
                        findViewById(ViewIds.switch_disclose_content, _layout_tiktok_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.switch_disclose_content)}"
                            ),
                        run {
                            // This is the first of two checks. tv_disclose_content_view_option,
                            // the third lookup, is the stored value.
                            findViewById<TextView>(ViewIds.tv_allow_users_to_tiktok_title, _layout_tiktok_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.tv_allow_users_to_tiktok_title)}"
                                )
                            // This lookup is typed MaterialTextView here and discarded after the
                            // check.
                            findViewById<MaterialTextView>(ViewIds.tv_auto_add_music, _layout_tiktok_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.tv_auto_add_music)}"
                                )
                            // This is the block's last expression and so its result.
                            findViewById<TextView>(ViewIds.tv_disclose_content_view_option, _layout_tiktok_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.tv_disclose_content_view_option)}"
                                )
                        },
                        run {
                            // tv_disclose_video_content is checked only, and
                            // tv_who_can_view_tiktok is stored.
                            findViewById<MaterialTextView>(ViewIds.tv_disclose_video_content, _layout_tiktok_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.tv_disclose_video_content)}"
                                )
                            // This is the run result, placed just before tv_who_can_view_title in
                            // the argument list.
                            findViewById<TextView>(ViewIds.tv_who_can_view_tiktok, _layout_tiktok_block)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.tv_who_can_view_tiktok)}"
                                )
                        },
                        findViewById(ViewIds.tv_who_can_view_title, _layout_tiktok_block)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_tiktok_block.resources.getResourceName(ViewIds.tv_who_can_view_title)}"
                            )
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_tiktok_block)}"
                ),
            findViewById<View>(ViewIds.layout_youtube_blocks, view)
                .let { _layout_youtube_blocks ->
                    if (_layout_youtube_blocks == null) return@let null
                    // layout_youtube_blocks must be a LinearLayout, while most includes here are
                    // cast to ConstraintLayout; a mismatch throws ClassCastException. The
                    // eight-lookup run block inside keeps only tv_youtube_category, and all the
                    // other lookups here are stored.
                    YouTubeBinding(
                        _layout_youtube_blocks as LinearLayout,
                        findViewById(ViewIds.block_youtube_category, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.block_youtube_category)}"
                            ),
                        findViewById(ViewIds.block_youtube_license, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.block_youtube_license)}"
                            ),
                        findViewById(ViewIds.block_youtube_made_for_kids, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.block_youtube_made_for_kids)}"
                            ),
                        findViewById(ViewIds.block_youtube_playlists, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.block_youtube_playlists)}"
                            ),
                        findViewById(ViewIds.block_youtube_tags, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.block_youtube_tags)}"
                            ),
                        findViewById(ViewIds.block_youtube_visibility, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.block_youtube_visibility)}"
                            ),
                        findViewById(ViewIds.divider_license, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.divider_license)}"
                            ),
                        findViewById(ViewIds.divider_youtube_category, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.divider_youtube_category)}"
                            ),
                        findViewById(ViewIds.divider_youtube_playlists, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.divider_youtube_playlists)}"
                            ),
                        findViewById(ViewIds.divider_youtube_visibility, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.divider_youtube_visibility)}"
                            ),
                        run {
                            // This is the first of eight checks: six arrow images and a title, all
                            // discarded, run in this order before the stored lookup.
                            findViewById<AppCompatImageView>(ViewIds.iv_arrow_category, _layout_youtube_blocks)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.iv_arrow_category)}"
                                )
                            // This is a presence check only.
                            findViewById<AppCompatImageView>(ViewIds.iv_arrow_license, _layout_youtube_blocks)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.iv_arrow_license)}"
                                )
                            // This ID is used as it stands; the lookup is a presence check.
                            findViewById<AppCompatImageView>(ViewIds.iv_arrow_made_fro_kids, _layout_youtube_blocks)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.iv_arrow_made_fro_kids)}"
                                )
                            // This image is checked and dropped.
                            findViewById<AppCompatImageView>(ViewIds.iv_arrow_playlists, _layout_youtube_blocks)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.iv_arrow_playlists)}"
                                )
                            // This is a presence check, and its result is not kept.
                            findViewById<AppCompatImageView>(ViewIds.iv_arrow_tags, _layout_youtube_blocks)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.iv_arrow_tags)}"
                                )
                            // This is the last arrow check in the block.
                            findViewById<AppCompatImageView>(ViewIds.iv_arrow_visibility, _layout_youtube_blocks)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.iv_arrow_visibility)}"
                                )
                            // tv_title_playlists is a TextView check only. The next lookup ends
                            // the block.
                            findViewById<TextView>(ViewIds.tv_title_playlists, _layout_youtube_blocks)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.tv_title_playlists)}"
                                )
                            // This is the block's result and the value passed to YouTubeBinding in
                            // this position.
                            findViewById<TextView>(ViewIds.tv_youtube_category, _layout_youtube_blocks)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.tv_youtube_category)}"
                                )
                        },
                        findViewById(ViewIds.tv_youtube_license, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.tv_youtube_license)}"
                            ),
                        findViewById(ViewIds.tv_youtube_made_for_kids, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.tv_youtube_made_for_kids)}"
                            ),
                        findViewById(ViewIds.tv_youtube_made_for_kids_title, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.tv_youtube_made_for_kids_title)}"
                            ),
                        findViewById(ViewIds.tv_youtube_playlists, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.tv_youtube_playlists)}"
                            ),
                        findViewById(ViewIds.tv_youtube_tags, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.tv_youtube_tags)}"
                            ),
                        findViewById(ViewIds.tv_youtube_visibility, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.tv_youtube_visibility)}"
                            ),
                        findViewById(ViewIds.tv_youtube_visibility_title, _layout_youtube_blocks)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${_layout_youtube_blocks.resources.getResourceName(ViewIds.tv_youtube_visibility_title)}"
                            )
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.layout_youtube_blocks)}"
                ),
            findViewById(ViewIds.nested_scroll_container, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.nested_scroll_container)}"
                ),
            run {
                // platform_blocks_barrier_bottom is checked and discarded. recycler_view_images,
                // the run result, is stored.
                findViewById<Barrier>(ViewIds.platform_blocks_barrier_bottom, view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(ViewIds.platform_blocks_barrier_bottom)}"
                    )
                // This RecyclerView is stored as found. No adapter or layout manager is set on it
                // in this method.
                findViewById<RecyclerView>(ViewIds.recycler_view_images, view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(ViewIds.recycler_view_images)}"
                    )
            },
            findViewById(ViewIds.text_view_offline, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.text_view_offline)}"
                ),
            findViewById(ViewIds.text_view_save, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.text_view_save)}"
                ),
            findViewById(ViewIds.text_view_strategies, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.text_view_strategies)}"
                ),
            findViewById(ViewIds.tv_best_times_to_post, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.tv_best_times_to_post)}"
                ),
            findViewById(ViewIds.tv_delete, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.tv_delete)}"
                ),
            findViewById(ViewIds.tv_messages_count, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.tv_messages_count)}"
                ),
            findViewById(ViewIds.tv_schedule_time, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.tv_schedule_time)}"
                ),
            findViewById(ViewIds.tv_schedule_time_2, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.tv_schedule_time_2)}"
                ),
            findViewById(ViewIds.tv_title_limit, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(ViewIds.tv_title_limit)}"
                )
        )
    }
}
