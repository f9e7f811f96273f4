/*
 * Wraps the application context in a new AppContextHelper on each call, or returns null when no
 * application context is set yet.
 */
package com.instabug.library.session

import com.instabug.library.InstabugContext
import com.instabug.library.internal.utils.AppContextHelper

internal object SessionContextProvider : () -> AppContextHelper? {
    override operator fun invoke(): AppContextHelper? =
        InstabugContext.getApplicationContext()?.let { context ->
            AppContextHelper(context)
        }
}
