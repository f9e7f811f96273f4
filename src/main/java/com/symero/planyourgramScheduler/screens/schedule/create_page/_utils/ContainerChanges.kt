package com.symero.planyourgramScheduler.screens.schedule.create_page._utils

import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.utils.DateTimeUtils

/**
 * The save's checks, as `extensions.kt` (out of the build with MediaItemAdapter) writes them under the names
 * `areContentsTheSame` and `String?.isScheduledAfter`: true when caption, strategy or schedule time differ.
 */
fun containersDiffer(oldContainer: MediaContainer?, newContainer: MediaContainer?) =
    !(oldContainer?.caption.orEmpty() == newContainer?.caption.orEmpty() &&
        oldContainer?.strategy == newContainer?.strategy &&
        oldContainer?.scheduledFor.orEmpty() == newContainer?.scheduledFor.orEmpty())

/** A null time counts as later than now; otherwise it must be more than 100 ms past now in the zone. */
fun isScheduledAfter(time: String?, timezone: String?) = time == null ||
    DateTimeUtils.parseNowInZone(timezone).time + 100 < DateTimeUtils.convertTimeZone(time, timezone).time
