/*
 * Immutable value holder grouping an id, a free flag, and category, caption and platform strings.
 */
package com.symero.planyourgramScheduler.data.source.local.model

data class SocialStarterDTO (val id: String,
                             val isFree: Boolean,
                             val category: String,
                             val caption: String,
                             val platform: String)
