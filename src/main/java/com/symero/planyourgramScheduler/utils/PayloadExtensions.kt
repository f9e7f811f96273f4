package com.symero.planyourgramScheduler.utils

/** A list adapter's payloads, each list payload (the markers of one change) taken apart into its items. */
fun List<Any>.flattenPayloads(): List<Any> = flatMap { payload -> if (payload is List<*>) payload.filterNotNull() else listOf(payload) }
