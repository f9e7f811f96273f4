/*
 * Shows selectable settings rows. The adapter asks isForItem which items this delegate takes,
 * builds holders with createViewHolder and fills them with bindViewHolder. Matching goes by
 * itemClass, so one delegate can serve any SelectableItem subtype passed in.
 */
package decoration

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.industry.SelectableItem
import app.industry.ToneItem
import com.google.android.material.snackbar.a
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate

/**
 * A row of the generator's settings list for items of [itemClass] (tones here, industries in
 * `IndustryItemDelegate`): the name, tinted when it is the one selected; a tap picks it (the click kind 11).
 */
open class ToneDelegate(
    private val callback: DecorationAware,
    private val itemClass: Class<out SelectableItem> = ToneItem::class.java
) : ItemDelegate() {

    override fun getViewType(): Int = R.layout.list_item_brand_industry

    /**
     * The layout's root must be a TextView, since it is cast. It is inflated unattached because
     * RecyclerView adds holder views itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        SettingsItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_brand_industry, parent, false) as TextView,
            callback
        )

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: DelegateItem) {
        val holder = viewHolder as SettingsItemViewHolder
        val row = item as SelectableItem
        holder.textView.text = row.name
        holder.textView.isSelected = row.isSelected
        // Each bind sets the text, selection, tint and listener again, because holders are reused
        // for other rows. A selected row gets dialog_example_back and any other row white.
        val tint = if (row.isSelected) R.color.dialog_example_back else R.color.white
        holder.textView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(holder.textView.context, tint))
        holder.textView.setOnClickListener(a(11, holder, row))
    }

    /**
     * isInstance also accepts subclasses of itemClass.
     */
    override fun isForItem(item: DelegateItem): Boolean = itemClass.isInstance(item)
}
