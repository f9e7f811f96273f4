/*
 * Returns the duration stored for a screen class name in the metrics' durations map, or null when
 * the map or the entry is missing.
 */
package com.instabug.apm.screenloading.validator

import models.ScreenLoadingMetrics

internal class DurationLookup(
    private val validator: ScreenLoadingMetrics
) : (String) -> Long? {
    override fun invoke(screenClassName: String): Long? = getDuration(screenClassName)

    fun getDuration(screenClassName: String): Long? = validator.durations?.get(screenClassName)
}
