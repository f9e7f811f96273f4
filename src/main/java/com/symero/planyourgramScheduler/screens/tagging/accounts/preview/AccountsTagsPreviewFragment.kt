/*
 * Shows one media item with its account and collaborator tags, both as a list and, for images
 * only, as draggable markers laid over the picture. The media URL and video flag go into the
 * arguments through createInstance and are read back in onCreate. onViewCreated loads the image,
 * and only once the bitmap arrives does it start observing the activity-scoped view model's
 * combined tags. Each emission rebuilds both the list and the markers. Drags, marker taps, list
 * removals and the add buttons all write back to that view model, whose next emission redraws
 * everything, while Save and back post events or close the activity.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts.preview

import android.os.Bundle
import android.util.SizeF
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import imageutils.getDisplayedBounds
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.viewLifecycle
import com.symero.planyourgramScheduler.core.ktx.widget.DispatchingTouchListener
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.databinding.FragmentAccountsTagsPreviewBinding
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.tagging.accounts.AccountTagViewModel
import com.symero.planyourgramScheduler.screens.tagging.accounts.SaveAccountTags
import com.symero.planyourgramScheduler.screens.tagging.accounts.ShowLimitDialog
import com.symero.planyourgramScheduler.screens.tagging.shared.MediaTagView
import com.symero.planyourgramScheduler.screens.tagging.shared.model.AccountTagItem
import com.symero.planyourgramScheduler.screens.tagging.shared.model.CollaboratorTagItem
import com.symero.planyourgramScheduler.utils.MediaUtils
import base.ScreenFragment
import javax.inject.Inject
import app.tagging.accounts.TagSpacingDecoration
import app.tagging.accounts.TaggingAccountsAdapter
import app.tagging.accounts.TaggingPreviewCallbacks
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import items.PreviewAccountTagItem
import items.TitleItem
import androidx.core.content.ContextCompat
import te.DebugLog.getNavigationBarHeight
import te.DebugLog.getStatusBarHeight
import th.toRowItem
import tags.MediaTag
import tags.BaseTagItem

/**
 * A fragment that displays and manages the preview of image tags for a given account.
 *
 * It allows users to:
 * - View the image to which accounts and collaborators are tagged.
 * - Manage the tags (reposition, remove tags).
 * - Add new account or collaborator tags.
 * - Save changes or discard them.
 *
 * Implements [TaggingPreviewCallbacks] to handle interactions with the tags in the preview.
 */
class AccountsTagsPreviewFragment : ScreenFragment(R.layout.fragment_accounts_tags_preview), TaggingPreviewCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so the state is shared with whatever else that activity hosts;
     * the injected factory must be set before this is first read in onViewCreated.
     */
    val viewModel: AccountTagViewModel by activityViewModels { viewModelFactory }

    private val viewBinding by viewBindingFragment<FragmentAccountsTagsPreviewBinding>()
    private var mediaUrl: String? = null
    /**
     * Decides whether markers are drawn over the media and whether newly added tags keep a
     * position.
     */
    var isVideo: Boolean = false

    /**
     * Created with the fragment rather than the view, so it outlives each view and is detached
     * from the list in onDestroyView.
     */
    private val tagAdapter = TaggingAccountsAdapter(this)

    /**
     * Called when the fragment is first created.
     * It retrieves the media URL and type (image/video) from the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, so instances should
        // come from createInstance.
        mediaUrl = requireArguments().getString(ARG_MEDIA_URL)
        isVideo = requireArguments().getBoolean(ARG_IS_VIDEO)
    }

    /**
     * Called immediately after onCreateView() has returned, and fragment's view has been created.
     * It does the following:
     * - Loads and displays the media preview.
     * - Observes combined account and collaborator tags to update the UI.
     * - Sets up click listeners for the back, cancel, save and tag addition buttons.
     * - Handles back press navigation.
     * - Pads the root view by the status and navigation bar heights.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            ivMedia.clipToOutline = true
            progressBar.isVisible = true
            // Clears any earlier bitmap so nothing stale shows while the progress bar is up.
            ivMedia.setImageBitmap(null)
            MediaUtils.loadImageWithOptions(
                ivMedia,
                mediaUrl,
                false, 0,
                {
                    ivMedia.setImageBitmap(it)
                    tvTagAnotherAccount.isVisible = true
                    tvTagAnotherCollaborator.isVisible = true
                    // Observation starts inside the load callback because marker positions come
                    // from ivMedia's displayed bounds, which only mean something once the bitmap
                    // is set.
                    this@AccountsTagsPreviewFragment.observeInFragment(viewModel.combinedTags) {
                        tvEmptyTags.isVisible = it.isEmpty()
                        val collaboratorTags = it.filterIsInstance<CollaboratorTagItem>()
                        val accountTags = it.filterIsInstance<AccountTagItem>()
                        // For combined tags [collaborator A, account B, account C], the list
                        // becomes [Collaborators title, A, Tags title, B, C]; a heading is added
                        // only when its group is non-empty.
                        val adapterList = mutableListOf<DelegateItem>()
                        if (collaboratorTags.isNotEmpty()) {
                            adapterList.add(TitleItem(R.string.collaborators))
                        }
                        adapterList.addAll(collaboratorTags.map { item -> item.toRowItem() })
                        if (accountTags.isNotEmpty()) {
                            adapterList.add(TitleItem(R.string.tags))
                        }

                        adapterList.addAll(accountTags.map { item -> item.toRowItem() })
                        tagAdapter.submitList(adapterList.toList())
                        if (!isVideo) {
                            // Markers are rebuilt from scratch on every emission, so the old ones
                            // are removed first to avoid duplicates.
                            removeTagViews()
                            it.forEach {
                                val mediaTagView = MediaTagView(R.layout.view_account_tag, requireContext()).apply {
                                    // Binding against the displayed bounds maps the tag's
                                    // percentages onto the visible image area rather than the
                                    // whole view.
                                    bind(it, ivMedia.getDisplayedBounds())
                                    backgroundColor = ContextCompat.getColor(context, R.color.colorAccountTag)
                                    labelSize = SizeF(c_2.j(12), c_2.j(8))
                                    pointerOffset = c_2.j(4)
                                    // A drop is kept only when both percentages fall within 0 to 1
                                    // inclusive; a drag ending at xPct 1.05 is ignored and the
                                    // view model keeps the old position.
                                    dragListener = { xPct, yPct, tagItem: MediaTag ->
                                        if (xPct in 0f..1f && yPct in 0f..1f) {
                                            when (tagItem) {
                                                is AccountTagItem -> {
                                                    viewModel.updateAccountTag(tagItem.copy(xPct, yPct))
                                                }

                                                is CollaboratorTagItem -> {
                                                    viewModel.updateCollaboratorTag(tagItem.copy(xPct, yPct))
                                                }
                                            }
                                        }
                                    }
                                    // Touching a marker removes the tag by its title, with an
                                    // empty string used when the title is null.
                                    touchListener = {
                                        viewModel.removeTag(it.title ?: "")
                                    }
                                }
                                this@with.mediaLayout.addView(
                                    mediaTagView,
                                    FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                                    )
                                )
                            }
                        }
                    }
                },
                {
                    // The second callback only hides the progress bar.
                    progressBar.isVisible = false
                },
                28
            )
            // The empty-state hint differs between video and image because videos get no markers.
            tvEmptyTags.setText(if (isVideo) R.string.tap_your_video_to_tag_accounts else R.string.accounts_tags_tip_usage)
            with(rvSelectedTags) {
                adapter = tagAdapter
                addItemDecoration(TagSpacingDecoration())
            }
            // The back arrow runs the same unsaved-changes check as the system back button.
            imageViewBack.debouncedClicks(viewLifecycle) { onBackPressed() }
            // Cancel closes the activity straight away, dropping any unsaved tag changes without
            // asking.
            tvCancel.debouncedClicks(viewLifecycle) { activity?.finish() }
            textViewSave.debouncedClicks(viewLifecycle) {
                // Posts the current collaborator and account tags as a save event; the fragment
                // itself neither closes nor navigates here.
                viewModel.events.postValue(
                    SaveAccountTags(
                        viewModel.state.collaboratorTags,
                        viewModel.state.accountTags
                    )
                )
            }
            val swipeDispatchingTouchListener =
                DispatchingTouchListener(this@AccountsTagsPreviewFragment, 5)
            // Touches on the image go through a dispatching listener built with this fragment, so
            // tag interactions start from taps on the media.
            ivMedia.setOnTouchListener(swipeDispatchingTouchListener)
            tvTagAnotherAccount.debouncedClicks(viewLifecycle) {
                // A true result from the view model's limit check stops the add.
                if (viewModel.checkTagLimit()) {
                    return@debouncedClicks
                } else {
                    // New image tags start at the centre of the picture (0.5, 0.5) and can be
                    // dragged from there.
                    submitTag(AccountTagItem(0.5f, 0.5f))
                }
            }
            tvTagAnotherCollaborator.debouncedClicks(viewLifecycle) {
                // The collaborator cap is checked before the general limit. For example, with 2
                // collaborator tags and a collaboratorLimit of 1, 2 + 1 = 3 reaches
                // COLLABORATOR_TAG_COUNT, so the limit dialog event is posted and nothing is
                // added.
                if (viewModel.state.collaboratorTags.size + viewModel.state.collaboratorLimit >= COLLABORATOR_TAG_COUNT) {
                    viewModel.events.postValue(
                        ShowLimitDialog(R.string.accounts_tags_preview_dialog_limit_collaborator_reached_message)
                    )
                    return@debouncedClicks
                } else if (viewModel.checkTagLimit()) {
                    return@debouncedClicks
                }
                submitTag(CollaboratorTagItem(0.5f, 0.5f))
            }
            // The callback is tied to the view lifecycle, so it is dropped when the view is
            // destroyed and not stacked on recreation.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { onBackPressed() }
            // Top and bottom padding are replaced with the system bar heights, while the existing
            // left and right padding is kept.
            root.setPadding(
                root.paddingLeft,
                getStatusBarHeight(resources),
                root.paddingRight,
                getNavigationBarHeight(resources)
            )
        }
    }

    /** A tagged account's delete icon in the list takes its tag away. */
    override fun onRemoveItem(item: PreviewAccountTagItem) = viewModel.removeTag(item.accountName)

    /**
     * Handles the back press action from this fragment.
     * If there are unsaved changes, it shows a dialog asking the user to save or discard them.
     * Otherwise, it finishes the activity.
     */
    private fun onBackPressed() {
        // The lists are compared by equality against their initial snapshots. Moving a single tag
        // changes its position and makes them unequal, so the dialog opens.
        if (viewModel.state.initAccountTags != viewModel.state.accountTags ||
            viewModel.state.initCollaboratorTags != viewModel.state.collaboratorTags
        ) {
            RegularWarningBottomTwoOptionsDialog.newInstance(
                title = getString(R.string.schedule_back_click_dialog_title),
                description = getString(R.string.schedule_back_accounts_click_dialog_description),
                button2TextRes = R.string.schedule_back_click_dialog_discard_changes,
                button1TextRes = R.string.schedule_back_click_dialog_save
            ).apply {
                // This button posts the same save event as the Save button.
                onRedButtonCallback = {
                    viewModel.events.postValue(
                        SaveAccountTags(
                            viewModel.state.collaboratorTags,
                            viewModel.state.accountTags
                        )
                    )
                }
                // This button discards changes by finishing the activity.
                onGrayButtonCallback = {
                    activity?.finish()
                }
            }.show(childFragmentManager, "")
        } else {
            activity?.finish()
        }
    }

    /**
     * For videos, a blank tag of the same kind replaces the positioned one.
     */
    private fun submitTag(item: BaseTagItem) {
        // Image tags pass through with their centred position. For video, a default-constructed
        // tag of the same kind is searched instead.
        val tag = when {
            isVideo && item is AccountTagItem -> AccountTagItem()
            isVideo && item is CollaboratorTagItem -> CollaboratorTagItem()
            else -> item
        }
        viewModel.searchForTag(tag)
    }

    /**
     * Removes any existing `MediaTagView` children from the media layout.
     * This is called before re-rendering tags to ensure no duplicates.
     */
    private fun removeTagViews() {
        // The children are copied into a list before removal, because removing views while walking
        // the live children sequence would change it mid-iteration.
        viewBinding.mediaLayout.children.filterIsInstance<MediaTagView>().toList().forEach {
            viewBinding.mediaLayout.removeView(it)
        }
    }

    /**
     * Called when the view previously created by onCreateView has been detached from the fragment.
     * Clears references to views and listeners to prevent memory leaks.
     */
    override fun onDestroyView() {
        with(viewBinding) {
            // The adapter field outlives the view, so detaching it keeps the old RecyclerView from
            // being held after the view is gone.
            rvSelectedTags.adapter = null
            removeTagViews()
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Packs the media URL and video flag under the keys onCreate reads back.
         */
        fun createInstance(mediaUrl: String, isVideo: Boolean): AccountsTagsPreviewFragment {
            return AccountsTagsPreviewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MEDIA_URL, mediaUrl)
                    putBoolean(ARG_IS_VIDEO, isVideo)
                }
            }
        }

        const val ARG_MEDIA_URL = "media_url"
        const val ARG_IS_VIDEO = "is_video"
        /**
         * The cap that collaborator tags plus the view model's collaboratorLimit are compared
         * against before adding a collaborator.
         */
        const val COLLABORATOR_TAG_COUNT = 3
    }
}
