package com.symero.planyourgramScheduler.data.instaParser

import com.symero.planyourgramScheduler.data.instaParser.model.InstaParsedData

/**
 * Reads the media of a public Instagram post page.
 */
interface InstaDataSource {
    suspend fun extractInstaDataFromUrl(url: String): InstaParsedData?
}
