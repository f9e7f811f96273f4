/*
 * Shows a calendar screen whose pager holds a month grid and a week grid, kept in step with a
 * month/week radio group, and opens a bottom sheet of the posts scheduled on a picked day.
 * CalendarActivityViewModel drives it. Each loadingState emission refills the shared
 * scheduledContainers list and stamps each container with a Calendar built from
 * DateTimeUtils.convertTimeZone and selectedTitle. A later contentState emission filters that list
 * by the picked day. A titleState change or onResume reloads containers for accountId when one is
 * set, and other view model streams drive toasts, limit tracking and the schedule-limit dialog.
 */
package com.symero.planyourgramScheduler.screens.calendar

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager.widget.ViewPager
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInOwner
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeNonNullInOwner
import com.symero.planyourgramScheduler.data.mappers.ToPhotoMapper
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.databinding.ActivityCalendarBinding
import com.symero.planyourgramScheduler.framework.google.GoogleResultDispatcher
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.calendar.fragments.bottomDialog.BottomPickerDialogFragment
import com.symero.planyourgramScheduler.screens.main.ActivityResultProvider
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract
import com.symero.planyourgramScheduler.services.webSocket.WebSocketViewModel
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import androidx.activity.enableEdgeToEdge
import insets.getNavigationBarHeight
import insets.getStatusBarHeight
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class CalendarActivity : BaseActivity(), ActivityResultProvider {

    companion object

    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the activity result API requires.
     */
    private val createPageLauncher: ActivityResultLauncher<Bundle> = registerForActivityResult(
        CreatePageContract(),
        GoogleResultDispatcher(this, 2) as ActivityResultCallback<Intent?>
    )

    /**
     * Hands the create-page launcher to callers that see this activity only as an
     * ActivityResultProvider.
     */
    override fun getResultLauncher() = createPageLauncher

    val binding by viewBinding(ActivityCalendarBinding::bind)
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so viewModelFactory must already be injected when
     * onNetworkChanged or onCreate first touches it.
     */
    private val socketViewModel: WebSocketViewModel by viewModels { viewModelFactory }

    /**
     * Assigned only at the end of onCreate, after the observers are registered, so every use goes
     * through a null-safe call.
     */
    private var viewModel: CalendarActivityViewModel? = null
    private var pagerAdapter: CalendarPagerAdapter? = null
    /**
     * Read later by the reload and dialog code: a null accountId means no reload happens, and a
     * null platform stops the day dialog.
     */
    var accountId: Int? = null
    var platform: String? = null
    /**
     * Shared between the loadingState and contentState observers and replaced wholesale on each
     * load, so day filtering always sees the latest load.
     */
    private val scheduledContainers = ArrayList<MediaContainer>()


    override fun onNetworkChanged(offline: Boolean) {
        binding.textViewOffline.isGone = offline
        socketViewModel.onInternetConnectivityChanged(offline)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The binding delegate binds through ActivityCalendarBinding::bind, which needs an
        // inflated view, so the layout is set before the first binding access below.
        setContentView(R.layout.activity_calendar)


        binding.imageViewBack.setOnClickListener {
            finish()
        }
        pagerAdapter = CalendarPagerAdapter(supportFragmentManager)
        binding.viewPagerGrids.adapter = pagerAdapter
        // Page 0 maps to month and any other page maps to week. The radio listener then sets the
        // same page again, and the loop stops because RadioGroup.check does nothing for an id that
        // is already checked.
        binding.viewPagerGrids.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                if (position == 0) binding.radioGroup.check(R.id.radio_month)
                else binding.radioGroup.check(R.id.radio_week)
            }

        })
        binding.viewPagerGrids.currentItem = 0

        // Checked before the change listener is attached, so this initial check does not move the
        // pager.
        binding.radioGroup.check(R.id.radio_month)
        binding.radioGroup.setOnCheckedChangeListener { _, i ->
            when(i){
                R.id.radio_month -> binding.viewPagerGrids.currentItem = 0
                R.id.radio_week -> binding.viewPagerGrids.currentItem = 1

            }
        }

        val calendarViewModel = ViewModelProvider(this, viewModelFactory).get(CalendarActivityViewModel::class.java)

        with(calendarViewModel) {


            observeInOwner(modeState) {
                // Empty messages are ignored, so the view model can clear the state without
                // showing a blank toast.
                if (it.isNotEmpty()) {
                    Toast.makeText(
                        this@CalendarActivity,
                        it,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // The first value sets the subscription category for tracking and for the dialog, and
            // the second is passed as the limit value to both.
            observeInOwner(subscriptionFeatures) { data ->
                MixpanelHelper.trackLimitByCategory(
                    subscriptionType = getSubscriptionCategory(data.first),
                    context = this@CalendarActivity,
                    eventId = "30-posts",
                    limitationType = LimitationFeatureType.posts_scheduling_limit_monthly,
                    value = data.second
                )
                MediaUtils.showPostScheduleLimitDialog(
                    this@CalendarActivity,
                    data.first,
                    data.second,
                    supportFragmentManager
                )
            }

            scheduleLimitStatus.observe(
                this@CalendarActivity,
                AccountObserver(this@CalendarActivity, this)
            )

            loadingState.observe(this@CalendarActivity) { containers ->
                if (containers != null) {
                    scheduledContainers.clear()
                    scheduledContainers.addAll(containers)
                    scheduledContainers.forEach { container ->
                        container.scheduledFor?.let { scheduledFor ->
                            val localTime =
                                DateTimeUtils.convertTimeZone(scheduledFor, selectedTitle)
                            // Calendar.getInstance uses the device default time zone and locale,
                            // and only its time is replaced with the converted instant.
                            val calendar = Calendar.getInstance()
                            calendar.time = localTime
                            container.scheduledForCalendar = calendar
                        }
                    }
                }
            }

            // distinctUntilChanged stops a repeated identical title from reloading. LiveData
            // dispatches only once the activity is started, so by then viewModel has been
            // assigned.
            titleState.distinctUntilChanged().observe(this@CalendarActivity) {
                // reload the containers of the current account
                accountId?.let {
                    viewModel?.getMediaContainers(it)
                }
            }

            observeNonNullInOwner(contentState) { calendar ->
                // create bottom picker dialog
                val dayContainers = ArrayList<MediaContainer>()
                scheduledContainers.forEach {
                    // Matching on both YEAR and DAY_OF_YEAR excludes the same date in another
                    // year, and containers without scheduledForCalendar never match.
                    if (it.scheduledForCalendar?.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && it.scheduledForCalendar?.get(
                            Calendar.DAY_OF_YEAR
                        ) == calendar.get(Calendar.DAY_OF_YEAR)
                    ) {
                        dayContainers.add(it)
                    }
                }
                val photos = ToPhotoMapper.mediaContainersToPhotoMapper(dayContainers)
                val month = SimpleDateFormat(
                    "MMMM",
                    Locale.ENGLISH
                ).format(calendar.time)
                // Builds an English ordinal: 2 gives "2nd", 22 gives "22nd", and anything not
                // listed gets "th", so 12 gives "12th".
                val day = when (calendar.get(Calendar.DAY_OF_MONTH)) {
                    1 -> "1st"
                    2 -> "2nd"
                    3 -> "3rd"
                    21 -> "21st"
                    22 -> "22nd"
                    23 -> "23rd"
                    31 -> "31st"
                    else -> "${calendar.get(Calendar.DAY_OF_MONTH)}th"
                }
                val year = "${calendar.get(Calendar.YEAR)}"
                val dateString = "$month $day, $year"
                // accountId falls back to 0 when unset, while the dialog is skipped if platform
                // was never assigned before a day is picked.
                val currentPlatform = platform ?: return@observeNonNullInOwner
                val dialogFragment = BottomPickerDialogFragment.newInstance(
                    photos,
                    dateString,
                    calendar.time,
                    accountId ?: 0,
                    currentPlatform
                )
                // Shown with an empty tag, so each picked day adds a new dialog instance to
                // supportFragmentManager.
                dialogFragment.show(supportFragmentManager, "")
            }
        }

        viewModel = calendarViewModel
        // Registering here also triggers the lazy creation of socketViewModel, so it follows the
        // activity lifecycle from this point on.
        lifecycle.addObserver(socketViewModel)
        // The status bar height becomes the top padding, so content clears the status bar once
        // edge-to-edge is enabled.
        binding.content.setPadding(
            binding.content.paddingLeft,
            getStatusBarHeight(resources),
            binding.content.paddingRight,
            getNavigationBarHeight(resources)
        )
        binding.content.setPadding(
            binding.content.paddingLeft,
            getStatusBarHeight(resources),
            binding.content.paddingRight,
            binding.content.paddingBottom
        )

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, for example after returning from the create page, but only once
        // accountId has been set.
        accountId?.let {
            viewModel?.getMediaContainers(it)
        }
    }



}
