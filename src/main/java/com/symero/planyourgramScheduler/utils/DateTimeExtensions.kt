package com.symero.planyourgramScheduler.utils

import java.util.Date
import java.util.TimeZone

/** The Kotlin forms of DateTimeUtils that its Kotlin callers name. */
fun String?.parseUtcDefault(): Date = DateTimeUtils.parseUtcDefault(this)

fun parseDateSafeDefault(date: String?, pattern: String, timezone: TimeZone): Date =
    DateTimeUtils.parseDateSafe(date, pattern, timezone)

fun timeZoneOrDefault(timeZoneId: String?): TimeZone = DateTimeUtils.getTimeZoneOrDefault(timeZoneId)
