package com.symero.planyourgramScheduler.screens.main

import android.view.View
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.main.home.HomeFragment
import com.symero.planyourgramScheduler.utils.dp
import com.symero.planyourgramScheduler.utils.findFragment
import com.symero.planyourgramScheduler.widgets.MainTooltipView
import com.symero.planyourgramScheduler.widgets.TooltipParams
import app.databinding.MainActivityBinding

/**
 * Tooltip sequence for the main screen.
 *
 * Shows steps 1 to 3 one after another on the shared [MainTooltipView],
 * each suspending until the tooltip is dismissed:
 *
 *  1. The "Connect Instagram" text button, only when it is visible.
 *  2. The step-2 focus view with the step-2 cut-out view.
 *  3. The floating action menu button.
 *
 * Afterwards the tooltip is hidden, the view model is told that the sequence
 * has run, and step 4 is left to an observer of the grid refresh event.
 *
 * Returns early whenever the host of a step cannot be found.
 */
internal suspend fun MainActivity.runTooltipSequence(
    binding: MainActivityBinding,
) {
    val tooltip = binding.mainTooltipView

    // Each step resolves its own host, so a missing host for a later step ends the sequence after
    // the earlier steps have already been shown.
    val stepOneMarker = this as? MainMarkerOne
        ?: supportFragmentManager.findFragment(MainMarkerOne::class.java) ?: return
    val connectInstagram = (stepOneMarker as HomeFragment).binding.textViewConnectInstagram
    // Step 1 is skipped when the button isn't shown.
    if (connectInstagram.visibility == View.VISIBLE) {
        // Dismissal by an outside click is off, so the tooltip button is the only way past this
        // step.
        tooltip.show(
            TooltipParams(
                getString(R.string.tooltip_step_1),
                getString(R.string.tooltip_title_1),
                getString(R.string.tooltip_content_1),
                false,
                MainTooltipView.TargetShape.RoundRect,
                false,
                4.dp,
                0,
            ),
            connectInstagram,
            connectInstagram,
        )
        // A hidden button skips this wait entirely and goes straight to step 2 with no hide in
        // between.
        tooltip.awaitGotItClick()
    }

    val stepTwoMarker = this as? MainMarkerTwo
        ?: supportFragmentManager.findFragment(MainMarkerTwo::class.java) ?: return
    val targetView = (stepTwoMarker as HomeFragment).binding.tooltipStep2Focus
    // The highlighted target and the cut-out are different views here, unlike the other steps.
    val cutOutView = stepTwoMarker.binding.tooltipStep2CutOut
    tooltip.show(
        TooltipParams(
            getString(R.string.tooltip_step_2),
            getString(R.string.tooltip_title_2),
            getString(R.string.tooltip_content_2),
            true,
            MainTooltipView.TargetShape.Rect,
            false,
            0,
            0,
        ),
        targetView,
        cutOutView,
    )
    tooltip.awaitGotItClick()

    val stepThreeMarker = this as? MainMarkerThree
        ?: supportFragmentManager.findFragment(MainMarkerThree::class.java) ?: return
    // The cast assumes the step-3 host is this activity.
    val fab = (stepThreeMarker as MainActivity).binding.floatingActionMenu
    tooltip.show(
        TooltipParams(
            getString(R.string.tooltip_step_3),
            getString(R.string.tooltip_title_3),
            getString(R.string.tooltip_content_3),
            false,
            MainTooltipView.TargetShape.Circle,
            true,
            20.dp,
            20.dp,
        ),
        fab,
        fab,
    )
    // The tooltip is not hidden between steps; each show replaces the previous content.
    tooltip.awaitGotItClick()

    tooltip.hide()
    // Only reached when all three hosts were found. An early return skips this call and the step-4
    // observer.
    mainViewModel.onTooltipSequenceFinished()

    // Step 4 waits for the grid to refresh before it is shown.
    val refreshEvent = mainViewModel.gridRefreshEvent
    // The observer is given the LiveData itself and the activity along with the tooltip
    // (TooltipSequenceObserver, the step-four observer under the name the file gives it).
    refreshEvent.observe(this, TooltipSequenceObserver(refreshEvent, this, this, tooltip))
}
