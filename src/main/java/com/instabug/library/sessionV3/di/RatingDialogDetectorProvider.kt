/*
 * Builds a new RatingDialogController on each call from the rate detection and session
 * configuration objects. It requests its executor under the same v3-session name as the detector
 * factory and the session executor provider.
 */
package com.instabug.library.sessionV3.di

import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations
import com.instabug.library.sessionV3.configurations.SessionConfigurations
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogController
import com.instabug.library.util.threading.ThreadPoolManager

internal object RatingDialogDetectorProvider : () -> RatingDialogController {
    override fun invoke(): RatingDialogController {
        return RatingDialogController(
            RateDetectionConfigurations,
            SessionConfigurations,
            ThreadPoolManager.getSingleThreadExecutor("v3-session")
        )
    }
}
