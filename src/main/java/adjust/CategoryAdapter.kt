package adjust

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.dialog.adapter.AdjustItem

/** The adjust sheets' tiles: each AdjustItem with its icon and title; a tap hands its name on. */
class CategoryAdapter(private val listener: OnCategorySelectedListener) : RecyclerView.Adapter<CategoryAdapter.Holder>() {

    private var items: List<AdjustItem> = emptyList()

    fun setItems(items: List<AdjustItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_ai_adjust, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.setText(item.titleRes)
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
        holder.title.setOnClickListener { listener.onCategorySelected(item.name) }
    }

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)
}
