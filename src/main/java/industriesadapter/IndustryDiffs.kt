package industriesadapter

import androidx.recyclerview.widget.DiffUtil
import app.industry.CreateNewIndustryItem
import decoration.SelectableItemDelegate

/** Diff of the industry rows, as the tone rows'. */
val IndustryItemDiff = SelectableItemDelegate

/** Diff of the create row: one at most, its contents the name typed. */
object IndustryGroupItemDiff : DiffUtil.ItemCallback<CreateNewIndustryItem>() {
    override fun areItemsTheSame(oldItem: CreateNewIndustryItem, newItem: CreateNewIndustryItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CreateNewIndustryItem, newItem: CreateNewIndustryItem) = oldItem == newItem
}
