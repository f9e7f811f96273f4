package com.symero.planyourgramScheduler.screens.connectAccount.browser.youtube

/** The Google scopes a YouTube channel is connected with: upload videos and read the channel's playlists. */
object YoutubeScopes {
    val SCOPES = listOf(
        "https://www.googleapis.com/auth/youtube.upload",
        "https://www.googleapis.com/auth/youtube.readonly",
    ).joinToString(" ")
}
