/*
 * Builds a TopSheetDialogBinding from a fragment's inflated view by looking up each required view
 * by id and constructing the binding only when every lookup succeeds. The variables id and
 * contentId track the latest lookup in their scope, so the first missing view decides which of
 * three throws fires and which resource name it reports. The anchor and workspace list are
 * searched inside the content view and grouped into a PostSortBinding, while everything else is
 * searched from the root. The root and content views must be ConstraintLayouts, and a view found
 * with the wrong class fails its cast with ClassCastException instead.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import app.databinding.PostSortBinding
import app.databinding.ProgressBarMediaBinding
import app.databinding.TopSheetDialogBinding
import app.ui.view.ViewFinder

/**
 * Binds the top sheet dialog views of the fragment, failing on the first missing required view
 */
class TopSheetBindingFactory : Function1<Fragment, TopSheetDialogBinding> {
    override fun invoke(fragment: Fragment): TopSheetDialogBinding {
        // requireView throws IllegalStateException when the fragment has no view, so this must run
        // after the view is created and before it is destroyed.
        val view = fragment.requireView()
        // Set before each lookup, so a failed lookup leaves its own id here for the error message.
        var id = R.id.container_top_sheet
        val containerTopSheet = ViewFinder.findViewByIdRecursive(R.id.container_top_sheet, view) as FrameLayout?
        if (containerTopSheet != null) {
            // Only reached when the container exists; if the content view is missing, the final
            // throw reports this id.
            id = R.id.content
            val content = ViewFinder.findViewByIdRecursive(R.id.content, view)
            if (content != null) {
                // ids inside the content layout are resolved against the content view
                var contentId = R.id.anchor
                val anchor = ViewFinder.findViewByIdRecursive(R.id.anchor, content)
                if (anchor != null) {
                    // Cast only after the anchor is found; a content view that is not a
                    // ConstraintLayout throws ClassCastException here.
                    val contentRoot = content as ConstraintLayout
                    contentId = R.id.recycler_view_workspaces
                    val recyclerView =
                        ViewFinder.findViewByIdRecursive(R.id.recycler_view_workspaces, content) as RecyclerView?
                    if (recyclerView != null) {
                        val contentBinding = PostSortBinding(contentRoot, anchor, contentRoot, recyclerView, 1)
                        // From here lookups return to the whole view, and any failure falls
                        // through to the throw just after the coordinator block.
                        id = R.id.coordinator_layout
                        val coordinatorLayout =
                            ViewFinder.findViewByIdRecursive(R.id.coordinator_layout, view) as CoordinatorLayout?
                        if (coordinatorLayout != null) {
                            // The fragment's root view itself must be a ConstraintLayout.
                            val root = view as ConstraintLayout
                            id = R.id.dialog_image_view_user
                            val imageViewUser =
                                ViewFinder.findViewByIdRecursive(R.id.dialog_image_view_user, view) as AppCompatImageView?
                            if (imageViewUser != null) {
                                id = R.id.dialog_text_view_user
                                val textViewUser =
                                    ViewFinder.findViewByIdRecursive(R.id.dialog_text_view_user, view) as TextView?
                                if (textViewUser != null) {
                                    id = R.id.divider
                                    val divider = ViewFinder.findViewByIdRecursive(R.id.divider, view)
                                    if (divider != null) {
                                        id = R.id.image_view_platform
                                        val imageViewPlatform =
                                            ViewFinder.findViewByIdRecursive(R.id.image_view_platform, view) as ImageView?
                                        if (imageViewPlatform != null) {
                                            id = R.id.layout_plann
                                            // The layout_plann view is only required to exist; it
                                            // is not stored in the binding.
                                            if (ViewFinder.findViewByIdRecursive(R.id.layout_plann, view) != null) {
                                                id = R.id.progress
                                                val progress = ViewFinder.findViewByIdRecursive(R.id.progress, view)
                                                if (progress != null) {
                                                    // The progress view is wrapped through
                                                    // ProgressBarMediaBinding.bind before being passed
                                                    // on.
                                                    val progressBinding = ProgressBarMediaBinding.bind(progress)
                                                    id = R.id.text_view_offline
                                                    val textViewOffline =
                                                        ViewFinder.findViewByIdRecursive(R.id.text_view_offline, view) as TextView?
                                                    if (textViewOffline != null) {
                                                        id = R.id.top_sheet_touch_outside
                                                        val touchOutside =
                                                            ViewFinder.findViewByIdRecursive(R.id.top_sheet_touch_outside, view)
                                                        if (touchOutside != null) {
                                                            id = R.id.user_holder
                                                            val userHolder =
                                                                ViewFinder.findViewByIdRecursive(R.id.user_holder, view) as ConstraintLayout?
                                                            if (userHolder != null) {
                                                                // Every lookup has succeeded by this point; the
                                                                // twelve arguments must stay in the order of
                                                                // TopSheetDialogBinding's constructor.
                                                                return TopSheetDialogBinding(
                                                                    containerTopSheet,
                                                                    contentBinding,
                                                                    coordinatorLayout,
                                                                    root,
                                                                    imageViewUser,
                                                                    textViewUser,
                                                                    divider,
                                                                    imageViewPlatform,
                                                                    progressBinding,
                                                                    textViewOffline,
                                                                    touchOutside,
                                                                    userHolder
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
                        // Reached when any lookup from the coordinator layout onward fails; for
                        // example, a missing divider leaves id at R.id.divider, so the message
                        // names that resource.
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(id)
                        )
                    }
                }
                // Reached when the anchor or the workspace list is missing; contentId names which
                // one, resolved through the content view's resources.
                throw NullPointerException(
                    "Missing required view with ID: " + content.resources.getResourceName(contentId)
                )
            }
        }
        // Reached when the top sheet container or the content view is missing, and reports
        // whichever of the two was looked up last.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
