package app.tagging.accounts

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IndustryItemBinding
import app.databinding.ProductTagBinding
import com.bumptech.glide.c_2
import items.PreviewAccountTagItem

/** The tag list's side of the tagging preview: a row's delete icon. */
interface AccountTagCallback {
    fun onRemoveItem(item: PreviewAccountTagItem)
}

/** The tagging preview screen, as its tag list calls it. */
interface TaggingPreviewCallbacks : AccountTagCallback

/** A tagged account's row: its picture, its name and the delete icon. */
class AccountTagViewHolder(val binding: ProductTagBinding, val callback: AccountTagCallback) :
    RecyclerView.ViewHolder(binding.rootView)

/** A section title of the tag list. */
class TitleViewHolder(val binding: IndustryItemBinding) : RecyclerView.ViewHolder(binding.textView)

/** Puts 8 dp between the rows of the tag list. */
class TagSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = c_2.j(8).toInt()
    }
}
