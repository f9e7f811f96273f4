/*
 * Runs the home screen: a tabbed pager of grid pages whose set follows the selected account's
 * platform, three filter chips, a selection mode and an email-verification banner. onViewCreated
 * wires the click handlers, builds the GridPagerAdapter and subscribes to the MainViewModel shared
 * with the activity, and its observers keep the views and the local selectionActive flag in step
 * with that view model. The upload sheet callbacks hand their intents to launchers held by
 * MainActivity, so the host must be a MainActivity or the casts throw. pagerAdapter exists only
 * from onViewCreated to onDestroyView, and outside that window currentGridFragment and
 * gridFragment give null.
 */
package com.symero.planyourgramScheduler.screens.main.home

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSuccessSnackbar
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeNonNullInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.setSelectedState
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.databinding.FragmentHomeBinding
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivity
import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetDialog
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialogHost
import com.symero.planyourgramScheduler.screens.main.MainMarker
import com.symero.planyourgramScheduler.screens.main.MainMarkerFour
import com.symero.planyourgramScheduler.screens.main.MainMarkerOne
import com.symero.planyourgramScheduler.screens.main.MainMarkerTwo
import com.symero.planyourgramScheduler.screens.main.MainFragmentCallbacks
import com.symero.planyourgramScheduler.screens.main.MainViewModel
import com.symero.planyourgramScheduler.screens.main.MainActivity
import com.symero.planyourgramScheduler.screens.main.home.grid.GridFragment
import com.symero.planyourgramScheduler.screens.main.home.grid.GridPagerAdapter
import com.symero.planyourgramScheduler.screens.main.home.grid.PostGridFragment
import com.symero.planyourgramScheduler.screens.main.home.grid.ReelGridFragment
import com.symero.planyourgramScheduler.screens.main.home.grid.StoryGridFragment
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.MoveToMediaCollectionDialog
import com.symero.planyourgramScheduler.statistics.MessagingAnalyticsHelper
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import app.ui.text.ClickableTextSpan
import ui.results.DialogClickDispatcher
import androidx.core.content.ContextCompat
import org.json.JSONObject
import util.statusBarHeight

class HomeFragment : ScreenState(), MainMarkerOne, MainMarkerTwo, MainMarkerFour, MainFragmentCallbacks, HomeContainer, UploadDialogHost {



    /**
     * Must be assigned before mainViewModel is first read, because the activityViewModels delegate
     * asks this factory lazily on that first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Ends an active selection; returns whether there was one
    override fun isReady(): Boolean {
        // This branch runs only while selectionActive is true, so the write below always stores
        // false; the selectionMode observer then clears selectionActive and hides the selection
        // panel.
        return if (selectionActive) {
            mainViewModel.selectionMode.value = !selectionActive
            true
        } else {
            false
        }
    }

    // Shared with the host activity
    val mainViewModel: MainViewModel by activityViewModels { viewModelFactory }

    /**
     * Null before onViewCreated and after onDestroyView, which is why every user goes through a
     * null check or `?.`.
     */
    internal var pagerAdapter: GridPagerAdapter? = null

    /**
     * Binds to the view inflated from R.layout.fragment_home in onCreateView, so it is usable only
     * while that view exists.
     */
    val binding: FragmentHomeBinding by viewBindingFragment(FragmentHomeBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onDestroyView() {
        // Empties the page list before dropping the adapter, so the adapter no longer lists the
        // grid fragments once this view is gone.
        pagerAdapter?.pages = emptyList()
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the calendar screen or another activity
        // records the visit again.
        MessagingAnalyticsHelper.trackUserLeapAction(
            "Visit Homepage",
            requireActivity()
        )

    }

    /** The grid of the page shown, which the main screen's option panel acts on. */
    val gridFragment: GridFragment? get() = currentGridFragment()

    /** The page shown fetches its account's posts again, as its pull does (RefreshHomeOnline). */
    fun refreshHome() {
        // With no pager or adapter this does nothing; otherwise it shows the page's refresh
        // spinner first, then asks the grid's view model for a new layout.
        gridFragment?.let {
            it.binding.refreshLayout.isRefreshing = true
            it.viewModel.layoutSignal()
        }
    }

    /** The grid whose selected drafts the main screen's pin and unpin act on: the page shown. */
    fun getHomeDraftsFragment(): GridFragment? = gridFragment

    /**
     * The upload sheet's Dropbox option (the sheet of the create button, MainActivity): the Dropbox screen the
     * sheet set up imports into a new post, within the uploads the plan has left.
     */
    override fun startDropboxFiles(intent: Intent) {
        (requireActivity() as MainActivity).dropboxLauncher.launch(intent)
    }

    /** The upload sheet's free stock option: the free content screen adds the stock photos and videos picked to the grid. */
    override fun startFreeContent(intent: Intent) {
        (requireActivity() as MainActivity).freeContentLauncher.launch(intent)
    }

    /** The upload sheet's device option: the image picker the sheet configured. */
    override fun launchIntent(intent: Intent) {
        (requireActivity() as MainActivity).imagePickerLauncher.launch(intent)
    }

    /** The upload sheet's "from a collection": the media source screen, for the sheet's config. */
    override fun startMediaSource(intent: Intent) {
        (requireActivity() as MainActivity).mediaSourceLauncher.launch(intent)
    }

    /** The upload sheet's Google Drive option: the Drive screen imports into a new post, as the Dropbox one. */
    override fun startGoogleDriveFiles(intent: Intent) {
        (requireActivity() as MainActivity).googleDriveLauncher.launch(intent)
    }

    /**
     * Resolves the grid from the pager's current index into the adapter's page list; for example,
     * with the three Instagram pages and currentItem 2, it returns the ReelGridFragment.
     */
    private fun currentGridFragment(): GridFragment? {
        val adapter = pagerAdapter ?: return null
        val index = binding.viewPagerGrids.currentItem
        // The cast to GridFragment throws if the page at that index is not a GridFragment.
        return adapter.pages[index].first as GridFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Every chip restyles itself through updateFilterContainers, which also ends any
            // selection, and then stores its FilterType in instaMigrationState for the grids.
            containerAll.debouncedClicks(lifecycle) {
                updateFilterContainers(it)
                mainViewModel.instaMigrationState.value = FilterType.ALL
            }
            containerDrafts.debouncedClicks(lifecycle) {
                updateFilterContainers(it)
                MixpanelHelper.getMixpanelInstance(requireContext())
                    .track(JSONObject(), "Viewed Drafts on Grid")
                mainViewModel.instaMigrationState.value = FilterType.DRAFTS
            }
            containerScheduled.debouncedClicks(lifecycle) {
                updateFilterContainers(it)
                MixpanelHelper.getMixpanelInstance(requireContext())
                    .track(JSONObject(), "Viewed Scheduled on Grid")
                mainViewModel.instaMigrationState.value = FilterType.SCHEDULED
            }

            // Highlights All when the view is created without writing a FilterType, so the view
            // model keeps whatever filter value it already held.
            updateFilterContainers(containerAll)

            textViewUser.debouncedClicks(lifecycle) {
                // The workspace sheet goes on the parent fragment manager with an empty tag.
                TopSheetDialog().show(parentFragmentManager, "")
            }
            textViewSelect.debouncedClicks(lifecycle) {
                // Non-editors only see the role toast; the selection mode stays as it was.
                if (!mainViewModel.uiState.isEditor) {
                    MediaUtils.showInvalidRoleToast(requireContext())
                    return@debouncedClicks
                }
                // Toggles selection mode for editors only. The loggedInState observer
                // mirrors the new value into selectionActive.
                mainViewModel.selectionMode.value = !selectionActive
            }
            textViewCalendar.debouncedClicks(lifecycle) {
                startActivity(Intent(requireContext(), CalendarActivity::class.java))
            }
            textViewConnectInstagram.debouncedClicks(lifecycle) {
                // Connecting a new account works only when the host activity implements
                // MainMarker; with any other host the tap does nothing.
                val activity = activity
                if (activity is MainMarker) {
                    activity.connectNewAccount()
                }
            }
        }

        with(binding) {
            // The logo asks for the upgrade (SharedClickListener is DialogClickDispatcher, its case 19).
            layoutLogo.root.setOnClickListener(DialogClickDispatcher(this@HomeFragment, 19))

            // Clears any child views left in the pager before the tab layout and the new adapter
            // are attached.
            viewPagerGrids.removeAllViews()
            // Linked before the adapter is set; TabLayout follows adapter changes on the pager, so
            // the tabs are built from the adapter attached just below.
            tabLayout.setupWithViewPager(viewPagerGrids)
            // Keeps up to two pages on each side of the current one alive, so all three Instagram
            // grids stay created while the user swipes.
            viewPagerGrids.offscreenPageLimit = 2

            // Built on childFragmentManager, so the grid fragments are children of this fragment
            // and are destroyed with it.
            pagerAdapter = GridPagerAdapter(childFragmentManager)
            viewPagerGrids.adapter = pagerAdapter

            // The option panel acts on the grid shown, so a swipe to another grid ends the selection made on the last one.
            viewPagerGrids.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    mainViewModel.selectionMode.value = false
                }
            })

            mainViewModel.run {
                // selectionActive is written only here, and the connect button's visibility
                // depends on it, so that visibility is recomputed on every change.
                observeInFragment(selectionMode) {
                    selectionActive = it
                    binding.textViewSelect.setSelectedState(selectionActive)
                    updateInstagramConnectVisibility()
                    binding.layoutSelected.visibility = if (it) View.VISIBLE else View.GONE
                }
                observeInFragment(unreadNotificationCount) {
                    // A change in either value resets the filter to All by invoking containerAll's
                    // click handler, as if the chip were tapped.
                    binding.containerAll.callOnClick()
                }
                observeInFragment(userAlias) {
                    binding.containerAll.callOnClick()
                }
                observeInFragment(selectedBrandAlias) { state ->
                    val selectedPlatform = state.platform

                    // Rebuilds the pages only when the platform family changes. For example,
                    // LINKEDIN_PERSONAL normalizes to LINKEDIN_PAGES and causes no rebuild when
                    // the adapter already shows LINKEDIN_PAGES; any platform not listed, including
                    // null, maps to the three-page Instagram set.
                    pagerAdapter?.let { adapter ->
                        val normalized = when (selectedPlatform) {
                            "TIKTOK", "PINTEREST", "YOUTUBE", "FB", "LINKEDIN_PAGES" -> selectedPlatform
                            "LINKEDIN_PERSONAL" -> "LINKEDIN_PAGES"
                            else -> null
                        }

                        if (normalized == null) {
                            // Comparing against the adapter's current platform means a repeated
                            // emission for the same platform keeps the existing grid fragments
                            // instead of recreating them.
                            val currentPlatform = adapter.currentPlatform(adapter.pages)
                            if (currentPlatform != "IG_BUSINESS") {
                                adapter.pages = listOf(
                                    Pair(PostGridFragment("IG_BUSINESS"), ContainerType.POST),
                                    Pair(StoryGridFragment(), ContainerType.STORY),
                                    Pair(ReelGridFragment(), ContainerType.REEL)
                                )
                                // Without this call the pager and the linked tabs would keep
                                // showing the old page count.
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            val currentPlatform = adapter.currentPlatform(adapter.pages)
                            if (currentPlatform != normalized) {
                                adapter.pages = listOf(
                                    Pair(PostGridFragment(normalized), ContainerType.POST)
                                )
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }

                    // Runs after the page list update above. Platforms with a single page hide the
                    // tab indicator by setting its alpha to 0 and rename tab 0; `?.` skips any tab
                    // index that does not exist.
                    when (selectedPlatform) {
                        "TIKTOK" -> {
                            binding.tabLayout.tabSelectedIndicator.alpha = 0
                            binding.tabLayout.getTabAt(0)?.setText(R.string.button_tiktoks)
                        }

                        "PINTEREST" -> {
                            binding.tabLayout.tabSelectedIndicator.alpha = 0
                            binding.tabLayout.getTabAt(0)?.setText(R.string.button_pins)
                        }

                        "YOUTUBE" -> {
                            binding.tabLayout.tabSelectedIndicator.alpha = 0
                            binding.tabLayout.getTabAt(0)?.setText(R.string.button_shorts)
                        }

                        "LINKEDIN_PAGES", "LINKEDIN_PERSONAL" -> {
                            binding.tabLayout.tabSelectedIndicator.alpha = 0
                            binding.tabLayout.getTabAt(0)?.setText(R.string.button_linkedin_posts)
                        }

                        else -> {
                            // An alpha of 255 brings back the fully opaque indicator for the
                            // three-tab Instagram layout.
                            binding.tabLayout.tabSelectedIndicator.alpha = 255
                            binding.tabLayout.getTabAt(0)?.setText(R.string.button_posts)
                            binding.tabLayout.getTabAt(1)?.setText(R.string.button_stories)
                            binding.tabLayout.getTabAt(2)?.setText(R.string.button_reels)
                        }
                    }

                    binding.textViewUser.text =
                        AppUtils.formatHandle(state.userName, selectedPlatform)

                    updateInstagramConnectVisibility()

                    // A null avatar URL is passed on as an empty string.
                    MediaUtils.loadUserAvatar(binding.imageViewUser, state.avatarUrl ?: "")
                    // A null platformRes hides the platform badge rather than showing a stale
                    // icon.
                    when (val res = state.platformRes) {
                        null -> binding.imageViewPlatform.visibility = View.GONE
                        else -> {
                            binding.imageViewPlatform.visibility = View.VISIBLE
                            binding.imageViewPlatform.setImageResource(res)
                        }
                    }
                }
                observeInFragment(pendingTasks) {
                    // Shows the pendingTasks value as the count in the selection panel.
                    binding.tvSelected.text = it.toString()
                }

                // A verified status hides the banner and skips the rebuild, so the text from the
                // last unverified status stays set but is not visible.
                observeNonNullInFragment(downloadEvent) { status ->
                    val tvVerifyEmail = binding.tvVerifyEmail
                    tvVerifyEmail.isVisible = !status.isVerified
                    if (!status.isVerified) {
                        val resendLabelColor = ContextCompat.getColor(
                            tvVerifyEmail.context,
                            R.color.colorAccent
                        )
                        val resendLabel = if (status.isLoading) {
                            tvVerifyEmail.context.getString(R.string.resend_verification_email_loading)
                        } else {
                            tvVerifyEmail.context.getString(R.string.resend_verification_email)
                        }

                        // The message is the formatted verify text, a space and the resend label.
                        // The spans cover the label's first occurrence found by indexOf; for
                        // example, a label of 6 characters found at index 40 gives the range 40 to
                        // 46.
                        val message = tvVerifyEmail.context.getString(
                            R.string.verify_email_text,
                            status.email
                        ) + " $resendLabel"

                        val text = SpannableString(message).apply {
                            setSpan(
                                ForegroundColorSpan(resendLabelColor),
                                message.indexOf(resendLabel),
                                message.indexOf(resendLabel) + resendLabel.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }

                        // A second span on the same range makes the label tappable, and a tap asks
                        // the view model to resend the verification email; isLoading is passed
                        // along to ClickableTextSpan.
                        text.setSpan(
                            ClickableTextSpan(
                                status.isLoading,
                                {
                                    mainViewModel.resendVerificationEmail()
                                },
                                resendLabelColor
                            ),
                            message.indexOf(resendLabel),
                            message.indexOf(resendLabel) + resendLabel.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                        )

                        // Clickable spans in a TextView receive taps only when LinkMovementMethod
                        // is set.
                        tvVerifyEmail.movementMethod = LinkMovementMethod.getInstance()
                        tvVerifyEmail.text =
                            text
                    }
                }

                observeInFragment(uploadEvent) {
                    // Uses the verification-email-sent title and subtitle on each uploadEvent
                    // emission.
                    binding.root.showSuccessSnackbar(
                        R.string.success_verification_email_send_title,
                        R.string.success_verification_email_send_subtitle,
                    )
                }

                // Each non-null value registers a new ViewPagerLayoutListener for that value on
                // the pager, which runs on the pager's later layout changes.
                observeNonNullInFragment(logoutLive) { cType ->
                    binding.viewPagerGrids.addOnLayoutChangeListener(
                        ViewPagerLayoutListener(this@HomeFragment, cType)
                    )
                }
            }

            with(binding.root) {
                // Replaces only the top padding with the status bar height and keeps the other
                // three sides.
                val statusBarHeight = this@HomeFragment.resources.statusBarHeight()
                setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
            }
        }
    }

    /**
     * Ends any selection, then styles the chosen chip and resets the other two. Each chip's label
     * is its first TextView child, and a chip with no TextView child keeps its text color.
     */
    private fun updateFilterContainers(selectedContainer: View) {
        val containers = arrayOf(
            binding.containerAll,
            binding.containerDrafts,
            binding.containerScheduled
        )
        mainViewModel.selectionMode.value = false
        containers.forEach { container ->
            val isSelected = container == selectedContainer
            val text = container.children.firstOrNull { it is TextView } as? TextView
            val textColor = if (isSelected) R.color.colorPrimary else R.color.dark_gray

            text?.setTextColor(ContextCompat.getColor(requireContext(), textColor))

            val backgroundRes =
                if (isSelected) R.drawable.bg_filter_containers else R.drawable.bg_filter_containers_unselected

            container.apply {
                // The chosen chip gets elevation from c_2.j(4) and the others c_2.j(0).
                elevation = c_2.j(if (isSelected) 4 else 0)
                setBackgroundResource(backgroundRes)
            }
        }
    }

    /**
     * A local mirror of selectionMode, read by isReady, the select toggle and the connect button's
     * visibility.
     */
    private var selectionActive = false

    /**
     * Looks up the grid when the dialog finishes rather than when it opens, so the items go into
     * the collection of whatever page is shown at that moment.
     */
    fun onMoveToMediaOnHomeSelected() {
        MoveToMediaCollectionDialog().apply {
            onDoneCallback = {
                currentGridFragment()?.addToMediaCollection(it)
            }
        }.show(childFragmentManager, "")
    }

    private fun updateInstagramConnectVisibility() {
        // Shown only when uiState.isNude is true and no selection is active, so entering selection
        // mode always hides it.
        binding.textViewConnectInstagram.isVisible = mainViewModel.uiState.isNude && !selectionActive
    }
}
