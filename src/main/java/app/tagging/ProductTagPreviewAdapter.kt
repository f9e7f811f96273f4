/*
 * Supplies a RecyclerView with two row kinds: one add-tag row and product tag rows showing a name,
 * image and delete icon. getItemViewType maps each item class to view type 0 or 1,
 * onCreateViewHolder builds the matching holder for that number, and onBindViewHolder fills only
 * product tag rows, so the three places must keep the same numbering. The listener given to the
 * constructor is passed to both holder types.
 */
package app.tagging

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.grid.ClickDispatcher
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.MediaUtils
import app.databinding.ImageTextBinding2
import app.databinding.ProductTagBinding
import app.preview.tags.AddTagItem
import app.preview.tags.PreviewProductTagItem
import ui.results.TipListAdapter

class ProductTagPreviewAdapter(private val callback: ProductTagListener) : 
    TipListAdapter<DelegateItem, RecyclerView.ViewHolder>(ProductTagDiffCallback.INSTANCE) {
    override fun getItemViewType(position: Int): Int {
        // Any other DelegateItem throws IllegalStateException, so the submitted list may hold only
        // these two classes.
        return when (val item = getItem(position)) {
            is AddTagItem -> 0
            is PreviewProductTagItem -> 1
            else -> error("Unexpected item: $item")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Add-tag holders have no per-position data, so only product tag holders are bound here.
        when (holder) {
            is ProductTagHolder -> {
                val item = getItem(position) as PreviewProductTagItem
                with(holder.binding) {
                    // The click listener is set again on every bind, replacing the one left from
                    // the holder's previous item, so a recycled row acts on its current item.
                    deleteIcon.setOnClickListener(ClickDispatcher(28, holder, item))
                    productName.text = item.productName
                    val thumbnail = productImage
                    MediaUtils.loadRoundedImage(4, thumbnail, item.imageUrl)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // The add-tag binding is assembled by hand: each required child is looked up, a
                // missing one throws NullPointerException naming its resource, and a root that is
                // not a ConstraintLayout fails the cast.
                val rootView = c_2.l(parent).inflate(R.layout.view_holder_preview_add_tag, parent, false)
                val ivAddTag = rootView.findViewById<AppCompatImageView>(R.id.iv_add_tag)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_add_tag)}")
                val tvTagAnotherProduct = rootView.findViewById<TextView>(R.id.tv_tag_another_product)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_tag_another_product)}")
                val binding = ImageTextBinding2(rootView as ConstraintLayout, ivAddTag, tvTagAnotherProduct, 2)
                AddTagViewHolder(binding, callback)
            }
            // Product tag rows use the generated ProductTagBinding instead of a manual lookup.
            1 -> {
                val binding = ProductTagBinding.inflate(
                    c_2.l(parent),
                    parent
                )
                ProductTagHolder(binding, callback)
            }
            else -> error("Unexpected viewType: $viewType")
        }
    }
}
