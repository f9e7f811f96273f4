/*
 * Fifteen story-history sort orders: most recent, then highest and lowest for reach, completion
 * rate, exits, impressions, replies, forward taps and backward taps.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews

enum class SortStoriesInflaterSelectionType {
    MOST_RECENT,
    HIGHEST_REACH,
    LOWEST_REACH,
    HIGHEST_COMPLETION_RATE,
    LOWEST_COMPLETION_RATE,
    HIGHEST_EXITS,
    LOWEST_EXITS,
    HIGHEST_IMPRESSIONS,
    LOWEST_IMPRESSIONS,
    HIGHEST_REPLIES,
    LOWEST_REPLIES,
    HIGHEST_TAPS_FORWARD,
    LOWEST_TAPS_FORWARD,
    HIGHEST_TAPS_BACKWARD,
    LOWEST_TAPS_BACKWARD,
}
