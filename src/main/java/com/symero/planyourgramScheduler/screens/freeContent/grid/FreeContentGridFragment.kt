/*
 * Shows free stock media as a three-column paged grid, and leaves the view model and the tap
 * action to subclasses. The view model is built once in onCreate. The view is inflated from its
 * layout and wired in onViewCreated. A tap on a cell goes to onMediaSelected. A long press opens a
 * video activity for videos, or a full-screen zoomable image viewer otherwise. A pages-updated
 * listener switches the empty-state text, and it is kept in a field so that onDestroyView can
 * detach it from the adapter, which lives as long as the fragment rather than the view.
 */
package com.symero.planyourgramScheduler.screens.freeContent.grid

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.StfalconImageViewer
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.addRepeatingJob
import com.symero.planyourgramScheduler.core.ktx.lifecycle.getViewLifecycleScope
import com.symero.planyourgramScheduler.core.ktx.paging.toPagingUiStateFlow
import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia
import com.symero.planyourgramScheduler.databinding.FragmentGridFreeContentBinding
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentViewModel
import com.symero.planyourgramScheduler.screens.schedule.videoPlayer.VideoActivity

abstract class FreeContentGridFragment : ScreenState() {

    /**
     * This is lateinit, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: FreeContentViewModel
    /**
     * The adapter is created once per fragment instance and outlives each view, so anything
     * registered on it that captures views must be removed in onDestroyView.
     */
    val adapter = FreeContentImageAdapter()

    private val binding: FragmentGridFreeContentBinding by viewBindingFragment(FragmentGridFreeContentBinding::bind)

    /**
     * The listener is kept so that the same lambda instance can be passed to
     * removeOnPagesUpdatedListener, which needs that exact instance.
     */
    private var pagesUpdatedListener: (() -> Unit)? = null

    override fun isReady(): Boolean {
            return false
        }

    abstract fun createViewModel(): FreeContentViewModel
    abstract fun onMediaSelected(media: FreeMedia)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs once per fragment instance, before any onViewCreated, so the view wiring can
        // rely on viewModel already being set.
        viewModel = createViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_grid_free_content, container, false)
    }

    override fun onDestroyView() {
        // Without this removal the adapter would keep a lambda that holds the destroyed view's
        // TextView and would keep writing to it on later page updates.
        pagesUpdatedListener?.let { adapter.removeOnPagesUpdatedListener(it) }
        pagesUpdatedListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This animates size changes inside the container, such as the empty-state text appearing
        // or collapsing.
        binding.container.layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)

        with(binding) {
            // List
            // Layout Managers
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3).apply {
                // The load-state footer takes a whole row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With spanCount 3, a position the adapter reports as type 1 fills all 3
                        // columns, and every other position takes 1.
                        return if (adapter.getItemViewType(position) == 1) spanCount else 1
                    }
                }
            }
            recyclerView.emptyView = textViewTitleEmpty
            // Adapters
            recyclerView.adapter = adapter
                .withLoadStateFooter(FooterLoadStateAdapter())
            // Listeners
            adapter.onItemClick = {  onMediaSelected(it)  }
            adapter.onItemLongClick = { imageView, repostMedia ->
                if (repostMedia.isVideo) {
                    // For videos, a null source is turned into an empty string by orEmpty before
                    // the intent is built.
                    startActivity(
                        VideoActivity.newIntent(
                            requireContext(),
                            repostMedia.source.orEmpty()
                        )
                    )
                } else {
                    // The viewer shows a single-item list, and each url is loaded by Glide tied to
                    // this fragment's lifecycle.
                    val viewer = StfalconImageViewer.Builder(requireContext(), listOf(repostMedia.source)) { view, url ->
                        Glide.with(this@FreeContentGridFragment).load(url).into(view)
                    }
                    viewer.withHiddenStatusBar(true)
                    // data and viewer are the same builder, so every option is applied to one
                    // object before show.
                    val data = viewer
                    data.allowZooming(true)
                    // The viewer animates open from the long-pressed thumbnail.
                    data.withTransitionFrom(imageView)
                    viewer.show(true)
                }
            }

            // For example, a page update that leaves 0 items shows the no-results text; any
            // nonzero count restores the search prompt text and hides the view.
            val pagesListener: () -> Unit = {
                if (adapter.itemCount == 0) {
                    textViewTitleEmpty.text = getString(R.string.free_stock_no_results)
                    textViewTitleEmpty.visibility = View.VISIBLE
                } else {
                    textViewTitleEmpty.text = getString(R.string.free_content_search_for)
                    textViewTitleEmpty.visibility = View.GONE
                }
            }
            pagesUpdatedListener = pagesListener
            // This is registered on every onViewCreated and paired with the removal in
            // onDestroyView, so at most one listener from this fragment is attached at a time.
            adapter.addOnPagesUpdatedListener(pagesListener)
            // Observers
            // held back until the paging state's collector (androidx.compose.material.ripple.e_2 kind 3, in no file) is in the build
            /*
            addRepeatingJob(viewLifecycleOwner, Lifecycle.State.CREATED) {
                // Paging UI state is collected in the view lifecycle scope so collection stops
                // when the view is destroyed.
                adapter.toPagingUiStateFlow(getViewLifecycleScope())
                    .collect(androidx.compose.material.ripple.e_2(3, this@with, this@FreeContentGridFragment))
            }
            */
        }
    }
}
