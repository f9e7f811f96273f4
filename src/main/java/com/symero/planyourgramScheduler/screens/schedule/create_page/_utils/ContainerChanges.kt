package com.symero.planyourgramScheduler.screens.schedule.create_page._utils

import com.symero.planyourgramScheduler.utils.DateTimeUtils

/**
 * The save's check in the form `.3.kt` calls `extensions.kt`'s `String?.isScheduledAfter`, for a brand
 * that may have no time zone (the device's zone then): a null time counts as later than now; otherwise it
 * must be more than 100 ms past now in the zone.
 */
fun isScheduledAfter(time: String?, timezone: String?) = time == null ||
    DateTimeUtils.parseNowInZone(timezone).time + 100 < DateTimeUtils.convertTimeZone(time, timezone).time
