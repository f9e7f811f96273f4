/*
 * Reports dark style when the device configuration has night mode on, comparing only the night
 * bits of uiMode.
 */
package com.symero.planyourgramScheduler.core.ktx.android

import android.content.res.Configuration
import android.content.res.Resources

internal object AutoStyleCheck : (Resources) -> Boolean {
    override fun invoke(resources: Resources) =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
