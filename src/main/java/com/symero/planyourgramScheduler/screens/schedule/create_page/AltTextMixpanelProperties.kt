/*
 * Fills a Mixpanel properties JSON object with the given platform under the "Platform" key.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import org.json.JSONObject

class AltTextMixpanelProperties(private val platform: String) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        json.put("Platform", platform)
    }
}
