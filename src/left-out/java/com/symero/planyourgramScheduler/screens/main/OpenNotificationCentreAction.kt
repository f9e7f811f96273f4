package com.symero.planyourgramScheduler.screens.main

import android.view.View
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreActivity

/**
 * The notification centre opens only when online; otherwise the user is prompted instead.
 */
internal fun MainActivity.openNotificationCentreAction(view: View) {
    runIfOnlineOrPrompt {
        NotificationCentreActivity.start(this@openNotificationCentreAction)
    }
}
