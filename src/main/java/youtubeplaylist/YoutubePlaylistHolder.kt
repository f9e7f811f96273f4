package youtubeplaylist

import adapters.PlaylistSelectionListener
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AccountItemBinding

/** A playlist row of the dialog ([callback]) that shows it. */
class YoutubePlaylistHolder(val binding: AccountItemBinding, val callback: PlaylistSelectionListener) :
    RecyclerView.ViewHolder(binding.root)
