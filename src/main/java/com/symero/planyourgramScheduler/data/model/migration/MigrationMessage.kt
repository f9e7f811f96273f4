/*
 * Holds a status text and a total count, both nullable and defaulting to null.
 */
package com.symero.planyourgramScheduler.data.model.migration

data class MigrationMessage(
    var status: String? = null,
    var total: Long? = null,
)
