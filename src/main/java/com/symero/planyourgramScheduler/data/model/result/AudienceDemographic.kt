/*
 * Room table row for one audience demographic of an account, with counts per key held in value and
 * an optional total.
 */
package com.symero.planyourgramScheduler.data.model.result

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class AudienceDemographic (
        @PrimaryKey
        var id: String = "",
        var accountId: Int? = null,
        var name: String? = null,
        var period: String? = null,
        var value: Map<String, Int?>? = null,
        var title: String? = null,
        var description: String? = null,
        var total: Int? = null
) {
    /**
     * Each constant carries its string key, e.g. GENDER_AGE holds gender_age.
     */
    enum class DemographicName(val value: String) {
        CITY(value = "city"),
        COUNTRY(value = "country"),
        GENDER_AGE(value = "gender_age"),
    }
}
