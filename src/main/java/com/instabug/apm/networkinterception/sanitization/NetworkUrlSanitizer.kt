/*
 * Rewrites a network log entry's URL so that, when the host ends with any of instabugDomains, only
 * query parameters named in sanitizationQueries remain; any other URL keeps its original string.
 * sanitize changes the entry in place and returns that same object, and it logs a parse failure
 * instead of throwing.
 */
package com.instabug.apm.networkinterception.sanitization

import android.net.Uri
import androidx.core.net.toUri
import logging.log
import app.apm.NetworkLog
import app.apm.NetworkLogEntry
import sanitizer.Lookup

internal class NetworkUrlSanitizer(
    val instabugDomains: Set<String>,
    private val sanitizationQueries: Set<String>
) : Lookup<NetworkLogEntry> {
    /**
     * A null url skips the let block and stays null.
     */
    override fun sanitize(data: NetworkLogEntry): NetworkLogEntry = data.also { sample ->
        try {
            (sample as NetworkLog).url = sample.url?.toUri()?.let { url ->
                if (instabugDomains.any { url.host?.endsWith(it) == true }) {
                    // This is a suffix test, so host api.x.io matches domain x.io; a null host
                    // never matches.
                    url.filterQueryParameters().toString()
                } else {
                    sample.url
                }
            }
        } catch (e: Exception) {
            log(0, "failed to parse string to uri: ${(sample as NetworkLog).url}", e)
        }
    }

    // Keeps only the query parameters listed in sanitizationQueries, compared case-insensitively.
    fun Uri.filterQueryParameters(): Uri = buildUpon().clearQuery().apply {
        val lowercaseSanitizationQueries: List<String> =
            sanitizationQueries.map { it.lowercase() }

        queryParameterNames.filter { queryParameter ->
            lowercaseSanitizationQueries.contains(queryParameter.lowercase())
        }.forEach { queryParameterName ->
            appendQueryParameter(queryParameterName, getQueryParameter(queryParameterName))
        }
    }.build()
}
