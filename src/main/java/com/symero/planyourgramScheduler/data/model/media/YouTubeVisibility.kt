package com.symero.planyourgramScheduler.data.model.media

/**
 * YouTube privacy status of a video; names match the stored visibility strings, because
 * getYoutubeVisibilityEnum compares them with name().
 */
enum class YouTubeVisibility {
    public,
    private,
    unlisted
}
