package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.main.home.HomeFragment
import com.symero.planyourgramScheduler.utils.dp
import com.symero.planyourgramScheduler.utils.findFragment
import com.symero.planyourgramScheduler.widgets.MainTooltipView
import com.symero.planyourgramScheduler.widgets.TooltipParams

/**
 * Step 4 of the main-screen tooltip sequence.
 *
 * Points a Rect cut-out at the grid's first cell via the shared
 * [MainTooltipView], suspends until the tooltip is dismissed and then hides it.
 *
 * Does nothing when no [MainMarkerFour] host can be found or when the grid
 * has no first cell view.
 */
internal suspend fun MainActivity.showStepFour(tooltip: MainTooltipView) {
    // The activity itself is tried as the host first; a fragment implementing the marker is only
    // looked up when the activity does not implement it.
    val marker = this as? MainMarkerFour
        ?: supportFragmentManager.findFragment(MainMarkerFour::class.java) ?: return
    // The cast assumes the step-4 host is a HomeFragment. Position 0 only has a holder once the
    // grid has laid out its first cell, so an empty or unlaid grid ends the step silently.
    val grid = ((marker as HomeFragment).gridFragment)
        ?.binding?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView
        ?: return

    tooltip.show(
        TooltipParams(
            getString(R.string.tooltip_step_4),
            getString(R.string.tooltip_title_4),
            getString(R.string.tooltip_content_4),
            true,
            MainTooltipView.TargetShape.Rect,
            true,
            4.dp,
            0,
        ),
        grid,
        grid,
    )
    // Suspends until the tooltip is dismissed. With dismissOnClickOutside true, a tap outside the
    // target also ends this step.
    tooltip.awaitGotItClick()
    // Step 4 is the last one, so the shared tooltip is hidden here rather than being reused.
    tooltip.hide()
}
