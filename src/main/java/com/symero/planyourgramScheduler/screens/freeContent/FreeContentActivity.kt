/*
 * Hosts a picker for free stock photos and videos across the grids of a view pager, and hands the
 * chosen medias' captions back as the activity result. onCreate reads the opener's extras, builds
 * the view model from viewModelFactory, which must be set beforehand, and wires observers. Each
 * selection stream toggles a media in its grid's stack and in selectedMedias, then updateAddButton
 * refreshes the add label. A gridChanges event drops one grid's selections, and the result,
 * warning and limit events end the screen. currentGrid drives the tab highlight and, in
 * QueryTextSubmitAction, the source a search goes to.
 */
package com.symero.planyourgramScheduler.screens.freeContent

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.widget.DispatchingTouchListener
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia
import com.symero.planyourgramScheduler.data.model.ContainerTypeKt.typeFromString
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.databinding.ActivityFreeContentBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadLimitationViewModel
import com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsPhotosFragment
import com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsVideosFragment
import com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayPhotosFragment
import com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayVideosFragment
import com.symero.planyourgramScheduler.utils.MediaUtils
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import toast.ToastUtils
import util.navigationBarHeight
import util.statusBarHeight

class FreeContentActivity : BaseActivity() {
    val binding by viewBinding(ActivityFreeContentBinding::bind)
    /**
     * Collects the result extras; the result and warning observers both add to this one bundle
     * before calling setResult.
     */
    private val resultIntentBundle: Bundle by lazy { Bundle() }

    /**
     * The grid fragment on the visible page, cast to ScreenState; it is null until onCreate sets
     * it, and updateTabUnderlines does nothing while it is null.
     */
    @JvmField var currentGrid: ScreenState? = null

    lateinit var containerType: ContainerType

    lateinit var accountPlatform: String

    lateinit var viewModel: FreeContentViewModel

    @JvmField var collectionId: String? = null

    /**
     * The last query submitted for each grid, keyed by the grid fragment itself;
     * QueryTextSubmitAction fills it.
     */
    @JvmField val searchQueries: HashMap<ScreenState, String> = hashMapOf()
    /**
     * All selections across the four grids, in the order they were picked; the caption result is
     * built from this list, not from the per-grid stacks.
     */
    @JvmField val selectedMedias: ArrayList<FreeMedia> = arrayListOf()

    // stack of selected photo medias
    @JvmField val pexelsPhotos: ArrayList<FreeMedia> = arrayListOf()

    // stack of selected video medias
    @JvmField val pexelsVideos: ArrayList<FreeMedia> = arrayListOf()

    // stack of selected photo medias
    @JvmField val pixabayPhotos: ArrayList<FreeMedia> = arrayListOf()

    // stack of selected video medias
    @JvmField val pixabayVideos: ArrayList<FreeMedia> = arrayListOf()

    /**
     * Must be assigned before onCreate reaches the view model lookup and before
     * uploadLimitationViewModel is first read, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var fromPage: String
    @JvmField var containerId: Int = -1
    /**
     * -1 means there is no cap on how many medias may be added; updateAddButton checks for it.
     */
    @JvmField var totalCount: Int = -1
    /**
     * Stays Integer.MAX_VALUE when the opener passes no limit.
     */
    @JvmField var videoScheduledLimit: Int = Integer.MAX_VALUE
    /**
     * Set by the filter in onCreate; it turns false only for VIDEOS.
     */
    @JvmField var showsPhotos = true

    @JvmField var nude = false

    @JvmField var lastSearchCaption = ""

    @JvmField var user: User? = null
    /**
     * Updated by QueryTextSubmitAction together with searchQueries.
     */
    @JvmField var lastQuery = ""
    @JvmField var mediaFilterParams: MediaFilterParams? = null
    @JvmField var placeholderTargetId: String? = null

    val uploadLimitationViewModel: UploadLimitationViewModel by viewModels { viewModelFactory }

    /**
     * Sum of the four per-grid stacks; for example, 2 Pexels photos plus 1 Pixabay video gives 3.
     */
    val selectedCount: Int
        get() = pexelsPhotos.size + pixabayPhotos.size + pexelsVideos.size + pixabayVideos.size

    /**
     * TOTAL_COUNT is sent as -1 when totalCount is null, the no-cap value that onCreate and
     * updateAddButton use.
     */
    companion object {
        /** The screen's extras as its opener gives them (the upload sheet's option; onCreate reads them). */
        fun createIntent(
            context: android.content.Context, isNude: Boolean, containerId: Int, containerType: String,
            accountPlatform: String, totalCount: Int?, reelFilterParams: MediaFilterParams, collectionId: String?,
            placeholderTargetId: String?, videoScheduledLimitCount: Int, page: String
        ): Intent = Intent(context, FreeContentActivity::class.java)
            .putExtra("EXTRA_NUDE", isNude).putExtra("CONTAINER_ID", containerId)
            .putExtra("EXTRA_CONTAINER_TYPE", containerType).putExtra("EXTRA_ACCOUNT_PLATFORM", accountPlatform)
            .putExtra("TOTAL_COUNT", totalCount ?: -1).putExtra("REEL_FILTER_PARAMS", reelFilterParams.name)
            .putExtra("COLLECTION_ID", collectionId).putExtra("EXTRA_PLACEHOLDER_TARGET_ID", placeholderTargetId)
            .putExtra("EXTRA_VIDEO_SCHEDULED_LIMIT_COUNT", videoScheduledLimitCount).putExtra("EXTRA_PAGE", page)
    }

    /**
     * Adding stays enabled while more may be picked: with totalCount 5 and 4 selected it is on,
     * and at 5 it turns off and the label ends in (5/5). With totalCount -1 it is always on and
     * the label shows only the count.
     */
    private fun updateAddButton() {
        if (totalCount == -1) {
            viewModel.addButtonEnabled.value = true
        } else {
            viewModel.addButtonEnabled.value = totalCount > selectedCount
        }

        // At zero selections the label is hidden but keeps its layout space, since it is INVISIBLE
        // rather than GONE.
        if (selectedCount == 0) {
            binding.textViewAdd.visibility = View.INVISIBLE
        } else {
            binding.textViewAdd.visibility = View.VISIBLE
        }

        val text = if (totalCount == -1) {
            "${getString(R.string.add)} ($selectedCount)"
        } else {
            "${getString(R.string.add)} ($selectedCount/$totalCount)"
        }

        binding.textViewAdd.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Saved state is not passed up, so the screen is set up from the intent extras alone on
        // every creation.
        super.onCreate(null)
        setContentView(R.layout.activity_free_content)

        fromPage = intent.getStringExtra("EXTRA_PAGE").orEmpty()
        videoScheduledLimit = intent.getIntExtra("EXTRA_VIDEO_SCHEDULED_LIMIT_COUNT", Integer.MAX_VALUE)
        // Without the extra, nude keeps its false default.
        nude = intent.getBooleanExtra("EXTRA_NUDE", nude)
        containerId = intent.getIntExtra("CONTAINER_ID", -1)
        // A missing container type reaches typeFromString as an empty string.
        containerType = typeFromString(intent.getStringExtra("EXTRA_CONTAINER_TYPE").orEmpty())
        // The account platform extra is required; if it is missing, this line throws.
        accountPlatform = intent.getStringExtra("EXTRA_ACCOUNT_PLATFORM")!!
        totalCount = intent.getIntExtra("TOTAL_COUNT", -1)
        // The filter travels as the enum's name; with no extra it stays null, and the else branch
        // below checks the photos radio.
        mediaFilterParams = intent.getStringExtra("REEL_FILTER_PARAMS")?.let {
            MediaFilterParams.valueOf(it)
        }
        collectionId = intent.extras?.getString("COLLECTION_ID")
        placeholderTargetId = intent.extras?.getString("EXTRA_PLACEHOLDER_TARGET_ID")

        // viewModelFactory must already be set here; the same factory also serves
        // uploadLimitationViewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FreeContentViewModel::class.java)
        viewModel.setSearchQuery(fromPage)
        viewModel.userLiveData.observe(this) {
            this.user = it
        }

        // Each emission toggles one media. The first emission of media A adds it to pexelsPhotos
        // and selectedMedias (count 1); a second emission of an equal A removes it from both
        // (count 0). The other three observers follow the same rule for their own stacks.
        viewModel.pexelsPhotoSelections.observe(this) {
            if (pexelsPhotos.remove(it)) {
                selectedMedias.remove(it)
            } else {
                selectedMedias.add(it)
                pexelsPhotos.add(it)
            }
            updateAddButton()
        }

        viewModel.pixabayPhotoSelections.observe(this) {
            if (pixabayPhotos.remove(it)) {
                selectedMedias.remove(it)
            } else {
                selectedMedias.add(it)
                pixabayPhotos.add(it)
            }
            updateAddButton()
        }

        viewModel.pexelsVideoSelections.observe(this) {
            if (pexelsVideos.remove(it)) {
                selectedMedias.remove(it)
            } else {
                selectedMedias.add(it)
                pexelsVideos.add(it)
            }
            updateAddButton()
        }

        viewModel.pixabayVideoSelections.observe(this) {
            if (pixabayVideos.remove(it)) {
                selectedMedias.remove(it)
            } else {
                selectedMedias.add(it)
                pixabayVideos.add(it)
            }
            updateAddButton()
        }

        // Clears the selections of one grid, given as its fragment; any other value is ignored.
        // For each media in that grid's stack, the first selectedMedias entry with the same source
        // is removed. So with pexelsPhotos [A, B], both A and B leave selectedMedias, while picks
        // from the other three grids stay.
        viewModel.gridChanges.observe(this) { changedGrid ->
            val selectedList = when (changedGrid) {
                is PixabayPhotosFragment -> pixabayPhotos
                is PexelsPhotosFragment -> pexelsPhotos
                is PixabayVideosFragment -> pixabayVideos
                is PexelsVideosFragment -> pexelsVideos
                else -> return@observe
            }
            selectedList.forEach { selected ->
                selectedMedias.firstOrNull { media -> media.source == selected.source }?.let {
                    selectedMedias.remove(it)
                }
            }
            selectedList.clear()
            updateAddButton()
        }

        // Builds the result from selectedMedias. CAPTION joins the first line of each caption;
        // POSTFIX is the last line of the first media's caption. With captions Sunset/credit one
        // and Hills/credit two, CAPTION is Sunset and Hills on two lines and POSTFIX is credit
        // one. A one-line caption serves as both.
        viewModel.actionResultLiveData.observe(this) { shouldReview ->
            if (selectedMedias.isNotEmpty()) {
                val posFix = selectedMedias.first().caption?.split("\r\n", "\n", "\r")?.last()
                val caption = selectedMedias.joinToString("\n") { it.caption?.split("\r\n", "\n", "\r")?.first().toString() }
                resultIntentBundle.putString("CAPTION", caption)
                resultIntentBundle.putString("POSTFIX", posFix)
                resultIntentBundle.putBoolean("EXTRA_HAS_UPLOADED_MEDIAS", true)
            }
            // The emitted value must be a Boolean for this cast; SHOULD_REVIEW is set even when
            // nothing was selected.
            resultIntentBundle.putBoolean("SHOULD_REVIEW", shouldReview as Boolean)
            setResult(RESULT_OK, Intent().putExtras(resultIntentBundle))
            finish()
        }

        // Any error hides the progress overlay; only messages longer than one character after
        // trimming reach a toast, so blank ones stay silent.
        viewModel.errorMessage.observe(this) {
            lifecycleScope.launch {
                binding.layoutProgressbar.rootView.hide()
            }
            if (it.trim().length > 1) {
                ToastUtils.show(applicationContext, it)
            }
        }

        // Ends the screen with RESULT_OK, carrying the carousel warning flag along with any extras
        // the bundle already holds.
        viewModel.pagerEventsLiveData.observe(this) {
            resultIntentBundle.putBoolean("EXTRA_HAS_VIDEO_IN_CAROUSEL_WARNING", true)
            setResult(RESULT_OK, Intent().putExtras(resultIntentBundle))
            finish()
        }
        // The emitted value must be an Int; it goes to the upload limit dialog with the user's
        // subscription type, and the lambda passed to the dialog closes the screen.
        viewModel.statsLiveData.observe(this) {
            MediaUtils.showVideoUploadLimitDialog(this, it as Int, uploadLimitationViewModel.subscriptionType(), supportFragmentManager) {
                finish()
            }
        }
        // A picked video longer than the plan allows: the limit (in ms) is posted, the limit dialog shown.
        viewModel.postMediaResult.observe(this) {
            MediaUtils.showVideoLimitDialog(this, it as Long, uploadLimitationViewModel.subscriptionType(), supportFragmentManager) {
                finish()
            }
        }

        // held back until observeViewState and dv.b_2 (in no file) are in the build
        /*
        observeViewState {
            dv.b_2.c()
        }
        */

        with(binding) {
            // imageViewBack and textViewAdd share FreeContentClickHandler and are told apart by
            // the number passed, 0 or 1.
            imageViewBack.setOnClickListener(FreeContentClickHandler(this@FreeContentActivity, 0))

            // Both tab titles share SwipeToggleClickListener and are told apart by the index 0 or
            // 1.
            textViewPexels.setOnClickListener(SwipeToggleClickListener(this, this@FreeContentActivity, 0))

            textViewPixabay.setOnClickListener(SwipeToggleClickListener(this, this@FreeContentActivity, 1))

            textViewAdd.visibility = View.INVISIBLE
            textViewAdd.setOnClickListener(FreeContentClickHandler(this@FreeContentActivity, 1))

            viewTouchCatcher.setOnTouchListener(DispatchingTouchListener(this@FreeContentActivity, 3))

            // On first creation currentGrid is still null, so this call returns at once; the
            // second call, after currentGrid is set, does the highlighting.
            updateTabUnderlines()
            val adapter = FreeContentPagerAdapter(supportFragmentManager)
            viewPagerGrids.adapter = adapter
            // Keeps up to four pages on each side of the visible one, so off-screen grid fragments
            // are kept rather than destroyed on swipes.
            viewPagerGrids.offscreenPageLimit = 4
            viewPagerGrids.addOnPageChangeListener(PageSwipeListener(this, this@FreeContentActivity, adapter))

            searchView.setOnQueryTextListener(SearchQueryListener(this@FreeContentActivity))

            // a fixed media type locks the other radio button and hides the switch
            when (mediaFilterParams) {
                MediaFilterParams.PHOTOS -> {
                    radioVideos.isEnabled = false
                    radioPhotos.isChecked = true
                    showsPhotos = true
                    viewPagerGrids.currentItem = 0
                    radioGroup.visibility = View.GONE
                }
                MediaFilterParams.VIDEOS -> {
                    radioPhotos.isEnabled = false
                    radioVideos.isChecked = true
                    showsPhotos = false
                    viewPagerGrids.currentItem = 2
                    radioGroup.visibility = View.GONE
                }
                else -> radioPhotos.isChecked = true
            }

            // Reads the fragment behind the page chosen above; the cast throws if that fragment is
            // not a ScreenState.
            currentGrid = adapter.fragments[viewPagerGrids.currentItem] as ScreenState
            // The listeners are attached only after the initial check above, so that check does
            // not fire them.
            radioPhotos.setOnCheckedChangeListener(CheckedChangeHandler(0, this@FreeContentActivity, this))
            radioVideos.setOnCheckedChangeListener(CheckedChangeHandler(1, this@FreeContentActivity, this))
            updateTabUnderlines()
        }

        // Edge-to-edge drawing puts content under the system bars, so the root gets the status bar
        // height on top and the navigation bar height below, keeping its own side padding.
        val constraintParent = binding.constraintParent
        constraintParent.setPadding(
            constraintParent.paddingLeft,
            resources.statusBarHeight(),
            constraintParent.paddingRight,
            resources.navigationBarHeight()
        )

        // Reading uploadLimitationViewModel here creates it through viewModelFactory and makes it
        // receive the activity's lifecycle events.
        lifecycle.addObserver(uploadLimitationViewModel)
    }

    /**
     * Highlights the tab that owns currentGrid. Both Pexels grids map to textViewPexels, both
     * Pixabay grids to textViewPixabay, and any other ScreenState falls back to textViewPexels.
     */
    fun updateTabUnderlines() {
        with(binding) {
            if (currentGrid == null) return

            val currentUnderline = when (currentGrid) {
                is PexelsPhotosFragment -> textViewPexels
                is PexelsVideosFragment -> textViewPexels
                is PixabayPhotosFragment -> textViewPixabay
                is PixabayVideosFragment -> textViewPixabay
                else -> textViewPexels
            }

            // Only the tab not chosen is reset to zero underline width and the deselected colour;
            // the chosen tab then gets the primary colour and a 2f underline.
            if (currentUnderline != textViewPexels) {
                textViewPexels.underlineWidth = 0f
                textViewPexels.setTextColor(ContextCompat.getColor(this@FreeContentActivity, R.color.color_title_deselected))
            }

            if (currentUnderline != textViewPixabay) {
                textViewPixabay.underlineWidth = 0f
                textViewPixabay.setTextColor(ContextCompat.getColor(this@FreeContentActivity, R.color.color_title_deselected))
            }

            currentUnderline.setTextColor(ContextCompat.getColor(this@FreeContentActivity, R.color.colorPrimary))
            currentUnderline.underlineWidth = 2f
        }
    }

    /**
     * Values are sent by name in the REEL_FILTER_PARAMS extra and read back with valueOf, which
     * throws on an unknown name; ALL leaves both radio buttons enabled.
     */
    enum class MediaFilterParams {
        VIDEOS, PHOTOS, ALL
    }
}
