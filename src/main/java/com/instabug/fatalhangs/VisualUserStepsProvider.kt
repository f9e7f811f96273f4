/*
 * Fetches the VisualUserStepsManager from the library ServiceLocator; FatalHangsManager reads it
 * lazily to apply configuration.
 */
package com.instabug.fatalhangs

import com.instabug.library.internal.servicelocator.ServiceLocator
import com.instabug.library.visualusersteps.VisualUserStepsManager

internal object VisualUserStepsProvider : () -> VisualUserStepsManager {
    override fun invoke() = ServiceLocator.getVisualUserStepsManager()
}
