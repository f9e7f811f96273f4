/*
 * Each function passes its arguments straight to DateTimeUtils, so null text, unparseable dates
 * and unknown zone ids behave exactly as in the Java calls.
 */
package com.symero.planyourgramScheduler.utils

import java.util.Date
import java.util.TimeZone

/** The Kotlin forms of DateTimeUtils that its Kotlin callers name. */
fun String?.parseUtcDefault(): Date = DateTimeUtils.parseUtcDefault(this)

fun parseDateSafeDefault(date: String?, pattern: String, timezone: TimeZone): Date =
    DateTimeUtils.parseDateSafe(date, pattern, timezone)

/**
 * timeZoneOrDefault and getTimeZone are the same call under two names.
 */
fun timeZoneOrDefault(timeZoneId: String?): TimeZone = DateTimeUtils.getTimeZoneOrDefault(timeZoneId)

fun String?.getTimeAgo(): kotlin.Pair<Int, Period> = DateTimeUtils.getTimeAgo(this)

fun String?.parseDateSafe(pattern: String, timezone: TimeZone): Date = DateTimeUtils.parseDateSafe(this, pattern, timezone)

fun getTimeZone(timeZoneId: String?): TimeZone = DateTimeUtils.getTimeZoneOrDefault(timeZoneId)
