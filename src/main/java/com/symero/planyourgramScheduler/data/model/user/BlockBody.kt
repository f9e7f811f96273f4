/*
 * Block notice whose property names, with no SerializedName, are the JSON keys.
 */
package com.symero.planyourgramScheduler.data.model.user

data class BlockBody(
    val block_app_version: Boolean,
    val description: String,
    val link: String,
    val title: String
)
