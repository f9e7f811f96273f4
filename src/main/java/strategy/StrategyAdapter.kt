package strategy

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemStrategyBinding
import app.ui.StrategyCallback
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.strategies.Strategy

/**
 * The placeholder sheet's list of the account's strategies (rows of list_item_strategy), as
 * app/ui/StrategyListAdapter's rows do it: a row's tap picks its strategy, its edit and delete icons
 * hand on its id, marked when it is a custom one (isDefault 0), which skips the custom strategies limit.
 */
class StrategyAdapter(private val callback: StrategyCallback) : RecyclerView.Adapter<StrategyAdapter.Holder>() {

    private var items: List<Strategy> = emptyList()

    fun setItems(items: List<Strategy>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        ListItemStrategyBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.list_item_strategy, parent, false))
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val strategy = items[position]
        val isIgStrategy = strategy.isDefault == 0
        with(holder.binding) {
            (viewColorRect.background as GradientDrawable).setColor(Color.parseColor(strategy.colorHex))
            textViewName.text = strategy.label
            imageViewEdit.setOnClickListener { callback.onEditClick(strategy.id ?: -1, isIgStrategy) }
            imageViewDelete.setOnClickListener { callback.onDeleteClick(strategy.id ?: -1, isIgStrategy) }
            layoutAddContainer.setOnClickListener { callback.selectStrategy(strategy) }
        }
    }

    class Holder(val binding: ListItemStrategyBinding) : RecyclerView.ViewHolder(binding.root)
}
