/*
 * A single shared instance that fills in event properties, setting autopost to true and
 * has_cover_image to false on the given JSON object.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import org.json.JSONObject

object ReelAutopostProperties: (JSONObject) -> Unit
{
    override fun invoke(props: JSONObject) {
        props.put("autopost", true)
        props.put("has_cover_image", false)
    }
}
