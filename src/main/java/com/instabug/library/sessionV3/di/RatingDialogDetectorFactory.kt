/*
 * Assembles a new RatingDialogDetector on each call, using the single-thread executor named
 * v3-session and the rate detection and session configuration objects.
 */
package com.instabug.library.sessionV3.di

import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations
import com.instabug.library.sessionV3.configurations.SessionConfigurations
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDetector
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogState
import com.instabug.library.util.threading.ThreadPoolManager

internal object RatingDialogDetectorFactory : () -> RatingDialogDetector {
    override fun invoke(): RatingDialogDetector {
        return RatingDialogDetector(
            ThreadPoolManager.getSingleThreadExecutor("v3-session"),
            RatingDialogState(
                { System.nanoTime() / 1000 }
            ),
            RateDetectionConfigurations,
            SessionConfigurations
        )
    }
}
