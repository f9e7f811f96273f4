/*
 * Builds the share-catcher screen's view binding by looking up each required child view by ID
 * under the activity's root view, in a fixed order, and wrapping the found views in a
 * TipListAdapter. Each lookup sits inside the previous lookup's null check, so the first absent
 * view ends the chain. A mutable missingId records which ID was being looked up, so the single
 * throw at the end can name it. Because the class is a function type, callers invoke it with an
 * activity and get back a ViewBinding.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import databinding.TipListAdapter

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.internal.BindingInternals

import views.ViewLookup

/**
 * Implements (ComponentActivity) -> ViewBinding, so an instance can be passed wherever a
 * binding-producing function is expected.
 */
class ShareCatcherActivityBindingFactory : (ComponentActivity) -> ViewBinding {

    /**
     * Returns a binding only when all sixteen lookups succeed and the root is a FrameLayout;
     * otherwise it throws. Nothing is cached, so every call repeats every lookup.
     */
    override fun invoke(activity: ComponentActivity): ViewBinding {
        // Every lookup below searches under this root, so the binding only reflects views
        // reachable from it.
        val rootView = BindingInternals.rootView(activity)
        // Before each lookup, missingId is set to the ID about to be searched. When a lookup
        // returns null, control skips every remaining nested block and reaches the throw with
        // missingId still naming that view. For example, if fragment_container and image_view_back
        // are found but include_logo is not, the message names include_logo.
        var missingId = R.id.fragment_container
        // The nullable cast lets a missing view pass through as null and end at the descriptive
        // throw. A view of a different type under this ID throws ClassCastException here instead.
        val fragmentContainer =
            ViewLookup.findChildView(R.id.fragment_container, rootView) as FrameLayout?
        if (fragmentContainer != null) {
            missingId = R.id.image_view_back
            val imageViewBack =
                ViewLookup.findChildView(R.id.image_view_back, rootView) as AppCompatImageView?
            if (imageViewBack != null) {
                missingId = R.id.include_logo
                // This lookup still gates the chain even though includeLogo is not passed to
                // TipListAdapter below. A layout without this ID therefore fails with include_logo
                // named in the message.
                val includeLogo =
                    ViewLookup.findChildView(R.id.include_logo, rootView) as AppCompatImageView?
                if (includeLogo != null) {
                    missingId = R.id.layout_container
                    val layoutContainer =
                        ViewLookup.findChildView(R.id.layout_container, rootView) as ConstraintLayout?
                    if (layoutContainer != null) {
                        missingId = R.id.layout_progressbar
                        val layoutProgressbar =
                            ViewLookup.findChildView(R.id.layout_progressbar, rootView) as FrameLayout?
                        if (layoutProgressbar != null) {
                            missingId = R.id.radio_group
                            // The radio group and the three radio buttons are each searched from
                            // rootView rather than from radioGroup. Each lookup's success
                            // therefore depends only on what ViewLookup finds under the root.
                            val radioGroup =
                                ViewLookup.findChildView(R.id.radio_group, rootView) as RadioGroup?
                            if (radioGroup != null) {
                                missingId = R.id.radio_posts
                                val radioPosts =
                                    ViewLookup.findChildView(R.id.radio_posts, rootView) as RadioButton?
                                if (radioPosts != null) {
                                    missingId = R.id.radio_reels
                                    val radioReels =
                                        ViewLookup.findChildView(R.id.radio_reels, rootView) as RadioButton?
                                    if (radioReels != null) {
                                        missingId = R.id.radio_stories
                                        val radioStories =
                                            ViewLookup.findChildView(R.id.radio_stories, rootView) as RadioButton?
                                        if (radioStories != null) {
                                            missingId = R.id.recycler_view
                                            // The two RecyclerViews are told apart only by their
                                            // IDs, so swapping those IDs in the layout would swap
                                            // what the binding holds without any error.
                                            val recyclerView =
                                                ViewLookup.findChildView(R.id.recycler_view, rootView) as RecyclerView?
                                            if (recyclerView != null) {
                                                missingId = R.id.recycler_view_images
                                                val recyclerViewImages =
                                                    ViewLookup.findChildView(
                                                        R.id.recycler_view_images,
                                                        rootView
                                                    ) as RecyclerView?
                                                if (recyclerViewImages != null) {
                                                    missingId = R.id.text_view_add_to_carousel
                                                    val textViewAddToCarousel =
                                                        ViewLookup.findChildView(
                                                            R.id.text_view_add_to_carousel,
                                                            rootView
                                                        ) as TextView?
                                                    if (textViewAddToCarousel != null) {
                                                        missingId = R.id.text_view_create
                                                        val textViewCreate =
                                                            ViewLookup.findChildView(
                                                                R.id.text_view_create,
                                                                rootView
                                                            ) as TextView?
                                                        if (textViewCreate != null) {
                                                            missingId = R.id.text_view_create_carousel
                                                            val textViewCreateCarousel =
                                                                ViewLookup.findChildView(
                                                                    R.id.text_view_create_carousel,
                                                                    rootView
                                                                ) as TextView?
                                                            if (textViewCreateCarousel != null) {
                                                                missingId = R.id.text_view_offline
                                                                val textViewOffline =
                                                                    ViewLookup.findChildView(
                                                                        R.id.text_view_offline,
                                                                        rootView
                                                                    ) as TextView?
                                                                if (textViewOffline != null) {
                                                                    missingId = R.id.text_view_progress
                                                                    val textViewProgress =
                                                                        ViewLookup.findChildView(
                                                                            R.id.text_view_progress,
                                                                            rootView
                                                                        ) as TextView?
                                                                    if (textViewProgress != null) {
                                                                        missingId = R.id.text_view_title
                                                                        // As with include_logo, the title view must be
                                                                        // present to reach the return, but it is not among
                                                                        // the constructor arguments.
                                                                        val textViewTitle =
                                                                            ViewLookup.findChildView(
                                                                                R.id.text_view_title,
                                                                                rootView
                                                                            ) as TextView?
                                                                        if (textViewTitle != null) {
                                                                            // The root view must be a FrameLayout
                                                                            rootView as FrameLayout
                                                                            // The arguments are positional and must stay in the
                                                                            // order of TipListAdapter's constructor parameters.
                                                                            // Fifteen views are passed: includeLogo,
                                                                            // textViewTitle and the root itself are not.
                                                                            return TipListAdapter(
                                                                                fragmentContainer,
                                                                                imageViewBack,
                                                                                layoutContainer,
                                                                                layoutProgressbar,
                                                                                radioGroup,
                                                                                radioPosts,
                                                                                radioReels,
                                                                                radioStories,
                                                                                recyclerView,
                                                                                recyclerViewImages,
                                                                                textViewAddToCarousel,
                                                                                textViewCreate,
                                                                                textViewCreateCarousel,
                                                                                textViewOffline,
                                                                                textViewProgress
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Control only reaches this point after some lookup returned null. getResourceName turns
        // the numeric ID into its full resource name for the message, and it throws
        // Resources.NotFoundException itself if the ID has no resource name.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
            missingId
        )
        )
    }
}
