package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.core.view.isGone
import androidx.transition.SlideAnimatorListener

class CreatePageObserve41(
    private val activity: CreatePageActivity
) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        val bottomBar = activity.binding().bottomBar.root
        // Slide the bottom bar in or out unless it is already gone and should stay hidden
        if (show || !bottomBar.isGone) {
            // Starts from the off-screen offset when showing and from zero when hiding, so each
            // call animates the full bar height.
            bottomBar.translationY = if(show) bottomBar.height.toFloat() else 0.0f
            // Hiding ends one bar height down and showing ends at zero; with a height of 120 px,
            // hiding moves 0 to 120.
            val translationEnd = if (!show) bottomBar.height.toFloat() else 0.0f
            bottomBar.animate()
                .translationY(translationEnd)
                .setListener(SlideAnimatorListener(show, bottomBar))
        }
    }
}
