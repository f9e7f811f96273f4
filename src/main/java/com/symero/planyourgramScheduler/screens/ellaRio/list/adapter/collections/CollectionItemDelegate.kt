/*
 * Binds MediaCollection items into a RecyclerView row that shows a collapsible grid of media, a
 * preview strip, an editable title and a media count. The full bind in the companion object wires
 * the nested lists, the drag callback, the click and editor listeners, and the initial expanded or
 * enabled look from the item. Partial updates arrive as payload objects and change only the
 * matching views, animating expand and collapse. Each CollectionViewHolder keeps its state, its
 * touch callback and its ItemTouchHelper across rebinds, so setup steps that could repeat are
 * guarded or undone first.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.screens.freeContent.grid.GridSpanSizeLookup
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.ContainersTouchCallback

import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType
import com.symero.planyourgramScheduler.utils.FlowUtils
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate

import app.databinding.CollectionItemBinding
import kotlinx.coroutines.CoroutineScope
import ellario.MediaCollection
import payloads.CanRearrangePayload
import payloads.EditModePayload
import payloads.EnabledPayload
import payloads.ExpandModePayload
import payloads.MediaPayload
import payloads.MediasCountPayload
import payloads.TitlePayload

class CollectionItemDelegate(
  scope: CoroutineScope?,
  private val adapterType: AdapterType,
  private val callback: CollectionActionListener,
): ItemDelegate() {

  /**
   * The stored scope is passed to each created holder as its lifecycleScope and may be null.
   */
  private val scope: CoroutineScope? = scope

  /**
   * This delegate always reports view type 0.
   */
  override fun getViewType() = 0

  companion object {

    /**
     * Does a full rebind of a possibly recycled holder, resetting every view from the item, and
     * then passes the item on to the holder's own bind.
     */
    fun bind(
      viewHolder: CollectionViewHolder,
      item      : MediaCollection
    ) = viewHolder.run {
      state = state.copy(collectionId = item.id)

      layoutManager.run {
        spanCount = 4
        spanSizeLookup = GridSpanSizeLookup(viewHolder, 1)
      }
      // The touch listener and decoration are removed before they are added, so rebinding a
      // recycled holder never stacks duplicates.
      binding.rvMedias.run {
        removeOnItemTouchListener(itemSpacing)
        removeItemDecoration(containersDecoration)
        addOnItemTouchListener(itemSpacing)
        layoutManager = viewHolder.layoutManager
        adapter = containersAdapter.value
      }
      binding.rvMedias.run {
        addItemDecoration(containersDecoration)

        // The touch callback is created once per holder and reused on later binds. It is stored in
        // the holder's itemAnimator property.
        if( viewHolder.itemAnimator == null ) {
          viewHolder.itemAnimator = ContainersTouchCallback(itemView.context, lifecycleScope, viewHolder)
        }
        // The ItemTouchHelper is attached only once. The callback is non-null here because the
        // step above has just ensured it.
        if( itemTouchHelper == null ) {
          val touchCallback = requireNotNull(viewHolder.itemAnimator)
          itemTouchHelper = ItemTouchHelper(touchCallback)
          itemTouchHelper!!.attachToRecyclerView(this@run)
        }
      }
      binding.rvPreviewMedias.run {
        removeItemDecoration(mediaDecoration)
        addItemDecoration(mediaDecoration)
        adapter = previewsAdapter.value
      }

      // Dragging within the nested grid is turned on or off by the item's canRearrange flag.
      itemAnimator?.dragEnabled = item.canRearrange

      // DEMO collections count as base. Editing also needs an EDITABLE adapter, so a BASE item in
      // any other adapter type stays read-only.
      val isBase       = item.type == CollectionType.BASE || item.type == CollectionType.DEMO
      val isEditable   = isBase && adapterType == AdapterType.EDITABLE
      val isPublished  = item.type == CollectionType.PUBLISHED

      binding.buttonTooltip.isVisible = isPublished
      binding.tvTitle.run {
        // For published items the title wraps its text and loses its end constraint, with a width
        // cap. Other types leave the layout params as they were.
        if( isPublished ) {
          layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
            width          = ConstraintLayout.LayoutParams.WRAP_CONTENT
            endToEnd       = ConstraintLayout.LayoutParams.UNSET
          }
          maxWidth = c_2.k(130)
        }
      }

      binding.tvTitle.isEnabled        = isEditable
      // Editable rows get the smaller dp12 end margin. All others get dp22.
      binding.viewBackground.layoutParams = (binding.viewBackground.layoutParams as ViewGroup.MarginLayoutParams).apply {
        marginEnd = itemView.resources.getDimensionPixelOffset(
          if( isEditable ) R.dimen.dp12 else R.dimen.dp22
        )
      }
      binding.apply {
        ivDeleteCollection.isVisible = isEditable
        ivExpand.setOnClickListener(CollectionClickListener(viewHolder, item, 0))

        ivDeleteCollection.setOnClickListener {
          callback.onDeleteCollection(item.title, item.totalMedia, item.id)
        }
        tvTitle.setOnClickListener(CollectionClickListener(viewHolder, item, 2))
        ivClearTitle.setOnClickListener {
          etTitle.text = null
        }

        etTitle.run {
          // Only the IME Done action is consumed and sends the current text, which may be empty,
          // to onTitleEdited. Other actions return false so default handling still runs.
          setOnEditorActionListener { _, actionId, _ ->
            when( actionId ) {
              EditorInfo.IME_ACTION_DONE -> {
                // save title
                val title = etTitle.text.toString()
                callback.onTitleEdited(item.id, title)
                true
              }
              else -> false
            }
          }
        }
        buttonTooltip.setOnClickListener {
          showTooltip(binding)
        }

        tvMediasCount.text = item.totalMedia.toString()
        tvTitle.text       = item.title
        setEditingTitle(item.isEditMode)
        val isExpanded = item.isExpanded
        // The expanded flag is copied into holder state so later payloads and the holder share one
        // source. An expanded row shows its media grid and turns the arrow 180 degrees.
        state = state.copy(isExpanded = isExpanded)
        rvMedias.isVisible     = isExpanded
        ivExpand.rotation  = if( isExpanded ) 180f else 0f
        ivExpand.isEnabled = item.enabled
        // A disabled row disables only the expand button and is drawn at half alpha. The other
        // click listeners stay active.
        root.alpha         = if( item.enabled ) 1f else 0.5f
      }

      bind(item)
    }
  }

  override fun isForItem(item: DelegateItem) = item is MediaCollection

  override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DelegateItem) {
    // Both casts fail if the item did not pass isForItem or the holder was not made by
    // createViewHolder.
    bind(holder as CollectionViewHolder, item as MediaCollection )
  }

  override fun bindViewHolderWithPayloads(
    holder : RecyclerView.ViewHolder,
    item   : DelegateItem,
    payloads: List<*>
  ) {
    val binding    = (holder as CollectionViewHolder).binding
    val collection = item as MediaCollection

    // An empty payload list means a full rebind. Otherwise each payload is applied in turn, and
    // unknown payload types are ignored.
    if( payloads.isNotEmpty() ) {
      for( payload in FlowUtils.iterate(payloads) ) {
        when( payload ) {
          is TitlePayload -> {
            binding.tvTitle.text = payload.newTitle
          }
          is MediaPayload -> {
            holder.bind(payload.itemModel)
          }
          is EditModePayload -> {
            holder.setEditingTitle(payload.isEdit)
          }
          is ExpandModePayload -> {
            val isExpanded = payload.isExpanded
            // State is updated before the animation starts, so it already holds the target value
            // while the animation runs.
            holder.state = holder.state.copy(isExpanded = isExpanded)
            val mediasRecycler  = binding.rvMedias

            // Animates the grid height between 0 and the computed height. When expanding, the grid
            // is made visible at the start so its growth shows. When collapsing, it is hidden only
            // at the end.
            val animator = ValueAnimator.ofInt(
              if( isExpanded ) 0 else holder.computeMediasHeight(),
              if( isExpanded ) holder.computeMediasHeight() else 0
            ).apply {
              doOnStart {
                if( isExpanded ) {
                  mediasRecycler.isVisible = true
                }
              }
              addUpdateListener {
                mediasRecycler.layoutParams = mediasRecycler.layoutParams.apply {
                  height = it.animatedValue as Int
                }
              }
              doOnEnd {
                mediasRecycler.isVisible = isExpanded
              }
            }
            // The duration is the height in dp, read as milliseconds. For example, 300 px at
            // density 2 gives 150 ms.
            animator.duration = (holder.computeMediasHeight() / holder.itemView.context.resources.displayMetrics.density).toLong()
            animator.start()

            // The arrow turns over the same duration, so it stays in step with the height change.
            ObjectAnimator.ofFloat(
              binding.ivExpand,
              "rotation",
              if( isExpanded ) 0f else 180f,
              if( isExpanded ) 180f else 0f
            ).apply {
              duration = (holder.computeMediasHeight() / holder.itemView.context.resources.displayMetrics.density).toLong()
            }.start()

          }
          is MediasCountPayload -> {
            binding.tvMediasCount.text = payload.mediasCount.toString()
          }
          is CanRearrangePayload -> {
            holder.itemAnimator?.dragEnabled = payload.canRearrange
          }
          is EnabledPayload -> {
            binding.ivExpand       .isEnabled = payload.enabled
            binding.root.alpha = if( payload.enabled ) 1f else 0.5f
          }
        }
      }
    } else {
      bind(holder, collection)
    }
  }


  override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
    // Inflates the row without attaching it to the parent, which the RecyclerView does itself. The
    // holder receives this delegate's scope, adapter type and callback.
    val view = c_2.l(parent).inflate(R.layout.view_holder_media_collection, parent, false)
    return CollectionViewHolder(
      binding     = CollectionItemBinding.bind(view),
      lifecycleScope = scope,
      adapterType = adapterType,
      callback   = callback,
    )
  }

}
