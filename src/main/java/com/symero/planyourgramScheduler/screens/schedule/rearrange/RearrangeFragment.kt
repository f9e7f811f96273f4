/*
 * Shows a post's media as a reorderable list beside a large preview of the selected item, and
 * saves the new order when the user leaves. Media arrive from the hosting CreatePageActivity's
 * view model. They are sorted, loaded into RearrangeAdapter, and their ids are kept as the
 * baseline order. Dragging rows goes through an ItemTouchHelper. On back, isReady compares the
 * current ids with that baseline and either leaves at once or asks RearrangeViewModel to save. The
 * sequence result then calls finishRearrange, and skipBackHandling lets the repeated back press
 * through.
 */
package com.symero.planyourgramScheduler.screens.schedule.rearrange

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.stfalcon.imageviewer.StfalconImageViewer
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import app.databinding.FragmentRearrangeBinding
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.ReorderTouchCallback
import com.symero.planyourgramScheduler.screens.schedule.videoPlayer.VideoActivity
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.widgets.PlayVideoOverlayView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.workspace.ScheduleMedia

class RearrangeFragment : ScreenState() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var mediaContainer: MediaContainer? = null

    private lateinit var viewModel: RearrangeViewModel
    private val binding: FragmentRearrangeBinding by viewBindingFragment(FragmentRearrangeBinding::bind)
    private lateinit var rearrangeAdapter: RearrangeAdapter
    /**
     * Crop/fit choice per adapter position, not per media id, so after a drag a choice stays with
     * the slot rather than the item.
     */
    private val scaleModeStates = mutableMapOf<Int, Boolean>()
    var selectedMedia: ScheduleMedia? = null
        private set
    /**
     * Ids in the order they were first loaded, used as the baseline to detect a reorder.
     */
    private var originalOrder: IntArray? = null
    /**
     * Set by finishRearrange so that the next isReady call returns false once instead of comparing
     * and saving again.
     */
    private var skipBackHandling: Boolean = false

    /**
     * Returns true when the fragment handles the back step itself. It returns false only for the
     * one call right after finishRearrange.
     */
    override fun isReady(): Boolean {
        if (skipBackHandling) {
            skipBackHandling = false
            return false
        }

        val currentOrder = IntArray(rearrangeAdapter.itemCount) { rearrangeAdapter.items[it].id }
        // If no container ever arrived, originalOrder is null and the non-null current array never
        // equals it, so this counts as changed.
        val orderChanged = !currentOrder.contentEquals(originalOrder)

        if (!orderChanged) {
            finishRearrange()
        } else {
            binding.layoutProgressbar.root.show()
            // The list is left only when sequenceLiveData fires; a missing container is saved as
            // POST.
            viewModel.saveSequence(
                currentOrder,
                mediaContainer?.containerType
                ?: ContainerType.POST,
            )
        }
        return true
    }

    private fun finishRearrange() {
        binding.layoutProgressbar.root.hide()
        skipBackHandling = true
        // Setting the flag first matters because onBackPressed consults isReady again and must not
        // restart the save.
        activity?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        activity?.let {
            if (it is CreatePageActivity) {
                ViewModelProvider(it, viewModelFactory).get(CreatePageViewModel::class.java).run {

                    // Observe media
                    containerLive.observe(this@RearrangeFragment) { container ->
                        this@RearrangeFragment.mediaContainer = container

                        val sortedRearrangeMedia = mutableListOf<ScheduleMedia>()
                        // Items are sorted by their sort field, and media without a url are
                        // dropped. A missing id falls back to this fragment's hashCode, so several
                        // id-less items would share one id.
                        this@RearrangeFragment.mediaContainer?.postMedias
                            ?.sortedWith(compareBy { it.sort })
                            ?.forEach { media ->
                                media.url?.let { url ->
                                    val item = ScheduleMedia(
                                        media.id ?: this@RearrangeFragment.hashCode(),
                                        url,
                                        media.mobileUrl,
                                        media.isVideo == true,
                                    )
                                    sortedRearrangeMedia.add(item)
                                }
                            }
                        rearrangeAdapter.items.clear()
                        rearrangeAdapter.items.addAll(sortedRearrangeMedia)
                        rearrangeAdapter.notifyDataSetChanged()
                        // The baseline is taken after every container update, so a fresh container
                        // resets what counts as a change.
                        originalOrder = IntArray(rearrangeAdapter.itemCount) { index -> rearrangeAdapter.items[index].id }
                    }

                    // Change selected media
                    selectedMediaLive.observe(this@RearrangeFragment) {
                        if (it != null) {
                            // A selection without an id is ignored.
                            it.id?.let {
                                selectMedia(it)
                            }
                        }
                    }
                }
            }
        }

        viewModel =
            ViewModelProvider(
                this@RearrangeFragment,
                viewModelFactory
            ).get(RearrangeViewModel::class.java)

        // Any emitted sequence, whatever its content, ends the screen.
        viewModel.sequenceLiveData.observe(this@RearrangeFragment) {
            finishRearrange()
        }

        // Hides the progress overlay after a save attempt and shows the message only when it is
        // non-empty.
        viewModel.saveResultLiveData.observe(this@RearrangeFragment) { result ->
            binding.layoutProgressbar.root.hide()
            if (result.isNotEmpty()) {
                Toast.makeText(requireContext(), result, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Updates the adapter's selection and redraws both the old and the new row, so the old
     * highlight clears. It then scrolls the list to the new row.
     */
    private fun selectMedia(mediaId: Int) {
        rearrangeAdapter.apply {
            val previousId = selectedId
            selectedId = mediaId
            notifyItemChanged(indexOfItemId(previousId))
            notifyItemChanged(indexOfItemId(mediaId))

            val position = indexOfItemId(mediaId)
            binding.recyclerViewImages.scrollToPosition(position)
        }
    }

    fun showImagePreview(selected: ScheduleMedia) {
        // Videos are previewed by their thumbnail when one exists, other media by their url.
        val uris = rearrangeAdapter.items.map { media ->
            if (media.isVideoRes) media.thumbUrl ?: media.url
            else media.url
        }
        // The index is the selected item's position in the current, possibly dragged, order.
        val initialIndex = rearrangeAdapter.items.indexOf(selected)

        val overlayView = PlayVideoOverlayView(requireContext())
            .apply {
                setOnPlayClick { url ->
                    startActivity(VideoActivity.newIntent(requireContext(), url))
                }
            }

        StfalconImageViewer.Builder(requireContext(), uris) { imageView, url ->
            MediaUtils.loadImage(imageView, url as String)
        }
            .withBackgroundColorResource(R.color.black)
            .withHiddenStatusBar(true)
            .allowZooming(true)
            .allowSwipeToDismiss(true)
            .withOverlayView(overlayView)
            .withStartPosition(initialIndex)
            .withTransitionFrom(binding.containerImage)
            .withImageChangeListener { position ->
                overlayView.bindMedia(rearrangeAdapter.items[position])
            }
            .show(true)

        // The change listener reports only later page switches, so the starting page's overlay is
        // bound here.
        overlayView.bindMedia(rearrangeAdapter.items[initialIndex])
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_rearrange, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rearrangeAdapter = RearrangeAdapter(requireContext()).apply {
            // The expand toggle is offered only for non-video items with both a thumbnail and a
            // non-blank url. A position seen for the first time starts in crop mode (false).
            onItemSelected = { item: ScheduleMedia, position: Int ->
                selectedMedia = item
                binding.imageViewVideo.visibility =
                    if (item.isVideoRes) View.VISIBLE else View.GONE
                binding.imageViewExpand.visibility =
                    if (!item.thumbUrl.isNullOrEmpty() && item.url.isNotBlank() && !item.isVideoRes)
                        View.VISIBLE else View.GONE

                if (!scaleModeStates.containsKey(position)) {
                    scaleModeStates[position] = false
                }

                binding.imageViewExpand.setImageResource(
                    if (scaleModeStates[position] == true) R.drawable.ic_scale_auto
                    else R.drawable.ic_scale_crop
                )
                showMedia(item, position)
            }
            // A long press starts a drag on the touched row; the drop order is read later by
            // isReady.
            onItemLongClick = {
                itemTouchHelper.startDrag(it)
            }
        }

        binding.layout
            .layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)

        binding.imageViewBack.setOnClickListener(RearrangeClickListener(this, 0))

        binding.textViewSave.setOnClickListener(RearrangeClickListener(this, 1))

        binding.recyclerViewImages.apply {
            adapter = rearrangeAdapter
            layoutManager = RearrangeLayoutManager(requireContext())
            setHasFixedSize(true)
            itemTouchHelper.attachToRecyclerView(this)
        }

        // Opens the preview of the selected media (RearrangeClickListener); offline, only once the
        // image could be had from Glide's cache (RearrangeRequestListener).
        binding.containerImage.setOnClickListener(RearrangeClickListener(this, 2))
    }

    /** The selected image could be had offline: the preview opens on the main thread. */
    fun onPreviewReady() {
        lifecycleScope.launch(Dispatchers.Main) {
            showImagePreview(selectedMedia!!)
        }
    }

    /** The selected image could not be had: the connection toast, on the main thread. */
    fun onPreviewLoadFailed() {
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(requireContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Crop mode loads the thumbnail, falling back to the url; fit mode loads the full url through
     * the cached loader. Each call re-binds the expand button to this media and position.
     */
    private fun showMedia(media: ScheduleMedia, position: Int) {
        binding.containerImage.apply {
            if (scaleModeStates[position] == true) {
                MediaUtils.loadImageCached(this, media.url)
            } else {
                MediaUtils.loadImage(this, media.thumbUrl ?: media.url)
            }
        }

        binding.imageViewExpand.setOnClickListener {
            // Toggles the stored mode for this position and reloads. For example, position 2 with
            // no entry reads as false, becomes true, shows ic_scale_auto and loads media.url via
            // loadImageCached.
            scaleModeStates[position] = !(scaleModeStates[position] ?: false)
            val isScaled = scaleModeStates[position] == true

            binding.imageViewExpand.setImageResource(
                if (isScaled) R.drawable.ic_scale_auto else R.drawable.ic_scale_crop
            )
            showMedia(media, position)
        }
    }

    /**
     * Lazy, so hashtagsListener, declared below and initialised after this property, already
     * exists when onViewCreated first touches the helper.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(hashtagsListener)
    }

    private val hashtagsListener = ReorderTouchCallback(this)

    companion object
}
