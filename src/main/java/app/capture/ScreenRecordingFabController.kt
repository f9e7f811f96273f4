/*
 * Shows a draggable recording button over an activity's window, with mute and stop mini buttons, a
 * hint bubble, and a start for manual screen recording. subscribe registers this object with the
 * app state and configuration trackers. showOnActivity measures the window and hands the size to
 * showFab. showFab builds the views inside a FrameLayout that is added to the decor view, and
 * places the button at a configured corner or at its last position. onClick toggles the mini
 * buttons and starts recording on the first tap. onStop and resetState detach the views, and
 * resetState also drops the subscriptions and flags.
 */
package app.capture

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.instabug.bug.internal.video.ScreenRecordingService
import com.instabug.bug.invocation.invoker.`ScreenRecordingFab$DraggableRecordingFloatingActionButton` as DraggableRecordingFloatingActionButton
import com.instabug.bug.view.floatingactionbutton.MuteFloatingActionButton
import com.instabug.bug.view.floatingactionbutton.RecordingFloatingActionButton
import com.instabug.bug.view.floatingactionbutton.StopFloatingActionButton
import com.instabug.library.InstabugCustomTextPlaceHolder
import com.instabug.library.R
import com.instabug.library.internal.view.BubbleTextView
import com.instabug.library.tracking.m_2
import com.instabug.library.util.h_2
import com.instabug.library.util.q_2
import app.apm.sessions.BackgroundTask
import io.talbelia.disposables.CompositeDisposable
import io.talbelia.internal.operators.observable.d0_2
import io.talbelia.internal.operators.observable.o_2
import java.lang.ref.WeakReference
import l3.BlockingResult
import pc.ManualRecordingManager
import androidx.core.content.ContextCompat
import appstate.AppStateListener
import appstate.AppStateEventHandler
import appstate.ConfigurationTracker
import unnamed.FabSettings
import app.jalmeria.CrashReportUtils
import ui.results.DialogClickDispatcher

/**
 * When listener is non-null, onClick casts it to ManualRecordingManager, so only that type can be
 * passed here.
 */
internal class ScreenRecordingFabController(
    @JvmField val listener: CollectionViewHolder?
) : View.OnClickListener, AppStateListener {

    /**
     * The FrameLayout holding every overlay view. It is added to the decor view in showFab and set
     * to null in releaseViews.
     */
    @JvmField var container: FrameLayout? = null
    private var screenObserver: q_2? = null
    @JvmField var activityRef: WeakReference<Activity>? = null
    @JvmField var recordingFab: DraggableRecordingFloatingActionButton? = null
    /**
     * Not cleared by releaseViews or resetState. A later showFab therefore restores the saved
     * position instead of the configured corner.
     */
    @JvmField var fabLayoutParams: FrameLayout.LayoutParams? = null
    @JvmField var muteButton: MuteFloatingActionButton? = null
    @JvmField var stopButton: StopFloatingActionButton? = null
    @JvmField var bubbleView: BubbleTextView? = null
    private var eventSubscriber: AppStateEventHandler? = null
    @JvmField val handler: Handler = Handler()
    /**
     * Removed from handler in resetState so that it cannot run after the state is cleared.
     */
    @JvmField val hideRunnable: TouchRunnable = TouchRunnable(this, 0)

    @JvmField var startTime: Long = 0L
    @JvmField var fabSize: Int = 0
    private var miniFabSize: Int = 0
    @JvmField var fabSpacing: Int = 0
    /**
     * topY, bottomY and rightX are the corner coordinates set in showFab. showControls and
     * updatePosition use them to check for and snap to corners.
     */
    @JvmField var topY: Int = 0
    private var bottomY: Int = 0
    private var rightX: Int = 0

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var displayWidth: Int = 0
    @JvmField var orientation: Int = 0

    @JvmField var bubbleShown: Boolean = false
    @JvmField var keyboardAware: Boolean = false
    @JvmField var atDefaultPosition: Boolean = true
    @JvmField var recording: Boolean = false
    @JvmField var controlsShown: Boolean = false

    private val disposables = CompositeDisposable()
    private val stateDisposables = CompositeDisposable()
    /**
     * Window size from the previous showFab, used to scale currentX and currentY when the size
     * changes.
     */
    private var lastWindowWidth: Int = 0
    private var lastWindowHeight: Int = 0

    @JvmField var currentX: Int = 0
    @JvmField var currentY: Int = 0
    private var density: Float = 0f

    /**
     * hideBubble runs after releaseViews, so it mostly clears the bubbleShown flag for the next
     * show.
     */
    override fun onStop() {
        releaseViews()
        hideBubble()
    }

    override fun onDestroy() {
        // If h_2.P gives a positive value, the button is shown at once. Otherwise
        // ScreenRecordingTask is scheduled 500 ms later.
        val activity = m_2.i.a() ?: return
        if (h_2.P(activity) > 0) {
            showOnActivity(activity)
        } else {
            com.instabug.library.util.threading.d_2.l(ScreenRecordingTask(this, 0), 500L)
        }
    }

    /**
     * Gives the y at which the button's bottom sits one spacing above the visible frame. For
     * example, a visible height of 1800, spacing 48 and size 168 give 1584.
     */
    fun getFabYOffset(activity: Activity): Int {
        val rootView = activity.window.decorView.rootView
        val visibleFrame = Rect()
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        return visibleFrame.height() - fabSpacing - fabSize
    }

    fun showFab(activity: Activity, windowWidth: Int, windowHeight: Int) {
        // Empties the old container before a new one replaces it, so the views are not stacked
        // twice.
        container?.removeAllViews()
        val parentLayout = FrameLayout(activity)
        container = parentLayout

        orientation = activity.resources.configuration.orientation
        density = activity.resources.displayMetrics.density

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        displayWidth = displayMetrics.widthPixels

        // The dimensions are read in pixels and cut to Int.
        fabSize = activity.resources.getDimension(R.dimen.instabug_fab_size_normal).toInt()
        miniFabSize = activity.resources.getDimension(R.dimen.instabug_fab_size_mini).toInt()
        fabSpacing = activity.resources.getDimension(R.dimen.instabug_fab_actions_spacing).toInt()

        val navBarHeight = h_2.s(activity)
        // Left margin for a button on the right edge. For example, width 1080 minus (168 + 48)
        // gives 864.
        rightX = windowWidth - (fabSize + fabSpacing)

        val visibleFrame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        topY = visibleFrame.top
        // Also subtracts the height from h_2.s, so a bottom corner stays clear of that strip.
        bottomY = windowHeight - (fabSize + fabSpacing + navBarHeight)

        val bubble = BubbleTextView(activity)
        bubbleView = bubble
        bubble.setText(
            h_2.F(
                com.instabug.library.f_2.b(),
                InstabugCustomTextPlaceHolder.Key.VIDEO_RECORDING_FAB_BUBBLE_HINT,
                R.string.instabug_str_video_recording_hint
            )
        )

        val muteFab = MuteFloatingActionButton(activity)
        muteButton = muteFab

        var hasRecordingPermission = false
        val currentActivity = m_2.i.a()
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Without RECORD_AUDIO the mute button
        // is hidden.
        if (currentActivity != null && ContextCompat.checkSelfPermission(
                currentActivity,
                "android.permission.RECORD_AUDIO"
            ) == 0
        ) {
            hasRecordingPermission = true
        }
        if (!hasRecordingPermission && muteFab.visibility == View.VISIBLE) {
            muteFab.visibility = View.GONE
        }

        if (atDefaultPosition) muteFab.g()
        else muteFab.h()

        muteFab.setOnClickListener(DialogClickDispatcher(this, 8))

        val stopFab = StopFloatingActionButton(activity)
        stopButton = stopFab

        val manager = ManualRecordingManager.getInstance()
        val stateSubject = manager.recordingStateSubject as io.talbelia.subjects.d_2
        // Updates the fab whenever the manual recording state changes; the subscription sits in
        // its own bag so releaseViews can drop it.
        val disposable = o_2(d0_2(stateSubject), BlockingResult(manager, 27), CrashReportUtils.paymentFactory)
            .f(RecordingStateListener(this))
        stateDisposables.b(disposable)

        stopFab.setOnClickListener(com.google.android.material.snackbar.a(1, this, activity))

        val mainFab = DraggableRecordingFloatingActionButton(this, activity)
        recordingFab = mainFab

        // On the first show the button goes to the configured corner. Gravity 51 is Gravity.TOP or
        // Gravity.LEFT, so the margins count from the top left.
        if (fabLayoutParams == null) {
            val params = FrameLayout.LayoutParams(
                fabSize, fabSize, 51
            )
            fabLayoutParams = params
            mainFab.layoutParams = params

            val position = FabSettings.getSettingsInstance().fabPosition
            val x: Int
            val y: Int

            // Any position name not listed, including BOTTOM_RIGHT, places the button at the
            // bottom right.
            when (position.name) {
                "BOTTOM_LEFT" -> {
                    x = 0
                    y = bottomY
                }

                "TOP_LEFT" -> {
                    x = 0
                    y = topY
                }

                "TOP_RIGHT" -> {
                    x = rightX
                    y = topY
                }

                else -> {
                    x = rightX
                    y = bottomY
                }
            }
            mainFab.h(x, y)
        } else {
            // restore the previous position against the current window size
            if (lastWindowWidth > 0) currentX = Math.round((currentX * windowWidth).toFloat() / lastWindowWidth)
            if (lastWindowHeight > 0) currentY = Math.round((currentY * windowHeight).toFloat() / lastWindowHeight)
            val params = fabLayoutParams!!
            params.leftMargin = currentX
            // The right and bottom margins hold the distance from the saved point to the far
            // edges.
            params.rightMargin = windowWidth - currentX
            params.topMargin = currentY
            params.bottomMargin = windowHeight - currentY
            mainFab.layoutParams = params
            mainFab.i()
        }

        mainFab.setOnClickListener(this)
        parentLayout.addView(mainFab)
        // Carries the recording state across a rebuild, for example after rotation.
        val recordingState = if (recording) RecordingFloatingActionButton.b_2.RECORDING
        else RecordingFloatingActionButton.b_2.STOPPED
        mainFab.setRecordingState(recordingState)
        (activity.window.decorView as FrameLayout).addView(parentLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // Runs BackgroundTask on the main looper 100 ms after the views are attached.
        android.os.Handler(Looper.getMainLooper())
            .postDelayed(BackgroundTask(11, this, activity), 100L)
        // A weak reference, so holding the controller does not keep the activity alive.
        activityRef = WeakReference(activity)
        lastWindowWidth = windowWidth
        lastWindowHeight = windowHeight
        // Released again through screenObserver.b() in releaseViews.
        screenObserver = q_2(activity, RecordingStateListener(this))
    }

    fun showControls() {
        var yPos = topY
        val ref = activityRef
        val currentActivity: Activity? = ref?.get()

        val location = intArrayOf(0, 0)
        recordingFab?.getLocationOnScreen(location)

        // With keyboardAware set and the button away from the top, the top reference moves to the
        // offset measured from the visible frame.
        if (keyboardAware && currentActivity != null && location[1] != topY) {
            yPos = getFabYOffset(currentActivity)
        }

        // controls are only shown while the fab rests at one of the corners
        var atCorner = true
        // Each edge has a tolerance of 20 px. Because && binds tighter than ||, the button counts
        // as off a corner if its left margin is away from both side edges, or if its top margin is
        // away from both yPos and bottomY. A left margin of 15 still counts as the left edge.
        fabLayoutParams?.let { params ->
            if ((Math.abs(params.leftMargin - 0) > 20 && Math.abs(params.leftMargin - rightX) > 20)
                || Math.abs(params.topMargin - yPos) > 20 && Math.abs(params.topMargin - bottomY) > 20
            ) {
                atCorner = false
            }
        }

        if (!atCorner) return

        // The mini button positions are worked out from the main button's margins before the
        // buttons are added.
        updateLayoutParams()

        (muteButton?.parent as ViewGroup?)?.removeView(muteButton)
        // The mute button was removed from any old parent just above, because addView throws
        // IllegalStateException for a child that already has a parent.
        container?.let {
            muteButton?.let { btn ->
                it.addView(btn)
                // Focus moves forward to the mute button by its resource id.
                it.setNextFocusForwardId(R.id.instabug_video_mute_button)
            }
        }

        (stopButton?.parent as ViewGroup?)?.removeView(stopButton)
        container?.let {
            stopButton?.let { btn ->
                it.addView(btn)
            }
        }

        controlsShown = true
    }

    /**
     * Snaps the button down to bottomY and keeps its x. This happens only when the button exists
     * and is not at topY.
     */
    fun updatePosition() {
        val location = intArrayOf(0, 0)
        recordingFab?.getLocationOnScreen(location)

        if (location[1] != topY && recordingFab != null) {
            val ref = activityRef
            if (ref != null && ref.get() != null) {
                val activity = ref.get()!!
                screenHeight = activity.resources.displayMetrics.heightPixels
            }

            val currentX = location[0]
            // At the right edge, bottomY is recomputed from the display height without the nav bar
            // term used in showFab.
            if (currentX == rightX) {
                bottomY = screenHeight - (fabSize + fabSpacing)
            }

            recordingFab?.h(currentX, bottomY)

            // Moving the button hides a visible hint bubble.
            if (bubbleShown) {
                hideBubble()
            }
        }
    }

    fun showOnActivity(activity: Activity) {
        screenHeight = h_2.P(activity)
        val window: Window? = activity.window
        // Without a window the width is 0, and showFab then computes rightX as negative.
        screenWidth = if (window != null) window.decorView.width else 0
        showFab(activity, screenWidth, screenHeight)
    }

    /**
     * Keeps the mute, stop and bubble references and fabLayoutParams, so showFab can reuse the
     * saved position.
     */
    fun releaseViews() {
        activityRef = null
        screenObserver?.b()
        // The held set is taken out and its field nulled under the lock, then disposed outside it.
        // stateDisposables stays usable for the next showFab.
        val heldState = synchronized(stateDisposables) {
            val tempBag = stateDisposables.b
            stateDisposables.b = null
            tempBag
        }
        CompositeDisposable.dispose(heldState)
        recordingFab?.let { fab ->
            fab.setOnClickListener(null)
            recordingFab = null
        }
        container?.let { layout ->
            layout.setOnClickListener(null)
            if (layout.parent is ViewGroup) {
                (layout.parent as ViewGroup).removeView(layout)
            }
            container = null
        }
    }

    fun hideBubble() {
        // The flag guard makes repeated calls do nothing until the bubble is marked shown again.
        if (bubbleShown) {
            bubbleShown = false
            container?.let { layout ->
                bubbleView?.let { bubble ->
                    layout.removeView(bubble)
                }
            }
        }
    }

    /**
     * The subscriber and the ConfigurationTracker singleton are created lazily. Each call adds one
     * more tracker subscription to disposables, and all of them are dropped in resetState.
     */
    fun subscribe() {
        if (eventSubscriber == null) {
            eventSubscriber = com.instabug.library.internal.servicelocator.a.a(this)
        }
        eventSubscriber!!.subscribe()
        if (ConfigurationTracker.instance == null) {
            ConfigurationTracker.instance = ConfigurationTracker()
        }
        disposables.b(
            ConfigurationTracker.instance!!.subscribe(com.instabug.bug.i_2(this, 3))
        )
    }

    /**
     * updatePosition runs first, while the button and activityRef still exist. releaseViews later
     * clears both.
     */
    fun resetState() {
        updatePosition()

        // The subscriber's disposable is disposed and nulled under its own lock.
        eventSubscriber?.let { subscriber ->
            synchronized(subscriber) {
                val disposable = subscriber.disposable as com.instabug.library.core.eventbus.eventpublisher.f_2?
                disposable?.dispose()
                subscriber.disposable = null
            }
        }

        // drops all subscriptions but keeps the container usable for later ones
        run clear@{
            // The flag is checked before and again inside the lock, so a container disposed
            // meanwhile is left untouched.
            if (!disposables.c) {
                val resources = synchronized(disposables) {
                    if (disposables.c) {
                        return@clear
                    }
                    val tempBag = disposables.b
                    disposables.b = null
                    tempBag
                }
                CompositeDisposable.dispose(resources)
            }
        }

        // The next tap starts a new recording from the stopped state.
        recording = false
        atDefaultPosition = true
        controlsShown = false
        handler.removeCallbacks(hideRunnable)
        releaseViews()
        muteButton = null
        stopButton = null
        bubbleView = null
    }

    /**
     * Centres the mini buttons on the main button and stacks them vertically. For example, with
     * size 168, mini size 120 and spacing 48 the horizontal offset is (168 - 120) / 2, which is
     * 24.
     */
    fun updateLayoutParams() {
        var sideButtonParams: FrameLayout.LayoutParams? = null
        val muteParams = FrameLayout.LayoutParams(
            miniFabSize,
            miniFabSize
        )
        fabLayoutParams?.let { fabParams ->
            muteParams.leftMargin =
                fabParams.leftMargin + (fabSize - miniFabSize) / 2
            muteParams.rightMargin =
                fabParams.rightMargin + (fabSize - miniFabSize) / 2
        }
        if (stopButton != null && fabLayoutParams != null) {
            // The stop button is sized from its current width and height, not from miniFabSize.
            sideButtonParams = FrameLayout.LayoutParams(
                stopButton!!.width,
                stopButton!!.height
            )
            fabLayoutParams?.let { fabParams ->
                sideButtonParams.leftMargin =
                    fabParams.leftMargin + (fabSize - miniFabSize) / 2
                sideButtonParams.rightMargin =
                    fabParams.rightMargin + (fabSize - miniFabSize) / 2
            }
        }
        val spacingOffset = fabSpacing * 2 + miniFabSize
        // For example, 2 × 48 + 120 gives 216, so the threshold is 432.
        val threshold = spacingOffset * 2

        // stack the controls above the fab when there is room, otherwise below it
        fabLayoutParams?.let { fabParams ->
            val secondaryTop: Int
            val primaryTop: Int
            // For example, a top margin of 1500 puts stop at 1332 and mute at 1164. A top margin
            // of 100 puts stop at 316 and mute at 484.
            if (fabParams.topMargin > threshold) {
                primaryTop = fabParams.topMargin - (miniFabSize + fabSpacing)
                secondaryTop = primaryTop - (miniFabSize + fabSpacing)
            } else {
                primaryTop = fabParams.topMargin + fabSize + fabSpacing
                secondaryTop = primaryTop + miniFabSize + fabSpacing
            }
            // The stop button sits next to the main button and mute sits one step farther away.
            sideButtonParams?.topMargin = primaryTop
            muteParams.topMargin = secondaryTop
        }

        muteButton?.layoutParams = muteParams
        if (stopButton != null && sideButtonParams != null) {
            stopButton!!.layoutParams = sideButtonParams
        }
    }

    /**
     * Each tap toggles the mini buttons. Only a tap while not recording starts a recording;
     * recording is set back to false only in resetState.
     */
    override fun onClick(v: View) {
        if (controlsShown) {
            container?.let { layout ->
                muteButton?.let { btn ->
                    layout.removeView(btn)
                }
                stopButton?.let { btn ->
                    layout.removeView(btn)
                }
            }
            controlsShown = false
        } else {
            showControls()
        }

        if (!recording) {
            recordingFab?.g("00:00", true)
            recording = true
            startTime = System.currentTimeMillis()
            if (listener != null) {
                // Throws ClassCastException if listener is some other CollectionViewHolder.
                val callback = listener as ManualRecordingManager
                callback.manualRecordingStarted = true
                val context = com.instabug.library.f_2.b()
                if (context != null) {
                    val data = kotlin.jvm.internal.l_2.a_3
                    val intent = Intent(context, ScreenRecordingService::class.java)
                    // -1 is Activity.RESULT_OK. The manual flag marks this start as user
                    // triggered.
                    intent.putExtra("result-code", -1)
                    intent.putExtra("is.manual.screen.recording", true)
                    intent.putExtra("data", data)
                    ScreenRecordingService.b(context, intent)
                }
                val postedHandler = android.os.Handler(Looper.getMainLooper())
                // The callback is posted on the main looper one second after the service start.
                postedHandler.postDelayed(com.instabug.bug.h_2(callback, 2), 1000L)
            }
            val recState = RecordingFloatingActionButton.b_2.RECORDING
            recordingFab?.setRecordingState(recState)
        }
        // Any tap hides the hint bubble.
        hideBubble()
    }
}
