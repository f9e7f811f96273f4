/*
 * Routes touch events to one of nine behaviours, picked by the integer kind and applied to a
 * target whose type depends on that kind. Each branch casts target to the type it needs, so the
 * kind and target passed to the constructor must agree or the first touch throws a
 * ClassCastException. Some branches act once the finger lifts, some on every event, and the drag
 * branch keeps state across events on the tag view itself. The return value says whether the
 * listener consumed the event or left it to the view's own handling.
 */
package com.symero.planyourgramScheduler.core.ktx.widget

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentActivity
import com.symero.planyourgramScheduler.screens.tagging.accounts.preview.AccountsTagsPreviewFragment
import com.symero.planyourgramScheduler.screens.tagging.shared.MediaTagView
import com.symero.planyourgramScheduler.screens.tagging.shared.`TagPointerDrawable$Edge` as Edge
import com.symero.planyourgramScheduler.screens.tagging.shared.model.AccountTagItem
import geometry.SizeUtils
import imageutils.getDisplayedBounds
import com.symero.planyourgramScheduler.screens.tagging.product.preview.ProductTagsPreviewFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.main.results.ResultFragment
import ly.img.android.pesdk.ui.panels.OverlayToolPanel
// held back until mathutils.PercentHelper (in no file) is in the build
/*
import mathutils.PercentHelper
*/

/**
 * Touch listener shared by several screens; [kind] selects the behaviour applied to [target].
 */
class DispatchingTouchListener(
    val target: Any,
    val kind: Int,
) : View.OnTouchListener {

    /**
     * Each branch returns on its own, and the when covers every kind through its else branch, so
     * no code runs after it.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            // Hides the keyboard on any touch, then returns false so the view still handles the
            // event itself.
            0 -> {
                (target as View).hideKeyboard()
                return false
            }
            1 -> {
                val editText = target as EditText
                // Blocks parent interception while the finger is down or moving and allows it
                // again on up or cancel, so an enclosing scroll container cannot take over a
                // gesture that starts in the edit text.
                when (event.action) {
                    MotionEvent.ACTION_DOWN ->
                        editText.parent.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                        editText.parent.requestDisallowInterceptTouchEvent(false)
                    MotionEvent.ACTION_MOVE ->
                        editText.parent.requestDisallowInterceptTouchEvent(true)
                }
                // The edit text handles the event itself, and its result decides whether the event
                // counts as consumed.
                return editText.onTouchEvent(event)
            }
            2 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    (target as () -> Unit).invoke()
                }
                // Consumes every action, including down, so the rest of the gesture keeps reaching
                // this listener and the callback runs only once the finger lifts.
                return true
            }
            3 -> {
                (target as FreeContentActivity)
                target.hideKeyboard()
                return false
            }
            4 -> {
                val fragment = target as ResultFragment
                if (event.action == MotionEvent.ACTION_UP) {
                    RegularBottomOneButtonDialog.newInstance(
                        title = fragment.getString(R.string.reels_results_unavailable),
                        icon = R.drawable.ic_dialog_bottom_info,
                        subtitle = fragment.getString(R.string.results_for_reels_are_currently_unavailable_we_ll_add_them_as_soon_as_they_are_supported_by_instagram),
                        grayButtonText = R.string.got_it
                    ).show(fragment.childFragmentManager, "")
                }
                // Returns true even for down, which keeps the up event coming so the dialog can be
                // shown.
                return true
            }
            5 -> {
                val fragment = target as AccountsTagsPreviewFragment
                if (event.action == MotionEvent.ACTION_UP) {
                    val previewImageView = view as AppCompatImageView
                    val x = event.x
                    val y = event.y
                    val isLocked = fragment.viewModel.checkTagLimit()

                    // When checkTagLimit reports a lock, the tap adds no tag.
                    if (!isLocked) {
                        val displayedBounds = previewImageView.getDisplayedBounds()

                        if (displayedBounds.contains(x, y)) {
                            // This rect always starts at 0,0, so adjustedX comes down to x minus
                            // displayedBounds.left. Example: with the image shown at left 100,
                            // width 800, top 0, height 800, a tap at 500,400 gives adjustedX 400,
                            // adjustedY 400 and 0.5, 0.5 as fractions.
                            val previewImageBounds = RectF(0f, 0f,
                                previewImageView.width.toFloat(), previewImageView.height.toFloat())

                            // Touch position relative to the displayed image, as a fraction of its size
                            val adjustedX = x - (displayedBounds.left - previewImageBounds.left)
                            val adjustedY = y - (displayedBounds.top - previewImageBounds.top)

                            val percentX = adjustedX / displayedBounds.width()
                            val percentY = adjustedY / displayedBounds.height()

                            // A video tag is built without a position and an image tag with the
                            // fractions, and both go to searchForTag.
                            val accountTagItem = if (fragment.isVideo)
                                AccountTagItem() else AccountTagItem(percentX, percentY)

                            fragment.viewModel.searchForTag(accountTagItem)
                        }
                    }
                }
                return true
            }
            6 -> {
                val fragment = target as ProductTagsPreviewFragment
                if (event.action == MotionEvent.ACTION_UP) {
                    val previewImageView = view as AppCompatImageView
                    val x = event.x
                    val y = event.y
                    // When arguments are missing, the result is null and the tap is treated as one
                    // on an image.
                    val isVideo = fragment.arguments?.getBoolean("is_video", false)
                    if (isVideo == true) {
                        // A video tag has no position, so it is added at once without any bounds
                        // check.
                        fragment.addProductTagAt(null, null)
                    } else {
                        val displayedBounds = previewImageView.getDisplayedBounds()
                        // A tap outside the displayed image, such as in letterbox space around it,
                        // adds no tag.
                        if (displayedBounds.contains(x, y)) {
                            val previewImageBounds = RectF(0f, 0f,
                                previewImageView.width.toFloat(), previewImageView.height.toFloat())
                            val adjustedX = x - (displayedBounds.left - previewImageBounds.left)
                            val adjustedY = y - (displayedBounds.top - previewImageBounds.top)
                            val percentX = adjustedX / displayedBounds.width()
                            val percentY = adjustedY / displayedBounds.height()

                            fragment.addProductTagAt(percentX, percentY)
                        }
                    }
                }
                return true
            }
            7 -> {
                val tagView = target as MediaTagView
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Raw screen coordinates are used because the view moves while it is
                        // dragged, and coordinates relative to the view would shift along with it.
                        tagView.touchX = event.rawX
                        tagView.touchY = event.rawY
                        System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The delta is measured from the last stored raw position, which is
                        // updated at the end of each move, so each move shifts the tag by one step
                        // rather than from where the drag began.
                        val dx = event.rawX - tagView.touchX
                        val dy = event.rawY - tagView.touchY
                        val originalBounds = RectF(view.left + dx, view.top + dy, view.right + dx, view.bottom + dy)
                        // The shifted bounds go to clampBounds together with the tag's size before
                        // they are written into the margins.
                        tagView.clampBounds(originalBounds, tagView.width.toFloat(), tagView.height.toFloat())
                        val layoutParams = tagView.layoutParams as? FrameLayout.LayoutParams
                        layoutParams?.apply {
                            topMargin = originalBounds.top.toInt()
                            leftMargin = originalBounds.left.toInt()
                        }
                        tagView.layoutParams = layoutParams
                        val newEdge = tagView.chooseEdge(originalBounds)
                        val bounds = originalBounds
                        val w = originalBounds.width()
                        val h = originalBounds.height()
                        val d = tagView.tagBackground
                        // Uses the anchor already set on the tag background when there is one, and
                        // falls back to getPointerLeft for the new bounds.
                        val computedAnchorX = d?.anchorX ?: tagView.getPointerLeft(originalBounds)
                        // Keep the pointer inside the label when the tag touches a side of the outer bounds
                        val newAnchorX = when {
                            originalBounds.left == tagView.outerBounds.left -> {
                                // Left threshold is label width plus pointer offset. An anchor
                                // beyond it moves left by half the horizontal offset, otherwise
                                // the threshold is used. Example: label width 120 and offset 10
                                // give 130, so an anchor of 100 becomes 130.
                                tagView.labelSize.width.plus(tagView.pointerOffset).run {
                                    if (computedAnchorX > this) computedAnchorX - (SizeUtils.horizontalOffset(tagView.labelSize) / 2f)
                                    else this
                                }
                            }
                            bounds.right == tagView.outerBounds.right -> {
                                // Right threshold is width minus pointer offset. An anchor below
                                // it moves right by half the horizontal offset, otherwise the
                                // threshold is used.
                                bounds.width().minus(tagView.pointerOffset).run {
                                    if (computedAnchorX < this) computedAnchorX + (SizeUtils.horizontalOffset(tagView.labelSize) / 2f)
                                    else this
                                }
                            }
                            else -> tagView.getPointerLeft(originalBounds)
                        }
                        // The reported X is the label's left edge, not the tag's left edge.
                        val labelLeft = bounds.left + newAnchorX - SizeUtils.horizontalOffset(tagView.labelSize)
                        val relativeXInOuterBounds = labelLeft - tagView.outerBounds.left
                        // The reported Y is the tag's top when the pointer edge is TOP and its
                        // bottom when it is BOTTOM, measured from the top of the outer bounds.
                        val relativeYInOuterBounds = when (newEdge) {
                            Edge.TOP -> bounds.top
                            Edge.BOTTOM -> bounds.bottom
                        } - tagView.outerBounds.top
                        // Example: with outer bounds at left 0 and width 1000, a label left of 250
                        // gives percentX 0.25.
                        val percentX = relativeXInOuterBounds / tagView.outerBounds.width()
                        val percentY = relativeYInOuterBounds / tagView.outerBounds.height()
                        tagView.dragListener?.invoke(percentX, percentY, tagView.mediaTag)
                        tagView.applyBackground(newEdge, w, h, newAnchorX)
                        // Stores the current raw position so the next move measures its delta from
                        // here.
                        tagView.touchX = event.rawX
                        tagView.touchY = event.rawY
                    }
                    MotionEvent.ACTION_UP -> {
                        System.currentTimeMillis()
                    }
                }
                // Consumes every action so the drag receives all of its move events.
                return true
            }
            else -> {
                (target as OverlayToolPanel)
                // Any kind not listed above restarts the panel timer with 2000 on each event and
                // returns false, so the event still reaches the view.
                target.timer.startTimeout(2000)
                return false
            }
        }
    }
}
