/*
 * Binds the create row of the industry list: the row is a single TextView whose caption holds the
 * search term, and the part matching a second string becomes a LinkSpan that reports to the
 * listener. The layout id doubles as the view type, and isForItem routes only
 * CreateNewIndustryItem rows here. Binding sets LinkMovementMethod so that taps reach the span.
 */
package industriesadapter

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.decoration.LinkSpan
import app.industry.CreateNewIndustryItem
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate

/**
 * The last row of an industry search that found no industry of that name: "Can't find it? Create X",
 * whose link creates the industry X for the workspace.
 */
class IndustryGroupItemDelegate(private val listener: IndustryListener) : ItemDelegate() {

    override fun getViewType(): Int = R.layout.list_item_create_new_ai_industry

    /**
     * Inflates from the parent's context rather than the passed inflater, and leaves attaching to
     * the RecyclerView.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_create_new_ai_industry, parent, false)
        ) {}

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: DelegateItem) {
        val name = (item as CreateNewIndustryItem).searchTerm
        val context = viewHolder.itemView.context
        val text = context.getString(R.string.ai_caption_create_new_industry, name)
        val link = context.getString(R.string.ai_caption_create_new_industry_second_part, name)
        // The link string must occur in the caption, else indexOf gives -1 and setSpan throws.
        val start = text.indexOf(link)
        val spannable = SpannableString(text)
        spannable.setSpan(LinkSpan(listener, name, 2), start, start + link.length, 18)
        (viewHolder.itemView as TextView).movementMethod = LinkMovementMethod.getInstance()
        (viewHolder.itemView as TextView).text = spannable
    }

    override fun isForItem(item: DelegateItem): Boolean = item is CreateNewIndustryItem
}
