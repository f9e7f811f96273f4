/*
 * One news entry; every field is nullable and defaults to null when unset.
 */
package com.symero.planyourgramScheduler.data.model.notifications

data class News(
    val id: Int? = null,
    val date: String? = null,
    val imageUrl: String? = null,
    val link: String? = null,
    val title: String? = null,
    val details: String? = null,
)
