/*
 * A full-screen dialog for picking the date and time at which a container is scheduled. The chosen
 * instant lives in selectedDate: the month calendar, the wheel picker and two horizontal lists of
 * suggested times all write to it and then call updateCalendarDate, which pushes it back into both
 * pickers. Date strings from the view models are turned into Dates through the brand time zone
 * held by the activity-scoped CreatePageViewModel. The containers already scheduled in
 * gridContainerType's grid are drawn on the calendar as three event lists, one each for posts,
 * stories and reels.
 */
package com.symero.planyourgramScheduler.screens.schedule.calendarFragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isLinkedin
import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.databinding.FragmentScheduleCalendarBinding
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import base.BaseFragment
import dialogs.setupFullScreen
import util.navigationBarHeight
import util.statusBarHeight
import extensions.intOrZero
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class CalendarCreatePageFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, while createPageViewModel below is scoped to the activity, so its
     * state is shared with the screen that opened this dialog.
     */
    val viewModel: CalendarFragmentViewModel by viewModels {
        viewModelFactory
    }

    val createPageViewModel: CreatePageViewModel by activityViewModels {
        viewModelFactory
    }

    private val binding by viewBinding(FragmentScheduleCalendarBinding::bind)

    /**
     * Holds the current instant only until onViewCreated replaces it with the container's time or
     * the default one.
     */
    @JvmField
    var selectedDate: Date = Date()
    private var bestTimeAdapter: TimeSlotAdapter? = null
    private var followersAdapter: TimeSlotAdapter? = null
    /**
     * Null until tiktokCreatorLive emits for the first time, then true.
     */
    private var hasSelectedDate: Boolean? = null

    /**
     * Requires the argument set by createInstance; if it is missing, the non-null cast fails on
     * first access.
     */
    val containerType: ContainerType by lazy {
        arguments?.getSerializable("containerType") as ContainerType
    }

    private val gridContainerType: ContainerType by lazy {
        arguments?.getSerializable("gridContainerType") as ContainerType
    }

    private val platformType: String? by lazy {
        arguments?.getString("platformType")
    }

    /**
     * Posting to each view's queue applies the selection on a later pass of the main thread, after
     * the view can handle it, and keeps both pickers showing the same instant.
     */
    private fun updateCalendarDate() {
        val calendarDate = Calendar.getInstance()
        calendarDate.time = selectedDate
        binding.wheelDayPicker.post{
            binding.wheelDayPicker.selectDate(calendarDate)}
        binding.calendarView.post { binding.calendarView.setCurrentDate(selectedDate) }

    }

    /**
     * brandTimezone may be null (see the fallback for the label below); the same zone is used for
     * every string parsed on this screen.
     */
    private fun parseDate(dateString: String): Date {
        val tz = createPageViewModel.state.brandTimezone
        val instance = DateTimeUtils.convertTimeZone(dateString, tz)

        return instance
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.FullScreenDialogWithSlideAnimation)
        dialog.setupFullScreen()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_schedule_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The integer codes 0, 1 and 2 tell the shared listener class whether back, save or
        // unschedule was tapped.
        binding.imageViewBack.setOnClickListener(CalendarDialogClickListener(this, 0))

        binding.calendarView.setOnDateChangedListener { widget, date, selected  ->
            selectedDate = date.toDate()
            println(
                "date" +
                        selectedDate
            )
            updateCalendarDate()
        }

        binding.wheelDayPicker.addOnDateChangedListener(
            CalendarFragmentRef(this)

        )
        binding.textViewSave.setOnClickListener(CalendarDialogClickListener(this, 1))
        binding.textViewUnschedule.setOnClickListener(CalendarDialogClickListener(this, 2))
        binding.recyclerViewBestTime.layoutManager =
             LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Tapping a suggested time replaces the whole selected instant, date and time together.
        bestTimeAdapter = TimeSlotAdapter { date ->
            selectedDate = date
            updateCalendarDate()

        }
        binding.recyclerViewBestTime.adapter = bestTimeAdapter

        binding.recyclerViewFollowers.layoutManager =
             LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        followersAdapter = TimeSlotAdapter { date ->
            selectedDate = date
            updateCalendarDate()
        }
        binding.recyclerViewFollowers.adapter = followersAdapter


        // Without a scheduled time, default to one hour from now in the selected time zone
        selectedDate =
            if (createPageViewModel.state.updatedContainer?.scheduledFor != null && createPageViewModel.state.updatedContainer != null) {
                val parseDate = parseDate(createPageViewModel.state.updatedContainer?.scheduledFor!!)
                parseDate
            } else {
                Date(DateTimeUtils.parseNowInZone(createPageViewModel.state.brandTimezone).time + 1 * 60 * 60 * 1000)
            }

        updateCalendarDate()

        // Shows the brand zone id, or the device's default zone id when none is set.
        binding.tvLocalTimezone.text = getString(
            R.string.timezone_brand,
            createPageViewModel.state.brandTimezone ?: Calendar.getInstance().timeZone.id,
        )

        viewModel.loadScheduledContainers(gridContainerType)

        // Suggestions are requested only for non-story containers on platforms other than TikTok,
        // Pinterest, YouTube and LinkedIn; for any other case all six suggestion views are hidden.
        // A null platformType passes the three string comparisons.
        if (containerType != ContainerType.STORY && platformType != "TIKTOK" && platformType != "PINTEREST" && platformType != "YOUTUBE" && !isLinkedin(platformType)) {
            val userId = createPageViewModel.state.userId
            val intValue = userId.intOrZero()
            viewModel.loadFollowersMostOnline(intValue, containerType)
            viewModel.loadBestTimeToPost(intValue, containerType)
        } else{
            binding.textViewBestTime.hide()
            binding.recyclerViewFollowers.hide()
            binding.textViewNoBestTime.hide()
            binding.textViewNoFollowers.hide()
            binding.textViewFollowers.hide()
            binding.recyclerViewBestTime.hide()
        }


        // The first value only marks the start; any later value closes the dialog
        createPageViewModel.tiktokCreatorLive.distinctUntilChanged().observe(this, Observer {
            if (hasSelectedDate == true) dismiss()
            hasSelectedDate = true
        })

        // The adapter's list is replaced as a whole and redrawn. The empty-state text is hidden
        // only when dates is non-null; a null result leaves visibility as it was.
        viewModel.followersMostOnline.observe( this, Observer { data ->
            data?.dates?.let { dates ->
                followersAdapter?.apply {
                    this.dates = dates.map { postTime ->
                        parseDate(postTime)
                    }
                    notifyDataSetChanged()
                }
                binding.textViewNoFollowers.hide()
                binding.recyclerViewFollowers.show()
            }
        })

        viewModel.bestTimeToPost.observe( this, Observer { data ->
            data?.dates?.let { dates ->
                bestTimeAdapter?.apply {
                    this.dates = dates.map { parseDate(it) }
                    notifyDataSetChanged()
                }
                binding.textViewNoBestTime.hide()
                binding.recyclerViewBestTime.show()
            }
        })

        viewModel.errorMessage.observe( this, Observer { error ->
            Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
        })

        // The emitted account is not read; each emission only re-applies the TikTok rule for the
        // time picker.
        viewModel.activeUserAccount.observe( this, Observer { account ->
            binding.timeContainer.visibility = if (platformType == "TIKTOK") View.GONE else View.VISIBLE
        })

        // Each container with a scheduledFor gets a Calendar that is stored back on the container
        // and added to the list for its type. Other types keep the stored Calendar but add no
        // event. For example, two posts and one reel give list sizes 2, 0 and 1.
        observeInFragment(viewModel.scheduledContainers) { containers ->
            val events1 = mutableListOf<Calendar>()
            val events2 = mutableListOf<Calendar>()
            val events3 = mutableListOf<Calendar>()

            containers.forEach { container ->
                container.scheduledFor?.let { scheduledFor ->
                    val date = parseDate(scheduledFor)
                    Calendar.getInstance().apply {
                            time = date
                            container.scheduledForCalendar = this
                            when (container.containerType) {
                                ContainerType.POST -> events1.add(this)
                                ContainerType.STORY -> events2.add(this)
                                ContainerType.REEL -> events3.add(this)

                                else -> {} }
                    }

                }
            }

            // Called on every emission, so the calendar marks are replaced each time the list
            // changes.
            binding.calendarView.setEvents(events1, events2, events3)

        }
        binding.layoutContent.apply {
            // Keeps the existing left and right padding and sets the top and bottom to the status
            // bar and navigation bar heights.
            setPadding(paddingLeft, this@CalendarCreatePageFragment.resources.statusBarHeight(), paddingRight, this@CalendarCreatePageFragment.resources.navigationBarHeight())
        }



    }

    companion object {
        /** The page for a container of the given type, shown in the grid of gridContainerType, on platformType's account. */
        fun createInstance(containerType: ContainerType, gridContainerType: ContainerType, platformType: String?) =
            CalendarCreatePageFragment().apply {
                // These keys must match the ones read by the lazy properties.
                arguments = bundleOf("containerType" to containerType, "gridContainerType" to gridContainerType, "platformType" to platformType)
            }
    }
}
