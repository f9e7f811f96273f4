/*
 * Shows a searchable, selectable list of playlists handed in through the fragment arguments and
 * reports the chosen ids when closed. The argument list seeds the view model, search text is
 * written into its query, and each list it emits in events is pushed to the adapter. On dismiss
 * the selected items are read back from the view model's playlists state and passed to the
 * callback.
 */
package com.symero.planyourgramScheduler.screens.schedule.youtube.playlists

import adapters.PlaylistAdapter
import adapters.PlaylistSelectionListener
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogYoutubePlaylistsBinding
import com.symero.planyourgramScheduler.screens.schedule.youtube._model.YoutubePresentationItem
import com.symero.planyourgramScheduler.utils.TextChangeListener
import javax.inject.Inject

class YoutubePlaylistsDialog : BaseFragment(),
    PlaylistSelectionListener {

    private val binding: DialogYoutubePlaylistsBinding by viewBinding(DialogYoutubePlaylistsBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory, so injection must happen before the first
     * access here or in onDismiss.
     */
    val viewModel by viewModels<YouTubePlaylistsViewModel> { viewModelFactory }

    val adapter = PlaylistAdapter(this)

    // Receives the ids of the selected playlists when the dialog is dismissed
    var onPlaylistsSelectedCallback: (List<String>) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_youtube_playlists, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only selected items pass: with three playlists and two selected, the callback gets those
        // two ids; with none selected it gets an empty list.
        val selectedIds = viewModel.playlists.value.filter { it.isSelected }.map { it.id }
        onPlaylistsSelectedCallback.invoke(selectedIds)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvPlaylists.apply {
            clipToOutline = true
            adapter = this@YoutubePlaylistsDialog.adapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                val divider = ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_gray_1dp)
                // If the drawable cannot be loaded, the decoration keeps its default divider.
                if (divider != null) setDrawable(divider)
            })
        }

        binding.searchView.run {
            setOnQueryTextListener(TextChangeListener {
                // Every text change writes the new query into the view model.
                viewModel.query.value = it
            })
        }

        // requireArguments throws when no bundle was set; a missing "list_arg" entry becomes an
        // empty list below.
        val initialList =
            requireArguments().getParcelableArrayList<YoutubePresentationItem>("list_arg")

        viewModel.updatePlaylists(initialList?.toList().orEmpty())

        // Each emitted list replaces the adapter contents, and the empty label shows only for an
        // empty list.
        observeInFragment(viewModel.events) {
            adapter.submitItems(it)
            binding.tvEmptyPlaylists.isVisible = it.isEmpty()
        }
        binding.ivClose.debouncedClicks(lifecycle) { dismiss() }
    }

    companion object
}
