/*
 * Immutable location tag pairing an id and name with place details.
 */
package com.symero.planyourgramScheduler.data.model.tag

data class LocalLocationTag(
    val id: Long,
    val name: String,
    val location: Data,
    val savedTimestamp: Long
){
    /**
     * Every field is nullable, so any part may be absent.
     */
    data class Data(
        val lat: Float?,
        val lng: Float?,
        val zip: String?,
        val city: String?,
        val state: String?,
        val street: String?,
        val country: String?
    )
}
