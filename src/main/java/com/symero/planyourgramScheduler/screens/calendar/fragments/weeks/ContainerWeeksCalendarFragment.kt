/*
 * Hosts a pager of weeks whose start date and header height come from a view model scoped to the
 * CalendarActivity host. Each new start date from titleState rebuilds the pager adapter, swaps the
 * page-change listener, rewires the previous and next buttons, and returns to the first page. The
 * title then follows the selected page through displayDateRange, which formats that page's
 * seven-day span.
 */
package com.symero.planyourgramScheduler.screens.calendar.fragments.weeks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager.widget.ViewPager
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import app.databinding.FragmentCalendarWeekBinding
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivity
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivityViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Shows the calendar one week per page, with buttons to move between weeks.
 */
class ContainerWeeksCalendarFragment : ScreenState() {

    /**
     * This is lateinit, so it must be injected before onViewCreated runs; reading it earlier
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Used only from onViewCreated onward, once the layout inflated in onCreateView exists.
     */
    val binding by viewBinding(FragmentCalendarWeekBinding::bind)

    /**
     * Holds the listener that is currently registered, so it can be detached when the adapter is
     * rebuilt for a new start date.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun isReady() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_calendar_week, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? CalendarActivity)?.let { hostActivity ->
            val viewModel = ViewModelProvider(hostActivity, viewModelFactory).get(CalendarActivityViewModel::class.java)

            // Resize the header to the height given by the view model
            viewModel.errorState.observe(viewLifecycleOwner, { headerHeight ->
                binding.containerHeader.layoutParams.height = headerHeight!!
                binding.root.requestLayout()
            })

            // distinctUntilChanged skips repeats of the same start date, so the adapter and its
            // pages are rebuilt only when the date actually changes.
            viewModel.titleState.distinctUntilChanged().observe(viewLifecycleOwner, { currentStartDate ->
                val adapter = WeeksPagerAdapter(
                    childFragmentManager,
                    currentStartDate
                )
                binding.viewPagerWeeks.adapter = adapter
                // The listener for the previous start date is removed before the new one is added.
                pageChangeListener?.let { binding.viewPagerWeeks.removeOnPageChangeListener(it) }
                val listener = object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        // The title is refreshed from the week calendar of the page that was
                        // selected.
                        displayDateRange(adapter.calendarForWeek(position))
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                }
                pageChangeListener = listener
                binding.viewPagerWeeks.addOnPageChangeListener(listener)
                // Each rebuild starts on the first week.
                binding.viewPagerWeeks.currentItem = 0
                
                // setOnClickListener replaces the listeners set for the previous start date, so
                // the buttons never stack.
                binding.imageButtonPrevious.setOnClickListener(WeekNavigationClickListener(this, 0))
                binding.imageButtonNext.setOnClickListener(WeekNavigationClickListener(this, 1))
                // The title is set directly for page 0, rather than waiting for a page-change
                // callback.
                displayDateRange(adapter.calendarForWeek(0))
            })
        }
    }

    private fun displayDateRange(startCalendar: Calendar) {
        // Last day of the week starting at startCalendar
        val endCalendar = Calendar.getInstance().apply {
            // The start time is copied into a new Calendar, so adding days leaves the page's own
            // calendar untouched.
            time = startCalendar.time
            add(Calendar.DAY_OF_YEAR, 6)
        }

        val startDate: String
        val endDate: String
        // Same month gives "June 3 - 9, " plus the year; a span into the next month of the same
        // year gives "June 28 - July 4, " plus the year; a span across years gives the full date
        // with year on both sides.
        if (startCalendar[Calendar.MONTH] == endCalendar[Calendar.MONTH]) {
            startDate = SimpleDateFormat("MMMM d", Locale.ENGLISH).format(startCalendar.time)
            endDate = SimpleDateFormat("d, yyyy", Locale.ENGLISH).format(endCalendar.time)
        } else if (startCalendar[Calendar.YEAR] == endCalendar[Calendar.YEAR]) {
            startDate = SimpleDateFormat("MMMM d", Locale.ENGLISH).format(startCalendar.time)
            endDate = SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH).format(endCalendar.time)
        } else {
            startDate = SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH).format(startCalendar.time)
            endDate = SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH).format(endCalendar.time)
        }

        binding.textViewTitle.text = "$startDate - $endDate"
    }
}
