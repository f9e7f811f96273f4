/*
 * Starts the notification centre screen from the main activity.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreActivity

internal fun MainActivity.openNotificationCentreAction(view: View) {
    // The screen starts only if this helper runs the block it is given.
    MainActivity.runIfOnlineOrPrompt(this) {
        NotificationCentreActivity.start(this@openNotificationCentreAction)
    }
}
