/*
 * Immutable account tag record whose picture URL may be absent.
 */
package com.symero.planyourgramScheduler.data.model.tag

data class LocalAccountTagItem(
    val name: String,
    val username: String,
    val pictureUrl: String?,
    val savedTimestamp: Long
)
