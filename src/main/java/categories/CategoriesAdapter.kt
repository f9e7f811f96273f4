package categories

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.AdapterDefaults
import app.grid.ClickDispatcher
import app.databinding.AccountItemBinding
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.schedule.youtube._model.YoutubePresentationItem
import ui.results.TipListAdapter

/** The screen that shows the YouTube category rows; a row's tap reaches it through ClickDispatcher case 20. */
interface CategoriesAdapterHost

/** The YouTube categories, one row each: the category's title, marked when it is the selected one. */
class CategoriesAdapter(private val host: CategoriesAdapterHost) :
    TipListAdapter<YoutubePresentationItem, YoutubeCategoryHolder>(AdapterDefaults.createDefaultHolder()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        YoutubeCategoryHolder(AccountItemBinding.inflateSingleChoice(c_2.l(parent), parent), host)

    override fun onBindViewHolder(holder: YoutubeCategoryHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            avatarIcon.setBackgroundResource(
                if (item.isSelected) R.drawable.radio_button_selected_who_can_view else R.drawable.radio_button_unselected_who_can_view
            )
            connectText.text = item.title
            nameText.visibility = View.GONE
            root.setOnClickListener(ClickDispatcher(20, holder, item))
        }
    }
}

/** A category row of [dialog]: its tap is ClickDispatcher's case 20, which hands the category's id to the dialog's callback and closes it. */
class YoutubeCategoryHolder(val binding: AccountItemBinding, val dialog: CategoriesAdapterHost) : RecyclerView.ViewHolder(binding.root)
