/*
 * Shows the Facebook tooltip step on the main tooltip view, with a circular target on the floating
 * action menu. It then suspends until the user taps the got-it control, and only after that hides
 * the tooltip, so the tooltip stays on screen for the whole wait.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.DensityUtils
import com.symero.planyourgramScheduler.widgets.MainTooltipView
import com.symero.planyourgramScheduler.widgets.TooltipParams
import app.databinding.MainActivityBinding

internal suspend fun MainActivity.showFacebookTooltip(binding: MainActivityBinding) {
    val facebookTooltipView = binding.mainTooltipView
    // In TooltipParams' order: step, title, subtitle, beneath, shape, target clickable, padding, shadow padding.
    val tooltipParams = TooltipParams(
        getString(R.string.tooltip_facebook_step),
        getString(R.string.tooltip_facebook_title),
        getString(R.string.tooltip_facebook_subtitle),
        false,
        MainTooltipView.TargetShape.Circle,
        true,
        DensityUtils.dp(20),
        DensityUtils.dp(20)
    )
    // The target comes from the activity's own binding rather than the binding parameter, and the
    // same view is passed twice to show.
    val targetView = this.binding.floatingActionMenu
    facebookTooltipView.show(tooltipParams, targetView, targetView)
    facebookTooltipView.awaitGotItClick()
    facebookTooltipView.hide()
}
