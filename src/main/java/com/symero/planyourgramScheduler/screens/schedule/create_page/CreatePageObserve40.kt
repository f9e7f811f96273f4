/*
 * Reacts to a Unit signal by showing a one-button warning dialog saying the current container type
 * is not available. The subtitle follows the activity's containerType, and the gray button hands
 * control back through CreatePageObserve40Callback bound to the same activity.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog

class CreatePageObserve40(
    private val activity: CreatePageActivity
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        with(activity) {
            val dialog1 = RegularBottomOneButtonDialog.newInstance(
                title = getString(R.string.oops_warn),
                icon = R.drawable.ic_dialog_bottom_warning_red,
                subtitle = getString(
                    when (containerType) {
                        // Each of POST, STORY and REEL picks its own not-available subtitle
                        // string.
                        ContainerType.POST -> R.string.post_not_available_title
                        ContainerType.STORY -> R.string.story_not_available_title
                        ContainerType.REEL -> R.string.reel_not_available_title
                    }
                ),
                grayButtonText = R.string.got_it,
                onGrayButtonCallback = CreatePageObserve40Callback(this)
            )
            dialog1.show(supportFragmentManager, "")
        }
    }
}
