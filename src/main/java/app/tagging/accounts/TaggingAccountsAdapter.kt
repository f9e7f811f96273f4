/*
 * Shows title rows and account tag rows in a RecyclerView. Each item class maps to a view type,
 * and onCreateViewHolder uses that type to pick a holder. Titles map to 0 and account tags to 1;
 * any other item class throws. onBindViewHolder fills a holder from the item at its position, so
 * each item must match its holder type.
 */
package app.tagging.accounts

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapters.AdapterDefaults
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import app.databinding.IndustryItemBinding
import app.databinding.ProductTagBinding
import items.PreviewAccountTagItem
import items.TitleItem
import ui.results.TipListAdapter

class TaggingAccountsAdapter(private val callback: AccountTagCallback) :
    TipListAdapter<DelegateItem, RecyclerView.ViewHolder>(AdapterDefaults.createDefaultHolder()) {

    override fun getItemViewType(position: Int): Int {
        // A position of -1, the value of RecyclerView.NO_POSITION, returns the title type without
        // reading an item.
        if (position == -1) return 0
        return when (val item = getItem(position)) {
            is TitleItem -> 0
            is PreviewAccountTagItem -> 1
            else -> error("Unexpected item: $item")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AccountTagViewHolder) {
            // The cast relies on getItemViewType having given this position type 1. A mismatched
            // item throws ClassCastException.
            val item = getItem(position) as PreviewAccountTagItem

            // A new listener is set on every bind and replaces the one left from a recycled row's
            // previous item, so the removal always reports the item currently shown.
            holder.binding.deleteIcon.setOnClickListener {
                holder.callback.onRemoveItem(item)
            }

            with(holder.binding) {
                productName.text = item.accountName
                MediaUtils.loadUserAvatar(productImage, item.imageUrl)
            }
        }
        else if(holder is TitleViewHolder) {
            val item = getItem(position) as TitleItem
            holder.binding.textView.setText(item.titleRes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // The title layout's root view is the title TextView itself.
                val view = c_2.l(parent).inflate(R.layout.view_holder_account_tag_title, parent, false)
                    ?: throw NullPointerException("rootView")
                TitleViewHolder(IndustryItemBinding(view as TextView, 3))
            }
            // Type 1 hands the adapter's callback to the holder, and onBindViewHolder later calls
            // it through holder.callback when the delete icon is tapped.
            1 -> AccountTagViewHolder(ProductTagBinding.inflate(c_2.l(parent), parent), callback)
            else -> error("Unexpected viewType: $viewType")
        }
    }
}
