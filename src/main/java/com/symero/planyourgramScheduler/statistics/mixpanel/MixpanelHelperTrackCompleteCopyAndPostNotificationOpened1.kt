/*
 * Stateless singleton that sets "Type" to "complete-copy-and-post" on any JSON object it is given.
 */
package com.symero.planyourgramScheduler.statistics.mixpanel

import org.json.JSONObject

internal object MixpanelHelperTrackCompleteCopyAndPostNotificationOpened1 :
    Function1<JSONObject, Unit> {
    override fun invoke(track: JSONObject) {
        track.put("Type", "complete-copy-and-post")
    }
}
