/*
 * Shows one week of scheduled media as a vertical list of days, fed from the calendar view model
 * scoped to the host activity. In onCreate it observes the loading state, copies the media
 * containers into a local list, gives each one a Calendar in the selected time zone, and pushes
 * the list to the adapter. It also observes the schedule limit status to record the user id and
 * platform. onViewCreated builds the adapter from the week's date argument and seeds it with the
 * cached containers. It then wires reel and post clicks, which launch CreatePageActivity extras
 * through the host's result launcher.
 */
package com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.week

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.databinding.FragmentWeekBinding
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivity
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivityViewModel
import com.symero.planyourgramScheduler.screens.main.ActivityResultProvider
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class WeekFragment : ScreenState() {

    override fun isReady(): Boolean = false

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays null when the host is not a CalendarActivity; then no observers are registered and
     * post clicks do nothing, because the checkIsScheduleLimit call is skipped.
     */
    private var calendarViewModel: CalendarActivityViewModel? = null

    private val binding by viewBindingFragment(FragmentWeekBinding::bind)
    private var weekAdapter: WeekDaysAdapter? = null

    // Store the current user's account info so it can be passed to intents
    private var userId: Int? = null
    private var platform: String? = null

    /**
     * Shared by the loading-state observer and onViewCreated, so data that arrives before the
     * adapter exists is still handed to it once the view is built.
     */
    private val containers = mutableListOf<MediaContainer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is CalendarActivity) {
            calendarViewModel = ViewModelProvider(
                activity as CalendarActivity,
                viewModelFactory
            )[CalendarActivityViewModel::class.java].also { model ->
                model.loadingState.observe(this) { mediaContainers ->
                    if (mediaContainers != null) {
                        // Clearing before adding replaces the previous emission instead of
                        // appending to it, so repeated emissions never duplicate entries.
                        containers.clear()
                        containers.addAll(mediaContainers)
                        // Convert scheduledFor to the selected time zone
                        containers.forEach { container ->
                            if (container.scheduledFor != null) {
                                // Shifts the instant into the zone held in selectedTitle; a
                                // container with a null scheduledFor keeps whatever
                                // scheduledForCalendar it already had.
                                val convertedDate = DateTimeUtils.convertTimeZone(
                                    container.scheduledFor,
                                    model.selectedTitle
                                )
                                val calendar = Calendar.getInstance()
                                calendar.time = convertedDate
                                container.scheduledForCalendar = calendar
                            }
                        }
                        weekAdapter?.setMediaContainers(containers)
                    }
                }

                // Observe the current user account
                model.scheduleLimitStatus.observe(this) { limitStatus ->
                    if (limitStatus != null) {
                        // Store current user's account info for use in intents
                        userId = limitStatus.id
                        platform = limitStatus.platform

                        // Update the adapter's platform when it changes
                        weekAdapter?.let { adapter ->
                            val oldPlatform = adapter.currentPlatform
                            adapter.currentPlatform = platform!!
                            // The old platform is read before assignment, so the full refresh runs
                            // only on a real change; receiving the same platform value again
                            // leaves the list untouched.
                            if (oldPlatform != platform) {
                                // Refresh the list for the new platform
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; the binding delegate attaches FragmentWeekBinding to this view
        // later through bind.
        return inflater.inflate(R.layout.fragment_week, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The week anchor is epoch milliseconds stored under DATE_LONG; when the fragment has no
        // arguments bundle at all, the current time is used.
        val dateMillis = arguments?.getLong(DATE_LONG) ?: Date().time
        val date = Date(dateMillis)
        val weekCalendar = Calendar.getInstance()
        weekCalendar.time = date

        val timeZone = calendarViewModel?.selectedTitle
        // The time zone is null when the calendar view model was never obtained.
        weekAdapter = WeekDaysAdapter(weekCalendar, timeZone)
        // Applies the platform only if the status observer has already run; otherwise that
        // observer sets it on the adapter when it fires.
        platform?.let { weekAdapter?.currentPlatform = it }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = weekAdapter
        val weekDecorator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)

        // The default divider is replaced only when the drawable resource resolves.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.layer_decorator_week)
        if (drawable != null) {
            weekDecorator.setDrawable(drawable)
        }
        binding.recyclerView.addItemDecoration(weekDecorator)

        // Set initial data (will be updated when LiveData fires)
        weekAdapter?.setMediaContainers(containers)

        // Set up click handlers
        weekAdapter?.onReelClick = { photo, containerType ->
            val activity = context as? ActivityResultProvider
            activity?.getResultLauncher()?.let { launcher ->
                val createReelIntent = CreatePageActivity.createIntent(
                    requireContext(),
                    containerType,
                    photo.id,
                    userId ?: 0,
                    platform!!
                )
                // Only the intent's extras reach the launcher. If the host is not an
                // ActivityResultProvider or has no launcher, the click is ignored. A missing
                // userId is sent as 0.
                launcher.launch(createReelIntent.extras!!)
            }
        }

        weekAdapter?.onPostClick = { containerType, selectedCalendar ->
            calendarViewModel?.checkIsScheduleLimit {
                // Runs only if checkIsScheduleLimit invokes this callback. Unlike the reel path,
                // no media id is passed, so the page opens without existing media.
                val activity = context as? ActivityResultProvider
                activity?.getResultLauncher()?.let { launcher ->
                    val createPostIntent = CreatePageActivity.createIntent(
                        requireContext(),
                        containerType,
                        null,
                        userId ?: 0,
                        platform!!
                    )
                    launcher.launch(createPostIntent.extras!!)
                }
            }
        }
    }

    companion object {
        /**
         * Argument key for the week's date in epoch milliseconds, read in onViewCreated.
         */
        const val DATE_LONG = "DATE_LONG"
    }
}
