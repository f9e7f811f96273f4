/*
 * Shows search results as three kinds of rows in a RecyclerView: a loading row, a product tag row
 * and a tag category row. getItemViewType picks the row kind from the item's class, and
 * onCreateViewHolder builds the matching holder, binding two of the layouts by hand. The full bind
 * sets text, images, click listeners and state. A bind with payloads redraws only selection or
 * open state. Binding the loading row calls the callback's bindPagination.
 */
package app.diff

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import views.ViewFinder
import app.grid.ClickDispatcher
import app.databinding.ChartCardBinding
import app.databinding.ProductTagBinding
import app.databinding.ProgressBarMediaBinding
import app.search.LoadingSearchItem
import app.search.SearchProductTagCategoryItem
import app.search.SearchProductTagItem
import ui.results.TipListAdapter

class ProductSearchTagsAdapter(val callback: ProductTagCallback) : TipListAdapter<DelegateItem, RecyclerView.ViewHolder>(ItemDiffCallback.INSTANCE) {
    /**
     * Maps each item class to the view type that onCreateViewHolder switches on (0 loading, 1 tag,
     * 2 category). Any other DelegateItem throws IllegalStateException, so an unsupported item
     * fails as soon as it is shown.
     */
    override fun getItemViewType(position: Int): Int {
        val delegateItem = getItem(position) as DelegateItem
        return when (delegateItem) {
            is LoadingSearchItem -> 0
            is SearchProductTagItem -> 1
            is SearchProductTagCategoryItem -> 2
            else -> error("Unexpected item: $delegateItem")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With payloads, only the changed state is redrawn, and text, images and listeners from
        // the last full bind stay in place. Payload types other than the two handled are ignored.
        // A loading holder with payloads does nothing.
        if (payloads.isNotEmpty()) {
            when (holder) {
                is SelectedProductTagViewHolder -> {
                    // Payloads are applied in list order, so if several IsSelectedPayload entries
                    // arrive, the last one decides the shown state.
                    payloads.forEach { payload ->
                        when (payload) {
                            is IsSelectedPayload -> holder.updateSelection(payload.selected)
                        }
                    }
                }
                is ProductTagViewHolder -> {
                    payloads.forEach { payload ->
                        when (payload) {
                            is IsOpenedPayload -> {
                                val opened = payload.opened
                                // Uses the same opened-to-icon mapping as the full bind below, so
                                // the two places must change together.
                                holder.binding.deleteIcon.setImageResource(if (opened) R.drawable.ic_arrow_expand else R.drawable.ic_arrow_collapse)
                            }
                        }
                    }
                }
            }
        } else {
            // Empty payloads mean a full rebind through the two-argument overload.
            onBindViewHolder(holder, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> SearchProductTagViewHolder(ProgressBarMediaBinding.inflate(c_2.l(parent), parent), callback)
            1 -> {
                // The view is inflated with attachToRoot set to false, because RecyclerView
                // attaches holder views itself.
                val view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.view_holder_search_product_tag, parent, false)
                // Binds the layout by hand and reports the first required view that is missing
                val missingId: Int
                // Views are looked up in a fixed order, and the first null ends the chain. Only
                // that view's id is reported, even if later ones are also missing.
                val addTagIcon = ViewFinder.findChildViewById(R.id.iv_add_tag, view) as AppCompatImageView?
                if (addTagIcon == null) {
                    missingId = R.id.iv_add_tag
                } else {
                    val productImage = ViewFinder.findChildViewById(R.id.iv_product, view) as AppCompatImageView?
                    if (productImage == null) {
                        missingId = R.id.iv_product
                    } else {
                        val defaultTag = ViewFinder.findChildViewById(R.id.tv_default_tag, view) as TextView?
                        if (defaultTag == null) {
                            missingId = R.id.tv_default_tag
                        } else {
                            val productName = ViewFinder.findChildViewById(R.id.tv_product_name, view) as TextView?
                            if (productName == null) {
                                missingId = R.id.tv_product_name
                            } else {
                                val clickableView: View? = ViewFinder.findChildViewById(R.id.view_clickable, view)
                                if (clickableView == null) {
                                    missingId = R.id.view_clickable
                                } else {
                                    // The cast assumes the layout's root is a ConstraintLayout.
                                    // Any other root throws ClassCastException here rather than
                                    // the missing-view exception.
                                    val binding = ChartCardBinding(view as ConstraintLayout, addTagIcon, productImage, defaultTag, productName, clickableView, 7)
                                    return SelectedProductTagViewHolder(binding, callback)
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed. The message carries the resource name of the
                // first missing id.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.view_holder_search_product_tag_category, parent, false)
                // Binds the layout by hand and reports the first required view that is missing
                val missingId: Int
                // Same fixed-order lookup as the tag layout, over three views.
                val arrowIcon = ViewFinder.findChildViewById(R.id.iv_arrow, view) as AppCompatImageView?
                if (arrowIcon == null) {
                    missingId = R.id.iv_arrow
                } else {
                    val productImage = ViewFinder.findChildViewById(R.id.iv_product, view) as AppCompatImageView?
                    if (productImage == null) {
                        missingId = R.id.iv_product
                    } else {
                        val productName = ViewFinder.findChildViewById(R.id.tv_product_name, view) as TextView?
                        if (productName == null) {
                            missingId = R.id.tv_product_name
                        } else {
                            val binding = ProductTagBinding(view as ConstraintLayout, arrowIcon, productImage, productName, 1)
                            return ProductTagViewHolder(binding, callback)
                        }
                    }
                }
                // Reached only when one of the three lookups returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> error("Unexpected viewType: $viewType")
        }
    }


    /**
     * The casts from getItem rely on getItemViewType having created the matching holder for this
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectedProductTagViewHolder -> {
                val item = getItem(position) as SearchProductTagItem
                holder.binding.run {
                    // The listener is given both the holder and the bound item, so a click acts on
                    // the row as it was last bound.
                    thirdView.setOnClickListener(ProductTagClickListener(0, holder, item))
                    (secondView as TextView).text = item.run {
                        // The variant is appended after a space when present. For example, "Shirt"
                        // with variant "Red" shows "Shirt Red", and a null variant shows just
                        // "Shirt".
                        val productName = productName
                        productVariantName?.let {
                            "$productName $it"
                        } ?: productName
                    }


                    // Shown only when the item's id equals its parentProductId. For example, id 5
                    // with parent 5 shows it, while id 6 with parent 5 hides it.
                    holder.binding.textView.isGone = (item.id != item.parentProductId)
                    MediaUtils.loadRoundedImage(4, extraView as AppCompatImageView, item.imageUrl)
                    // Selection is set from the item on every full bind, so a recycled holder
                    // never keeps the previous row's state.
                    holder.updateSelection(item.isSelected)
                }
            }
            is ProductTagViewHolder -> {
                val item = getItem(position) as SearchProductTagCategoryItem
                holder.binding.run {
                    // The whole row root takes the click, unlike the tag row, where one inner view
                    // does.
                    rootView.setOnClickListener(ClickDispatcher(29, holder, item))
                    productName.text = item.productName
                    MediaUtils.loadRoundedImage(4, productImage, item.imageUrl)
                    // Opened items show ic_arrow_expand and closed ones show ic_arrow_collapse.
                    holder.binding.deleteIcon.setImageResource(if (item.opened) R.drawable.ic_arrow_expand else R.drawable.ic_arrow_collapse)

                }
            }
            is SearchProductTagViewHolder -> {
                // Binding the loading row is what calls bindPagination, so it runs again on every
                // rebind of that row.
                holder.callback.bindPagination()
            }
        }
    }

}
