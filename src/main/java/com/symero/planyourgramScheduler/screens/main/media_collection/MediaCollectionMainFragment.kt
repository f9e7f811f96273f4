/*
 * Hosts the main media-collection screen and relays state between the activity-scoped
 * MainViewModel and a child fragment that implements EllaRioMarker. LiveData observers pass plan,
 * brand and upload changes down to the child's view model. The callback methods write the selected
 * count, search state and container type back into the shared LiveData. The child is looked up
 * again on every use, so any update that arrives while no such child is attached is dropped.
 */
package com.symero.planyourgramScheduler.screens.main.media_collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.data.model.ContainerType
import app.databinding.FragmentMediaCollectionMainBinding
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetDialog
import com.symero.planyourgramScheduler.screens.main.MainActivity
import com.symero.planyourgramScheduler.screens.main.MainFragmentCallbacks
import com.symero.planyourgramScheduler.screens.main.MainScreenCallbacks
import com.symero.planyourgramScheduler.screens.main.MainViewModel
import com.symero.planyourgramScheduler.screens.main.UserViewState
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioCallbacks
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioFragment
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioMarker
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import util.statusBarHeight
import javax.inject.Inject

class MediaCollectionMainFragment : ScreenState(),
    MainFragmentCallbacks,
    EllaRioCallbacks,
    MediaCollectionItem {

    /**
     * Used by the activityViewModels factory lambda, so it must be injected before mainViewModel
     * is first read in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so MainActivity and its other fragments see the same LiveData values
     * this fragment reads and writes.
     */
    private val mainViewModel by activityViewModels<MainViewModel> { factory }

    private val binding by viewBindingFragment<FragmentMediaCollectionMainBinding>()

    /**
     * Posts the container type into logoutLive and then switches to home navigation; under a host
     * other than MainActivity only the LiveData write happens.
     */
    override fun setContainerType(containerType: ContainerType) {
        mainViewModel.logoutLive.value = containerType
        (activity as? MainActivity)?.selectHomeNavigation()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_media_collection_main,
            container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (mainViewModel) {
            // distinctUntilChanged stops equal consecutive aliases from triggering another reset
            // and refetch of the child's list.
            observeInFragment(planAlias.distinctUntilChanged()) {
                // The marker is cast to EllaRioFragment without a check, so any other
                // EllaRioMarker child would throw a ClassCastException here.
                getEllaRioFragment()?.let { fragment ->
                    (fragment as EllaRioFragment).viewModel.resetAndFetch(it)
                }
            }

            // Each emission of the selected brand redraws the header's name, avatar and platform
            // icon.
            observeInFragment(selectedBrandAlias, ::setUserData)
            observeInFragment(brandsLive) {
                getEllaRioFragment()?.let { fragment ->
                    (fragment as EllaRioFragment).viewModel.addExpandedCollectionIds(it)
                }
            }

            // A null flag counts as not uploading, because only true passes the == true check.
            observeInFragment(newUserFlag) { isUploading ->
                getEllaRioFragment()?.let { fragment ->
                    (fragment as EllaRioFragment).onUploadingChanged(isUploading == true)
                }
            }
        }

        with(binding) {
            textViewUser.launchClicks(lifecycle = viewLifecycleOwner.lifecycle) {
                // The dialog is shown on the parent's fragment manager with an empty tag.
                TopSheetDialog().show(parentFragmentManager, "")
            }

            frameLogo.launchClicks(lifecycle = viewLifecycleOwner.lifecycle) {
                // Sets the subscription-plan flag to true for whoever observes it; this fragment
                // does not read it back.
                mainViewModel.subscriptionPlanState.value = true
            }

            // Keep the header below the status bar
            containerHeader.setPadding(containerHeader.paddingLeft,
                resources.statusBarHeight(), containerHeader.paddingRight,
                containerHeader.paddingBottom)
        }
    }

    override fun setSelectionMode(active: Boolean) {
        // Selection mode is shown only by the visibility of the progress view.
        binding.progress.root.isVisible = active
    }

    override fun setSelectedCount(selectedCount: Int) {
        mainViewModel.pinnedContainers.value = selectedCount
    }

    override fun setSearchActive(active: Boolean) {
        mainViewModel.reelsContainers.value = active
    }

    override fun setDeleteEnabled(enabled: Boolean) {
        (activity as? MainScreenCallbacks)?.run {
            // When enabled, onDismiss is called, and when disabled, onRefresh is called; nothing
            // happens if the activity does not implement MainScreenCallbacks.
            if (enabled) onDismiss() else onRefresh()
        }
    }

    private fun setUserData(state: UserViewState) = with(binding) {
        textViewUser.text = AppUtils.formatHandle(state.userName, state.platform)
        MediaUtils.loadUserAvatar(imageViewUser, state.avatarUrl.orEmpty())
        // A null resource hides the platform icon but keeps the old image, while a non-null one
        // shows the icon and replaces the image.
        state.platformRes.let {
            imageViewPlatform.isVisible = it != null
            it?.let { drawable -> imageViewPlatform.setImageResource(drawable) }
        }
    }

    /** The media library it holds (the main screen's media panel acts on its selection). */
    val ellaRioFragment: EllaRioFragment? get() = getEllaRioFragment() as EllaRioFragment?

    private fun getEllaRioFragment(): EllaRioMarker? {
        // Returns the first attached child that implements EllaRioMarker, or null when there is
        // none, for example before the child transaction has run.
        return childFragmentManager.fragments
            .filterIsInstance<EllaRioMarker>()
            .firstOrNull()
    }

    override fun isReady(): Boolean {
        // If search is active (reelsContainers is true), the child's selection mode is toggled; if
        // it is false or null, the app goes to home navigation. True is returned in both cases.
        if (mainViewModel.reelsContainers.value == true) {
            getEllaRioFragment()?.let {
                (it as EllaRioFragment).viewModel.toggleSelectionMode()
            }
        } else {
            (activity as? MainActivity)?.selectHomeNavigation()
        }

        return true
    }
}
