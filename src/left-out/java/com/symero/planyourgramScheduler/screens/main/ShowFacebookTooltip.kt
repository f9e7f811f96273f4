package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.DensityUtils
import com.symero.planyourgramScheduler.widgets.MainTooltipView
import com.symero.planyourgramScheduler.widgets.TooltipParams
import app.databinding.MainActivityBinding

/**
 * Shows the Facebook tooltip around the floating action menu, suspends until "got it" is tapped,
 * then hides it.
 */
private suspend fun MainActivity.showFacebookTooltip(binding: MainActivityBinding) {
    val facebookTooltipView = binding.mainTooltipView
    // The unnamed false fills the fourth positional parameter after subtitle.
    val tooltipParams = TooltipParams(
        step = getString(R.string.tooltip_facebook_step),
        title = getString(R.string.tooltip_facebook_title),
        subtitle = getString(R.string.tooltip_facebook_subtitle),
        false,
        shape = MainTooltipView.TargetShape.Circle,
        cutout = true,
        shapeWidth = DensityUtils.dp(20),
        shapeHeight = DensityUtils.dp(20)
    )
    // The activity's own binding supplies the target, not the binding parameter.
    val targetView = this.binding.floatingActionMenu
    facebookTooltipView.show(tooltipParams, targetView, targetView)
    facebookTooltipView.awaitGotItClick()
    facebookTooltipView.hide()
}
