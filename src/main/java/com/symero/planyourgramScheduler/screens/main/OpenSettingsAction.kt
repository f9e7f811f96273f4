/*
 * Opens the settings screen with an explicit intent naming the settings activity class.
 */
package com.symero.planyourgramScheduler.screens.main

import android.content.Intent
import android.view.View
import com.symero.planyourgramScheduler.screens.accountSettings.SettingsActivity

internal fun MainActivity.openSettingsAction(view: View) {
    startActivity(
        Intent(
            this,
            SettingsActivity::class.java
        )
    )
}
