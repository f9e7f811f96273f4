package com.symero.planyourgramScheduler.screens.schedule.create_page

import org.json.JSONObject

/** Adds the "From" property to the tracked schedule-time event. */
internal class ScheduleTimeTrack(
    private val from: String,
) : ((JSONObject) -> Unit) {
    override fun invoke(track: JSONObject) {
        // Overwrites any "From" value already on the event.
        track.put("From", from)
    }
}
