/*
 * Returns the text of the feedback raw resource, read through DebugLog.readRawResource with the
 * activity's resources.
 */
package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.R
import rawresource.DebugLog

internal fun PlansActivity.readFeedbackRawText(): String {
    return DebugLog.readRawResource(resources, R.raw.feedback)
}
