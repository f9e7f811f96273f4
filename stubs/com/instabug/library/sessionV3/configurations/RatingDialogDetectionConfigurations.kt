/*
 * Stand-in for com.instabug.library.sessionV3.configurations.RatingDialogDetectionConfigurations (in neither copy
 * of the bug-report SDK): the rating dialog detection's switches as the rating dialog controller reads them.
 */
package com.instabug.library.sessionV3.configurations

interface RatingDialogDetectionConfigurations {
    fun isEnabled(): Boolean

    /** Whether a custom rating dialog shown by the app is recorded with the session. */
    fun getShowRatingDialog(): Boolean
}
