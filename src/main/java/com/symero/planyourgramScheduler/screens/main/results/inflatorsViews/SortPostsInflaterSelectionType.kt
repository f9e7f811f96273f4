/*
 * Nine post-history sort orders: likes, comments, reach and engagement each way, plus most recent.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews

enum class SortPostsInflaterSelectionType {
    MOST_LIKE,
    LEAST_LIKE,
    MOST_COMMENT,
    LEAST_COMMENT,
    RECENT,
    HIGHEST_REACH,
    LOWEST_REACH,
    HIGHEST_ENGAGEMENT,
    LOWEST_ENGAGEMENT,
}
