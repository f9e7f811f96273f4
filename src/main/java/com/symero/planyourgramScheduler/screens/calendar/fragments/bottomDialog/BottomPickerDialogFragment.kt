/*
 * Shows one calendar day as a bottom sheet with a horizontal row of photos for each container
 * type: posts always, and stories and reels only when UserAccountKt.isInstagramOrNude accepts the
 * platform. newInstance packs the day into arguments, and onViewCreated reads them and builds
 * every row through initList. Tapping a photo opens the create page for that photo. Tapping add
 * first asks TokenViewModel to check the token; one observer then shows a token prompt or, after
 * the schedule limit check, opens an empty create page for the row last tapped. A change of the
 * activity's title after its first value closes the sheet.
 */
package com.symero.planyourgramScheduler.screens.calendar.fragments.bottomDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt
import com.symero.planyourgramScheduler.databinding.FragmentCalendarBottomSheetBinding
import com.symero.planyourgramScheduler.screens.calendar.CalendarPhotoAdapter
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivityViewModel
import com.symero.planyourgramScheduler.screens.main.ActivityResultProvider
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeNonNullInFragment
import com.symero.planyourgramScheduler.screens.main.MainScreenCallbacks
import com.symero.planyourgramScheduler.screens.main.TokenViewModel
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugActivityHelper
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenErrorEnumCompanion
import com.symero.planyourgramScheduler.screens.models.Photo
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity

import java.util.Date
import javax.inject.Inject

import mediafilter.filterByType
import mediafilter.scheduledOrder
import dagger.android.support.AndroidSupportInjection

class BottomPickerDialogFragment : BottomSheetDialogFragment() {

    private val binding: FragmentCalendarBottomSheetBinding by viewBindingFragment(
        FragmentCalendarBottomSheetBinding::bind
    )

    /**
     * Filled by the injection in onAttach, and both view model delegates below use it, so neither
     * may be read before then.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so selectedTitle and titleState are shared with the calendar screen, while
     * tokenViewModel belongs to this sheet alone.
     */
    private val calendarViewModel: CalendarActivityViewModel by activityViewModels { viewModelFactory }
    private val tokenViewModel: TokenViewModel by viewModels { viewModelFactory }

    /**
     * Copied from the PLATFORM argument in onViewCreated; the photo click handler reads it with
     * !!.
     */
    private var platform: String? = null
    /**
     * Written by the add click of whichever row was tapped and read later by the token observer,
     * so the create page opens for that row's type.
     */
    private var containerType: ContainerType = ContainerType.POST
    /**
     * Null until the first titleState value arrives and true afterwards, which tells the first
     * value apart from later changes.
     */
    private var timezoneLoaded: Boolean? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain themed Dialog replaces the base class's dialog; its window spans the full width,
        // wraps its content height and sits at the bottom of the screen.
        val dialog = Dialog(requireContext(), R.style.AppBottomSheetDialogTheme)

        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_calendar_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textViewTime.text = arguments?.getString("DATE_STRING")
        // Throws if PLATFORM is absent; newInstance always sets it.
        platform = arguments?.getString("PLATFORM")!!

        // True calls the host's onDismiss and false its onRefresh, but only when the activity
        // implements MainScreenCallbacks.
        tokenViewModel.tokenState.observe(viewLifecycleOwner) {
            if (requireActivity() is MainScreenCallbacks) {
                if (it) (requireActivity() as MainScreenCallbacks).onDismiss()
                else (requireActivity() as MainScreenCallbacks).onRefresh()
            }
        }

        val photos = arguments?.getParcelableArrayList<Photo>("PHOTOS")

        initList(binding.recyclerViewPosts, ContainerType.POST, photos)

        // When false, the stories and reels rows are hidden and never get an adapter, so the title
        // observer's adapter filter passes only the posts row.
        val showReels = UserAccountKt.isInstagramOrNude(platform)

        binding.recyclerViewReels.isVisible = showReels
        binding.textViewReels.isVisible = showReels

        binding.recyclerViewStories.isVisible = showReels
        binding.textViewStories.isVisible = showReels

        if (showReels) {
            initList(binding.recyclerViewStories, ContainerType.STORY, photos)
            initList(binding.recyclerViewReels, ContainerType.REEL, photos)
        }

        with(binding) {
            // distinctUntilChanged stops a repeated equal title from counting as a change and
            // closing the sheet.
            calendarViewModel.titleState.distinctUntilChanged().observe(this@BottomPickerDialogFragment) {
                // The first value fills the lists; any later change closes the picker
                if (timezoneLoaded == true) {
                    dismiss()
                }
                timezoneLoaded = true

                // Each row that has an adapter gets the new title as its platform and is fully
                // redrawn.
                listOf(recyclerViewPosts, recyclerViewStories, recyclerViewReels)
                    .filter { it.adapter is CalendarPhotoAdapter }
                    .forEach { recyclerView ->
                        (recyclerView.adapter as CalendarPhotoAdapter).apply {
                            platform = it
                            notifyDataSetChanged()
                        }
                    }
            }
        }
    }

    private fun initList(
        recyclerView: RecyclerView,
        containerType: ContainerType,
        photos: ArrayList<Photo>?
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val adapter = CalendarPhotoAdapter(containerType)
        // Starts from the title already selected; titleState updates it later.
        adapter.platform = calendarViewModel.selectedTitle
        adapter.notifyDataSetChanged()
        recyclerView.adapter = adapter

        // Keeps only this row's container type, sorted by scheduledOrder, and the result replaces
        // the adapter's list.
        photos.filterByType(containerType).apply {
            adapter.photos = sortedWith(scheduledOrder)
            adapter.notifyDataSetChanged()
        }

        // Passes the photo id so the create page edits that photo; the host receives the intent's
        // extras bundle rather than the intent, and the account id falls back to 0. The sheet
        // closes even when the host has no launcher.
        adapter.onPhotoClick = { photo ->
            (context as? ActivityResultProvider)?.resultLauncher?.let {
                it.launch(
                    CreatePageActivity.createIntent(
                        requireContext(),
                        containerType,
                        photo.id,
                        arguments?.getInt("ACCOUNT_ID") ?: 0,
                        platform!!
                    )
                        .extras!!
                )
            }
            dismiss()
        }

        // Registered only with the posts list, which is always shown, so one observer reacts to
        // each token result; it reads the shared containerType field.
        if (containerType == ContainerType.POST)
        // A non-null resolveTokenError result shows a prompt; otherwise the schedule limit check
        // runs, and its callback opens a create page with no photo id for the stored containerType
        // field rather than this row's parameter.
        observeNonNullInFragment(tokenViewModel.tokenHelper) { tokenHelper ->
            TokenErrorEnumCompanion.resolveTokenError(tokenHelper, platform)?.let {
                TokenDebugActivityHelper.showPrompt(it, requireActivity())
            } ?: calendarViewModel.checkIsScheduleLimit {
                (context as? ActivityResultProvider)?.resultLauncher?.let {
                    it.launch(
                        CreatePageActivity.createIntent(
                            requireContext(),
                            this.containerType,
                            null,
                            arguments?.getInt("ACCOUNT_ID") ?: 0,
                            arguments?.getString("PLATFORM")!!
                        )
                            .extras!!
                    )
                }
                // Inside the limit callback, so the sheet stays open while a token prompt is shown
                // or when the callback is not run.
                dismiss()
            }
        }

        // The type is stored before the check because the observer reads it only once the token
        // result arrives.
        adapter.onAddClick = {
            this.containerType = containerType
            tokenViewModel.checkTokenValidity()
        }
    }

    companion object {
        /** The picker of one day: its photos, its date as text and as time, and the account and platform it schedules for. */
        fun newInstance(photos: List<Photo>, dateString: String, date: Date, accountId: Int, platform: String) =
            BottomPickerDialogFragment().apply {
                // The photos are copied into an ArrayList so the bundle can hold them as a
                // parcelable list; these keys must match the ones onViewCreated and the click
                // handlers read.
                arguments = bundleOf(
                    "PHOTOS" to ArrayList(photos), "DATE_STRING" to dateString, "DATE_LONG" to date.time,
                    "ACCOUNT_ID" to accountId, "PLATFORM" to platform
                )
            }
    }
}
