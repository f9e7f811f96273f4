/*
 * Binds one media collection row. bind stores the collection's containers in state and sizes the
 * inner grid from their count. It then diffs the containers into containersAdapter and at most
 * three photo previews into previewsAdapter, each with its own registry of diff callbacks.
 * setEditingTitle swaps the title text for its edit field and shows or hides the keyboard to
 * match.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.core.ktx.widget.hideKeyboard
import com.symero.planyourgramScheduler.core.ktx.widget.showKeyboard
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.ContainerItemCallback
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.AddNewDelegate
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.ContainerDiffCallback
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.ContainersTouchCallback
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.LoadingDelegate
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.PhotoDiffCallback
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.PhotoItemDelegate
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.PreviewItemDelegate
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.SpacingItemDecoration
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.RightSpacingItemDecoration
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.StrategyDiffCallback
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.StrategyItemDelegate
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter
import com.symero.planyourgramScheduler.widgets.NpaGridLayoutManager
import app.databinding.CollectionItemBinding
import app.grid.ClickDispatcher
import kotlinx.coroutines.CoroutineScope
import adapterutils.updateListWithDiff
import ellario.MediaCollection
import ui.collection.ContainerDeleteModel
import ui.collection.ContainerMoveModel
import ui.collection.MediaCollectionContainer
import kotlin.math.ceil
import kotlin.math.min
import touch.ItemTouchHandler

class CollectionViewHolder(
    val binding: CollectionItemBinding,
    val lifecycleScope: CoroutineScope?,
    val adapterType: AdapterType,
    val callback: CollectionActionListener
) : RecyclerView.ViewHolder(binding.root), ContainerItemCallback {

    var itemAnimator: ContainersTouchCallback? = null
    var itemTouchHelper: ItemTouchHelper? = null
    /**
     * The positions start at -1, with an empty id and no containers; bind replaces only the
     * containers and keeps the other fields.
     */
    var state = CollectionMoveViewState(-1, -1, "", emptyList<Any>(), false)

    /**
     * LazyThreadSafetyMode.NONE builds the registry on first use without locking, so it must only
     * be touched from one thread, the one bind runs on.
     */
    private val diffBuilder = lazy(LazyThreadSafetyMode.NONE) {
        DelegateRegistry().apply {
            delegates[ContainerDeleteModel::class.java] = ContainerDiffCallback.INSTANCE
            delegates[ContainerMoveModel::class.java] = StrategyDiffCallback.INSTANCE
        }
    }
    /**
     * All four delegates report to the same callback; the adapter is given lifecycleScope, which
     * may be null.
     */
    val containersAdapter = lazy(LazyThreadSafetyMode.NONE) {
        RecyclerDelegationAdapter { lifecycleScope }.apply {
            addDelegates(PhotoItemDelegate(callback), StrategyItemDelegate(callback), AddNewDelegate(callback),
                LoadingDelegate(callback))
        }
    }
    /**
     * Holds only MediaCollectionContainer, the one type bind maps the previews into.
     */
    private val diffBuilderPreview = lazy(LazyThreadSafetyMode.NONE) {
        DelegateRegistry().apply {
            delegates[MediaCollectionContainer::class.java] = PhotoDiffCallback.INSTANCE
        }
    }
    val previewsAdapter = lazy(LazyThreadSafetyMode.NONE) {
        RecyclerDelegationAdapter { lifecycleScope }.apply { addDelegates(PreviewItemDelegate()) }
    }

    val containersDecoration = SpacingItemDecoration(itemView.context)
    val mediaDecoration = RightSpacingItemDecoration(itemView.context)
    val layoutManager = NpaGridLayoutManager(itemView.context)
    val itemSpacing = ItemTouchHandler(2)

    companion object {
        const val UNSET = 0
    }

    // Height for up to 3 rows of 4 columns, plus padding
    /** The published collection's tooltip over its button (ClickDispatcher kind 8). */
    fun showTooltip(binding: CollectionItemBinding) = ClickDispatcher(8, this, binding).onClick(binding.buttonTooltip)

    /**
     * Rows are capped at 3. For example, 0 containers give 0 rows, 3 give 1, 5 give ceil(1.25) =
     * 2, and 13 give ceil(3.25) = 4, capped to 3. The width part is divided by 4 in integers
     * before it is multiplied by the rows.
     */
    fun computeMediasHeight(): Int {
        val containerCols = 4
        val mediasRows = min(if (state.containers.isEmpty()) 0 else if (state.containers.size < containerCols)
            1 else ceil(state.containers.size / containerCols.toFloat()).toInt(), 3)
        return ((itemView.resources.displayMetrics.widthPixels - c_2.k(40)) / containerCols * mediasRows) + c_2.k(20)
    }

    fun setEditingTitle(isEditable: Boolean) {
        binding.tvTitle.isGone = isEditable
        binding.etTitle.isVisible = isEditable
        binding.ivClearTitle.isVisible = isEditable
        // The focus request is posted so that it runs after etTitle has become visible, and the
        // keyboard opens only if the focus was taken.
        if (isEditable)
            binding.etTitle.post {
                if (binding.etTitle.requestFocus())
                    binding.etTitle.showKeyboard()
            }
        else binding.etTitle.hideKeyboard()
    }

    fun bind(item: MediaCollection) {
        // This must come before computeMediasHeight, which reads state.containers.
        state = state.copy(containers = item.containers)
        binding.rvMedias.layoutParams.also {
            it.height = computeMediasHeight()
            binding.rvMedias.layoutParams = it
        }
        updateListWithDiff(containersAdapter.value, item.containers as List<DelegateItem>, diffBuilder.value, null)
        // Only ContainerDeleteModel items become previews, keeping their id, preview URL and
        // enabled flag, and only the first three in list order.
        updateListWithDiff(previewsAdapter.value, item.containers.filterIsInstance<ContainerDeleteModel>()
            .map { MediaCollectionContainer(it.id, it.previewUrl, it.isEnabled) }.take(3), diffBuilderPreview.value, null)
    }
}
