package adjust

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.dialog.adapter.AdjustItem

/** The adjust sheets' tiles: each AdjustItem with its icon and title; a tap hands its name on. */
class CategoryAdapter(private val listener: OnCategorySelectedListener) : RecyclerView.Adapter<AdjustViewHolder>() {

    private var items: List<AdjustItem> = emptyList()

    fun setItems(items: List<AdjustItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdjustViewHolder =
        AdjustViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ai_adjust, parent, false) as TextView, listener)

    override fun onBindViewHolder(holder: AdjustViewHolder, position: Int) {
        val item = items[position]
        holder.title.setText(item.titleRes)
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
        holder.title.setOnClickListener(com.google.android.material.snackbar.a(12, holder, item))
    }
}

/** An adjust tile; its tap (kind 12 of the shared `snackbar.a`) hands the item's name to [callback]. */
class AdjustViewHolder(val title: TextView, val callback: OnCategorySelectedListener) : RecyclerView.ViewHolder(title)
