package decoration

import androidx.recyclerview.widget.DiffUtil
import app.industry.SelectableItem

/** Diff of the settings rows: the same entry by id; its name and selection are its contents. */
object SelectableItemDelegate : DiffUtil.ItemCallback<SelectableItem>() {
    override fun areItemsTheSame(oldItem: SelectableItem, newItem: SelectableItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SelectableItem, newItem: SelectableItem) =
        oldItem.name == newItem.name && oldItem.isSelected == newItem.isSelected
}
