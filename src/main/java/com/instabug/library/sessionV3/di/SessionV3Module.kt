/*
 * Holds lazily built session objects. Each provider runs once, on the first read of value, and its
 * result is reused after that.
 */
package com.instabug.library.sessionV3.di

internal object SessionV3Module {
    val sessionMap = lazy(SessionMapProvider)
    val ratingDialogDetectorV2 = lazy(RatingDialogDetectorFactory)
    val ratingDialogDetector = lazy(RatingDialogDetectorProvider)
    val sessionSyncer  = lazy(SessionSyncProvider)
}
