/*
 * Stand-in for com.instabug.library.sessionV3.configurations.RateDetectionConfigurations (in neither copy of the
 * bug-report SDK): the rating dialog detection's settings, which come from the SDK's server (outside); none
 * arrive, so the detection stays enabled, as the detector in the build runs, and a custom rating dialog is recorded.
 */
package com.instabug.library.sessionV3.configurations

object RateDetectionConfigurations : RatingDialogDetectionConfigurations {
    override fun isEnabled(): Boolean = true

    override fun getShowRatingDialog(): Boolean = true
}
