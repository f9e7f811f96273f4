package com.symero.planyourgramScheduler.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {

    /**
     * The server's UTC timestamp ("2024-05-01T10:00:00.000000Z") to a Date; its fraction of a second
     * is not read. A missing or unreadable value gives the epoch.
     */
    @JvmStatic
    fun parseDate(date: String?): Date {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return date?.let { runCatching { format.parse(it) }.getOrNull() } ?: Date(0L)
    }
}
