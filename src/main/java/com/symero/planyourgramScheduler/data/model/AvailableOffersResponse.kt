/*
 * Gson maps the "available_offers" JSON object onto the nested Offer, whose type and three date
 * fields stay nullable, with dates kept as unparsed strings.
 */
package com.symero.planyourgramScheduler.data.model

import com.google.gson.annotations.SerializedName

data class AvailableOffersResponse(@SerializedName("available_offers") val availableOffers: Offer) {
    data class Offer(
        @SerializedName("type") val type: OfferType?,
        @SerializedName("start_date") val startDate: String?,
        @SerializedName("end_date") val endDate: String?,
        @SerializedName("expiring_period_start_date") val expiringPeriodStartDate: String?
    )
}
