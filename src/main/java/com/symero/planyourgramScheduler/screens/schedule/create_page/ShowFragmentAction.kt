package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.fragment.app.Fragment
import com.symero.planyourgramScheduler.R

/** Replaces the layout container with the given fragment and adds it to the back stack. */
internal class ShowFragmentAction(
    private val activity: CreatePageActivity,
    private val fragment: Fragment
) : () -> Unit {
    override fun invoke() {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // Enter and pop-enter animate with slides while the exit animations are 0, so the outgoing
        // fragment is not animated.
        transaction.setCustomAnimations(R.anim.slide_right, 0, R.anim.slide_left, 0)
        transaction.replace(R.id.layout_container, fragment, "TAG_CREATE_PAGE")
        // The back stack entry shares the fragment's tag, so back navigation reverts this replace.
        transaction.addToBackStack("TAG_CREATE_PAGE")
        transaction.commit()
    }
}
