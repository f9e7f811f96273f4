package com.symero.planyourgramScheduler.screens.schedule.create_page._utils

import com.symero.planyourgramScheduler.utils.DateTimeUtils

/**
 * A scheduled time is valid while it lies after now, both read in the brand's time zone (the
 * device's zone when there is none).
 */
fun isScheduleTimeValid(scheduledFor: String, timezone: String?): Boolean =
    DateTimeUtils.parseNowInZone(timezone).time < DateTimeUtils.convertTimeZone(scheduledFor, timezone).time
