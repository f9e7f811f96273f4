/*
 * Writes the captured products size under "Count" on the given JSON object.
 */
package com.symero.planyourgramScheduler.statistics.mixpanel

import org.json.JSONObject

internal class MixpanelHelperProductsTagged1(private val productsSize: Int) :
    Function1<JSONObject, Unit> {
    override fun invoke(track: JSONObject) {
        track.put("Count", productsSize)
    }
}
