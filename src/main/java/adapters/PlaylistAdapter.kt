package adapters

import android.view.View
import android.view.ViewGroup
import app.databinding.AccountItemBinding
import app.grid.ClickDispatcher
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.schedule.youtube._model.YoutubePresentationItem
import ui.results.TipListAdapter
import youtubeplaylist.YoutubePlaylistHolder

/** The screen that shows the YouTube playlist rows; a row's tap flips its playlist (ClickDispatcher case 21). */
interface PlaylistSelectionListener

/** The YouTube playlists, one row each: the playlist's title, marked when it is selected; several may be. */
class PlaylistAdapter(private val callback: PlaylistSelectionListener) :
    TipListAdapter<YoutubePresentationItem, YoutubePlaylistHolder>(AdapterDefaults.createDefaultHolder()) {

    /** Shows the playlists as given (the dialog's filtered list). */
    fun submitItems(items: List<YoutubePresentationItem>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        YoutubePlaylistHolder(AccountItemBinding.inflateSingleChoice(c_2.l(parent), parent), callback)

    override fun onBindViewHolder(holder: YoutubePlaylistHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            avatarIcon.setBackgroundResource(
                if (item.isSelected) R.drawable.radio_button_selected_who_can_view else R.drawable.radio_button_unselected_who_can_view
            )
            connectText.text = item.title
            nameText.visibility = View.GONE
            root.setOnClickListener(ClickDispatcher(21, holder, item))
        }
    }
}
