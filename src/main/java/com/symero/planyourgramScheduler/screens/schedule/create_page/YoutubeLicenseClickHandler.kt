/*
 * Opens the YouTube license dialog preset with the edited container's current license under
 * LICENSE_ARG, null when no container is being edited, and hands the choice to a
 * LicenseResultListener bound to the activity.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.screens.schedule.youtube.license.YoutubeLicenseDialog

class YoutubeLicenseClickHandler(private val activity: CreatePageActivity) {
    fun onClick(view: View) {
        val vm = activity.viewModel
        val license = vm.state.updatedContainer?.containerData?.youtubeLicense
        val licenseDialog = YoutubeLicenseDialog()
        licenseDialog.arguments = bundleOf("LICENSE_ARG" to license)
        licenseDialog.onSelectLicense =
            LicenseResultListener(activity)
        licenseDialog.show(activity.supportFragmentManager, "")
    }
}
