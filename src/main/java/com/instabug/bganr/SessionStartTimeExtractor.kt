package com.instabug.bganr

import diagnostics.getOrReportError
import java.io.File
import kotlin.Pair

/**
 * Extracts the session start time from the name of the "-sst" file inside a session directory.
 */
internal class SessionStartTimeExtractor(private val receiver: Any? = null) : (File) -> Pair<File, Long?> {
    override fun invoke(file: File): Pair<File, Long?> {
        return extractStartTime(file)
    }

    /**
     * Lists the files under the given dir that match the start time filter
     * and reads the session start time from the selected file's name.
     */
    fun extractStartTime(file: File): Pair<File, Long?> {
        // Any failure while listing or parsing is reported and yields a null start time instead of
        // propagating.
        return runCatching {
            // A null listing (dir missing or unreadable) or no match leaves the filename null, so
            // the start time is null.
            val filename = file.listFiles(FileNameFilter(3))?.firstOrNull()?.name
            // The numeric part next to "-sst" becomes the start time; a non-numeric remainder
            // gives null through toLongOrNull.
            Pair(file, filename?.let { it.removeSuffix("-sst").toLongOrNull() })
        }.getOrReportError(
            default = Pair(file, null),
            message = "ANRs-V2 -> Couldn't extract session start time",
            withThrowable = false
        )
    }
}
