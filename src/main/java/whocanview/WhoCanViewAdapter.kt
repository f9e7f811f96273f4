package whocanview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.AdapterDefaults
import app.grid.ClickDispatcher
import app.databinding.AccountItemBinding
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.schedule.tiktok.whoCanView.WhoCanViewItem
import ui.results.TipListAdapter

/** The TikTok privacy levels, one row each: the level's label, marked when selected, dimmed when disabled. */
class WhoCanViewAdapter(private val dialog: WhoCanViewListener) :
    TipListAdapter<WhoCanViewItem, WhoCanViewHolder>(AdapterDefaults.createDefaultHolder()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WhoCanViewHolder(AccountItemBinding.inflateSingleChoice(c_2.l(parent), parent), dialog)

    override fun onBindViewHolder(holder: WhoCanViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            root.setBackgroundResource(
                if (item.isSelected) R.drawable.ripple_single_choice_selected else R.drawable.ripple_single_choice_unselected
            )
            avatarIcon.setBackgroundResource(
                if (item.isSelected) R.drawable.radio_button_selected_who_can_view else R.drawable.radio_button_unselected_who_can_view
            )
            connectText.text = item.privacyLevel.label
            nameText.visibility = View.GONE
            root.alpha = if (item.isEnabled) 1f else 0.5f
            root.setOnClickListener(ClickDispatcher(19, holder, item))
        }
    }
}

/**
 * A who-can-view row of [dialog]; its tap is ClickDispatcher's case 19: an enabled level is applied
 * and the dialog closes, a disabled SELF_ONLY level warns.
 */
class WhoCanViewHolder(val binding: AccountItemBinding, val dialog: WhoCanViewListener) : RecyclerView.ViewHolder(binding.root)
