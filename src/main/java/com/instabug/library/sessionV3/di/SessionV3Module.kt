package com.instabug.library.sessionV3.di

/**
 * Each dependency is created on first access only, through its provider.
 */
internal object SessionV3Module {
    val sessionMap = lazy(SessionMapProvider)
    val ratingDialogDetectorV2 = lazy(RatingDialogDetectorFactory)
    // held back until RatingDialogController (sessionV3.configurations.{BaseSessionConfigurations,
    // RatingDialogDetectionConfigurations}, features.FeatureProvider in no file) and sync.SessionSyncer (in no file) are in:
    // val ratingDialogDetector = lazy(RatingDialogDetectorProvider)
    // val sessionSyncer  = lazy(SessionSyncProvider)
}
