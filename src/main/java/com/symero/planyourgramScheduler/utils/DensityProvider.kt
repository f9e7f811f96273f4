/*
 * Supplies display density from system resources, not any activity's configuration.
 */
package com.symero.planyourgramScheduler.utils

import android.content.res.Resources

internal object DensityProvider : () -> Float {
    override fun invoke(): Float = Resources.getSystem().displayMetrics.density
}
