package com.symero.planyourgramScheduler.utils

import android.graphics.Color

object ColorUtils {
    /** The luminance (0 to 1) of the colour opposite to the given hex colour; null for no colour. */
    @JvmStatic
    fun invertColorHex(colorHex: String?): Float? {
        val color = colorHex?.let { Color.parseColor(it) } ?: return null
        val inverted = Color.rgb(255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color))
        return androidx.core.graphics.ColorUtils.calculateLuminance(inverted).toFloat()
    }
}
