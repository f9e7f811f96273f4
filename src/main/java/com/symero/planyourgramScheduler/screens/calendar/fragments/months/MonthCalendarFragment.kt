/*
 * Shows a month calendar marked with the dates of scheduled posts, stories and reels, plus a
 * legend naming the current platform. When the host is a CalendarActivity, onCreate obtains the
 * activity-scoped CalendarActivityViewModel and observes three of its streams. Container lists are
 * split by type into calendar dates for the calendar view. The account's platform picks the legend
 * text and shows or hides the reels and stories legend. The time zone sets the calendar's current
 * date and zone. onViewCreated forwards tapped dates back to the same view model. That view model
 * is stored in calendarViewModel only at the end of onCreate.
 */
package com.symero.planyourgramScheduler.screens.calendar.fragments.months

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.viewbinding.ViewBindings

import com.calendarPicker.materialcalendarview.CalendarDay
import com.calendarPicker.materialcalendarview.MaterialCalendarView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivity
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivityViewModel
import com.symero.planyourgramScheduler.utils.DateTimeUtils

import app.databinding.FragmentCalendarMonthBinding

import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

class MonthCalendarFragment : ScreenState() {

    /**
     * Must be injected before onCreate runs, because onCreate reads it to build the view model
     * provider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Same lookup chain as in the adapter: missingId is updated before each lookup, so the thrown
     * message names the first absent view. The binding is only built when all seven children are
     * found.
     */
    val binding: FragmentCalendarMonthBinding by viewBindingFragment { view ->
        var missingId = R.id.calendar_view
        val calendarView = ViewBindings.findChildViewById<View>(view, R.id.calendar_view) as MaterialCalendarView?
        if (calendarView != null) {
            missingId = R.id.tvPlatform
            val tvPlatform = ViewBindings.findChildViewById<View>(view, R.id.tvPlatform) as TextView?
            if (tvPlatform != null) {
                missingId = R.id.tvReels
                val tvReels = ViewBindings.findChildViewById<View>(view, R.id.tvReels) as TextView?
                if (tvReels != null) {
                    missingId = R.id.tvStories
                    val tvStories = ViewBindings.findChildViewById<View>(view, R.id.tvStories) as TextView?
                    if (tvStories != null) {
                        missingId = R.id.v_reels_barrier
                        val reelsBarrier = ViewBindings.findChildViewById<View>(view, R.id.v_reels_barrier)
                        if (reelsBarrier != null) {
                            missingId = R.id.v_stories_barrier
                            val storiesBarrier = ViewBindings.findChildViewById<View>(view, R.id.v_stories_barrier)
                            if (storiesBarrier != null) {
                                missingId = R.id.view_background
                                val viewBackground = ViewBindings.findChildViewById<View>(view, R.id.view_background)
                                if (viewBackground != null) {
                                    // The root view must be a LinearLayout
                                    view as LinearLayout
                                    return@viewBindingFragment FragmentCalendarMonthBinding(
                                        calendarView, tvPlatform, tvReels, tvStories,
                                        reelsBarrier, storiesBarrier, viewBackground
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    /**
     * Last platform received from scheduleLimitStatus; null or any unlisted value falls into the
     * default Instagram branch below.
     */
    var platform: String? = null

    override fun isReady(): Boolean = false
    /**
     * Stays null when the host is not a CalendarActivity, in which case date taps and the
     * header-height post are silently skipped through the safe calls.
     */
    var calendarViewModel: CalendarActivityViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_calendar_month, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the selected date is used; the widget and selection flag are ignored, so every date
        // change is passed on to selectDay.
        binding.calendarView.setOnDateChangedListener { widget, date, selected ->
            calendarViewModel?.selectDay(date)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers below use the fragment as lifecycle owner, so they deliver values only
        // once the fragment is started, which comes after onViewCreated has given binding a view.
        if (activity is CalendarActivity) {
            val calendarActivity = activity as CalendarActivity
            val viewModel = ViewModelProvider(calendarActivity, viewModelFactory).get(CalendarActivityViewModel::class.java)

            viewModel.loadingState.observe(this) { containers ->
                containers?.let {
                    // The copy is what both the filter and the inner any() scan below iterate
                    // over.
                    val buffer = ArrayList<MediaContainer>()
                    buffer.addAll(it)

                    val postDates = ArrayList<Calendar>()
                    val storyDates = ArrayList<Calendar>()
                    val reelDates = ArrayList<Calendar>()

                    // A post that also exists as a reel is only counted as a reel
                    buffer.filter { container ->
                        if (container.containerType == ContainerType.POST) {
                            // Each POST is checked against every container. Given a POST with id 7
                            // and a REEL with id 7, the POST is filtered out and only the REEL's
                            // date is added, to reelDates.
                            val isInReel = buffer.any { r ->
                                r.containerType == ContainerType.REEL && container.id == r.id
                            }
                            !isInReel
                        } else {
                            true
                        }
                    }.forEach { container ->
                        if (container.scheduledFor != null) {
                            // The scheduled time is converted using viewModel.selectedTitle, and
                            // the resulting Calendar is written back onto the container itself.
                            // Containers with no scheduledFor get no calendar and appear in no
                            // list.
                            val scheduled = DateTimeUtils.convertTimeZone(container.scheduledFor, viewModel.selectedTitle)
                            val cal = Calendar.getInstance()
                            cal.time = scheduled
                            container.scheduledForCalendar = cal
                            // Types other than the three listed keep their computed calendar but
                            // are not marked on the calendar view.
                            when (container.containerType) {
                                ContainerType.POST -> postDates.add(cal)
                                ContainerType.STORY -> storyDates.add(cal)
                                ContainerType.REEL -> reelDates.add(cal)
                                else -> {}
                            }
                        }
                    }

                    // All three lists are rebuilt from scratch on every emission and passed
                    // together, in the order posts, stories, reels.
                    binding.calendarView.d(postDates, storyDates, reelDates)
                }
            }

            viewModel.scheduleLimitStatus.observe(this) { account ->
                this.platform = account?.platform

                // Every listed platform except Instagram has no reels or stories, so those legend
                // entries and their barriers are set to GONE. The default branch makes them
                // VISIBLE again, which restores them when the account switches back.
                when (platform) {
                    "FB" -> {
                        binding.tvPlatform.setText(R.string.facebook_name)
                        binding.tvReels.visibility = View.GONE
                        binding.vReelsBarrier.visibility = View.GONE
                        binding.tvStories.visibility = View.GONE
                        binding.vStoriesBarrier.visibility = View.GONE
                    }
                    "YOUTUBE" -> {
                        binding.tvPlatform.setText(R.string.youtube_name)
                        binding.tvReels.visibility = View.GONE
                        binding.vReelsBarrier.visibility = View.GONE
                        binding.tvStories.visibility = View.GONE
                        binding.vStoriesBarrier.visibility = View.GONE
                    }
                    "LINKEDIN_PAGES" -> {
                        binding.tvPlatform.setText(R.string.linkedin_name)
                        binding.tvReels.visibility = View.GONE
                        binding.vReelsBarrier.visibility = View.GONE
                        binding.tvStories.visibility = View.GONE
                        binding.vStoriesBarrier.visibility = View.GONE
                    }
                    "LINKEDIN_PERSONAL" -> {
                        binding.tvPlatform.setText(R.string.linkedin_name)
                        binding.tvReels.visibility = View.GONE
                        binding.vReelsBarrier.visibility = View.GONE
                        binding.tvStories.visibility = View.GONE
                        binding.vStoriesBarrier.visibility = View.GONE
                    }
                    "PINTEREST" -> {
                        binding.tvPlatform.setText(R.string.pinterest_name)
                        binding.tvReels.visibility = View.GONE
                        binding.vReelsBarrier.visibility = View.GONE
                        binding.tvStories.visibility = View.GONE
                        binding.vStoriesBarrier.visibility = View.GONE
                    }
                    "TIKTOK" -> {
                        binding.tvPlatform.setText(R.string.tiktok_name)
                        binding.tvReels.visibility = View.GONE
                        binding.vReelsBarrier.visibility = View.GONE
                        binding.tvStories.visibility = View.GONE
                        binding.vStoriesBarrier.visibility = View.GONE
                    }
                    else -> {
                        binding.tvPlatform.setText(R.string.instagram)
                        binding.tvReels.visibility = View.VISIBLE
                        binding.vReelsBarrier.visibility = View.VISIBLE
                        binding.tvStories.visibility = View.VISIBLE
                        binding.vStoriesBarrier.visibility = View.VISIBLE
                    }
                }
            }

            // distinctUntilChanged keeps a repeated identical time zone from resetting the
            // calendar's current date to now.
            viewModel.titleState.distinctUntilChanged().observe(this) { timeZone ->
                val now = DateTimeUtils.parseNowInZone(timeZone)
                binding.calendarView.setCurrentDate(CalendarDay.from(now))
                binding.calendarView.setTimezone(DateTimeUtils.getTimeZoneOrDefault(timeZone))
                // The background view is sized to match the calendar header, and requestLayout
                // makes the new height take effect.
                binding.viewBackground.layoutParams.height = binding.calendarView.headerHeight
                binding.viewBackground.requestLayout()
                // postValue delivers the header height to errorState observers later, on the main
                // thread.
                calendarViewModel?.errorState?.postValue(binding.calendarView.headerHeight)
            }

            // Assigned last, after all observers are registered; until then calendarViewModel is
            // null.
            calendarViewModel = viewModel
        }
    }
}
