/*
 * Shows a media image on which product tags can be placed, dragged and removed, and keeps a bottom
 * list of the chosen tags in step with a ProductTagsViewModel shared across the activity. Once the
 * image loads, selectedItems drives attachProductTags, which rebuilds the tag overlays and the
 * list, and hasChanges switches back handling between finishing at once and a discard-or-save
 * dialog. Taps on the image reach addProductTagAt through the ProductTagListener interface, which
 * either asks for the limit dialog or snapshots the selection and asks for the search page. Saving
 * and opening search are only emitted as events on eventFlow; their collectors handle them.
 */
package com.symero.planyourgramScheduler.screens.tagging.product.preview

import android.os.Bundle
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.ScreenFragment
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.collectFlowInFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.getViewLifecycle
import com.symero.planyourgramScheduler.core.ktx.widget.DispatchingTouchListener
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.databinding.FragmentTagProductsPreviewBinding
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.tagging.product.ProductTagsViewModel
import com.symero.planyourgramScheduler.screens.tagging.product.SaveProductTags
import com.symero.planyourgramScheduler.screens.tagging.product.ShowLimitDialog
import com.symero.planyourgramScheduler.screens.tagging.product.ShowSearchProductTagsPage
import com.symero.planyourgramScheduler.screens.tagging.product.copy
import com.symero.planyourgramScheduler.screens.tagging.shared.MediaTagView
import com.symero.planyourgramScheduler.screens.tagging.shared.model.ProductTagItem
import com.symero.planyourgramScheduler.utils.MediaUtils
import androidx.core.content.ContextCompat
import imageutils.getDisplayedBounds
import util.navigationBarHeight
import util.statusBarHeight
import javax.inject.Inject
import kotlinx.coroutines.flow.getAndUpdate
import app.preview.tags.AddTagItem
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import app.preview.tags.PreviewProductTagItem
import app.tagging.ProductTagListener
import app.tagging.ProductTagPreviewAdapter
import app.tagging.SpacingItemDecoration

/**
 * Implements ProductTagListener so the touch listener on ivMedia and the adapter can call
 * addProductTagAt on this fragment.
 */
class ProductTagsPreviewFragment :
    ScreenFragment(R.layout.fragment_tag_products_preview), ProductTagListener {

    private val binding by viewBindingFragment(FragmentTagProductsPreviewBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so state written here, as in addProductTagAt, is seen by every
     * screen of the activity that uses the same view model; viewModelFactory must be injected
     * before the first access.
     */
    val viewModel by activityViewModels<ProductTagsViewModel> { viewModelFactory }

    /**
     * Created once per fragment instance and reattached to the recycler each time the view is
     * created.
     */
    private val adapter = ProductTagPreviewAdapter(this)

    /**
     * Finishes the activity until the loading flow first emits, so back press and imageViewBack
     * leave the screen before then.
     */
    private var onBackCallback: () -> Unit = { activity?.finish() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivMedia.clipToOutline = true
        // The is_video argument only picks the tip's wording; a missing argument gives the image
        // wording, and both fill in the current tag limit.
        val tip = if (arguments?.getBoolean("is_video", false) == true) {
            getString(R.string.click_anywhere_on_your_video_to_tag_up_to_products, viewModel.state.limit)
        } else {
            getString(R.string.click_anywhere_on_your_image_to_tag_up_to_products, viewModel.state.limit)
        }
        binding.tvEmptyProductTags.text = tip
        binding.rvSelectedTags.adapter = adapter
        binding.rvSelectedTags.addItemDecoration(SpacingItemDecoration())
        with(binding) {
            progressBar.show()
            // Clears any earlier bitmap so nothing stale shows while the progress bar is up.
            ivMedia.setImageBitmap(null)
            // Tag and change flows are collected only after the image loads, so tags are placed
            // against real image bounds. If loading fails, neither flow is collected and
            // onBackCallback keeps finishing the activity at once.
            MediaUtils.loadImageWithOptions(
                ivMedia,
                arguments?.getString("media_url") ?: "",
                false, 0,
                {
                    ivMedia.setImageBitmap(it)
                    // Each emission carries the full selection, and attachProductTags redraws
                    // everything from it.
                    collectFlowInFragment(viewModel.selectedItems, ::attachProductTags)
                    collectFlowInFragment(viewModel.hasChanges) {
                        textViewSave.isInvisible = !it
                        tvCancel.isInvisible = !it
                        // Reassigned on every hasChanges emission and capturing that value, so
                        // both back paths act on the latest change state.
                        onBackCallback = {
                            if (it) {
                                val coloredDialog =
                                    RegularWarningBottomTwoOptionsDialog.newInstance(
                                        getString(R.string.schedule_back_click_dialog_title),
                                        getString(R.string.schedule_back_accounts_click_dialog_description),
                                        R.string.schedule_back_click_dialog_discard_changes,
                                        R.string.schedule_back_click_dialog_save
                                    )
                                // Reads mediaId and selectedProductTags when the button is
                                // pressed, not when the dialog is built, and only emits the save
                                // event without finishing.
                                coloredDialog.onGrayButtonCallback = {
                                    viewModel.eventFlow.tryEmit(
                                        SaveProductTags(
                                            viewModel.state.mediaId,
                                            viewModel.state.selectedProductTags
                                        )
                                    )
                                }
                                // Leaves without emitting any save event.
                                coloredDialog.onRedButtonCallback = {
                                    activity?.finish()
                                }
                                coloredDialog.show(childFragmentManager, "")
                            } else {
                                activity?.finish()
                            }
                        }
                    }
                },
                {
                    progressBar.hide()
                },
                28
            )
            // Clicks are tied to the view lifecycle and call whichever onBackCallback is current
            // at click time.
            imageViewBack.launchClicks(getViewLifecycle()) {
                onBackCallback()
            }
            // Emits the same save event as the dialog's gray button; the fragment does not finish
            // itself here.
            textViewSave.launchClicks(getViewLifecycle()) {
                viewModel.eventFlow.tryEmit(
                    SaveProductTags(
                        viewModel.state.mediaId,
                        viewModel.state.selectedProductTags
                    )
                )
            }
            // Finishes without saving; the button is only visible while hasChanges last emitted
            // true.
            tvCancel.launchClicks(getViewLifecycle()) {
                activity?.finish()
            }
            ivMedia.setOnTouchListener(
                DispatchingTouchListener(
                    this@ProductTagsPreviewFragment, 6
                )
            )
            // Enabled from the start, so system back always routes through onBackCallback;
            // registering with viewLifecycleOwner removes it when the view is destroyed.
            activity?.onBackPressedDispatcher?.addCallback(
                this@ProductTagsPreviewFragment.viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackCallback()
                    }
                }
            )
        }
        // Keeps the existing side padding and insets top and bottom by the status and navigation
        // bar heights.
        binding.root.setPadding(
            binding.root.paddingLeft,
            resources.statusBarHeight(),
            binding.root.paddingRight,
            resources.navigationBarHeight()
        )
    }

    /**
     * Rebuilds all tag overlays, the counter and the bottom list from the given selection; only
     * MediaTagView children of mediaLayout are removed, others stay.
     */
    private fun attachProductTags(products: List<ProductTagItem>) {
        with(binding) {
            // Clear existing tags
            val viewsToRemove = mutableListOf<View>()
            // Views are gathered first and removed afterwards, since removing while walking by
            // index would shift later children and skip some.
            for (index in 0 until mediaLayout.childCount) {
                val child = mediaLayout.getChildAt(index)
                if (child is MediaTagView) {
                    viewsToRemove.add(child)
                }
            }
            viewsToRemove.forEach { mediaLayout.removeView(it) }

            // Add new tags
            products.filter { it.x != null && it.y != null }.forEach { tagItem ->
                val tagView = MediaTagView(R.layout.view_product_tag, requireContext()).apply {
                    // Places the tag against the image's displayed bounds; items lacking x or y
                    // get no overlay yet still count in the counter and the bottom list.
                    bind(tagItem, ivMedia.getDisplayedBounds())
                    textColor = ContextCompat.getColor(context, R.color.white)
                    strokeColor = ContextCompat.getColor(context, R.color.colorAccent)
                    backgroundColor = ContextCompat.getColor(context, R.color.dark_blue)
                    pointerCircleRadius = c_2.j(7)
                    labelSize = SizeF(c_2.j(12), c_2.j(8))

                    pointerOffset = c_2.j(4)

                    hasPointerCircle = true

                    // Drags from tags that are not ProductTagItem are ignored, and an accepted
                    // drop sends a copy with the new relative position to the view model.
                    dragListener = { x, y, tag ->
                        if (tag is ProductTagItem) {
                            // Only positions inside the media bounds (relative 0..1) are accepted
                            if (x in 0f..1f && y in 0f..1f) {
                                viewModel.updateProductTag(
                                    tag.copy(x = x, y = y)
                                )
                            }
                        }
                    }
                    // Tapping a tag removes it from the selection by its itemId.
                    touchListener = {
                        if (it is ProductTagItem) {
                            viewModel.removeTag(it.itemId)
                        }
                    }
                }
                // Index -1 appends the view, so each tag is drawn above children added before it.
                mediaLayout.addView(
                    tagView,
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        -1
                    )
                )
            }
            // Update count and visibility
            tvSelectedTagsCount.text = "${products.size}/${viewModel.state.limit}"
            // With an empty selection the tip shows and the preview group is fully gone.
            tvEmptyProductTags.isVisible = products.isEmpty()
            groupPreviewTags.isGone = products.isEmpty()
            // Update recycler view for bottom list
            val newProductRecyclerList = mutableListOf<DelegateItem>()
            // The add row appears first and only below the limit; with limit 5, four tags give
            // five rows (add plus four), five tags give five rows with no add row.
            if (products.size < viewModel.state.limit) {
                newProductRecyclerList.add(
                    AddTagItem.instance
                )
            }
            // A variant id, when set, is used in place of the product id for the row.
            val newProductTagItems = products.map { tag ->
                PreviewProductTagItem(
                    tag.productVariantId ?: tag.productId,
                    tag.title,
                    tag.imageUrl ?: ""
                )
            }
            newProductRecyclerList.addAll(newProductTagItems)
            // Submits a read-only copy so the adapter holds a list this method no longer touches.
            adapter.submitList(newProductRecyclerList.toList())
        }
    }

    /**
     * At the limit, for example five selected with limit 5, only ShowLimitDialog(5) is emitted and
     * no search state changes.
     */
    override fun addProductTagAt(x: Float?, y: Float?) {
        with(viewModel) {
            if (state.selectedProductTags.size == state.limit) {
                eventFlow.tryEmit(ShowLimitDialog(state.limit))
            } else {
                // Product ids of the current selection are handed to the search page as its opened
                // categories.
                val openedSearchProductCategories = state.selectedProductTags.map { it.productId }
                    .toCollection(ArrayList())
                // Both search lists are built separately from copy() of each selected tag, so they
                // are distinct list objects from selectedProductTags and from each other.
                state = state.copy(
                    initSearchSelectedProductTags = state.selectedProductTags.map { it.copy() }
                        .toMutableList(),
                    searchSelectedProductTags = state.selectedProductTags.map { it.copy() }
                        .toMutableList(),
                    openedSearchProductCategories = openedSearchProductCategories
                )
                // Resets submitting to false before the search page is requested.
                submitting.getAndUpdate { false }
                // Passes the tapped position through unchanged; x and y may be null.
                eventFlow.tryEmit(ShowSearchProductTagsPage(x, y))
            }
        }
    }


    companion object
}
