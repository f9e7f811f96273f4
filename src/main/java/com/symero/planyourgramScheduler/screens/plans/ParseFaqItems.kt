/*
 * Turns JSON array text into a list of Faq objects using the activity's gson instance.
 */
package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.screens.plans.model.Faq

internal fun PlansActivity.parseFaqItems(rawText: String): List<Faq> {
    return gson.fromJson(rawText, Array<Faq>::class.java).asList()
}
